/*
 * Signs a user in with an email address and password, using a phone or tablet layout and theme.
 * The login button only goes ahead once the privacy checkbox is ticked; otherwise it shows a
 * dialog whose confirm action only ticks the box, so the user has to tap login again. goLogin
 * checks the two fields and passes them with the SDK uuid to the presenter built in initView. When
 * the presenter reports success, loginSuccess posts three EventBus events, refreshes the play
 * manager, hides the keyboard and returns result code 3 to the caller before finishing.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.garveto.baitingsdk.BaiTingSDK;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.entity.MsgPreKeyEntity;
import com.garveto.baitingsdk.entity.ServiceCode;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.to.WeXinLoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.LoginSuccessEvent;
import com.garveto.hdbaiting.eventBus.PrivacyGrantEvent;
import com.garveto.hdbaiting.eventBus.RefreshChannelEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.contract.LoginContract;
import com.garveto.hdbaiting.ui.my.presenter.LoginPresenter;
import com.garveto.hdbaiting.utils.PrivacyGrantTextChange;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.utils.ToastUtils;
import com.garveto.hdbaiting.widget.PasswordToggleEditText;

import de.greenrobot.event.EventBus;

/**
 * 邮箱登陆
 */

public class EmailLoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View, CompoundButton.OnCheckedChangeListener {


    /**
     * The view fields are package-visible so that EmailLoginActivity_ViewBinding can assign them
     * by view id.
     */
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_register_send_verify_code_text)
    TextView tvRegisterSendVerifyCodeText;
    @BindView(R.id.et_pwd)
    PasswordToggleEditText etPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_other_login)
    TextView tv_other_login;
    @BindView(R.id.btn_login_register)
    Button btnLoginRegister;
    @BindView(R.id.ck_privacy)
    CheckBox ck_privacy;
    @BindView(R.id.tv_read)
    TextView tv_read;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must contain every bound id, because the binding uses required lookups that
        // fail on a missing view.
        if (MyApplication.getIsPhone(mContext)) {
            setContentView(R.layout.activity_email_login);
        } else {
            setContentView(R.layout.activity_email_login_hd);
        }
    }

    @Override
    public String setVbText() {
        // Returns two string resources joined together: the current-page prefix followed by the
        // email login title.
        return getString(R.string.vb_current_pager) + getString(R.string.email_login);
    }

    @Override
    public void bindEvent() {
        // The activity itself is the click listener, and onClick routes each click by view id.
        btnLoginRegister.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        navTvBack.setOnClickListener(this);
        tv_other_login.setOnClickListener(this);
        tv_read.setOnClickListener(this);
        ck_privacy.setOnCheckedChangeListener(this);

    }

    @Override
    public void setTheme(int resid) {
        // The resid argument is ignored: devices that are not phones get the dialog-style theme,
        // and phones get the app theme.
        if (!MyApplication.getIsPhone(EmailLoginActivity.this)) {
            super.setTheme(R.style.myCenterDialog);
        } else {
            super.setTheme(R.style.AppTheme);
        }
    }

    @Override
    public void initView() {
        navTvBack.setVisibility(View.VISIBLE);
        navTvPageName.setText(R.string.email_login);
        tvForgetPwd.setVisibility(View.VISIBLE);
        // goLogin calls this presenter, so login depends on initView having run first.
        presenter = new LoginPresenter(this);
        //设置隐私及授权协议文本内容
        PrivacyGrantTextChange.setText(mContext,tv_read);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;
            case R.id.tv_other_login:
                // Finishing after opening phone login keeps this screen out of the back stack.
                ActivityRequest.goPhoneLoginActivity(mContext);
                finish();
                break;
            case R.id.btn_login_register:
                //登录
                if (ck_privacy.isChecked()) {
                    goLogin();
                } else {
                    //弹框授权协议
                    ViewHelp.showPrivacyGrantDialog(mContext, new Runnable() {
                        @Override
                        public void run() {
                            ck_privacy.setChecked(true);
                        }
                    }, null);
                }
                break;
            case R.id.tv_forget_pwd:
                //忘记密码
                if(!MyApplication.getIsPhone(mContext)){
                    ActivityRequest.goFindPwdByEmailActivity(mContext);
                }else{
                    ActivityRequest.goChooseFindPwdWayActivity(mContext);
                }
                break;
            case R.id.tv_read:
                // Tapping the agreement text toggles the checkbox, so the text works as a larger
                // target for it.
                if (ck_privacy.isChecked()) {
                    ck_privacy.setChecked(false);
                } else {
                    ck_privacy.setChecked(true);
                }
                break;
        }
    }

    /**
     * 让键盘隐藏
     */
    public void KeyBoardCancle() {
        // peekDecorView returns null if the window's decor view has not been created yet, and then
        // there is no keyboard to hide.
        View view = getWindow().peekDecorView();//既要有视图
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void loginSuccess() {
        // The events are posted before finish so that listeners elsewhere in the app can update
        // their grant state, channels and login state.
        EventBus.getDefault().post(new PrivacyGrantEvent(true));
        EventBus.getDefault().post(new RefreshChannelEvent(0));
        showToast(getString(R.string.login_success));
        PlayManager.getInstance().refreshData(false);
        EventBus.getDefault().post(new LoginSuccessEvent(1));
        KeyBoardCancle();//隐藏软键盘
        // The intent that launched this screen is handed back with result code 3.
        setResult(3, getIntent());
        finish();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Left empty: this screen only calls presenter.login, so no code or social-login results are
     * expected here.
     */
    @Override
    public void requestCodePreSuccess(MsgPreKeyEntity msgPreKeyEntity) {

    }

    @Override
    public void requestCodeSuccess(ServiceCode serviceCode) {
    }

    @Override
    public void socialloginSuccess() {
    }

    @Override
    public void weiXinLoginSuccess(WeXinLoginTo wXloginTo) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox state is read when login is clicked, so a change needs no action here.
        switch (buttonView.getId()) {
            case R.id.ck_privacy:

                break;
        }
    }

    @Override
    public void socialloginError(HttpExceptionEntity httpExceptionEntity) {

    }

    /**
     * 登录
     */
    private void goLogin() {
        String email = etEmail.getEditableText().toString();
        String pwd = etPwd.getText().toString();

        // Both fields must be non-empty, and the password must be at least 6 characters. For
        // example, password "12345" (length 5) shows a tip, "123456" starts login, and an empty
        // email shows a toast instead.
        if (!StringUtils.isEmpty(email) && !StringUtils.isEmpty(pwd)) {
            if (pwd.length() < 6) {
                ViewHelp.showTips(mContext, getString(R.string.pwd_less_than_six));
            } else {
                // The loading dialog opened here is closed by hideLoading when the presenter calls
                // back.
                showLoadingDialog();
                presenter.login(mContext, email, pwd, BaiTingSDK.getUuid());
            }
        } else {
            ToastUtils.show(getString(R.string.email_or_pwd_is_null), Toast.LENGTH_SHORT);
        }
    }
}
