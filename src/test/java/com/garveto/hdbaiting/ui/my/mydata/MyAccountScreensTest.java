/*
 * Each test seeds the account through the rule's call or upload helper and opens one screen with
 * Account.open, through a route in ActivityRequest or a plain Intent. It then checks what the
 * screen shows, and often the server's own reply as well. Where a wait comes before a check, the
 * assertion repeats the waited-for condition, so a state that is never reached fails there.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Screens;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.ReplyCommentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The account's money, coupons, feedback, recordings and replies, each screen opened as the
 * program routes to it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountScreensTest {
    @Rule
    public final Account a = new Account("reader");

    @Test
    public void walletShowsNoBalanceAndLogsStayEmpty() {
        // The wallet is started with a plain Intent to MyAccountActivity, not through an
        // ActivityRequest route.
        MyAccountActivity w = Account.open(c -> c.startActivity(new android.content.Intent(c, MyAccountActivity.class)));
        android.widget.TextView count = w.findViewById(R.id.tv_my_account_count);
        Account.until(() -> count.getText().length() > 0);
        // A new account holds 0, so the count must start with "0 " followed by the rest of the
        // text; the whole text is the failure message.
        assertTrue(count.getText().toString(), count.getText().toString().startsWith("0 "));
        MyTransationLogActivity log = Account.open(ActivityRequest::goMyPurchaseHistoryV2Activity);
        Account.until(() -> log.findViewById(R.id.tv_empty) != null && log.findViewById(R.id.tv_empty).isShown());
        // The recharge log endpoint returns an empty JSON array, which matches the empty list on
        // screen.
        assertEquals("[]", a.call("GET", "api/v2/account/transaction/recharge", null));
    }

    @Test
    public void theWalletsEntriesShowAWordAndHaveASize() {
        MyAccountActivity w = Account.open(c -> c.startActivity(new android.content.Intent(c, MyAccountActivity.class)));
        // Covers each wallet entry. An entry with zero width or height, such as a gone view or a
        // collapsed layout, fails with its resource name and size.
        for (int id : new int[]{R.id.tv_go_pay2, R.id.rl_my_account_pay, R.id.rl_my_account_code, R.id.rl_my_account_coupon,
                R.id.rl_my_account_log, R.id.rl_my_account_invitation_code}) {
            View row = w.findViewById(id);
            Account.until(() -> row.getWidth() > 0 && row.getHeight() > 0);
            String name = w.getResources().getResourceEntryName(id);
            assertTrue(name + " is " + row.getWidth() + "x" + row.getHeight(), row.getWidth() > 0 && row.getHeight() > 0);
            // The text Screens.texts gathers from the row, once trimmed, must not be empty, so a
            // row with only an icon fails.
            assertTrue(name + " shows no word", Screens.texts(row).trim().length() > 0);
        }
    }

    @Test
    public void purchasedBooksStayEmptyAsBuyingBeyondTheBalanceIsRefused() {
        // With a balance of 0, buying book 1002 must be refused with "does not cover", so the
        // purchased list opened next has nothing in it.
        assertTrue(a.call("POST", "api/v2/account/buy", "product_type=book&product_id=1002").contains("does not cover"));
        MyPurchasedBookActivity s = Account.open(ActivityRequest::goMyPurchaseActivity);
        Account.until(() -> s.findViewById(R.id.tv_empty).isShown());
        assertTrue(s.findViewById(R.id.tv_empty).isShown());
    }

    @Test
    public void couponsListTheRedeemedCoupon() {
        a.call("POST", "api/v2/account/coupons/redeem", "code=HARBOR5");
        MyCouponsTabActivity s = Account.open(c -> ActivityRequest.goMyCouponsV2Activity(c, false, false));
        // The coupon redeemed through the API with code HARBOR5 must appear under the title
        // Clockwork Harbor.
        assertTrue(Account.shows(s, "Clockwork Harbor").contains("Clockwork Harbor"));
    }

    @Test
    public void feedbackListsItAndOpensItsReplies() {
        // The text contains spaces, so it goes through Account.enc before it joins the form body.
        a.call("POST", "api/v2/feedbacks", "content=" + Account.enc("The timer stops early"));
        MyFeedBackActivity s = Account.open(ActivityRequest::goMyFeedbackActivity);
        assertTrue(Account.shows(s, "The timer stops early").contains("The timer stops early"));

        s.findViewById(R.id.ll_content).performClick();
        // The row click only records an Intent on the shadow; starting that Intent through
        // Account.open builds the replies screen.
        FeedBackRepliesActivity r = Account.open(c -> c.startActivity(shadowOf(s).getNextStartedActivity()));
        assertTrue(Account.shows(r, "The timer stops early").contains("The timer stops early"));
    }

    @Test
    public void recordsListTheRecording() {
        // Uploads 64 zero bytes as the recording for section 6201, which the list shows as The
        // Tide.
        a.upload("api/v2/booth/record/upload", "record_section_id", "6201", new byte[64]);
        MyRecordsActivity s = Account.open(ActivityRequest::goMyRecordsActivity);
        assertTrue(Account.shows(s, "The Tide").contains("The Tide"));
    }

    @Test
    public void aRecordingThatFailedToPlayPlaysWhenTappedAgain() {
        a.upload("api/v2/booth/record/upload", "record_section_id", "6201", new byte[64]);
        MyRecordsActivity s = Account.open(ActivityRequest::goMyRecordsActivity);
        Account.shows(s, "The Tide");
        View row = s.findViewById(R.id.ll_my_book);
        // The player knows no media yet, so the first try fails.
        row.performClick();
        // From here on every media source reports a length of 60 000 ms and no preparation delay,
        // so the second tap can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));

        s.findViewById(R.id.ll_my_book).performClick();
        ImageView play = s.findViewById(R.id.iv_quick_play);
        // The quick-play icon changing to the stop drawable shows that playback started.
        Account.until(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.f_icon03_stop);
        assertEquals(R.drawable.f_icon03_stop, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aReplyToACommentIsKept() {
        ReplyCommentActivity s = Account.open(c -> ActivityRequest.goReplyCommentActivity(c, "8001"));
        ((EditText) s.findViewById(R.id.ed_add_comment)).setText("Same here");
        s.findViewById(R.id.tv_send_comment).performClick();
        // The reply screen finishing is the sign that the send succeeded; the replies endpoint
        // then confirms the server kept it.
        Account.until(s::isFinishing);
        assertTrue(a.call("GET", "api/v2/comments/8001/replies", null).contains("Same here"));
    }

    @Test
    public void aReplyWrittenAfterSigningInGoesToTheComment() {
        // Signing out first makes the reply screen start with no session.
        MyApplication.getInstance().LoginOut(RuntimeEnvironment.getApplication());
        ReplyCommentActivity s = Account.open(c -> ActivityRequest.goReplyCommentActivity(c, "8001"));
        // Signed in on the sign-in screen it opened, the reader comes back to it.
        UserInfoDao.saveAuthorization(RuntimeEnvironment.getApplication(), a.token);
        ((EditText) s.findViewById(R.id.ed_add_comment)).setText("Seen it from the pier too");
        s.findViewById(R.id.tv_send_comment).performClick();
        Account.until(s::isFinishing);
        assertTrue(a.call("GET", "api/v2/comments/8001/replies", null).contains("Seen it from the pier too"));
    }
}
