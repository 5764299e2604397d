package com.garveto.hdbaiting.base;

/**
 * Presenter 基类
*/
public interface BasePresenter {
    /**退出时取消订阅*/
    void unsubscribe();

}
