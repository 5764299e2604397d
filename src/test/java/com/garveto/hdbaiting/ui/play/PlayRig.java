package com.garveto.hdbaiting.ui.play;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garveto.baitingsdk.play.NotificationAgent;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.IPlayerService;
import com.garveto.hdbaiting.eventBus.DestoryEvent;
import com.garveto.hdbaiting.service.PlayerService;
import com.garveto.hdbaiting.ui.my.Account;

import backend.BackendServer;
import de.greenrobot.event.EventBus;
import host.Device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test rig of the player tests, as a rule: the backend stand-in and the device, a new account
 * signed up by email and kept as the app keeps a signed-in account, the screen in front, and a
 * bounded wait for the app's requests.
 */
public final class PlayRig extends ExternalResource {

    /** The stand-in of the running test. */
    public BackendServer server;

    @Override
    protected void before() {
        server = start();
    }

    @Override
    protected void after() {
        stop(server);
    }

    /**
     * Starts the backend stand-in, points the app at it, gives its audio files a minute's length
     * and prepares the device (Wi-Fi, the app's services bound).
     */
    public static BackendServer start() {
        // A test is a new process: the app's singletons start over (the player keeping the
        // notification agent that the application gave it), without what earlier tests left.
        NotificationAgent agent = ReflectionHelpers.getField(PlayManager.getInstance(), "mNotifyAgent");
        ReflectionHelpers.setStaticField(PlayManager.class, "sManager", null);
        PlayManager.getInstance().setNotificationAgent(agent);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        BackendServer server = Device.serve(0);
        for (int i = 1; i <= 4; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/media/audio/tone" + i + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        return server;
    }

    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    /**
     * Opens a screen with its intent; stop() closes it, so it no longer hears the player.
     */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        SCREENS.add(screen);
        return screen.get();
    }

    /**
     * Stops the players (the SDK's and the app's service, which stay registered otherwise) and the
     * stand-in.
     */
    public static void stop(BackendServer server) {
        Device.settle();
        for (ActivityController<?> screen : SCREENS) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        SCREENS.clear();
        PlayManager.getInstance().release();
        EventBus.getDefault().post(new DestoryEvent());
        server.stop();
    }

    public static LoginTo signUp(int port, Context context) {
        return Account.signUp(port, "listener@example.com");
    }

    public static JsonObject call(String url, String form) {
        return call(url, form, null).getAsJsonObject();
    }

    /**
     * A request to the backend stand-in, signed with token when there is one.
     */
    public static JsonElement call(String url, String form, String token) {
        return new Gson().fromJson(Account.http(form == null ? "GET" : "POST", url, form, token), JsonElement.class);
    }

    /**
     * Makes the device report the activity of cls as the top of the app's task, as it does for the
     * screen in front.
     */
    public static void inFront(Context context, Class<?> cls) {
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.topActivity = new ComponentName(context, cls);
        shadowOf(task).setTaskInfo(info);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));
    }

    /**
     * The app's player service, bound as a screen binds it.
     */
    public static IPlayerService playerService(Context context) {
        final IPlayerService[] bound = new IPlayerService[1];
        context.bindService(new Intent(context, PlayerService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound[0] = (IPlayerService) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        await(() -> bound[0] != null);
        return bound[0];
    }

    public static boolean isPlaying(IPlayerService service) {
        try {
            return service.isPlaying();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void await(BooleanSupplier done) {
        Device.waitFor(0, done);
    }
}
