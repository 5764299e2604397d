package com.garveto.baitingsdk.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.garveto.baitingsdk.BaiTingSDK;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Builds the Retrofit service that ApiService declares: OkHttp 3 with the SDK's headers, replies
 * read by Gson (String-typed replies as plain text) and RxJava 1 observables.
 */
public class Api {

    /**
     * The system property that names the server; the default is a server on this machine.
     */
    public static final String BASE_URL_PROPERTY = "baiting.api.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";

    /**
     * The server's address as set when this class loaded, with its trailing slash.
     */
    public static final String BASE_URL = getBaseUrl();

    /**
     * Shared pages: SHARE_URL + type + "/" + id.
     */
    public static final String SHARE_URL = BASE_URL + "share/";

    private static final int TIMEOUT_SECONDS = 20;

    private static ApiService sService;
    private static String sServiceUrl;

    /**
     * The property's current value. The service is built for it, and built again when it changes.
     */
    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static String getDeviceMobel() {
        return Build.MODEL;
    }

    private static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    private static String getAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    protected ApiService getService() {
        synchronized (Api.class) {
            String url = getBaseUrl();
            if (sService == null || !url.equals(sServiceUrl)) {
                sService = createService(url, ApiService.class);
                sServiceUrl = url;
            }
            return sService;
        }
    }

    /**
     * The Retrofit service of the given interface on the server at url, through getOkHttpClient.
     */
    public static <S> S createService(String url, Class<S> service) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(getOkHttpClient())
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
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
     * The client every request of the app goes through: the headers of HeaderInterceptor, the
     * SDK's DNS order, and for https the server check of MyX509TrustManager.
     */
    public static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .dns(new ApiDns())
                .addInterceptor(new HeaderInterceptor());
        try {
            MyX509TrustManager trustManager = new MyX509TrustManager(BaiTingSDK.getContext());
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return builder.build();
    }

    /**
     * Adds to every request the language (lang and Accept-Language), device model, OS and app
     * version, and, once signed in, "Authorization: Token &lt;token&gt;".
     */
    static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Context context = BaiTingSDK.getContext();
            Request.Builder builder = chain.request().newBuilder()
                    .header("lang", BaiTingSDK.getLang())
                    .header("Accept-Language", BaiTingSDK.getAcceptLanguage())
                    .header("deviceModel", getDeviceMobel())
                    .header("OSVersion", getOSVersion())
                    .header("appVersion", getAppVersion(context));
            String authorization = BaiTingSDK.getInstance().getUserInfoCache().getAuthorization(context);
            if (!TextUtils.isEmpty(authorization)) {
                builder.header("Authorization", "Token " + authorization);
            }
            return chain.proceed(builder.build());
        }
    }

    /**
     * Replies declared as String are handed over as the body's text, whatever its content type.
     */
    public static class StringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != String.class) {
                return null;
            }
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    return value.string();
                }
            };
        }
    }

    /**
     * A request the server answered without the result asked for. message is its text.
     */
    public static class APIException extends RuntimeException {
        public final int code;
        public final String message;

        public APIException(int code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }
    }
}
