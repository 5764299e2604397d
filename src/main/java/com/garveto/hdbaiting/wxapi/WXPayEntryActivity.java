/*
 * Receives WeChat Pay results: onCreate and onNewIntent hand the incoming intent to the WeChat
 * API, which calls back onResp on this activity. On success, onResp fills the shared intent field
 * and starts an account sync. When the synced user data arrives, it is saved, that intent is
 * broadcast and the screen closes. Failure or cancellation shows a toast and closes the screen at
 * once.
 */
package com.garveto.hdbaiting.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.utils.LogUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import rx.Subscription;

public class WXPayEntryActivity extends BaseActivity implements
		IWXAPIEventHandler {
	private IWXAPI api;
	Subscription syncSubscribe;
	private Intent intent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

		api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
		// handleIntent parses the WeChat result carried by the launching intent and dispatches it
		// to onReq or onResp on this handler.
		api.handleIntent(getIntent(), this);
	}

	@Override
	public String setVbText() {
		return null;
	}

	@Override
	public void initView() {
		initApi();
	}

	@Override
	public void bindEvent() {

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent when the running activity
		// is reused, and the result it carries is dispatched again.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// errCode: 0 = success, -1 = failure, -2 = cancelled by the user

		int code = resp.errCode;
		// A new intent is built for each response. On success it carries action
		// com.hdbookting.weixinpay (the pay screen listens for it) and resultCode 0, and is sent only
		// after the account sync.
		intent = new Intent();
		LogUtil.e("==========", "============");
		if (code == 0) {
			Toast.makeText(this, "充值成功!", Toast.LENGTH_SHORT).show();
			intent.setAction("com.hdbookting.weixinpay");
			intent.putExtra("resultCode", resp.errCode);
			// The activity is not finished here; the broadcast and finish happen only in the
			// sync's onNext.
			syns();
		} 
		if(code==-1){
			Toast.makeText(this, "充值失败", Toast.LENGTH_SHORT).show();
			finish();
		}
		if(code==-2){
			Toast.makeText(this, "取消充值", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	public void syns() {

		syncSubscribe = mApiWrapper
				.syncAccount()
				.subscribe(
						newMySubscriber(new SimpleMyCallBack<LoginTo>() {

							@Override
							public void onNext(LoginTo o) {
								// Saving comes before sendBroadcast, so receivers of the broadcast
								// run after the stored user data is updated.
								UserInfoDao.saveUserData(mContext, o);
								sendBroadcast(intent);
								finish();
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
		mCompositeSubscription.add(syncSubscribe);
	}

	@Override
	public void onClick(View v) {

	}

}
