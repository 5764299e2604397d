package com.garveto.hdbaiting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * A receiver that remembers whether it is registered: register twice registers once, and
 * unregister without a registration does nothing.
 */
public abstract class SimpleBroadcastReceiver extends BroadcastReceiver {
    private boolean mRegistered;

    public void register(Context context, IntentFilter filter) {
        if (!mRegistered) {
            context.registerReceiver(this, filter);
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
