package com.garveto.hdbaiting.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Screens;
import com.garveto.hdbaiting.ui.my.Accounts;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The order screen shows the book and its price; paying with a new account's empty balance is
 * refused and nothing is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class PayBookCouponActivityTest {

    private BackendServer server;
    private Activity host;
    private String token;

    @Before
    public void setUp() {
        server = Accounts.startServer();
        token = Accounts.signUpAndSignIn(server, RuntimeEnvironment.getApplication(), "reader@example.org", "secret12").token;
        host = Accounts.host();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theOrderShowsTheBookAndAnUnpaidAccountIsRefused() {
        ActivityRequest.goPayBookCouponActivity(host, "1002");
        PayBookCouponActivity order = Accounts.next(host, PayBookCouponActivity.class);
        Screens.until(() -> "Clockwork Harbor".equals(order.mTvTitle.getText().toString()));
        assertEquals("30", order.mTvPrice.getText().toString());

        order.mTvGoPay.performClick();
        Screens.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("balance"));
        assertFalse(order.isFinishing());
        assertFalse(Accounts.call(server, "GET", "api/v2/books/1002", null, token).getAsJsonObject("account").get("has_purchased").getAsBoolean());
    }
}
