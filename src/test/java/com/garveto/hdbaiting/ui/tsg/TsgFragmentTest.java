/*
 * Builds the main screen with the account rule signed out and checks the library page from start
 * to finish. Four channel tabs appear, with Featured first and Ranks last. The first channel's
 * sections show New arrivals and a book, and tapping the book starts BookDetailsActivity with
 * bookId 1007. An author lower in the channel list opens AuthorDetailsActivity with authorId 201.
 * Every check that depends on loaded content goes through waitFor, because that content arrives
 * after setup returns.
 */
package com.garveto.hdbaiting.ui.tsg;

import static com.garveto.hdbaiting.ui.commom.Screens.texts;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.click;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.follow;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.library;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.shown;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.book.BookDetailsActivity;
import com.garveto.hdbaiting.ui.my.Account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The library page of the main screen: one tab per channel of the server, each channel's sections
 * in its page, and a book or an author there opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TsgFragmentTest {

    @Rule
    public final Account a = Account.signedOut();

    @Test
    public void theLibraryShowsTheChannelsAndOpensABookAndAnAuthor() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TsgFragment page = library(main);
        // The tabs come from the loaded channels, so their count is polled until it reaches four
        // before titles are read.
        waitFor(() -> page.tab_findFragment_title.getTabCount() == 4);
        assertEquals("Featured", page.tab_findFragment_title.getTabAt(0).getText().toString());
        assertEquals("Ranks", page.tab_findFragment_title.getTabAt(3).getText().toString());

        waitFor(() -> texts(page.getView()).contains("New arrivals"));
        String shown = texts(page.getView());
        // The snapshot of screen text is the assertion message, so a failure shows what was
        // actually visible.
        assertTrue(shown, shown.contains("The Glass Orchard"));

        click(page.getView(), "The Glass Orchard");
        Intent book = shadowOf(main).getNextStartedActivity();
        assertEquals(BookDetailsActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("1007", book.getStringExtra("bookId"));

        // shown returns the channel's list view, whose rows are searched for the author.
        RecyclerView channel = (RecyclerView) shown(page.getView(), R.id.xRecyclerview);
        waitFor(() -> {
            // The scroll is repeated on every poll because the list binds only rows laid out near
            // its viewport, and the row for position 5 may not exist before its data has loaded.
            channel.scrollToPosition(5);
            return texts(channel).contains("Mara Quill");
        });
        click(channel, "Mara Quill");
        assertEquals("201", follow(main, AuthorDetailsActivity.class).getIntent().getStringExtra("authorId"));
    }
}
