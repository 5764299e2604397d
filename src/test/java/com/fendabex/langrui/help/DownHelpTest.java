/*
 * Takes DownHelp through a half-way progress update (50 of 100) and a failed download under
 * Robolectric, and passes if neither step throws. The main looper is drained between them so any
 * work the update posted runs first.
 */
package com.fendabex.langrui.help;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendabex.frame.net.Download;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownHelpTest {

	@Test
	public void progressAndFailureNeedNoNotification() {
		DownHelp h = new DownHelp(RuntimeEnvironment.getApplication());
		Download.ProgressData pd = h.getDataInstance(true);
		pd.total = 100;
		pd.downsize = 50;
		h.progressUpdate(pd);
		shadowOf(Looper.getMainLooper()).idle();
		h.onDownloadFail("http://127.0.0.1/app.apk", false);
	}
}
