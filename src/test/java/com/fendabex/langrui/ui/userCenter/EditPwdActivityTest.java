package com.fendabex.langrui.ui.userCenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;

import com.fendabex.langrui.R;
import com.fendabex.langrui.ui.MyApplication;
import com.garveto.hdbaiting.ui.commom.Screens;

import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The older version's password change screen, on its own application: a change that reaches no
 * server is not reported as done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class EditPwdActivityTest {

	@Test
	public void aChangeThatReachesNoServerIsNotReportedAsDone() {
		// Online, but no server answers at the address.
		Device.online(RuntimeEnvironment.getApplication());
		EditPwdActivity edit = Robolectric.buildActivity(EditPwdActivity.class).setup().get();
		((EditText) edit.findViewById(R.id.ed_user_pwd_curr)).setText("secret12");
		((EditText) edit.findViewById(R.id.ed_user_pwd_new)).setText("secret34");
		((EditText) edit.findViewById(R.id.ed_user_pwd_confim)).setText("secret34");
		edit.findViewById(R.id.ff_top_save).performClick();
		Screens.until(() -> ShadowToast.getLatestToast() != null);
		assertNotEquals(edit.getString(R.string.success_to_update_pwd), ShadowToast.getTextOfLatestToast());
		assertFalse(edit.isFinishing());
	}
}
