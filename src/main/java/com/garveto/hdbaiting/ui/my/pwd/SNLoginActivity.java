/*
 * Serial-number login screen: tapping the serial login button reads the device serial through
 * SNUtil and sends it to mSdkPresenter.serialDeviceLogin, but a blank or "unknown" serial sends
 * the user to the input login screen instead. On success the returned LoginTo is stored through
 * UserInfoDao, EventBus events for privacy grant, channel refresh and login success are posted,
 * and the screen closes. The other-login button opens the phone login screen and closes this one.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.LoginSuccessEvent;
import com.garveto.hdbaiting.eventBus.PrivacyGrantEvent;
import com.garveto.hdbaiting.eventBus.RefreshChannelEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.SNUtil;

import de.greenrobot.event.EventBus;

/**
 * 序列号登录页面
 */
public class SNLoginActivity extends BaseActivity {

	/**
	 * View fields are package-visible so SNLoginActivity_ViewBinding can assign and clear them
	 * directly.
	 */
	@BindView(R.id.btn_sn_login)
	Button btn_sn_login;
	@BindView(R.id.btn_other_login)
	Button btn_other_login;
	@BindView(R.id.nav_tv_back)
	TextView nav_tv_back;
	@BindView(R.id.nav_tv_page_name)
	TextView nav_tv_page_name;
	private String tag = "SNLoginActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sn_login);
	}

	@Override
	public void setTheme(int res) {
		if (!MyApplication.getIsPhone(this)) {//为平板时
			super.setTheme(R.style.myCenterDialog);
		} else {//为手机时
			super.setTheme(R.style.AppTheme);
		}
	}

	@Override
	public void initView() {
		nav_tv_page_name.setText(R.string.login);
	}

	@Override
	public void bindEvent() {
		btn_sn_login.setOnClickListener(this);
		btn_other_login.setOnClickListener(this);
		nav_tv_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_other_login:
				ActivityRequest.goPhoneLoginActivity(mContext);
				// Finishing here removes this screen from the back stack, so backing out of phone
				// login does not return to it.
				finish();
				break;
			case R.id.btn_sn_login:
				// The loading dialog is shown before the serial is checked, so the fallback branch
				// below must hide it again before leaving.
				showLoadingDialog();
				String sn = SNUtil.getSN();
				if (sn.equals("") || sn.equals("unknown")) {//获取到的序列号是空或者unknown
					hideLoadingDialog();
					ActivityRequest.goInputLoginActivity(mContext);
					finish();
					break;
				}
				mSdkPresenter.serialDeviceLogin(sn, new DataCallback<LoginTo>() {
					@Override
					public void onNext(LoginTo loginTo) {
						// User data and token are saved before the events are posted, so listeners
						// reacting to LoginSuccessEvent find the new session already stored.
						hideLoadingDialog();
						LogUtil.e(tag, "登陆成功 === ");
						ViewHelp.showTips(mContext, getString(R.string.login_success));
						UserInfoDao.saveUserData(mContext, loginTo);
						UserInfoDao.saveAuthorization(mContext, loginTo.token);
						EventBus.getDefault().post(new PrivacyGrantEvent(true));
						EventBus.getDefault().post(new RefreshChannelEvent(0));
						EventBus.getDefault().post(new LoginSuccessEvent(1));
						finish();
					}

					@Override
					public void onError(String msg) {
						super.onError(msg);
						hideLoadingDialog();
					}

					@Override
					public void onError(HttpExceptionEntity httpExceptionEntity) {
						super.onError(httpExceptionEntity);
						hideLoadingDialog();
					}
				});
				break;
			case R.id.nav_tv_back: {
				finish();
			}
			break;
		}
	}

	@Override
	public String setVbText() {
		return null;
	}
}
