/*
 * Phone-number login screen. It wires back or close controls by device type, masks the password,
 * lets the user pick a dialling zone through ChooseZoneActivity, and hands phone, zone and
 * password to a LoginPresenter. Every click runs through onClick, and goLogin checks the input
 * before any request is made. The outcome comes back through the LoginContract.View methods, where
 * success posts menu-refresh and login events, hides the keyboard and closes the screen. The links
 * to register, fast login and email login replace this screen by finishing it.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.entity.ServiceCode;
import com.garveto.hdbaiting.eventBus.LoginSuccessEvent;
import com.garveto.hdbaiting.eventBus.RefleshMenuEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.contract.LoginContract;
import com.garveto.hdbaiting.ui.my.presenter.LoginPresenter;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.utils.ToastUtils;
import com.garveto.hdbaiting.widget.EditViewClearable;

import de.greenrobot.event.EventBus;

public class PhoneLoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {

    /**
     * 最顶部返回箭头布局
     */
    LinearLayout ll_player_top_back;
    TextView tvTopTitle;
    ImageView close;

    @BindView(R.id.ed_login_phone)
    EditViewClearable edLoginPhone;
    @BindView(R.id.ed_login_pwd)
    EditViewClearable edLoginPwd;
    @BindView(R.id.ll_login_button)
    LinearLayout llLoginButton;
    @BindView(R.id.tv_login_reset_pwd)
    TextView tvLoginResetPwd;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    /**
     * Sent with the phone login request; goLogin passes servie and platform to the presenter
     * unchanged.
     */
    String servie = " ShareSDK";
    String platform = "Android";
    /**
     * Kept alongside the presenter handed to createPresenter so goLogin can call phoneLogin on it;
     * it is null until initView runs.
     */
    private LoginPresenter loginPresenter;
    /*
    快速登陆
     */
    @BindView(R.id.tv_fast_login)
    TextView tv_fast_login;
    /*
    忘记密码
     */
    LinearLayout llForgetPwd;
    /*
    区域选择
     */
    @BindView(R.id.fl_zone)
    FrameLayout flZone;
    @BindView(R.id.et_zone)
    Button et_zone;

    @BindView(R.id.tv_email_nickname_login)
    TextView tv_email_nickname_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login_layout);
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.title_login);
    }

    @Override
    public void initView() {

        // Only one header variant is wired: the back row on phones, otherwise the title and close
        // icon. The fields of the other branch stay null, and onClick only ever sees the ids of
        // the wired one.
        if (MyApplication.getIsPhone(mContext)) {
            ll_player_top_back = (LinearLayout) findViewById(R.id.ll_player_top_back);
            ll_player_top_back.setOnClickListener(this);
        } else {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            close = (ImageView) findViewById(R.id.close);
            close.setOnClickListener(this);
        }
        edLoginPwd.setTypeface(Typeface.DEFAULT);
        // Masks the password characters while keeping the default typeface set on the line before.
        edLoginPwd.setTransformationMethod(new PasswordTransformationMethod());
        initApi();
        // The presenter is built with this activity as its view and registered with the base class
        // after initApi.
        loginPresenter = new LoginPresenter(this);
        createPresenter(loginPresenter);
    }

    @Override
    public void bindEvent() {
        // Every listener is this activity, so all taps are dispatched by view id in onClick; the
        // bound fields must already be filled when this runs.
        llLoginButton.setOnClickListener(this);
        tvLoginResetPwd.setOnClickListener(this);
        tvLoginRegister.setOnClickListener(this);
        tv_fast_login.setOnClickListener(this);
        flZone.setOnClickListener(this);
        et_zone.setOnClickListener(this);
        tv_email_nickname_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both back controls hide the soft keyboard before finishing, whichever header
            // initView wired.
            case R.id.close:
                KeyBoardCancle();
                finish();
                break;
            case R.id.fl_zone:
            case R.id.et_zone:
                // Request code 0 ties the zone picker's answer to the check in onActivityResult.
                Intent intent = new Intent();
                intent.setClass(this, ChooseZoneActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_player_top_back:
                KeyBoardCancle();
                finish();
                break;
            case R.id.ll_login_button:
                goLogin();
                break;
            case R.id.tv_login_reset_pwd:
                ActivityRequest.goFindPwdActivity(this);
                break;
            case R.id.tv_login_register:
                // Switching to register, fast login or email login finishes this screen, so going
                // back from there does not return here; the reset password link leaves it open.
                ActivityRequest.goRegisterActivity(mContext);
                finish();
                break;
            case R.id.tv_fast_login:
                ActivityRequest.goFastLoginActivity(mContext);
                finish();
                break;
            case R.id.tv_email_nickname_login:
                ActivityRequest.goEmailLoginActivity(mContext);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request 0 with result code 2 copies the zone extra into the zone button;
        // any other result, such as leaving the picker, keeps the current zone.
        if (requestCode == 0 && resultCode == 2) {
            et_zone.setText(data.getStringExtra("zone"));
        }
    }

    private void goLogin() {
        String username = edLoginPhone.getEditableText().toString();
        String password = edLoginPwd.getEditableText().toString();
        String zoen = StringUtils.getZone(et_zone.getText().toString());//获取当前的区域
        // Checks run in order and the first failure shows a message and stops: empty phone or
        // password first, then a password under 6 characters. For example, password 12345 has
        // length 5, so only the length tip appears and no request is made.
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
            ToastUtils.show(getString(R.string.pwd_or_username_is_null), 0);
        } else {
            if (password.length() < 6) {
                ViewHelp.showTips(this, getString(R.string.pwd_less_than_6));
            } else {
                // The dialog stays up until hideLoading dismisses it or loginSuccess finishes the
                // screen.
                showLoadingDialog();
                LogUtil.e("fastlogin", "service" + servie + "---phone--" + username + "---zone--" + zoen);
                loginPresenter.phoneLogin(this, servie, platform, username, zoen, password, MyApplication.getUuid());
            }
        }
    }

    //隐藏键盘
    public void KeyBoardCancle() {
        // peekDecorView returns null when the window has no decor view yet, and then there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void loginSuccess() {
        showToast(getString(R.string.login_success));
        // Two events announce the login: one to refresh the menu and a LoginSuccessEvent carrying
        // 1, the same pair RegisterActivity posts after registering.
        EventBus.getDefault().post(new RefleshMenuEvent());
        EventBus.getDefault().post(new LoginSuccessEvent(1));
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        finish();
    }

    @Override
    public void requestCodeSuccess(ServiceCode serviceCode) {
        //这里可以什么都不做的
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

}
