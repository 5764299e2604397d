/*
 * Runs one screen in three modes, chosen from intent extras: registering a new account with email,
 * code, password and invite code; binding an email to a social login (non-empty social_platform);
 * or changing the account's email (update_email true). initView reads the extras into fields and
 * hides the rows a mode does not use. onClick sends the email code through a two-step presenter
 * call, then routes the submit button to goBindCode, updateEmail or register. On success, each of
 * these saves user data through UserInfoDao, posts EventBus events, hides the keyboard and
 * finishes.
 */
package com.garveto.hdbaiting.ui;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.entity.MsgPreKeyEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.rawbody.BindEmailCodeEntity;
import com.garveto.baitingsdk.rawbody.BindEmailRawEntity;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.RegisterTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.EmailSignSuccessEvent;
import com.garveto.hdbaiting.eventBus.LoginSuccessEvent;
import com.garveto.hdbaiting.eventBus.PrivacyGrantEvent;
import com.garveto.hdbaiting.eventBus.UpdatePhoneEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.PrivacyGrantTextChange;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.utils.ToastUtils;
import com.garveto.hdbaiting.widget.PasswordToggleEditText;
import com.garveto.hdbaiting.widget.VertificationCodeWidget;

import de.greenrobot.event.EventBus;

/**
 * The submit button gives social binding precedence over update_email. initView applies both
 * layouts when both extras are set, and the update_email branch runs last, so its title wins.
 */
public class EmailRegisterActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{
	private String tag = "EmailRegisterActivity";
	@BindView(R.id.nav_tv_back)
	TextView nav_tv_back;

	@BindView(R.id.nav_tv_page_name)
	TextView nav_tv_page_name;

	@BindView(R.id.ll_title)
	LinearLayout ll_title;

	@BindView(R.id.et_email)
	EditText et_email;//输入邮箱

	@BindView(R.id.tv_register_send_verify_code_text)
	TextView tv_register_send_verify_code_text;//发送验证码

	@BindView(R.id.tv_phone_register)
	TextView tv_phone_register;//手机注册

	@BindView(R.id.ll_register_send_verify_code)
	LinearLayout ll_register_send_verify_code;//发送邮箱验证码按钮

	@BindView(R.id.et_msg_code)
	EditText et_msg_code;//验证码

	@BindView(R.id.ll_msgcode)
	LinearLayout ll_msgcode;

	@BindView(R.id.et_pwd)
	PasswordToggleEditText et_pwd;
	
	@BindView(R.id.tv_forget_pwd)
	TextView tv_forget_pwd;

	@BindView(R.id.ll_et_pwd)
	LinearLayout ll_et_pwd;

	@BindView(R.id.et_invite_code)
	EditText et_invite_code;

	@BindView(R.id.ll_et_invite_code)
	LinearLayout ll_et_invite_code;

	@BindView(R.id.btn_login_register)
	Button btn_login_register;

	@BindView(R.id.ck_privacy)
	CheckBox ck_privacy;

	@BindView(R.id.tv_read)
	TextView tv_read;

	@BindView(R.id.rl_privacy_grant)
	RelativeLayout rl_privacy_grant;

