/*
 * The test opens the tablet MainActivity through PlayRig, asks RZBridge to play book 1001, and
 * then reads playback state from the PlayManager singleton while checking the play bar's title
 * views. Waits go through PlayRig.await, since playback starts and moves on asynchronously; the
 * pause click is checked at once.
 */
package com.garveto.hdbaiting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.PlayEvent;
import com.garveto.hdbaiting.ui.play.PlayRig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A book's "play" chosen on a page (RZBridge, as the library's items do) plays its first section;
 * the tablet main screen's play bar shows it and its buttons pause and move to the next section.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class PlayBarFragmentTest {

    @Rule
    public final PlayRig rig = new PlayRig();

    @Test
    public void theBarFollowsAChosenBookAndItsButtonsWork() {
        MainActivity main = PlayRig.open(MainActivity.class, null);
        PlayManager manager = PlayManager.getInstance();
        // A section id of -1 asks for the book's first section, which shows here as 100101.
        RZBridge.getInstance(main).playFMEpisodeService(new PlayEvent(0, 1001L, "section", -1L), null);
        PlayRig.await(manager::isPlaying);
        assertEquals("100101", manager.getSectionId());
        assertEquals("The Salt Lantern", ((TextView) main.findViewById(R.id.playbar_tv_play_book_title)).getText().toString());
        assertEquals("Part 1", ((TextView) main.findViewById(R.id.playbar_tv_play_title)).getText().toString());

        main.findViewById(R.id.playbar_iv_play).performClick();
        assertFalse(manager.isPlaying());
        // Next moves from 100101 to 100102 and resumes playing even though playback was paused
        // just before.
        main.findViewById(R.id.playbar_iv_next).performClick();
        PlayRig.await(() -> manager.isPlaying() && "100102".equals(manager.getSectionId()));
        assertTrue(manager.isPlaying());
        assertEquals("Part 2", ((TextView) main.findViewById(R.id.playbar_tv_play_title)).getText().toString());
    }
}
