/*
 * Builds a SlidingMenuLayout inside a running FragmentActivity, stacks two fragments with
 * addAndShowFragment, and checks that hideFragment closes them newest first, each call dropping
 * one frame from mFrameLayouts and removing its fragment.
 */
package com.garveto.hdbaiting.fgtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidingMenuLayoutTest {

    @Test
    public void pagesStackAndCloseFromTheTop() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SlidingMenuLayout layout = new SlidingMenuLayout(activity);
        activity.setContentView(layout);
        layout.setFragmentPaintFade(true);
        layout.onAttachView();
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        layout.addAndShowFragment(activity.getSupportFragmentManager(), first);
        layout.addAndShowFragment(activity.getSupportFragmentManager(), second);
        // Each added page gets its own frame, so two pages give two frames.
        assertEquals(2, layout.mFrameLayouts.size());
        assertTrue(first.isAdded() && second.isAdded());

        layout.hideFragment();
        assertEquals(1, layout.mFrameLayouts.size());
        // The first hide removes the page added last and leaves the earlier one in place.
        assertFalse(second.isAdded());
        assertTrue(first.isAdded());
        layout.hideFragment();
        // This third call finds the stack already empty; it must not throw, and the count stays at
        // 0.
        layout.hideFragment();
        assertFalse(first.isAdded());
        assertEquals(0, layout.mFrameLayouts.size());
    }
}
