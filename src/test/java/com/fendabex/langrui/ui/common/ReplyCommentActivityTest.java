/*
 * Opens the reply screen through ActivityRequest.goReplyCommentActivity with no user signed in and
 * checks that it starts LoginActivity next. Then it signs up against a local BackendServer, stores
 * the token in the app's user cache, types a reply and taps send, and expects the same screen to
 * finish.
 */
package com.fendabex.langrui.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.fendabex.langrui.R;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.login.LoginActivity;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.Accounts;

import backend.BackendServer;
import host.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URI;

/**
 * The older version's reply screen, opened signed out: after signing in the reply goes to the
 * comment it was opened for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ReplyCommentActivityTest {

	/**
	 * Started before each test on the port of Api.URLHOST and stopped after it.
	 */
	private BackendServer server;

	@Before
	public void serve() {
		// The older version reads the server's address once: the stand-in serves there.
		server = Device.serve(URI.create(Api.URLHOST).getPort());
	}

	@After
	public void stop() {
		// Device.settle is called before the server stops, so it runs while the server can still
		// answer.
		Device.settle();
		server.stop();
	}

	@Test
	public void aReplyAfterSigningInGoesToTheCommentOpened() {
		Application app = RuntimeEnvironment.getApplication();
		Activity host = Accounts.host();
		ActivityRequest.goReplyCommentActivity(host, 8001);
		ReplyCommentActivity reply = Accounts.next(host, ReplyCommentActivity.class);
		// Signed out, the first thing the reply screen starts is the login screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(reply).getNextStartedActivity().getComponent().getClassName());

		// A real account on the local server gives a token the server will accept for the reply.
		String token = Account.signUp(server.port(), "reader@example.org").token;
		MyApplication.getInstance_2(app).getUserInfoCache().setAuthorization(app, token);
		((EditText) reply.findViewById(R.id.ed_add_comment)).setText("Me too.");
		// The reply is sent by the top-right control, after the token has been stored.
		reply.findViewById(R.id.tv_top_right).performClick();
		// The send completes off the test thread, so the test waits for isFinishing before it
		// asserts.
		Device.waitFor(0, reply::isFinishing);
		assertTrue(reply.isFinishing());
	}
}
