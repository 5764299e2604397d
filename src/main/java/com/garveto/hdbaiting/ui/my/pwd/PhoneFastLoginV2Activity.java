/*
 * Logs a user in with a phone number and SMS code, or, when started with a social_platform extra,
 * binds a phone to a social account instead. initView reads the intent extras, creates the
 * presenter and a countdown widget, and bindEvent sends clicks to onClick. Sending a code takes
 * two round trips: requestCodePre fetches a key, requestCodePreSuccess passes it to sendCode, and
 * requestCodeSuccess stores the returned service name. Login and binding only run with the privacy
 * box checked. On success, loginSuccess posts events, returns result 3 and finishes.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.garveto.baitingsdk.entity.BindSocialEntity;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.entity.MsgPreKeyEntity;
import com.garveto.baitingsdk.entity.ServiceCode;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.to.WeXinLoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.LoginSuccessEvent;
import com.garveto.hdbaiting.eventBus.PrivacyGrantEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.my.change.ChooseZoneActivity;
import com.garveto.hdbaiting.ui.my.contract.LoginContract;
import com.garveto.hdbaiting.ui.my.presenter.LoginPresenter;
import com.garveto.hdbaiting.utils.PrivacyGrantTextChange;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.widget.VertificationCodeWidget;

import de.greenrobot.event.EventBus;

/**
 * 手机号快捷登录
 */
public class PhoneFastLoginV2Activity extends BaseActivity<LoginContract.Presenter>  implements LoginContract.View, CompoundButton.OnCheckedChangeListener {

