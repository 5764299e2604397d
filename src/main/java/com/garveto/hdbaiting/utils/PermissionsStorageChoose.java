package com.garveto.hdbaiting.utils;

import android.Manifest;
import android.os.Build;

/**
 * The storage permissions to ask for on this Android version: from Android 13 (API 33) storage is
 * granted per media type, before it the external storage permissions cover it.
 */
public class PermissionsStorageChoose {

    /**
     * For reading and writing downloaded audio.
     */
    public static String[] getPermissionsRead() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_AUDIO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * For picking and saving images.
     */
    public static String[] getPermissionsImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
