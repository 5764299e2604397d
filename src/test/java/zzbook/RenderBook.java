package zzbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Screens;
import com.garveto.hdbaiting.ui.commom.Type;
import com.garveto.hdbaiting.ui.my.Accounts;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderBook {
    static int n;

    static void settle() throws Exception {
        for (int t = 0; t < 25; t++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static void shot(Activity a, String name) throws Exception {
        settle();
        View v = a.getWindow().getDecorView();
        System.out.println("=== " + name + "\n" + Screens.texts(v));
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        new File("/tmp/book/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream(String.format("/tmp/book/screens/%02d-%s.png", ++n, name))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void render() throws Exception {
        BackendServer server = Accounts.startServer();
        String qual = System.getProperty("render.q");
        Accounts.signUpAndSignIn(server, RuntimeEnvironment.getApplication(), "reader@example.org", "secret12");
        Activity host = Accounts.host();
        ActivityRequest.goBookDetailActivity(host, false, "1002", ActivityRequest.TSG);
        Activity a = Accounts.next(host, com.garveto.hdbaiting.ui.book.BookDetailsActivity.class);
        shot(a, "book");
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.book_vp)).setCurrentItem(1);
        shot(a, "book-sections");
        ActivityRequest.goReViewCommentsActivity(host, Type.book, "1001");
        shot(Accounts.next(host, com.garveto.hdbaiting.ui.commom.ReViewCommentsActivity.class), "comments");
        ActivityRequest.goReViewReplyDetailActivity(host, Type.book, "8001");
        shot(Accounts.next(host, com.garveto.hdbaiting.ui.commom.ReViewDetailActivity.class), "comment-detail");
        ActivityRequest.goAddCommentActivity(host, "book", "1001");
        shot(Accounts.next(host, com.garveto.hdbaiting.ui.commom.AddCommentActivity.class), "add-comment");
        ActivityRequest.goSearchActivity(host);
        Activity s = Accounts.next(host, com.garveto.hdbaiting.ui.search.SearchV2Activity.class);
        shot(s, "search");
        ((EditText) s.findViewById(R.id.atv_search)).setText("Harbor");
        s.findViewById(R.id.tv_search).performClick();
        shot(s, "search-results");
        ActivityRequest.goActivityDetails(host, "4001");
        shot(Accounts.next(host, com.garveto.hdbaiting.ui.active.ActiveDetailActivity.class), "event");
        ActivityRequest.goTipActivity(host, "1001", null, "The Salt Lantern");
        shot(Accounts.next(host, com.garveto.hdbaiting.ui.book.TipActivity.class), "tip");
        ActivityRequest.goPayBookCouponActivity(host, "1002");
        shot(Accounts.next(host, com.garveto.hdbaiting.ui.coupon.PayBookCouponActivity.class), "order");
        ActivityRequest.goShareActivity(host, "t", "t", "d", null, "book", "1001");
        shot(Accounts.next(host, com.garveto.hdbaiting.ui.ShareActivity.class), "share");
        Activity main = Robolectric.buildActivity(com.garveto.hdbaiting.ui.MainActivity.class).setup().get();
        main.findViewById(R.id.bottom_rb_3).performClick();
        shot(main, "events");
        server.stop();
    }
}
