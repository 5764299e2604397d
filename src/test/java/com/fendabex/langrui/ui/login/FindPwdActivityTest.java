package com.fendabex.langrui.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

/**
 * The older version's forgot-password screen, on its own application: a refused request is
 * reported and opens no reset screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FindPwdActivityTest {

	@Test
	public void anEmailWithNoAccountIsRefusedAndTheResetScreenStaysShut() {
		// The older version reads the server's address once: the stand-in serves there.
		BackendServer server = Device.serve(URI.create(Api.URLHOST).getPort());
		try {
			FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
			((EditText) find.findViewById(R.id.ed_find_pwd_name_by_email)).setText("nobody@example.org");
			find.findViewById(R.id.ff_top_right).performClick();
			Screens.until(() -> ShadowToast.getLatestToast() != null);
			assertEquals("No account has this email", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(find).getNextStartedActivity());
		} finally {
			Device.settle();
			server.stop();
		}
	}
}
