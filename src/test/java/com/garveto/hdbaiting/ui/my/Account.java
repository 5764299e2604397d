package com.garveto.hdbaiting.ui.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.model.Api;
import com.garveto.baitingsdk.presenter.SdkPresenterTest;
import com.garveto.baitingsdk.to.LoginTo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import backend.BackendServer;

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
import java.util.function.Consumer;

/**
 * For the screen tests: the backend stand-in, a new account signed up on it by mail and signed in
 * on the device, its requests, and the screens the program routes to.
 */
public final class Account {
    public final BackendServer server;
    public final String token;
    /** The account's name: what its email holds before the @. */
    public final String name;

    private Account(BackendServer server, String token, String name) {
        this.server = server;
        this.token = token;
        this.name = name;
    }

    /** Starts the backend and signs a new account up on it and in on the device. */
    public static Account signedIn() {
        BackendServer server = BackendServer.start(0);
        System.setProperty(Api.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        SdkPresenterTest.online();
        String name = "u" + System.nanoTime();
        String email = name + "@example.org";
        Account a = new Account(server, null, name);
        String key = a.json("GET", "api/v2/account/request_code/pre", null).get("key").getAsString();
        a.call("POST", "api/v2/account/request_code/email/" + key, "email=" + email + "&type=sign_up");
        String code = a.json("GET", "outbox?email=" + email, null).get("code").getAsString();
        String token = a.json("POST", "api/v2/account/signup/email", "email=" + email + "&code=" + code + "&password=secret123")
                .get("token").getAsString();
        a = new Account(server, token, name);
        UserInfoDao.saveAuthorization(RuntimeEnvironment.getApplication(), token);
        UserInfoDao.saveUserData(RuntimeEnvironment.getApplication(), new Gson().fromJson(a.call("GET", "api/v2/account/sync", null), LoginTo.class));
        return a;
    }

    public JsonObject json(String method, String path, String form) {
        return new Gson().fromJson(call(method, path, form), JsonObject.class);
    }

    /** A request as this account, form-encoded; the reply's body (the error's too). */
    public String call(String method, String path, String form) {
        return send(method, path, "application/x-www-form-urlencoded", form == null ? null : form.getBytes(StandardCharsets.UTF_8));
    }

    /** Uploads data as the multipart field "file", with one more text field. */
    public String upload(String path, String field, String value, byte[] data) {
        String b = "----b" + System.nanoTime();
        String head = "--" + b + "\r\nContent-Disposition: form-data; name=\"" + field + "\"\r\n\r\n" + value + "\r\n--" + b
                + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"r.wav\"\r\nContent-Type: audio/wav\r\n\r\n";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.writeBytes(head.getBytes(StandardCharsets.UTF_8));
        body.writeBytes(data);
        body.writeBytes(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return send("POST", path, "multipart/form-data; boundary=" + b, body.toByteArray());
    }

    private String send(String method, String path, String type, byte[] body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("Authorization", "Token " + token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", type);
                try (OutputStream o = c.getOutputStream()) {
                    o.write(body);
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Binds the main screen's download client to a running download service, as the system does
     * for the app's own service.
     */
    public static void downloadServiceRuns() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent i = new Intent(com.garveto.hdbaiting.download.DownLoadManager.SERVICE_ACTION).setPackage(app.getPackageName());
        com.garveto.hdbaiting.download.DownLoadService svc = Robolectric.setupService(com.garveto.hdbaiting.download.DownLoadService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(i,
                new android.content.ComponentName(app, com.garveto.hdbaiting.download.DownLoadService.class), svc.onBind(i));
    }

    /** The screen that route opens from a running one, started with the intent it built. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Consumer<Activity> route) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        route.accept(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T a = Robolectric.buildActivity(c, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until done says so (requests answer on it), at most ten seconds. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views under v, one a line. */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The texts a screen shows. */
    public static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Waits until the screen shows text, then gives what it shows. */
    public static String shows(Activity a, String text) {
        until(() -> shown(a).contains(text));
        return shown(a);
    }

    /** Confirms the open confirmation dialog. */
    public static void confirm() {
        until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.garveto.hdbaiting.R.id.tv_ok) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.garveto.hdbaiting.R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
