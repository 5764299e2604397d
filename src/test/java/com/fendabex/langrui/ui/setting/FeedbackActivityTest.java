package com.fendabex.langrui.ui.setting;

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
 * The older version's feedback screen, on its own application: feedback that reaches no server
 * is not reported as sent, and the screen stays with the text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FeedbackActivityTest {

	@Test
	public void feedbackThatReachesNoServerIsNotReportedAsSent() {
		// Online, but no server answers at the address.
		Device.online(RuntimeEnvironment.getApplication());
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		((EditText) feedback.findViewById(R.id.ed_feed_contract)).setText("reader@example.org");
		((EditText) feedback.findViewById(R.id.ed_feed_back)).setText("The sleep timer stops too early.");
		feedback.findViewById(R.id.ll_feed_back_upload).performClick();
		Screens.until(() -> ShadowToast.getLatestToast() != null);
		assertNotEquals(feedback.getString(R.string.tips_feedback_finished), ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());
	}
}
