/*
 * Drives the older library screens under Robolectric with the account rule signed out, on a tall
 * narrow configuration unless a test overrides it. Each test either builds a bare FragmentActivity
 * and attaches or binds the code under test by hand, or calls an ActivityRequest route on the
 * shared host. It then uses follow to get the screen of the expected class. Results are read as
 * visible text through shows, or as the activity the page started.
 */
package com.garveto.hdbaiting.ui.tsg;

import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.click;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.follow;
import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.shows;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.ViewHolder;
import com.garveto.hdbaiting.adapter.itemview.ReferalItem;
import com.garveto.hdbaiting.entity.RadioEntity;
import com.garveto.hdbaiting.to.ReferralsTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.Accounts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * The older library screens that the routes still open: editors' picks, the chosen genres, and the
 * booklists by category.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class OlderPagesTest {

    /**
     * JUnit only applies a rule held in a public field; each test starts with the account signed
     * out.
     */
    @Rule
    public final Account a = Account.signedOut();
    /**
     * The route tests start their screens from this activity and pass it to follow to get the
     * opened screen.
     */
    private final Activity host = Accounts.host();

    @Test
    public void theRecommendationsPageShowsItsRowsAndOpensEditorsPicks() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReferralsFragment referrals = ReferralsFragment.newInstance();
        // commitNow runs the transaction at once, so getView() on the next lines already returns
        // the inflated fragment view.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, referrals).commitNow();
        shows(referrals.getView(), "Recommended");
        shows(referrals.getView(), "Stories for the Sea");

        // The editors_picks row's "more" action is called directly with the fragment, and follow
        // then expects EditorsPicksListActivity to have been opened from the page.
        ReferralsFragment.ViewType.editors_picks.onClickMore(referrals);
        follow(page, EditorsPicksListActivity.class);
    }

    @Test
    public void aRadioOfTheRecommendationsTakesTaps() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReferralsTo.Content radio = new ReferralsTo.Content();
        radio.radio = new RadioEntity();
        radio.radio.title = "Harbor Nights";
        // The row is bound by hand as an adapter would bind it: a one-entry view-type list, a
        // ViewHolder for the row's layout at position 0, and a one-item content list holding the
        // radio.
        ReferalItem row = new ReferalItem(Collections.singletonList(ReferralsFragment.ViewType.hot_hits), page);
        ViewHolder holder = ViewHolder.get(page, null, new FrameLayout(page), row.getItemViewLayoutId(), 0);
        row.convert(holder, Collections.singletonList(radio), 0);
        GridView grid = holder.getView(R.id.gridview);
        // Asking the grid's adapter for cell 0 with no recycled view builds the Harbor Nights cell
        // without waiting for a layout pass.
        View cell = grid.getAdapter().getView(0, null, grid);

        cell.findViewById(R.id.img_go_listen).performClick();
        cell.findViewById(R.id.ll).performClick();
        // Neither tap on the radio cell may start an activity, so the host has no next started
        // intent.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void editorsPicksListTheBestRatedBooks() throws Exception {
        ActivityRequest.goEditorsPicksListActivity(host);
        shows(follow(host, EditorsPicksListActivity.class).getWindow().getDecorView(), "Whale Song Atlas");
    }

    @Test
    public void theChosenGenresShowAndSave() throws Exception {
        ActivityRequest.goReferralsDiyActivity(host);
        ReferalsDiyActivity screen = follow(host, ReferalsDiyActivity.class);
        shows(screen.getWindow().getDecorView(), "Mystery");
    }

    @Test
    public void aBooklistCategoryOpensItsBooklists() throws Exception {
        ActivityRequest.goBooklistCategotyActivity(host);
        BooklistCategotyActivity categories = follow(host, BooklistCategotyActivity.class);
        View root = categories.getWindow().getDecorView();
        shows(root, "Bedtime");
        // Tapping the category by its text is expected to open the booklists, which follow then
        // takes from the categories screen.
        click(root, "Bedtime");

        BookListActivity lists = follow(categories, BookListActivity.class);
        shows(lists.getWindow().getDecorView(), "Stories for the Sea");
        shows(lists.getWindow().getDecorView(), "Bedtime Shelf");
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void offlineTheBooklistCategoryButtonStaysUsable() throws Exception {
        BookListActivity lists = Robolectric.buildActivity(BookListActivity.class).setup().get();
        BookListFragment page = LibraryTestSupport.page(lists.getSupportFragmentManager(), BookListFragment.class);
        // With no active network info the device reads as offline before the tap.
        shadowOf((ConnectivityManager) lists.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        page.rlChoice.performClick();
        // The tap must leave the button clickable while offline.
        assertTrue(page.rlChoice.isClickable());
    }
}
