/*
 * Starts a local HTTP server on a free loopback port, points the SDK's base URL at it through a
 * system property, and makes hot-search requests through SdkPresenter, an anonymous
 * BaseCommonPresenter and ApiWrapper. The server's single handler stores each exchange in last and
 * answers with the status and reply the test set beforehand, so each test sets those fields before
 * it makes its request. Results come back through callbacks that add to a list. Each test calls
 * waitFor on that list before asserting.
 */
package com.garveto.baitingsdk.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.garveto.baitingsdk.BaiTingSDK;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.Api;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.HotSearchKeywordTo;
import com.garveto.hdbaiting.api.ApiWrapper;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.utils.MySubscriber;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import host.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A presenter call goes through Api to a server: the SDK's headers and token go out, the reply comes
 * back on the main thread, and an error status reaches the callback with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkPresenterTest {

    /**
     * Created in setUp and stopped in tearDown, so each test gets its own server on its own port.
     */
    private HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread, hence volatile; tests
     * that leave it alone get 200.
     */
    private volatile int status = 200;
    /**
     * Has no default, and the handler calls getBytes on it, so every test that reaches the server
     * sets it before making its request.
     */
    private volatile String reply;
    /**
     * Set on the handler thread and read by the test after waitFor, to check the path and headers
     * the request carried.
     */
    private volatile HttpExchange last;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress when the
        // base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A context at "/" matches every path, so whichever endpoint the client asks for reaches
        // this handler.
        server.createContext("/", ex -> {
            last = ex;
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            // The length is the UTF-8 byte count, not the string length, because the Chinese
            // replies take several bytes per character.
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // Setup runs before every test, so the closed-port URL that
        // aRefusedConnectionFailsTheRequest writes here never carries over to the next test.
        System.setProperty(Api.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Initialised with the language code whose header form the first test expects as zh-Hant.
        BaiTingSDK.init(RuntimeEnvironment.getApplication(), "zht");
        Device.online(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once and frees its port.
        server.stop(0);
    }

    @Test
    public void hotSearchSendsTokenAndLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        // The token is saved before the request, so the request goes out with "Token abc" in its
        // Authorization header.
        UserInfoDao.saveAuthorization(app, "abc");
        reply = "{\"hot_keywords\":[\"三国\",\"红楼\"]}";
        List<HotSearchKeywordTo> result = new ArrayList<>();
        // Only onNext is overridden, so a failed request leaves result empty and shows up as
        // waitFor's "no callback" assertion.
        new SdkPresenter().hotSearch(new DataCallback<HotSearchKeywordTo>() {
            @Override
            public void onNext(HotSearchKeywordTo entity) {
                result.add(entity);
            }
        });
        waitFor(result);

        // The JSON array arrives as a list, and its toString gives the bracketed, comma-separated
        // form.
        assertEquals("[三国, 红楼]", result.get(0).getHot_keywords().toString());
        assertEquals("/api/v2/search/hot_keywords", last.getRequestURI().getPath());
        assertEquals("Token abc", last.getRequestHeaders().getFirst("Authorization"));
        assertEquals("zh-Hant", last.getRequestHeaders().getFirst("Accept-Language"));
    }

    @Test
    public void unauthorizedKeepsServerMessageWithHttpCode() {
        // The reply is a 401 whose JSON body carries its own code, 1001, so one reply yields two
        // different codes.
        status = 401;
        reply = "{\"code\":1001,\"msg\":\"请先登录\"}";
        List<Integer> codes = new ArrayList<>();
        List<HttpExceptionEntity> errors = new ArrayList<>();
        new SdkPresenter().hotSearch(new DataCallback<HotSearchKeywordTo>() {
            @Override
            public void onNext(HotSearchKeywordTo entity) {
            }

            @Override
            public void onErrorCode(HttpExceptionEntity httpData) {
                // onErrorCode receives the code from the body (1001), while onError below receives
                // the HTTP status (401) together with the body's msg.
                codes.add(httpData.getCode());
            }

            @Override
            public void onError(HttpExceptionEntity entity) {
                errors.add(entity);
            }
        });
        // Only errors is waited for, so codes must already hold its entry by the time onError has
        // run.
        waitFor(errors);

        assertEquals(1001, (int) codes.get(0));
        assertEquals(401, errors.get(0).getCode());
        assertEquals("请先登录", errors.get(0).getMsg());
        // A non-null exchange shows the request actually reached the server, rather than failing
        // before it was sent.
        assertNotNull(last);
    }

    @Test
    public void anHtmlErrorPageReachesTheCallback() {
        status = 500;
        // The body is HTML rather than JSON, so it cannot be parsed as an error body; the test
        // requires the 500 status to reach onError anyway.
        reply = "<html><body>Internal Server Error</body></html>";
        List<HttpExceptionEntity> errors = hotSearchErrors();

        assertEquals(500, errors.get(0).getCode());
    }

    @Test
    public void aRefusedConnectionFailsTheRequest() throws Exception {
        // Binding port 0 and closing the socket at once gives a port number with nothing listening
        // on it, so the connection is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty(Api.BASE_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        List<HttpExceptionEntity> errors = hotSearchErrors();

        // No reply exists, so the message is the SDK's fixed failure text rather than anything a
        // server sent.
        assertEquals("请求失败", errors.get(0).getMsg());
    }

    @Test
    public void theAppsPresentersReportAnHtmlErrorPage() {
        status = 502;
        reply = "<html><body>Bad Gateway</body></html>";
        List<HttpExceptionBean> errors = new ArrayList<>();
        // The instance initializer runs after the BaseCommonPresenter constructor, so it can use
        // the inherited mApiWrapper and newMySubscriber; the view is null because no view is
        // needed.
        new BaseCommonPresenter<BaseView>(null) {
            {
                mApiWrapper.hotSearch().subscribe(newMySubscriber(recording(errors)));
            }
        };
        waitFor(errors);

        assertEquals(502, errors.get(0).getCode());
    }

    @Test
    public void thePlayerServicesSubscriberReportsAnHtmlErrorPage() {
        status = 500;
        reply = "<html><body>Internal Server Error</body></html>";
        List<HttpExceptionBean> errors = new ArrayList<>();
        // This is the same error path as the presenter test, through the static MySubscriber
        // factory and without any presenter.
        new ApiWrapper().hotSearch().subscribe(MySubscriber.newMySubscriber(recording(errors)));
        waitFor(errors);

        assertEquals(500, errors.get(0).getCode());
    }

    /** A callback of the app's subscribers that adds each error bean to errors. */
    private static SimpleMyCallBack<Object> recording(List<HttpExceptionBean> errors) {
        // Only onError is recorded; onNext ignores success, so a reply that parses without error
        // leaves the list empty and fails waitFor.
        return new SimpleMyCallBack<Object>() {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(HttpExceptionBean e) {
                errors.add(e);
            }
        };
    }

    /**
     * Asks for the hot search words and returns the errors that reached the callback.
     */
    private static List<HttpExceptionEntity> hotSearchErrors() {
        List<HttpExceptionEntity> errors = new ArrayList<>();
        new SdkPresenter().hotSearch(new DataCallback<HotSearchKeywordTo>() {
            @Override
            public void onNext(HotSearchKeywordTo entity) {
            }

            @Override
            public void onError(HttpExceptionEntity entity) {
                errors.add(entity);
            }
        });
        // waitFor has already asserted that the list is non-empty, so callers can read get(0)
        // directly.
        waitFor(errors);
        return errors;
    }

    /**
     * Runs the main looper until the callback has filled list.
     */
    public static void waitFor(List<?> list) {
        // The timeout argument is passed as 0 here.
        Device.waitFor(0, () -> !list.isEmpty());
        // If the wait ends without a callback, this fails with a named message instead of an
        // IndexOutOfBoundsException at get(0).
        assertFalse("no callback", list.isEmpty());
    }
}
