/*
 * Shows the phone number from the locally cached login data and lets the user open the
 * change-number screen. The layout and theme both depend on whether MyApplication reports a phone
 * device, with a dialog style used otherwise. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, and closes itself when an UpdatePhoneEvent arrives, so a successful
 * change elsewhere also dismisses this page. onResume re-runs initView, so the shown number is
 * re-read from UserInfoDao each time the page comes back to the foreground.
 */
package com.garveto.hdbaiting.ui.my.change;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.UpdatePhoneEvent;
import com.garveto.hdbaiting.ui.ActivityRequest;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 展示当前绑定的手机号，可以点击按钮进行绑定号码的修改
 */

public class BindingPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.btn_next)
    Button btnNext;
    FrameLayout flLeft;
    /**
     * Login data read by initView; when it is null, the number text is left as the layout set it.
     */
    private LoginTo userinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(MyApplication.getIsPhone(mContext)) {
            setContentView(R.layout.activity_binding_phone);
        }else{
            setContentView(R.layout.activity_binding_phone_hd);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public String setVbText() {
        return getString(R.string.title_current_phone);
    }

    /**
     * 更新手机号码后关闭此界面
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finish(UpdatePhoneEvent event){
        // Delegates to the no-argument finish(); the event's contents are not read.
        finish();
    }

    @Override
    public void setTheme(int resid) {
        // The requested resid is ignored: the style depends only on the device check, matching the
        // layout choice made in onCreate.
        if(!MyApplication.getIsPhone(this)){
            super.setTheme(R.style.myCenterDialog);
        }else{
            super.setTheme(R.style.AppTheme);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        navTvBack.setVisibility(View.VISIBLE);
        userinfo = UserInfoDao.getUserData(this);
        //根据本地登陆对象的登录号码进行对手机号码的展示
        if(userinfo!=null) {
            // A cached user without a phone gets the "not bound" text, and only this branch
            // relabels the button as a binding action.
            if (userinfo.account.phone != null) {
                // The label, a colon and a line break come before the number, so the number sits
                // on its own line.
                String current_number = getString(R.string.current_phone_number) + ":"
                        + "\n" + (userinfo.account.phone);
                tvPhoneNumber.setText(current_number);
            } else {
                tvPhoneNumber.setText(getString(R.string.no_band_phone));
                btnNext.setText(getString(R.string.go_band_phone));
            }
        }
        navTvPageName.setText(R.string.title_current_phone);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public void bindEvent() {
        // Both listeners are this activity, so both clicks go through onClick and are told apart
        // by view id.
        btnNext.setOnClickListener(this);
        navTvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                ActivityRequest.goUpdataPhoneActivity(mContext);
                break;
            case R.id.nav_tv_back:
                finish();
                break;
            default:
                break;
        }
    }

}
