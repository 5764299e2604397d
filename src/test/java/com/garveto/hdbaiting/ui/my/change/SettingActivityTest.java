/*
 * Robolectric tests that build the settings screen, idle the main looper, and act on the settings
 * page returned by page(). The rule starts each test signed out. Tests that need an account call
 * signIn, or save changed user data, before the activity is built, so the screen is created with
 * that account already stored. Results are read from shared preferences, the disk cache directory,
 * or the application's login check.
 */
package com.garveto.hdbaiting.ui.my.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.util.FileUtil;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.my.Account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The settings' mobile-data switch is stored where the players and section lists read it; the
 * settings show the app's version; logging out there deletes the app's temporary files, and an
 * organizational account logs out once the server accepts its password.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public final Account a = Account.signedOut();

    /** The settings page the screen holds (the screen's layout also has views of an older version). */
    static View page(SettingActivity settings) {
        // If the fragment is not attached yet, findFragmentById gives null and this throws
        // NullPointerException, so every caller idles the main looper first.
        return settings.getSupportFragmentManager().findFragmentById(R.id.rl_content).getView();
    }

    @Test
    public void theMobileDataSwitchReachesItsReaders() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Runs the queued main-thread work, such as the fragment transaction, so page() can find
        // the settings fragment.
        shadowOf(Looper.getMainLooper()).idle();
        // The preference file and the key inside it both use the name SettingActivity.tag; reading
        // with a default of true means an unset switch counts as on.
        SharedPreferences read = settings.getSharedPreferences(SettingActivity.tag, Context.MODE_PRIVATE);
        assertTrue(read.getBoolean(SettingActivity.tag, true));

        // One click must turn the stored value from true to false, and the same SharedPreferences
        // object read again sees the change.
        page(settings).findViewById(R.id.ll_wifi_set).performClick();

        assertFalse(read.getBoolean(SettingActivity.tag, true));
    }

    @Test
    public void settingsShowTheManifestsVersion() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView version = page(settings).findViewById(R.id.tv_current_version);
        // The full text is compared, so any change of prefix or format fails this test.
        assertEquals("v1.0.0", version.getText().toString());
    }

    @Test
    public void loggingOutDeletesTheTemporaryFiles() throws Exception {
        a.signIn("leaver");
        // The file lies under temp/ in FileUtil's disk cache directory, and mkdirs creates that
        // folder first. createNewFile must return true, so a file left over from another run fails
        // here rather than hiding a logout that deletes nothing.
        File decrypted = new File(FileUtil.getDiskCacheDir(RuntimeEnvironment.getApplication()), "temp/temp.mp3");
        decrypted.getParentFile().mkdirs();
        assertTrue(decrypted.createNewFile());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        page(settings).findViewById(R.id.btn_logout).performClick();

        assertFalse(decrypted.exists());
    }

    @Test
    public void anOrganizationalAccountLogsOutWithItsPassword() {
        a.signIn("member");
        LoginTo user = UserInfoDao.getUserData(RuntimeEnvironment.getApplication());
        // Marks the stored account organizational and saves it back before the screen is built, so
        // the screen created next sees that type.
        user.account.account_type = "organizational";
        UserInfoDao.saveUserData(RuntimeEnvironment.getApplication(), user);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        page(settings).findViewById(R.id.btn_logout).performClick();
        // The logout click should open a dialog; getLatestDialog gives the newest one, and the
        // cast fails if it is not an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_login_pwd)).setText("secret12");
        // The server's answer to the password comes later, so the login state is checked only
        // after Account.until.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Account.until(() -> !MyApplication.getInstance().checkLogin(settings));
        // Repeats the condition, so a session that never ends fails the test here.
        assertFalse(MyApplication.getInstance().checkLogin(settings));
    }
}
