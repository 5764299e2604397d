/*
 * Shows the VIP subscription benefits screen. It picks a phone or tablet layout and theme, turns
 * off pull-to-refresh on its scroll view, and handles back and next clicks. The activity is itself
 * the click listener for both buttons: initView wires them to this, and onClick dispatches on the
 * clicked view's id.
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.ui.ActivityRequest;

public class VipSubscribtionDetailActivity extends BaseActivity {

    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.sv)
    PullToRefreshScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isPhone = MyApplication.getIsPhone(mContext);
        if (isPhone)
            setContentView(R.layout.activity_vip_subscription_detail);
        else
            setContentView(R.layout.activity_vip_subscription_detail_hd);
    }

    /**
     * The requested resid is ignored. Non-phone devices always get the centered dialog style and
     * phones get the app theme, so on tablets the screen appears as a dialog.
     */
    @Override
    public void setTheme(int resid) {
        boolean isPhone = MyApplication.getIsPhone(this);
        if (!isPhone)
            super.setTheme(R.style.myCenterDialog);
        else
            super.setTheme(R.style.AppTheme);
    }

    @Override
    public String setVbText() {
        // Joins the localized current-page prefix directly to the page name, with no separator
        // added between them.
        String current_pager = getString(R.string.vb_current_pager);
        String vip_subscription_benefit = getString(R.string.vip_subscription_benefit);
        return current_pager + vip_subscription_benefit;
    }

    @Override
    public void initView() {
        // Pull gestures are turned off, so the scroll view only scrolls and never starts a
        // refresh.
        scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        navTvBack.setVisibility(View.VISIBLE);
        navTvBack.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        navTvPageName.setText(getString(R.string.vip_subscription_benefit));
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.nav_tv_back:
                finish();
                break;

            case R.id.btn_next:
                ActivityRequest.getVipSubscribtionActivity(mContext);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
