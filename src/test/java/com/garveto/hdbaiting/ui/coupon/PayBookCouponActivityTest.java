package com.garveto.hdbaiting.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Screens;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.Accounts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The order screen shows the book and its price; paying with a new account's empty balance is
 * refused and nothing is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class PayBookCouponActivityTest {

    @Rule
    public final Account a = new Account("reader");
    private final Activity host = Accounts.host();

    @Test
    public void theOrderShowsTheBookAndAnUnpaidAccountIsRefused() {
        ActivityRequest.goPayBookCouponActivity(host, "1002");
        PayBookCouponActivity order = Accounts.next(host, PayBookCouponActivity.class);
        Screens.until(() -> "Clockwork Harbor".equals(order.mTvTitle.getText().toString()));
        assertEquals("30", order.mTvPrice.getText().toString());

        order.mTvGoPay.performClick();
        Screens.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("balance"));
        assertFalse(order.isFinishing());
        assertFalse(a.json("GET", "api/v2/books/1002", null).getAsJsonObject("account").get("has_purchased").getAsBoolean());
    }
}
