/*
 * Exercises the forgot-password screen against a local BackendServer that has no account for the
 * email, and the reset screen with no server answering at all. Each test taps the submit control,
 * waits with Screens.until for a toast, then checks the toast and that no next screen opened or
 * that the screen did not finish.
 */
package com.fendabex.langrui.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fendabex.langrui.R;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.ui.MyApplication;
import com.garveto.hdbaiting.ui.commom.Screens;

import backend.BackendServer;
import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

/**
 * The older version's forgot-password and reset screens, on its own application: a refused or
 * failed request is reported and neither opens the next screen nor closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FindPwdActivityTest {

	@Test
	public void anEmailWithNoAccountIsRefusedAndTheResetScreenStaysShut() {
		// The older version reads the server's address once: the stand-in serves there.
		BackendServer server = Device.serve(URI.create(Api.URLHOST).getPort());
		// The finally block stops the server even when an assertion fails, so its port is free for
		// later tests.
		try {
			FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
			((EditText) find.findViewById(R.id.ed_find_pwd_name_by_email)).setText("nobody@example.org");
			find.findViewById(R.id.ff_top_right).performClick();
			// The server's answer is shown as a toast, so the test waits until one exists before
			// reading its text.
			Screens.until(() -> ShadowToast.getLatestToast() != null);
			assertEquals("No account has this email", ShadowToast.getTextOfLatestToast());
			// A refused email must not move on to the next screen.
			assertNull(shadowOf(find).getNextStartedActivity());
		} finally {
			Device.settle();
			server.stop();
		}
	}

	@Test
	public void aResetThatReachesNoServerIsNotReportedAsDone() {
		// Online, but no server answers at the address.
		Device.online(RuntimeEnvironment.getApplication());
		// The email extra names the account the reset screen works on, and the two password fields
		// match, so the request is built and sent.
		ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class,
				new Intent().putExtra("email", "nobody@example.org")).setup().get();
		((EditText) reset.findViewById(R.id.ed_login_name)).setText("secret34");
		((EditText) reset.findViewById(R.id.ed_login_pwd)).setText("secret34");
		((EditText) reset.findViewById(R.id.ed_find_pwd_code)).setText("000000");
		reset.findViewById(R.id.ll_reset_next).performClick();
		Screens.until(() -> ShadowToast.getLatestToast() != null);
		// Only the success text is ruled out, so any failure message passes.
		assertNotEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// A failed reset keeps the screen open.
		assertFalse(reset.isFinishing());
	}
}
