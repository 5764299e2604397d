/*
 * Opens MyCollectExActivity with its tag extra set to 2 and checks that the text found under the
 * window's decor view includes a known row title, with no server started in this test.
 */
package com.fendabex.langrui.ui.userCenter;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fendabex.langrui.ui.MyApplication;
import com.garveto.hdbaiting.ui.commom.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The older version's collection screen opens and lists its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyCollectExActivityTest {

	@Test
	public void theBookCollectionOpensWithItsRows() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCollectExActivity.class)
				.putExtra(MyCollectExActivity.tag, 2);
		MyCollectExActivity a = Robolectric.buildActivity(MyCollectExActivity.class, intent).setup().get();
		// The whole decor view is searched, so the title is found whichever view in the screen
		// holds it.
		assertTrue(Screens.texts(a.getWindow().getDecorView()).contains("这是一条标题"));
	}
}
