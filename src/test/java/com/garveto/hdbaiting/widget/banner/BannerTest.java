/*
 * Builds a Banner with two images and a five-second turn delay in a bare activity, lays it out at
 * 300 by 100, and advances the main looper clock to watch it turn. The first turn goes to item 1,
 * and the next wraps back to item 0. current picks the page view shown for the current item, and
 * its clicks show the listener receiving positions counted from one.
 */
package com.garveto.hdbaiting.widget.banner;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void turnsRoundAndReportsPositionsFromOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Banner banner = new Banner(activity);
        activity.setContentView(banner);
        final List<Integer> clicks = new ArrayList<>();
        banner.setDelayTime(5000);
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(Banner.CENTER);
        banner.setImages(new String[]{"http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png"});
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                clicks.add(position);
            }
        });
        // The banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        banner.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 300, 100);

        // One full delay moves the banner from item 0 to item 1.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());
        current(pager).performClick();
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        // With two images, the next turn wraps back to item 0 rather than going forward.
        assertEquals(0, pager.getCurrentItem());
        current(pager).performClick();
        // Clicking item 1 reported 2, and clicking item 0 reported 1.
        assertEquals("[2, 1]", clicks.toString());
    }

    private static View current(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The pager places each page at position times its width, so at 300 wide item 1 starts
            // at left 300 and item 0 at 0.
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return child;
            }
        }
        // No child at that offset means the current page was never laid out.
        throw new AssertionError("no page at " + pager.getCurrentItem());
    }
}
