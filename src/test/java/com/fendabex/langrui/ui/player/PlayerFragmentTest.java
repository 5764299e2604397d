/*
 * Hosts PlayerFragment in a bare FragmentActivity after setting the static PlayerActivity.type and
 * bookCompleteEntity, with the device online and a token stored. It covers a favourite cancel that
 * reaches no server, a favourite whose answer comes after the player is destroyed, and whether a
 * destroyed player's activity can still be collected while PlayerFragment.mhandler keeps receiving
 * messages.
 */
package com.fendabex.langrui.ui.player;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.fendabex.langrui.R;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.to.BookDetailTo;
import com.fendabex.langrui.ui.MyApplication;
import com.garveto.hdbaiting.ui.commom.Screens;
import com.garveto.hdbaiting.ui.my.Account;
import com.google.gson.Gson;

import backend.BackendServer;
import host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.net.URI;

import static org.robolectric.Shadows.shadowOf;

/**
 * The older version's player page, on its own application, playing a section of a book the
 * user has in favourites.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PlayerFragmentTest {

	@Before
	public void playABookInFavourites() {
		Application app = RuntimeEnvironment.getApplication();
		Device.online(app);
		MyApplication.getInstance_2(app).getUserInfoCache().setAuthorization(app, "token");
		PlayerActivity.type = "section";
		// The book already has a favourite (favorite id 5, count 3), so the like tap in the first
		// test is a cancel.
		PlayerActivity.bookCompleteEntity = new Gson().fromJson(
				"{\"account\":{\"favorite\":{\"id\":5}},\"stat\":{\"count_of_favorite\":3}}", BookDetailTo.class);
	}

	/**
	 * commitNow adds the fragment at once, so its views can be found in the activity as soon as
	 * open returns.
	 */
	private static ActivityController<FragmentActivity> open() {
		ActivityController<FragmentActivity> player = Robolectric.buildActivity(FragmentActivity.class).setup();
		player.get().getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, PlayerFragment.getInstance()).commitNow();
		return player;
	}

	@Test
	public void aCancelThatReachesNoServerKeepsTheFavourite() {
		// Online, but no server answers at the address.
		FragmentActivity player = open().get();
		player.findViewById(R.id.ll_player_like).performClick();
		Screens.until(() -> ShadowToast.getLatestToast() != null);
		// A failed cancel must neither show the cancel-success text nor clear the favourite from
		// the shared book entity.
		assertNotEquals(player.getString(R.string.tips_collectCance_success), ShadowToast.getTextOfLatestToast());
		assertNotNull(PlayerActivity.bookCompleteEntity.account.favorite);
	}

	@Test
	public void aFavouriteAnsweredAfterThePlayerClosedIsNoCrash() {
		// The older version reads the server's address once: the stand-in serves there.
		BackendServer server = Device.serve(URI.create(Api.URLHOST).getPort());
		try {
			Application app = RuntimeEnvironment.getApplication();
			// Replaces the placeholder token with a real one from the local server, so the server
			// accepts the request.
			MyApplication.getInstance_2(app).getUserInfoCache().setAuthorization(app, Account.signUp(server.port(), "reader@example.org").token);
			// The account has no favourite here, so the tap asks to add one.
			PlayerActivity.bookCompleteEntity = new Gson().fromJson("{\"book\":{\"id\":1001},\"account\":{},\"stat\":{}}", BookDetailTo.class);
			ActivityController<FragmentActivity> player = open();
			player.get().findViewById(R.id.ll_player_like).performClick();
			// The activity is torn down right after the tap, so the answer is handled only after
			// the page is gone.
			player.pause().stop().destroy();
			Device.settle();
			// Draining the main looper runs the late answer's callback; the test passes if that
			// does not throw.
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			server.stop();
		}
	}

	@Test
	public void aClosedPlayerIsNotKept() {
		ActivityController<FragmentActivity> player = open();
		// A weak reference lets the test see whether anything still holds the destroyed activity.
		WeakReference<FragmentActivity> closed = new WeakReference<>(player.get());
		player.pause().stop().destroy();
		// Drops the controller, the test's own strong path to the activity.
		player = null;
		// The service still tells the page of the book's state as it plays on.
		Message state = Message.obtain(PlayerFragment.mhandler, 1002, new AccountSimpleEntity());
		// The static handler outlives the page, so this message must be handled without keeping
		// the destroyed activity reachable.
		state.sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		// System.gc is only a request, so it is tried up to 20 times, stopping once the reference
		// clears.
		for (int i = 0; i < 20 && closed.get() != null; i++) {
			System.gc();
		}
		assertNull(closed.get());
	}
}
