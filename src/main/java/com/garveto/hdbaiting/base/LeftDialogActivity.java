package com.garveto.hdbaiting.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;

/**
 * A screen that opens over the main screen: on a phone a full page that slides in from the left
 * and out to the right; on a tablet a dialog-styled panel on the left, over the page beside the
 * menu. onCreate sets the layout of getLayoutId.
 */
public abstract class LeftDialogActivity<T extends BasePresenter> extends BaseActivity<T> {

    protected abstract int getLayoutId();

    /**
     * The theme asked for is replaced by the one of the device type.
     */
    @Override
    public void setTheme(int resid) {
        if (MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.AppTheme);
        } else {
            super.setTheme(R.style.myDialog);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApplication.getIsPhone(mContext)) {
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        } else {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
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
