/*
 * Builds MainActivity, taps the "my" tab button and finds the shown page among the fragment
 * manager's fragments. Each test uses a new account name and one favourite book added in setUp.
 * The phone layout uses bottom_rb_4 and MyFragment; the tablet qualifier uses rb_4 and
 * MyHDFragment. Entries are checked either by the next started Intent or by what the main screen
 * shows.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.my.Account;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The main screen's "my" page shows the signed-in account and opens its lists: a page of its own
 * on a phone, lists beside the menu on a tablet.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    @Rule
    public final Account a = new Account("u" + System.nanoTime());

    @Before
    public void setUp() {
        a.call("POST", "api/v2/favorite", "type=book&id=1001");
    }

    /** The "my" page of the main screen, once it shows the account's name. */
    private View myPage(MainActivity main, Class<?> page) {
        // A one-element array lets the lambda store the view it finds, since a lambda can only use
        // effectively final locals.
        View[] v = new View[1];
        Account.until(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) v[0] = f.getView();
            }
            // Waiting for the name, not only for the view, makes sure the account has been loaded
            // into the page.
            return v[0] != null && a.name.equals(((TextView) v[0].findViewById(R.id.tv_name)).getText().toString());
        });
        return v[0];
    }

    @Test
    public void thePhonePageShowsTheAccountAndOpensItsFavourites() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottom_rb_4).performClick();
        View page = myPage(main, MyFragment.class);
        assertEquals(a.name, ((TextView) page.findViewById(R.id.tv_name)).getText().toString());

        page.findViewById(R.id.tv_my_collect).performClick();
        // The phone page opens favourites as a separate activity, read from the shadow's next
        // started Intent.
        assertEquals(MyCollectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signed out, the phone page shows where to sign in and to register, each a word with a size. */
    @Test
    public void signedOutThePhonePageShowsWhereToSignInAndRegister() {
        // Signs out before the main screen is built, so the "my" page is created without an
        // account.
        MyApplication.getInstance().LoginOut(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottom_rb_4).performClick();
        View[] page = new View[1];
        Account.until(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyFragment && f.getView() != null) page[0] = f.getView();
            }
            // A width above zero shows that layout has run, so the size checks below read real
            // measurements.
            return page[0] != null && page[0].findViewById(R.id.tv_login).getWidth() > 0;
        });
        for (int id : new int[] {R.id.tv_login, R.id.tv_register}) {
            TextView entry = page[0].findViewById(id);
            assertTrue(entry.getResources().getResourceEntryName(id) + " can't be seen",
                    entry.isShown() && entry.getText().length() > 0 && entry.getWidth() > 0 && entry.getHeight() > 0);
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void theTabletPageShowsTheFavouritesBesideTheMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_4).performClick();
        View page = myPage(main, MyHDFragment.class);
        assertEquals(a.name, ((TextView) page.findViewById(R.id.tv_name)).getText().toString());

        page.findViewById(R.id.tv_my_collect).performClick();
        // On the tablet the favourites open inside the main screen, so the book title is looked
        // for there and no Intent is read.
        assertTrue(Account.shows(main, "The Salt Lantern").contains("The Salt Lantern"));
    }
}
