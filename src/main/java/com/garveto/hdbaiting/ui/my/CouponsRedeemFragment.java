/*
 * Lets the user redeem a coupon code. The redeem button sends the trimmed code through
 * mApiWrapper.couponsRedeem and keeps the subscription so that onDestroy can cancel a request
 * still in flight. The QR-code button opens the QR-code screen instead. On success a confirmation
 * dialog offers to open MyCouponsActivity.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.entity.Couponlist;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.ui.ActivityRequest;

import rx.Subscription;

public class CouponsRedeemFragment extends BaseFragment {

	@Bind(R.id.recharge_code)
    EditText rechargeCode;
	@Bind(R.id.btn_go_exchange)
    Button btnGoExchange;
	@Bind(R.id.go_ercode)
    Button go_ercode;
    private LoginTo userinfo ;
    /**
     * Takes no arguments; all state is set up in initView.
     */
    public static CouponsRedeemFragment newInstance() {
        return new CouponsRedeemFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    	initApi();
    	userinfo = UserInfoDao.getUserData(mContext);
    	rechargeCode.setHint(R.string.et_hint_coupon_code);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_coupon_redeem;
    }

    @Override
    public void bindEvent() {
    	btnGoExchange.setOnClickListener(this);
    	go_ercode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    	switch(v.getId()){
    	case R.id.btn_go_exchange:
    		verificationCode();
    		break;
    	case R.id.go_ercode:
    		ActivityRequest.goQRcodeActivity(mContext);
    		break;
    	}
    }
    /**
     * Holds only the latest redeem request; each press replaces it, so onDestroy cancels just that
     * one.
     */
    private Subscription subscribe;
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	if(subscribe!=null)
    	subscribe.unsubscribe();
    }
    private void verificationCode() {
    	// An empty or all-space code makes no request and shows the input hint as a tip.
    	String code = rechargeCode.getEditableText().toString().trim();
    	if(!code.equals("")){
    		showLoadingDialog();
    		subscribe = mApiWrapper.couponsRedeem(code).subscribe(newMySubscriber(new SimpleMyCallBack<Couponlist>() {

				@Override
				public void onNext(Couponlist o) {
					// On success the loading dialog is closed, then the alert and a success tip
					// are shown. Confirming the alert opens MyCouponsActivity and finishes the
					// host activity, while cancel just closes the dialog.
					hideLoadingDialog();
					ViewHelp.showAlertDialog(mContext, getString(R.string.go_check_out), getResources().getString(R.string.confirm), getResources().getString(R.string.cancel), new Runnable() {

						@Override
						public void run() {

							Intent intent = new Intent(mContext, MyCouponsActivity.class);
							mContext.startActivity(intent);
							mContext.finish();
						}
					}, null);
					ViewHelp.showTips(mContext, getString(R.string.success));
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
    	}else{
			ViewHelp.showTips(mContext, mContext.getString(R.string.et_hint_coupon_code));
    	}
    }
}
