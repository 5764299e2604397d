package com.garveto.baitingsdk.util;

import android.util.Log;

/**
 * The SDK's log: error level, under the caller's tag.
 */
public class BaitingSDkLogger {

    private static final String TAG = "BaitingSDK";

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
