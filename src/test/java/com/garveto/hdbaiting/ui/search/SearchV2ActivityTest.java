/*
 * Drives the search screen under Robolectric on a tall phone configuration and reaches it the way
 * a user does: the main screen's search button is clicked, and the intent that click started is
 * used to build SearchV2Activity. Each test finds the SearchContentFragment in that activity, sets
 * its search field, clicks its search button, and then polls the results pager's text instead of
 * waiting a fixed time. The history tests destroy the first activity before opening a second one,
 * so what they check must outlive that activity instance.
 */
package com.garveto.hdbaiting.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.commom.Screens;
import com.garveto.hdbaiting.ui.my.Account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The search screen shows the hot words, finds books by title, author and reader, refuses an
 * empty keyword and keeps what was searched for the next visit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SearchV2ActivityTest {

    /**
     * JUnit applies this rule around every test method, so its setup and teardown bracket each
     * search below.
     */
    @Rule
    public final Account a = Account.signedOut();

    /** The search screen as the main screen's search button opens it. */
    private ActivityController<SearchV2Activity> open() {
        // setup() takes the main activity through create, start, resume and visible, so its views
        // exist and the search button can be clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_img_search).performClick();
        // The intent comes from the main activity's shadow, so the search screen is built with
        // whatever the button put on it. The controller is returned so callers can later pause,
        // stop and destroy the screen or recreate it.
        return Robolectric.buildActivity(SearchV2Activity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /**
     * Looks only at the activity's top-level fragments and returns the first
     * SearchContentFragment. Throwing an AssertionError rather than returning null makes a missing
     * page fail right here, instead of later as a NullPointerException.
     */
    private static SearchContentFragment content(SearchV2Activity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchContentFragment) {
                return (SearchContentFragment) f;
            }
        }
        throw new AssertionError("no search page");
    }

    /** Searches as the user does and waits until the results show the expected title. */
    private static String search(SearchContentFragment page, String keyword, String expected) {
        // The field's text is set directly rather than typed, and then the page's own search
        // button is clicked.
        page.getView().<EditText>findViewById(R.id.atv_search).setText(keyword);
        page.tvSearch.performClick();
        // Polls until the pager shows the expected title, so results that arrive after the click
        // are still seen. The text is returned after the wait, so callers can check what else is,
        // or is not, still shown.
        Screens.until(() -> Screens.texts(page.mViewPager).contains(expected));
        return Screens.texts(page.mViewPager);
    }

    @Test
    public void findsBooksByTitleAuthorAndReader() {
        SearchContentFragment page = content(open().get());
        // Waits for a reader's name in the hot-word list before any search, so the screen has
        // finished its first load.
        Screens.until(() -> Screens.texts(page.hot_search).contains("Owen Reed"));

        // Three searches run in turn on the same page: by title, by author name and by reader
        // name. Each one waits for its own expected title.
        search(page, "Foxes", "Foxes of Red Hill");
        search(page, "Tobias Vane", "Midnight at Willow Lane");
        // The reader search must also have replaced the earlier results, so the first search's
        // title may no longer appear in the pager.
        assertFalse(search(page, "Owen Reed", "The Quiet Archive").contains("Foxes of Red Hill"));
    }

    @Test
    public void anEmptyKeywordIsRefusedAndASearchIsKeptInTheHistory() {
        ActivityController<SearchV2Activity> first = open();
        SearchContentFragment page = content(first.get());
        // A keyword made only of spaces counts as empty. The page shows the please_input_keys
        // toast and keeps the results wrapper GONE.
        page.getView().<EditText>findViewById(R.id.atv_search).setText("   ");
        page.tvSearch.performClick();
        assertEquals(page.getString(R.string.please_input_keys), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.ll_wrap_viewPager.getVisibility());

        search(page, "Lantern", "The Salt Lantern");
        // The first screen is taken to its lifecycle end before a second one opens. The keyword
        // shown next must therefore have been kept beyond that activity.
        first.pause().stop().destroy();

        SearchContentFragment again = content(open().get());
        assertEquals(View.VISIBLE, again.rl_search_history.getVisibility());
        assertTrue(Screens.texts(again.search_history).contains("Lantern"));
    }

    @Test
    public void aClearedHistoryStaysClearedAfterLeaving() {
        ActivityController<SearchV2Activity> first = open();
        SearchContentFragment page = content(first.get());
        search(page, "Lantern", "The Salt Lantern");
        // The history is cleared right after a search. The next screen must not bring the cleared
        // keyword back.
        page.tv_clear_history.performClick();
        first.pause().stop().destroy();

        SearchContentFragment again = content(open().get());
        assertFalse(Screens.texts(again.search_history).contains("Lantern"));
    }

    @Test
    public void aRecreatedSearchScreenHoldsOneSearchPage() {
        // recreate() destroys the activity and builds a new one from its saved state, and the
        // fragment manager restores fragments. Counting exactly one page catches a restored page
        // and a newly added one both being present.
        SearchV2Activity activity = open().recreate().get();
        int pages = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchContentFragment) {
                pages++;
            }
        }
        assertEquals(1, pages);
    }

    /**
     * The method's qualifiers replace the class's with a wide landscape screen. In that layout,
     * after rb_5 is clicked, the search field and button are found in MainActivity's own view
     * tree.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void onATabletAFoundBookOpensBesideTheMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_5).performClick();
        main.<EditText>findViewById(R.id.atv_search).setText("Clockwork");
        main.findViewById(R.id.tv_search).performClick();
        // findViewById returns null until a result row exists, so this waits for the row itself to
        // be laid out.
        Screens.until(() -> main.findViewById(R.id.rl_search) != null);

        main.findViewById(R.id.rl_search).performClick();
        // The book opens inside the same main activity under book_hd, so the check reads that view
        // rather than following a newly started activity.
        Screens.until(() -> main.findViewById(R.id.book_hd) != null
                && Screens.texts(main.findViewById(R.id.book_hd)).contains("Clockwork Harbor"));
    }
}
