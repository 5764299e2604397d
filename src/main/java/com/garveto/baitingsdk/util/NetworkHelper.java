package com.garveto.baitingsdk.util;

import android.content.Context;

/**
 * The SDK's name for the app's network state helper (getInstance(context).getStatus(): -1 no
 * network, 0 mobile, 1 wifi).
 */
public class NetworkHelper extends com.garveto.hdbaiting.help.NetworkHelper {

    public NetworkHelper(Context context) {
        super(context);
    }
}
