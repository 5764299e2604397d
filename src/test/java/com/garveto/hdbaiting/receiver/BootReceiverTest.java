/*
 * Delivers a boot-completed intent to BootReceiver twice. With the package's default metadata, no
 * activity starts; after the channel key in the application's metaData is set to "integrated", the
 * receiver starts SplashScreen.
 */
package com.garveto.hdbaiting.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.garveto.hdbaiting.init.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After the device starts, only the "integrated" channel's build opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void opensTheAppOnlyForTheIntegratedChannel() {
        Application app = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        new BootReceiver().onReceive(app, boot);
        // The package starts out with no channel metadata, so the receiver must start nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        Bundle meta = new Bundle();
        meta.putString("UMENG_CHANNEL", "integrated");
        // The metadata is written into the shadow package manager's own package info, so the
        // package manager returns it for this package at the next lookup.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        new BootReceiver().onReceive(app, boot);
        assertEquals(SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
