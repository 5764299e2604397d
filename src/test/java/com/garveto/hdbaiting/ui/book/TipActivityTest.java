/*
 * Each test opens TipActivity from a host activity for book 1001, enters an amount and clicks the
 * tip button, then reads the latest toast. Screen-side refusals are checked at once, while the
 * server's refusal is awaited with Screens.until.
 */
package com.garveto.hdbaiting.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Screens;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.Accounts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A tip of nothing is refused on the screen; a tip a new account's balance doesn't cover is
 * refused by the server and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class TipActivityTest {

    @Rule
    public final Account a = new Account("reader");
    private final Activity host = Accounts.host();

    @Test
    public void noTipIsRefusedAndAnUncoveredTipStays() {
        ActivityRequest.goTipActivity(host, "1001", null, "The Salt Lantern");
        TipActivity tip = Accounts.next(host, TipActivity.class);
        assertEquals("The Salt Lantern", tip.tv_title.getText().toString());

        tip.et_amount.setText("0");
        tip.btn_tips.performClick();
        // The zero check runs on the screen, so the toast is already shown after the click.
        assertEquals(tip.getString(R.string.not_0), ShadowToast.getTextOfLatestToast());

        tip.et_amount.setText("5");
        tip.btn_tips.performClick();
        // String.valueOf turns a still-missing toast into "null" so contains does not throw while
        // waiting.
        Screens.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("balance"));
        // The refused tip leaves the screen open, so the amount can be changed.
        assertFalse(tip.isFinishing());
    }

    @Test
    public void anAmountBeyondANumberIsRefusedOnTheScreen() {
        ActivityRequest.goTipActivity(host, "1001", null, "The Salt Lantern");
        TipActivity tip = Accounts.next(host, TipActivity.class);

        // Eleven nines exceed the largest int, 2147483647.
        tip.et_amount.setText("99999999999");
        tip.btn_tips.performClick();
        assertEquals(tip.getString(R.string.insert_num), ShadowToast.getTextOfLatestToast());
        assertFalse(tip.isFinishing());
    }
}
