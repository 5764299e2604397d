package com.garveto.hdbaiting.ui.tsg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.model.Api;

import backend.BackendServer;
import host.Device;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * For the library tests: the backend stand-in on a free port, waiting for the app's requests, the
 * texts a screen shows, and a new signed-in account.
 */
final class LibraryTestSupport {

    private LibraryTestSupport() {
    }

    /** The backend stand-in, on a device with Wi-Fi and the app's services bound. */
    static BackendServer startServer() {
        Device.prepare(RuntimeEnvironment.getApplication());
        BackendServer server = BackendServer.start(0);
        System.setProperty(Api.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** Runs the main looper, its clock with it, until the condition holds (the network answers on other threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** Starts the screen that from has just asked for, with the intent it built. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Waits until view shows text. */
    static void shows(View view, String text) throws Exception {
        try {
            waitFor(() -> texts(view).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown in:\n" + texts(view));
        }
    }

    /** The first shown view with the id under view. */
    static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the visible text view that shows exactly text: the nearest view that listens, or its list item. */
    static void click(View view, String text) {
        TextView found = find(view, text);
        Assert.assertNotNull("no \"" + text + "\" in:\n" + texts(view), found);
        View item = found;
        while (!item.hasOnClickListeners() && item.getParent() instanceof View && !(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        if (!item.hasOnClickListeners() && item.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) item.getParent();
            int position = list.getPositionForView(item);
            list.performItemClick(item, position, list.getItemIdAtPosition(position));
        } else {
            item.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible text views under view, one per line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Signs up a new account by e-mail on the server and keeps its token as the app does. */
    static String signUp(BackendServer server, Context context, String email) throws Exception {
        String base = "http://127.0.0.1:" + server.port() + "/api/v2/account/";
        String key = call("GET", base + "request_code/pre", null).replaceAll(".*\"key\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        call("POST", base + "request_code/email/" + key, "email=" + email + "&type=sign_up");
        String outbox = call("GET", "http://127.0.0.1:" + server.port() + "/outbox?email=" + email, null);
        String code = outbox.replaceAll(".*\"code\"\\s*:\\s*\"(\\d+)\".*", "$1");
        String signup = call("POST", base + "signup/email", "email=" + email + "&code=" + code + "&password=secret12");
        String token = signup.replaceAll(".*\"token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        UserInfoDao.saveAuthorization(context, token);
        return token;
    }

    static String call(String method, String url, String form) throws Exception {
        return call(method, url, form, null);
    }

    static String call(String method, String url, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Token " + token);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
