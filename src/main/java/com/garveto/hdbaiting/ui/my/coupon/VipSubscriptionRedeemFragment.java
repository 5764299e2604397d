/*
 * Redeems a VIP subscription code and, on success, replaces the cached login with the one the
 * server returns. A tap on the exchange button runs verificationCode, which rejects a blank code,
 * shows a loading dialog and calls redeeVipSubscriptionCode. The success path posts a
 * VipPaySuccessEvent on the default EventBus, saves the returned user record and its token, shows
 * a tip and finishes the host activity. onCompleted or the HTTP error callback hides the loading
 * dialog.
 */
package com.garveto.hdbaiting.ui.my.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.VipPaySuccessEvent;
import com.garveto.hdbaiting.help.ViewHelp;

import de.greenrobot.event.EventBus;

/**
 * VIP订阅兑换
 *
 */
public class VipSubscriptionRedeemFragment extends BaseFragment {

    @BindView(R.id.recharge_code)
    EditText rechargeCode;
    @BindView(R.id.btn_go_exchange)
    Button btnGoExchange;
    private LoginTo userinfo;

    public VipSubscriptionRedeemFragment() {
    }

    public static VipSubscriptionRedeemFragment newInstance() {
        VipSubscriptionRedeemFragment fragment = new VipSubscriptionRedeemFragment();
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        userinfo = UserInfoDao.getUserData(mContext);
    }

    @Override
    public void bindEvent() {
        btnGoExchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_exchange:
                verificationCode();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void verificationCode() {
        // Trimmed before the empty check, so a code made only of blanks gets the input prompt and
        // no request is sent.
        String code = rechargeCode.getEditableText().toString().trim();
        if (!code.equals("")) {
            showLoadingDialog();
            mSdkPresenter.redeeVipSubscriptionCode(code, new DataCallback<LoginTo>() {
                @Override
                public void onNext(LoginTo loginTo) {
                    // Other screens learn of the VIP change through this event on the default
                    // EventBus.
                    EventBus.getDefault().post(new VipPaySuccessEvent());
                    // The whole LoginTo from the server replaces the cached user record, not just
                    // one field of it.
                    UserInfoDao.saveUserData(mContext, loginTo);
                    // The token from the returned LoginTo is stored on its own as the
                    // authorization value.
                    UserInfoDao.saveAuthorization(mContext, loginTo.token);
                    ViewHelp.showTips(mContext, getResources().getString(R.string.success_to_duihuan));
                    // mContext has an Activity type here, so this closes the whole host screen,
                    // not just the fragment.
                    mContext.finish();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadingDialog();
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                }

                @Override
                public void onError(HttpExceptionEntity e) {
                    super.onError(e);
                    hideLoadingDialog();
                }

            });
        } else {
            ViewHelp.showTips(mContext, getResources().getString(R.string.please_input_duihuanma2));
        }
    }

    @Override
    public int onSetLayoutId() {
        // One layout serves phone and tablet alike, unlike the TS card fragment.
        return R.layout.fragment_vip_sunscription_redeem;
    }
}
