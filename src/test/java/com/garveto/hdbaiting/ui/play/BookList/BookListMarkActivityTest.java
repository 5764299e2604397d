/*
 * Checks the bookmarks page of the player's list. A helper signs up, stores a bookmark through the
 * backend API, opens the list for book 1001 from a plain activity and switches its pager to the
 * bookmarks page. One test taps the row and reads the PlayActivity intent this starts. The other
 * holds the row past the long-press timeout, confirms the deletion dialog and waits for the row to
 * disappear.
 */
package com.garveto.hdbaiting.ui.play.BookList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.play.PlayRig;
import com.garveto.hdbaiting.ui.play.player.PlayActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The player's list opens the book's catalogue and bookmarks; a bookmark kept by the backend
 * stand-in shows there and plays its section from the marked time.
 */
@RunWith(RobolectricTestRunner.class)
public class BookListMarkActivityTest {

    @Rule
    public final PlayRig rig = new PlayRig();

    @Test
    public void showsTheBookmarksAndPlaysOne() {
        BookListMarkActivity list = openWithABookmark();
        XRecyclerView marks = list.findViewById(R.id.book_mark_xrecycler);
        View row = marks.findViewById(R.id.rl_bookmark);
        assertEquals("Part 2", ((TextView) marks.findViewById(R.id.tv_mark_titile)).getText().toString());

        row.performClick();
        // The tap does not play in place; it starts PlayActivity with the section and the offset
        // as extras.
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("100102", play.getStringExtra(PlayActivity.sub_id));
        // The bookmark was stored with position=30 and the intent carries 30,000, which is the
        // same time in milliseconds.
        assertEquals(30_000, play.getIntExtra(PlayActivity.length_offset, 0));
    }

    @Test
    public void aLongPressOnABookmarkDeletesItWithoutPlaying() {
        BookListMarkActivity list = openWithABookmark();
        XRecyclerView marks = list.findViewById(R.id.book_mark_xrecycler);
        View row = marks.findViewById(R.id.rl_bookmark);

        // A finger held on the row past the long-press time, then lifted.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advancing the main looper past the long-press timeout runs the view's pending long-press
        // check while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // The up event keeps the same down time, so the view treats down and up as one gesture.
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No activity was started, so the release after a long press was not taken as a tap.
        assertNull(shadowOf(list).getNextStartedActivity());

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The deletion completes later, so the test waits for the title view to be gone rather
        // than checking at once.
        PlayRig.await(() -> marks.findViewById(R.id.tv_mark_titile) == null);
        assertEquals(list.getString(R.string.success_to_delete), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Signs up, marks a section of book 1001 and opens that book's bookmarks page until it shows.
     */
    private BookListMarkActivity openWithABookmark() {
        LoginTo user = PlayRig.signUp(rig.server.port(), RuntimeEnvironment.getApplication());
        // The form marks section 100102 at position 30, and the token from sign-up authorizes the
        // request.
        PlayRig.call("http://127.0.0.1:" + rig.server.port() + "/api/v2/bookmark", "id=100102&type=section&position=30", user.token);
        // A plain Activity serves only as the place the launcher's intent starts from.
        Activity from = PlayRig.open(Activity.class, null);
        ActivityRequest.goListMarkActivity(from, "1001");
        // The started intent is built into the screen through PlayRig.open, so the rule's stop
        // later tears that screen down.
        BookListMarkActivity list = PlayRig.open(BookListMarkActivity.class, shadowOf(from).getNextStartedActivity());
        ((ViewPager) list.findViewById(R.id.list_vp)).setCurrentItem(1);
        // Index 1 of the pager is the bookmarks page. The wait ends once a bookmark title is
        // present in its recycler.
        PlayRig.await(() -> list.findViewById(R.id.book_mark_xrecycler).findViewById(R.id.tv_mark_titile) != null);
        return list;
    }
}
