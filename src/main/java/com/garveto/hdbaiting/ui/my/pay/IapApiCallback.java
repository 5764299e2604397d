/*
 * Delivers either a result of type T or the exception that prevented it.
 */
package com.garveto.hdbaiting.ui.my.pay;

public interface IapApiCallback<T> {

    public void onSuccess(T result);

    public void onFail(Exception e);
}
