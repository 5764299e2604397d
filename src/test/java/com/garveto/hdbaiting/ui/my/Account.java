package com.garveto.hdbaiting.ui.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.ui.commom.Screens;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import backend.BackendServer;
import host.Device;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * For the screen tests, as a rule: the backend stand-in started for each test on a prepared device,
 * with a new account signed up on it by mail and signed in on the device (or none); its requests,
 * and the screens the program routes to.
 */
public final class Account extends ExternalResource {
    private static final String FORM = "application/x-www-form-urlencoded";

    public BackendServer server;
    public String token;
    /** The account's name: what its email holds before the @. */
    public String name;

    /** The account of that name for each test, signed up and in before it. */
    public Account(String name) {
        this.name = name;
    }

    /** The backend stand-in for each test, with no account signed in. */
    public static Account signedOut() {
        return new Account(null);
    }

    @Override
    protected void before() {
        server = Device.serve(0);
        // The start gives the device its id after the privacy step, which the tests begin behind.
        MyApplication.getUuid();
        if (name != null) {
            signIn(name);
        }
    }

    @Override
    protected void after() {
        Device.settle();
        server.stop();
    }

    /** Signs a new account of that name up on the backend and in on the device. */
    public void signIn(String name) {
        this.name = name;
        token = signUp(server.port(), name + "@example.org").token;
    }

    /** Signs a new account up by mail on the backend at port, and in as the app keeps an account. */
    public static LoginTo signUp(int port, String email) {
        String base = "http://127.0.0.1:" + port + "/api/v2/account/";
        String key = object(http("GET", base + "request_code/pre", null, null)).get("key").getAsString();
        http("POST", base + "request_code/email/" + key, "email=" + enc(email) + "&type=sign_up", null);
        String form = "email=" + enc(email) + "&code=" + mailedCode(port, email) + "&password=secret12";
        String token = object(http("POST", base + "signup/email", form, null)).get("token").getAsString();
        LoginTo login = new Gson().fromJson(http("GET", base + "sync", null, token), LoginTo.class);
        UserInfoDao.saveAuthorization(RuntimeEnvironment.getApplication(), token);
        UserInfoDao.saveUserData(RuntimeEnvironment.getApplication(), login);
        return login;
    }

    /** The code the backend at port mailed to this address, or null. */
    public static String mailedCode(int port, String email) {
        JsonObject o = object(http("GET", "http://127.0.0.1:" + port + "/outbox?email=" + enc(email), null, null));
        return o.has("code") && !o.get("code").isJsonNull() ? o.get("code").getAsString() : null;
    }

    public JsonObject json(String method, String path, String form) {
        return object(call(method, path, form));
    }

    /** A request as this account, form-encoded; the reply's body (a refusal's too). */
    public String call(String method, String path, String form) {
        return send(method, url(path), token, FORM, form == null ? null : form.getBytes(StandardCharsets.UTF_8), true);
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
        return send("POST", url(path), token, "multipart/form-data; boundary=" + b, body.toByteArray(), true);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.port() + "/" + path;
    }

    /** A form request to url, signed with token when there is one: the reply's body. A refusal fails. */
    public static String http(String method, String url, String form, String token) {
        return send(method, url, token, FORM, form == null ? null : form.getBytes(StandardCharsets.UTF_8), false);
    }

    private static String send(String method, String url, String token, String type, byte[] body, boolean refusals) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("Authorization", "Token " + token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", type);
                try (OutputStream o = c.getOutputStream()) {
                    o.write(body);
                }
            }
            boolean ok = c.getResponseCode() < 400;
            try (InputStream in = ok ? c.getInputStream() : c.getErrorStream()) {
                String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (!ok && !refusals) throw new AssertionError(c.getResponseCode() + " from " + url + ": " + reply);
                return reply;
            }
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }

    private static JsonObject object(String json) {
        return new Gson().fromJson(json, JsonObject.class);
    }

    /** The screen that route opens from a running one, started with the intent it built. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Consumer<Activity> route) {
        Activity from = Accounts.host();
        route.accept(from);
        try {
            T a = Accounts.next(from, (Class<T>) Class.forName(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
            shadowOf(Looper.getMainLooper()).idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until done says so (requests answer on it), giving up after some ten seconds. */
    public static void until(BooleanSupplier done) {
        Device.waitFor(0, done);
    }

    /** The texts a screen shows. */
    public static String shown(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    /** Waits until the screen shows text, then gives what it shows. */
    public static String shows(Activity a, String text) {
        until(() -> shown(a).contains(text));
        return shown(a);
    }

    /** Confirms the open confirmation dialog. */
    public static void confirm() {
        until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.garveto.hdbaiting.R.id.tv_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(com.garveto.hdbaiting.R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
