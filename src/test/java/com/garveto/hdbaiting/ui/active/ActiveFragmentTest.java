/*
 * One test finds ActiveFragment among the main screen's fragments after its tab is clicked, waits
 * for the list to fill, and likes the first row; the other opens an event's page through
 * ActivityRequest. Server state is read back with the Account rule's json call, and waits go
 * through Screens.until because the lists and pages load asynchronously.
 */
package com.garveto.hdbaiting.ui.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.commom.Screens;
import com.garveto.hdbaiting.ui.commom.Type;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.Accounts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen's activities page lists the stand-in's events and keeps a signed-in reader's
 * like; an event's page shows it and opens its comments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ActiveFragmentTest {

    @Rule
    public final Account a = new Account("reader");
    private final Activity host = Accounts.host();

    @Test
    public void theListShowsEventsAndKeepsALike() {
        // setup() takes MainActivity through create, start and resume; the looper is not drained
        // here, so the list is awaited below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.bottom_rb_3)).performClick();
        // If no ActiveFragment is present, events stays null and reading its grid throws.
        ActiveFragment events = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActiveFragment) {
                events = (ActiveFragment) f;
            }
        }
        View grid = events.mgridview;
        Screens.until(() -> Screens.texts(grid).contains("Summer listening week"));

        // The newest event comes first.
        assertEquals("Readers' evening", ((TextView) grid.findViewById(R.id.title)).getText().toString());
        // findViewById returns the first matching row, the newest event; the like is confirmed on
        // event 4002's server record, so that row belongs to 4002.
        grid.findViewById(R.id.ll_activity_item_like).performClick();
        Screens.until(() -> a.json("GET", "api/v2/events/4002", null).getAsJsonObject("account").has("like"));
    }

    @Test
    public void anEventsPageShowsItAndOpensItsComments() {
        ActivityRequest.goActivityDetails(host, "4001");
        ActiveDetailActivity detail = Accounts.next(host, ActiveDetailActivity.class);
        Screens.until(() -> "Summer listening week".equals(detail.tv_event_title.getText().toString()));
        assertTrue(detail.tv_event_content.getText().toString().startsWith("Listen to a free story"));

        detail.rl_activity_details_bar_comment.performClick();
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals("4001", comments.getStringExtra("bookId"));
        // The default of -1 makes a missing type extra fail rather than match ordinal 0.
        assertEquals(Type.event.ordinal(), comments.getIntExtra("type", -1));
    }
}
