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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The serial-code screen answers a refused entry with its tip and leaves the screen usable.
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
        s.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.sn_code_error), ShadowToast.getTextOfLatestToast());
        Dialog d = ShadowDialog.getLatestDialog();
        assertFalse(d != null && d.isShowing());
    }
}
