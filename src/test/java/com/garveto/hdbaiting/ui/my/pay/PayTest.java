/*
 * Walks the recharge and VIP screens into PayWayActivity. Its Intent is taken from the previous
 * screen's shadow and started through Account.open. A pay method is then picked, and the test
 * checks the toast or the next screen, and that the account sync shows no gain.
 */
package com.garveto.hdbaiting.ui.my.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.WxPayErCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Recharging and subscribing run their flow into the pay stand-ins, which answer unpaid: the
 * screens say so and the account gains nothing. A plan is asked at the price it is offered at.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @Rule
    public final Account a = new Account("reader");

    @Test
    public void aRechargeByAlipayIsRefusedAndAddsNothing() {
        PayViewActivity pay = Account.open(ActivityRequest::goPayViewActivity);
        GridView grid = pay.findViewById(R.id.gv_pay_item);
        Account.until(() -> grid.getCount() > 0);
        // performItemClick needs a view, so the adapter builds one for position 0, the first
        // recharge option.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        pay.findViewById(R.id.ll_pay_now).performClick();
        PayWayActivity way = Account.open(c -> c.startActivity(shadowOf(pay).getNextStartedActivity()));
        // The first option is the 60-coin one, so the pay way page must carry that amount.
        assertTrue(Account.shown(way).contains("60 coins"));

        way.findViewById(R.id.btn_next).performClick();
        // The refusal expected is the please_install_client toast, compared exactly.
        String refused = way.getString(R.string.please_install_client);
        Account.until(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertTrue(a.call("GET", "api/v2/account/sync", null).contains("\"balance\":0"));
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void aSubscriptionByWechatOnATabletShowsTheCodeAndStaysUnpaid() {
        VipSubscribtionActivity vip = Account.open(ActivityRequest::getVipSubscribtionActivity);
        Account.until(() -> vip.findViewById(R.id.ll_vip_subscribtion) != null);
        // The 15.00 price on the plan list must reach the pay way page as 15.0 followed by the rmb
        // string, so a price changed in between fails.
        assertTrue(Account.shown(vip).contains("15.00"));
        vip.findViewById(R.id.ll_vip_subscribtion).performClick();
        ((android.widget.CheckBox) vip.findViewById(R.id.ck_privacy)).setChecked(true);
        vip.findViewById(R.id.btn_next).performClick();
        PayWayActivity way = Account.open(c -> c.startActivity(shadowOf(vip).getNextStartedActivity()));
        assertTrue(Account.shown(way).contains("15.0" + way.getString(R.string.rmb)));

        way.findViewById(R.id.ll_wxpay).performClick();
        way.findViewById(R.id.btn_next).performClick();
        // After WeChat is chosen on the tablet, the pay way screen finishes and its next Intent
        // opens the code screen.
        Account.until(way::isFinishing);
        WxPayErCodeActivity code = Account.open(c -> c.startActivity(shadowOf(way).getNextStartedActivity()));
        // The code image must be a BitmapDrawable holding a bitmap; any other drawable type fails
        // the cast.
        assertNotNull(((BitmapDrawable) ((ImageView) code.findViewById(R.id.ercode)).getDrawable()).getBitmap());
        code.findViewById(R.id.btn_next).performClick();
        Account.until(code::isFinishing);
        assertFalse(a.call("GET", "api/v2/account/sync", null).contains("\"subscription\":{"));
    }
}
