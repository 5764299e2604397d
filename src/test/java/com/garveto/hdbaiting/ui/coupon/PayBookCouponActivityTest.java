/*
 * Drives the book-order screen against the backend that the Account rule starts, with a coupon
 * redeemed first by a direct request as the signed-in account. Each test opens the order from a
 * plain host screen and waits for the book's title to load. It then follows the coupon link into
 * the coupon list screen. Both screens are built separately, so the picked coupon goes back to the
 * order through its shadow, as the result of the intent the order started.
 */
package com.garveto.hdbaiting.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Screens;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.Accounts;
import com.garveto.hdbaiting.ui.my.mydata.MyCouponsTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The order screen shows the book and its price, less the coins of a coupon picked for it; paying
 * with a new account's empty balance is refused and nothing is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class PayBookCouponActivityTest {

    /**
     * A new account named reader is signed up and in before each test, and the backend is stopped
     * after it.
     */
    @Rule
    public final Account a = new Account("reader");
    private final Activity host = Accounts.host();

    @Test
    public void theOrderShowsTheBookLessItsCouponAndAnUnpaidAccountIsRefused() {
        // Redeemed before the order opens, so the coupon list reached from it already holds the
        // coupon.
        a.call("POST", "api/v2/account/coupons/redeem", "code=HARBOR5");
        ActivityRequest.goPayBookCouponActivity(host, "1002");
        PayBookCouponActivity order = Accounts.next(host, PayBookCouponActivity.class);
        // The title arrives on the main looper after a request, so the price is read only once the
        // title shows.
        Screens.until(() -> "Clockwork Harbor".equals(order.mTvTitle.getText().toString()));
        assertEquals("30", order.mTvPrice.getText().toString());

        order.mLlGoCoupon.performClick();
        // Peeked, not taken, so Accounts.next can still take it; the same intent is needed below
        // to hand the result back.
        Intent pick = shadowOf(order).peekNextStartedActivity();
        MyCouponsTabActivity coupons = Accounts.next(order, MyCouponsTabActivity.class);
        // The list shows the book at its coupon price, 30 less the coupon, which comes to 25.
        assertTrue(Account.shows(coupons, "Clockwork Harbor").contains(order.getString(R.string.current_price) + "25 coins"));
        coupons.findViewById(R.id.ll_item_coupon).performClick();
        // The coupon screen's result comes back as the answer to the intent the order started, and
        // it lowers the price from 30 to 25.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("25", order.mTvPrice.getText().toString());

        order.mTvGoPay.performClick();
        // The refusal comes back as a toast, and the amount in it is the coupon price, not 30.
        Screens.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("balance"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("(25 coins)"));
        assertFalse(order.isFinishing());
        // Checked on the backend rather than the screen: the book stays unbought for this account.
        assertFalse(a.json("GET", "api/v2/books/1002", null).getAsJsonObject("account").get("has_purchased").getAsBoolean());
    }

    @Test
    public void aCouponTappedWhileTheListRefreshesIsPicked() {
        a.call("POST", "api/v2/account/coupons/redeem", "code=HARBOR5");
        ActivityRequest.goPayBookCouponActivity(host, "1002");
        PayBookCouponActivity order = Accounts.next(host, PayBookCouponActivity.class);
        Screens.until(() -> "Clockwork Harbor".equals(order.mTvTitle.getText().toString()));
        order.mLlGoCoupon.performClick();
        MyCouponsTabActivity coupons = Accounts.next(order, MyCouponsTabActivity.class);
        // Waits for the coupon row to show before the refresh, so there is a row to tap.
        Account.shows(coupons, "Clockwork Harbor");

        ((XRecyclerView) coupons.findViewById(R.id.xRecyclerview)).refresh();
        // The tap lands while the reloaded list is still out, and the pick still finishes the
        // coupon screen.
        coupons.findViewById(R.id.ll_item_coupon).performClick();
        assertTrue(coupons.isFinishing());
    }
}
