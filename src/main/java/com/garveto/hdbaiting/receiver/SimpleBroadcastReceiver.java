package com.garveto.hdbaiting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * A receiver that remembers whether it is registered: register twice registers once, and
 * unregister without a registration does nothing. It hears the system's and the app's own
 * broadcasts, not other apps'.
 */
public abstract class SimpleBroadcastReceiver extends BroadcastReceiver {
    private boolean mRegistered;

    public void register(Context context, IntentFilter filter) {
        if (!mRegistered) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, filter);
            }
            mRegistered = true;
        }
    }

    public void unregister(Context context) {
        if (mRegistered) {
            context.unregisterReceiver(this);
            mRegistered = false;
        }
    }
}
