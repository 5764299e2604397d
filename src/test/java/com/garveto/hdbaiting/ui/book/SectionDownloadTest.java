/*
 * PlayRig signs up a fresh account against its server, and sections() opens book 1001 from a plain
 * host activity and returns its section list once "Part 1" shows. The test starts a download from
 * the first row, waits on that row's finished icon, and checks the download database; it then
 * takes the device offline, reopens the list and plays the section. Playback is checked through
 * PlayManager and, by reflection, the data source of its service's MediaPlayer, which must be the
 * file on disk.
 */
package com.garveto.hdbaiting.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garveto.baitingsdk.download.DownloadService;
import com.garveto.baitingsdk.download.db.DownloadDBManager;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.play.PlayService;
import com.garveto.baitingsdk.util.FileUtil;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Screens;
import com.garveto.hdbaiting.ui.play.PlayRig;
import com.garveto.hdbaiting.ui.play.player.PlayActivity;
import com.garveto.hdbaiting.utils.PermissionsStorageChoose;
import com.garveto.hdbaiting.widget.ProgressWheel;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * A new account downloads a free section from the book's section list, whose row follows the
 * download to its end; with the device offline, the section then plays from its decrypted file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SectionDownloadTest {

    @Rule
    public final PlayRig rig = new PlayRig();

    @After
    public void tearDown() {
        // The download tables outlive the test: later tests play this section from the network.
        DownloadService.getDownloadManager().removeASectionTaskBySectionId("100101");
    }

    /** The section list of book 1001, opened as the library opens it, once it shows its sections. */
    private static View sections(Activity from) {
        ActivityRequest.goBookDetailActivity(from, false, "1001", ActivityRequest.TSG);
        // The book screen is built from the intent the host just started, so goBookDetailActivity
        // must run first.
        BookDetailsActivity book = PlayRig.open(BookDetailsActivity.class, shadowOf(from).getNextStartedActivity());
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookSEctionFragment) {
                View rows = ((BookSEctionFragment) f).book_section_xrecycler;
                PlayRig.await(() -> Screens.texts(rows).contains("Part 1"));
                return rows;
            }
        }
        // Reached only when the book screen holds no BookSEctionFragment.
        throw new AssertionError("no section list");
    }

    @Test
    public void aDownloadedSectionShowsItsProgressAndPlaysOffline() {
        Application app = RuntimeEnvironment.getApplication();
        PlayRig.signUp(rig.server.port(), app);
        // Grants the read permissions from PermissionsStorageChoose to the application, so a
        // permission check made for the download finds them granted.
        shadowOf(app).grantPermissions(PermissionsStorageChoose.getPermissionsRead());
        Activity from = PlayRig.open(Activity.class, null);
        View rows = sections(from);

        rows.findViewById(R.id.tv_down).performClick();
        PlayRig.await(() -> rows.findViewById(R.id.iv_finish).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.findViewById(R.id.tv_down).getVisibility());
        // 360 is the wheel's reading once the download has ended.
        assertEquals(360, ((ProgressWheel) rows.findViewById(R.id.progress_bar)).getProgress());
        assertTrue(DownloadDBManager.INSTANCE.getSectionTabEntity("100101") != null);

        // Later, offline: the book's sections come from the app's cache, the download still done.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View offline = sections(from);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.iv_finish).getVisibility());
        // The path where the played file is expected: the disk cache directory plus
        // /temp/temp.mp3.
        String played = FileUtil.getDiskCacheDir(app) + "/temp/temp.mp3";
        // Robolectric's MediaPlayer shadow needs media info registered for a data source before it
        // will prepare it: here 60,000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(played), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        offline.findViewById(R.id.ll_item_section).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        PlayRig.inFront(app, PlayActivity.class);
        PlayRig.open(PlayActivity.class, play);
        PlayRig.await(PlayManager.getInstance()::isPlaying);
        assertTrue(PlayManager.getInstance().isPlaying());
        assertEquals("100101", PlayManager.getInstance().getSectionId());
        // mService is private, so the service is read by reflection; its player's data source
        // shows playback came from the file rather than the network.
        PlayService service = ReflectionHelpers.getField(PlayManager.getInstance(), "mService");
        assertEquals(DataSource.toDataSource(played), shadowOf(service.mPlayer).getDataSource());
    }
}
