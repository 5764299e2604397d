/*
 * Builds a fresh MainActivity in a landscape tablet configuration before each test, calls
 * ActivityRequest routes on it, and reads the resulting pages inside the sl_menu_layout of the
 * library or category page. Its mFrameLayouts list is read as the stack of opened detail pages. In
 * the first test, four routes leave four entries, and the back button on the top one is awaited
 * until three remain. The other tests check that a failed reader refresh finishes, and that a
 * label route shows its books in the categories page.
 */
package com.garveto.hdbaiting.ui.tsg;

import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.library;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.page;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.shows;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.garveto.baitingsdk.model.Api;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.my.Account;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * On a tablet the routes post events instead of starting screens, and the library and category
 * pages stack the detail pages beside the menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class TabletPagesTest {

    @Rule
    public final Account a = Account.signedOut();
    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void libraryDetailsStackAndCloseBesideTheMenu() throws Exception {
        TsgFragment library = library(main);
        // Each route is checked with shows before the next is taken, so every page has its text on
        // screen before another is stacked on it.
        ActivityRequest.goAuthorDetailActivity(main, "201", ActivityRequest.TSG);
        shows(library.sl_menu_layout, "Mara Quill");
        ActivityRequest.goRecorderDetailActivity(main, "301", ActivityRequest.TSG);
        shows(library.sl_menu_layout, "Owen Reed");
        ActivityRequest.goBookListDetailActivity(main, "3001", ActivityRequest.TSG);
        shows(library.sl_menu_layout, "Whale Song Atlas");
        ActivityRequest.goTopicListDetailActivity(main, "3101");
        shows(library.sl_menu_layout, "Clockwork Harbor");
        // Author, reader, booklist and topic routes give one stacked page each, four in all.
        assertEquals(4, library.sl_menu_layout.mFrameLayouts.size());

        // Index 3 is the last of the four, the page the topic route added.
        library.sl_menu_layout.mFrameLayouts.get(3).findViewById(R.id.nav_tv_back).performClick();
        // Closing is polled rather than checked at once, since the list may shrink only after
        // later work on the main thread.
        waitFor(() -> library.sl_menu_layout.mFrameLayouts.size() == 3);
    }

    @Test
    public void aFailedRefreshOfAReaderEnds() throws Exception {
        TsgFragment library = library(main);
        ActivityRequest.goRecorderDetailActivity(main, "301", ActivityRequest.TSG);
        shows(library.sl_menu_layout, "Owen Reed");
        RecorderFragmentHD reader = page(main.getSupportFragmentManager(), RecorderFragmentHD.class);

        // Every request now answers 404.
        System.setProperty(Api.BASE_URL_PROPERTY, "http://127.0.0.1:" + a.server.port() + "/gone/");
        // After the base URL change the refresh fails, yet it must still end; isRefreshing is read
        // by reflection and polled until false.
        reader.recorder_xrecycler.refresh();
        waitFor(() -> !(Boolean) ReflectionHelpers.getField(reader.recorder_xrecycler, "isRefreshing"));
    }

    @Test
    public void aLabelOpensItsBooksBesideTheCategories() throws Exception {
        // Tapping rb_2 is what puts the CategotyFragment into the support fragment manager for the
        // next line to find.
        main.findViewById(R.id.rb_2).performClick();
        CategotyFragment categories = page(main.getSupportFragmentManager(), CategotyFragment.class);
        // The label's books must appear inside the categories page's menu layout, with no new
        // activity started.
        ActivityRequest.goCategotyDetailForReferalActivity2(main, "462", "Detective", "");
        shows(categories.sl_menu_layout, "Midnight at Willow Lane");
    }
}
