/*
 * Opens the card, coupon and VIP redeem screens through ActivityRequest, types a code and presses
 * the exchange button. It then checks the toast and the account state the server reports through
 * the rule's call helper. The two helpers keep the typing and the refusal check the same across
 * all three screens.
 */
package com.garveto.hdbaiting.ui.my.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.mydata.MyCouponsTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Redeeming a code: an unknown one is refused and grants nothing; a known coupon code is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    @Rule
    public final Account a = new Account("reader");

    /**
     * Works on each screen only because each has recharge_code and btn_go_exchange views; a
     * missing one gives a NullPointerException.
     */
    private static void redeem(Activity s, String code) {
        ((EditText) s.findViewById(R.id.recharge_code)).setText(code);
        s.findViewById(R.id.btn_go_exchange).performClick();
    }

    private static void refused() {
        // The toast text is compared exactly, so a change of wording fails every refusal test.
        Account.until(() -> "Unknown code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Unknown code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCardPageRefusesAnUnknownCode() {
        // The second argument picks the page: 0 for the card page here and 1 for the coupon page
        // below.
        TsCardActivity s = Account.open(c -> ActivityRequest.goTsCard(c, 0));
        redeem(s, "NOSUCHCARD");
        refused();
        // A balance of 0 in the sync reply shows that the refused code added nothing.
        assertTrue(a.call("GET", "api/v2/account/sync", null).contains("\"balance\":0"));
    }

    @Test
    public void theCouponPageRefusesAnUnknownCodeAndKeepsAKnownOne() {
        TsCardActivity s = Account.open(c -> ActivityRequest.goTsCard(c, 1));
        redeem(s, "NOSUCHCOUPON");
        refused();
        // The same screen takes a second code after a refusal, so the refused attempt must not
        // leave it blocked.
        redeem(s, "HARBOR5");
        Account.confirm();
        // The confirmation leads to the coupons tab activity, read from the next intent recorded
        // by the Robolectric shadow.
        assertEquals(MyCouponsTabActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.call("GET", "api/v2/account/coupons", null).contains("HARBOR5"));
    }

    @Test
    public void vipRedeemingRefusesAnUnknownCode() {
        VipSubscriptionRedeemActivity s = Account.open(ActivityRequest::getVipSubscriptionRedeemActivity);
        redeem(s, "NOSUCHVIP");
        refused();
        // No subscription object in the sync reply means the refused code granted no VIP time.
        assertFalse(a.call("GET", "api/v2/account/sync", null).contains("\"subscription\":{"));
    }
}
