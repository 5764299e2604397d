package com.garveto.baitingsdk.util;

import android.os.Handler;
import android.os.Looper;

import com.garveto.baitingsdk.model.Api;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The SDK's name for the app's time helpers (PATTERN, timeToMillis, millistoTime), and the
 * server's current time.
 */
public class TimeHelper extends com.garveto.hdbaiting.help.TimeHelper {

    private static final int TIMEOUT = 5000;

    /**
     * Reads the current time from the server's Date header on a worker thread, so a wrong device
     * clock doesn't decide what may be played; without an answer it takes the device's time. The
     * callback runs on the main thread.
     */
    public static void getNetTime(final GetNetTimeCallBack callBack) {
        new Thread() {
            @Override
            public void run() {
                long time = 0;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(Api.getBaseUrl()).openConnection();
                    conn.setConnectTimeout(TIMEOUT);
                    conn.setReadTimeout(TIMEOUT);
                    conn.setRequestMethod("HEAD");
                    conn.connect();
                    time = conn.getDate();
                } catch (Exception e) {
                    BaitingSDkLogger.e("TimeHelper", "getNetTime == " + e.getMessage());
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                final long curentTime = time > 0 ? time : getSystemTime();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.setTime(curentTime);
                    }
                });
            }
        }.start();
    }
}