	@BindView(R.id.nav_tv_back)
	TextView navTvBack;
	@BindView(R.id.nav_tv_page_name)
	TextView navTvPageName;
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
	@BindView(R.id.et_msg_code)
	EditText etMsgCode;
	@BindView(R.id.btn_login_register)
	Button btnLoginRegister;
	/**
	 * Not bound from the layout; it is created in initView.
	 */
	VertificationCodeWidget codeWidget;
	@BindView(R.id.tv_tips)
	TextView tvTips;
	@BindView(R.id.ck_privacy)
	CheckBox ck_privacy;
	@BindView(R.id.tv_read)
	TextView tv_read;
	/**
	 * Starts as "ShareSDK" and is replaced by the value that requestCodeSuccess receives, then
	 * sent with both login and bind requests.
	 */
	String service = "ShareSDK";
	String platform = "Android";
	/**
	 * Stays "auth_phone" for plain login and becomes "social_bind" when a social platform is
	 * given; sendCode passes it with the code request.
	 */
	private String msg_code_type = "auth_phone";
	/**
	 * These four are filled from intent extras in initView and are null when an extra is absent.
	 */
	private String uid;
	private String social_platform;
	private String appid;
	private String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both layouts must hold every bound view id, because the binding fails on any missing
		// view.
		if(MyApplication.getIsPhone(mContext)){
			setContentView(R.layout.activity_phone_fast_login);
		}else{
			setContentView(R.layout.activity_phone_fast_login_hd);
		}
	}

	@Override
	public void setTheme(int resid) {
		// The passed resid is ignored; the theme depends only on whether the device counts as a
		// phone.
		if(MyApplication.getIsPhone(this)){
			super.setTheme(R.style.AppTheme);
		}else{
			super.setTheme(R.style.myCenterDialog);
		}

	}
	@Override
	public String setVbText() {
		return getString(R.string.msg_login);
	}
	@Override
	public void initView() {
		initApi();
		uid = getIntent().getStringExtra("uid");
		social_platform = getIntent().getStringExtra("social_platform");
		appid = getIntent().getStringExtra("appid");
		phone = getIntent().getStringExtra("phone");

		// The presenter must exist before any click, since onClick calls it directly.
		presenter = new LoginPresenter(this);
		createPresenter(presenter);
		// 60000 ms total with a 1000 ms step gives a 60-second countdown on the send-code control.
		codeWidget = new VertificationCodeWidget(mContext,  60000, 1000, llRegisterSendVerifyCode, tvRegisterSendVerifyCodeText);
		llRegisterSendVerifyCode.setVisibility(View.VISIBLE);
		navTvBack.setVisibility(View.VISIBLE);
		navTvPageName.setText(R.string.msg_login);
		if(!TextUtils.isEmpty(social_platform)){
			navTvPageName.setText(R.string.bind_phone);
			msg_code_type = "social_bind";
		}
		PrivacyGrantTextChange.setText(mContext,tv_read);
	}

	@Override
	public void bindEvent() {
		llRegisterSendVerifyCode.setOnClickListener(this);
		btnLoginRegister.setOnClickListener(this);
		navTvBack.setOnClickListener(this);
		tvChooseZone.setOnClickListener(this);
		tv_read.setOnClickListener(this);
		ck_privacy.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.nav_tv_back:
				finish();
				break;
			case R.id.btn_login_register:
				// Without the box checked, a dialog is shown whose confirm action only checks the
				// box, so the user must tap the button again.
				if(ck_privacy.isChecked()){
					// The branch uses the same empty test as initView.
					if(TextUtils.isEmpty(social_platform)){
						if (verifyParams()) {
							showLoadingDialog(getString(R.string.login));
							// The value passed as gologin's phoneNumber argument is the phone field's
							// text. phoneFastLogin receives it in that position.
							final String phoneNumber = etPhone.getEditableText().toString().trim();
							gologin(etMsgCode.getEditableText().toString(),phoneNumber);
						}
					}else{
						if (verifyParams()) {
							// The zone is parsed from the zone label's text with
							// StringUtils.getZone.
							BindSocialEntity entity = new BindSocialEntity();
							entity.code = etMsgCode.getEditableText().toString();
							entity.phone=etPhone.getEditableText().toString().trim();
							entity.device_uuid = BaiTingSDK.getUuid();
							entity.social_platform=social_platform;
							entity.platform = platform;
							entity.zone = StringUtils.getZone(tvChooseZone.getText().toString());
							entity.uid=uid;
							entity.service = service;
							entity.app_id=appid;
							presenter.bindSocialLogin(mContext,entity);
						}
					}

				}else{
					ViewHelp.showPrivacyGrantDialog(mContext, new Runnable() {
						@Override
						public void run() {
							ck_privacy.setChecked(true);
						}
					},null);
				}

				break;
			case R.id.ll_register_send_verify_code:
				// Only an empty phone, after trimming, is rejected here; the code field is not
				// checked before sending.
				if (etPhone.getText().toString().trim().equals("")) {
					ViewHelp.showTips(mContext,getString(R.string.phoneusername_can_not_empty));
					return;
				}
				String zone = StringUtils.getZone(tvChooseZone.getText().toString());
				// The code itself is sent later, in requestCodePreSuccess. The countdown starts
				// now, before either request answers.
				presenter.requestCodePre();
				showLoadingDialog();
				codeWidget.start();
				break;
			case R.id.tv_choose_zone:
				Intent intentChoose = new Intent();
				intentChoose.setClass(this, ChooseZoneActivity.class);
				// Request code 0 is the one onActivityResult matches.
				startActivityForResult(intentChoose, 0);
				break;
			case R.id.tv_read:
				if(ck_privacy.isChecked()){
					ck_privacy.setChecked(false);
				}else{
					ck_privacy.setChecked(true);
				}
				break;

		}

	}

	/**
	 * 请求登录
	 */
	private void gologin(String code,String phoneNumber) {
		String zone = StringUtils.getZone(tvChooseZone.getText().toString());
		presenter.phoneFastLogin(mContext, service, platform, phoneNumber,zone, code,BaiTingSDK.getUuid());
	}

	/**
	 * 校验参数
	 */
	private boolean verifyParams() {
		if (etPhone.getEditableText().toString().equals("")) {
			ViewHelp.showTips(PhoneFastLoginV2Activity.this, getResources().getString(R.string.current_phone_can_not_empty));
			return false;
		}
		if (etMsgCode.getEditableText().toString().equals("")) {
			ViewHelp.showTips(PhoneFastLoginV2Activity.this, getResources().getString(R.string.code_can_not_empty));
			return false;
		}
		return true;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 2 for request 0 updates the label; the zone string is stored as label
		// text and parsed again wherever a zone is needed.
		if (requestCode == 0 && resultCode == 2) {
			String zone = data.getStringExtra("zone");
			tvChooseZone.setText(zone);
		}
	}

	@Override
	public void loginSuccess() {
		// The privacy grant event is posted first, then the login event; the keyboard is hidden
		// before finishing.
		EventBus.getDefault().post(new PrivacyGrantEvent(true));
		showToast(getString(R.string.login_success));
		PlayManager.getInstance().refreshData(false);
		EventBus.getDefault().post(new LoginSuccessEvent(1));
		PlayManager.getInstance().refreshData(false);
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);
		// Returns the starting intent unchanged with result code 3.
		setResult(3,getIntent());
		finish();

	}

	@Override
	public void weiXinLoginSuccess(WeXinLoginTo loginTo) {

	}

	@Override
	public void requestCodePreSuccess(MsgPreKeyEntity entity) {
		// Phone and zone are read again when the key arrives, so edits made after the tap are the
		// ones used.
		sendCode(StringUtils.getZone(tvChooseZone.getText().toString()), etPhone.getText().toString().trim(),entity.key);
	}

	@Override
	public void requestCodeSuccess(ServiceCode code) {
		service =code.service;
		// Closes the loading dialog opened when the send-code control was tapped.
		hideLoadingDialog();
	}

	@Override
	public void socialloginSuccess() {

	}

	@Override
	public void socialloginError(HttpExceptionEntity exception) {

	}
	//发送验证码
	public void sendCode(String zone, String data,String key) {
		// The key comes from the pre-request; msg_code_type picks login or bind codes.
		presenter.requestCode(zone,data,msg_code_type,key);
	}
	@Override
	public void hideLoading() {
		hideLoadingDialog();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Nothing happens on a change; the box's state is read only when login is tapped.
		switch (buttonView.getId()){

			case R.id.ck_privacy:
				break;
		}

	}

}
