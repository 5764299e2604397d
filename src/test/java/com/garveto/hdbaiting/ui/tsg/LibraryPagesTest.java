/*
 * Builds a fresh MainActivity before each test and drives its library and category pages on a
 * phone-sized screen. The category page is reached through bottom_rb_2, and its labels are clicked
 * by their text. A clicked label must open CategotyDetailActivity, be the only label marked as
 * chosen, and survive a pull-to-refresh without its labels showing twice. The library page's ranks
 * tab is reached through LibraryTestSupport.ranks, and its first row must open the sales ranking.
 */
package com.garveto.hdbaiting.ui.tsg;

import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.click;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.find;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.follow;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.page;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.ranks;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.shows;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.waitFor;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.commom.Screens;
import com.garveto.hdbaiting.ui.my.Account;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The main screen's library and category pages on a phone, and the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class LibraryPagesTest {

    @Rule
    public final Account a = Account.signedOut();
    /**
     * Set anew by setUp before every test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void aCategoryLabelOpensItsBooks() throws Exception {
        // bottom_rb_2 switches the bottom bar to the category page; page then finds that page's
        // fragment among the activity's fragments.
        main.findViewById(R.id.bottom_rb_2).performClick();
        CategotyFragment categories = page(main.getSupportFragmentManager(), CategotyFragment.class);
        shows(categories.getView(), "Detective");
        click(categories.getView(), "Detective");

        CategotyDetailActivity detail = follow(main, CategotyDetailActivity.class);
        shows(detail.getWindow().getDecorView(), "Clockwork Harbor");
        shows(detail.getWindow().getDecorView(), "Midnight at Willow Lane");
    }

    @Test
    public void aChosenLabelLooksChosen() throws Exception {
        main.findViewById(R.id.bottom_rb_2).performClick();
        CategotyFragment categories = page(main.getSupportFragmentManager(), CategotyFragment.class);
        shows(categories.getView(), "Detective");
        // The colour of a different label, read before any click, serves as the unchosen colour
        // for the comparison.
        int unchosen = find(categories.getView(), "Sea").getCurrentTextColor();
        click(categories.getView(), "Detective");
        // Detective's colour must change, while Sea's must still equal the saved colour, so only
        // the clicked label looks chosen.
        waitFor(() -> find(categories.getView(), "Detective").getCurrentTextColor() != unchosen);
        assertEquals(unchosen, find(categories.getView(), "Sea").getCurrentTextColor());
    }

    @Test
    public void aPullWhileTheLabelsLoadShowsThemOnceAndEnds() throws Exception {
        main.findViewById(R.id.bottom_rb_2).performClick();
        CategotyFragment categories = page(main.getSupportFragmentManager(), CategotyFragment.class);
        PullToRefreshScrollView pull = categories.getView().findViewById(R.id.scv_pull);
        // The refresh starts right after the page opens, before its labels have been waited for.
        pull.setRefreshing();
        waitFor(() -> !pull.isRefreshing() && Screens.texts(categories.getView()).contains("Detective"));
        // Lets a second answer come in, if one was asked for.
        for (int i = 0; i < 20; i++) {
            // Sleeps 50 ms twenty times, about a second in all, and runs the looper after each
            // sleep through a wait whose condition already holds. Answers that land in that time
            // are therefore shown before the count is taken.
            Thread.sleep(50);
            waitFor(() -> true);
        }
        // "Detective" shows twice: in the first card, which holds every label, and under "Theme".
        assertEquals(2, Arrays.stream(Screens.texts(categories.getView()).split("\n")).filter("Detective"::equals).count());
    }

    @Test
    public void theRanksChannelOpensTheSalesRanking() throws Exception {
        TsgFragment library = page(main.getSupportFragmentManager(), TsgFragment.class);
        // Four tabs mean the channel answer has arrived. Asking for the ranks page before that
        // would find no page.
        waitFor(() -> library.tab_findFragment_title.getTabCount() == 4);
        // With 0 rows, ranks waits for at least one row past the headers.
        ListView list = ranks(library, 0);
        int first = list.getHeaderViewsCount();
        // ListView positions count header views, so the first data row sits at
        // getHeaderViewsCount(); with one header, for example, that is position 1. The view is
        // made from the adapter because performItemClick passes a view to the listener.
        list.performItemClick(list.getAdapter().getView(first, null, list), first, 0);
        RankSalesActivity sales = follow(main, RankSalesActivity.class);
        shows(sales.getWindow().getDecorView(), "Whale Song Atlas");
    }
}
