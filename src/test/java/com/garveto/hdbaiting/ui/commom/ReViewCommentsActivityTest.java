/*
 * Comment lists and reply pages are opened from a host activity through ActivityRequest as the
 * reader signed in by the Account rule, and their rows are matched by text with Screens.texts.
 * Changes are confirmed on screen and, for likes, in the server's record read through a.json. The
 * delete case stops the rule's server before the request, and the last case builds ReViewsAdapter
 * directly to check that two adapters over one row list keep their own book.
 */
package com.garveto.hdbaiting.ui.commom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.ReViewsAdapter;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.Accounts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A signed-in reader's comment posts from the add screen and shows in the open list; on a
 * comment's page a like and a reply are kept by the server and shown; a list opened earlier adds
 * its comment to its own book.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ReViewCommentsActivityTest {

    @Rule
    public final Account a = new Account("reader");
    private final Activity host = Accounts.host();

    @Test
    public void aCommentPostsAndShowsInTheList() {
        ActivityRequest.goReViewCommentsActivity(host, Type.book, "1001");
        ReViewCommentsActivity list = Accounts.next(host, ReViewCommentsActivity.class);
        Screens.until(() -> Screens.texts(list.xrecyler_comment).contains("Calm voice, good for falling asleep."));

        list.tv_add_com.performClick();
        AddCommentActivity form = Accounts.next(list, AddCommentActivity.class);
        form.ed_add_comment.setText("Heard it twice this week.");
        form.tv_send_comment.performClick();

        // The form finishes after a successful post; the open list then shows the new comment
        // without being reopened.
        Screens.until(form::isFinishing);
        Screens.until(() -> Screens.texts(list.xrecyler_comment).contains("Heard it twice this week."));
    }

    @Test
    public void aSignedOutReaderIsSentToSignInInsteadOfWriting() {
        // Signs the reader out for this case only; the add button then starts a screen from the
        // ui.my.pwd package instead of the form.
        MyApplication.getInstance().LoginOut(host);
        ActivityRequest.goReViewCommentsActivity(host, Type.book, "1001");
        ReViewCommentsActivity list = Accounts.next(host, ReViewCommentsActivity.class);

        list.tv_add_com.performClick();
        assertTrue(shadowOf(list).getNextStartedActivity().getComponent().getClassName().contains(".ui.my.pwd."));
    }

    @Test
    public void aLikeAndAReplyAreKept() {
        ActivityRequest.goReViewReplyDetailActivity(host, Type.book, "8001");
        ReViewDetailActivity detail = Accounts.next(host, ReViewDetailActivity.class);
        Screens.until(() -> Screens.texts(detail.replay_list).contains("The lantern scene made me want to walk to the sea."));

        // The first tv_favor in the list; its text before the click is kept so a change in it can
        // be awaited.
        TextView like = detail.replay_list.findViewById(R.id.tv_favor);
        String before = like.getText().toString();
        like.performClick();
        // The view is looked up again on each check, since rows can be rebound after the like.
        Screens.until(() -> !before.equals(((TextView) detail.replay_list.findViewById(R.id.tv_favor)).getText().toString()));
        assertTrue(a.json("GET", "api/v2/comments/8001", null).getAsJsonObject("account").has("like"));

        detail.tv_content.setText("Me too, on a windy night.");
        detail.tv_ok.performClick();
        Screens.until(() -> Screens.texts(detail.replay_list).contains("Me too, on a windy night."));
        // A kept reply also clears the input field.
        assertEquals("", detail.tv_content.getText().toString());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void aDeleteThatFailsOnATabletIsNotToldAsDone() {
        // The comment is posted as this reader, so its row is one of those that can show a delete
        // button.
        a.call("POST", "api/v2/comments", "type=book&id=1001&content=Gone+by+morning.");
        ActivityRequest.goReViewCommentsActivity(host, Type.book, "1001");
        ReViewCommentsActivity list = Accounts.next(host, ReViewCommentsActivity.class);
        Screens.until(() -> Screens.texts(list.xrecyler_comment).contains("Gone by morning."));
        View delete = null;
        for (int i = 0; i < list.xrecyler_comment.getChildCount(); i++) {
            View row = list.xrecyler_comment.getChildAt(i).findViewById(R.id.tv_date_delete);
            // Only a shown delete button counts; the loop keeps the last one among the rows laid
            // out.
            delete = row != null && row.isShown() ? row : delete;
        }
        assertNotNull(delete);

        // With the server stopped the delete request fails, and the toast that follows must not be
        // the success message.
        a.server.stop();
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Screens.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotEquals(list.getString(R.string.success_to_delete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEarlierListAddsItsCommentToItsOwnBook() {
        // A single header row; both adapters get the same list.
        List<Object> rows = new ArrayList<>(Collections.singletonList("    Latest (1)"));
        ReViewsAdapter first = new ReViewsAdapter(host, rows, "1001", "book", null);
        // The second adapter, for book list 1002, is built after the first, so the check shows it
        // does not change where the first one's comment button leads.
        new ReViewsAdapter(host, rows, "1002", "booklist", null);

        first.getView(0, null, null).findViewById(R.id.tv_comment).performClick();
        Intent add = shadowOf(host).getNextStartedActivity();
        assertEquals("book", add.getStringExtra("type"));
        assertEquals("1001", add.getStringExtra("id"));
    }
}
