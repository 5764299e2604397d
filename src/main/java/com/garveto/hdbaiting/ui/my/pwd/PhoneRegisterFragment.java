/*
 * Runs the phone sign-up form: zone, number, SMS code, password, optional invite code and a
 * privacy consent checkbox. Requesting a code takes two server calls in a row, a pre-key fetch and
 * then the code request for purpose sign_up. The reply to that request stores a service name in
 * the shared service field, and the later registration call sends it back. Registering needs the
 * consent box ticked and verifyParams to pass. On success the returned account and token are
 * saved, login events are posted, a follow-up screen opens and the host activity finishes.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.app.Service;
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
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.RegisterTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.LoginSuccessEvent;
import com.garveto.hdbaiting.eventBus.PrivacyGrantEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.change.ChooseZoneActivity;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.PrivacyGrantTextChange;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.widget.PasswordToggleEditText;
import com.garveto.hdbaiting.widget.VertificationCodeWidget;

import de.greenrobot.event.EventBus;

/**
 * @category 手机 注册界面
 */
public class PhoneRegisterFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {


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
    @BindView(R.id.ll_et_invite_code)
    LinearLayout  ll_et_invite_code;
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
    @BindView(R.id.btn_login_register)
    Button btnLoginRegister;
    @BindView(R.id.et_invite_code)
    EditText et_invite_code;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_sina)
    TextView tvSina;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_email_regist)
    TextView tv_email_regist;
    @BindView(R.id.other_login_way)
    LinearLayout llOtherLoginWay;
    @BindView(R.id.ll_other_way_tip)
    LinearLayout ll_other_way_tip;
    @BindView(R.id.ck_privacy)
    CheckBox ck_privacy;
    @BindView(R.id.tv_read)
    TextView tv_read;
    /**
     * Created in initView; sendVerifyCode starts it right after the code request is sent, without
     * waiting for the reply.
     */
    VertificationCodeWidget codeWidget;
    /**
     * Sent as the first argument of the registration call; keeps this initial value until a
     * code-request reply replaces it.
     */
    String service = "ShareSDK";


    public static PhoneRegisterFragment newInstance() {
        PhoneRegisterFragment fragment = new PhoneRegisterFragment();
        return fragment;
    }


    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // Hides the other-login rows and shows the invite-code row and the email sign-up link,
        // which turns the layout into the sign-up form; the main button is relabelled as register.
        llOtherLoginWay.setVisibility(View.GONE);
        ll_other_way_tip.setVisibility(View.GONE);
        ll_et_invite_code.setVisibility(View.VISIBLE);
        tv_email_regist.setVisibility(View.VISIBLE);
        btnLoginRegister.setText(mContext.getString(R.string.register));
        llRegisterSendVerifyCode.setVisibility(View.VISIBLE);
        llRegisterSendVerifyCode.setOnClickListener(this);
        // Given 60 * 1000 and 1000, along with the send-code layout and its label.
        codeWidget = new VertificationCodeWidget(mContext, 60 * 1000, 1000, llRegisterSendVerifyCode, tvRegisterSendVerifyCodeText);

        // On the overseas Huawei flavor the invite row is hidden, though register still reads the
        // field and sends whatever it holds.
        if (FlavorUtil.isOverSeasHuaWei()){
            ll_et_invite_code.setVisibility(View.GONE);
        }

        PrivacyGrantTextChange.setText(mContext, tv_read);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used when opening ChooseZoneActivity below. Only result code 2
        // reads the zone extra; other results leave the label unchanged. The label text is later
        // parsed by StringUtils.getZone.
        if (requestCode == 0 && resultCode == 2) {
            tvChooseZone.setText(data.getStringExtra("zone"));
        }
    }

    @Override
    public void bindEvent() {
        btnLoginRegister.setOnClickListener(this);
        tvChooseZone.setOnClickListener(this);
        tv_email_regist.setOnClickListener(this);
        tv_read.setOnClickListener(this);
        ck_privacy.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_login_register:
                //注册
                if(ck_privacy.isChecked()){
                    register();
                }else {
                    ViewHelp.showPrivacyGrantDialog(mContext, new Runnable() {
                        @Override
                        public void run() {
                            ck_privacy.setChecked(true);

                        }
                    }, null);
                }
                break;

            case R.id.tv_email_regist:
                ActivityRequest.goEmailRegisterActivity(mContext);
                break;

            case R.id.ll_register_send_verify_code:
                // A blank field is rejected; the code request sends the trimmed number.
                if (etPhone.getText().toString().trim().equals("")) {
                    ViewHelp.showTips(mContext, getString(R.string.phoneusername_can_not_empty));
                    return;
                }
                sendVerifyCode();
                break;
            case R.id.tv_choose_zone:
                Intent intent = new Intent();
                intent.setClass(mContext, ChooseZoneActivity.class);
                startActivityForResult(intent, 0);
                break;

            case R.id.tv_read:
                // Tapping the consent text toggles the box, just as tapping the box itself would.
                if(ck_privacy.isChecked()){
                    ck_privacy.setChecked(false);
                }else{
                    ck_privacy.setChecked(true);
                }
                break;


        }
    }


    private void sendVerifyCode() {
        // The zone is parsed from the zone label text, which onActivityResult may have set.
        String zone = StringUtils.getZone(tvChooseZone.getText().toString());
        LogUtil.e("EditName.getText()", etPhone.getText().toString().trim() + "-----" + zone);
        // Used only in the log below; the request itself re-reads the fields when the pre-key
        // arrives.
        final String phone = etPhone.getText().toString().trim();
        LogUtil.e("isFirst", " == isFirst === " + codeWidget.isFirst());
        LogUtil.e("zone", " == zone === " + zone);
        LogUtil.e("phone", " == phone === " + phone);

        // The request is asynchronous, and the widget starts at once, before any reply.
        sendCodePre();
        codeWidget.start();
    }

    private void sendCodePre() {
        mSdkPresenter.getMsgPreKey(new DataCallback<MsgPreKeyEntity>() {
            @Override
            public void onNext(MsgPreKeyEntity msgPreKeyEntity) {
                // The fields are read when the key arrives, so edits made in the meantime change
                // the number that is sent.
                AlidayuSendCode(StringUtils.getZone(tvChooseZone.getText().toString()), etPhone.getText().toString().trim(), msgPreKeyEntity.key);
            }
        });
    }


    private void AlidayuSendCode(String zone, String phone, String key) {
        // The key from sendCodePre goes with the request, and the reply's service replaces the
        // field that register sends. If register runs before this reply arrives, the initial
        // service value is sent.
        mSdkPresenter.requestCode(zone, phone, "sign_up", key, new DataCallback<ServiceCode>() {
            @Override
            public void onNext(ServiceCode serviceCode) {
                service = serviceCode.service;
            }
        });

    }


    /**
     * 注册
     */
    private void register() {

        // verifyParams shows its own tip on failure, so nothing else happens here.
        if (verifyParams()) {

            String password = etPwd.getText().toString();
            String phone = etPhone.getEditableText().toString().trim();
            String msgCode = etMsgCode.getEditableText().toString().trim();
            String inviteCode = et_invite_code.getEditableText().toString().trim();//邀请码
            String zone = StringUtils.getZone(tvChooseZone.getText().toString());
            // Each of the callbacks below closes this dialog, so it may be hidden more than once
            // for one request.
            showLoadingDialog(getString(R.string.loading));
            // Phone, zone and code are trimmed values; the password is sent as typed, as the
            // login screens send it. The device uuid and invite code
            // are sent with them.
            mSdkPresenter.regsiterPhone(service,"Android", phone, zone, msgCode, password, BaiTingSDK.getUuid(),inviteCode, new DataCallback<RegisterTo>() {
                @Override
                public void onNext(RegisterTo registerTo) {

                    // Consent is announced before the login state is stored; the box had to be
                    // ticked to reach this point.
                    EventBus.getDefault().post(new PrivacyGrantEvent(true));

                    // Only the account and token are copied from the registration result into the
                    // saved login record.
                    LoginTo loginTo = new LoginTo();
                    loginTo.account = registerTo.account;
                    loginTo.token = registerTo.token;

                    ViewHelp.showTips(mContext, getString(R.string.register_success));
                    UserInfoDao.saveUserData(mContext, loginTo);
                    // The token is stored twice, inside the user record and as the authorization
                    // value.
                    UserInfoDao.saveAuthorization(mContext, registerTo.token);
                    EventBus.getDefault().post(new LoginSuccessEvent(1));
                    PlayManager.getInstance().refreshData(false);

                    //关闭键盘
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Service.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before leaving, since the host activity finishes right
                    // after.
                    imm.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);
                    ActivityRequest.goTmallCouponsActivity(mContext,"signup","-1");
                    // Finishes the host activity after the follow-up screen has been started.
                    mContext.finish();
                    hideLoadingDialog();
                }
                @Override
                public void onError(String failMsg) {
                    // Both error paths run the base handling and then only close the loading
                    // dialog.
                    super.onError(failMsg);
                    hideLoadingDialog();
                }
                @Override
                public void onError(HttpExceptionEntity entity) {
                    super.onError(entity);

                    hideLoadingDialog();
                }
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadingDialog();
                }
            });
        }
    }

    /**
     * 验证输入
     *
     * @return true 验证通过 false 验证不通过
     */
    private boolean verifyParams() {


        // The checks run in this order and stop at the first failure: a password shorter than 6
        // characters (5 is rejected, 6 passes), then an empty code, then an empty phone number.
        if (etPwd.getText().toString().length() < 6) {
            ViewHelp.showTips(mContext, getResources().getString(R.string.pwd_less_than_six));
            return false;
        }

        if (etMsgCode.getEditableText().toString().equals("")) {
            ViewHelp.showTips(mContext, getResources().getString(R.string.code_can_not_empty));
            return false;
        }

        if (etPhone.getEditableText().toString().equals("")) {
            ViewHelp.showTips(mContext, getResources().getString(R.string.phoneusername_can_not_empty));
            return false;
        }

        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public int onSetLayoutId() {
        // initView hides this layout's other-login rows and shows its sign-up rows.
        return R.layout.fragment_phone_login_register_v2;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
    }
}
