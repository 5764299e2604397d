/*
 * Opens two bookmark screens through ActivityRequest for a signed-in account and checks the empty
 * list and the close button.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.DailyBookMarkActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bookmark pictures of the past week: the stand-in sends none, so the page says so; a picture
 * opens full-size and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkPopupsTest {
    @Rule
    public final Account a = new Account("reader");

    @Test
    public void thePageSaysThereAreNoPictures() {
        MyPopupsBookmarkActivity s = Account.open(ActivityRequest::goBookmarkPoPups);
        // isShown is true only when the view and every parent are visible, so the empty note must
        // really be on screen, not just present in the layout.
        Account.until(() -> s.findViewById(R.id.tv_empty).isShown());
        assertTrue(s.findViewById(R.id.tv_empty).isShown());
    }

    @Test
    public void aPictureOpensAndCloses() {
        String image = "http://127.0.0.1:" + a.server.port() + "/media/cover1.png";
        DailyBookMarkActivity s = Account.open(c -> ActivityRequest.goDailyBookMarkActivity(c, image, "2024-06-10", null));
        // The close button must finish the activity straight away, without waiting for the image.
        s.findViewById(R.id.img_close).performClick();
        assertTrue(s.isFinishing());
    }
}
