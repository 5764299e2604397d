/*
 * Opens FmAlbumDetailActivity for radio 5001 through ActivityRequest.goFmAlbumDetalsActivity and
 * checks its episode list loaded from the local server. Tapping the second episode must make the
 * player service play section 5102 of radio 5001. Other tests check that share with the server
 * stopped leaves the screen open. They also check that subscribe sends a signed-out listener to
 * another activity but starts nothing once that listener has signed up. openRadio builds the
 * screen and lays out its list so its header controls can be tapped.
 */
package com.garveto.hdbaiting.ui.radio.radioRight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garveto.hdbaiting.IPlayerService;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.service.PlayerService;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.play.PlayRig;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A radio's page shows its episodes from the backend stand-in; a tapped episode plays in the
 * player service.
 */
@RunWith(RobolectricTestRunner.class)
public class FmAlbumDetailActivityTest {

    @Rule
    public final PlayRig rig = new PlayRig();

    @Test
    public void showsTheEpisodesAndPlaysOne() throws Exception {
        Activity from = PlayRig.open(Activity.class, null);
        ActivityRequest.goFmAlbumDetalsActivity(from, 5001);
        FmAlbumDetailActivity radio = PlayRig.open(FmAlbumDetailActivity.class, shadowOf(from).getNextStartedActivity());
        ListView list = ((PullToRefreshListView) radio.findViewById(R.id.lvfm_albums_details_list)).getRefreshableView();
        // The count includes the header views, so waiting for more than 2 makes sure episode rows
        // have arrived before layout.
        PlayRig.await(() -> list.getAdapter().getCount() > 2);
        list.layout(0, 0, 480, 2000);
        // Children count the headers first, so headers plus one is the second episode row.
        View second = list.getChildAt(list.getHeaderViewsCount() + 1);
        assertEquals("Episode 2: Gulls", ((TextView) second.findViewById(R.id.tv_fm_albums_item_title)).getText().toString());

        // The tap goes to the row's inner layout, rl_fm_albums_details_itme, rather than through
        // the list's item click.
        second.findViewById(R.id.rl_fm_albums_details_itme).performClick();
        IPlayerService service = PlayRig.playerService(radio);
        // Playback starts asynchronously, so the test waits on the static section id and the
        // playing state together.
        PlayRig.await(() -> PlayerService.sectionId == 5102 && PlayRig.isPlaying(service));
        assertTrue(service.isPlaying());
        // For radio playback the service's static mBookId holds the radio's id, 5001.
        assertEquals(5001, PlayerService.mBookId);
    }

    @Test
    public void shareBeforeTheRadioLoadsDoesNotCrash() {
        // The account is created while the server is still up; only the radio fetch that follows
        // fails.
        PlayRig.signUp(rig.server.port(), RuntimeEnvironment.getApplication());
        // The radio can't be fetched: the backend is unreachable.
        rig.server.stop();
        FmAlbumDetailActivity radio = openRadio();

        radio.findViewById(R.id.ff_fm_albums_top_share).performClick();
        // Share is tapped with no radio loaded, and the screen must still be open.
        assertFalse(radio.isFinishing());
    }

    @Test
    public void aListenerWhoSignsInAfterTappingSubscribeIsNotSentToSignInAgain() {
        FmAlbumDetailActivity radio = openRadio();
        radio.findViewById(R.id.ff_fm_albums_top_sub).performClick();
        // getNextStartedActivity also takes the intent off the queue, so the null check below sees
        // only what the second tap starts.
        assertNotNull(shadowOf(radio).getNextStartedActivity());

        PlayRig.signUp(rig.server.port(), RuntimeEnvironment.getApplication());
        radio.findViewById(R.id.ff_fm_albums_top_sub).performClick();
        // Once signed up, the same tap must start no activity at all.
        assertNull(shadowOf(radio).getNextStartedActivity());
    }

    /**
     * Opens the first radio's page, its header laid out.
     */
    private FmAlbumDetailActivity openRadio() {
        // Every screen this helper opens is for radio 5001, the same radio the episode test uses.
        Activity from = PlayRig.open(Activity.class, null);
        ActivityRequest.goFmAlbumDetalsActivity(from, 5001);
        FmAlbumDetailActivity radio = PlayRig.open(FmAlbumDetailActivity.class, shadowOf(from).getNextStartedActivity());
        ((PullToRefreshListView) radio.findViewById(R.id.lvfm_albums_details_list)).getRefreshableView().layout(0, 0, 480, 2000);
        // The list's refreshable view is laid out in 480 by 2000 before return, so the header's
        // share and subscribe views have a size when the tests tap them.
        return radio;
    }
}
