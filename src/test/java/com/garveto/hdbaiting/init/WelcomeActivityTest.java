/*
 * Opens the welcome guide, jumps to page 4 without animation, and sends a touch down followed by a
 * move 200 pixels to the left. The test then checks that MainActivity was started, that the guide
 * flag is saved and that the welcome activity is finishing.
 */
package com.garveto.hdbaiting.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.utils.SharepreferenceTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A new user reads the guide to its last page; dragging on from there opens the main screen and
 * marks the guide as seen.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void draggingOnFromTheLastPageOpensTheMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Running the looper finishes layout and posted work, so the pager has a size before its
        // width and height are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = welcome.findViewById(R.id.viewpager_guide_welcome);
        // Passing false jumps straight to the page without scrolling, so the touch that follows
        // starts from page 4 at once.
        pager.setCurrentItem(4, false);

        long t = SystemClock.uptimeMillis();
        int y = pager.getHeight() / 2;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.getWidth() / 2f, y, 0));
        // The move comes 50 ms after the down and 200 pixels to its left, a drag toward a next
        // page. No ACTION_UP is sent, so the move alone must start MainActivity.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, pager.getWidth() / 2f - 200, y, 0));

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The guide flag is now set, so SharepreferenceTools reports the guide as seen.
        assertTrue(SharepreferenceTools.getGuide(welcome));
        assertTrue(welcome.isFinishing());
    }
}