	@BindView(R.id.tv_tips)
	TextView tv_tips;
	/**
	 * Created in initView with the send-code row and its text view, and started on every accepted
	 * send-code click.
	 */
	private VertificationCodeWidget codeWidget;
	/**
	 * uid and social_platform come from the launching intent and are copied into the bind request
	 * in goBindCode, together with appid.
	 */
	private String uid;
	private String social_platform;
	private String appid;
	private String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Picks the phone or HD layout through MyApplication.getIsPhone, so both layouts must hold
		// every view the binding class looks up.
		if(MyApplication.getIsPhone(mContext)) {
			setContentView(R.layout.activity_email_registered);
		} else{
			setContentView(R.layout.activity_email_registered_hd);
		}
	}
	
	
	/**
	 * 初始化数据
	 */
	@Override
	public void initView() {
		// Sets the default registration texts first; the mode branches below overwrite the title
		// and button text.
		nav_tv_back.setVisibility(View.VISIBLE);
		ll_register_send_verify_code.setVisibility(View.VISIBLE); 


		nav_tv_page_name.setText(getString(R.string.regist_email));
		btn_login_register.setText(getString(R.string.register));
		et_email.setHint(getString(R.string.email));




		//验证码计时
		codeWidget = new VertificationCodeWidget(mContext, 60000L, 1000L, ll_register_send_verify_code, tv_register_send_verify_code_text);
		tv_tips.setVisibility(View.GONE);
		// A missing string extra yields null, and TextUtils.isEmpty treats null as empty, so a
		// launch without social_platform stays out of bind mode.
		uid = getIntent().getStringExtra("uid");
		social_platform = getIntent().getStringExtra("social_platform");
		appid = getIntent().getStringExtra("appid");
		phone = getIntent().getStringExtra("phone");
		// Defaults to false when the extra is absent, which leaves the screen in plain
		// registration or bind mode.
		update_email = getIntent().getBooleanExtra("update_email", false);
		
		// Bind mode needs only email and code, so the invite and password rows and the
		// phone-register link are hidden and the tips text is shown.
		if(!TextUtils.isEmpty(social_platform)){
			ll_et_invite_code.setVisibility(View.GONE);
			tv_tips.setVisibility(View.VISIBLE);
			//隐藏密码行
			ll_et_pwd.setVisibility(View.GONE);
			nav_tv_page_name.setText(R.string.go_bind_email);
			btn_login_register.setText(R.string.confirm);
			tv_phone_register.setVisibility(View.GONE);
		}
		
		if(update_email){
			//隐藏密码行
			ll_et_pwd.setVisibility(View.GONE);
			ll_et_invite_code.setVisibility(View.GONE);
			nav_tv_page_name.setText(R.string.update_email);
			btn_login_register.setText(R.string.confirm);
			tv_phone_register.setVisibility(View.GONE);

			// Hiding the privacy row also turns off the privacy check in onClick, because that
			// check tests the row's visibility rather than the mode.
			rl_privacy_grant.setVisibility(View.GONE);
		}

		PrivacyGrantTextChange.setText(mContext, tv_read);
	}

	@Override
	public void setTheme(int resid) {
		// The requested resid is not used; the theme depends only on device type, with a centred
		// dialog style on non-phone devices.
		if(!MyApplication.getIsPhone(this)) {
			super.setTheme(R.style.myCenterDialog);
		} else {
			super.setTheme(R.style.AppTheme);
		}

	}

	@Override
	public void bindEvent() {
		// Every click target is routed to onClick and told apart there by view id.
		nav_tv_back.setOnClickListener(this);
		tv_phone_register.setOnClickListener(this);
		ll_register_send_verify_code.setOnClickListener(this);
		btn_login_register.setOnClickListener(this);
		tv_read.setOnClickListener(this);
		ck_privacy.setOnCheckedChangeListener(this);
	}

	@Override
	public String setVbText() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_tv_back:
			EmailRegisterActivity.this.finish();
			break;
		case R.id.tv_phone_register:
			// Opens the phone registration screen and finishes this one, so back navigation does
			// not return here.
			ActivityRequest.goPhoneRegisterActivity(this, true);
			finish();
			break;

		case R.id.ll_register_send_verify_code:
			// An empty email shows a tip and returns before the countdown starts or any request is
			// made.
			if(et_email.getText().toString().equals("")) {
				ViewHelp.showTips(mContext,getString(R.string.email_can_not_empty));
				return;
			}
			// The countdown starts before the network request, so it runs whether or not the code
			// request later succeeds.
			codeWidget.start();
			// 发送验证码网络请求
			if(update_email){
				type = "update_email";
			}else if(!TextUtils.isEmpty(social_platform)){
				type = "social_bind";
			}
			LogUtil.e(tag,"type == " + type);
			// Captured as final so that the nested callback can use it after the pre-key arrives.
			final String email = et_email.getText().toString().trim();
			// The code request needs a key from getMsgPreKey, so it is issued only inside that
			// call's onNext. Its success result is ignored, and its errors go to the DataCallback
			// default handling.
			mSdkPresenter.getMsgPreKey(new DataCallback<MsgPreKeyEntity>() {
				@Override
				public void onNext(MsgPreKeyEntity msgPreKeyEntity) {
					LogUtil.e(tag,"msgPreKeyEntity == " + msgPreKeyEntity.key);
					mSdkPresenter.requestCodeEmail(email, type, msgPreKeyEntity.key, new DataCallback<String>() {
						@Override
						public void onNext(String stringBaseEntity) {
						}

						@Override
						public void onError(HttpExceptionEntity e) {
							super.onError(e);
						}
					});
				}
			});
			
			break;
		case R.id.btn_login_register:
			// 隐私政策未勾选时先弹窗确认
			if(rl_privacy_grant.getVisibility()!=View.GONE&&!ck_privacy.isChecked()) {
				ViewHelp.showPrivacyGrantDialog(mContext, new Runnable() {
					@Override
					public void run() {
						ck_privacy.setChecked(true);
					}
				}, null);
				return;
			}
			// 注册
			if(!TextUtils.isEmpty(social_platform)){//社交账号绑定邮箱
				goBindCode();
			}else if(update_email){//更改邮箱
				updateEmail();
			}else{
				register();
			}
			break;
		case R.id.tv_read:
			// Tapping the agreement text toggles the checkbox, so it acts like a larger touch area
			// for it.
			if(ck_privacy.isChecked()){
				ck_privacy.setChecked(false);
			}else {
				ck_privacy.setChecked(true);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends only email and code after verifyParamsUpdateEmail passes. On success it saves the
	 * returned user data, posts UpdatePhoneEvent and closes. Both onError overloads hide the
	 * loading dialog so it never stays up after a failure.
	 */
	private void updateEmail() {
		if(verifyParamsUpdateEmail()){
			String email = et_email.getEditableText().toString().trim();
			String msg_code = et_msg_code.getEditableText().toString().trim();
			showLoadingDialog();
			mSdkPresenter.updateEmail(email, msg_code, new DataCallback<LoginTo>() {
				@Override
				public void onNext(LoginTo to) {
					ViewHelp.showTips(mContext,"修改成功");
					UserInfoDao.saveUserData(mContext, to);
					hideLoadingDialog();
					InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
					// The soft keyboard is hidden using the email field's window token before
					// finish closes the window.
					inputMethodManager.hideSoftInputFromWindow(et_email.getWindowToken(), 0);
					EventBus.getDefault().post(new UpdatePhoneEvent());
					finish();
				}

				@Override
				public void onError(String msg) {
					super.onError(msg);
					hideLoadingDialog();
				}

				@Override
				public void onError(HttpExceptionEntity e) {
					super.onError(e);
					hideLoadingDialog();
				}
			});
		}
	}

	/**
	 * Checks run in order: the raw code must be non-empty, then the trimmed email and code must be
	 * non-empty, then the code must have at least six characters. For example, "12345" is rejected
	 * and no request is sent.
	 */
	private void goBindCode() {
		if (et_msg_code.getEditableText().toString().equals("")) {
			ViewHelp.showTips(mContext,getResources().getString(R.string.code_can_not_empty));
			return;
		}
		
		final String email = et_email.getEditableText().toString().trim();
		final String code = et_msg_code.getEditableText().toString().trim();
		// The loading dialog is shown before validation, so every rejecting branch below must hide
		// it again.
		showLoadingDialog(getString(R.string.loading));
		if (StringUtils.isEmpty(email) || StringUtils.isEmpty(code)){
			hideLoadingDialog();
			ToastUtils.show(getString(R.string.email_or_pwd_is_null), 0);
		}else if(code.length() < 6){
			hideLoadingDialog();
			ViewHelp.showTips(mContext,getString(R.string.pwd_less_than_six));
		}else {
			// 请求网络请求
			showLoadingDialog();
			// The request carries the social platform, app id and uid from the intent together
			// with the typed email and code.
			BindEmailCodeEntity entity = new BindEmailCodeEntity();
			entity.social_platform = social_platform;
			entity.app_id = appid;
			entity.uid = uid;
			entity.email = email;
			entity.code = code;
			mSdkPresenter.bindEmailCode(entity,new DataCallback<LoginTo>() {

				@Override
				public void onNext(LoginTo to) {
					// The success order is: privacy grant event, saving user data and token, login
					// event, play data refresh, keyboard hide, email-sign event, then the result
					// is set and the screen finishes.
					EventBus.getDefault().post(new PrivacyGrantEvent(true));
					UserInfoDao.saveUserData(mContext, to);
					UserInfoDao.saveAuthorization(mContext, to.token);
					EventBus.getDefault().post(new LoginSuccessEvent(1));
					PlayManager.getInstance().refreshData(false);
					InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputMethodManager.hideSoftInputFromWindow(et_email.getWindowToken(), 0);
					EventBus.getDefault().post(new EmailSignSuccessEvent(1));

					hideLoadingDialog();

					Intent intent = getIntent();
					// Returns the launching intent with result code 3, so the caller can tell a
					// completed bind from a plain back press.
					EmailRegisterActivity.this.setResult(3, intent);
					finish();
				}

				@Override
				public void onError(HttpExceptionEntity e) {
					super.onError(e);
					hideLoadingDialog();
				}
			});
		}
		
	}

	private void goBind() {
		String email = et_email.getEditableText().toString();
		String pwd = et_pwd.getText().toString();
		if (StringUtils.isEmpty(email) || StringUtils.isEmpty(pwd))
			ToastUtils.show(getString(R.string.email_or_pwd_is_null), 0);
		else {
			showLoadingDialog();
			BindEmailRawEntity entity = new BindEmailRawEntity();
			entity.password = pwd;
			entity.email = email;
			entity.social_platform = social_platform;
			entity.uid = uid;
			mSdkPresenter.bindEmail(entity,new DataCallback<LoginTo>() {
				@Override
				public void onNext(LoginTo to) {
					EventBus.getDefault().post(new PrivacyGrantEvent(true));
					UserInfoDao.saveUserData(mContext, to);
					UserInfoDao.saveAuthorization(mContext, to.token);
					EventBus.getDefault().post(new LoginSuccessEvent(1));
					PlayManager.getInstance().refreshData(false);
					InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputMethodManager.hideSoftInputFromWindow(et_email.getWindowToken(), 0);
					EventBus.getDefault().post(new EmailSignSuccessEvent(1));

					hideLoadingDialog();
					Intent intent = getIntent();
					EmailRegisterActivity.this.setResult(3, intent);
					finish();
				}

				@Override
				public void onCompleted() {
					super.onCompleted();
					hideLoadingDialog();
				}

				@Override
				public void onError(HttpExceptionEntity e) {
					super.onError(e);
					hideLoadingDialog();
				}
			});
		}
		
	}

	/**
	 * Used as the code-request type. It starts as "sign_up" and is overwritten in onClick for
	 * update and bind modes; it is never reset.
	 */
	String type = "sign_up"; 
	/**
	 * Set from the "update_email" extra in initView and read by both onClick branches.
	 */
	private boolean update_email = false;
	/**
	 * 注册 
	 */
	private void register() {
		// The password is sent untrimmed, while email, code and invite code are trimmed; an empty
		// invite code is passed as an empty string.
		if (verifyParams()){
			String pwd = et_pwd.getText().toString();
			String email = et_email.getEditableText().toString().trim();
			String code = et_msg_code.getEditableText().toString().trim();
			String inviteCode = et_invite_code.getEditableText().toString().trim();
			showLoadingDialog(getString(R.string.loading));
			mSdkPresenter.regsiterEmail(email, code, pwd, inviteCode, new DataCallback<RegisterTo>() {
				@Override
				public void onNext(RegisterTo to) {
					EventBus.getDefault().post(new PrivacyGrantEvent(true));
					LogUtil.e(tag,"注册成功");
					// The registration result is copied into a LoginTo with only account and token
					// so that it can be stored through the same saveUserData used by the login
					// paths.
					LoginTo loginTo = new LoginTo();
					loginTo.account = to.account;
					loginTo.token = to.token;
					ViewHelp.showTips(mContext,getString(R.string.register_success));
					UserInfoDao.saveUserData(mContext, loginTo);
					UserInfoDao.saveAuthorization(mContext, to.token);
					EventBus.getDefault().post(new LoginSuccessEvent(1));
					PlayManager.getInstance().refreshData(false);
					InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputMethodManager.hideSoftInputFromWindow(et_email.getWindowToken(), 0);
					EventBus.getDefault().post(new EmailSignSuccessEvent(1));
					// Opens the coupons screen with "signup" and "-1" before this screen finishes.
					ActivityRequest.goTmallCouponsActivity(mContext, "signup", "-1");
					finish();
					hideLoadingDialog();
				}

				@Override
				public void onError(String msg) {
					super.onError(msg);
					LogUtil.e(tag,"注册失败 == " + msg);
					hideLoadingDialog();
				}

				@Override
				public void onError(HttpExceptionEntity e) {
					super.onError(e);
					LogUtil.e(tag,"注册失败== " + e.getMsg());
					hideLoadingDialog();
				}

				@Override
				public void onCompleted() {
					// onCompleted also hides the dialog, so the dialog is cleared on every
					// completion path, not just on errors.
					super.onCompleted();
					hideLoadingDialog();
				}
			});
		}
	}

	/**
	 * Checks password length first, then code, then email, and stops at the first failure. With a
	 * five-character password, only the password tip is shown, even if the other fields are empty.
	 */
	private boolean verifyParams() {
		if (et_pwd.getText().toString().length() < 6) {
			ViewHelp.showTips(mContext,getResources().getString(R.string.pwd_less_than_six));
			return false;
		} else if(et_msg_code.getEditableText().toString().equals("")) {
			ViewHelp.showTips(mContext,getResources().getString(R.string.code_can_not_empty));
			return false;
		} else if(et_email.getEditableText().toString().equals("")) {
			ViewHelp.showTips(mContext,getResources().getString(R.string.email_can_not_empty));
			return false;
		}
		return true;
	}
	/**
	 * Update mode has no password row, so only email and then code are required; the email is
	 * checked first.
	 */
	private boolean verifyParamsUpdateEmail() {
		 if(et_email.getEditableText().toString().equals("")) {
			ViewHelp.showTips(mContext,getResources().getString(R.string.email_can_not_empty));
			return false;
		}else if(et_msg_code.getEditableText().toString().equals("")) {
			ViewHelp.showTips(mContext,getResources().getString(R.string.code_can_not_empty));
			return false;
		}
		return true;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		buttonView.getId();
	}
}
