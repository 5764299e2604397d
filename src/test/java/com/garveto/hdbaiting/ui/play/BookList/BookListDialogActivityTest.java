/*
 * Starts a section on the bound player service, then opens the catalogue in its directory mode and
 * waits for enough rows. The list is laid out so its child views exist, and the third section row
 * is tapped. The result is checked on the SDK's PlayManager singleton, on the service's own
 * playing state and on the catalogue's finishing flag.
 */
package com.garveto.hdbaiting.ui.play.BookList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.hdbaiting.IPlayerService;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.play.PlayRig;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The catalogue of the book that the player service holds: a tapped section plays (through the
 * SDK's player, in place of the service's) and the catalogue closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BookListDialogActivityTest {

    @Rule
    public final PlayRig rig = new PlayRig();

    @Test
    public void playsATappedSection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IPlayerService service = PlayRig.playerService(app);
        // Section 100101 of book 1001 starts on the service, which gives the catalogue the book it
        // lists.
        service.playSection(0, 1001, "section", 100101);
        PlayRig.await(() -> PlayRig.isPlaying(service));
        Intent intent = new Intent(app, BookListDialogActivity.class).putExtra(BookListDialogActivity.TYPE, BookListDialogActivity.TYPE_DIRECTORY);
        BookListDialogActivity list = PlayRig.open(BookListDialogActivity.class, intent);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.fm_list)).getRefreshableView();
        // Waits until the adapter holds more than the headers plus two items, so a third data row
        // exists.
        PlayRig.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + 2);
        // A ListView creates its child views only on layout; the 480 by 2000 bounds leave room for
        // the headers and three rows.
        rows.layout(0, 0, 480, 2000);
        // Child indexes count the headers first, so headers + 2 is the third data row.
        View third = rows.getChildAt(rows.getHeaderViewsCount() + 2);
        assertEquals("Part 3", ((TextView) third.findViewById(R.id.tv_bookmarks_title)).getText().toString());

        third.performClick();
        PlayManager manager = PlayManager.getInstance();
        // The third section is 100103, following the numbering of 100101 for the first.
        PlayRig.await(() -> manager.isPlaying() && "100103".equals(manager.getSectionId()));
        assertTrue(manager.isPlaying());
        // The service's own player is not playing once the SDK player has taken over.
        assertFalse(service.isPlaying());
        assertTrue(list.isFinishing());
    }
}
