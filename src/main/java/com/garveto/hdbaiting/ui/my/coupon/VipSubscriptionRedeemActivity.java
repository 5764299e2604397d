/*
 * Shows the VIP subscription redeem screen, using the phone layout with the app theme or the
 * tablet layout with a centered dialog style. It shows a back arrow and a title in the nav bar,
 * and the back arrow closes the screen.
 */
package com.garveto.hdbaiting.ui.my.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;

public class VipSubscriptionRedeemActivity extends BaseActivity {

    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is chosen by device type, and the matching style comes from setTheme below.
        if (MyApplication.getIsPhone(mContext)) {
            setContentView(R.layout.activity_vip_subscription_redeem_code);
        } else {
            setContentView(R.layout.activity_vip_subscription_redeem_code_hd);
        }
    }

    @Override
    public void setTheme(int resid) {
        // The resid passed in is ignored, and phone or tablet alone decides the style.
        if (MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.AppTheme);
        } else {
            super.setTheme(R.style.myCenterDialog);
        }
    }

    @Override
    public String setVbText() {
        // Joins the current-page prefix string and the screen title into one text.
        return getString(R.string.vb_current_pager) + getString(R.string.title_redeem_vip_subscription);
    }

    @Override
    public void initView() {
        navTvBack.setVisibility(View.VISIBLE);
        navTvPageName.setText(R.string.title_redeem_vip_subscription);
    }

    @Override
    public void bindEvent() {
        navTvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
