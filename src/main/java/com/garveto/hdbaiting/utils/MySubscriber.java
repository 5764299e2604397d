/*
 * Builds RxJava Subscribers that pass a request's results and failures on to a SimpleMyCallBack.
 * Results go to callBack.onNext unchanged. Failures are sorted by type: an Api.APIException has
 * its message sent through onNext, an HTTP error becomes an HttpExceptionBean that is shown as a
 * short toast and passed to callBack.onError, and any other throwable's message goes to the String
 * onError. Each step logs under the class's simple name.
 */
package com.garveto.hdbaiting.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garveto.hdbaiting.api.Api;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.entity.HttpExceptionBean;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class MySubscriber {
    private static final String tag = MySubscriber.class.getSimpleName();

    /**
     * The Subscriber is raw and E is unchecked, so callBack receives whatever type the Observable
     * emits; nothing here checks it against the callback's type parameter.
     */
    public static <E> Subscriber newMySubscriber(SimpleMyCallBack callBack) {
        return new Subscriber<E>() {
            @Override
            public void onCompleted() {
                LogUtil.e(tag, "onCompleted");
                callBack.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(tag, "onError == " + e.getMessage());
                if (e instanceof Api.APIException) {
                    LogUtil.e(tag, "onError APIException== ");
                    // The message is cast to E and routed through this subscriber's onNext, so the
                    // callback sees it as a normal result rather than as an error.
                    this.onNext((E) ((Api.APIException) e).message);
                } else if (e instanceof HttpException) {
                    LogUtil.e(tag, "onError HttpException== ");
                    HttpException httpException = (HttpException) e;
                    // The error body is read only in the final branch; 404 and 401 use fixed
                    // messages instead.
                    ResponseBody body = httpException.response().errorBody();
                    Log.e("HttpException", "" + ((HttpException) e).code());
                    // 404 and 401 each build a bean with that code and a fixed message, toast it
                    // and report it, without reading the response body.
                    if (((HttpException) e).code() == 404) {
                        HttpExceptionBean mHttpExceptionBean = new HttpExceptionBean();
                        mHttpExceptionBean.setCode(404);
                        mHttpExceptionBean.setMsg("请求失败");
                        ToastUtils.showShort(mHttpExceptionBean.getMsg());
                        callBack.onError(mHttpExceptionBean);
                    } else if (((HttpException) e).code() == 401) {
                        HttpExceptionBean mHttpExceptionBean = new HttpExceptionBean();
                        mHttpExceptionBean.setCode(401);
                        mHttpExceptionBean.setMsg("账户信息失效，请重新登录");
                        ToastUtils.showShort(mHttpExceptionBean.getMsg());
                        callBack.onError(mHttpExceptionBean);

                    } else {
                        HttpExceptionBean mHttpExceptionBean = null;
                        try {
                            // The body is parsed as HttpExceptionBean JSON. If reading or parsing
                            // fails, or the bean has no msg, it is reported as the 404 case is,
                            // with the response's code.
                            String errorMsg = body.string();
                            Gson gson = new Gson();
                            mHttpExceptionBean = gson.fromJson(errorMsg, HttpExceptionBean.class);
                        } catch (IOException | JsonSyntaxException e1) {
                            e1.printStackTrace();
                        }
                        // Example: a 500 whose body parses to a bean with msg set keeps the code
                        // and msg from that JSON; a 500 with an unreadable body becomes a bean
                        // with code 500 and the fixed message.
                        if (mHttpExceptionBean != null && mHttpExceptionBean.getMsg() != null) {
                            LogUtil.e(tag, "onError mHttpExceptionBean.getMsg()== "+mHttpExceptionBean.getMsg());
                        } else {
                            mHttpExceptionBean = new HttpExceptionBean();
                            mHttpExceptionBean.setCode(httpException.code());
                            mHttpExceptionBean.setMsg("请求失败");
                        }
                        // Both sub-cases end here, so every HTTP error other than 404 and 401 is
                        // also toasted before being reported.
                        ToastUtils.showShort(mHttpExceptionBean.getMsg());
                        callBack.onError(mHttpExceptionBean);
                    }

                } else {
                    LogUtil.e(tag, "onError else== ");
                    // Network and other failures reach the String overload; getMessage may be null
                    // for some throwables.
                    callBack.onError(e.getMessage());
                }
            }

            @Override
            public void onNext(E t) {
                LogUtil.e(tag, "onnext === ");
                // Also reached from the APIException branch above.
                callBack.onNext(t);
            }


        };

    }
}
