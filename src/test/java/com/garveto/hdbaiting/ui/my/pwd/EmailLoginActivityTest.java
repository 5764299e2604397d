/*
 * Signs in and registers through screens started from a host activity given by Accounts, with the
 * rule starting signed out. Results are read from UserInfoDao's stored token and user data,
 * toasts, and the consent dialog's links. The mailed registration code is read back from the
 * server through Account.mailedCode on the rule server's port.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.EmailRegisterActivity;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.Accounts;
import com.garveto.hdbaiting.widget.PasswordToggleEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * A new user registers with an email and its mailed code, signs out, and signs in again with the
 * email and password; a wrong password is refused; with the privacy box unticked, sign-in asks
 * first, linking the terms and the privacy policy.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginActivityTest {

    @Rule
    public final Account a = Account.signedOut();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fills in the email and password, ticks the privacy box so no consent dialog stops the click,
     * and presses the button. The caller waits for the outcome.
     */
    private EmailLoginActivity signIn(String email, String password) {
        Activity host = Accounts.host();
        ActivityRequest.goLoginActivity(host);
        EmailLoginActivity login = Accounts.next(host, EmailLoginActivity.class);
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((PasswordToggleEditText) login.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.ck_privacy)).setChecked(true);
        login.findViewById(R.id.btn_login_register).performClick();
        return login;
    }

    @Test
    public void aNewAccountRegistersAndSignsIn() {
        Activity host = Accounts.host();
        ActivityRequest.goRegisterActivity(host, true);
        EmailRegisterActivity register = Accounts.next(host, EmailRegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_email)).setText("new.reader@example.org");
        register.findViewById(R.id.ll_register_send_verify_code).performClick();
        // Waiting for a code to be on record for this address means the send request has
        // completed.
        Account.until(() -> Account.mailedCode(a.server.port(), "new.reader@example.org") != null);
        ((EditText) register.findViewById(R.id.et_msg_code)).setText(Account.mailedCode(a.server.port(), "new.reader@example.org"));
        ((PasswordToggleEditText) register.findViewById(R.id.et_pwd)).setText("secret12");
        ((CheckBox) register.findViewById(R.id.ck_privacy)).setChecked(true);
        register.findViewById(R.id.btn_login_register).performClick();
        Account.until(register::isFinishing);
        assertTrue(register.isFinishing());
        assertEquals("new.reader@example.org", UserInfoDao.getUserData(app).account.email);

        // Clears both the session and the user data, so the checks below can only pass through the
        // new sign-in.
        UserInfoDao.loginOut(app);
        UserInfoDao.clearUserData(app);
        EmailLoginActivity login = signIn("new.reader@example.org", "secret12");
        Account.until(login::isFinishing);
        assertTrue(login.isFinishing());
        assertNotNull(UserInfoDao.getAuthorization(app));
        assertEquals("new.reader@example.org", UserInfoDao.getUserData(app).account.email);
    }

    @Test
    public void aWrongPasswordIsRefused() {
        a.signIn("reader");
        // Keeps the account on the server but drops the local session.
        UserInfoDao.loginOut(app);

        EmailLoginActivity login = signIn("reader@example.org", "wrong-pass");
        Account.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server's refusal text is compared exactly.
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Either no token or an empty one counts as signed out.
        assertTrue(UserInfoDao.getAuthorization(app) == null || UserInfoDao.getAuthorization(app).isEmpty());
    }

    @Test
    public void anUntickedPrivacyBoxAsksFirstWithTheTwoLinks() {
        Activity host = Accounts.host();
        ActivityRequest.goLoginActivity(host);
        EmailLoginActivity login = Accounts.next(host, EmailLoginActivity.class);
        // The privacy box is left unticked, so the click shows the consent dialog instead of
        // signing in.
        login.findViewById(R.id.btn_login_register).performClick();

        Dialog ask = ShadowDialog.getLatestDialog();
        TextView note = ask.findViewById(R.id.tv_tips);
        Spanned text = (Spanned) note.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Pairs each link's text with a piece that the opened Intent's URI must contain, in span
        // order.
        String[][] expected = {{"《服务协议》", "terms-of-use"}, {"《隐私政策》", "privacy-policy"}};
        assertEquals(2, links.length);
        for (int i = 0; i < links.length; i++) {
            assertEquals(expected[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // Clicking the span starts an activity; its Intent, turned into a URI string, must
            // contain the page's key.
            links[i].onClick(note);
            assertTrue(shadowOf(login).getNextStartedActivity().toUri(0).contains(expected[i][1]));
        }
        // Accepting the dialog ticks the box but does not sign in, so the screen stays open.
        ask.findViewById(R.id.tv_ok).performClick();
        assertTrue(((CheckBox) login.findViewById(R.id.ck_privacy)).isChecked());
        assertFalse(login.isFinishing());
    }
}
