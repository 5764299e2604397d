/*
 * Subscribers extending this class unsubscribe themselves in onStart when NetworkHelper, built
 * from the SDK context, reports status -1. Any other status lets the subscription start normally.
 */
package com.garveto.baitingsdk.model;

import com.garveto.baitingsdk.BaiTingSDK;
import com.garveto.baitingsdk.util.BaitingSDkLogger;
import com.garveto.baitingsdk.util.NetworkHelper;

import rx.Subscriber;

 /**
 * NetChecker订阅者
 * <p>
 * 用于防止网络状态不是处于连接状态时继续请求数据
 */
public abstract class NetCheckerSubscriber<T> extends Subscriber<T> {

    @Override
    public void onStart() {
        // The parent's onStart runs first, before the network check.
        super.onStart();
        // -1 表示无网络
        if (NetworkHelper.getInstance(BaiTingSDK.getContext()).getStatus() == -1
                && !isUnsubscribed()) {
            unsubscribe();
            BaitingSDkLogger.e("NetCheckerSubscriber","取消订阅");
        }
    }
}
