/*
 * The test asks for the privacy page twice from the same host: first without the PrivacyGrant
 * preference, which starts a browser view intent, then with it saved as true, which starts
 * WebViewActivity.
 */
package com.garveto.hdbaiting.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.my.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The privacy page opens in the app's web page once privacy consent is given, and in the browser
 * before.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void thePrivacyPageOpensInTheAppOnlyAfterConsent() {
        Activity host = Accounts.host();
        ActivityRequest.goPrivacyPolicy(host);
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());

        SPUtils.getInstance(host).save("PrivacyGrant", true);
        ActivityRequest.goPrivacyPolicy(host);
        WebViewActivity page = Accounts.next(host, WebViewActivity.class);
        // Ties both routes to one address: the web view's last loaded URL equals the data of the
        // earlier browser intent.
        assertEquals(browser.getData().toString(), shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
    }
}
