package com.garveto.hdbaiting.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garveto.baitingsdk.download.BookSectionTabEntity;
import com.garveto.baitingsdk.download.DownloadManagerTest;
import com.garveto.baitingsdk.download.DownloadService;
import com.garveto.baitingsdk.download.GobaitingDownload;
import com.garveto.baitingsdk.download.db.DownloadDBManager;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A section downloaded through the SDK's download manager shows in the download list, which opens
 * the book's downloaded sections; deleting it there removes the download.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    @Rule
    public final Account a = new Account("reader");

    @Test
    public void theDownloadedBookIsListedOpensItsSectionsAndIsDeleted() {
        String url = a.json("GET", "api/v2/download?type=section&id=100101", null).get("url").getAsString();
        BookSectionTabEntity e = new BookSectionTabEntity();
        e.setBookId("1001");
        e.setBookTitle("The Salt Lantern");
        e.setSectionId("100101");
        e.setSectionTitle("Part 1");
        List<String> done = new ArrayList<>();
        DownloadService.getDownloadManager().addTask(url, e, GobaitingDownload.get(url), DownloadManagerTest.recording(done));
        Account.until(() -> !done.isEmpty());
        assertEquals("[finish]", done.toString());

        DownloadCatalogyActivity list = Account.open(ActivityRequest::goDownloadCatalogy);
        assertTrue(Account.shows(list, "The Salt Lantern").contains("The Salt Lantern"));
        list.findViewById(R.id.ll_my_book).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(DownloadbookSectionDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra("ID"));
        DownloadbookSectionDetailActivity sections = Account.open(c -> c.startActivity(open));
        assertTrue(Account.shows(sections, "Part 1").contains("Part 1"));

        list.findViewById(R.id.ll_my_book).performLongClick();
        Account.confirm();
        assertNull(DownloadDBManager.INSTANCE.getBookTabEntity("1001"));
        Account.until(() -> !Account.shown(list).contains("The Salt Lantern"));
        assertTrue(!Account.shown(list).contains("The Salt Lantern"));
    }
}
