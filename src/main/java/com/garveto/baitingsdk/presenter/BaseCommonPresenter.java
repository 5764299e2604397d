/*
 * Turns the outcome of RxJava network calls into calls on a DataCallback. newMySubscriber wraps a
 * callback in a subscriber: onNext forwards data, onCompleted forwards completion, and onError
 * sorts the throwable by type and HTTP status into an HttpExceptionEntity or a message string,
 * with an optional toast. Subclasses get observables from the ApiWrapper built in the constructor,
 * subscribe with such a subscriber and add the subscription to mCompositeSubscription, so one
 * unsubscribe() call cancels every pending request. The same composite also gates onNext, so data
 * arriving after unsubscribe() is dropped.
 */
package com.garveto.baitingsdk.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.Api;
import com.garveto.baitingsdk.model.ApiWrapper;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.model.NetCheckerSubscriber;
import com.garveto.baitingsdk.util.BaitingSDkLogger;
import com.garveto.baitingsdk.util.ToastUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.text.ParseException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class BaseCommonPresenter {
    /**
     * Log tag built from the class literal, so subclasses also log under BaseCommonPresenter.
     */
    final String tag = BaseCommonPresenter.class.getSimpleName();
    /**
     * Each presenter builds its own ApiWrapper in the constructor, and subclasses call it to
     * obtain the observables they subscribe to.
     */
    protected ApiWrapper mApiWrapper;
    /**
     * When false, the HTTP-status and connection-failure branches of onError skip their toast, but
     * the callback still gets the error. The certificate message in the last branch is toasted
     * regardless of this flag.
     */
    public boolean showeErrorMsg = true;

    public BaseCommonPresenter() {
        mApiWrapper = new ApiWrapper();
    }

    /**
     * 最终会调用onCompleted onNext onError
     *
     * @param <E>      原生数据解析的bean实体泛型
     */
    protected <E> Subscriber newMySubscriber(final DataCallback callBack) {
        // Each call yields a fresh subscriber tied to one callback. The raw Subscriber type lets
        // callers pass it to subscribe on an Observable of E, with E chosen by an explicit type
        // witness.
        return new NetCheckerSubscriber<E>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                // By the Rx contract a stream ends with either onCompleted or onError, so the
                // callback receives at most one of these two terminal calls.
                callBack.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // Every error is logged first, before it is sorted by type below.
                BaitingSDkLogger.e(tag, "e == " + e.getMessage());
                if (e instanceof HttpException) {
                    final HttpException exception = (HttpException) e;
                    // An HttpException carries the Retrofit response; its error body is read once
                    // into a string and then parsed as an HttpExceptionEntity.
                    final ResponseBody responseBody = exception.response().errorBody();
                    String resp = null;
                    try {
                        resp = responseBody.string();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    HttpExceptionEntity parsedBean = null;
                    // A body that is not valid JSON for the entity leaves parsedBean null, which
                    // sends each case below that checks it to its built default.
                    try {
                        parsedBean = new Gson().fromJson(resp, HttpExceptionEntity.class);
                    } catch (JsonParseException ex) {
                        ex.printStackTrace();
                    }
                    final HttpExceptionEntity mHttpExceptionBean = parsedBean;
                    if (mHttpExceptionBean != null) {
                        BaitingSDkLogger.e(tag, "mHttpExceptionBean == " + mHttpExceptionBean.getCode() + "");
                        BaitingSDkLogger.e(tag, "mHttpExceptionBean == " + mHttpExceptionBean.getMsg());
                    }
                    //错误码
                    int code = exception.code();
                    // Status codes are matched against the hex constants at the bottom, e.g.
                    // BAD_REQUEST 0x190 is 400 and INTERNAL_SERVER_ERROR 0x1F4 is 500. Codes with
                    // no case of their own, such as REQUEST_TIMEOUT and BAD_GATEWAY, go to
                    // default.
                    switch (code) {
                        //错误请求
                        case BAD_REQUEST:
                            // A parsed body is used only if it has a message. Its code is then
                            // replaced by the HTTP status, so a 400 reply reaches the callback
                            // with code 400 whatever code the body held.
                            if (mHttpExceptionBean != null && mHttpExceptionBean.getMsg() != null) {
                                mHttpExceptionBean.setCode(exception.code());
                                if (showeErrorMsg) ToastUtils.showShort(mHttpExceptionBean.getMsg());
                                callBack.onError(mHttpExceptionBean);
                            } else {
                                // Without a usable body, a new entity with the status code and a
                                // generic failure text is sent instead.
                                HttpExceptionEntity DefaultHttpBean = new HttpExceptionEntity();
                                DefaultHttpBean.setCode(BAD_REQUEST);
                                DefaultHttpBean.setMsg("请求失败");
                                if (showeErrorMsg) ToastUtils.showShort(DefaultHttpBean.getMsg());
                                callBack.onError(DefaultHttpBean);
                            }
                            break;
                        //未经授权
                        case UNAUTHORIZED:
                            if (mHttpExceptionBean != null && mHttpExceptionBean.getMsg() != null) {
                                // Only this case calls onErrorCode, and it does so before setCode,
                                // so at that moment the entity still holds the body's own code
                                // rather than 401. onError follows with the status code set.
                                callBack.onErrorCode(mHttpExceptionBean);
                                mHttpExceptionBean.setCode(exception.code());
                                if (showeErrorMsg) ToastUtils.showShort(mHttpExceptionBean.getMsg());
                                callBack.onError(mHttpExceptionBean);
                            } else {
                                HttpExceptionEntity DefaultHttpBean = new HttpExceptionEntity();
                                DefaultHttpBean.setCode(UNAUTHORIZED);
                                DefaultHttpBean.setMsg("请求失败");
                                if (showeErrorMsg) ToastUtils.showShort(DefaultHttpBean.getMsg());
                                callBack.onError(DefaultHttpBean);
                            }
                            break;
                        //禁止
                        case FORBIDDEN:
                            if (mHttpExceptionBean != null && mHttpExceptionBean.getMsg() != null) {
                                mHttpExceptionBean.setCode(exception.code());
                                if (showeErrorMsg) ToastUtils.showShort(mHttpExceptionBean.getMsg());
                                callBack.onError(mHttpExceptionBean);
                            } else {
                                HttpExceptionEntity DefaultHttpBean = new HttpExceptionEntity();
                                DefaultHttpBean.setCode(FORBIDDEN);
                                DefaultHttpBean.setMsg("请求失败");
                                if (showeErrorMsg) ToastUtils.showShort(DefaultHttpBean.getMsg());
                                callBack.onError(DefaultHttpBean);
                            }
                            break;
                        //找不到
                        case NOT_FOUND:
                            if (mHttpExceptionBean != null && mHttpExceptionBean.getMsg() != null) {
                                mHttpExceptionBean.setCode(exception.code());
                                if (showeErrorMsg) ToastUtils.showShort(mHttpExceptionBean.getMsg());
                                callBack.onError(mHttpExceptionBean);
                            } else {
                                HttpExceptionEntity DefaultHttpBean = new HttpExceptionEntity();
                                DefaultHttpBean.setCode(NOT_FOUND);
                                DefaultHttpBean.setMsg("请求失败");
                                if (showeErrorMsg) ToastUtils.showShort(DefaultHttpBean.getMsg());
                                callBack.onError(DefaultHttpBean);
                            }
                            break;
                        //服务器内部错误
                        case INTERNAL_SERVER_ERROR:
                            // 500 and 503 ignore the parsed body and always report a fixed message
                            // with the status code.
                            HttpExceptionEntity mInternalServerErrorBean = new HttpExceptionEntity();
                            mInternalServerErrorBean.setCode(INTERNAL_SERVER_ERROR);
                            mInternalServerErrorBean.setMsg("服务器内部错误");
                            if (showeErrorMsg) ToastUtils.showShort(mInternalServerErrorBean.getMsg());
                            callBack.onError(mInternalServerErrorBean);
                            break;
                        case SERVICE_UNAVAILABLE:
                            HttpExceptionEntity mServiceUnavailableBean = new HttpExceptionEntity();
                            mServiceUnavailableBean.setCode(SERVICE_UNAVAILABLE);
                            mServiceUnavailableBean.setMsg("服务不可用");
                            if (showeErrorMsg) ToastUtils.showShort(mServiceUnavailableBean.getMsg());
                            callBack.onError(mServiceUnavailableBean);
                            break;
                        // 504 shares the default path. With a usable body the real status is kept;
                        // without one the code becomes -1, so a 502 with an empty body reaches the
                        // callback as -1 with the generic failure text.
                        case GATEWAY_TIMEOUT:
                        default:
                            if (mHttpExceptionBean != null && mHttpExceptionBean.getMsg() != null) {
                                mHttpExceptionBean.setCode(exception.code());
                                if (showeErrorMsg) ToastUtils.showShort(mHttpExceptionBean.getMsg());
                                callBack.onError(mHttpExceptionBean);
                            } else {
                                HttpExceptionEntity DefaultHttpBean = new HttpExceptionEntity();
                                DefaultHttpBean.setCode(-1);
                                DefaultHttpBean.setMsg("请求失败");
                                if (showeErrorMsg) ToastUtils.showShort(DefaultHttpBean.getMsg());
                                callBack.onError(DefaultHttpBean);
                            }
                            break;
                    }
                } else if (e instanceof JsonParseException
                        || e instanceof JSONException
                        || e instanceof ParseException) {
                    // Parse failures from Gson, org.json or java.text pass only their message
                    // string to the callback, with no toast.
                    BaitingSDkLogger.e(tag, "解析错误" + e.getMessage());
                    callBack.onError(e.getMessage());
                } else if (e instanceof Api.APIException) {
                    // API-level errors also pass just their message string, without a toast.
                    Api.APIException exception = (Api.APIException) e;
                    callBack.onError(e.getMessage());
                    BaitingSDkLogger.e(tag, "APIException");
                } else if (e instanceof ConnectException) {
                    // Connection failures are logged and reach callBack as a failed request, like
                    // an error status without a server message (callers take onError(String) as an
                    // empty reply).
                    BaitingSDkLogger.e(tag, "连接错误");
                    HttpExceptionEntity DefaultHttpBean = new HttpExceptionEntity();
                    // -1 marks a failure with no HTTP status, the same value the default branch
                    // uses.
                    DefaultHttpBean.setCode(-1);
                    DefaultHttpBean.setMsg("请求失败");
                    if (showeErrorMsg) ToastUtils.showShort(DefaultHttpBean.getMsg());
                    callBack.onError(DefaultHttpBean);
                } else {
                    // Only this exact certificate message is toasted, and it ignores
                    // showeErrorMsg. Every other unmatched throwable reaches the callback silently
                    // as its message string.
                    if ("检测到无效证书，请检查您的网络环境".equals(e.getMessage())) {
                        ToastUtils.showShort(e.getMessage());
                    }
                    callBack.onError(e.getMessage());
                    BaitingSDkLogger.e(tag, "BaitingSDkLogger --onError---" + e.getMessage());
                }
            }

            @Override
            public void onNext(E data) {
                // The check uses the presenter-wide composite rather than this subscriber, so once
                // unsubscribe() has run, no subscriber from this presenter delivers data.
                if (!mCompositeSubscription.isUnsubscribed()) {
                    callBack.onNext(data);
                    BaitingSDkLogger.e(tag, "BaitingSDkLogger --onNext---");
                }
            }
        };
    }

    /**
     * Holds every request subscription added by subclasses. A CompositeSubscription stays
     * unsubscribed once unsubscribe() is called and unsubscribes anything added later, so requests
     * added afterwards are cancelled at once.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * 取消所有订阅
     */
    public void unsubscribe() {
        // Cancels all requests added so far; with RxJava 1 this is final for the presenter.
        if (mCompositeSubscription != null)
            mCompositeSubscription.unsubscribe();
    }

    //实体请求错误
    public static final int BAD_REQUEST = 0x190;
    //身份验证错误
    public static final int UNAUTHORIZED = 0x191;
    //服务器拒绝执行
    public static final int FORBIDDEN = 0x193;
    //请求资源未找到
    public static final int NOT_FOUND = 0x194;
    //请求超时
    public static final int REQUEST_TIMEOUT = 0x198;

    //服务器内部错误
    public static final int INTERNAL_SERVER_ERROR = 0x1F4;
    //被用作网关或者代理错误返回的响应状态码。
    public static final int BAD_GATEWAY = 0x1F6;
    //服务不可用
    public static final int SERVICE_UNAVAILABLE = 0x1F7;
    //网关超时
    public static final int GATEWAY_TIMEOUT = 0x1F8;
}
