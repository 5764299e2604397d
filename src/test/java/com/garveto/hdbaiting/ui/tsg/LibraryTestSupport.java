package com.garveto.hdbaiting.ui.tsg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.commom.Screens;
import com.garveto.hdbaiting.ui.my.Accounts;

import host.Device;

import org.junit.Assert;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * For the library tests: waiting for the app's requests, and finding and clicking what a screen
 * shows.
 */
final class LibraryTestSupport {

    private LibraryTestSupport() {
    }

    /** Runs the main looper, its clock with it, until the condition holds (the network answers on other threads). */
    static void waitFor(BooleanSupplier condition) {
        if (!Device.waitFor(25, condition)) {
            throw new AssertionError("timed out");
        }
    }

    /** Starts the screen that from has just asked for, with the intent it built. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return Accounts.next(from, screen);
    }

    /** The first fragment of the type that fm holds. */
    static <T extends Fragment> T page(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The library page of the main screen. */
    static TsgFragment library(MainActivity main) {
        return page(main.getSupportFragmentManager(), TsgFragment.class);
    }

    /**
     * The list of the library's ranks page, once it shows more than rows rows. A second answer to
     * the channel request shows the tabs again, back on the first page: the page is asked for again
     * until its rows show.
     */
    static ListView ranks(TsgFragment library, int rows) {
        ListView[] shown = new ListView[1];
        waitFor(() -> {
            library.mViewPager.setCurrentItem(3);
            RanksFragment ranks = page(library.getChildFragmentManager(), RanksFragment.class);
            shown[0] = ranks == null || ranks.mlistview == null ? null : ranks.mlistview.getRefreshableView();
            return shown[0] != null && shown[0].getCount() > shown[0].getHeaderViewsCount() + rows;
        });
        return shown[0];
    }

    /** Waits until view shows text. */
    static void shows(View view, String text) {
        try {
            waitFor(() -> Screens.texts(view).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown in:\n" + Screens.texts(view));
        }
    }

    /** The first shown view with the id under view. */
    static View shown(View view, int id) {
        return first(view, v -> v.getId() == id);
    }

    static TextView find(View view, String text) {
        return (TextView) first(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first shown view under view (itself included) that matches. */
    static View first(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the visible text view that shows exactly text: the nearest view that listens, or its list item. */
    static void click(View view, String text) {
        TextView found = find(view, text);
        Assert.assertNotNull("no \"" + text + "\" in:\n" + Screens.texts(view), found);
        View item = found;
        while (!item.hasOnClickListeners() && item.getParent() instanceof View && !(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        if (!item.hasOnClickListeners() && item.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) item.getParent();
            int position = list.getPositionForView(item);
            list.performItemClick(item, position, list.getItemIdAtPosition(position));
        } else {
            item.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the middle of view as a person does: a touch down and up given to its window at that
     * point, so the view must show with a size and be the one that takes the touch there.
     */
    static void tap(View view) {
        Assert.assertTrue("not shown with a size: " + view,
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
