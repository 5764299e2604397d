/*
 * Checks how the library pages behave when requests fail and which ranking screen a rank row
 * opens. Failure is produced by setting the Api.BASE_URL_PROPERTY system property to a path the
 * Account rule's local server does not serve, or to a port with nothing listening, and it is
 * undone by pointing the property back at the server's root. Each test sets the property just
 * before the step whose requests should fail.
 */
package com.garveto.hdbaiting.ui.tsg;

import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.follow;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.library;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.ranks;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.shows;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.garveto.baitingsdk.model.Api;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.Accounts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The rules the library's pages rest on: what it shows when the server can't be reached, and
 * which ranking screen a rank row opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class LibraryRulesTest {

    /**
     * a.server gives the port of the local server that the URLs below point at.
     */
    @Rule
    public final Account a = Account.signedOut();

    /** Every request now answers 404, as a server that has lost the app's paths. */
    private void serverFails() {
        // Same host and port with an extra /gone/ segment, so the server is still reached but none
        // of its paths match.
        System.setProperty(Api.BASE_URL_PROPERTY, "http://127.0.0.1:" + a.server.port() + "/gone/");
    }

    private void serverBack() {
        // Restores the plain root, so the app's paths resolve again.
        System.setProperty(Api.BASE_URL_PROPERTY, "http://127.0.0.1:" + a.server.port() + "/");
    }

    @Test
    public void withNothingSeenYetAFailureOffersARetryThatLoads() throws Exception {
        // Requests fail before MainActivity is built, so the library's first load fails with
        // nothing shown before it.
        serverFails();
        TsgFragment library = library(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> library.not_data.getVisibility() == View.VISIBLE);
        // With the load failed, not_data is visible and no tab was made.
        assertEquals(0, library.tab_findFragment_title.getTabCount());

        serverBack();
        // With the server back, clicking not_data retries: four tabs load and the placeholder goes
        // back to GONE.
        library.not_data.performClick();
        waitFor(() -> library.tab_findFragment_title.getTabCount() == 4);
        assertEquals(View.GONE, library.not_data.getVisibility());
    }

    @Test
    public void whenTheServerFailsTheChannelsSeenLastAreShown() throws Exception {
        // A first activity loads the four channels while the server works and is then destroyed,
        // so whatever it kept must outlive it.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> library(first.get()).tab_findFragment_title.getTabCount() == 4);
        first.pause().stop().destroy();

        serverFails();
        TsgFragment library = library(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> library.tab_findFragment_title.getTabCount() == 4);
        // The tabs come back even though the server now fails, and the first one reads Featured.
        assertEquals("Featured", library.tab_findFragment_title.getTabAt(0).getText().toString());
    }

    @Test
    public void aFailedRefreshOfTheEditorsPicksEnds() throws Exception {
        Activity host = Accounts.host();
        ActivityRequest.goEditorsPicksListActivity(host);
        EditorsPicksListActivity picks = follow(host, EditorsPicksListActivity.class);
        shows(picks.getWindow().getDecorView(), "Whale Song Atlas");

        serverFails();
        // A refresh that gets a 404 must still end, and waiting for isRefreshing to turn false
        // catches a spinner left running.
        picks.listView.setRefreshing();
        waitFor(() -> !picks.listView.isRefreshing());

        // A server that can't be reached at all.
        System.setProperty(Api.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        // Port 1 on the local host normally has no listener, so the connection itself fails
        // instead of returning an HTTP error; the refresh must end in this case too.
        picks.listView.setRefreshing();
        waitFor(() -> !picks.listView.isRefreshing());
    }

    @Test
    public void aRankOfReadersOpensTheReadersRanking() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TsgFragment library = library(main);
        waitFor(() -> library.tab_findFragment_title.getTabCount() == 4);
        // With 2 rows, ranks waits for at least three data rows. The readers row is the third one,
        // at headers + 2, which is position 3 with one header.
        ListView list = ranks(library, 2);
        int readers = list.getHeaderViewsCount() + 2;
        list.performItemClick(list.getAdapter().getView(readers, null, list), readers, 0);
        RankAuthorsActivity ranking = follow(main, RankAuthorsActivity.class);
        // The readers' ranking opens as RankAuthorsActivity and must list the reader's name.
        shows(ranking.getWindow().getDecorView(), "Owen Reed");
    }
}
