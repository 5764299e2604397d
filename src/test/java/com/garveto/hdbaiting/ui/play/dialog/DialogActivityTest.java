/*
 * Signs up an account on the local server, then asks the player service to play section 100202 of
 * book 1002, and expects the service to start DialogActivity instead of playing. It opens that
 * activity from the captured intent and checks that the dialog's tips mention 3.0. It then taps OK
 * and waits for a toast saying the balance does not cover the price. At the end the service must
 * still not be playing, and the account's purchase list read back from the server must not name
 * 100202.
 */
package com.garveto.hdbaiting.ui.play.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.IPlayerService;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.play.PlayRig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A paid section the account hasn't bought, asked of the player service, is not played: the
 * service opens the buy dialog, and buying with no balance is refused by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    @Rule
    public final PlayRig rig = new PlayRig();

    @Test
    public void offersAnUnboughtSectionAndTheBackendRefusesThePurchase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The returned account's token is needed at the end to read the purchase list back from
        // the server.
        LoginTo user = PlayRig.signUp(rig.server.port(), app);
        IPlayerService service = PlayRig.playerService(app);
        service.playSection(0, 1002, "section", 100202);
        // The service starts the dialog asynchronously, so the test waits until the application's
        // shadow has recorded a started activity.
        PlayRig.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // peekNextStartedActivity only looked at the intent; getNextStartedActivity takes it off
        // the shadow's queue.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), ask.getComponent().getClassName());
        assertFalse(service.isPlaying());

        PlayRig.open(DialogActivity.class, ask);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offer.findViewById(R.id.tv_tips)).getText().toString().contains("3.0"));
        offer.findViewById(R.id.tv_ok).performClick();
        PlayRig.await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("does not cover the price"));
        assertFalse(service.isPlaying());
        // A refused purchase must leave no record: the JSON text of the token-authenticated
        // purchase list is searched for the section id.
        assertFalse(PlayRig.call("http://127.0.0.1:" + rig.server.port() + "/api/v2/account/book/purchase?num=1", null, user.token)
                .toString().contains("100202"));
    }
}
