/*
 * Covers two small helpers on Robolectric's main-looper clock. The first is TimeUtil.isFastClick's
 * one-second window. The second is SimpleBroadcastReceiver, where a repeated register or
 * unregister must not cause a second registration or an error. Time moves only when the test idles
 * the looper, so the gaps between calls are exact.
 */
package com.garveto.hdbaiting.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.garveto.hdbaiting.receiver.SimpleBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    @Test
    public void tapsWithinASecondCountOnce() {
        // Starting two seconds on puts the first call outside any earlier window, so it counts as
        // a normal click.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(TimeUtil.isFastClick());
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        // 999 ms after the last counted click is still inside the window.
        assertTrue(TimeUtil.isFastClick());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        // Now 1000 ms have passed since the click at 398, so it counts again; had the fast call at
        // 400 restarted the window, only 1 ms would have passed.
        assertFalse(TimeUtil.isFastClick());
    }

    @Test
    public void receiverRegistersOnceAndUnregistersSafely() {
        Context context = RuntimeEnvironment.getApplication();
        final int[] received = {0};
        SimpleBroadcastReceiver receiver = new SimpleBroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received[0]++;
            }
        };
        // Unregistering a receiver that was never registered must not throw.
        receiver.unregister(context);
        IntentFilter filter = new IntentFilter("support.test");
        receiver.register(context, filter);
        // The second register must not add a second registration, or the broadcast below would be
        // counted twice.
        receiver.register(context, filter);
        context.sendBroadcast(new Intent("support.test"));
        // Broadcasts are delivered on the main looper, so it is idled before counting.
        ShadowLooper.idleMainLooper();
        receiver.unregister(context);
        // The repeated unregister must not throw, and after it the second broadcast reaches
        // nothing, leaving the count at one.
        receiver.unregister(context);
        context.sendBroadcast(new Intent("support.test"));
        ShadowLooper.idleMainLooper();
        assertTrue(received[0] == 1);
    }
}
