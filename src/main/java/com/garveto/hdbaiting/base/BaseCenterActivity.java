package com.garveto.hdbaiting.base;

import android.os.Bundle;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;

/**
 * A small screen (a password check, a reply, an update): a full page on a phone, a dialog in the
 * middle of the screen on a tablet. onCreate sets the layout of getLayoutId.
 */
public abstract class BaseCenterActivity<T extends BasePresenter> extends BaseActivity<T> {

    protected abstract int getLayoutId();

    /**
     * The theme asked for is replaced by the one of the device type.
     */
    @Override
    public void setTheme(int resid) {
        if (MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.AppTheme);
        } else {
            super.setTheme(getTabletTheme());
        }
    }

    /**
     * The theme on a tablet: a dialog in the middle.
     */
    protected int getTabletTheme() {
        return R.style.myCenterDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    /**
     * Closes the screen; on a phone it slides out to the right.
     */
    public void exit() {
        finish();
        if (MyApplication.getIsPhone(mContext)) {
            overridePendingTransition(0, R.anim.slide_out_to_right);
        }
    }
}
