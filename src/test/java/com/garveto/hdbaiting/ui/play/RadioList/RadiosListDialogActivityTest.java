/*
 * Starts the player service on episode 5101 of radio 5001 and fetches that radio's details as JSON
 * from the rig's local server. It passes those details to the episode list in the launch intent,
 * then taps the list's second episode row. The test then checks that the service switched to
 * section 5102, is playing, and that the list is finishing. The PlayRig rule supplies the server,
 * whose port every URL here is built from.
 */
package com.garveto.hdbaiting.ui.play.RadioList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garveto.hdbaiting.IPlayerService;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.service.PlayerService;
import com.garveto.hdbaiting.to.FmDetailsTo;
import com.garveto.hdbaiting.ui.play.PlayRig;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The episode list of the radio that is playing: a tapped episode plays in the player service and
 * the list closes.
 */
@RunWith(RobolectricTestRunner.class)
public class RadiosListDialogActivityTest {

    @Rule
    public final PlayRig rig = new PlayRig();

    @Test
    public void playsATappedEpisode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IPlayerService service = PlayRig.playerService(app);
        // Playback is started before the list opens, so the list opens while this radio is already
        // running in the service.
        service.playSection(0, 5001, "episode", 5101);
        PlayRig.await(() -> PlayRig.isPlaying(service));
        // The list takes its radio from the FMDETAILSTO extra, so the details are fetched here
        // first and parsed by Gson into the FmDetailsTo that goes into the intent.
        FmDetailsTo radio = new Gson().fromJson(PlayRig.call("http://127.0.0.1:" + rig.server.port() + "/api/radio?id=5001", null, null), FmDetailsTo.class);
        Intent intent = new Intent(app, RadiosListDialogActivity.class).putExtra("type", "TYPE_DIRECTORY")
                .putExtra(RadiosListDialogActivity.FMDETAILSTO, radio);
        RadiosListDialogActivity list = PlayRig.open(RadiosListDialogActivity.class, intent);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.fm_list)).getRefreshableView();
        // Laying the list out in a 480 by 2000 box creates its row views, which getChildAt needs
        // in order to return the episode rows.
        rows.layout(0, 0, 480, 2000);
        // Child indexes count the header views first, so headers plus one is the second episode;
        // with one header that is the child at index 2.
        View second = rows.getChildAt(rows.getHeaderViewsCount() + 1);
        assertEquals("Episode 2: Gulls", ((TextView) second.findViewById(R.id.tv_bookmarks_title)).getText().toString());

        second.performClick();
        // The switch of episode happens asynchronously, so the test waits on both the static
        // section id and the playing state before asserting either.
        PlayRig.await(() -> PlayerService.sectionId == 5102 && PlayRig.isPlaying(service));
        assertEquals(5102, PlayerService.sectionId);
        assertTrue(list.isFinishing());
    }
}
