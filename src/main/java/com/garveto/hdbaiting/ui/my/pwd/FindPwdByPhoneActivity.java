/*
 * Resets an account password using a phone number, an SMS code and a new password. The user can
 * pick a zone in ChooseZoneActivity, and the result replaces the zone label. The send button first
 * fetches a pre-key from the SDK presenter and then requests a code with the zone, the phone and
 * that key, while the countdown widget starts at once. The reset request sends the `service` value
 * that a successful code request stored, along with the fixed `platform`. On success the keyboard
 * is toggled away, the login screen opens and this screen finishes.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.entity.MsgPreKeyEntity;
import com.garveto.baitingsdk.entity.ServiceCode;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.change.ChooseZoneActivity;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.widget.PasswordToggleEditText;
import com.garveto.hdbaiting.widget.VertificationCodeWidget;

public class FindPwdByPhoneActivity extends BaseActivity {
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.tv_choose_zone)
    TextView tvChooseZone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_register_send_verify_code_text)
    TextView tvRegisterSendVerifyCodeText;
    @BindView(R.id.ll_register_send_verify_code)
    LinearLayout llRegisterSendVerifyCode;
    @BindView(R.id.ll_et_phone)
    LinearLayout llEtPhone;
    @BindView(R.id.et_msg_code)
    EditText etMsgCode;
    @BindView(R.id.et_new_pwd)
    PasswordToggleEditText etPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.btn_login_register)
    Button btnLoginRegister;
    /**
     * Built in initView from the bound send-code layout and its text view; `start()` is called on
     * each send-code click.
     */
    VertificationCodeWidget codeWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones get the phone layout and every other device gets the `_hd` layout; setTheme makes
        // the same check, so the two always agree.
        if (MyApplication.getIsPhone(mContext)) {
            setContentView(R.layout.activitty_find_pwd_by_phone);
        } else {

            setContentView(R.layout.activitty_find_pwd_by_phone_hd);

        }
    }

    @Override
    public void setTheme(int resid) {
        // The requested `resid` is ignored: non-phone devices get the centred dialog style and
        // phones get AppTheme.
        if (!MyApplication.getIsPhone(FindPwdByPhoneActivity.this)) {
            super.setTheme(R.style.myCenterDialog);
        } else {
            super.setTheme(R.style.AppTheme);
        }
    }

    @Override
    public String setVbText() {
        // Joins the two string resources directly, with no separator between them.
        return getString(R.string.vb_current_pager) + getString(R.string.title_find_pwd);
    }

    @Override
    public void initView() {
        // Needs the bound views, so it runs after the layout has been bound.
        codeWidget = new VertificationCodeWidget(mContext, 60000, 1000, llRegisterSendVerifyCode, tvRegisterSendVerifyCodeText);
        llRegisterSendVerifyCode.setVisibility(View.VISIBLE);
        navTvBack.setVisibility(View.VISIBLE);
        navTvPageName.setText(R.string.reset_pwd_by_phone);
    }

    @Override
    public void bindEvent() {
        llRegisterSendVerifyCode.setOnClickListener(this);
        btnLoginRegister.setOnClickListener(this);
        navTvBack.setOnClickListener(this);
        tvChooseZone.setOnClickListener(this);
    }

    /**
     * Checks the phone, then the password, then the code. It shows a tip only for the first empty
     * field and returns false, so later fields are not reported until earlier ones are filled.
     */
    private boolean verifyParams() {
        if (etPhone.getEditableText().toString().equals("")) {
            ViewHelp.showTips(FindPwdByPhoneActivity.this, getResources().getString(R.string.current_phone_can_not_empty));
            return false;
        }
        if (etPwd.getText().toString().equals("")) {
            ViewHelp.showTips(FindPwdByPhoneActivity.this, getResources().getString(R.string.pwd_is_null));
            return false;
        }
        if (etMsgCode.getEditableText().toString().equals("")) {
            ViewHelp.showTips(FindPwdByPhoneActivity.this, getResources().getString(R.string.code_can_not_empty));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;
            case R.id.tv_choose_zone:
                Intent intent1 = new Intent();
                intent1.setClass(FindPwdByPhoneActivity.this, ChooseZoneActivity.class);
                // Request code 0 is the value onActivityResult checks before it reads the chosen
                // zone.
                startActivityForResult(intent1, 0);
                break;
            case R.id.ll_register_send_verify_code:  //发送验证码
                // The phone is trimmed, so input made only of spaces is rejected before any
                // network call.
                if (etPhone.getText().toString().trim().equals("")) {
                    ViewHelp.showTips(mContext, getString(R.string.phoneusername_can_not_empty));
                    return;
                }
                StringUtils.getZone(tvChooseZone.getText().toString());
                // sendCodePre only starts an asynchronous request. The loading dialog and the
                // countdown begin straight away, and the dialog is hidden later by the request
                // callbacks.
                sendCodePre();
                showLoadingDialog("发送中,请稍后...");
                codeWidget.start();
                break;
            case R.id.btn_login_register: //重置密码
                if (verifyParams()) {
                    showLoadingDialog(getString(R.string.loading));
                    String phone = etPhone.getEditableText().toString().trim();
                    // The phone is trimmed here, but the code and the password are passed exactly
                    // as typed.
                    resetPwd(etMsgCode.getEditableText().toString(), etPwd.getText().toString(), phone);
                }
                break;
        }
    }

    /**
     * First step of sending a code. When the pre-key arrives, onNext chains into sendCode and
     * reads the zone label and phone again at that moment. Both error overloads hide the loading
     * dialog.
     */
    public void sendCodePre() {
        mSdkPresenter.getMsgPreKey(new DataCallback<MsgPreKeyEntity>() {
            @Override
            public void onError(HttpExceptionEntity entity) {
                super.onError(entity);
                hideLoadingDialog();
            }

            @Override
            public void onNext(MsgPreKeyEntity result) {
                sendCode(StringUtils.getZone(tvChooseZone.getText().toString()), etPhone.getText().toString().trim(), result.key);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                hideLoadingDialog();
            }
        });
    }

    public void sendCode(String zone, String phone, String captcha_src) {
        // `"reset_password"` is sent as the purpose of the code. On success the returned `service`
        // overwrites the field that resetPwd later sends.
        mSdkPresenter.requestCode(zone, phone, "reset_password", captcha_src, new DataCallback<ServiceCode>() {
            @Override
            public void onNext(ServiceCode result) {
                service = result.service;
                hideLoadingDialog();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from request 0 is used. The `"zone"` extra replaces the label text,
        // which StringUtils.getZone later turns into the zone sent to the server. Any other result
        // leaves the label as it is.
        if (requestCode == 0 && resultCode == 2) {
            String zone = data.getStringExtra("zone");
            tvChooseZone.setText(zone);
        }
    }

    /**
     * Holds `"ShareSDK"` until a code request succeeds and sendCode overwrites it; `platform`
     * never changes.
     */
    String service = "ShareSDK";
    String platform = "Android";

    private void resetPwd(String code, String password, String phone) {
        // The zone is derived from the label text at the time of the reset, not at the time the
        // code was sent.
        String zone = StringUtils.getZone(tvChooseZone.getText().toString());
        mSdkPresenter.phoneResetPwd(service, platform, zone, phone, code, password, new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo result) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                // toggleSoftInput with HIDE_NOT_ALWAYS is used to put the keyboard away before the
                // screen changes.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                ViewHelp.showTips(mContext, getString(R.string.change_success));
                hideLoadingDialog();
                // Opens the phone login screen and then closes this one, so going back does not
                // return to the reset form.
                ActivityRequest.regoPhoneLoginRegisterActivity(mContext);
                finish();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                hideLoadingDialog();
                // The server's error text is shown to the user as given, after the dialog is
                // hidden.
                ViewHelp.showTips(mContext, error);

            }

            @Override
            public void onError(HttpExceptionEntity entity) {
                super.onError(entity);

            }

            @Override
            public void onCompleted() {
                super.onCompleted();

            }
        });

    }
}
