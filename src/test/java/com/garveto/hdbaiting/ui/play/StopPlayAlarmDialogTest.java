/*
 * Opens the player screen through ActivityRequest.goPlayActivity and waits for PlayManager to play
 * section 100101. It then opens the sleep-timer dialog from the play_time control and picks its
 * third row. The test checks that the dialog has closed and that the screen's timer text is the
 * stop-section label followed by the pause label. Finally it advances the main looper 61 seconds
 * and checks that playing has stopped with 100101 still the current section.
 */
package com.garveto.hdbaiting.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.play.player.PlayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The sleep timer chosen on the player screen: "at the end of this section" shows on the screen,
 * and when the section ends playing stops there instead of going on to the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class StopPlayAlarmDialogTest {

    @Rule
    public final PlayRig rig = new PlayRig();

    @Test
    public void stopsAtTheEndOfTheSection() {
        Activity from = PlayRig.open(Activity.class, null);
        ActivityRequest.goPlayActivity(from, "1001", "100101", 0);
        // goPlayActivity only records the start on the launching activity's shadow, so the screen
        // is opened by hand from that recorded intent.
        PlayActivity play = PlayRig.open(PlayActivity.class, shadowOf(from).getNextStartedActivity());
        PlayManager manager = PlayManager.getInstance();
        PlayRig.await(manager::isPlaying);

        play.findViewById(R.id.play_time).performClick();
        Dialog timer = ShadowDialog.getLatestDialog();
        assertTrue(timer instanceof StopPlayAlarmDialog);
        timer.findViewById(R.id.rl_play_item3).performClick();
        // Runs the main-thread work posted by the tap, so the dismissal and the new timer text are
        // in place before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(timer.isShowing());
        assertEquals(play.getString(R.string.stop_section) + play.getString(R.string.pause),
                ((TextView) play.findViewById(R.id.tv_quick_play_middle_time)).getText().toString());

        // Advancing the paused main-looper clock by 61 seconds lets the section run to its end; a
        // current section still equal to 100101 shows the player did not move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(manager.isPlaying());
        assertEquals("100101", manager.getSectionId());
    }
}
