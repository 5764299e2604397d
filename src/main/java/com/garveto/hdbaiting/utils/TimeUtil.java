package com.garveto.hdbaiting.utils;

import android.os.SystemClock;

/**
 * Drops repeated taps.
 */
public class TimeUtil {
    /**
     * Taps closer together than this count as one.
     */
    static final long MIN_CLICK_DELAY = 1000;
    private static long lastClickTime = -MIN_CLICK_DELAY;

    /**
     * True when the previous counted tap was less than MIN_CLICK_DELAY ms ago; a tap that is not
     * fast is counted and starts the next interval.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
