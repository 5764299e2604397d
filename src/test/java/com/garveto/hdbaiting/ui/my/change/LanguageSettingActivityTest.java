/*
 * Starts signed out and builds a new settings screen each time, running the main looper so its
 * texts are set. Choosing a language and confirming it finishes the language screen and starts
 * MainActivity, whose title then reads in Traditional Chinese. The choice outlives the screens: a
 * newly built settings screen shows it in its title and in its language row.
 */
package com.garveto.hdbaiting.ui.my.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.Accounts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The language chosen in the settings switches the app's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingActivityTest {

    /**
     * The rule still starts the backend and prepares the device, but signs no one in.
     */
    @Rule
    public final Account a = Account.signedOut();

    private static SettingActivity openSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The screen fills in its texts on the main looper, so the looper runs before any text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void theChosenLanguageSwitchesTheTexts() {
        SettingActivity settings = openSettings();
        assertEquals("Settings", ((TextView) settings.findViewById(R.id.nav_tv_page_name)).getText().toString());
        SettingActivityTest.page(settings).findViewById(R.id.rl_setting_language_set).performClick();
        LanguageSettingActivity language = Accounts.next(settings, LanguageSettingActivity.class);

        language.findViewById(R.id.rl_language_traditional_chinese).performClick();
        language.findViewById(R.id.btn_confirm).performClick();
        assertTrue(language.isFinishing());
        // Confirming starts the main screen anew, and its title is read after the looper runs.
        MainActivity main = Accounts.next(language, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("書城", ((TextView) main.findViewById(R.id.nav_tv_page_name)).getText().toString());

        // A new settings screen reads the saved choice back, in its own title and in the language
        // row.
        settings = openSettings();
        assertEquals("設定", ((TextView) settings.findViewById(R.id.nav_tv_page_name)).getText().toString());
        assertEquals("繁體中文", ((TextView) SettingActivityTest.page(settings).findViewById(R.id.tv_set_language)).getText().toString());
    }

    @Test
    public void confirmingTheShownLanguageKeepsIt() {
        SettingActivity settings = openSettings();
        SettingActivityTest.page(settings).findViewById(R.id.rl_setting_language_set).performClick();
        LanguageSettingActivity language = Accounts.next(settings, LanguageSettingActivity.class);
        language.findViewById(R.id.rl_language_traditional_chinese).performClick();
        // The first confirm saves Traditional Chinese, so the language screen opened next shows it
        // checked.
        language.findViewById(R.id.btn_confirm).performClick();

        settings = openSettings();
        SettingActivityTest.page(settings).findViewById(R.id.rl_setting_language_set).performClick();
        language = Accounts.next(settings, LanguageSettingActivity.class);
        // The saved language is the one shown checked; confirming it as shown keeps it.
        language.findViewById(R.id.btn_confirm).performClick();

        // Had confirming without a new tap changed the choice, this row would show another
        // language.
        settings = openSettings();
        assertEquals("繁體中文", ((TextView) SettingActivityTest.page(settings).findViewById(R.id.tv_set_language)).getText().toString());
    }
}
