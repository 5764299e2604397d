/*
 * Exercises under-age mode across its screens: the entry screen whose button label follows the
 * mode, the first password screen, the confirm screen, and the close screen. The confirm screen
 * gets the first entry as its "password" extra. Digits go in as key events on the PassWordLayout,
 * then "next" is clicked and the main looper is idled so posted work finishes. The mode and its
 * password are kept in SPUtils under "underage" and "underagePwd", and these outlive a test, so
 * they are reset after each one. Screens are reached either through ActivityRequest from a host or
 * built directly with Robolectric when a test needs a set starting state.
 */
package com.garveto.hdbaiting.ui.my.underage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.Accounts;
import com.garveto.hdbaiting.widget.pwdview.PassWordLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Under-age mode turns on with a four-digit password typed twice, refuses to turn off with
 * another password, and turns off with its own; "next" waits for four digits and takes the entry
 * as shown.
 */
@RunWith(RobolectricTestRunner.class)
public class UnderageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends one key-down per character by offset from KEYCODE_0. For "25" the codes are KEYCODE_0
     * + 2 and KEYCODE_0 + 5. Only the characters '0' to '9' map onto digit keys.
     */
    private static void key(Activity screen, String digits) {
        PassWordLayout input = screen.findViewById(R.id.pwd_input);
        for (char c : digits.toCharArray()) {
            input.onKeyDown(KeyEvent.KEYCODE_0 + (c - '0'), new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
    }

    /**
     * Keys the digits, then presses next and idles the looper. With an empty string it presses
     * next on whatever the field already holds, which the shortened-entry tests rely on.
     */
    private static void type(Activity screen, String digits) {
        key(screen, digits);
        screen.findViewById(R.id.btn_next_step).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put on the view and lifted, as a user taps. */
    private static void tap(View view) {
        // Down and up share one down time with the up 50 ms later, so the view sees a single short
        // gesture rather than a long press.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Idling runs the click that a view posts on release before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the entry screen the way the app does, from a host through ActivityRequest, so its
     * button reflects the mode currently stored.
     */
    private UnderageActivity openEntry() {
        Activity host = Accounts.host();
        ActivityRequest.goUnderageActivity(host);
        return Accounts.next(host, UnderageActivity.class);
    }

    @Test
    public void theModeLocksAndUnlocksWithItsPassword() {
        UnderageActivity entry = openEntry();
        Button button = entry.findViewById(R.id.btn_underage);
        assertEquals(app.getString(R.string.open_underage), button.getText().toString());
        button.performClick();
        UnderagePwdActivity first = Accounts.next(entry, UnderagePwdActivity.class);
        // The first entry leads on to the confirm screen and does not yet turn the mode on.
        type(first, "2580");
        UnderagePwdConfirmActivity confirm = Accounts.next(first, UnderagePwdConfirmActivity.class);
        type(confirm, "2580");
        // A matching repeat finishes the confirm screen and stores the flag as true.
        assertTrue(confirm.isFinishing());
        assertTrue(SPUtils.getInstance(app).getBoolean("underage", false));

        // A freshly opened entry screen reads the stored flag, so its button now offers to close
        // the mode.
        entry = openEntry();
        button = entry.findViewById(R.id.btn_underage);
        assertEquals(app.getString(R.string.close_underage), button.getText().toString());
        button.performClick();
        UnderageCloseActivity close = Accounts.next(entry, UnderageCloseActivity.class);
        // A different password leaves the close screen open and the mode on.
        type(close, "1111");
        assertFalse(close.isFinishing());
        assertTrue(SPUtils.getInstance(app).getBoolean("underage", false));
        // The password set earlier turns the mode off and finishes the close screen.
        type(close, "2580");
        assertTrue(close.isFinishing());
        assertFalse(SPUtils.getInstance(app).getBoolean("underage", false));
    }

    @Test
    public void aDifferentRepeatDoesNotTurnTheModeOn() {
        Intent intent = new Intent(app, UnderagePwdConfirmActivity.class).putExtra("password", "2580");
        // Built directly with the "password" extra in its intent, so the test starts at the
        // confirm step.
        UnderagePwdConfirmActivity confirm = Robolectric.buildActivity(UnderagePwdConfirmActivity.class, intent).setup().get();
        // 2581 differs from 2580 only in its last digit.
        type(confirm, "2581");
        assertFalse(confirm.isFinishing());
        assertFalse(SPUtils.getInstance(app).getBoolean("underage", false));
    }

    /** The preferences helper outlives a test, so the mode a test turned on is turned off. */
    @After
    public void modeOff() {
        SPUtils.getInstance(app).update("underage", false);
        SPUtils.getInstance(app).remove("underagePwd");
    }

    /**
     * One KEYCODE_DEL key-down removes the last digit, so four typed digits become three.
     */
    private static void deleteOne(Activity screen) {
        PassWordLayout input = screen.findViewById(R.id.pwd_input);
        input.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    @Test
    public void aShortenedFirstEntryDoesNotGoOn() {
        Activity first = Robolectric.buildActivity(UnderagePwdActivity.class).setup().get();
        key(first, "2580");
        deleteOne(first);
        // Deleting one digit from 2580 leaves 258; next is pressed with those three digits, and no
        // further screen may start.
        type(first, "");
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void aShortenedRepeatDoesNotTurnTheModeOn() {
        Intent intent = new Intent(app, UnderagePwdConfirmActivity.class).putExtra("password", "2580");
        // The repeat is keyed as 2580, then shortened to 258 before next is pressed, so it must
        // not count as matching the extra and the flag stays false.
        UnderagePwdConfirmActivity confirm = Robolectric.buildActivity(UnderagePwdConfirmActivity.class, intent).setup().get();
        key(confirm, "2580");
        deleteOne(confirm);
        type(confirm, "");
        assertFalse(SPUtils.getInstance(app).getBoolean("underage", false));
    }

    @Test
    public void aShortenedEntryDoesNotTurnTheModeOff() {
        // The mode is put on with a known password written straight into SPUtils, as a finished
        // setup would leave it.
        SPUtils.getInstance(app).update("underage", true);
        SPUtils.getInstance(app).update("underagePwd", "2580");
        UnderageCloseActivity close = Robolectric.buildActivity(UnderageCloseActivity.class).setup().get();
        key(close, "2580");
        deleteOne(close);
        type(close, "");
        assertFalse(close.isFinishing());
        // Three digits are not taken as the stored password, so the mode stays on.
        assertTrue(SPUtils.getInstance(app).getBoolean("underage", false));
    }

    @Test
    public void nextWaitsForFourDigits() {
        // The same checks run on the first password screen and on the close screen.
        for (Class<? extends Activity> type : java.util.Arrays.asList(UnderagePwdActivity.class, UnderageCloseActivity.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            View next = screen.findViewById(R.id.btn_next_step);
            assertFalse(next.isEnabled());
            // A dispatched touch is used instead of performClick, which would call the listener
            // even on a disabled view. The touch goes through the enabled check, so it must start
            // nothing.
            tap(next);
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertFalse(screen.isFinishing());
            key(screen, "258");
            assertFalse(next.isEnabled());
            // The fourth digit is what enables next.
            key(screen, "0");
            assertTrue(next.isEnabled());
        }
    }
}
