/*
 * Seeds a favourite, a history entry or comments through the rule's call helper, then opens the
 * matching list through ActivityRequest. It checks the list and, after a delete, the server
 * endpoint behind it. The paging test reads the sent-messages fragment's list directly, located
 * with the recursive find helper.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.Account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The account's own lists, each opened as the program routes to it, show what the backend holds
 * for a new account that did a few things.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDataScreensTest {
    @Rule
    public final Account a = new Account("reader");

    @Test
    public void collectListsTheFavouriteBookAndRemovesIt() {
        a.call("POST", "api/v2/favorite", "type=book&id=1001");
        MyCollectActivity s = Account.open(ActivityRequest::goMyCollectActivity);
        assertTrue(Account.shows(s, "The Salt Lantern").contains("The Salt Lantern"));

        // A long press on the first book row asks to remove it, and Account.confirm accepts that
        // dialog.
        s.findViewById(R.id.ll_my_book).performLongClick();
        Account.confirm();
        // Waits for the title to leave the screen before asking the server, so both the list and
        // the server are checked after the delete.
        Account.until(() -> !Account.shown(s).contains("The Salt Lantern"));
        assertEquals("[]", a.call("GET", "api/v2/account/book/favorite", null));
    }

    @Test
    public void collectListsTheFavouriteBooklistOnItsTab() {
        a.call("POST", "api/v2/favorite", "type=booklist&id=3001");
        MyCollectActivity s = Account.open(ActivityRequest::goMyCollectActivity);
        ((com.google.android.material.tabs.TabLayout) s.findViewById(R.id.tab_findFragment_title)).getTabAt(1).select();
        assertTrue(Account.shows(s, "Stories for the Sea").contains("Stories for the Sea"));
    }

    @Test
    public void historyListsTheBookHeardAndDeleteAllEmptiesIt() {
        a.call("POST", "api/v2/history", "type=book&id=1001&position=5");
        MyHistoryActivity s = Account.open(ActivityRequest::goMyHistoryActivity);
        // The history entry is sent with position 5, and the row must show 100.0% formatted
        // through the play_progress string.
        assertTrue(Account.shows(s, "The Salt Lantern").contains(s.getString(R.string.play_progress, "100.0%")));

        s.findViewById(R.id.btn_delete_all).performClick();
        Account.confirm();
        Account.until(() -> !Account.shown(s).contains("The Salt Lantern"));
        assertEquals("[]", a.call("GET", "api/v2/account/book/history", null));
    }

    @Test
    public void messagesShowTheSentCommentAndTheWelcomeNotice() {
        a.call("POST", "api/v2/comments", "type=book&id=1001&content=" + Account.enc("Lovely waves"));
        MyMsgV2Activity s = Account.open(ActivityRequest::goMyMsg2Activity);
        assertTrue(Account.shows(s, "Lovely waves").contains("Lovely waves"));
        ((com.google.android.material.tabs.TabLayout) s.findViewById(R.id.tab_findFragment_title)).getTabAt(2).select();
        // Tab index 2 holds notices; the welcome notice is matched by its body text.
        assertTrue(Account.shows(s, "Welcome").contains("Your account is ready"));
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp")
    public void sentMessagesLoadTheNextPageAtTheEndOfTheList() {
        // Eleven comments fill a first page of 10 and leave 1 for the next, so a count of 11
        // proves that a second page loaded.
        for (int i = 1; i <= 11; i++) {
            a.call("POST", "api/v2/comments", "type=book&id=1001&content=" + Account.enc("Wave " + i));
        }
        MyMsgV2Activity s = Account.open(ActivityRequest::goMyMsg2Activity);
        MySendMsgFragment sent = find(s.getSupportFragmentManager(), MySendMsgFragment.class);
        Account.until(() -> sent.resourcelist.size() == 10);

        // Scrolled to the end and let go, the list asks for the next page.
        Account.until(() -> {
            if (sent.resourcelist.size() == 11) {
                return true;
            }
            // Each pass scrolls to the last adapter item and reports an idle scroll state by hand;
            // the loop stops once the eleventh item has arrived.
            sent.xRecyclerview.scrollToPosition(sent.xRecyclerview.getAdapter().getItemCount() - 1);
            sent.xRecyclerview.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            return false;
        });
        assertEquals(11, sent.resourcelist.size());
    }

    /** The fragment of that class under fm, at any depth. */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Depth first: each fragment is tested before its children. Null means there is no match
        // anywhere under fm.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
