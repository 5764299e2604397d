package com.garveto.hdbaiting.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Builds the Retrofit service that this package's ApiService declares. It talks to the same
 * server as the SDK's Api (the system property baiting.api.url) through the SDK's OkHttp client,
 * so both send the same headers and token.
 */
public class Api {

    public static final String BASE_URL = com.garveto.baitingsdk.model.Api.BASE_URL;

    public static final String SHARE_URL = com.garveto.baitingsdk.model.Api.SHARE_URL;

    private static ApiService sService;
    private static String sServiceUrl;

    public static String getDeviceMobel() {
        return com.garveto.baitingsdk.model.Api.getDeviceMobel();
    }

    protected ApiService getService() {
        synchronized (Api.class) {
            String url = com.garveto.baitingsdk.model.Api.getBaseUrl();
            if (sService == null || !url.equals(sServiceUrl)) {
                sService = com.garveto.baitingsdk.model.Api.createService(url, ApiService.class);
                sServiceUrl = url;
            }
            return sService;
        }
    }

    /**
     * The request runs on an io thread and its result arrives on the main thread.
     */
    protected <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A request the server answered without the result asked for. message is its text.
     */
    public static class APIException extends com.garveto.baitingsdk.model.Api.APIException {
        public APIException(int code, String message) {
            super(code, message);
        }
    }
}
