/*
 * Opens the check-in success screen through its route with a count of 3 and a last check-in dated
 * one year back, in the screen's yyyy-MM-dd form. It then checks that the success header stays
 * empty.
 */
package com.garveto.hdbaiting.ui.my;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The check-in screen shows the success header only for a last check-in made today.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckSuccessActivityTest {
    @Rule
    public final Account a = new Account("checker");

    @Test
    public void aCheckInOnTheSameDayOfAnEarlierMonthIsNotToday() {
        // Going one year back keeps the month and the day of the month, so only the year tells
        // this date from today.
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.YEAR, -1);
        String lastCheckin = new SimpleDateFormat("yyyy-MM-dd").format(earlier.getTime());

        CheckSuccessActivity screen = Account.open(c -> ActivityRequest.goCheckSuccessActivity(c, 3, lastCheckin));

        assertEquals("", ((TextView) screen.findViewById(R.id.tv_success)).getText().toString());
    }
}
