/*
 * Event object carrying one android View reference; the constructor sets it and accessors read or
 * replace it.
 */
package com.garveto.hdbaiting.eventBus;

import android.view.View;

public class FloatPlayBarOnclickEvent {
    public View mView;

    public View getView() {
        return mView;
    }

    public void setView(View mView) {
        this.mView = mView;
    }

    public FloatPlayBarOnclickEvent(View mView) {
        this.mView = mView;
    }
}
