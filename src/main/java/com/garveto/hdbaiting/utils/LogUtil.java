package com.garveto.hdbaiting.utils;

import android.util.Log;

/**
 * The app's log: the lines (any value, as its text) go to Logcat while isShow is true.
 */
public class LogUtil {
    public static boolean isShow = true;

    public static void e(String tag, Object msg) {
        if (isShow) Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        if (isShow) Log.d(tag, String.valueOf(msg));
    }
}
