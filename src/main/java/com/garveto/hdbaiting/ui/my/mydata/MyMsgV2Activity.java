/*
 * Hosts the message centre screen. It shows the back control and title in the navigation bar and
 * places a MyMsgV2Fragment, which holds the message tabs, into rl_content; the back control
 * finishes the activity.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;

public class MyMsgV2Activity extends BaseActivity {
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;

    @Override
    public String setVbText() {
        // Joins the current-page prefix and the message centre title with no separator between
        // them.
        return getString(R.string.vb_current_pager)+getString(R.string.msg_center);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msg);
        // Portrait is locked only for phones running below Android 8.0 (API 26).
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            if(MyApplication.getIsPhone(mContext)){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        navTvBack.setVisibility(View.VISIBLE);
        // The back listener is registered here in initView instead of in bindEvent, and the page
        // title is set in bindEvent instead.
        navTvBack.setOnClickListener(this);
        addFragmentToActivityNOStack(MyMsgV2Fragment.newInstance(), R.id.rl_content);
    }

    /**
     * 逻辑
     */
    @Override
    public void bindEvent() {
        navTvPageName.setText(R.string.msg_center);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;
        }
    }

}
