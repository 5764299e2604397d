/*
 * Request callback: results, completion, and errors as a server bean or text.
 */
package com.garveto.hdbaiting.api;

import com.garveto.hdbaiting.entity.HttpExceptionBean;

interface MyCallBack<T> {
    void onCompleted();

    void onNext(T response);

    void onError(HttpExceptionBean code);

    void onError(String message);
}
