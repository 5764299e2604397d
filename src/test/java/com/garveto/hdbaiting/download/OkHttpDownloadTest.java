/*
 * Runs the same two cases against two downloaders, the app's OkHttpDownload and the one in
 * com.fendabex.comlib, through a shared Downloader interface, so each test loops over both. Each
 * download runs on a single-thread executor while the test blocks on its future, and
 * ExecutionException is unwrapped so the downloader's own exception reaches the test. The server
 * is built in a field initializer, so each test instance gets a fresh one on a free port, which
 * tearDown stops.
 */
package com.garveto.hdbaiting.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's downloader and the older version's twin download from a server on this machine that
 * answers /missing with 404 and /cut with a body that ends before its declared length.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpDownloadTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final HttpServer server = serve();

    /**
     * Field initializers cannot throw checked exceptions, so the IOException from creating the
     * server is wrapped in a RuntimeException.
     */
    private static HttpServer serve() {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.createContext("/missing", exchange -> {
                // A length of -1 sends the 404 with no body at all.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            });
            s.createContext("/cut", exchange -> {
                // The header declares 100 bytes, but only 10 are written before the exchange
                // closes, so the client sees the stream end 90 bytes short.
                exchange.sendResponseHeaders(200, 100);
                exchange.getResponseBody().write(new byte[10]);
                exchange.getResponseBody().flush();
                exchange.close();
            });
            s.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * A single-method interface, so each downloader can be written as a lambda and looped over.
     */
    private interface Downloader {
        boolean download(String url, String path) throws Exception;
    }

    private final Downloader app = (url, path) ->
            new OkHttpDownload(RuntimeEnvironment.getApplication()).download(url, path, null, null);
    private final Downloader older = (url, path) ->
            new com.fendabex.comlib.net.http.OkHttpDownload(RuntimeEnvironment.getApplication())
                    .download(url, path, null, null);

    /** Downloads on a worker thread, as the app's downloaders do. */
    private boolean download(final Downloader d, final String path, final File to) throws Exception {
        // A new executor for each call, shut down in finally, so no worker thread outlives the
        // download.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    return d.download("http://127.0.0.1:" + server.getAddress().getPort() + path,
                            to.getPath());
                }
            }).get();
        } catch (ExecutionException e) {
            // The downloader's own exception is rethrown, so a test can catch IOException directly
            // instead of ExecutionException.
            throw (Exception) e.getCause();
        } finally {
            worker.shutdown();
        }
    }

    @Test
    public void notFoundFailsAndSaysSo() throws Exception {
        for (Downloader d : new Downloader[]{app, older}) {
            // Reset for each downloader, so the latest toast can only come from the one being
            // tested.
            ShadowToast.reset();
            File to = new File(tmp.getRoot(), "a.mp3.tmp");
            assertFalse(download(d, "/missing", to));
            // The toast is posted from the worker thread, so the main looper has to run before the
            // toast can be read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("您的网络不稳定", ShadowToast.getTextOfLatestToast());
            // A failed download must leave no file behind at the target path.
            assertFalse(to.exists());
        }
    }

    @Test
    public void bodyEndingEarlyIsNoSuccess() throws Exception {
        File to = new File(tmp.getRoot(), "a.mp3.tmp");
        // Room on the storage (Robolectric reports none).
        ShadowStatFs.registerStats(tmp.getRoot(), 1000, 1000, 1000);
        for (Downloader d : new Downloader[]{app, older}) {
            try {
                // Any return, true or false, reaches fail; only an IOException from the downloader
                // lets the loop go on.
                download(d, "/cut", to);
                fail("a download cut short reported success");
            } catch (IOException expected) {
            }
        }
    }
}
