package com.garveto.hdbaiting.help;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of the server ("yyyy-MM-dd HH:mm:ss", the device's time zone) and the date helpers of the
 * app's screens.
 */
public class TimeHelper {
    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    static final String DAY_PATTERN = "yyyy-MM-dd";

    public static long getSystemTime() {
        return System.currentTimeMillis();
    }

    /**
     * "2022-11-01 00:00:00" to milliseconds. Text that doesn't parse, or null, gives 0.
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
     * A coupon's expiry, which may be a day ("2022-11-01") or a time ("2022-11-01 12:00:00"), to
     * milliseconds: a time is read exactly, a day as its end (the coupon is good all that day).
     * Text that doesn't parse, or null, gives 0 (already expired).
     */
    public static long timeToMillis2(String time) {
        if (time == null) {
            return 0;
        }
        long millis = timeToMillis(time);
        if (millis > 0) {
            return millis;
        }
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(new SimpleDateFormat(DAY_PATTERN, Locale.US).parse(time));
            day.add(Calendar.DAY_OF_MONTH, 1);
            return day.getTimeInMillis() - 1;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * True when now lies between the start and the end (both "yyyy-MM-dd HH:mm:ss" or days as in
     * timeToMillis2), ends included. A start or end that doesn't parse gives false.
     */
    public static boolean checkRange(String start, String end) {
        long startMillis = timeToMillis(start);
        if (startMillis == 0) {
            startMillis = dayStart(start);
        }
        long endMillis = timeToMillis2(end);
        if (startMillis == 0 || endMillis == 0) {
            return false;
        }
        long now = getSystemTime();
        return now >= startMillis && now <= endMillis;
    }

    private static long dayStart(String day) {
        if (day == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(DAY_PATTERN, Locale.US).parse(day).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The current year, e.g. "2024".
     */
    public static String getCurrentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * The time seven days ago, "yyyy-MM-dd HH:mm:ss".
     */
    public static String getPast7Day() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getSystemTime());
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return millistoTime(calendar.getTimeInMillis());
    }
}
