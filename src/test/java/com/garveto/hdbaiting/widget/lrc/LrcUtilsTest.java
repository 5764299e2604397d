/*
 * Writes .lrc files into the lrc folder under FileHelp.getDiskFileDir and reads them back through
 * LrcUtils. FileUtil's existence checks and deletion are then tested on the same folder. Last,
 * CustomUrlSpan's click is checked to post a ClickSpanEvent carrying its time on the default
 * EventBus. Times come out in milliseconds: [00:05.5] gives 5500, [00:01.250] gives 1250 and
 * [01:02.03] gives 62030.
 */
package com.garveto.hdbaiting.widget.lrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

import com.garveto.hdbaiting.eventBus.ClickSpanEvent;
import com.garveto.hdbaiting.help.FileHelp;
import com.garveto.hdbaiting.utils.FileUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LrcUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void writeLrc(String id, String text) throws Exception {
        File dir = new File(FileHelp.getDiskFileDir(context), "lrc");
        // The folder may not exist yet in a fresh test sandbox, so it is created before writing.
        dir.mkdirs();
        Files.write(new File(dir, id + ".lrc").toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void timedLinesBecomeSortedEntries() throws Exception {
        // The input mixes a byte-order mark, a metadata tag, one text under two timestamps, a
        // timestamp with no text and an untagged line.
        writeLrc("7", "\uFEFF[ti:Title]\n[00:05.5]five\n[01:02.03][00:01.250]one and again\n[00:03.00]\nno tag\n");
        LrcUtils utils = new LrcUtils();
        utils.loadLrc(context, 7L);

        assertTrue(utils.mIsExistsLrc);
        List<LrcEntry> lines = utils.getLyrics();
        // Only three entries survive: the shared text once for each of its two times, plus "five";
        // the empty-text timestamp, the metadata and the untagged line are dropped.
        assertEquals(3, lines.size());
        assertEquals(1250, lines.get(0).getTime());
        // Entries are sorted by time, and each text keeps its trailing newline.
        assertEquals("one and again\n", lines.get(0).text);
        assertEquals(5500, lines.get(1).getTime());
        assertEquals(62030, lines.get(2).getTime());
        assertTrue(FileUtil.fileExists(context, "7"));
    }

    @Test
    public void missingOrUntimedFileHasNoLyrics() throws Exception {
        LrcUtils utils = new LrcUtils();
        // No 404.lrc was written, so there are no lyrics.
        utils.loadLrc(context, "404");
        assertFalse(utils.mIsExistsLrc);

        writeLrc("8", "[ar:Someone]\nplain text\n");
        utils.loadLrc(context, "8");
        // A file with only metadata and untimed text also counts as having no lyrics.
        assertFalse(utils.mIsExistsLrc);
        assertEquals(0, utils.getLyrics().size());
    }

    @Test
    public void deletingTheLyricsRemovesBothForms() throws Exception {
        writeLrc("9", "[00:01.00]x\n");
        File txt = new File(FileHelp.getDiskFileDir(context) + "/lrc", "9.txt");
        Files.write(txt.toPath(), new byte[]{'x'});
        // One call with the id must remove both the .lrc and the .txt beside it.
        FileUtil.fileDel(context, 9L);
        assertFalse(FileUtil.fileExists(context, "9"));
        assertFalse(FileUtil.fileExistsTxt(context, "9"));
    }

    public static class Seeker {
        /**
         * Stays -1 unless the event arrives.
         */
        long seen = -1;

        @Subscribe
        public void onEvent(ClickSpanEvent event) {
            seen = event.getTime();
        }
    }

    @Test
    public void tappingALinePostsItsTime() {
        Seeker subscriber = new Seeker();
        EventBus.getDefault().register(subscriber);
        // Unregistering in finally keeps this subscriber off the shared default bus for later
        // tests, even if the click throws.
        try {
            SpannableString line = new SpannableString("line\n");
            CustomUrlSpan span = new CustomUrlSpan(context, 62030);
            line.setSpan(span, 0, line.length(), 0);
            span.onClick(new TextView(context));
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        // The assertion follows the click directly, so the event must have been delivered during
        // onClick on this thread.
        assertEquals(62030, subscriber.seen);
    }
}
