/*
 * Declares the callbacks a request reports to: each result through onNext, then completion, and
 * errors as a string, an entity or an error code.
 */
package com.garveto.baitingsdk.model;

import com.garveto.baitingsdk.entity.HttpExceptionEntity;

interface MyCallBack<T> {
    void onNext(T entity);

    void onError(HttpExceptionEntity entity);

    void onCompleted();

    void onError(String result);

    void onErrorCode(HttpExceptionEntity httpData);
}
