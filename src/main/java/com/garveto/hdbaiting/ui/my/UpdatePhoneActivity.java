/*
 * Changes the user's phone number. The user picks a dialing zone through ChooseZoneActivity,
 * enters a number and asks for a code. Asking first fetches a pre-key and then requests an
 * "update_phone" code, and the service name from that reply is kept in a field. next sends that
 * service, the platform, the trimmed number, the zone and the code to updatePhone. On success it
 * saves the returned user data, posts UpdatePhoneEvent and closes the page. The soft keyboard is
 * hidden on back, on success and on destroy.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.MsgPreKeyEntity;
import com.garveto.baitingsdk.entity.ServiceCode;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.UpdatePhoneEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.my.change.ChooseZoneActivity;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.widget.VertificationCodeWidget;

import de.greenrobot.event.EventBus;

public class UpdatePhoneActivity extends BaseActivity {
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_msg_code)
    EditText etMsgCode;
    @BindView(R.id.ll_register_send_verify_code)
    LinearLayout llRegisterSendVerifyCode;
    @BindView(R.id.tv_register_send_verify_code_text)
    TextView tvRegisterSendVerifyCodeText;
    @BindView(R.id.tv_choose_zone)
    TextView et_zone;
    @BindView(R.id.btn_login_register)
    Button btnLoginRegister;
    /**
     * Replaced by the service returned to sendCode; if no code was requested, next sends this
     * default.
     */
    String service="ShareSDK";
    String platform="Android";

    VertificationCodeWidget codeWidget;

    @Override
    public void setTheme(int resid) {
        // The requested resource ID is ignored: phones get one dialog style and tablets a centered
        // one.
        if (!MyApplication.getIsPhone(this))
            super.setTheme(R.style.myCenterDialog);
        else
            super.setTheme(R.style.myDialog);
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + "更换手机号";
    }

    @Override
    public void initView() {
        navTvPageName.setText("更换手机号");
        navTvBack.setVisibility(View.VISIBLE);
        llRegisterSendVerifyCode.setVisibility(View.VISIBLE);
        codeWidget = new VertificationCodeWidget(this, 60000, 1000, llRegisterSendVerifyCode, tvRegisterSendVerifyCodeText);
    }

    @Override
    public void bindEvent() {
        navTvBack.setOnClickListener(this);
        btnLoginRegister.setOnClickListener(this);
        llRegisterSendVerifyCode.setOnClickListener(this);
        et_zone.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.nav_tv_back:
                KeyBoardCancle();
                finish();
                break;
            case R.id.ll_register_send_verify_code:
                // Only an exactly empty field is refused here; the number that is sent is trimmed
                // later.
                if (etPhone.getText().toString().equals("")) {
                    ViewHelp.showTips(this, getString(R.string.phoneusername_can_not_empty));
                    return;
                } else {
                    StringUtils.getZone(et_zone.getText().toString());
                    sendCodePre();
                    // The widget is started as soon as the request is issued, not when the reply
                    // arrives.
                    codeWidget.start();



                }
                break;
            case R.id.btn_login_register:
                next();
                break;
            case R.id.tv_choose_zone:
                Intent intent = new Intent();
                intent.setClass(this, ChooseZoneActivity.class);
                startActivityForResult(intent, 0);
                break;
        }
    }


    private void sendCodePre() {
        mSdkPresenter.getMsgPreKey(new DataCallback<MsgPreKeyEntity>() {
            @Override
            public void onNext(MsgPreKeyEntity to) {
                // The zone is read from the zone label when the pre-key arrives, so a zone changed
                // in between is the one sent.
                sendCode(StringUtils.getZone(et_zone.getText().toString()), etPhone.getText().toString().trim(),to.key);

            }
        });
    }

    public void sendCode(String zone, String phone,String key) {

        mSdkPresenter.requestCode(zone, phone, "update_phone", key,new DataCallback<ServiceCode>() {
            @Override
            public void onNext(ServiceCode to) {
                ViewHelp.showTips(mContext, "发送成功");
                service=to.service;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the chooser started from tv_choose_zone, and result code 2 is the
        // one read for a "zone" extra; any other result leaves the label unchanged.
        if (requestCode == 0) {
            if (resultCode == 2) {
                et_zone.setText(data.getStringExtra("zone"));
            }
        }
    }



    private void next() {
        // Validation checks the code before the number, so when both are empty only the code
        // message is shown.
        if (!verifyParams()) return;
        showLoadingDialog("修改中...");
        mSdkPresenter.updatePhone(service,  platform, etPhone.getText().toString().trim(),StringUtils.getZone(et_zone.getText().toString()),etMsgCode.getText().toString().trim(), new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo to) {
                ViewHelp.showTips(mContext, "修改成功");
                UserInfoDao.saveUserData(mContext, to);
                // Posted on the default EventBus after the returned user data has been saved.
                EventBus.getDefault().post(new UpdatePhoneEvent());
                finish();
                hideLoadingDialog();
                KeyBoardCancle();
            }
        });
    }


    public void KeyBoardCancle() {
        //获取屏幕根布局，隐藏输入法键盘
        View decorView = getWindow().peekDecorView();
        if (decorView != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardCancle();
    }

    private boolean verifyParams() {
        if (etMsgCode.getEditableText().toString().equals("")) {
            ViewHelp.showTips(this, getResources().getString(R.string.code_can_not_empty));
            return false;
        }
        if (etPhone.getEditableText().toString().equals("")) {
            ViewHelp.showTips(this, getResources().getString(R.string.phoneusername_can_not_empty));
            return false;
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout depends on the device type, as the theme does.
        if (MyApplication.getIsPhone(mContext))
            setContentView(R.layout.activity_update_phone);
        else
            setContentView(R.layout.activity_update_phone_hd);

    }
}
