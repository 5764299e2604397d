/*
 * Runs player tests under a landscape 1280 by 800 dp configuration, where goPlayActivity leads to
 * HdPlayActivity. One test stops the server and taps like and share with no book details loaded.
 * Another starts section 100301 at 20000 ms, adds a bookmark and pauses, then reads the bookmark
 * and the history back from the server with the account's token. The third plays section 100103,
 * skips to the next section, and checks that the lyrics text empties and the layout swaps from
 * play_lrc2 to play_lrc1.
 */
package com.garveto.hdbaiting.ui.play.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.download.DownLoadManager;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.play.PlayRig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * On a tablet the same route opens the large player; a signed-in listener's bookmark and place
 * (the history written when playing pauses) are kept by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class HdPlayActivityTest {

    @Rule
    public final PlayRig rig = new PlayRig();

    @Test
    public void likeAndShareWhenTheBookDetailsFailToLoadDoNotCrash() {
        // Signing up before the server stops leaves an account in place, so the taps run with a
        // listener signed in but with no book details.
        PlayRig.signUp(rig.server.port(), RuntimeEnvironment.getApplication());
        // The book's details can't be fetched: the backend is unreachable.
        rig.server.stop();
        // The static field lives for the whole JVM, so it is cleared to keep an account stored by
        // an earlier test out of this one.
        HdPlayActivity.account = null;
        Activity from = PlayRig.open(Activity.class, null);
        ActivityRequest.goPlayActivity(from, "1003", "100301", 0);
        HdPlayActivity play = PlayRig.open(HdPlayActivity.class, shadowOf(from).getNextStartedActivity());

        play.findViewById(R.id.play_add_like).performClick();
        play.findViewById(R.id.play_iv_share).performClick();
        assertFalse(play.isFinishing());
    }

    @Test
    public void keepsTheBookmarkAndThePlaceOfASignedInListener() {
        LoginTo user = PlayRig.signUp(rig.server.port(), RuntimeEnvironment.getApplication());
        Activity from = PlayRig.open(Activity.class, null);
        // The last argument, 20_000, is the start place in milliseconds, which the seek bar check
        // and the stored bookmark position both depend on.
        ActivityRequest.goPlayActivity(from, "1003", "100301", 20_000);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(HdPlayActivity.class.getName(), intent.getComponent().getClassName());
        HdPlayActivity play = PlayRig.open(HdPlayActivity.class, intent);
        PlayManager manager = PlayManager.getInstance();
        PlayRig.await(manager::isPlaying);
        assertTrue(manager.isPlaying());

        SeekBar bar = play.findViewById(R.id.sb_quick_player_bar);
        // The bookmark takes the place reached, so the tap waits until the seek bar has reached
        // the 20000 ms start.
        PlayRig.await(() -> bar.getProgress() >= 20_000);
        play.findViewById(R.id.play_add_mark).performClick();
        String base = "http://127.0.0.1:" + rig.server.port() + "/api/v2/";
        // The bookmark is saved asynchronously; waiting for a non-empty array keeps the test from
        // reading the list before the save lands.
        PlayRig.await(() -> PlayRig.call(base + "bookmark?id=1003&type=book", null, user.token).getAsJsonArray().size() > 0);
        JsonArray marks = PlayRig.call(base + "bookmark?id=1003&type=book", null, user.token).getAsJsonArray();
        assertEquals(1, marks.size());
        // The server keeps the position in seconds: the 20000 ms start comes back as 20.
        assertEquals(20, marks.get(0).getAsJsonObject().get("position").getAsInt());

        // Here ff_quick_play pauses the running section, and the assertion right after confirms it
        // stopped.
        play.findViewById(R.id.ff_quick_play).performClick();
        assertFalse(manager.isPlaying());
        PlayRig.await(() -> PlayRig.call(base + "account/book/history?num=1", null, user.token).toString().contains("100301"));
        // The history entry must carry the same 20-second place as the bookmark, checked in its
        // JSON text.
        assertTrue(PlayRig.call(base + "account/book/history?num=1", null, user.token).toString().contains("\"position\":20"));
    }

    @Test
    public void aSectionWithoutLyricsNoLongerShowsTheLyricsOfTheOneBefore() {
        Application app = RuntimeEnvironment.getApplication();
        PlayRig.signUp(rig.server.port(), app);
        // The lyrics download goes through the static download client on MainActivity, so one is
        // created and bound before the screen opens.
        MainActivity.downLoadManager = new DownLoadManager(app);
        MainActivity.downLoadManager.startAndBindService();
        Activity from = PlayRig.open(Activity.class, null);
        ActivityRequest.goPlayActivity(from, "1001", "100103", 0);
        HdPlayActivity play = PlayRig.open(HdPlayActivity.class, shadowOf(from).getNextStartedActivity());
        // The lyrics view is only findable once the pages built from the book's details exist, so
        // its presence is awaited first.
        PlayRig.await(() -> play.<TextView>findViewById(R.id.lv_lrc) != null);
        TextView lines = play.findViewById(R.id.lv_lrc);
        PlayRig.await(() -> lines.getText().length() > 0);
        // A visible play_lrc2 shows the layout holding Part 3's lyrics before the skip.
        assertTrue(play.findViewById(R.id.play_lrc2).isShown());
        // Part 3 has started, so the next start is the one of Part 4.
        TextView title = play.findViewById(R.id.tv_section1);
        PlayRig.await(() -> "Part 3".contentEquals(title.getText()));

        // Part 4 has no lyrics.
        play.findViewById(R.id.ff_quick_next).performClick();
        PlayRig.await(() -> "Part 4".contentEquals(title.getText()));
        // An empty string shows that no lines from Part 3 were carried over to Part 4.
        assertEquals("", lines.getText().toString());
        assertTrue(play.findViewById(R.id.play_lrc1).isShown());
        assertFalse(play.findViewById(R.id.play_lrc2).isShown());
    }
}
