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

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Iterator;

import static org.robolectric.Shadows.shadowOf;

/**
 * Makes Robolectric's device behave as a phone or tablet does for this app: a connected Wi-Fi
 * network is the active one, and binding to one of the app's services reaches that service's
 * binder, as the system does (Robolectric alone answers a bind with no binder).
 */
public final class Device {

    private Device() {
    }

    public static void prepare(Application app) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // A device names the network's type; the app reads the name.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        bindServices(app);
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
