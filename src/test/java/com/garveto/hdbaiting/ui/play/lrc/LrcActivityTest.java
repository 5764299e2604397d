package com.garveto.hdbaiting.ui.play.lrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garveto.hdbaiting.IPlayerService;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.LrcEvent;
import com.garveto.hdbaiting.eventBus.LrcServiceEvent;
import com.garveto.hdbaiting.help.FileHelp;
import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.ui.play.PlayRig;

import backend.BackendServer;
import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The lyrics screen shows the section's lyrics and marks the line of the time the player service
 * has reached.
 */
@RunWith(RobolectricTestRunner.class)
public class LrcActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = PlayRig.start();
    }

    @After
    public void tearDown() {
        PlayRig.stop(server);
    }

    @Test
    public void marksTheLineOfThePlayingTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IPlayerService service = PlayRig.playerService(app);
        service.playSection(0, 1001, "section", 100101);
        PlayRig.await(() -> PlayRig.isPlaying(service));
        File lrc = new File(FileHelp.getDiskFileDir(app) + "/lrc", "100101.lrc");
        lrc.getParentFile().mkdirs();
        Files.write(lrc.toPath(), "[00:00.00]First line\n[00:10.00]Second line\n[00:20.00]Third line\n".getBytes(StandardCharsets.UTF_8));
        JsonObject book = PlayRig.call("http://127.0.0.1:" + server.port() + "/api/book?id=1001", null, null).getAsJsonObject();
        book.add("section_lrcs", new Gson().toJsonTree(new Object[]{new Gson().fromJson(
                "{section:{id:100101,title:'Part 1'},pricing:{is_free:true},account:{}}", JsonObject.class)}));
        EventBus.getDefault().postSticky(new LrcEvent(new Gson().fromJson(book, BookDetailTo.class), 100101, 0));
        EventBus.getDefault().postSticky(new LrcServiceEvent(service));

        LrcActivity screen = PlayRig.open(LrcActivity.class, null);
        TextView lines = screen.findViewById(R.id.lv_lrc);
        assertEquals("First line\nSecond line\nThird line\n", lines.getText().toString());

        service.seekTo(12_000);
        PlayRig.await(() -> marked(lines).equals("Second line"));
        assertEquals("Second line", marked(lines));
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
