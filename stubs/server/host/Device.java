// What a device gives the app that Robolectric leaves out, for the start and the tests.
package host;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Looper;

import com.garveto.hdbaiting.help.FileHelp;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.utils.SPUtils;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import java.time.Duration;
import java.util.Iterator;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Makes Robolectric's device behave as a phone or tablet does for this app: a connected Wi-Fi
 * network is the active one, and binding to one of the app's services reaches that service's
 * binder, as the system does (Robolectric alone answers a bind with no binder). It also starts
 * the backend stand-in for the app, gives its storage room, and waits on the main looper for what the app's requests bring.
 */
public final class Device {

    /** The threads of the app's io work (its requests), whose tasks can be counted. */
    private static final ThreadPoolExecutor IO = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30, TimeUnit.SECONDS,
            new SynchronousQueue<>());
    private static final Scheduler IO_SCHEDULER = Schedulers.from(IO);

    private Device() {
    }

    /**
     * Starts the backend stand-in on port (0: a free one), points the app at it and prepares the
     * device.
     */
    public static BackendServer serve(int port) {
        RxJavaHooks.setOnIOScheduler(scheduler -> IO_SCHEDULER);
        BackendServer server = BackendServer.start(port);
        System.setProperty("baiting.api.url", "http://127.0.0.1:" + server.port() + "/");
        prepare(RuntimeEnvironment.getApplication());
        return server;
    }

    public static void prepare(Application app) {
        online(app);
        bindServices(app);
        // The device's storage has room for what the app downloads (Robolectric reports none).
        ShadowStatFs.registerStats(FileHelp.getDiskFileDir(app), 1000, 1000, 1000);
    }

    /** Makes a connected Wi-Fi network the active one, as the app's network helper sees it. */
    public static void online(Application app) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // A device names the network's type; the app reads the name.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // The helpers keep the first application (and its preferences) they are given: a test's
        // application is a new one.
        ReflectionHelpers.setStaticField(NetworkHelper.class, "helper", null);
        ReflectionHelpers.setStaticField(SPUtils.class, "mSp", null);
        SPUtils.getInstance(app, null);
    }

    /**
     * Runs the main looper, its clock tick ms on at each round, until done holds (the backend
     * answers on other threads), for at most 400 rounds 25 ms apart; then runs it once more. Says
     * whether done held.
     */
    public static boolean waitFor(long tick, BooleanSupplier done) {
        for (int round = 0; round < 400; round++, LockSupport.parkNanos(25_000_000)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(tick));
            if (done.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    /**
     * Waits, for at most some ten seconds, until the app's io work is done, so that a test's
     * requests are answered before its backend stops and none fails to connect during the next
     * test. What they post to the main looper is left to the test's end, which drops it.
     */
    public static void settle() {
        for (int round = 0; round < 400 && IO.getCompletedTaskCount() != IO.getTaskCount(); round++) {
            LockSupport.parkNanos(25_000_000);
        }
    }

    /**
     * Creates each service the manifest declares and registers the binder its onBind gives, both
     * for its class and for the actions of its intent filters.
     */
    private static void bindServices(Application app) {
        PackageInfo info;
        try {
            info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (info.services == null) {
            return;
        }
        for (ServiceInfo service : info.services) {
            ComponentName name = new ComponentName(app.getPackageName(), service.name);
            IBinder binder;
            try {
                Class<? extends Service> type = Class.forName(service.name).asSubclass(Service.class);
                binder = Robolectric.buildService(type, new Intent().setComponent(name)).create().get()
                        .onBind(new Intent().setComponent(name));
            } catch (ClassNotFoundException | RuntimeException e) {
                System.out.println("(service " + service.name + " not bound: " + e + ")");
                continue;
            }
            if (binder == null) {
                continue;
            }
            // For this service only: the form without an intent sets the answer to every bind.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name, binder);
            for (IntentFilter filter : shadowOf(app.getPackageManager()).getIntentFiltersForService(name)) {
                for (Iterator<String> actions = filter.actionsIterator(); actions != null && actions.hasNext(); ) {
                    Intent intent = new Intent(actions.next()).setPackage(app.getPackageName());
                    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, binder);
                }
            }
        }
    }
}
