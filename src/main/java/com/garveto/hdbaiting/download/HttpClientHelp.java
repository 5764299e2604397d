package com.garveto.hdbaiting.download;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp 3 client the downloads share (comlib's HttpClientHelp is the OkHttp 2 one of the
 * older code).
 */
public class HttpClientHelp {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    public static OkHttpClient getHttpClient() {
        return client;
    }
}
