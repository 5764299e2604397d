/*
 * Phone registration screen. The user enters phone number, verification code, password twice and
 * an invite code, picks a zone through ChooseZoneActivity, and submits. The send-code control
 * requests an SMS code through SMSSDK the first time and through the app's own API on later sends,
 * and that API's answer replaces the service name sent with the registration. register validates
 * the input and calls regsiterPhone2. On success it stores account and token, posts menu-refresh
 * and login events, returns RESULT_OK and closes, and every request subscription is collected in
 * mCompositeSubscription.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.smssdk.SMSSDK;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.entity.ServiceCode;
import com.garveto.hdbaiting.eventBus.LoginSuccessEvent;
import com.garveto.hdbaiting.eventBus.RefleshMenuEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.to.RegisterTo;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.widget.EditViewClearable;
import com.garveto.hdbaiting.widget.VertificationCodeWidget;
import com.garveto.hdbaiting.ui.my.change.ChooseZoneActivity;

import de.greenrobot.event.EventBus;

import rx.Subscription;

public class RegisterActivity extends BaseActivity {

    private final String tag = RegisterActivity.class.getSimpleName();


    /**
     * Looked up with findViewById in initView rather than bound, so these stay null until initView
     * runs.
     */
    private EditViewClearable mEditPwd;
    private EditViewClearable mEditPwdConfirm;
    private EditViewClearable mEditName;
    private EditViewClearable mEditCode;
    private EditViewClearable mEditInviteCode;

    LinearLayout llTopLeft;
    TextView tvTopTitle;
    @BindView(R.id.ll_register_send_verify_code)
    LinearLayout ll_register_send_verify_code;
    @BindView(R.id.tv_register_send_verify_code_text)
    TextView tv_register_send_verify_code_text;
    @BindView(R.id.fl_zone)
    FrameLayout flZone;
    @BindView(R.id.et_zone)
    Button et_zone;
    /**
     * Only one of rl_top_bar and llTopLeft is looked up, depending on device type; the other stays
     * null.
     */
    RelativeLayout rl_top_bar;
    VertificationCodeWidget codeWidget;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initApi();
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager)+getString(R.string.register);
    }

    @Override
    public void initView() {
        // On phones the whole top bar closes the screen; on other devices the left header item is
        // shown, given the register title and wired instead.
        if (MyApplication.getIsPhone(mContext)) {
            rl_top_bar= (RelativeLayout) findViewById(R.id.rl_top_bar);
            rl_top_bar.setOnClickListener(this);
        } else {
            llTopLeft = (LinearLayout) findViewById(R.id.ll_top_left);
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            llTopLeft.setVisibility(View.VISIBLE);
            tvTopTitle.setText(R.string.register);
            llTopLeft.setOnClickListener(this);
        }
        mEditCode = (EditViewClearable) findViewById(R.id.ed_register_verify_code);
        mEditInviteCode = (EditViewClearable) findViewById(R.id.ed_register_invite_code);
        mEditPwd = (EditViewClearable) findViewById(R.id.ed_register_pwd);
        mEditPwdConfirm = (EditViewClearable) findViewById(R.id.ed_register_confirm_pwd);
        mEditName = (EditViewClearable) findViewById(R.id.ed_register_name);
        //验证码信息部分
        codeWidget = new VertificationCodeWidget(this, 1000 * 60, 1000, ll_register_send_verify_code, tv_register_send_verify_code_text);
        mEditPwd.setTypeface(Typeface.DEFAULT);
        mEditPwd.setTransformationMethod(new PasswordTransformationMethod());
        mEditPwdConfirm.setTypeface(Typeface.DEFAULT);
        mEditPwdConfirm.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    public void bindEvent() {
        // Reassigns the send-code fields from findViewById on the same ids before attaching the
        // click listener.
        tv_register_send_verify_code_text = (TextView) findViewById(R.id.tv_register_send_verify_code_text);
        ll_register_send_verify_code = (LinearLayout) findViewById(R.id.ll_register_send_verify_code);
        ll_register_send_verify_code.setOnClickListener(this);
        // The confirm button has no field; its listener is attached straight to the looked-up
        // view.
        findViewById(R.id.ll_register_confirm_button).setOnClickListener(this);
        flZone.setOnClickListener(this);
        et_zone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_top_bar:
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.fl_zone:
            case R.id.et_zone:
                Intent intent = new Intent();
                intent.setClass(this, ChooseZoneActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_register_send_verify_code://点击发送验证码
                // Only an exactly empty field is refused here; the number actually sent is trimmed
                // below.
                if (mEditName.getText().toString().equals("")) {
                    ViewHelp.showTips(this, getString(R.string.phoneusername_can_not_empty));
                } else {
                    String zone = StringUtils.getZone(et_zone.getText().toString());
                    Log.e("EditName.getText()", mEditName.getText().toString().trim() + "-----" + zone);
                    String phone = mEditName.getText().toString().trim();
                    // The first send goes through SMSSDK and clears the first flag, so every later
                    // send from this screen goes through AlidayuSendCode. Either way the widget's
                    // countdown then starts.
                    if (codeWidget.isFirst()) {
                        SMSSDK.getVerificationCode(zone, phone, null);
                        codeWidget.setFirst(false);
                        LogUtil.e("sharesdk", "发短信了");
                    } else {
                        LogUtil.e("大鱼", "发短信了");
                        AlidayuSendCode(zone, phone);
                    }
                    codeWidget.start();
                }
                break;
            case R.id.ll_register_confirm_button://注册按钮
                register();
                break;
            default:
                break;
        }
    }

    private void AlidayuSendCode(String zone, String phone) {
        // Requests a code for the purpose sign_up. On success the returned service name overwrites
        // the service field, so the next register call sends it instead of the initial ShareSDK;
        // the error callbacks defer to the base callback.
        Subscription subscriptionEm1 = mApiWrapper.requestCode(zone, phone, "sign_up").subscribe(newMySubscriber(new SimpleMyCallBack<ServiceCode>() {
            @Override
            public void onNext(ServiceCode serviceCode) {
                service = serviceCode.service;
                LogUtil.e("==", "===" + service);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }


            @Override
            public void onError(String msg) {
                super.onError(msg);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
            }
        }));
        // Tracked with the screen's other subscriptions in the composite.
        mCompositeSubscription.add(subscriptionEm1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result 2 copies the picked zone extra into the zone button; other
        // results leave the zone unchanged.
        if (requestCode == 0 && resultCode == 2) {
            et_zone.setText(data.getStringExtra("zone"));
        }
    }

    /*
    服务器的字段
     */
    String service = "ShareSDK";

    /**
     * 注册按钮触发的方法
     */
    private void register() {
        // Nothing is sent unless verifyParams passes; the password is sent untrimmed, while phone,
        // code and invite code are trimmed.
        if (verifyParams()) {
            String userPwd = mEditPwd.getEditableText().toString();
            String userName = mEditName.getEditableText().toString().trim();
            String verifyCode = mEditCode.getEditableText().toString().trim();
            String invaliteCode = mEditInviteCode.getEditableText().toString().trim();
            String zoen = StringUtils.getZone(et_zone.getText().toString());

            showLoadingDialog();
            String platform = "Android";
            LogUtil.e("注册...", "service---" + service + "--platform--" + platform + "--phone--" + userName + "--zone--" + zoen);
            // Arguments go in the order service, platform, phone, zone, code, password,
            // MyApplication.getUuid(), invite code; the invite code is never checked before
            // sending.
            Subscription subscription = mApiWrapper.regsiterPhone2(
                    service,
                    platform,
                    userName,
                    zoen,
                    verifyCode,
                    userPwd, MyApplication.getUuid(), invaliteCode)
                    .subscribe(newMySubscriber(new SimpleMyCallBack<RegisterTo>() {
                        @Override
                        public void onNext(RegisterTo to) {
                            // The reply is turned into a LoginTo holding only account and token,
                            // which are saved as user data and as the authorization. The user is
                            // therefore signed in without a separate login.
                            LoginTo loginTo = new LoginTo();
                            loginTo.account = to.account;
                            loginTo.token = to.token;
                            ViewHelp.showTips(mContext, getResources().getString(R.string.register) + getResources().getString(R.string.success));
                            UserInfoDao.saveUserData(mContext, loginTo);
                            UserInfoDao.saveAuthorization(mContext, to.token);
                            EventBus.getDefault().post(new RefleshMenuEvent());
                            EventBus.getDefault().post(new LoginSuccessEvent(1));
                            // RESULT_OK tells a caller that started this screen for a result that
                            // registration succeeded.
                            setResult(RESULT_OK);
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                            finish();
                            hideLoadingDialog();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }


                        @Override
                        public void onError(HttpExceptionBean mHttpExceptionBean) {
                            super.onError(mHttpExceptionBean);
                        }
                    }));
            mCompositeSubscription.add(subscription);
        }
    }

    /**
     * 验证参数
     *
     * @return true 参数通过验证
     */
    private boolean verifyParams() {
        // Checks stop at the first failure and show its tip, in this order: passwords match,
        // password at least 6 characters, code not empty, phone not empty. For example, passwords
        // abc and abc match but fail the length rule, so a missing code is not reported yet.
        if (!isPwdConfirm()) {
            ViewHelp.showTips(this, getString(R.string.tips_pwd_not_confirm));
            return false;
        }
        if (mEditPwd.getEditableText().toString().length() < 6) {
            ViewHelp.showTips(this, getString(R.string.pwd_less_than_6));
            return false;
        }
        if (mEditCode.getEditableText().toString().equals("")) {
            ViewHelp.showTips(this, getResources().getString(R.string.code_can_not_empty));
            return false;
        }
        if (mEditName.getEditableText().toString().equals("")) {
            ViewHelp.showTips(this, getResources().getString(R.string.phoneusername_can_not_empty));
            return false;
        }
        return true;
    }

    private boolean isPwdConfirm() {
        // Compares the raw texts, so spaces count and an empty pair matches; the length rule in
        // verifyParams then rejects the empty case.
        String editText_new_pwd = mEditPwd.getEditableText().toString();
        String editText_rename_pwd = mEditPwdConfirm.getEditableText().toString();
        if (editText_new_pwd.equals(editText_rename_pwd)) {
            return true;
        } else {
            return false;
        }
    }

}
