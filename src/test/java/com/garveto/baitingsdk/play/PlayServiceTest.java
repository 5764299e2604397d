/*
 * Plays a section URL through PlayService with ShadowMediaPlayer providing fake media, recording
 * each state the listener reports plus 100 for shutdown. It plays from 30000 ms, pauses, resumes,
 * lets the clock run past the end, then destroys the service and checks the order of states.
 */
package com.garveto.baitingsdk.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * PlayService plays a section from its offset, pauses, resumes, reports the end and shuts down,
 * telling its listener each state.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayServiceTest {

    @Test
    public void playsFromOffsetPausesResumesAndEnds() {
        String url = "http://127.0.0.1:8765/media/audio/s1.wav";
        // Registers fake media of 60000 ms with no preparation delay, so nothing is fetched from
        // the URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ServiceController<PlayService> controller = Robolectric.buildService(PlayService.class).create();
        PlayService service = controller.get();
        final List<Integer> states = new ArrayList<>();
        service.setPlayStateChangeListener(new PlayService.PlayStateChangeListener() {
            @Override
            public void onStateChanged(int state) {
                states.add(state);
            }

            @Override
            public void onShutdown() {
                // 100 marks shutdown in the same list as the state codes.
                states.add(100);
            }
        });

        service.play(url, 30_000);
        shadowOf(Looper.getMainLooper()).idle();
        // Starting at 30000 ms reports five states in order once the main looper is idle.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), states);
        assertTrue(service.isPlaying());
        assertEquals(30_000, service.getPosition());
        assertEquals(60_000, service.getDuration());

        service.pausePlayer();
        assertFalse(service.isPlaying());
        service.resumePlayer();
        assertTrue(service.isPlaying());
        // Advancing 31 seconds from the 30000 ms start passes the 60000 ms end, so the end is
        // reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(Arrays.asList(5, 4, 7), states.subList(5, 8));

        controller.destroy();
        // Destroying the service reports one more state, then the shutdown, and leaves no player.
        assertEquals(Arrays.asList(8, 100), states.subList(8, 10));
        assertTrue(service.isPlayNull());
    }
}
