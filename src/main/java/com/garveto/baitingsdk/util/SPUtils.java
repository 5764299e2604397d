package com.garveto.baitingsdk.util;

import android.content.Context;

/**
 * The SDK's name for the app's preferences helper: the same "BT_DATA" file and the same save,
 * update, remove and get methods, so values the SDK saves are the ones the app reads.
 */
public class SPUtils extends com.garveto.hdbaiting.utils.SPUtils {

    private static final SPUtils sdkSp = new SPUtils();

    public static SPUtils getInstance(Context context) {
        com.garveto.hdbaiting.utils.SPUtils.getInstance(context, null);
        return sdkSp;
    }
}
