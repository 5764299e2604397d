package com.garveto.hdbaiting.download;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Free space of the storage volumes, for FileSystem.
 */
public class FileUtil {

    /**
     * Free bytes of the volume holding path (the nearest existing directory of it), 0 when none.
     */
    public static long getAvailableMemorySize(String path) {
        File dir = new File(path);
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        if (dir == null) {
            return 0;
        }
        StatFs stat = new StatFs(dir.getPath());
        return stat.getAvailableBytes();
    }

    /**
     * The path without its leading separators, so "/data/user/0" gives "data/user/0" and the
     * volume can be told from its first name.
     */
    public static String reviseFileName(String path) {
        int i = 0;
        while (i < path.length() && path.charAt(i) == File.separatorChar) {
            i++;
        }
        return path.substring(i);
    }

    /**
     * Free bytes of the internal data volume.
     */
    public static long getAvailableInternalMemorySize() {
        return getAvailableMemorySize(Environment.getDataDirectory().getPath());
    }

    /**
     * Free bytes of the external storage, 0 when it is not mounted.
     */
    public static long getAvailableExternalMemorySize() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }
        return getAvailableMemorySize(Environment.getExternalStorageDirectory().getPath());
    }
}
