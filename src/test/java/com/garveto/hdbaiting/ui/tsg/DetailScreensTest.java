/*
 * Opens each library detail screen on a phone-sized configuration by calling an ActivityRequest
 * method on a host activity and then building the activity that call started. It then waits until
 * the screen shows a name the server returns for the given id. The local shows helper adapts an
 * activity to LibraryTestSupport.shows by passing its window's decor view, so text anywhere in
 * that window counts.
 */
package com.garveto.hdbaiting.ui.tsg;

import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.follow;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.Accounts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The detail screens the library opens on a phone, each reached through ActivityRequest, show the
 * stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class DetailScreensTest {

    @Rule
    public final Account a = Account.signedOut();
    /**
     * The activity that each ActivityRequest call starts its screen from.
     */
    private final Activity host = Accounts.host();

    private static void shows(Activity screen, String text) throws Exception {
        LibraryTestSupport.shows(screen.getWindow().getDecorView(), text);
    }

    @Test
    public void authorDetailsShowAuthorAndWorks() throws Exception {
        // The id passed to the request decides which author's data the screen loads, and the wait
        // is for that author's name.
        ActivityRequest.goAuthorDetailActivity(host, "201", ActivityRequest.TSG);
        AuthorDetailsActivity screen = follow(host, AuthorDetailsActivity.class);
        shows(screen, "Mara Quill");
    }

    @Test
    public void recorderDetailsShowTheReader() throws Exception {
        ActivityRequest.goRecorderDetailActivity(host, "301", ActivityRequest.TSG);
        shows(follow(host, RecorderDetailsActivity.class), "Owen Reed");
    }

    @Test
    public void topicShowsItsBooks() throws Exception {
        ActivityRequest.goTopicListDetailActivity(host, "3101");
        shows(follow(host, TopicListDetailActivity.class), "Clockwork Harbor");
    }

    @Test
    public void booklistShowsItsBooks() throws Exception {
        ActivityRequest.goBookListDetailActivity(host, "3001", ActivityRequest.TSG);
        BooklistDetailV2Activity screen = follow(host, BooklistDetailV2Activity.class);
        // Both the booklist's own title and one of its books must show.
        shows(screen, "Stories for the Sea");
        shows(screen, "Whale Song Atlas");
        // nothing stays in front of the list once it is loaded
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bundleShowsItsBooks() throws Exception {
        // Both the id and the title are passed in; the check waits for one of the bundle's books
        // rather than its title.
        ActivityRequest.goEditorPicksListDetailActivity(host, "1012", "Harbor Tales Collection", ActivityRequest.TSG);
        shows(follow(host, BookBundleActivity.class), "The Salt Lantern");
    }

    @Test
    public void bestAuthorsListShowsAuthors() throws Exception {
        ActivityRequest.goBestAuthorsListActivity(host, "best_authors");
        shows(follow(host, BestAuthorListActivity.class), "Mara Quill");
    }
}
