package com.garveto.hdbaiting.ui.tsg;

import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.shows;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.MainActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On a tablet the routes post events instead of starting screens, and the library and category
 * pages stack the detail pages beside the menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class TabletPagesTest {

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = LibraryTestSupport.startServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void libraryDetailsStackAndCloseBesideTheMenu() throws Exception {
        TsgFragment library = page(TsgFragment.class);
        ActivityRequest.goAuthorDetailActivity(main, "201", ActivityRequest.TSG);
        shows(library.sl_menu_layout, "Mara Quill");
        ActivityRequest.goRecorderDetailActivity(main, "301", ActivityRequest.TSG);
        shows(library.sl_menu_layout, "Owen Reed");
        ActivityRequest.goBookListDetailActivity(main, "3001", ActivityRequest.TSG);
        shows(library.sl_menu_layout, "Whale Song Atlas");
        ActivityRequest.goTopicListDetailActivity(main, "3101");
        shows(library.sl_menu_layout, "Clockwork Harbor");
        assertEquals(4, library.sl_menu_layout.mFrameLayouts.size());

        library.sl_menu_layout.mFrameLayouts.get(3).findViewById(R.id.nav_tv_back).performClick();
        waitFor(() -> library.sl_menu_layout.mFrameLayouts.size() == 3);
    }

    @Test
    public void aLabelOpensItsBooksBesideTheCategories() throws Exception {
        main.findViewById(R.id.rb_2).performClick();
        CategotyFragment categories = page(CategotyFragment.class);
        ActivityRequest.goCategotyDetailForReferalActivity2(main, "462", "Detective", "");
        shows(categories.sl_menu_layout, "Midnight at Willow Lane");
    }
}
