/*
 * Creates PlayerService through a Robolectric controller, starts an episode through RZBridge, and
 * waits with PlayRig.await until the service is playing. Notification button presses go through
 * NotifiButtonReceiver. The press helper takes the service intent that the receiver started and
 * delivers it to the controller's service as a start command, so the service under test gets every
 * command. The static PlayerService.currentPosition and sectionId show which episode is playing.
 */
package com.garveto.hdbaiting.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.MediaPlayer;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.DestoryEvent;
import com.garveto.hdbaiting.eventBus.PlayEvent;
import com.garveto.hdbaiting.receiver.NotifiButtonReceiver;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.ui.play.PlayRig;
import com.garveto.hdbaiting.widget.MyNotification;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * A radio episode chosen anywhere plays in the player service, which shows its notification; the
 * notification's buttons, through their receiver, pause it and move to the next episode.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {

    @Rule
    public final PlayRig rig = new PlayRig();
    private ServiceController<PlayerService> controller;

    @Before
    public void setUp() {
        // In place of the device's instance, one whose start commands the test hands over.
        EventBus.getDefault().post(new DestoryEvent());
        // The service is only created here; it receives start commands later, through press.
        controller = Robolectric.buildService(PlayerService.class).create();
    }

    private void press(Application app, int button) {
        // The receiver gets the notification's action with the button constant in the
        // NOTIFI_BUTTON extra, as a press on the notification would send it.
        new NotifiButtonReceiver().onReceive(app, new Intent("NOTIFI_BUTTON_CLICK").putExtra(MyNotification.NOTIFI_BUTTON, button));
        // The receiver only asks for the service to start; this line delivers that intent as a
        // start command with flags 0 and startId 1.
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
    }

    @Test
    public void playsAnEpisodeAndTheNotificationButtonsWork() {
        Application app = RuntimeEnvironment.getApplication();
        PlayerService service = controller.get();
        // The episode starts at section 5101, position 0; the next button later moves it to
        // position 1 and section 5102.
        RZBridge.getInstance(app).playFMEpisodeService(new PlayEvent(0, 5001L, "episode", 5101L), null);
        PlayRig.await(service::isPlaying);
        assertTrue(service.isPlaying());
        assertEquals(0, PlayerService.currentPosition);
        // Playing puts the service in the foreground with its notification on the
        // "baiting_channel_id" channel.
        assertEquals("baiting_channel_id", shadowOf(service).getLastForegroundNotification().getChannelId());

        press(app, MyNotification.NOTIFI_BUTTON_STOP);
        // Pausing takes effect during the start command itself, so no await is needed before this
        // check.
        assertFalse(service.isPlaying());
        press(app, MyNotification.NOTIFI_BUTTON_NEXT);
        PlayRig.await(service::isPlaying);
        assertEquals(1, PlayerService.currentPosition);
        assertEquals(5102, PlayerService.sectionId);
    }

    @Test
    public void theNotificationExpandsToThePlayerControls() {
        PlayerService service = controller.get();
        RZBridge.getInstance(RuntimeEnvironment.getApplication()).playFMEpisodeService(new PlayEvent(0, 5001L, "episode", 5101L), null);
        PlayRig.await(service::isPlaying);
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // bigContentView is the notification's expanded form, which uses the player bar layout.
        assertEquals(R.layout.notifi_play_bar, shown.bigContentView.getLayoutId());
    }

    @Test
    public void aNotificationButtonAfterTheScreenUnbindsLeavesTheReleasedPlayerAlone() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is bound as well as created, so the unbind further down has a binding to
        // end.
        PlayerService service = controller.bind().get();
        RZBridge.getInstance(app).playFMEpisodeService(new PlayEvent(0, 5001L, "episode", 5101L), null);
        PlayRig.await(service::isPlaying);
        // As a device's player does, a released one throws when it is used.
        MediaPlayer player = ReflectionHelpers.getField(service, "mediaPlayer");
        // EMULATE makes the shadow player throw when it is used in a state that is not valid, such
        // as after release.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

        controller.unbind();
        // The stop press arrives after the unbind; the service must handle it without an exception
        // and end up not playing.
        press(app, MyNotification.NOTIFI_BUTTON_STOP);
        assertFalse(service.isPlaying());
    }
}
