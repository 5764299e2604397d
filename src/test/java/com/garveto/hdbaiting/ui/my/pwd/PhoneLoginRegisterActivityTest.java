/*
 * Runs the phone sign-up path under a simplified-Chinese locale with a signed-out account. A host
 * screen launches registration, and the registration fragment is found among the screen's attached
 * fragments. A phone number is entered and a code is requested. The outcome is read from the
 * latest toast and from the authorization that UserInfoDao keeps.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.Accounts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * On a simplified-Chinese device, signing up goes by phone: the SMS code is asked of its stand-in,
 * which refuses, and no account is made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PhoneLoginRegisterActivityTest {

    @Rule
    public final Account a = Account.signedOut();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theSmsCodeIsRefused() {
        Activity host = Accounts.host();
        ActivityRequest.goRegisterActivity(host, true);
        // The screen is taken from what the host started, so the test follows the same
        // goRegisterActivity call the app makes.
        PhoneLoginRegisterActivity screen = Accounts.next(host, PhoneLoginRegisterActivity.class);
        View page = null;
        // The loop keeps the view of the last PhoneRegisterFragment it finds. If none is attached,
        // page stays null and the next line fails with a NullPointerException rather than an
        // assertion.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhoneRegisterFragment) {
                page = f.getView();
            }
        }
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000000");
        page.findViewById(R.id.ll_register_send_verify_code).performClick();

        // The code request answers later, so the test waits until any toast has appeared before
        // comparing its text.
        Account.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("SMS verification is not available on this server", ShadowToast.getTextOfLatestToast());
        // No authorization is stored, so the refused request leaves the user signed out.
        assertNull(UserInfoDao.getAuthorization(app));
    }
}
