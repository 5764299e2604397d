/*
 * Books are opened from a host activity with ActivityRequest, and open() finds the
 * BookDetailFragment, waits until its list shows "Part 4", and returns the list. pullUp replaces
 * the gesture by calling the list's load-more listener, so each call loads the next block: first
 * comments, then related books. Server state is read back through the Account rule, and a reloaded
 * book is detected by the object in the fragment's mBookDetailTo field changing identity.
 */
package com.garveto.hdbaiting.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Screens;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.Accounts;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * A book opened as the library opens it shows its sections, then with each pull-up its comments
 * and related books; an ongoing book is tipped, not bought; a favourite is kept by the server and a
 * section opens the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class BookDetailsActivityTest {

    @Rule
    public final Account a = Account.signedOut();
    private final Activity host = Accounts.host();

    private XRecyclerView open(String bookId) {
        ActivityRequest.goBookDetailActivity(host, false, bookId, ActivityRequest.TSG);
        BookDetailsActivity activity = Accounts.next(host, BookDetailsActivity.class);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookDetailFragment) {
                // Waiting for "Part 4" ensures the sections have loaded before any caller reads or
                // pulls the list.
                XRecyclerView list = ((BookDetailFragment) f).book_detail_xrecycler;
                Screens.until(() -> Screens.texts(list).contains("Part 4"));
                return list;
            }
        }
        // Reached only when the opened screen holds no BookDetailFragment.
        throw new AssertionError("no detail page");
    }

    private static void pullUp(XRecyclerView list) {
        ((XRecyclerView.LoadingListener) ReflectionHelpers.getField(list, "mLoadingListener")).onLoadMore();
    }

    @Test
    public void detailShowsSectionsThenCommentsThenRelatedBooks() {
        XRecyclerView list = open("1001");
        assertTrue(Screens.texts(list).contains("The Salt Lantern"));

        pullUp(list);
        Screens.until(() -> Screens.texts(list).contains("Calm voice, good for falling asleep."));

        pullUp(list);
        Screens.until(() -> Screens.texts(list).contains("The Quiet Archive"));

        // Opening a second book reuses the same host; 1004 is the ongoing book whose buy button
        // reads the tip string.
        TextView ongoing = open("1004").findViewById(R.id.book_buy);
        assertEquals(host.getString(R.string.tip), ongoing.getText().toString());
    }

    @Test
    public void aFavouriteIsKeptAndASectionOpensThePlayer() {
        a.signIn("reader");
        XRecyclerView list = open("1001");
        // Keeps a reference to the loaded detail object; the wait below compares identity, not
        // content.
        Object loaded = ReflectionHelpers.getField(FragmentManager.findFragment(list), "mBookDetailTo");

        list.findViewById(R.id.book_like).performClick();
        Screens.until(() -> host.getString(R.string.tips_collect_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.json("GET", "api/v2/books/1001", null).getAsJsonObject("account").has("favorite"));
        // The favourite loads the book again: its sections are shown anew.
        Screens.until(() -> ReflectionHelpers.getField(FragmentManager.findFragment(list), "mBookDetailTo") != loaded);
        Screens.until(() -> Screens.texts(list).contains("Part 1"));

        list.findViewById(R.id.ll_item_section).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.garveto.hdbaiting.ui.play.player.PlayActivity", play.getComponent().getClassName());
        assertEquals("1001", play.getStringExtra("id"));
        assertEquals("100101", play.getStringExtra("subId"));
    }
}
