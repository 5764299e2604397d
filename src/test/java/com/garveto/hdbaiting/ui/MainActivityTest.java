/*
 * Tests start MainActivity through start(), which runs setup and then drains the main looper so
 * work posted at startup is done before any check. Under-age cases seed preferences through the
 * shared SPUtils and set the local hour with localHour, and tearDown undoes both. Time advances
 * only by idling the main looper for a set duration, and a screen the activity opens is read back
 * as its next started intent.
 */
package com.garveto.hdbaiting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.TmallCouponUtil;
import com.garveto.hdbaiting.ui.my.underage.UnderageLimitActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * The main screen's menus switch its pages: the tab bar on a phone, the menu bar on a tablet,
 * whose scan entry opens the scanner and leaves the page shown. The start keeps the server's Tmall
 * coupons; under-age mode locks the app when today's allowance is used up, and at night.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final Account a = Account.signedOut();
    /**
     * Saved before any test changes it.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void tearDown() {
        // Preferences persist and TimeZone.setDefault is JVM-wide, so both would leak into later
        // tests.
        sp.remove("underage");
        TimeZone.setDefault(zone);
    }

    /** Makes the local clock show the hour, by the time zone. */
    private static void localHour(int hour) {
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks a whole-hour GMT offset between -12 and +11 that turns the current UTC hour into
        // the wanted one; adding 36 keeps Java's remainder non-negative before the shift back by
        // 12. For hour 12 at 20 UTC: (-8 % 24 + 36) % 24 - 12 = -8, giving GMT-8 and a local 12;
        // at 3 UTC it gives GMT+9.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", ((hour - utc) % 24 + 36) % 24 - 12)));
    }

    private static Intent limitScreen(MainActivity main, int type) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UnderageLimitActivity.class.getName(), next.getComponent().getClassName());
        // The extra defaults to 0, so a missing type fails for the types 1 and 2 checked here.
        assertEquals(type, next.getIntExtra("type", 0));
        return next;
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

    @Test
    public void theStartKeepsTheServersTmallCoupons() {
        // With the key removed, reading the coupons gives the string "null", which the wait below
        // treats as nothing kept yet; the server's reply then replaces it.
        sp.remove("tmall_coupons");
        start();
        Account.until(() -> !"null".equals(TmallCouponUtil.getTmallCoupons(RuntimeEnvironment.getApplication())));
        assertEquals("{\"tmall_coupons\":[]}", TmallCouponUtil.getTmallCoupons(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void underageModeLocksWhenTodaysAllowanceIsUsedUp() {
        // Noon keeps the night lock out of this case.
        localHour(12);
        sp.update("underage", true);
        sp.update("underageDay", Constant.getCurrentTime());
        sp.update("underageCurrentTime", 90);
        MainActivity main = start();
        assertEquals(90, sp.getInt("underageCurrentTime", 0));

        // The count drops once per second of looper time: 90 - 60 = 30 here, and the next 30
        // seconds reach 0, when the lock screen of type 1 opens and 0 stays stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(30, sp.getInt("underageCurrentTime", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        limitScreen(main, 1);
        assertEquals(0, sp.getInt("underageCurrentTime", -1));
    }

    @Test
    public void underageModeLocksAtNightAndCountsNothingWhenOff() {
        // At 23:00 local time the start itself opens the lock screen, with type 2.
        localHour(23);
        sp.update("underage", true);
        limitScreen(start(), 2);

        sp.remove("underage");
        sp.update("underageCurrentTime", 90);
        MainActivity main = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(90, sp.getInt("underageCurrentTime", 0));
    }
}
