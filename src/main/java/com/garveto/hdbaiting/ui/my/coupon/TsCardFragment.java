/*
 * Lets the user enter a TS card code, redeems it through the SDK presenter and stores the returned
 * balance in the cached user record. initView loads that record once. A tap on the exchange button
 * runs verificationCode, which rejects a blank code, shows a loading dialog and passes a callback
 * to redeemPromoCode. On success the callback overwrites the balance on the same cached object and
 * saves it back, so the record loaded at start is what gets written. Phone and tablet each get
 * their own layout.
 */
package com.garveto.hdbaiting.ui.my.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.entity.PromoEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.help.ViewHelp;

/**
 * TS卡兑换
 *
 */
public class TsCardFragment extends BaseFragment {

    /**
     * Set by TsCardFragment_ViewBinding from the inflated view and set back to null when that
     * binding is unbound.
     */
    @BindView(R.id.recharge_code)
    EditText rechargeCode;
    @BindView(R.id.btn_go_exchange)
    Button btnGoExchange;
    /**
     * Read from UserInfoDao in initView; the success callback changes its balance and writes the
     * whole object back.
     */
    private LoginTo userinfo;

    public TsCardFragment() {
    }

    public static TsCardFragment newInstance() {
        TsCardFragment fragment = new TsCardFragment();
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        userinfo = UserInfoDao.getUserData(mContext);
    }

    @Override
    public int onSetLayoutId() {
        // Both layouts must contain recharge_code and btn_go_exchange, because the binding looks
        // them up as required views.
        if (MyApplication.getIsPhone(mContext)) {
            return R.layout.fragment_tscard;
        } else {
            return R.layout.fragment_tscard_hd;
        }
    }

    @Override
    public void bindEvent() {
        // The fragment itself is the listener, so onClick picks the action by view id.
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
        // Trimmed before the check, so input made only of spaces counts as empty and shows the
        // prompt instead of sending a request.
        String code = rechargeCode.getEditableText().toString().trim();
        if (!code.equals("")) {
            showLoadingDialog();
            mSdkPresenter.redeemPromoCode(code, new DataCallback<PromoEntity>() {

                @Override
                public void onNext(PromoEntity promoEntity) {
                    hideLoadingDialog();
                    // The server sends the balance as text, so parseInt turns, for example, "120"
                    // into the int 120 before it is saved on the cached account.
                    userinfo.account.balance = Integer.parseInt(promoEntity.balance);
                    UserInfoDao.saveUserData(mContext, userinfo);
                    ViewHelp.showTips(mContext, getResources().getString(R.string.success_to_duihuan));
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // Hiding here too means a completion that arrives without onNext still clears
                    // the dialog.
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

}
