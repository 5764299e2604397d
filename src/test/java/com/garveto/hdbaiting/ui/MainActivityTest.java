package com.garveto.hdbaiting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.garveto.baitingsdk.model.Api;
import com.garveto.hdbaiting.R;

import backend.BackendServer;
import host.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The main screen's menus switch its pages: the tab bar on a phone, the menu bar on a tablet,
 * whose scan entry opens the scanner and leaves the page shown.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        Device.prepare(RuntimeEnvironment.getApplication());
        server = BackendServer.start(0);
        System.setProperty(Api.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void theTabBarSwitchesPages() {
        MainActivity main = start();
        assertEquals(0, main.viewpager_content.getCurrentItem());

        ((RadioButton) main.findViewById(R.id.bottom_rb_3)).performClick();

        assertEquals(2, main.viewpager_content.getCurrentItem());
        assertEquals(main.getString(R.string.tips_main_phone_bar4), main.nav_tv_page_name.getText().toString());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void theTabletMenuSwitchesPagesAndScanLeavesThePage() {
        MainActivity main = start();

        ((RadioButton) main.findViewById(R.id.rb_4)).performClick();
        assertEquals(3, main.viewpager_content.getCurrentItem());

        ((RadioButton) main.findViewById(R.id.rb_6)).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.garveto.hdbaiting.widget.zxingscan.QRcodeActivity", next.getComponent().getClassName());
        assertEquals(3, main.viewpager_content.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_4)).isChecked());
    }
}
