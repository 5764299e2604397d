package com.garveto.baitingsdk.tmpcheck;

import static org.junit.Assert.assertNotNull;

import com.garveto.baitingsdk.BaiTingSDK;
import com.garveto.baitingsdk.entity.DownloadEntity;
import com.garveto.baitingsdk.model.Api;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.presenter.SdkPresenter;
import com.garveto.baitingsdk.presenter.SdkPresenterTest;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.to.HotSearchKeywordTo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BackendCheckTest {
    @Test
    public void reachesBackend() {
        BackendServer s = BackendServer.start(0);
        System.setProperty(Api.BASE_URL_PROPERTY, "http://127.0.0.1:" + s.port() + "/");
        BaiTingSDK.init(RuntimeEnvironment.getApplication(), "zhs");
        SdkPresenterTest.online();
        List<Object> r = new ArrayList<>();
        new SdkPresenter().hotSearch(new DataCallback<HotSearchKeywordTo>() {
            public void onNext(HotSearchKeywordTo e) { r.add(e.getHot_keywords()); }
            public void onError(String m) { r.add("ERR " + m); }
        });
        SdkPresenterTest.waitFor(r);
        new SdkPresenter().getBookDetails("1001", new DataCallback<BookDetailTo>() {
            public void onNext(BookDetailTo e) { r.add(e.book.title + " sections=" + (e.sections == null ? null : e.sections.size())); }
            public void onError(String m) { r.add("ERR " + m); }
            public void onError(com.garveto.baitingsdk.entity.HttpExceptionEntity m) { r.add("ERR " + m.getCode() + m.getMsg()); }
        });
        long end = System.currentTimeMillis() + 10000;
        while (r.size() < 2 && System.currentTimeMillis() < end) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); try { Thread.sleep(20);} catch (Exception e) {} }
        System.out.println("RESULT " + r);
        s.stop();
    }
}
