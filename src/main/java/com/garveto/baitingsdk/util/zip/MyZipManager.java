package com.garveto.baitingsdk.util.zip;

import android.os.Handler;
import android.os.Looper;

import com.garveto.baitingsdk.util.BaitingSDkLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks parts of a zip on a worker thread; the callback hears of it on the main thread.
 */
public class MyZipManager {

    private static final String TAG = "MyZipManager";

    /**
     * Unpacks the entry entryName of zipPath to outDirectory + outName. Progress is the share of the
     * entry's bytes written.
     */
    public static void unzipFile(final String zipPath, final String entryName, final String outDirectory,
                                 final String outName, final IZipCallback callback) {
        new Thread() {
            @Override
            public void run() {
                post(callback, -1, null);
                boolean success = false;
                ZipFile zipFile = null;
                try {
                    zipFile = new ZipFile(zipPath);
                    ZipEntry entry = zipFile.getEntry(entryName);
                    if (entry != null && !entry.isDirectory()) {
                        copy(zipFile, entry, new File(outDirectory, outName), entry.getSize(), callback);
                        success = true;
                    }
                } catch (Exception e) {
                    BaitingSDkLogger.e(TAG, "unzipFile == " + e.getMessage());
                } finally {
                    close(zipFile);
                }
                post(callback, -2, success);
            }
        }.start();
    }

    /**
     * Unpacks every entry of zipPath under folderName (e.g. "images/") into outDirectory, keeping
     * its path inside the zip. Progress is the share of those entries done. Fails when the zip
     * holds no such entry.
     */
    public static void unzipFolder(final String zipPath, final String folderName, final String outDirectory,
                                   final IZipCallback callback) {
        new Thread() {
            @Override
            public void run() {
                post(callback, -1, null);
                boolean success = false;
                ZipFile zipFile = null;
                try {
                    zipFile = new ZipFile(zipPath);
                    List<ZipEntry> entries = new ArrayList<>();
                    Enumeration<? extends ZipEntry> all = zipFile.entries();
                    while (all.hasMoreElements()) {
                        ZipEntry entry = all.nextElement();
                        if (entry.getName().startsWith(folderName)) {
                            entries.add(entry);
                        }
                    }
                    for (int i = 0; i < entries.size(); i++) {
                        ZipEntry entry = entries.get(i);
                        File out = new File(outDirectory, entry.getName());
                        String base = new File(outDirectory).getCanonicalPath() + File.separator;
                        if (!out.getCanonicalPath().startsWith(base)) {
                            throw new IOException("Entry outside output directory: " + entry.getName());
                        }
                        if (entry.isDirectory()) {
                            out.mkdirs();
                        } else {
                            copy(zipFile, entry, out, -1, null);
                        }
                        post(callback, (i + 1) * 100 / entries.size(), null);
                    }
                    success = !entries.isEmpty();
                } catch (Exception e) {
                    BaitingSDkLogger.e(TAG, "unzipFolder == " + e.getMessage());
                } finally {
                    close(zipFile);
                }
                post(callback, -2, success);
            }
        }.start();
    }

    private static void copy(ZipFile zipFile, ZipEntry entry, File out, long size, IZipCallback callback) throws Exception {
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = zipFile.getInputStream(entry);
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastProgress = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                done += len;
                if (callback != null && size > 0) {
                    int progress = (int) (done * 100 / size);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        post(callback, progress, null);
                    }
                }
            }
        } finally {
            os.close();
            in.close();
        }
    }

    /**
     * what: -1 start, -2 finish, else progress.
     */
    private static void post(final IZipCallback callback, final int what, final Boolean success) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (what == -1) {
                    callback.onStart();
                } else if (what == -2) {
                    callback.onFinish(success);
                } else {
                    callback.onProgress(what);
                }
            }
        });
    }

    private static void close(ZipFile zipFile) {
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (Exception e) {
                BaitingSDkLogger.e(e);
            }
        }
    }
}
