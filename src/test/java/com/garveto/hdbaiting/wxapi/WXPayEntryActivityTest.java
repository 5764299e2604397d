package com.garveto.hdbaiting.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.pay.PayWayActivity;
import com.garveto.hdbaiting.ui.my.pay.PayWayEntity;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * WeChat's answer comes back to the pay callback: a cancel closes it; a paid answer syncs the
 * account and tells the open pay screen, which closes (the account still holds only what the
 * server granted).
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    @Rule
    public final Account a = new Account("reader");

    private static BaseResp resp(int code) {
        BaseResp r = new BaseResp() {
        };
        r.errCode = code;
        return r;
    }

    @Test
    public void aCancelClosesTheCallback() {
        WXPayEntryActivity w = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        w.onResp(resp(-2));
        assertTrue(w.isFinishing());
    }

    @Test
    public void aPaidAnswerReachesTheOpenPayScreen() {
        PayWayEntity e = new PayWayEntity();
        e.id = "1";
        e.title = "60 coins";
        PayWayActivity way = Account.open(c -> ActivityRequest.getVipSubscribtionPayActivity(c, e));
        WXPayEntryActivity w = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        w.onResp(resp(0));
        Account.until(way::isFinishing);
        assertTrue(way.isFinishing());
        assertFalse(a.call("GET", "api/v2/account/sync", null).contains("\"balance\":60"));
    }
}
