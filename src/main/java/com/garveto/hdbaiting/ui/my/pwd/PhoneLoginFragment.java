/*
 * Runs a phone-and-password login screen that also routes to SMS, email, zone selection and
 * social-account binding. initView builds the LoginPresenter, adjusts the social buttons for the
 * build flavor and registers with EventBus, and bindEvent wires the clicks. goLogin checks the
 * input and calls presenter.phoneLogin; the presenter then reports through loginSuccess,
 * socialloginError or weiXinLoginSuccess. A WeChat authorization code arrives as a
 * WeiXinLoginCodeEvent. The binding dialogs share the temp field between their item listener and
 * their confirm listener, and child screens started with request code 1 close the host activity
 * when they return result 3.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.BaiTingSDK;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.entity.MsgPreKeyEntity;
import com.garveto.baitingsdk.entity.ServiceCode;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.rawbody.BindSkipRawEntity;
import com.garveto.baitingsdk.rawbody.WeiXinLoginEntity;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.WeXinLoginTo;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.EmailSignSuccessEvent;
import com.garveto.hdbaiting.eventBus.LoginSuccessEvent;
import com.garveto.hdbaiting.eventBus.PrivacyGrantEvent;
import com.garveto.hdbaiting.eventBus.WeiXinLoginCodeEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.EmailRegisterActivity;
import com.garveto.hdbaiting.ui.my.change.ChooseZoneActivity;
import com.garveto.hdbaiting.ui.my.contract.LoginContract;
import com.garveto.hdbaiting.ui.my.presenter.LoginPresenter;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.PrivacyGrantTextChange;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.utils.ToastUtils;
import com.garveto.hdbaiting.widget.PasswordToggleEditText;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class PhoneLoginFragment extends BaseFragment<LoginContract.Presenter> implements
        LoginContract.View, CompoundButton.OnCheckedChangeListener {

    /**
     * Social-login state. The Huawei button sets social_platform and appid, code keeps the latest
     * WeChat authorization code, and socialloginError reads userId, social_platform and appid to
     * open the bind dialog.
     */
    String social_platform;
    String appid;
    String userId;
    String code;
    @BindView(R.id.ll_et_invite_code)
    LinearLayout ll_et_invite_code;
    @BindView(R.id.ll_choose_zone)
    LinearLayout llChooseZone;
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
    @BindView(R.id.ll_msgcode)
    LinearLayout llMsgcode;
    @BindView(R.id.et_pwd)
    PasswordToggleEditText etPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.ll_et_pwd)
    LinearLayout llEtPwd;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_sina)
    TextView tvSina;
    @BindView(R.id.tv_huawei)
    TextView tv_huawei;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.other_login_way)
    LinearLayout llOtherLoginWay;
    @BindView(R.id.tv_choose_zone)
    TextView tvChooseZone;
    @BindView(R.id.btn_login_register)
    Button btnLoginRegister;
    @BindView(R.id.ck_privacy)
    CheckBox ck_privacy;
    @BindView(R.id.tv_read)
    TextView tv_read;

     /**
      * Created in initView and kept so goLogin and onWeiXinLoginCodeEvent can call its login
      * methods directly.
      */
     LoginPresenter presenter;

    /**
     * Passed as the first two arguments of every presenter.phoneLogin call made by goLogin.
     */
    public String servie = "ShareSDK";
    public String platform = "Android";


    public static PhoneLoginFragment newInstance() {
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        return fragment;
    }

    /**
     * initApi runs first, and the presenter is created and handed to createPresenter before any
     * click can reach goLogin. The flavor checks change visibility only for Huawei flavors, so
     * other flavors keep the layout's defaults. The domestic Huawei flavor shows Sina and WeChat
     * and hides QQ, while the overseas Huawei flavor hides all three.
     */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initApi();
        llMsgcode.setVisibility(View.GONE);
        tvForgetPwd.setVisibility(View.VISIBLE);
        presenter = new LoginPresenter(this);
        createPresenter(presenter);
        ll_et_invite_code.setVisibility(View.GONE);
        if (FlavorUtil.isHuaWeiOrOverSeasHuaWei()) {
            tv_huawei.setVisibility(View.VISIBLE);
            if (FlavorUtil.isHuaWei()) {
                tvSina.setVisibility(View.VISIBLE);
                tvQq.setVisibility(View.GONE);
                tvWechat.setVisibility(View.VISIBLE);
            } else {
                tvSina.setVisibility(View.GONE);
                tvQq.setVisibility(View.GONE);
                tvWechat.setVisibility(View.GONE);
            }
        }
        // Registration here pairs with the unregister in onDestroy; without it
        // onWeiXinLoginCodeEvent would never be delivered.
        EventBus.getDefault().register(this);
        PrivacyGrantTextChange.setText(mContext,tv_read);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_phone_login_register_v2;
    }

    /**
     * Delivered on the main thread, so the presenter call starts from the UI thread. Each event
     * overwrites code and starts a new WeChat login request.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWeiXinLoginCodeEvent(WeiXinLoginCodeEvent event) {
        this.code = event.code;
        WeiXinLoginEntity entity = new WeiXinLoginEntity();
        entity.app_id = "YOUR_WECHAT_APP_ID";
        entity.code = this.code;
        presenter.weiXinLogin(mContext, entity);
    }

    /**
     * Routes every listed view to onClick. The checkbox gets its own change listener, and its
     * clicks are not handled in onClick.
     */
    @Override
    public void bindEvent() {
        btnLoginRegister.setOnClickListener(this);
        tvChooseZone.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
        tvSms.setOnClickListener(this);
        tvQq.setOnClickListener(this);
        tvSina.setOnClickListener(this);
        tvWechat.setOnClickListener(this);
        tv_huawei.setOnClickListener(this);
        tv_read.setOnClickListener(this);
        ck_privacy.setOnCheckedChangeListener(this);
    }

    /**
     * Login is allowed only while the privacy box is checked. Accepting the privacy dialog only
     * ticks the box and does not start the login, so the user must press the button again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_register:
                if (ck_privacy.isChecked()) {
                    goLogin();
                } else {
                    ViewHelp.showPrivacyGrantDialog(mContext, new Runnable() {
                        @Override
                        public void run() {
                            ck_privacy.setChecked(true);
                        }
                    }, null);
                }
                break;
            case R.id.tv_forget_pwd:
                ActivityRequest.goChooseFindPwdWayActivity(mContext);
                break;
            // Request code 0 is how onActivityResult recognises the zone picker's reply.
            case R.id.tv_choose_zone:
                Intent intent = new Intent();
                intent.setClass(mContext, ChooseZoneActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_sms:
                goPhonemMsgLogin();
                break;
            // Only records the platform and the flavor-specific app id. socialloginError and
            // weiXinLoginSuccess later pass the stored appid to goBindFastLogin.
            case R.id.tv_huawei:
                social_platform = "huawei";
                if (FlavorUtil.isOverSeasHuaWei()) {
                    appid = Constant.OVERSEAS_HUAWEI_APP_ID;
                } else {
                    appid = Constant.HUAWEI_APP_ID;
                }
                break;
            case R.id.tv_email:
                goEmailLogin();
                break;
            // Tapping the privacy text flips the checkbox, so the text acts as a second toggle for
            // the same state.
            case R.id.tv_read:
                if (ck_privacy.isChecked()) {
                    ck_privacy.setChecked(false);
                } else {
                    ck_privacy.setChecked(true);
                }
                break;
        }
    }

    /**
     * Uses request code 1, so a result code of 3 from the email screen closes the host activity in
     * onActivityResult.
     */
    public void goEmailLogin() {
        Intent intent = new Intent();
        intent.setClass(mContext, EmailLoginActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Uses the same request code 1 as goEmailLogin, so result 3 from the SMS login screen also
     * finishes the host.
     */
    public void goPhonemMsgLogin() {
        Intent intent = new Intent();
        intent.setClass(mContext, PhoneFastLoginV2Activity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Posts the privacy-grant and login-success events and refreshes PlayManager data before
     * closing the host activity.
     */
    @Override
    public void loginSuccess() {
        EventBus.getDefault().post(new PrivacyGrantEvent(true));
        showToast(getString(R.string.login_success));
        EventBus.getDefault().post(new LoginSuccessEvent(1));
        PlayManager.getInstance().refreshData(false);
        // The keyboard is hidden through the phone field's window token before finish, while the
        // window is still attached.
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);
        mContext.finish();
    }

    /**
     * Holds the index last picked in a bind dialog. It starts at 0, so confirming without a pick
     * takes the phone option, and it keeps its value from one dialog to the next.
     */
    int temp = 0;
    protected boolean isResolve = false;

    /**
     * A 401 opens the bind dialog, but only when userId is set and userId and social_platform are
     * not the empty string.
     */
    @Override
    public void socialloginError(HttpExceptionEntity entity) {
        if (entity.getCode() == 401 && userId != null && !"".equals(userId) && !"".equals(social_platform)) {
            goBindFastLogin(userId, social_platform, appid);
        }
    }

    @Override
    public void socialloginSuccess() {
    }

    /**
     * A non-null account means the WeChat user already has a linked account, so the host simply
     * closes. Otherwise the returned uid goes to the bind dialog under the "weixin" platform,
     * together with the appid field as it stands.
     */
    @Override
    public void weiXinLoginSuccess(WeXinLoginTo to) {
        LogUtil.e("weiXinLoginSuccess", "" + to.toString());
        if (to.account != null) {
            showToast(getString(R.string.login_success));
            mContext.finish();
        } else {
            goBindFastLogin(to.uid, "weixin", appid);
        }
    }

    @Override
    public void requestCodePreSuccess(MsgPreKeyEntity entity) {

    }

    @Override
    public void requestCodeSuccess(ServiceCode code) {

    }

    /**
     * Request 0 with result 2 comes from the zone picker, and data must then carry a "zone" extra.
     * Request 1 with result 3 means a login or binding screen finished successfully, so this
     * screen closes too.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 2) {
            tvChooseZone.setText(data.getStringExtra("zone"));
        }
        if (requestCode == 1 && resultCode == 3) {
            mContext.finish();
        }
    }

    /**
     * Offers three binding routes: phone, email or username. The first listener only records the
     * chosen index in temp. The second listener skips binding and logs in at once via bindSkip.
     * The third opens the screen chosen by temp, where index 0 is phone, 1 is email and any other
     * value is username. Each child screen gets the same uid, appid and social_platform extras and
     * request code 1.
     */
    public void goBindFastLoginHuawei(final String userId, final String social_platform, final String appid) {
        LogUtil.e("goBindFastLogin", "social_platform == " + social_platform);
        LogUtil.e("goBindFastLogin", "appid == " + appid);
        LogUtil.e("goBindFastLogin", "userId == " + userId);

        ViewHelp.showChooseDialog(mContext, getString(R.string.huawei_bind), new String[]{getString(R.string.by_phone), getString(R.string.by_emali), getString(R.string.by_username)},
                getString(R.string.ignore), getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        temp = which;
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BindSkipRawEntity entity = new BindSkipRawEntity();
                        entity.app_id = appid;
                        entity.uid = userId;
                        entity.social_platform = social_platform;
                        // On success, the user data and token are saved before the success events
                        // are posted, and then the host closes. The loading dialog is hidden on
                        // both success and error.
                        mSdkPresenter.bindSkip(entity, new DataCallback<LoginTo>() {
                            @Override
                            public void onNext(LoginTo loginTo) {
                                LogUtil.e("bindSkip", "onNext == ");
                                showToast(getString(R.string.login_success));
                                EventBus.getDefault().post(new PrivacyGrantEvent(true));
                                UserInfoDao.saveUserData(mContext, loginTo);
                                UserInfoDao.saveAuthorization(mContext, loginTo.token);
                                EventBus.getDefault().post(new LoginSuccessEvent(1));
                                PlayManager.getInstance().refreshData(false);
                                EventBus.getDefault().post(new EmailSignSuccessEvent(1));
                                hideLoadingDialog();
                                mContext.finish();
                            }

                            @Override
                            public void onError(HttpExceptionEntity e) {
                                super.onError(e);
                                LogUtil.e("bindSkip", "onError == " + e.getMsg());
                                hideLoadingDialog();
                            }
                        });
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (temp == 0) {
                            Intent intent = new Intent(mContext, PhoneFastLoginV2Activity.class);
                            intent.putExtra("uid", userId);
                            intent.putExtra("appid", appid);
                            intent.putExtra("social_platform", social_platform);
                            startActivityForResult(intent, 1);
                        } else if (temp == 1) {
                            Intent intent = new Intent(mContext, EmailRegisterActivity.class);
                            intent.putExtra("uid", userId);
                            intent.putExtra("appid", appid);
                            intent.putExtra("social_platform", social_platform);
                            startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(mContext, UsernameLoginActivity.class);
                            intent.putExtra("uid", userId);
                            intent.putExtra("appid", appid);
                            intent.putExtra("social_platform", social_platform);
                            startActivityForResult(intent, 1);

                        }
                    }
                });
    }

    /**
     * Same routing as goBindFastLoginHuawei but with only two choices and no skip action. temp 0
     * opens the phone screen, and any other value opens the email registration screen.
     */
    public void goBindFastLogin(final String userId, final String social_platform, final String appid) {
        ViewHelp.showChooseDialog(mContext, getString(R.string.notice),
                new String[]{getString(R.string.go_bind_phone), getString(R.string.go_bind_email)},
                getString(R.string.cancel), getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        temp = which;
                    }
                }, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (temp == 0) {
                            Intent intent = new Intent(mContext, PhoneFastLoginV2Activity.class);
                            intent.putExtra("uid", userId);
                            intent.putExtra("appid", appid);
                            intent.putExtra("social_platform", social_platform);
                            startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(mContext, EmailRegisterActivity.class);
                            intent.putExtra("uid", userId);
                            intent.putExtra("appid", appid);
                            intent.putExtra("social_platform", social_platform);
                            startActivityForResult(intent, 1);
                        }
                    }
                });
    }

    /**
     * Unregisters the subscriber registered in initView so EventBus no longer holds this fragment
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * The empty check comes before the length check. For example, phone "" gives the null toast,
     * and pwd "12345" (5 characters) shows the tip. Pwd "123456" shows the loading dialog and
     * calls phoneLogin with the zone value that StringUtils.getZone derives from the zone label
     * and the SDK's uuid.
     */
    public void goLogin() {
        String phone = etPhone.getEditableText().toString();
        String pwd = etPwd.getText().toString();
        String bangumi_id = StringUtils.getZone(tvChooseZone.getText().toString());
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(pwd)) {
            ToastUtils.show(getString(R.string.pwd_or_phone_is_null), 0);
        } else {
            if (pwd.length() < 6) {
                ViewHelp.showTips(mContext, getString(R.string.pwd_less_than_six));
            } else {
                showLoadingDialog();
                presenter.phoneLogin(mContext, servie, platform,
                        phone, bangumi_id, pwd, BaiTingSDK.getUuid());
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.getId();
    }
}
