package com.garveto.hdbaiting.base;

/**
 * MVP 的 V 层
 * */
public interface BaseView {

    void showLoadingDialog();

    void hideLoading();
}
