/*
 * Drives the feedback screen from a host activity given by Accounts and fills in the text. One
 * test adds a picture through the picture selector's result path, submits, and reads the feedback
 * back from the server through the rule's json helper. The other submits after the server session
 * has ended and watches the loading dialog. Media read permissions are granted before each test so
 * the screen's permission checks pass.
 */
package com.garveto.hdbaiting.ui.my.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.Accounts;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Feedback goes to the server with the text and the picture chosen for it; a refused one takes
 * its loading dialog down.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Rule
    public final Account a = new Account("feedback");
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void feedbackIsSentWithTheChosenPicture() throws Exception {
        // Writes a real 8 by 8 PNG into the app cache, so the chosen path points at a readable
        // image file.
        File picture = new File(app.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity host = Accounts.host();
        ActivityRequest.goFeedbackActivity(host, false, null);
        FeedBackActivity feedback = Accounts.next(host, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.ed_feed_back)).setText("The sleep timer stops too early.");

        RecyclerView grid = feedback.findViewById(R.id.mGridview);
        // The picker takes no tap in the first 600 ms of the clock (its double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping the first grid cell's image must start the picture selector's activity, checked
        // below by its class name.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_feedback_grid_image).performClick();
        Intent picker = shadowOf(feedback).getNextStartedActivity();
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", picker.getComponent().getClassName());
        LocalMedia chosen = new LocalMedia();
        chosen.setPath(picture.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(chosen);
        // Hands the chosen file back as if the picker had returned.
        // PictureSelector.putIntentResult packs the list into an Intent, delivered with request
        // code 188 and RESULT_OK.
        feedback.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        shadowOf(Looper.getMainLooper()).idle();
        // Two cells after one picture: the grid shows the chosen picture and one more cell.
        assertEquals(2, grid.getAdapter().getItemCount());

        feedback.findViewById(R.id.btn_confirm).performClick();
        // The screen finishing counts as a sent feedback. The first entry of the server's list is
        // then fetched to check its text and its single attachment.
        Account.until(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        JsonObject list = a.json("GET", "api/v2/feedbacks", null);
        String id = list.getAsJsonArray("feedbacks").get(0).getAsJsonObject().get("feedback_id").getAsString();
        JsonObject sent = a.json("GET", "api/v2/feedbacks/" + id, null);
        assertEquals("The sleep timer stops too early.", sent.get("content").getAsString());
        assertEquals(1, sent.getAsJsonArray("attachments").size());
    }

    @Test
    public void aRefusedFeedbackTakesItsLoadingDialogDown() {
        // The session has ended on the server, so the feedback is refused.
        a.call("POST", "api/v2/account/logout", null);
        Activity host = Accounts.host();
        ActivityRequest.goFeedbackActivity(host, false, null);
        FeedBackActivity feedback = Accounts.next(host, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.ed_feed_back)).setText("The sleep timer stops too early.");

        feedback.findViewById(R.id.btn_confirm).performClick();
        // The loading dialog must be up straight after the click, before the server answers, so it
        // is read at once.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Account.until(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        // A refused send leaves the feedback screen open.
        assertFalse(feedback.isFinishing());
    }
}
