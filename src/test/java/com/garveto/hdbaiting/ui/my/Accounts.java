package com.garveto.hdbaiting.ui.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.model.Api;
import com.garveto.baitingsdk.presenter.SdkPresenterTest;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import backend.BackendServer;
import host.Device;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * What the account tests share: the backend stand-in, an account made on it, the app signed in as
 * that account, and a bounded wait for the app's requests.
 */
public final class Accounts {

    private Accounts() {
    }

    public static BackendServer startServer() {
        BackendServer server = BackendServer.start(0);
        System.setProperty(Api.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        Device.prepare(RuntimeEnvironment.getApplication());
        SdkPresenterTest.online();
        // The start gives the device its id after the privacy step, which the tests begin behind.
        MyApplication.getUuid();
        return server;
    }

    /** A plain screen to start the app's screens from, as the app's own screens do. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the screen that the given one started last, with the intent it was started with. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The code the backend mailed to this address, or null. */
    public static String mailedCode(BackendServer server, String email) {
        JsonObject o = call(server, "GET", "outbox?email=" + enc(email), null, null);
        return o.has("code") && !o.get("code").isJsonNull() ? o.get("code").getAsString() : null;
    }

    /** Makes an account on the backend and signs the app in as it. */
    public static LoginTo signUpAndSignIn(BackendServer server, Context context, String email, String password) {
        String key = call(server, "GET", "api/v2/account/request_code/pre", null, null).get("key").getAsString();
        call(server, "POST", "api/v2/account/request_code/email/" + key, "email=" + enc(email) + "&type=sign_up", null);
        JsonObject o = call(server, "POST", "api/v2/account/signup/email",
                "email=" + enc(email) + "&code=" + mailedCode(server, email) + "&password=" + enc(password), null);
        LoginTo loginTo = new Gson().fromJson(o, LoginTo.class);
        UserInfoDao.saveUserData(context, loginTo);
        UserInfoDao.saveAuthorization(context, loginTo.token);
        return loginTo;
    }

    public static JsonObject call(BackendServer server, String method, String path, String form, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("Authorization", "Token " + token);
            }
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            String text = body.toString(StandardCharsets.UTF_8.name());
            return text.startsWith("{") ? new Gson().fromJson(text, JsonObject.class) : new JsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
