package com.garveto.baitingsdk.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garveto.baitingsdk.BaiTingSDK;
import com.garveto.baitingsdk.download.db.DownloadDBManager;
import com.garveto.baitingsdk.download.db.entity.DownloadInfo;
import com.garveto.baitingsdk.download.db.entity.SectionTabEntity;
import com.garveto.baitingsdk.download.encrypt.AESFileUtils;
import com.garveto.baitingsdk.download.listener.DownloadListener;
import com.garveto.baitingsdk.presenter.SdkPresenterTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * A section's audio downloads into an encrypted file and the book and section tables; a broken
 * transfer ends in ERROR and resumes from where it stopped; deleting the section removes it all.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void sectionDownloadsResumesAndIsDeleted() throws Exception {
        final byte[] audio = new byte[200_000];
        new Random(1).nextBytes(audio);
        final List<String> ranges = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/media/s1.mp3", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            OutputStream out = ex.getResponseBody();
            if (range == null) {
                // the first transfer breaks off halfway
                ex.sendResponseHeaders(200, audio.length);
                out.write(audio, 0, audio.length / 2);
                out.flush();
                ex.close();
                return;
            }
            int from = Integer.parseInt(range.replaceAll("\\D", ""));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (audio.length - 1) + "/" + audio.length);
            ex.sendResponseHeaders(206, audio.length - from);
            out.write(audio, from, audio.length - from);
            ex.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        BaiTingSDK.init(app, "zhs");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/s1.mp3";

        BookSectionTabEntity entity = new BookSectionTabEntity();
        entity.setBookId("b1");
        entity.setBookTitle("Book");
        entity.setSectionId("s1");
        entity.setSectionTitle("Section 1");
        entity.setLength(12);
        entity.setFile_size(audio.length);
        final List<String> events = new ArrayList<>();
        DownloadManager manager = DownloadService.getDownloadManager();
        manager.addTask(url, entity, GobaitingDownload.get(url), recording(events));
        SdkPresenterTest.waitFor(events);

        DownloadInfo info = manager.getDownloadInfoBySectionId("s1");
        assertEquals("error", events.remove(0));
        assertEquals(DownloadManager.ERROR, info.getState());
        assertEquals(DownloadManager.ERROR, DownloadDBManager.INSTANCE.get(url).getState());
        long partial = new File(info.getTargetPath()).length();
        assertTrue(partial > 0 && partial < audio.length);

        manager.addTask(info.getUrl(), info.getRequest(), info.getListener());
        SdkPresenterTest.waitFor(events);

        assertEquals("finish", events.get(0));
        assertEquals("bytes=" + partial + "-", ranges.get(1));
        assertEquals(DownloadManager.FINISH, DownloadDBManager.INSTANCE.get(url).getState());
        assertFalse(new File(info.getTargetPath()).exists());
        SectionTabEntity section = DownloadDBManager.INSTANCE.getSectionTabEntity("s1");
        assertEquals("b1", section.getBookID());
        assertNotNull(DownloadDBManager.INSTANCE.getBookTabEntity("b1"));
        File encrypted = new File(section.getLocPath());
        assertFalse(Arrays.equals(audio, Files.readAllBytes(encrypted.toPath())));
        String played = AESFileUtils.testAESJieMi(section.getLocPath(), section.getSecKey(), app);
        assertArrayEquals(audio, Files.readAllBytes(new File(played).toPath()));

        manager.removeASectionTaskBySectionId("s1");
        assertFalse(encrypted.exists());
        assertNull(DownloadDBManager.INSTANCE.getSectionTabEntity("s1"));
        assertNull(DownloadDBManager.INSTANCE.getBookTabEntity("b1"));
        assertNull(DownloadDBManager.INSTANCE.get(url));
        assertNull(manager.getDownloadInfoBySectionId("s1"));
    }

    /** A listener that notes each finish and error of a download in events. */
    public static DownloadListener recording(List<String> events) {
        return new DownloadListener() {
            @Override
            public void onProgress(DownloadInfo downloadInfo) {
            }

            @Override
            public void onFinish(DownloadInfo downloadInfo) {
                events.add("finish");
            }

            @Override
            public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
                events.add("error");
            }
        };
    }
}
