/*
 * Plain JUnit tests, run without Robolectric, for TimeHelper's parsing and date-range checks,
 * FileHelp.URLRequest's query splitting and StringUtils.getZone. Expected times are formatted in
 * the default time zone, so the checks hold wherever the test runs.
 */
package com.garveto.hdbaiting.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garveto.hdbaiting.utils.StringUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

public class TimeHelperTest {
    /**
     * Uses the default time zone, so the assertions require TimeHelper to parse in that zone as
     * well.
     */
    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(millis);
    }

    @Test
    public void serverTimesAndCouponDays() throws Exception {
        long noon = TimeHelper.timeToMillis("2022-11-01 12:30:00");
        assertEquals("2022-11-01 12:30:00", format(noon));
        // timeToMillis2 also accepts a full timestamp and gives the same value as timeToMillis.
        assertEquals(noon, TimeHelper.timeToMillis2("2022-11-01 12:30:00"));
        // a bare day is good until its last millisecond
        long day = TimeHelper.timeToMillis2("2022-11-01");
        assertEquals("2022-11-01 23:59:59", format(day));
        // The value for a bare day is the next midnight minus 1 ms, which is 23:59:59.999 and
        // formats as 23:59:59 at second precision.
        assertEquals(TimeHelper.timeToMillis("2022-11-02 00:00:00") - 1, day);
        // timeToMillis does not accept a bare day and returns 0 for it; only timeToMillis2 fills
        // in the end of the day.
        assertEquals(0, TimeHelper.timeToMillis("2022-11-01"));
        assertEquals(0, TimeHelper.timeToMillis2("soon"));
        assertEquals(0, TimeHelper.timeToMillis2(null));
    }

    @Test
    public void rangeIncludesTodayAndRejectsBadDates() {
        long now = TimeHelper.getSystemTime();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        // Bare dates count inclusively, so a range from today to today contains now.
        assertTrue(TimeHelper.checkRange(today, today));
        assertTrue(TimeHelper.checkRange(TimeHelper.millistoTime(now - 60_000), TimeHelper.millistoTime(now + 60_000)));
        // A range whose start is a minute ahead is false, however far its end lies.
        assertFalse(TimeHelper.checkRange(TimeHelper.millistoTime(now + 60_000), "2999-01-01"));
        assertFalse(TimeHelper.checkRange("2000-01-01", "2000-01-02"));
        // An empty start date is rejected with false rather than an exception.
        assertFalse(TimeHelper.checkRange("", today));
        long weekAgo = TimeHelper.timeToMillis(TimeHelper.getPast7Day());
        // The tolerance is 3602 seconds: one hour because a week that crosses a daylight-saving
        // change is an hour shorter or longer, and two seconds for time that passes during the
        // test.
        assertEquals(7 * 24 * 3600, (now - weekAgo) / 1000, 3600 + 2);
    }

    @Test
    public void queryPairsAndZoneCodes() {
        // Each pair is split at its first '=' only, so sign=x=y gives "x=y". Quotes are kept, and
        // a key with no '=' maps to an empty string.
        Map<String, String> pairs = FileHelp.URLRequest("a=1&sign_type=\"RSA\"&sign=x=y&flag");
        assertEquals("\"RSA\"", pairs.get("sign_type"));
        assertEquals("x=y", pairs.get("sign"));
        assertEquals("", pairs.get("flag"));
        // The zone is the run of digits after '+', ending at a space or at the end of the string.
        // So "+1 (US)" gives "1", and null gives an empty string.
        assertEquals("86", StringUtils.getZone("中国 +86"));
        assertEquals("852", StringUtils.getZone("+852"));
        assertEquals("1", StringUtils.getZone("United States +1 (US)"));
        assertEquals("", StringUtils.getZone(null));
    }
}
