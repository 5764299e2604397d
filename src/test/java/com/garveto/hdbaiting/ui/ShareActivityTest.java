/*
 * The test starts ShareActivity from a host activity with a book's title, description and id,
 * takes the started screen through Accounts.next, and clicks the first platform in its grid.
 */
package com.garveto.hdbaiting.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.my.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A book shared as its detail page shares it: the share stand-in shares nothing, the screen says
 * so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void aShareThroughTheStandInFailsAndCloses() {
        Activity host = Accounts.host();
        ActivityRequest.goShareActivity(host, "The Salt Lantern", "The Salt Lantern", "A lantern story", null, "book", "1001");
        ShareActivity share = Accounts.next(host, ShareActivity.class);
        GridView platforms = share.findViewById(R.id.gv_share);
        assertTrue(platforms.getAdapter().getCount() > 0);

        platforms.performItemClick(null, 0, 0);
        // Drains the main looper so the posted failure toast and the finish have run before the
        // checks; only the toast's leading text is compared.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
        assertTrue(share.isFinishing());
    }
}
