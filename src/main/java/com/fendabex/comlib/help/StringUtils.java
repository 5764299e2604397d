/*
 * Static helpers that convert strings to dates, numbers and booleans without throwing, format
 * times relative to now, test for blank text and read a stream into one string. Most converters
 * return a fallback value (the input text, null, zero or false) instead of passing parse failures
 * on. The source and target date formats used by the first two methods come from Config.
 */
package com.fendabex.comlib.help;

import com.fendabex.comlib.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Common functions for String
 */
public class StringUtils {
    public static final String DateFormatyyyyMMdd_HHmmss="yyyy/MM/dd HH:mm:ss";
    public static final String DateFormatyyyy_MM_dd="yyyy-MM-dd";
    public static final String DateFormatyyyy_MM_dd_HHmm="yyyy-MM-dd HH:mm";

    /**
     * * 格式化用于显示的详细数据
     */
    public static String formatSourceToTargetDetail(String sdate){
        // Unparseable input comes back unchanged through toDate1_2.
        return StringUtils.toDate1_2(Config.getSimpleDateFormatSource(), Config.getSimpleDateFormatTargetDetail(), sdate);
    }
    /**
     * * 格式化用于显示的数据
     */
    public static String formatSourceToTarget(String sdate){
        return StringUtils.toDate1_2(Config.getSimpleDateFormatSource(), Config.getSimpleDateFormatTarget(), sdate);
    }

    /**
     * Stirng to Date
     */
    public static Date toDate(SimpleDateFormat source, final String sdate) {
        Date date = null;
        try {
            // Returns null when the text does not match the format.
            date = source.parse(sdate);
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     *  Sourcelizedate frmat to taget
     *  ---exception return sdate source
     */
    public static String toDate1_2(SimpleDateFormat source, SimpleDateFormat target, final String sdate) {
        // Any exception, whether from a mismatch or a null input, returns sdate as given.
        String value = sdate;
        try{
            Date date = source.parse(sdate);
            value = target.format(date);
        }catch(Exception e){ }
        return value;
    }

    /**
     * get the firendly time， if is toDay，yesterday，just show as 00:00
     */
    public static String friendly_time(SimpleDateFormat target,long date) {
        // date is milliseconds since the epoch.
        Date time = new Date(date);
        return friendly_time(target,time);
    }

    /**
     * get the firendly time， if is toDay，yesterday，just show as 00:00
     */
    public static String friendly_time(SimpleDateFormat source, SimpleDateFormat target, final String sdate) {
        // Null gives null and unparseable text is returned as is, so callers always get something
        // to display.
        if (sdate == null) {
            return null;
        }
        Date time = toDate(source, sdate);
        if (time == null) {
            return sdate;
        }
        return friendly_time(target,time);
    }

    /**
     * get the firendly time， if is toDay，yesterday，just show as 00:00
     */
    public static String friendly_time(SimpleDateFormat target, Date time) {
        // Compares day numbers of now and the given time: the same day gives a relative or clock
        // label, one or two days back give fixed labels with the clock time, and anything else
        // gives the target format.
        String ftime = "";
        Calendar cal = Calendar.getInstance();

        long ms = time.getTime();
        long cs = cal.getTimeInMillis();

        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        // Day numbers are whole days since the epoch, found by integer division by 86,400,000 ms,
        // so day boundaries fall at UTC midnight; xcday is today's day number minus the time's.
        int lday= (int)(ms / dd);
        int xcday = (int) ((cs / dd) - lday);

        // Today
        if (xcday == 0) {

            // Example: 9,000,000 ms ago gives hour 2 and minute (9,000,000 - 7,200,000) / 60,000 =
            // 30.
            int hour = (int) ((cs - ms) / hh);
            int minute = (int) ((cs - ms - hour * hh) / mi);

            // Within the first hour the minutes-ago label is used, or the just-now label under one
            // minute; after that the clock time is shown.
            if(hour==0){
                ftime=minute < 1 ? "刚刚" : minute + "分钟前";
            }else{
            ftime=time.getHours() + ":" + time.getMinutes();
        }
        } else {
            int hour = time.getHours();
            int minute = time.getMinutes();

            StringBuilder str=new StringBuilder();
            // A negative xcday, meaning a future day, also falls to the target format.
            if (xcday == 1) {
                str.append("昨天").append(" ").append(hour).append(":").append(minute);
            } else if (xcday == 2) {
                str.append("前天").append(" ").append(hour).append(":").append(minute);
            }else{
                str.append(target.format(time));
            }
            ftime=str.toString();
        }
        return ftime;
    }

    /**
     * check the string is null, empty or only whitespace
     */
    public static boolean isEmpty(String input) {
        if (input == null || "".equals(input))
            return true;

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Only space, tab, carriage return and newline count as blank; other whitespace
            // characters make the string non-empty.
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * Str to int
     */
    public static int toInt(String str, int defValue) {
        try {
            // Any failure, including null, non-digits or a value beyond int range such as
            // "2147483648", returns defValue.
            return Integer.parseInt(str);
        } catch (Exception e) {
        }
        return defValue;
    }

    /**
     * Object to int
     */
    public static int toInt(Object obj) {
        // Parses the object's toString, with 0 for null or unparseable values.
        return obj != null ? toInt(obj.toString(), 0) : 0;
    }

    /**
     * String to long
     */
    public static long toLong(String obj) {
        long l = 0L;
        try {
            // Returns 0 on null or unparseable text.
            l = Long.parseLong(obj);
        } catch (Exception ex) {

        }
        return l;

    }

    /**
     * string to boolean
     */
    public static boolean toBool(String b) {
        boolean l = false;
        try {
            // parseBoolean is true only for "true" in any letter case; null and anything else give
            // false.
            l = Boolean.parseBoolean(b);
        } catch (Exception ex) {

        }
        return l;

    }

    /**
     * Inputstream to String
     */
    public static String toConvertString(InputStream is) {
        // Lines are joined without separators, so "a\nb" becomes "ab". On an IOException the text
        // read so far is returned, and the stream is closed in every case.
        StringBuffer res = new StringBuffer();

        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader read = new BufferedReader(isr);
        try {
            String line;
            line = read.readLine();
            while (line != null) {
                res.append(line);
                line = read.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (isr != null) {
                    isr.close();
                    isr.close();
                }
                if (read != null) {
                    read.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }

        return res.toString();
    }
}
