package com.garveto.baitingsdk.download;

import android.content.Context;

import com.garveto.baitingsdk.download.http.request.GetRequest;
import com.garveto.baitingsdk.model.Api;

import okhttp3.OkHttpClient;

/**
 * Entry point of the downloads: BaiTingSDK.init gives it the application, and get(url) makes the
 * request that DownloadManager.addTask runs.
 */
public class GobaitingDownload {

    private static Context context;
    private static OkHttpClient client;

    public static void init(Context app) {
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null)
            throw new IllegalStateException("请先调用 GobaitingDownload.init() 初始化！");
        return context;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /**
     * The SDK's client, so downloads send the same headers and token as the API.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = Api.getOkHttpClient();
        }
        return client;
    }
}
