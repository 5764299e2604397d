/*
 * Receives a broadcast and, only when the analytics channel read through the Umeng SDK equals
 * "integrated", opens the splash screen in a new task; every other channel is just logged. A
 * helper also reads one string value from the application's manifest meta-data.
 */
package com.garveto.hdbaiting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.garveto.hdbaiting.init.SplashScreen;
import com.garveto.hdbaiting.utils.LogUtil;
import com.umeng.analytics.AnalyticsConfig;

/**
 * Launches the splash screen when the app is built for the "integrated" channel.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String channel = AnalyticsConfig.getChannel(context);
        LogUtil.e("BootReceiver", "channel == " + channel);

        if("integrated".equals(channel)){
            LogUtil.e("BootReceiver", "BootReceiver======启动mainactivity");


            Intent intent1 = new Intent(context,SplashScreen.class);
            // A receiver's context is not an activity, so Android refuses to start an activity
            // from it unless FLAG_ACTIVITY_NEW_TASK is set.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);

        }

    }

    /**
     * Returns null when ctx is null, the key is empty, the package manager, application info or
     * meta-data is absent, the key has no String value, or the package lookup fails; otherwise it
     * returns the meta-data string.
     */
    public String getAppMetaData(Context ctx, String key) {
        if (ctx == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo;
                applicationInfo = packageManager.getApplicationInfo(
                        ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return resultData;
    }



}
