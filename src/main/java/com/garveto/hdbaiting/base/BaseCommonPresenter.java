/*
 * Base for presenters that run network requests through Rx and report results to a callback and a
 * view. The constructor creates the subscription container, an ApiWrapper and an SdkPresenter, and
 * unsubscribe() tears down the container and the SDK presenter together. newMySubscriber builds
 * the subscriber that requests use. It drops results once the container is unsubscribed, turns API
 * and HTTP errors into callback calls with a toast, and hides the view's loading state at start,
 * completion and error.
 */
package com.garveto.hdbaiting.base;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.garveto.baitingsdk.presenter.SdkPresenter;
import com.garveto.hdbaiting.api.Api;
import com.garveto.hdbaiting.api.ApiWrapper;
import com.garveto.hdbaiting.api.NetCheckerSubscriber;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class BaseCommonPresenter<T extends BaseView> {

    final String tag = "BaseCommonPresenter";

    protected CompositeSubscription mCompositeSubscription;
    protected ApiWrapper mApiWrapper;
    public SdkPresenter mSdkPresenter;

    public T view;
    /**
     * When false, the generic "请求失败" toast is suppressed, but a message parsed from the server
     * body is still shown.
     */
    public boolean showeErrorMsg = true;

    public BaseCommonPresenter(T view) {
        this.mCompositeSubscription = new CompositeSubscription();
        this.mApiWrapper = new ApiWrapper();
        this.mSdkPresenter = new SdkPresenter();
        this.view = view;
    }

    /**
     * After this, the container's isUnsubscribed() stays true, so onNext below stops forwarding
     * results.
     */
    public void unsubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        if (mSdkPresenter != null) {
            mSdkPresenter.unsubscribe();
        }
    }

    protected <E> Subscriber newMySubscriber(final SimpleMyCallBack callBack) {
        return new NetCheckerSubscriber<E>() {
            @Override
            public void onStart() {
                // The parent runs the connectivity check, which may unsubscribe this subscriber
                // before the request goes out.
                super.onStart();
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onCompleted() {
                if (view != null) {
                    view.hideLoading();
                }
                callBack.onCompleted();
            }

            @Override
            public void onError(Throwable e) {

                LogUtil.e(tag, "onError == " + e.getMessage());

                // For a business error, the message goes to onError(String) only while a view is
                // attached. The same message is then pushed through onNext with an unchecked cast
                // to E, so callers also receive it as a result.
                if (e instanceof Api.APIException) {
                    final Api.APIException apiException = ((Api.APIException) e);
                    if (view != null) {
                        callBack.onError(e.getMessage());
                    }
                    onNext((E) apiException.message);
                } else if (e instanceof HttpException) {
                    // 把获取到的错误信息 解析出来
                    if (e instanceof  HttpException) {
                        HttpException response = (HttpException) e;
                        ResponseBody errorBody = response.response().errorBody();

                        Log.e("HttpException", response.code() + "");
                        // A 404 body is not parsed; the callback gets a bean with code 404 and a
                        // fixed message.
                        if (response.code() == 404) {
                            HttpExceptionBean bodyAgentPhoneBean = new HttpExceptionBean();
                            bodyAgentPhoneBean.setCode(404);
                            bodyAgentPhoneBean.setMsg("请求失败");
                            if (showeErrorMsg) {
                                ToastUtils.showShort(bodyAgentPhoneBean.getMsg());
                            }
                            callBack.onError(bodyAgentPhoneBean);
                        } else {
                            String errorInfo = null;
                            HttpExceptionBean bodyAgentPhoneBean = null;
                            try {
                                // Reading or parsing failures are only logged, which leaves the
                                // bean null so the fallback branch below runs.
                                errorInfo = errorBody.string();
                                bodyAgentPhoneBean = new Gson().fromJson(errorInfo, HttpExceptionBean.class);
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                            }
                            if (bodyAgentPhoneBean != null && bodyAgentPhoneBean.getMsg() != null) {
                                // The HTTP status overrides any code in the body. For example, a
                                // 500 reply whose body parses with a message yields a bean with
                                // code 500 and that message.
                                bodyAgentPhoneBean.setCode(((HttpException) e).code());
                                ToastUtils.showShort(bodyAgentPhoneBean.getMsg());
                                callBack.onError(bodyAgentPhoneBean);
                            } else {
                                // No readable server message: reported as the 404 case is, since
                                // callers take onError(String) as an empty successful reply.
                                bodyAgentPhoneBean = new HttpExceptionBean();
                                bodyAgentPhoneBean.setCode(response.code());
                                bodyAgentPhoneBean.setMsg("请求失败");
                                if (showeErrorMsg) {
                                    ToastUtils.showShort(bodyAgentPhoneBean.getMsg());
                                }
                                callBack.onError(bodyAgentPhoneBean);
                            }
                        }
                    }
                } else {
                    callBack.onError(e.getMessage());
                }

                // This runs after the callback for every error kind.
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(E o) {
                // The check is on the presenter's shared container, not on this subscriber, so
                // results stop once the presenter is torn down.
                if (!mCompositeSubscription.isUnsubscribed()) {
                    callBack.onNext(o);
                }
            }
        };
    }
}
