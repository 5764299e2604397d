/*
 * Lets the user enter a code and redeem it. initView loads the stored user record and bindEvent
 * attaches the button listener. A click runs verificationCode, which sends the trimmed code
 * through redeemPromoCode. It then either shows the server's message or writes the returned
 * balance into the stored user. The latest request's subscription is kept so onDestroy can cancel
 * it.
 */
package com.garveto.hdbaiting.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.entity.PromoEntity;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.LoginTo;

import rx.Subscription;

public class TsCardFragment extends BaseFragment {
    @Bind(R.id.recharge_code)
    EditText rechargeCode;
    @Bind(R.id.btn_go_exchange)
    Button btnGoExchange;
    private Subscription subscribe;
    private LoginTo userinfo;


    public static TsCardFragment newInstance() {
        return new TsCardFragment();
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initApi();
        // The cached user is read later in onNext, so it must be loaded before the first redeem
        // click.
        userinfo = UserInfoDao.getUserData(mContext);
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_tscard;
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
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
    }


    private void verificationCode() {
        String code = rechargeCode.getEditableText().toString().trim();
        // Input is trimmed first, so whitespace-only text such as "  " counts as empty and shows
        // the prompt instead.
        if (!code.equals("")) {
            showLoadingDialog();
            // Each request replaces the held subscription, so onDestroy cancels only the most
            // recent one.
            subscribe = mApiWrapper.redeemPromoCode(code)
            .subscribe(newMySubscriber(new SimpleMyCallBack<PromoEntity>() {
                        @Override
                        public void onNext(PromoEntity o) {
                            hideLoadingDialog();
                            // A code of 1 shows the server message. Every other code is handled as
                            // a successful redemption.
                            if (o.code == 1) {
                                ViewHelp.showTips(mContext, o.msg);
                            } else {
                                // The balance arrives as text, for example "150" becomes 150. A
                                // non-numeric value makes parseInt throw NumberFormatException.
                                userinfo.account.balance = Integer.parseInt(o.balance);
                                UserInfoDao.saveUserData(mContext, userinfo);
                                ViewHelp.showTips(mContext, getResources().getString(R.string.success_to_duihuan));
                            }
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(HttpExceptionBean mHttpExceptionBean) {
                            super.onError(mHttpExceptionBean);
                        }

                    })
            );
        }else {
            ViewHelp.showTips(mContext, getResources().getString(R.string.please_input_duihuanma2));
        }
    }

}
