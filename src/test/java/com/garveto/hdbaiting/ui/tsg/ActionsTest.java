package com.garveto.hdbaiting.ui.tsg;

import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.follow;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.shown;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.shows;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.commom.Screens;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.Accounts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What the library's controls do: a booklist's favourite is kept by the server, a list pages and
 * refreshes, a serializing book plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ActionsTest {

    @Rule
    public final Account a = Account.signedOut();
    private final Activity host = Accounts.host();

    @Test
    public void aBooklistFavouriteIsKeptAndTakenBack() throws Exception {
        a.signIn("reader");
        String favourites = "api/v2/account/booklist/favorite";
        ActivityRequest.goBookListDetailActivity(host, "3001", ActivityRequest.TSG);
        View screen = follow(host, BooklistDetailV2Activity.class).getWindow().getDecorView();
        shows(screen, "Stories for the Sea");

        shown(screen, R.id.book_list_like).performClick();
        waitFor(() -> a.call("GET", favourites, null).contains("Stories for the Sea"));
        waitFor(() -> shown(screen, R.id.book_list_iv_like).isSelected());

        shown(screen, R.id.book_list_like).performClick();
        waitFor(() -> !a.call("GET", favourites, null).contains("Stories for the Sea"));
    }

    @Test
    public void aChannelTakenOutOfMyChannelsIsKept() throws Exception {
        a.signIn("listener");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shows(main.findViewById(R.id.vp_findFragment_pager), "New arrivals");
        main.findViewById(R.id.icon_category).performClick();
        waitFor(() -> shadowOf(main.getApplication()).getLatestPopupWindow() != null);
        View chooser = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        shows(chooser, "Children");

        LibraryTestSupport.click(chooser, "Edit");
        View children = (View) LibraryTestSupport.find(chooser, "Children").getParent();
        children.findViewById(R.id.ivDelete).performClick();
        chooser.findViewById(R.id.icon_collapse).performClick();
        waitFor(() -> a.call("GET", "api/v2/channels", null).replaceAll("\"available_channels\".*", "").indexOf("Children") < 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp")
    public void allBooksPageOnScrollAndRefreshToTheFirstPage() throws Exception {
        ActivityRequest.goCategotyDetailForReferalActivity(host, 1, "-1", null, "-1");
        CategotyDetailActivity screen = follow(host, CategotyDetailActivity.class);
        CategotyDetailFragment books = (CategotyDetailFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        waitFor(() -> books.adapter.getItemCount() == 10);

        books.mListview.scrollToPosition(books.mListview.getAdapter().getItemCount() - 1);
        waitFor(() -> true);
        books.mListview.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> books.adapter.getItemCount() == 12);

        books.mListview.refresh();
        waitFor(() -> books.adapter.getItemCount() == 10);
    }

    @Test
    public void theSerializingBookOfTheLibraryPlays() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View library = main.findViewById(R.id.vp_findFragment_pager);
        shows(library, "New arrivals");
        RecyclerView channel = (RecyclerView) shown(library, R.id.xRecyclerview);
        waitFor(() -> {
            channel.scrollToPosition(channel.getAdapter().getItemCount() - 1);
            return Screens.texts(channel).contains("Play");
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        LibraryTestSupport.click(channel, "Play");
        assertEquals("1004", PlayManager.getInstance().getBookId());
        assertTrue(PlayManager.getInstance().getSectionId().startsWith("1004"));
        waitFor(() -> PlayManager.getInstance().isPlaying());
    }
}
