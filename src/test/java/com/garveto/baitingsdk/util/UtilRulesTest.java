/*
 * Checks two SDK utilities: TimeHelper's conversion between server time strings and epoch
 * milliseconds, and the offline package reader and unzipper, run against a zip built in a
 * temporary directory. Constant.ZIP_M_PATH is a static field, so it is switched to the test zip
 * only while entries are read and restored in finally. Unzip results arrive through IZipCallback
 * and are recorded as strings, so their order and outcome can be compared as lists.
 */
package com.garveto.baitingsdk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.garveto.baitingsdk.Constant;
import com.garveto.baitingsdk.util.zip.IZipCallback;
import com.garveto.baitingsdk.util.zip.MyZipManager;
import com.garveto.baitingsdk.util.zip.ZipUtil;

import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void serverTimesParseInTheirFormat() {
        // Parsing and then formatting gives back the same text, so both directions use the same
        // pattern and time zone.
        long millis = TimeHelper.timeToMillis("2022-11-01 08:30:05");
        assertEquals("2022-11-01 08:30:05", TimeHelper.millistoTime(millis));
        // an end of day written as 24:00 is the next midnight
        assertEquals(TimeHelper.timeToMillis("2022-12-08 00:00:00"), TimeHelper.timeToMillis("2022-12-07 24:00:00"));
        // A string in another layout, here ISO style with T and Z, gives 0 instead of throwing,
        // and so does null.
        assertEquals(0, TimeHelper.timeToMillis("2022-11-01T08:30:05Z"));
        assertEquals(0, TimeHelper.timeToMillis(null));
    }

    @Test
    public void offlinePackageIsReadAndUnpacked() throws Exception {
        File dir = Files.createTempDirectory("zip").toFile();
        File zip = new File(dir, "res-m.dat");
        // Twenty thousand bytes with one non-zero byte at index 7, so the byte comparison of the
        // extracted file catches a shifted or truncated copy.
        byte[] mp3 = new byte[20_000];
        mp3[7] = 7;
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("books-12.json"));
        // The entry is written with a CRLF line break and no final newline; the read below returns
        // each line followed by a LF, so "{"id":12}" and "[]" come back as "{"id":12}\n[]\n".
        out.write("{\"id\":12}\r\n[]".getBytes(StandardCharsets.UTF_8));
        out.putNextEntry(new ZipEntry("sections-3.mp3"));
        out.write(mp3);
        out.putNextEntry(new ZipEntry("images/a/c.png"));
        out.write(new byte[]{1, 2});
        out.close();
        // The static path is saved so the finally block can put it back whether the reads pass or
        // fail.
        String packagePath = Constant.ZIP_M_PATH;
        Constant.ZIP_M_PATH = zip.getPath();
        try {
            assertEquals("{\"id\":12}\n[]\n", ZipUtil.readZipFile("books-12.json"));
            // A missing entry must throw FileNotFoundException. fail() throws an AssertionError,
            // which this catch does not take, so a read that returns normally still fails the
            // test.
            ZipUtil.readZipFile("books-13.json");
            fail();
        } catch (FileNotFoundException expected) {
        } finally {
            Constant.ZIP_M_PATH = packagePath;
        }

        List<String> file = new ArrayList<>();
        List<String> folder = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        File outDir = new File(dir, "out");
        // Extracts a single entry under a new name, cache.mp3, in the output directory.
        MyZipManager.unzipFile(zip.getPath(), "sections-3.mp3", outDir.getPath() + "/", "cache.mp3", record(file));
        // Extracts every entry under the "images/" prefix and keeps the path below it, so
        // images/a/c.png lands at out/images/a/c.png.
        MyZipManager.unzipFolder(zip.getPath(), "images/", outDir.getPath() + "/", record(folder));
        // Names an entry that the zip lacks; the expected events are start and then finish false,
        // with no progress.
        MyZipManager.unzipFile(zip.getPath(), "sections-4.mp3", outDir.getPath() + "/", "none.mp3", record(missing));
        // Callbacks may arrive after these calls return, so the main looper is run until all three
        // lists end with a finish event.
        Device.waitFor(0, () -> finished(file) && finished(folder) && finished(missing));

        assertEquals(Arrays.asList("start", "finish false"), missing);
        assertEquals(Arrays.asList("start", "100", "finish true"), folder);
        assertEquals("start", file.get(0));
        // Only the last two events are checked, because the large entry may report several
        // progress steps before 100.
        assertEquals(Arrays.asList("100", "finish true"), file.subList(file.size() - 2, file.size()));
        assertArrayEquals(mp3, Files.readAllBytes(new File(outDir, "cache.mp3").toPath()));
        assertArrayEquals(new byte[]{1, 2}, Files.readAllBytes(new File(outDir, "images/a/c.png").toPath()));
        // Only the requested entries are written; the JSON entry never appears in the output.
        assertFalse(new File(outDir, "books-12.json").exists());
    }

    /**
     * An empty list counts as unfinished; otherwise the list is finished when its last event is
     * one of the "finish true" or "finish false" strings.
     */
    private static boolean finished(List<String> events) {
        return !events.isEmpty() && events.get(events.size() - 1).startsWith("finish");
    }

    private static IZipCallback record(final List<String> events) {
        return new IZipCallback() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onProgress(int progress) {
                events.add(String.valueOf(progress));
            }

            @Override
            public void onFinish(boolean success) {
                events.add("finish " + success);
            }
        };
    }
}
