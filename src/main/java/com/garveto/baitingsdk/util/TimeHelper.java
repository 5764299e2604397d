package com.garveto.baitingsdk.util;

import android.os.Handler;
import android.os.Looper;

import com.garveto.baitingsdk.model.Api;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeHelper {

    /**
     * The format of the server's times, e.g. "2022-11-01 00:00:00".
     */
    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final int TIMEOUT = 5000;

    public static long getSystemTime() {
        return System.currentTimeMillis();
    }

    /**
     * "2022-11-01 00:00:00" to milliseconds in the device's time zone. Text that doesn't parse, or
     * null, gives 0.
     */
    public static long timeToMillis(String time) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String millistoTime(long millis) {
        return new SimpleDateFormat(PATTERN, Locale.US).format(new Date(millis));
    }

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
