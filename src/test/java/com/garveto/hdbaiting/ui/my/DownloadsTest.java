/*
 * Checks the two download stores the download screens read from. One is the SDK's download
 * manager, fed here by a real download task from the backend. The other is the app's own store,
 * which keep and DownloadBiz fill directly. Screens open through their routes with Account.open,
 * or, for the download list fragment, inside a bare FragmentActivity. Three tests put a new
 * DownLoadManager into the static MainActivity.downLoadManager before the sections screen opens,
 * and completion broadcasts drive that screen's updates.
 */
package com.garveto.hdbaiting.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garveto.baitingsdk.download.BookSectionTabEntity;
import com.garveto.baitingsdk.download.DownloadManagerTest;
import com.garveto.baitingsdk.download.DownloadService;
import com.garveto.baitingsdk.download.GobaitingDownload;
import com.garveto.baitingsdk.download.db.DownloadDBManager;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.download.BookTabEntity;
import com.garveto.hdbaiting.download.DownLoadManager;
import com.garveto.hdbaiting.download.DownloadBiz;
import com.garveto.hdbaiting.download.SectionTabEntity;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A section downloaded through the SDK's download manager shows in the download list, which opens
 * the book's downloaded sections; deleting it there removes the download. A book kept by the app's
 * own download store opens, from the download list, the book's downloads (goDownloadDetail).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Signed in for each test; the first test asks the backend, as this account, where the section
     * is fetched from.
     */
    @Rule
    public final Account a = new Account("reader");

    @Test
    public void theDownloadedBookIsListedOpensItsSectionsAndIsDeleted() {
        // The reply's url is what the download task below fetches.
        String url = a.json("GET", "api/v2/download?type=section&id=100101", null).get("url").getAsString();
        BookSectionTabEntity e = new BookSectionTabEntity();
        e.setBookId("1001");
        e.setBookTitle("The Salt Lantern");
        e.setSectionId("100101");
        e.setSectionTitle("Part 1");
        List<String> done = new ArrayList<>();
        DownloadService.getDownloadManager().addTask(url, e, GobaitingDownload.get(url), DownloadManagerTest.recording(done));
        // Runs the main looper until the listener has recorded anything, then expects that to be
        // exactly one finish.
        Account.until(() -> !done.isEmpty());
        assertEquals("[finish]", done.toString());

        // The list reads the SDK's store, where the finished task kept the book under id 1001.
        DownloadCatalogyActivity list = Account.open(ActivityRequest::goDownloadCatalogy);
        assertTrue(Account.shows(list, "The Salt Lantern").contains("The Salt Lantern"));
        list.findViewById(R.id.ll_my_book).performClick();
        // getNextStartedActivity takes the intent off the queue, so the sections screen is started
        // again from a fresh host with the same intent.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(DownloadbookSectionDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra("ID"));
        DownloadbookSectionDetailActivity sections = Account.open(c -> c.startActivity(open));
        assertTrue(Account.shows(sections, "Part 1").contains("Part 1"));

        // A long click on the book row asks for deletion. After the confirm, the store no longer
        // has the book, while the row leaves the list only once the main looper has run.
        list.findViewById(R.id.ll_my_book).performLongClick();
        Account.confirm();
        assertNull(DownloadDBManager.INSTANCE.getBookTabEntity("1001"));
        Account.until(() -> !Account.shown(list).contains("The Salt Lantern"));
        assertTrue(!Account.shown(list).contains("The Salt Lantern"));
    }

    @Test
    public void aBookOfTheAppsDownloadListOpensItsDownloadedSections() {
        // A new manager on the test's application goes into MainActivity's static field before the
        // download screens open.
        MainActivity.downLoadManager = new DownLoadManager(RuntimeEnvironment.getApplication());
        BookTabEntity book = new BookTabEntity();
        book.setBookID(1001);
        book.setTitle("The Salt Lantern");
        // The book and its section go straight into the app's store, with no download, the same as
        // keep does.
        DownloadBiz.addBookTab(book, RuntimeEnvironment.getApplication());
        SectionTabEntity section = new SectionTabEntity();
        section.setSectionID(100101);
        section.setBookID(1001);
        section.setTitle("Part 1");
        DownloadBiz.addSection(section, RuntimeEnvironment.getApplication());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the fragment's creation before the next line, so the list can be waited
        // on at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DownloadCategoryFragment.newInstance()).commitNow();
        assertTrue(Account.shows(host, "The Salt Lantern").contains("The Salt Lantern"));
        ListView books = host.findViewById(R.id.lv_download_books_list);
        // Taps the first row, the only book kept; the sections screen is started with its id as an
        // int extra.
        books.performItemClick(books.getChildAt(0), 0, 0);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(DownloadManagerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1001, open.getIntExtra("ID", 0));

        DownloadManagerActivity sections = Account.open(c -> c.startActivity(open));
        assertTrue(Account.shows(sections, "Part 1").contains("Part 1"));
        // Only rows whose finish mark shows count, so this checks that the section is marked
        // downloaded, not merely listed.
        assertEquals("[Part 1]", downloaded(sections));
    }

    /** A book downloaded after the download list opened shows once the list is pulled to refresh. */
    @Test
    public void aBookDownloadedAfterTheListOpenedShowsOnRefresh() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DownloadCategoryFragment.newInstance()).commitNow();
        // The book is kept only after the fragment has loaded its list, so it can show only if the
        // refresh reads the store again.
        keep(1001, "The Salt Lantern", 100101, "Part 1");

        ((PullToRefreshScrollView) host.findViewById(R.id.pull_to_refresh)).setRefreshing();

        // The refresh's result lands on the main looper, which shows runs until the title appears.
        assertTrue(Account.shows(host, "The Salt Lantern").contains("The Salt Lantern"));
    }

    /** Deleting the last downloaded book shows that no books are left. */
    @Test
    public void deletingTheLastBookShowsThatNoneAreLeft() {
        // Kept before the fragment opens, so the single book is the first row once it loads.
        keep(1001, "The Salt Lantern", 100101, "Part 1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DownloadCategoryFragment.newInstance()).commitNow();
        ListView books = host.findViewById(R.id.lv_download_books_list);

        // Calls the list's long-click listener directly with the first row, as a long press would;
        // the delete dialog it opens is then confirmed.
        books.getOnItemLongClickListener().onItemLongClick(books, books.getChildAt(0), 0, 0);
        Account.confirm();

        // With no book left, the empty text shows in place of the list.
        assertTrue(host.findViewById(R.id.tv_no_books).isShown());
        assertTrue(!books.isShown());
    }

    /** Another book's download finishing leaves the downloaded marks of the book shown. */
    @Test
    public void anotherBooksFinishedDownloadLeavesTheBooksDownloadsShown() {
        MainActivity.downLoadManager = new DownLoadManager(RuntimeEnvironment.getApplication());
        keep(1001, "The Salt Lantern", 100101, "Part 1");
        // Two books are in the store, but the screen opens only book 1001's sections.
        keep(1002, "Clockwork Harbor", 100201, "Part 1");
        DownloadManagerActivity sections = Account.open(c -> ActivityRequest.goDownloadDetail(c, 1001, "books", null));
        // Waits for the first load, so the check after the broadcast compares against a list that
        // already showed Part 1.
        Account.until(() -> downloaded(sections).equals("[Part 1]"));

        // A completion broadcast for the other book, 1002, with its id as a long extra.
        sections.sendBroadcast(new Intent(DownLoadManager.BROADCASTRECEVIER_ACTON)
                .putExtra("flag", DownLoadManager.FLAG_COMPLETED).putExtra("bookId", 1002L));
        // Advances the main looper's clock by a second, so any reload the broadcast set off has
        // run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("[Part 1]", downloaded(sections));
    }

    /** A download that finishes after the screen was left and came back shows on it. */
    @Test
    public void aDownloadFinishedAfterTheScreenCameBackShows() {
        MainActivity.downLoadManager = new DownLoadManager(RuntimeEnvironment.getApplication());
        keep(1001, "The Salt Lantern", 100101, "Part 1");
        Activity from = Accounts.host();
        ActivityRequest.goDownloadDetail(from, 1001, "books", null);
        // Built with an ActivityController rather than Account.open, so the test can take the
        // screen through pause, stop, restart and resume.
        ActivityController<DownloadManagerActivity> screen = Robolectric.buildActivity(DownloadManagerActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        Account.until(() -> downloaded(screen.get()).equals("[Part 1]"));
        // Leaves the screen and brings it back before anything new is downloaded.
        screen.pause().stop().restart().resume();

        // A second section of the same book is kept while the screen is in front again, then
        // announced by a completion broadcast for book 1001.
        keep(1001, "The Salt Lantern", 100102, "Part 2");
        screen.get().sendBroadcast(new Intent(DownLoadManager.BROADCASTRECEVIER_ACTON)
                .putExtra("flag", DownLoadManager.FLAG_COMPLETED).putExtra("bookId", 1001L));
        Account.until(() -> downloaded(screen.get()).equals("[Part 1, Part 2]"));

        assertEquals("[Part 1, Part 2]", downloaded(screen.get()));
    }

    /** The titles of the rows that show a section as downloaded. */
    private static String downloaded(DownloadManagerActivity sections) {
        // The rows are the list inside the pull-to-refresh wrapper; only children that are laid
        // out are counted.
        ListView rows = ((PullToRefreshListView) sections.findViewById(R.id.list)).getRefreshableView();
        List<String> downloaded = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // A row without the finish mark, or with it hidden, is left out.
            if (row.findViewById(R.id.iv_finish) != null && row.findViewById(R.id.iv_finish).isShown()) {
                downloaded.add(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            }
        }
        // Titles in row order, as List.toString prints them, for example [Part 1, Part 2].
        return downloaded.toString();
    }

    /** Keeps a book with one downloaded section in the app's own download store. */
    private static void keep(int bookId, String title, int sectionId, String sectionTitle) {
        // Writes the book first, then its section, straight into the app's store; the last test
        // calls it twice for book 1001 to give it two sections.
        BookTabEntity book = new BookTabEntity();
        book.setBookID(bookId);
        book.setTitle(title);
        DownloadBiz.addBookTab(book, RuntimeEnvironment.getApplication());
        SectionTabEntity section = new SectionTabEntity();
        section.setSectionID(sectionId);
        section.setBookID(bookId);
        section.setTitle(sectionTitle);
        DownloadBiz.addSection(section, RuntimeEnvironment.getApplication());
    }
}
