/*
 * Keeps a started service alive while downloads run; sRunning is set in onCreate and cleared in
 * onDestroy, and it tells getDownloadManager whether the service must be started before it returns
 * the shared DownloadManager.
 */
package com.garveto.baitingsdk.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the app's process running while downloads go on. getDownloadManager starts it and gives
 * the one DownloadManager.
 */
public class DownloadService extends Service {

    private static boolean sRunning;

    public static DownloadManager getDownloadManager() {
        if (!sRunning) {
            Context context = GobaitingDownload.getContext();
            context.startService(new Intent(context, DownloadService.class));
        }
        return DownloadManager.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky, so the system recreates the service after killing it, and onCreate sets sRunning
        // again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        sRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
