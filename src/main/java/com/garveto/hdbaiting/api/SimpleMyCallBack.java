package com.garveto.hdbaiting.api;

import com.garveto.hdbaiting.entity.HttpExceptionBean;

/**
 * Empty defaults for every callback except onNext, so a presenter only writes what it uses.
 */
public abstract class SimpleMyCallBack<T> implements MyCallBack<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(HttpExceptionBean code) {
    }

    @Override
    public void onError(String message) {
    }
}
