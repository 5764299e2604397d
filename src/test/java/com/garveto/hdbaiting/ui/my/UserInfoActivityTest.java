/*
 * Opens the profile through its route and waits for the screen to load the account from the
 * backend before reading its fields. A save goes to the backend, and a second open reads it back.
 * Two tests stop the server while a screen is open, so a request fails without a reply. They then
 * check that the loading dialog comes down and the screen stays.
 */
package com.garveto.hdbaiting.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.EmailRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile screen shows the account (a new one with no location), saves a new nickname, and shows
 * it when opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Rule
    public final Account a = new Account("profile");

    private UserInfoActivity open() {
        Activity host = Accounts.host();
        ActivityRequest.goUserInfoActivity(host);
        // The route starts this subclass, which next checks the intent against, while the field
        // keeps the parent type.
        UserInfoActivity info = Accounts.next(host, NoHuaWeiSignUserInfoActivity.class);
        // loginTo is set once the account arrives, and that happens on the main looper.
        Account.until(() -> info.loginTo != null);
        return info;
    }

    @Test
    public void theProfileChangesAndShowsAgain() {
        UserInfoActivity info = open();
        EditText nick = info.findViewById(R.id.ed_user_info_nick);
        assertEquals("profile", nick.getText().toString());
        assertEquals("", ((TextView) info.findViewById(R.id.ed_user_info_location)).getText().toString().trim());

        nick.setText("Night Reader");
        // The save button in the bar; after a save that succeeds, the screen finishes.
        info.findViewById(R.id.nav_tv_right).performClick();
        Account.until(info::isFinishing);
        assertTrue(info.isFinishing());

        // A fresh screen loads the account again, so the nickname shown comes from the backend.
        EditText shown = open().findViewById(R.id.ed_user_info_nick);
        assertEquals("Night Reader", shown.getText().toString());
    }

    @Test
    public void aFailedSaveTakesItsLoadingDialogDown() {
        UserInfoActivity info = open();
        ((EditText) info.findViewById(R.id.ed_user_info_nick)).setText("Night Reader");
        // With the backend gone the save fails without a reply to read.
        a.server.stop();
        info.findViewById(R.id.nav_tv_right).performClick();
        // Taken right after the click, since the save puts its loading dialog up before the
        // request goes out.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Account.until(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        assertFalse(info.isFinishing());
    }

    @Test
    public void aRefusedEmailChangeTakesItsLoadingDialogDown() {
        UserInfoActivity info = open();
        info.findViewById(R.id.rl_user_info_email).performClick();
        EmailRegisterActivity change = Accounts.next(info, EmailRegisterActivity.class);
        ((EditText) change.findViewById(R.id.et_email)).setText("new.profile@example.org");
        ((EditText) change.findViewById(R.id.et_msg_code)).setText("000000");
        // The first try gets a refusal with a body to read; the second, after the server stops,
        // gets no reply at all.
        change.findViewById(R.id.btn_login_register).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        Account.until(() -> !loading.isShowing());
        assertFalse(loading.isShowing());

        // With the backend gone the request fails without a reply to read.
        a.server.stop();
        change.findViewById(R.id.btn_login_register).performClick();
        // The same dialog object is shown again for the second try.
        assertTrue(loading.isShowing());
        Account.until(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        assertFalse(change.isFinishing());
    }
}
