/*
 * Checks the input validation of two password-related screens, each opened through its
 * ActivityRequest launcher with a signed-out account. An entry the screen must reject is typed and
 * the action button is clicked. The latest toast is then compared with the app's string resource,
 * and the test checks that the screen is still usable.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.Account;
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
 * The serial-code and mail reset screens answer a refused entry with their tip and leave the
 * screen usable.
 */
@RunWith(RobolectricTestRunner.class)
public class PwdScreensTest {

    @Rule
    public final Account a = Account.signedOut();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anEmptySerialCodeLeavesNoLoadingDialog() {
        InputLoginActivity s = Account.open(ActivityRequest::goInputLoginActivity);
        ((EditText) s.findViewById(R.id.et_sn_code)).setText("   ");
        // The code typed is only spaces; the expected answer is the sn_code_error tip.
        s.findViewById(R.id.tv_ok).performClick();
        // Idling the main looper runs any work the click posted, so a loading dialog shown by it
        // would already be visible to the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.sn_code_error), ShadowToast.getTextOfLatestToast());
        Dialog d = ShadowDialog.getLatestDialog();
        // This passes when no dialog was created or the latest one is hidden.
        assertFalse(d != null && d.isShowing());
    }

    @Test
    public void aShortNewPasswordGetsItsOwnTip() {
        FindPwdByEmailActivity s = Account.open(ActivityRequest::goFindPwdByEmailActivity);
        ((EditText) s.findViewById(R.id.et_email)).setText("reader@example.org");
        ((EditText) s.findViewById(R.id.et_msg_code)).setText("123456");
        ((PasswordToggleEditText) s.findViewById(R.id.et_new_pwd)).setText("abc");
        // Email and code are filled, so the three-character password is the only entry left to be
        // refused.
        s.findViewById(R.id.btn_login_register).performClick();
        assertEquals(app.getString(R.string.password_at_least_six), ShadowToast.getTextOfLatestToast());
        // The screen stays open after the refusal, so the password can be corrected there.
        assertFalse(s.isFinishing());
    }
}
