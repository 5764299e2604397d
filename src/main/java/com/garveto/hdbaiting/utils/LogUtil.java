package com.garveto.hdbaiting.utils;

import android.util.Log;

/**
 * The app's log: the lines go to Logcat while isShow is true.
 */
public class LogUtil {
    public static boolean isShow = true;

    public static void e(String tag, String msg) {
        if (isShow) Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isShow) Log.d(tag, String.valueOf(msg));
    }
}
