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
public abstract class LeftDialogActivity<T extends BasePresenter> extends BaseCenterActivity<T> {

    @Override
    protected int getTabletTheme() {
        return R.style.myDialog;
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
    }
}
