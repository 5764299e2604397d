/*
 * Sets up a LazyViewPager over four pages, where position 2 is a plain fragment and the rest are
 * Laziable. The offscreen limit of 3 makes every page a neighbour of page 0. After layout, pages 0
 * and 2 exist while 1 and 3 still report lazy. Jumping to 3 creates it with a view, and page 1,
 * passed over, stays lazy. Fragments are looked up by the tag the adapter gives them, built from
 * the pager id and position.
 */
package com.garveto.hdbaiting.widget.lazyViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Laziable pages are added only when shown; other pages load as neighbours, as in any pager.
 */
@RunWith(RobolectricTestRunner.class)
public class LazyViewPagerTest {

    /**
     * Returns a bare view so the shown lazy page has a view to match in isViewFromObject.
     */
    public static class LazyPage extends Fragment implements LazyFragmentPagerAdapter.Laziable {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(inflater.getContext());
        }
    }

    public static class EagerPage extends Fragment {
    }

    @Test
    public void lazyPagesLoadWhenShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final LazyViewPager pager = new LazyViewPager(activity);
        // The pager needs an id, since fragments are added to it as a container and their tags
        // include it.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        final FragmentManager fm = activity.getSupportFragmentManager();
        pager.setAdapter(new LazyFragmentPagerAdapter(fm) {
            @Override
            protected Fragment getItem(ViewGroup container, int position) {
                return position == 2 ? new EagerPage() : new LazyPage();
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        // With four pages and a limit of 3, every other page counts as a neighbour of the first,
        // so only laziness keeps pages 1 and 3 from loading.
        pager.setOffscreenPageLimit(3);
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Measuring and laying out lets the pager populate its pages, and idling the looper then
        // runs the pending fragment transactions.
        pager.layout(0, 0, 400, 400);
        ShadowLooper.idleMainLooper();

        LazyFragmentPagerAdapter adapter = (LazyFragmentPagerAdapter) pager.getAdapter();
        assertNotNull(page(fm, pager, 0));
        assertTrue(adapter.isLazyItem(1));
        assertNotNull(page(fm, pager, 2));
        assertTrue(adapter.isLazyItem(3));

        // The jump is made without smooth scrolling, so page 3 becomes current at once.
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        assertFalse(adapter.isLazyItem(3));
        Fragment shown = page(fm, pager, 3);
        assertNotNull(shown);
        assertNotNull(shown.getView());
        assertTrue(adapter.isViewFromObject(shown.getView(), shown));
        // passed over, never shown
        assertTrue(adapter.isLazyItem(1));
    }

    private static Fragment page(FragmentManager fm, View pager, int position) {
        return fm.findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }
}
