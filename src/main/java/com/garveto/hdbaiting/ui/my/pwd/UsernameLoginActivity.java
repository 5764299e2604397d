/*
 * Binds a username and password to a social-platform account: uid, social_platform and appid
 * arrive as intent extras, and the confirm button sends them with the typed credentials through
 * mSdkPresenter.bindUser. While the privacy row is visible its checkbox must be ticked first,
 * otherwise a privacy dialog appears whose confirm ticks the box without starting the bind. On
 * success the returned LoginTo is stored, login events are posted, the keyboard is hidden and the
 * screen returns result code 3 to its caller before finishing.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.rawbody.BindUserRawEntity;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.EmailSignSuccessEvent;
import com.garveto.hdbaiting.eventBus.LoginSuccessEvent;
import com.garveto.hdbaiting.eventBus.PrivacyGrantEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.PrivacyGrantTextChange;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.utils.ToastUtils;
import com.garveto.hdbaiting.widget.PasswordToggleEditText;

import de.greenrobot.event.EventBus;

/**
 * 用户名绑定页面
 */
public class UsernameLoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

	@BindView(R.id.nav_tv_back)
	TextView nav_tv_back;
	@BindView(R.id.nav_tv_page_name)
	TextView nav_tv_page_name;
	@BindView(R.id.et_username)
	EditText et_username;
	@BindView(R.id.et_pwd)
	PasswordToggleEditText et_pwd;
	@BindView(R.id.btn_login_register)
	Button btn_login_register;
	@BindView(R.id.ck_privacy)
	CheckBox ck_privacy;
	@BindView(R.id.tv_read)
	TextView tv_read;
	@BindView(R.id.rl_privacy_grant)
	RelativeLayout rl_privacy_grant;
	@BindView(R.id.tv_username)
	TextView tv_username;

	/**
	 * Binding parameters from the previous screen; getStringExtra gives null for an absent extra,
	 * and a null or empty social_platform makes the confirm button do nothing.
	 */
	private String uid;
	private String social_platform;
	private String tag = "EmailRegisterActivity";
	private String appid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_username_login);
	}

	@Override
	public void setTheme(int res) {
		// The res argument is ignored; this screen always uses AppTheme whatever the device type.
		super.setTheme(R.style.AppTheme);
	}

	@Override
	public void initView() {
		nav_tv_back.setVisibility(View.VISIBLE);
		tv_username.setText(getString(R.string.username));
		nav_tv_page_name.setText(getString(R.string.go_bind_username));
		btn_login_register.setText(R.string.confirm);

		//上一个页面传递过来的绑定参数
		uid = getIntent().getStringExtra("uid");
		social_platform = getIntent().getStringExtra("social_platform");
		appid = getIntent().getStringExtra("appid");

		PrivacyGrantTextChange.setText(mContext, tv_read);
	}

	@Override
	public void bindEvent() {
		nav_tv_back.setOnClickListener(this);
		btn_login_register.setOnClickListener(this);
		tv_read.setOnClickListener(this);
		ck_privacy.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.nav_tv_back: {
				finish();
			}
			break;
			case R.id.btn_login_register:
				// Consent is only enforced while the privacy row is not GONE; a hidden row skips
				// the checkbox check entirely.
				if (rl_privacy_grant.getVisibility() != View.GONE && !ck_privacy.isChecked()) {
					// Confirming the dialog only ticks the box; the user must tap confirm again to
					// start the bind.
					ViewHelp.showPrivacyGrantDialog(mContext, new Runnable() {
						@Override
						public void run() {
							ck_privacy.setChecked(true);
						}
					}, null);
				} else {
					if (!TextUtils.isEmpty(social_platform))
						goBind();
				}
				break;
			case R.id.tv_read:
				// Tapping the policy text toggles the checkbox, so the label acts like the box
				// itself.
				if (ck_privacy.isChecked()) {
					ck_privacy.setChecked(false);
				} else {
					ck_privacy.setChecked(true);
				}
				break;
		}
	}

	/*用户名绑定*/
	private void goBind() {
		String username = et_username.getEditableText().toString();
		String password = et_pwd.getText().toString();

		// Both fields are required; an empty one shows a toast and no request is sent.
		if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
			ToastUtils.show(getString(R.string.username_or_pwd_is_null), Toast.LENGTH_SHORT);
		} else {
			// The raw text is measured without trimming: "abc12" (5 characters) is rejected with a
			// tip, while "abc123" (6) goes on to the request, and spaces count toward the length.
			if (password.length() < 6) {
				ViewHelp.showTips(mContext, getString(R.string.pwd_less_than_six));
			} else {
				showLoadingDialog();
				BindUserRawEntity bindUserRawEntity = new BindUserRawEntity();
				bindUserRawEntity.app_id = appid;
				bindUserRawEntity.uid = uid;
				bindUserRawEntity.social_platform = social_platform;
				bindUserRawEntity.username = username;
				bindUserRawEntity.password = password;

				mSdkPresenter.bindUser(bindUserRawEntity, new DataCallback<LoginTo>() {
					@Override
					public void onNext(LoginTo loginTo) {
						LogUtil.e(tag, "onNext == ");
						EventBus.getDefault().post(new PrivacyGrantEvent(true));   //通知更改
						// The session is saved before LoginSuccessEvent is posted, so listeners
						// find the new login already stored.
						UserInfoDao.saveUserData(mContext, loginTo);
						UserInfoDao.saveAuthorization(mContext, loginTo.token);

						EventBus.getDefault().post(new LoginSuccessEvent(1));
						PlayManager.getInstance().refreshData(false);

						//隐藏键盘
						InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
						inputMethodManager.hideSoftInputFromWindow(et_username.getWindowToken(), 0);

						EventBus.getDefault().post(new EmailSignSuccessEvent(1));//绑定完成
						hideLoadingDialog();
						// Result code 3 with the original intent lets the launching screen tell a
						// completed bind from a plain back press, which leaves the default
						// cancelled result.
						setResult(3, getIntent());

						finish();
					}

					@Override
					public void onError(HttpExceptionEntity e) {
						super.onError(e);
						LogUtil.e(tag, "onError == " + e.getMsg());
						hideLoadingDialog();
					}
				});
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		buttonView.getId();
	}

	@Override
	public String setVbText() {
		return null;
	}
}
