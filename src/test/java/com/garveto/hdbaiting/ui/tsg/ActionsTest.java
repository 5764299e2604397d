/*
 * Exercises the library's interactive controls under Robolectric. Screens are either opened
 * through ActivityRequest from a host activity and then followed into the activity that call
 * started, or built directly as MainActivity. Results the server keeps are checked through the
 * Account rule's call method: the test waits until the server's reply does, or does not, contain a
 * name, so it passes only once the request has reached the server. Every wait goes through
 * LibraryTestSupport.waitFor, which runs the main looper until its condition holds or times out.
 * Views are found by id or by the text they show, never by index.
 */
package com.garveto.hdbaiting.ui.tsg;

import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.first;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.follow;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.shown;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.shows;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.book.BookDetailsActivity;
import com.garveto.hdbaiting.ui.commom.Screens;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.Accounts;
import com.garveto.hdbaiting.widget.ChoiceCard_Referals_D;
import com.garveto.hdbaiting.widget.ChoiceCard_ReferralsDiy_P;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What the library's controls do: a booklist's favourite is kept by the server, a list pages and
 * refreshes, a serializing book plays, a genre leaves the chosen ones, a book's row opens the book.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ActionsTest {

    @Rule
    public final Account a = Account.signedOut();
    /**
     * This is the activity from which ActivityRequest starts screens; follow then builds the
     * activity it asked for.
     */
    private final Activity host = Accounts.host();

    @Test
    public void aBooklistFavouriteIsKeptAndTakenBack() throws Exception {
        // Favourites belong to an account, so a user is signed in before the booklist opens.
        a.signIn("reader");
        String favourites = "api/v2/account/booklist/favorite";
        ActivityRequest.goBookListDetailActivity(host, "3001", ActivityRequest.TSG);
        View screen = follow(host, BooklistDetailV2Activity.class).getWindow().getDecorView();
        shows(screen, "Stories for the Sea");

        // The first click adds the favourite. The server's favourites list must come to hold the
        // booklist's title, and book_list_iv_like must become selected.
        shown(screen, R.id.book_list_like).performClick();
        waitFor(() -> a.call("GET", favourites, null).contains("Stories for the Sea"));
        waitFor(() -> shown(screen, R.id.book_list_iv_like).isSelected());

        // A second click on the same control takes the favourite back, so the title must leave the
        // server's list.
        shown(screen, R.id.book_list_like).performClick();
        waitFor(() -> !a.call("GET", favourites, null).contains("Stories for the Sea"));
    }

    @Test
    public void aChannelTakenOutOfMyChannelsIsKept() throws Exception {
        a.signIn("listener");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shows(main.findViewById(R.id.vp_findFragment_pager), "New arrivals");
        main.findViewById(R.id.icon_category).performClick();
        // The category icon opens a popup window, and the wait covers a popup created after the
        // click returns.
        waitFor(() -> shadowOf(main.getApplication()).getLatestPopupWindow() != null);
        View chooser = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        shows(chooser, "Children");

        // Edit mode gives each channel tile a delete icon. The tile is taken as the parent of the
        // text view that shows Children.
        LibraryTestSupport.click(chooser, "Edit");
        View children = (View) LibraryTestSupport.find(chooser, "Children").getParent();
        children.findViewById(R.id.ivDelete).performClick();
        // The chooser is collapsed before the server is checked.
        chooser.findViewById(R.id.icon_collapse).performClick();
        // replaceAll cuts from the available_channels key to the end of its line, so for a
        // one-line reply only the part before that key is searched. Children must no longer be in
        // that part.
        waitFor(() -> a.call("GET", "api/v2/channels", null).replaceAll("\"available_channels\".*", "").indexOf("Children") < 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp")
    public void allBooksPageOnScrollAndRefreshToTheFirstPage() throws Exception {
        ActivityRequest.goCategotyDetailForReferalActivity(host, 1, "-1", null, "-1");
        CategotyDetailActivity screen = follow(host, CategotyDetailActivity.class);
        CategotyDetailFragment books = (CategotyDetailFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        // The first page brings ten rows, and the next page brings the count to twelve.
        waitFor(() -> books.adapter.getItemCount() == 10);

        // Scrolled to the end and let go, the list asks for the next page; the scroll is made again
        // until the list has come to rest with its last row shown.
        waitFor(() -> {
            // Once twelve rows exist the lambda stops scrolling, so the wait ends on the second
            // page.
            if (books.adapter.getItemCount() == 12) {
                return true;
            }
            // Each round scrolls to the last row and reports the scroll state as IDLE by hand,
            // which acts as the user letting go at the end of the list.
            books.mListview.scrollToPosition(books.mListview.getAdapter().getItemCount() - 1);
            books.mListview.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            return false;
        });

        // refresh() must go back to the first page only: twelve rows drop back to ten rather than
        // staying at twelve or growing.
        books.mListview.refresh();
        waitFor(() -> books.adapter.getItemCount() == 10);
    }

    @Test
    public void theSerializingBookOfTheLibraryPlays() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View library = main.findViewById(R.id.vp_findFragment_pager);
        shows(library, "New arrivals");
        // The first shown xRecyclerview inside the library pager is the list of the channel
        // currently on screen.
        RecyclerView channel = (RecyclerView) shown(library, R.id.xRecyclerview);
        waitFor(() -> {
            // The scroll to the last item is repeated each round, because the list may still grow
            // while the Play row is being waited for.
            channel.scrollToPosition(channel.getAdapter().getItemCount() - 1);
            return Screens.texts(channel).contains("Play");
        });
        // Robolectric's MediaPlayer needs media info for every source it is given. This gives
        // every source a length of 60,000 ms and a preparation delay of 0 ms, so playback can
        // start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        LibraryTestSupport.click(channel, "Play");
        // The click must load book 1004 into the PlayManager singleton, with a section id that
        // begins with that book id.
        assertEquals("1004", PlayManager.getInstance().getBookId());
        assertTrue(PlayManager.getInstance().getSectionId().startsWith("1004"));
        waitFor(() -> PlayManager.getInstance().isPlaying());
    }

    @Test
    public void aGenreTakenOutOfTheChosenOnesJoinsTheOthers() throws Exception {
        ActivityRequest.goReferralsDiyActivity(host);
        View screen = follow(host, ReferalsDiyActivity.class).getWindow().getDecorView();
        // The first ChoiceCard_ReferralsDiy_P found is taken as the chosen genres and the first
        // ChoiceCard_Referals_D as the others.
        View chosen = first(screen, ChoiceCard_ReferralsDiy_P.class::isInstance);
        View others = first(screen, ChoiceCard_Referals_D.class::isInstance);
        shows(chosen, "Adventure");

        // Clicking a chosen genre moves it: it leaves the chosen card and then appears in the
        // other one.
        LibraryTestSupport.click(chosen, "Adventure");
        waitFor(() -> !Screens.texts(chosen).contains("Adventure"));
        shows(others, "Adventure");
    }

    @Test
    public void aSingleChosenGenreIsSaved() throws Exception {
        ActivityRequest.goReferralsDiyActivity(host);
        View screen = follow(host, ReferalsDiyActivity.class).getWindow().getDecorView();
        View chosen = first(screen, ChoiceCard_ReferralsDiy_P.class::isInstance);
        shows(chosen, "Children");
        // Adventure, Mystery and History are removed one after another. Each removal is waited
        // for, so the next click sees the updated card, and Children stays chosen.
        for (String genre : new String[] {"Adventure", "Mystery", "History"}) {
            LibraryTestSupport.click(chosen, genre);
            waitFor(() -> !Screens.texts(chosen).contains(genre));
        }

        // fl_right saves the choice.
        screen.findViewById(R.id.fl_right).performClick();
        waitFor(() -> {
            // As with the channels, the reply is cut at the unselected_genres key so only its
            // chosen part is searched. That part must hold Children and not Adventure.
            String kept = a.call("GET", "api/recommendations/genres", null).replaceAll("\"unselected_genres\".*", "");
            return kept.contains("Children") && !kept.contains("Adventure");
        });
    }

    @Test
    public void aBookOfABookListABundleOrACategoryOpensAtATapOnItsRow() throws Exception {
        // The same check runs on three screens, each with its own row and title ids. Every follow
        // builds the activity that the call just before it started.
        ActivityRequest.goBookListDetailActivity(host, "3001", ActivityRequest.TSG);
        opensAtATap(follow(host, BooklistDetailV2Activity.class), R.id.item_book, R.id.tv_name);

        ActivityRequest.goEditorPicksListDetailActivity(host, "1012", "Harbor Tales Collection", ActivityRequest.TSG);
        opensAtATap(follow(host, BookBundleActivity.class), R.id.item_books, R.id.tv_name);

        ActivityRequest.goCategotyDetailForReferalActivity(host, 1, "-1", null, "-1");
        opensAtATap(follow(host, CategotyDetailActivity.class), R.id.rl_search, R.id.tv_search_book_name);
    }

    /** Taps the first book row of the screen and expects the book it names to open. */
    private static void opensAtATap(Activity from, int row, int title) {
        View screen = from.getWindow().getDecorView();
        // Waits until the first shown row has a title view with non-empty text, so the name read
        // is the book that row was bound to.
        waitFor(() -> shown(screen, row) != null && shown(shown(screen, row), title) != null
                && ((TextView) shown(shown(screen, row), title)).length() > 0);
        View first = shown(screen, row);
        String name = ((TextView) shown(first, title)).getText().toString();
        // tap sends touch events at the row's centre, so it fails if the row has no size or
        // another view takes the touch there; performClick would not catch either case.
        LibraryTestSupport.tap(first);
        // The book screen started from the list screen must show the same name the row showed.
        shows(follow(from, BookDetailsActivity.class).getWindow().getDecorView(), name);
    }
}
