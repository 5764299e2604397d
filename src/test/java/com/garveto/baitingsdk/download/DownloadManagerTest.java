/*
 * Runs DownloadManager against a JDK HttpServer on a free local port, and checks a recording
 * listener's events, the DownloadDBManager rows, the encrypted file and its decryption. One test
 * breaks a transfer halfway, resumes it with a Range request, then deletes the section. Another
 * finishes two sections at once, and a third pauses during a stalled read and resumes twice.
 * SdkPresenterTest.waitFor and Device.waitFor block until the events or the state show the
 * expected step.
 */
package com.garveto.baitingsdk.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * A section's audio downloads into an encrypted file and the book and section tables; a broken
 * transfer ends in ERROR and resumes from where it stopped; deleting the section removes it all.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    /**
     * Created in each test; tearDown stops it with no delay so its port and threads are released.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void sectionDownloadsResumesAndIsDeleted() throws Exception {
        final byte[] audio = new byte[200_000];
        // A fixed seed gives the same 200000 bytes on every run, so the decrypted result can be
        // compared byte for byte.
        new Random(1).nextBytes(audio);
        // Each request's Range header as text; a request without one is recorded as "null" by
        // String.valueOf.
        final List<String> ranges = new ArrayList<>();
        // Port 0 lets the system pick a free port, read back later through getAddress.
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
            // Keeps only the digits of a header such as bytes=100000-, giving the start 100000;
            // this works only for an open-ended range.
            int from = Integer.parseInt(range.replaceAll("\\D", ""));
            // Answers 206 with the rest from that start, for example bytes 100000-199999/200000
            // and a body of 100000 bytes.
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
        // The first attempt gets the short body, so the recording listener sees an error.
        manager.addTask(url, entity, GobaitingDownload.get(url), recording(events));
        SdkPresenterTest.waitFor(events);

        DownloadInfo info = manager.getDownloadInfoBySectionId("s1");
        assertEquals("error", events.remove(0));
        // The failure leaves ERROR both in the manager's info and in the database row keyed by the
        // url, with part of the file on disk.
        assertEquals(DownloadManager.ERROR, info.getState());
        assertEquals(DownloadManager.ERROR, DownloadDBManager.INSTANCE.get(url).getState());
        long partial = new File(info.getTargetPath()).length();
        assertTrue(partial > 0 && partial < audio.length);

        // The resume reuses the info's url, request and listener, so its events go into the same
        // list.
        manager.addTask(info.getUrl(), info.getRequest(), info.getListener());
        SdkPresenterTest.waitFor(events);

        assertEquals("finish", events.get(0));
        // The second request asks for exactly the bytes already on disk, so the transfer continued
        // instead of starting over.
        assertEquals("bytes=" + partial + "-", ranges.get(1));
        assertEquals(DownloadManager.FINISH, DownloadDBManager.INSTANCE.get(url).getState());
        // Once finished, the file at the target path is gone and the section row points to the
        // encrypted copy.
        assertFalse(new File(info.getTargetPath()).exists());
        SectionTabEntity section = DownloadDBManager.INSTANCE.getSectionTabEntity("s1");
        assertEquals("b1", section.getBookID());
        assertNotNull(DownloadDBManager.INSTANCE.getBookTabEntity("b1"));
        File encrypted = new File(section.getLocPath());
        // The stored file differs from the audio, yet decrypting it with the section's key gives
        // back every byte.
        assertFalse(Arrays.equals(audio, Files.readAllBytes(encrypted.toPath())));
        String played = AESFileUtils.testAESJieMi(section.getLocPath(), section.getSecKey(), app);
        assertArrayEquals(audio, Files.readAllBytes(new File(played).toPath()));

        // Removing the section deletes the encrypted file, the section row, the book row of its
        // only section, the download row and the manager's info.
        manager.removeASectionTaskBySectionId("s1");
        assertFalse(encrypted.exists());
        assertNull(DownloadDBManager.INSTANCE.getSectionTabEntity("s1"));
        assertNull(DownloadDBManager.INSTANCE.getBookTabEntity("b1"));
        assertNull(DownloadDBManager.INSTANCE.get(url));
        assertNull(manager.getDownloadInfoBySectionId("s1"));
    }

    @Test
    public void twoSectionsFinishingTogetherKeepTheirOwnFiles() throws Exception {
        // Two 2000000-byte bodies from different seeds, so a mix-up between the two files shows in
        // the comparison.
        final byte[][] audio = {new byte[2_000_000], new byte[2_000_000]};
        new Random(2).nextBytes(audio[0]);
        new Random(3).nextBytes(audio[1]);
        final CountDownLatch bothAsked = new CountDownLatch(2);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Two handler threads let both requests wait on the latch at once; with one thread the
        // second request would wait behind the first.
        server.setExecutor(Executors.newFixedThreadPool(2));
        server.createContext("/media/", ex -> {
            // A path ending in s1.mp3 gets the first body, any other path the second.
            byte[] body = audio[ex.getRequestURI().getPath().endsWith("s1.mp3") ? 0 : 1];
            bothAsked.countDown();
            try {
                // Each handler waits until both requests have arrived, up to 10 seconds, so the
                // two transfers run and finish at about the same time.
                bothAsked.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        BaiTingSDK.init(app, "zhs");
        final List<String> events = new ArrayList<>();
        DownloadManager manager = DownloadService.getDownloadManager();
        for (int i = 0; i < 2; i++) {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/s" + (i + 1) + ".mp3";
            BookSectionTabEntity entity = new BookSectionTabEntity();
            entity.setBookId("b2");
            entity.setBookTitle("Book");
            entity.setSectionId("s" + (i + 1));
            manager.addTask(url, entity, GobaitingDownload.get(url), recording(events));
        }
        Device.waitFor(0, () -> events.size() == 2);

        assertEquals(Arrays.asList("finish", "finish"), events);
        SectionTabEntity first = DownloadDBManager.INSTANCE.getSectionTabEntity("s1");
        SectionTabEntity second = DownloadDBManager.INSTANCE.getSectionTabEntity("s2");
        // Each section keeps its own encrypted file, while the shared book id b2 gives a single
        // book row.
        assertNotEquals(first.getLocPath(), second.getLocPath());
        assertEquals(1, DownloadDBManager.INSTANCE.getBooksAll().size());
        // Removing s1 must leave s2's file in place and decryptable to its own audio.
        manager.removeASectionTaskBySectionId("s1");
        String played = AESFileUtils.testAESJieMi(second.getLocPath(), second.getSecKey(), app);
        assertArrayEquals(audio[1], Files.readAllBytes(new File(played).toPath()));
        // The download database outlives the test's application: later tests find no book of it.
        manager.removeASectionTaskBySectionId("s2");
    }

    @Test
    public void resumingWhileThePausedReadWaitsStartsNoSecondTransfer() throws Exception {
        final byte[] data = new byte[100_000];
        new Random(4).nextBytes(data);
        // Released by the test to end the server's stall in the middle of the first response.
        final CountDownLatch stalled = new CountDownLatch(1);
        final List<String> ranges = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(2));
        server.createContext("/media/", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            OutputStream out = ex.getResponseBody();
            // The declared length is what remains from the range start, so the first response
            // declares all 100000 bytes.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            ex.sendResponseHeaders(range == null ? 200 : 206, data.length - from);
            if (range == null) {
                // the first half, then the network stalls
                out.write(data, 0, data.length / 2);
                out.flush();
                try {
                    stalled.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                // After the stall the first response goes on from the midpoint and completes.
                from = data.length / 2;
            }
            out.write(data, from, data.length - from);
            ex.close();
        });
        server.start();
        BaiTingSDK.init(RuntimeEnvironment.getApplication(), "zhs");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/stall.bin";
        final List<String> events = new ArrayList<>();
        DownloadManager manager = DownloadService.getDownloadManager();
        manager.addTask("stall.bin", url, GobaitingDownload.get(url), recording(events));
        // The task is looked up by its url, which is also the key used for pause, resume and
        // removal below.
        final DownloadInfo info = manager.getDownloadInfo(url);
        // Waits until exactly the first half, 50000 bytes, has been read, while the server is
        // stalled.
        Device.waitFor(0, () -> info.getDownloadLength() == data.length / 2);

        manager.pauseTask(url);
        // the paused transfer holds the file until its read returns, and a resume leaves it be
        assertEquals(DownloadManager.DOWNLOADING, info.getState());
        // This resume comes while the stalled read still holds the transfer, and no second request
        // follows from it.
        manager.addTask(url, info.getRequest(), null);
        // Releasing the stall lets the read return, after which the paused transfer ends in PAUSE.
        stalled.countDown();
        Device.waitFor(0, () -> info.getState() == DownloadManager.PAUSE);
        // Only this resume, after PAUSE, sends the Range request from 50000; the finish is still
        // recorded by the first listener.
        manager.addTask(url, info.getRequest(), null);
        SdkPresenterTest.waitFor(events);

        assertEquals(Arrays.asList("finish"), events);
        // Exactly two requests, the first with no Range and the second from the midpoint.
        assertEquals(Arrays.asList("null", "bytes=" + data.length / 2 + "-"), ranges);
        assertArrayEquals(data, Files.readAllBytes(new File(info.getTargetPath()).toPath()));
        // Removes the task so no state from it carries into later tests.
        manager.removeTask(url);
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
