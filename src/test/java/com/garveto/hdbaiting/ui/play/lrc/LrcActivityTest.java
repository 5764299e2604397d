package com.garveto.hdbaiting.ui.play.lrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garveto.hdbaiting.IPlayerService;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.download.DownLoadManager;
import com.garveto.hdbaiting.eventBus.LrcEvent;
import com.garveto.hdbaiting.eventBus.LrcServiceEvent;
import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.play.PlayRig;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The lyrics screen downloads the section's lyrics from the backend stand-in, shows them and marks
 * the line of the time the player service has reached.
 */
@RunWith(RobolectricTestRunner.class)
public class LrcActivityTest {

    @Rule
    public final PlayRig rig = new PlayRig();

    private IPlayerService service;

    @Test
    public void showsTheDownloadedLyricsAndMarksTheLineOfThePlayingTime() throws Exception {
        TextView lines = openWhilePlaying();
        assertEquals("The lantern slipped its rope at dawn.\nMara ran down the wet steps after it.\nIt drifted out past the last buoy.\n",
                lines.getText().toString());

        service.seekTo(500);
        PlayRig.await(() -> marked(lines).startsWith("Mara"));
        assertEquals("Mara ran down the wet steps after it.", marked(lines));
    }

    @Test
    public void marksTheLastLineAtExactlyItsTime() throws Exception {
        TextView lines = openWhilePlaying();

        // 800 ms is the last line's own time ([00:00.80]).
        service.seekTo(800);
        PlayRig.await(() -> marked(lines).startsWith("It drifted"));
        assertEquals("It drifted out past the last buoy.", marked(lines));
    }

    @Test
    public void closesWithoutCrashingForASectionWithoutLyrics() throws Exception {
        BookDetailTo book = new Gson().fromJson(PlayRig.call("http://127.0.0.1:" + rig.server.port() + "/api/book?id=1001", null), BookDetailTo.class);
        // The book's fourth section has no lyrics entry.
        EventBus.getDefault().postSticky(new LrcEvent(book, 100104, 0));

        LrcActivity screen = PlayRig.open(LrcActivity.class, null);
        assertTrue(screen.isFinishing());
    }

    /**
     * Plays the book's first section, opens its lyrics screen and waits for the lyrics to show.
     */
    private TextView openWhilePlaying() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The main screen's download client, which the lyrics download goes through, and room on
        // the device's storage for the file.
        MainActivity.downLoadManager = new DownLoadManager(app);
        MainActivity.downLoadManager.startAndBindService();
        service = PlayRig.playerService(app);
        service.playSection(0, 1001, "section", 100101);
        PlayRig.await(() -> PlayRig.isPlaying(service));
        BookDetailTo book = new Gson().fromJson(PlayRig.call("http://127.0.0.1:" + rig.server.port() + "/api/book?id=1001", null), BookDetailTo.class);
        EventBus.getDefault().postSticky(new LrcEvent(book, 100101, 0));
        EventBus.getDefault().postSticky(new LrcServiceEvent(service));

        LrcActivity screen = PlayRig.open(LrcActivity.class, null);
        TextView lines = screen.findViewById(R.id.lv_lrc);
        PlayRig.await(() -> lines.getText().length() > 0);
        return lines;
    }

    private static String marked(TextView lines) {
        CharSequence text = lines.getText();
        if (!(text instanceof Spanned)) {
            return "";
        }
        Spanned s = (Spanned) text;
        BackgroundColorSpan[] spans = s.getSpans(0, s.length(), BackgroundColorSpan.class);
        return spans.length == 0 ? "" : s.subSequence(s.getSpanStart(spans[0]), s.getSpanEnd(spans[0])).toString().trim();
    }
}
