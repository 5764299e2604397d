/*
 * Hosts RadioLeftFragment in a bare FragmentActivity and waits for its pull-to-refresh list to
 * load channels from the local server. It then lays the list out and taps the first row after the
 * headers, expecting an intent for FmAlbumDetailActivity with radio_id 5001. A second test adds
 * RadioDetailFragment, taps its back view, and checks that the fragment is no longer added.
 */
package com.garveto.hdbaiting.ui.radio.radioLeft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.play.PlayRig;
import com.garveto.hdbaiting.ui.radio.detail.RadioDetailFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The radio list shows the backend stand-in's channels and opens a tapped one's page; the radio
 * detail page's back takes it away.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioLeftFragmentTest {

    @Rule
    public final PlayRig rig = new PlayRig();

    @Test
    public void listsTheRadiosAndOpensOne() {
        FragmentActivity host = PlayRig.open(FragmentActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, RadioLeftFragment.newInstance()).commitNow();
        ListView list = ((PullToRefreshListView) host.findViewById(R.id.lvfm_list)).getRefreshableView();
        // The list's adapter count includes header views, so a count above headers plus one means
        // at least two more entries have arrived.
        PlayRig.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
        // Laying the list out creates the row views that getChildAt and performItemClick need.
        list.layout(0, 0, 480, 2000);

        int first = list.getHeaderViewsCount();
        // The first channel row sits right after the headers, so the header count serves as its
        // child index, position and id.
        list.performItemClick(list.getChildAt(first), first, first);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("com.garveto.hdbaiting.ui.radio.radioRight.FmAlbumDetailActivity", open.getComponent().getClassName());
        // The -1 default makes a missing radio_id extra fail the check.
        assertEquals(5001, open.getLongExtra("radio_id", -1));
    }

    @Test
    public void theDetailPagesBackTakesItAway() {
        FragmentActivity host = PlayRig.open(FragmentActivity.class, null);
        RadioDetailFragment detail = RadioDetailFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, detail).commitNow();
        host.findViewById(R.id.back).performClick();
        // The removal from the back tap may be queued, so pending transactions are run before
        // isAdded is read.
        host.getSupportFragmentManager().executePendingTransactions();
        assertFalse(detail.isAdded());
    }
}
