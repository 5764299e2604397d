/*
 * Walks the VIP screens with a signed-in account set up by the rule. Each screen is opened through
 * its ActivityRequest launcher, and Account.shows is used to look for a title. Where a button
 * leads is checked by the class of the next started activity. Two tests run under a wide landscape
 * configuration, where the hosted list fragments carry their own back button.
 */
package com.garveto.hdbaiting.ui.my.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.BuyVipAlertActivity;
import com.garveto.hdbaiting.ui.my.pay.VipSubscribtionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The VIP pages show the stand-in's VIP books and lead to the subscription screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    @Rule
    public final Account a = new Account("reader");

    /**
     * Returns the component class name of the intent the activity last started. This throws a
     * NullPointerException when nothing was started.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theCentreShowsVipBooksAndLeadsToSubscribing() {
        VipSubscribtionCenterActivity s = Account.open(ActivityRequest::goVipCenterActivity);
        assertTrue(Account.shows(s, "The Glass Orchard").contains("The Glass Orchard"));
        s.findViewById(R.id.btn_next).performClick();
        // The next button on the centre starts VipSubscribtionActivity.
        assertEquals(VipSubscribtionActivity.class.getName(), next(s));
    }

    @Test
    public void theBenefitsPageLeadsToSubscribing() {
        VipSubscribtionDetailActivity s = Account.open(ActivityRequest::goVipSubscribtionDetailActivity);
        s.findViewById(R.id.btn_next).performClick();
        assertEquals(VipSubscribtionActivity.class.getName(), next(s));
    }

    @Test
    public void vipBooksAndNewBooksListTheVipBook() {
        VipBooksActivity books = Account.open(ActivityRequest::goVipBooksActivity);
        // The pager is switched to index 2, its third page, only after "Classic" has been looked
        // for; the VIP book is then looked for on that page.
        Account.shows(books, "Classic");
        ((androidx.viewpager.widget.ViewPager) books.findViewById(R.id.vp_findFragment_pager)).setCurrentItem(2);
        assertTrue(Account.shows(books, "The Glass Orchard").contains("The Glass Orchard"));
        VipNewBooksActivity fresh = Account.open(ActivityRequest::goVipNewBooksActivity);
        assertTrue(Account.shows(fresh, "The Glass Orchard").contains("The Glass Orchard"));
    }

    /** Taps the back button that the hosted list shows itself on a tablet. */
    private static void tapListBack(FragmentActivity host) {
        // Clicks the back view in every attached fragment. A fragment without a view would throw a
        // NullPointerException here.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            f.getView().findViewById(R.id.nav_tv_back).performClick();
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void onATabletTheNewBooksBackClosesItsScreen() {
        // Built directly rather than through a launcher, since only the screen's own back handling
        // is checked.
        VipNewBooksActivity fresh = Robolectric.buildActivity(VipNewBooksActivity.class).setup().get();
        tapListBack(fresh);
        // The list's back button finishes the activity that hosts it.
        assertTrue(fresh.isFinishing());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void onATabletTheVipBooksBackClosesItsScreen() {
        VipBooksActivity books = Robolectric.buildActivity(VipBooksActivity.class).setup().get();
        tapListBack(books);
        assertTrue(books.isFinishing());
    }

    @Test
    public void theAlertOpensTheCentre() {
        // The alert is opened with null and "1" as its extra arguments.
        BuyVipAlertActivity s = Account.open(c -> ActivityRequest.goBuyVipAlertActivity(c, null, "1"));
        s.findViewById(R.id.btn_open).performClick();
        assertEquals(VipSubscribtionCenterActivity.class.getName(), next(s));
        // Opening the centre also finishes the alert.
        assertTrue(s.isFinishing());
    }
}
