package com.garveto.baitingsdk.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.garveto.baitingsdk.BaiTingSDK;

public class ToastUtils {

    /**
     * Shows msg briefly with the SDK's context, from any thread.
     */
    public static void showShort(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaiTingSDK.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
