package com.garveto.hdbaiting.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        UserInfoActivity info = Accounts.next(host, NoHuaWeiSignUserInfoActivity.class);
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
        info.findViewById(R.id.nav_tv_right).performClick();
        Account.until(info::isFinishing);
        assertTrue(info.isFinishing());

        EditText shown = open().findViewById(R.id.ed_user_info_nick);
        assertEquals("Night Reader", shown.getText().toString());
    }
}
