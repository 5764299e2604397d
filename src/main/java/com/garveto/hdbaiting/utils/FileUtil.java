package com.garveto.hdbaiting.utils;

import android.content.Context;

import com.garveto.hdbaiting.download.FileSystem;
import com.garveto.hdbaiting.download.NotHaveMemoryException;
import com.garveto.hdbaiting.help.FileHelp;

import java.io.File;

/**
 * The downloaded lyrics of a section, kept as lrc/<sectionId>.lrc (timed lines) or
 * lrc/<sectionId>.txt (plain text) in the app's files directory, and the free-space check of
 * downloads.
 */
public class FileUtil {

    static File lrcFile(Context context, String sectionId, String suffix) {
        return new File(FileHelp.getDiskFileDir(context) + File.separator + "lrc", sectionId + suffix);
    }

    public static boolean fileExists(Context context, String sectionId) {
        return lrcFile(context, sectionId, ".lrc").exists();
    }

    public static boolean fileExists(Context context, long sectionId) {
        return fileExists(context, String.valueOf(sectionId));
    }

    public static boolean fileExistsTxt(Context context, String sectionId) {
        return lrcFile(context, sectionId, ".txt").exists();
    }

    /**
     * Deletes the section's downloaded lyrics, both forms, so the next show downloads them again.
     */
    public static void fileDel(Context context, String sectionId) {
        lrcFile(context, sectionId, ".lrc").delete();
        lrcFile(context, sectionId, ".txt").delete();
    }

    public static void fileDel(Context context, long sectionId) {
        fileDel(context, String.valueOf(sectionId));
    }

    /**
     * Throws NotHaveMemoryException when the directory has less than size bytes free (see
     * FileSystem.checkAvailableMemorySize).
     */
    public static void checkAvailableMemorySize(String path, long size) throws NotHaveMemoryException {
        FileSystem.checkAvailableMemorySize(path, size);
    }
}
