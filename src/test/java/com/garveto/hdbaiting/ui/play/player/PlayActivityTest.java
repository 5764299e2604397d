/*
 * Opens PlayActivity the way the app does: ActivityRequest.goPlayActivity builds the intent from a
 * plain activity, and PlayRig starts the screen from it. Each test drives one part of the screen
 * against the local server and PlayManager's shared instance. These parts are the controls and
 * notification, like and share with the server stopped, a paid section that is offered and
 * refused, and the lyrics page for a free and a paid section. The remaining tests cover the
 * controls' size and the timer ticks, and the images page fed by a sticky EventBus post. The offer
 * helper picks the buy dialog out of every dialog shown.
 */
package com.garveto.hdbaiting.ui.play.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.download.DownLoadManager;
import com.garveto.hdbaiting.eventBus.ViewPagerRefreshEvent;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.play.PlayRig;
import com.garveto.hdbaiting.ui.play.StopPlayAlarmDialog;
import com.garveto.hdbaiting.utils.FileUtil;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The player screen, opened as ActivityRequest opens it, plays a book's section from the backend
 * stand-in; its controls pause, go on, seek, change the speed and move between sections; a paid
 * section that the account hasn't bought is offered for sale and not played; its lyrics page shows
 * a section's free text downloaded from the stand-in and offers a paid text instead of showing it;
 * its images page shows the images of the book that the player posted before the page opened.
 * A person can reach the controls: laid out, each shows with a size, and the sleep timer ticks only
 * the row chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    @Rule
    public final PlayRig rig = new PlayRig();

    /**
     * Every screen opened through this helper starts its section at offset 0.
     */
    private PlayActivity open(String bookId, String sectionId) {
        Activity from = PlayRig.open(Activity.class, null);
        ActivityRequest.goPlayActivity(from, bookId, sectionId, 0);
        Intent intent = shadowOf(from).getNextStartedActivity();
        PlayRig.inFront(from, PlayActivity.class);
        return PlayRig.open(PlayActivity.class, intent);
    }

    @Test
    public void playsASectionAndItsControlsWork() {
        PlayActivity play = open("1001", "100101");
        PlayManager manager = PlayManager.getInstance();
        PlayRig.await(manager::isPlaying);
        assertTrue(manager.isPlaying());
        assertEquals("100101", manager.getSectionId());
        assertEquals("The Salt Lantern", ((TextView) play.findViewById(R.id.play_tv_book_name)).getText().toString());
        // The player's notification, made by the app's agent (its texts come from the media
        // session, which Robolectric leaves without metadata).
        Notification shown = shadowOf((NotificationManager) play.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("baiting_channel_id", shown.getChannelId());

        // ff_quick_play toggles: the first tap pauses and the second resumes, and the state is
        // checked after each.
        play.findViewById(R.id.ff_quick_play).performClick();
        assertFalse(manager.isPlaying());
        play.findViewById(R.id.ff_quick_play).performClick();
        assertTrue(manager.isPlaying());
        // ff_next_5s moves 5000 ms ahead; the seek is asynchronous, so the test waits for it and
        // then allows 500 ms either way for playback moving on.
        play.findViewById(R.id.ff_next_5s).performClick();
        PlayRig.await(() -> manager.getSeekPosition() >= 5_000);
        assertEquals(5_000, manager.getSeekPosition(), 500);
        // One tap on play_speed must leave the speed at 1.25, compared within 0.001 because the
        // speed is a float.
        play.findViewById(R.id.play_speed).performClick();
        assertEquals(1.25f, manager.getSpeed(), 0.001);

        // Next and previous change both the section id and PlayManager's position index: 100102 at
        // index 1, then back to 100101 at index 0.
        play.findViewById(R.id.ff_quick_next).performClick();
        PlayRig.await(() -> "100102".equals(manager.getSectionId()) && manager.isPlaying());
        assertEquals(1, manager.getPosition());
        play.findViewById(R.id.ff_quick_previous).performClick();
        PlayRig.await(() -> "100101".equals(manager.getSectionId()) && manager.isPlaying());
        assertEquals(0, manager.getPosition());
    }

    @Test
    public void likeAndShareWhenTheBookDetailsFailToLoadDoNotCrash() {
        PlayRig.signUp(rig.server.port(), RuntimeEnvironment.getApplication());
        // The book's details can't be fetched: the backend is unreachable.
        rig.server.stop();
        // The static account field is cleared, as in the tablet test, so no account left from
        // another test reaches this screen.
        PlayActivity.account = null;
        PlayActivity play = open("1001", "100101");

        // Both taps run with the book's details never loaded, and the screen must still be open
        // afterwards.
        play.findViewById(R.id.play_add_like).performClick();
        play.findViewById(R.id.play_iv_share).performClick();
        assertFalse(play.isFinishing());
    }

    @Test
    public void aPaidSectionNotBoughtIsOfferedAndNotPlayed() {
        LoginTo user = PlayRig.signUp(rig.server.port(), RuntimeEnvironment.getApplication());
        open("1002", "100202");
        // The player can show more than one dialog, so offer() searches every shown dialog rather
        // than taking the latest one.
        PlayRig.await(() -> offer() != null);
        Dialog offer = offer();
        assertTrue(((TextView) offer.findViewById(R.id.tv_tips)).getText().toString().contains("3.0"));

        // OK tries to buy with the new account's balance; after the refusal toast, playback stays
        // off and the purchase list read back from the server stays free of 100202.
        offer.findViewById(R.id.tv_ok).performClick();
        PlayRig.await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(PlayManager.getInstance().isPlaying());
        assertFalse(PlayRig.call("http://127.0.0.1:" + rig.server.port() + "/api/v2/account/book/purchase?num=1", null, user.token)
                .toString().contains("100202"));
    }

    @Test
    public void theLyricsPageShowsAFreeTextAndOffersAPaidOneUnbought() {
        Application app = RuntimeEnvironment.getApplication();
        PlayRig.signUp(rig.server.port(), app);
        MainActivity.downLoadManager = new DownLoadManager(app);
        MainActivity.downLoadManager.startAndBindService();
        PlayActivity play = open("1001", "100101");
        // The pages, the lyrics page among them, come with the book's details.
        PlayRig.await(() -> play.<TextView>findViewById(R.id.lv_lrc) != null);
        TextView lines = play.findViewById(R.id.lv_lrc);
        PlayRig.await(() -> lines.getText().length() > 0);
        // The three lyric lines each end with a newline, including the last.
        assertEquals("The lantern slipped its rope at dawn.\nMara ran down the wet steps after it.\nIt drifted out past the last buoy.\n",
                lines.getText().toString());

        // The next section, 100102, has paid lyrics: moving to it must show the lrc_buy panel and
        // hide the scrollView that holds text.
        play.findViewById(R.id.ff_quick_next).performClick();
        PlayRig.await(() -> play.findViewById(R.id.lrc_buy).isShown());
        assertFalse(play.findViewById(R.id.scrollView).isShown());
        // Buy, then the confirm dialog's OK; with 0 coins against a price of 2, the toast refuses
        // and the buy panel stays.
        play.findViewById(R.id.lrc_tv_buy_book).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        PlayRig.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Your balance (0 coins) does not cover the price (2 coins)", ShadowToast.getTextOfLatestToast());
        assertTrue(play.findViewById(R.id.lrc_buy).isShown());
        // After the refused purchase, no lyrics file named by the section id may exist on the
        // device.
        assertFalse(FileUtil.fileExists(app, "100102"));
    }

    @Test
    public void itsControlsShowWithASizeAndTheTimerTicksOnlyTheChosenRow() {
        PlayActivity play = open("1001", "100101");
        PlayRig.await(PlayManager.getInstance()::isPlaying);
        // Runs pending main-thread work so that layout is done before the controls' sizes are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.ff_quick_play, R.id.ff_quick_previous, R.id.ff_quick_next, R.id.play_time,
                R.id.play_add_mark, R.id.play_list, R.id.play_ll_back}) {
            View control = play.findViewById(id);
            // The control's resource entry name is the failure message, so a failing check names
            // the control; each control must be shown with nonzero width and height.
            assertTrue(play.getResources().getResourceEntryName(id), control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        }

        play.findViewById(R.id.play_time).performClick();
        Dialog timer = ShadowDialog.getLatestDialog();
        assertTrue(timer instanceof StopPlayAlarmDialog);
        // Row five is chosen and the timer is reopened, so the new dialog must show the stored
        // choice.
        timer.findViewById(R.id.rl_play_item5).performClick();
        play.findViewById(R.id.play_time).performClick();
        timer = ShadowDialog.getLatestDialog();
        // Lets the reopened dialog lay out before its row height and ticks are read.
        shadowOf(Looper.getMainLooper()).idle();
        View row = timer.findViewById(R.id.rl_play_item5);
        assertTrue(row.isShown() && row.getHeight() > 0);
        int[] ticks = {R.id.iv_dialog_paly_item2, R.id.iv_dialog_paly_item3, R.id.iv_dialog_paly_item4, R.id.iv_dialog_paly_item5,
                R.id.iv_dialog_paly_item6, R.id.iv_dialog_paly_item7, R.id.iv_dialog_paly_item8, R.id.iv_dialog_paly_item9};
        for (int tick : ticks) {
            // Exactly one tick may show: across iv_dialog_paly_item2 to item9, only item5 is
            // expected to be shown.
            assertEquals(play.getResources().getResourceEntryName(tick), tick == R.id.iv_dialog_paly_item5, timer.findViewById(tick).isShown());
        }
    }

    @Test
    public void theImagesPageShowsTheImagesOfABookPostedBeforeItOpens() {
        // Two images, both for section 100101, at positions 0 and 30, so the page's adapter should
        // count 2.
        BookDetailTo book = new Gson().fromJson("{\"images\":[{\"section\":{\"id\":\"100101\"},\"position\":0,\"url\":\"a.png\"},"
                + "{\"section\":{\"id\":\"100101\"},\"position\":30,\"url\":\"b.png\"}]}", BookDetailTo.class);
        ViewPagerRefreshEvent event = new ViewPagerRefreshEvent(book, "100101");
        // Posted as sticky before the fragment exists, the event stays in the bus's sticky store
        // for the fragment to pick up.
        EventBus.getDefault().postSticky(event);
        try {
            IvFragment images = (IvFragment) IvFragment.newInstance();
            PlayRig.open(FragmentActivity.class, null).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, images).commitNow();
            // banner_recycler_ver's first child is the RecyclerView whose adapter holds the book's
            // images.
            assertEquals(2, ((RecyclerView) images.banner_recycler_ver.getChildAt(0)).getAdapter().getItemCount());
        } finally {
            // The default bus outlives the test: later screens must not get this book.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * The offer to buy the section, among the dialogs shown (the player also asks for
     * notifications).
     */
    private static Dialog offer() {
        // Skips dialogs that are no longer showing; the first showing one whose tv_tips text
        // contains 3.0 is the offer.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView tips = d.isShowing() ? d.findViewById(R.id.tv_tips) : null;
            if (tips != null && tips.getText().toString().contains("3.0")) {
                return d;
            }
        }
        // Returning null lets the await in the paid-section test call this again until the offer
        // appears.
        return null;
    }
}
