/*
 * Logs a user in with a phone number, a zone and an SMS code. initView chooses the header controls
 * by device type, builds the login presenter and the code-button widget, and bindEvent wires the
 * bound views to onClick. The first code request goes to SMSSDK and later ones go through the
 * presenter, whose requestCodeSuccess replaces the service string. goLogin passes that string to
 * phoneFastLogin. A zone picked in ChooseZoneActivity returns through onActivityResult. On
 * loginSuccess the screen posts two EventBus events and closes.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.smssdk.SMSSDK;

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
import com.garveto.hdbaiting.widget.VertificationCodeWidget;

import de.greenrobot.event.EventBus;

public class PhoneFastLoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {
    @BindView(R.id.ed_login_phone)
    EditViewClearable edLoginPhone;
    @BindView(R.id.ed_login_pwd)
    EditViewClearable edLoginCode;
    @BindView(R.id.ll_login_button)
    LinearLayout llLoginButton;
    @BindView(R.id.tv_login_reset_pwd)
    TextView tvLoginResetPwd;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.fl_zone)
    FrameLayout flZone;
    @BindView(R.id.et_zone)
    Button et_zone;
    /**
     * Built in initView; its isFirst flag decides whether a code request goes to SMSSDK or to the
     * presenter.
     */
    VertificationCodeWidget codeWidget;
    @BindView(R.id.ll_register_send_verify_code)
    LinearLayout ll_register_send_verify_code;
    @BindView(R.id.tv_register_send_verify_code_text)
    TextView tv_register_send_verify_code_text;

    /**
     * initView assigns only ll_player_top_back on phones, or only tvTopTitle and close otherwise,
     * so the other set stays null.
     */
    LinearLayout ll_player_top_back;
    LinearLayout llForgetPwd;
    ImageView close;
    TextView tvTopTitle;
    private LoginPresenter loginPresenter;
    /**
     * Service name sent with the login; requestCodeSuccess overwrites it after a presenter code
     * request, so later logins use the returned value.
     */
    String servie = " ShareSDK";
    String platform = "Android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_login_layout);
    }

    @Override
    public String setVbText() {
        // Joins two string resources, the current-page prefix and the login title, into one text.
        return getString(R.string.vb_current_pager) + getString(R.string.title_login);
    }

    @Override
    public void initView() {
        // Only the header controls for the current device type are looked up and given click
        // listeners; bindEvent does not touch them.
        if (MyApplication.getIsPhone(mContext)) {
            ll_player_top_back = (LinearLayout) findViewById(R.id.ll_player_top_back);
            ll_player_top_back.setOnClickListener(this);
        } else {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            tvTopTitle.setText(R.string.title_fast_login);
            close = (ImageView) findViewById(R.id.close);
            close.setOnClickListener(this);
        }

        initApi();
        // loginPresenter is kept for goLogin and is also handed to the base class through
        // createPresenter. The second and later code requests go through the inherited presenter.
        loginPresenter = new LoginPresenter(this);
        this.createPresenter(loginPresenter);
        // This needs the bound send-code views, so the widget is created here rather than in
        // onCreate.
        codeWidget = new VertificationCodeWidget(this, 60000, 1000, ll_register_send_verify_code, tv_register_send_verify_code_text);
    }

    @Override
    public void bindEvent() {
        llLoginButton.setOnClickListener(this);
        tvLoginResetPwd.setOnClickListener(this);
        tvLoginRegister.setOnClickListener(this);
        flZone.setOnClickListener(this);
        et_zone.setOnClickListener(this);
        ll_register_send_verify_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both header controls hide the soft keyboard before finishing the screen.
            case R.id.ll_player_top_back:
            case R.id.close:
                KeyBoardCancle();
                finish();
                break;

            case R.id.fl_zone:
            case R.id.et_zone:
                // Request code 0 is the value onActivityResult checks before it accepts the chosen
                // zone.
                Intent intent = new Intent();
                intent.setClass(this, ChooseZoneActivity.class);
                startActivityForResult(intent, 0);
                break;

            case R.id.ll_register_send_verify_code:
                // The empty check uses the untrimmed text, so input of only spaces passes it and
                // is sent trimmed to an empty string.
                if (edLoginPhone.getText().toString().equals("")) {
                    //用户名不能为空
                    ViewHelp.showTips(this, getString(R.string.phoneusername_can_not_empty));
                    return;
                } else {
                    String zone = StringUtils.getZone(et_zone.getText().toString());
                    // The first tap goes straight to SMSSDK and clears the first flag. Every later
                    // tap asks the presenter with purpose "auth_phone". The widget starts in both
                    // cases.
                    if (codeWidget.isFirst()) {
                        SMSSDK.getVerificationCode(zone, edLoginPhone.getText().toString().trim(), null);
                        codeWidget.setFirst(false);
                    } else {
                        presenter.requestCode(zone, edLoginPhone.getText().toString().trim(), "auth_phone");
                    }

                    codeWidget.start();
                }

                break;
            case R.id.ll_login_button:
                goLogin();
                break;
            case R.id.tv_login_reset_pwd:
                ActivityRequest.goFindPwdActivity(this);
                break;
            case R.id.tv_login_register:
                ActivityRequest.goRegisterActivity(mContext);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 2 for request 0 updates the zone button; getZone later reads the zone
        // back from this text.
        if (requestCode == 0 && resultCode == 2) {
            et_zone.setText(data.getStringExtra("zone"));
        }
    }

    private void goLogin() {
        // The phone is trimmed but the code is not, so surrounding spaces stay in the code.
        String phone = edLoginPhone.getEditableText().toString().trim();
        String code = edLoginCode.getEditableText().toString();
        String zone = StringUtils.getZone(et_zone.getText().toString());
        // A login is sent only when both fields are non-empty; otherwise a toast asks for them.
        if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(code)) {
            showLoadingDialog();
            LogUtil.e("fastlogin","service"+servie+"---phone--"+ phone + "---zone--"+zone);
            // The current servie value is sent, so it depends on whether a presenter code request
            // has already succeeded.
            loginPresenter.phoneFastLogin(this, servie, platform, phone, zone,  code , MyApplication.getUuid());
        }else {
            ToastUtils.show(getString(R.string.pwd_or_verification_code_is_null), 0);
        }
    }

     public void KeyBoardCancle(){
        // peekDecorView can return null when the window has no decor yet; the keyboard is hidden
        // only when a view exists.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    @Override
    public void loginSuccess() {
        showToast(getString(R.string.login_success));
        // Posts RefleshMenuEvent first, then LoginSuccessEvent(1), before hiding the keyboard and
        // closing.
        EventBus.getDefault().post(new RefleshMenuEvent());
        EventBus.getDefault().post(new LoginSuccessEvent(1));
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        finish();
    }

    @Override
    public void requestCodeSuccess(ServiceCode code) {
        // Stores the service returned with the code, which goLogin then sends.
        servie = code.service;
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
