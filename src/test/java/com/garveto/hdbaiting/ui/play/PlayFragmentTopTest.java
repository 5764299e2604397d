/*
 * Hosts PlayFragmentTop and MoreActivity under the play rig and checks both what they show and
 * what they post on the default EventBus. The test instance subscribes to the click events for the
 * length of each test and collects each event's view in arrival order, so assertions can read
 * which view was tapped. The episode data is fetched from the backend's radio endpoint, parsed
 * with Gson and posted sticky before the fragment is added.
 */
package com.garveto.hdbaiting.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.FmDetailsToEvent;
import com.garveto.hdbaiting.eventBus.MoreClickEvent;
import com.garveto.hdbaiting.eventBus.OnTopClickListenerEvent;
import com.garveto.hdbaiting.to.FmDetailsTo;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's top part shows the radio episode it is given and hands its taps on; the "more"
 * menu hands its choice on and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayFragmentTopTest {

    @Rule
    public final PlayRig rig = new PlayRig();
    /**
     * Holds the views carried by received click events. JUnit makes a new instance for each test,
     * so the list starts empty every time.
     */
    private final List<View> tapped = new ArrayList<>();

    @Subscribe
    public void onTop(OnTopClickListenerEvent e) {
        tapped.add(e.getView());
    }

    @Subscribe
    public void onMore(MoreClickEvent e) {
        tapped.add(e.getView());
    }

    @Before
    public void setUp() {
        // The rule's before() runs first and resets the default EventBus, so this instance
        // registers on the same bus the app then uses.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering stops this instance from receiving events once its test has ended.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void showsTheEpisodeAndHandsOnTheTaps() {
        FmDetailsTo radio = new Gson().fromJson(PlayRig.call("http://127.0.0.1:" + rig.server.port() + "/api/radio?id=5001", null, null), FmDetailsTo.class);
        // Posted sticky before the fragment exists, so the fragment can still receive it when it
        // registers.
        EventBus.getDefault().postSticky(new FmDetailsToEvent(radio, 1));
        FragmentActivity host = PlayRig.open(FragmentActivity.class, null);
        // commitNow adds the fragment synchronously, so its views can be read on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, PlayFragmentTop.newInstance("episode")).commitNow();
        assertEquals("Episode 2: Gulls", ((TextView) host.findViewById(R.id.tv_session_name)).getText().toString());
        assertEquals("2024-07-08", ((TextView) host.findViewById(R.id.tv_session_time_current)).getText().toString());
        assertEquals("Harbor Evenings", ((TextView) host.findViewById(R.id.tv_player_fm_title)).getText().toString());

        host.findViewById(R.id.ll_player_more).performClick();
        // The event is already in tapped when performClick returns, so it is posted on the same
        // thread within the click.
        assertEquals(R.id.ll_player_more, tapped.get(0).getId());
    }

    @Test
    public void theMoreMenuHandsOnTheChoiceAndCloses() {
        MoreActivity more = PlayRig.open(MoreActivity.class, null);
        more.findViewById(R.id.ll_quick_alarm).performClick();
        assertEquals(R.id.ll_quick_alarm, tapped.get(0).getId());
        // The choice is handed on and the menu screen finishes.
        assertTrue(more.isFinishing());
    }
}
