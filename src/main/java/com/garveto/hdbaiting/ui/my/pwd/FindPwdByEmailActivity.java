/*
 * Resets a forgotten password by email. The user asks for a verification code to be sent to the
 * address, which also starts a 60-second countdown on the send button. The user then enters the
 * code and a new password, and on success the screen opens the phone login screen and finishes.
 * Both server calls go through mSdkPresenter with DataCallback handlers.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.widget.PasswordToggleEditText;
import com.garveto.hdbaiting.widget.VertificationCodeWidget;

/**
 * 邮箱重置密码
 */

public class FindPwdByEmailActivity extends BaseActivity {


    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_register_send_verify_code_text)
    TextView tvRegisterSendVerifyCodeText;
    @BindView(R.id.ll_register_send_verify_code)
    LinearLayout llRegisterSendVerifyCode;
    @BindView(R.id.et_msg_code)
    EditText etMsgCode;
    @BindView(R.id.ll_msgcode)
    LinearLayout llMsgcode;
    @BindView(R.id.et_new_pwd)
    PasswordToggleEditText etPwd;
    @BindView(R.id.btn_login_register)
    Button btnLoginRegister;
    /**
     * Created in initView rather than bound by ButterKnife; it drives the countdown shown on the
     * send-code control.
     */
    VertificationCodeWidget codeWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApplication.getIsPhone(mContext)) {
            setContentView(R.layout.activitty_find_pwd_by_email);
        } else {
            setContentView(R.layout.activitty_find_pwd_by_email_hd);
        }
        // Binding has to come after setContentView, because the lookups search the layout that was
        // just set.
        ButterKnife.bind(this);
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.reset_pwd_by_email);
    }

    @Override
    public void setTheme(int resid) {
        if (!MyApplication.getIsPhone(FindPwdByEmailActivity.this)) {
            super.setTheme(R.style.myCenterDialog);
        } else {
            super.setTheme(R.style.AppTheme);
        }
    }

    /**
     * Left empty: initView registers the listeners instead.
     */
    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        llRegisterSendVerifyCode.setVisibility(View.VISIBLE);
        // Countdown of 60 * 1000L = 60000 ms in total, ticking every 1000 ms, drawn on the
        // send-code container and its text.
        codeWidget = new VertificationCodeWidget(mContext, 60 * 1000L, 1 * 1000L, llRegisterSendVerifyCode, tvRegisterSendVerifyCodeText);
        llRegisterSendVerifyCode.setOnClickListener(this);
        navTvBack.setVisibility(View.VISIBLE);
        navTvBack.setOnClickListener(this);
        navTvPageName.setText(R.string.reset_pwd_by_email);
        btnLoginRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;
            case R.id.ll_register_send_verify_code:
                //获取验证码
                if (!etEmail.getText().toString().equals("")) {
                    sendCode(etEmail.getText().toString());
                    codeWidget.start();
                } else {
                    ViewHelp.showTips(mContext, getString(R.string.email_can_not_null));
                }
                break;
            case R.id.btn_login_register:
                //重置密码
                if (verifyParams()) {
                    resetPwd(etEmail.getText().toString(), etMsgCode.getText().toString(), etPwd.getText().toString());
                } else if (etEmail.getText().toString().equals("")) {
                    ViewHelp.showTips(mContext, getString(R.string.email_vertification_code_can_not_null));
                }

                break;
        }
    }

    /**
     * Both callback paths close the loading dialog. Only success opens the phone login screen and
     * finishes this one.
     */
    private void resetPwd(String email, String code, String pwd) {
        mSdkPresenter.resetPwd(email, code, pwd, new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo loginTo) {
                ViewHelp.showTips(mContext, getString(R.string.change_success));
                hideLoadingDialog();
                // On success the phone login screen opens and this screen finishes, so back does
                // not return to the reset form.
                ActivityRequest.regoPhoneLoginRegisterActivity(mContext);

                finish();
            }

            @Override
            public void onError(String msg) {
                // super.onError runs DataCallback's own error handling before the loading dialog
                // is closed.
                super.onError(msg);
                hideLoadingDialog();
            }
        });
    }

    private void sendCode(String email) {
        // Asks the server to send a code to the given email. Success only shows a tip, and errors
        // are left to DataCallback's default handling.
        mSdkPresenter.forgetPwd(email, new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo loginTo) {
                ViewHelp.showTips(mContext, getString(R.string.vertification_code_sent));
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);

            }
        });
    }

    /**
     * 校验新密码和验证码
     */
    private boolean verifyParams() {
        // The checks run in order, and the first one that fails shows its tip and returns false.
        // For example, password "abc" with code "12" passes the first two checks and fails the
        // length check.
        if (etPwd.getText().toString().equals("")) {
            ViewHelp.showTips(this, getResources().getString(R.string.pwd_is_null));
            return false;
        }
        if (etMsgCode.getEditableText().toString().equals("")) {
            ViewHelp.showTips(this, getResources().getString(R.string.code_can_not_empty));
            return false;
        }
        if (etPwd.getText().toString().length() < 6) {
            ViewHelp.showTips(this, getString(R.string.password_at_least_six));
            return false;
        }
        return true;
    }

}
