/*
 * First step of a password reset by phone. The user enters a number and a zone, requests an SMS
 * code, then taps Next to open the reset screen with the phone, the zone and a service string. The
 * tag on ll_next tracks progress: null means no code was requested, 1 means a server request is
 * running, and 0 means Next may proceed. The first request goes to SMSSDK and sets 0 at once.
 * Later requests go through sendCode, whose callbacks store the returned service and set the tag
 * back to 0.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.smssdk.SMSSDK;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.entity.ServiceCode;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.widget.EditViewClearable;
import com.garveto.hdbaiting.widget.VertificationCodeWidget;
import com.garveto.hdbaiting.ui.my.change.ChooseZoneActivity;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;

import rx.Subscription;

public class PhoneFindPwdFragment extends BaseFragment implements LazyFragmentPagerAdapter.Laziable {

    @BindView(R.id.ed_register_phone)
    EditViewClearable mEditphone;
    @BindView(R.id.et_zone)
    Button et_zone;
    @BindView(R.id.ll_next)
    LinearLayout ll_next;
    String phoneStr;
    VertificationCodeWidget codeWidget;

    /**
     * These two views are not bound by ButterKnife; initView finds them with findViewById.
     */
    private LinearLayout ll_register_send_verify_code;
    private TextView tv_register_send_verify_code_text;
    /**
     * Sent to the reset screen; sendCode's onNext replaces it with the service the server returns.
     */
    String service = "ShareSDK";


    public static PhoneFindPwdFragment newInstance() {
        return new PhoneFindPwdFragment();
    }

    @Override
    protected void initView(View currentView, Bundle savedInstanceState) {
        initApi();
        tv_register_send_verify_code_text = (TextView) currentView.findViewById(R.id.tv_register_send_verify_code_text);
        ll_register_send_verify_code = (LinearLayout) currentView.findViewById(R.id.ll_register_send_verify_code);

        // Must come after the two lookups above, since the widget drives those views.
        codeWidget = new VertificationCodeWidget(mContext, 60000, 1000, ll_register_send_verify_code, tv_register_send_verify_code_text);

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_phone_find_pwd;
    }

    @Override
    public void bindEvent() {
        ll_next.setOnClickListener(this);
        ll_register_send_verify_code.setOnClickListener(this);
        et_zone.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same handshake as the activity: only result 2 for request 0 sets the zone text.
        if (requestCode == 0 && resultCode == 2) {
            et_zone.setText(data.getStringExtra("zone"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_register_send_verify_code:
                if (mEditphone.getText().toString().equals("")) {
                    //用户名不能为空
                    ViewHelp.showTips(mContext,getString(R.string.phoneusername_can_not_empty));
                    return;
                } else {
                    String zone = StringUtils.getZone(et_zone.getText().toString());
                    if (codeWidget.isFirst()) {
                        // The tag is set to 0 before the SMSSDK call, so Next is allowed straight
                        // away on this path.
                        ll_next.setTag(0);
                        SMSSDK.getVerificationCode(zone, mEditphone.getText().toString().trim(), null);
                        codeWidget.setFirst(false);
                    }else {
                        // The sendCode callbacks below set the tag back to 0 and hide this
                        // dialog.
                        sendCode(zone,mEditphone.getText().toString().trim());
                        ll_next.setTag(1);
                        showLoadingDialog(getString(R.string.sending));
                    }
                    codeWidget.start();
                }

                break;
            case R.id.et_zone:
                Intent intent = new Intent();
                intent.setClass(mContext, ChooseZoneActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_next:
                if (mEditphone.getText().toString().equals("")) {
                    //用户名不能为空
                    ViewHelp.showTips(mContext, getString(R.string.phoneusername_can_not_empty));
                    return;
                }
                // A null tag means no code request was ever made on this fragment.
                if (ll_next.getTag()== null) {
                    ViewHelp.showTips(mContext,getString(R.string.get_msg_code));
                    return;
                }
                // The tag is only ever set to 0 or 1, and here it is unboxed to an int.
                int tag = (int) ll_next.getTag();
                if (tag == 1) {
                    ViewHelp.showTips(mContext,getString(R.string.sending));
                    return;
                }
                // The first argument is passed as an empty string; the zone is parsed from the
                // button text again at this point.
                ActivityRequest.goResetPwd(mContext, "", mEditphone.getText().toString().trim(), StringUtils.getZone(et_zone.getText().toString()), service);
                break;
            default:
                break;
        }
    }

    public void sendCode(String zone, String phone ) {
        // Requests a code with purpose "reset_password". The subscription is added to
        // mCompositeSubscription with the fragment's other requests.
        Subscription reset_password = mApiWrapper.requestCode(zone, phone, "reset_password")
                .subscribe(newMySubscriber(new SimpleMyCallBack<ServiceCode>() {
                    @Override
                    public void onNext(ServiceCode serviceCode) {
                        ViewHelp.showTips(mContext,getString(R.string.sent_success));
                      // Stores the returned service before hiding the dialog and setting the tag
                      // to 0, so the next Next tap uses this value.
                      service = serviceCode.service;
                        hideLoadingDialog();
                        ll_next.setTag(0);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(String exception) {
                        super.onError(exception);
                        // Each error overload hides the sending dialog and sets the tag to 0, so
                        // Next is no longer blocked by the "sending" state.
                        hideLoadingDialog();
                        ll_next.setTag(0);
                    }

                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                        hideLoadingDialog();
                        ll_next.setTag(0);
                    }
                }));
        mCompositeSubscription.add(reset_password);
    }
    /**
     * Sends a code with zone "86" no matter what et_zone shows, starts a new local widget instead
     * of the field, and stores the untrimmed phone text in phoneStr.
     */
    private void sendMsgCode() {
        SMSSDK.getVerificationCode("86", mEditphone.getText().toString().trim(), null);
        VertificationCodeWidget codeWidget = new VertificationCodeWidget(mContext, 60000, 1000, ll_register_send_verify_code, tv_register_send_verify_code_text);
        codeWidget.start();
        phoneStr = mEditphone.getText().toString();
    }
}
