/*
 * Gives MyCallBack empty completion and error handlers. Subclasses then only need to implement
 * onNext and override the error cases they care about.
 */
package com.garveto.baitingsdk.model;

import com.garveto.baitingsdk.entity.HttpExceptionEntity;

public abstract class DataCallback<T> implements MyCallBack<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(String result) {
    }

    @Override
    public void onError(HttpExceptionEntity entity) {

    }

    @Override
    public void onErrorCode(HttpExceptionEntity httpData) {

    }
}
