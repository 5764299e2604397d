/*
 * Lets a user set a new password by email or by phone. initView reads the email, phone, zone and
 * service from the launching intent. The next button checks the three inputs and sends one reset
 * request through mApiWrapper, using resetPwd for email or phoneResetPwd for phone. On success it
 * shows a tip, hides the loading dialog, opens login and closes this screen. A string error only
 * hides the dialog, so the user can retry.
 */
package com.garveto.hdbaiting.ui.my;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.widget.EditViewClearable;

import rx.Subscription;

public class ResetPwdActivity extends BaseActivity {
	
	private FrameLayout back;
	private TextView title;
	private EditViewClearable mEditEmail;
	private EditViewClearable mEditCode;
	private EditViewClearable mEditPwd;
	String email;
	String phone;
	/**
	 * This default is replaced in initView by the intent's service extra, which is null if the
	 * extra is absent.
	 */
	String service=" ShareSDK";
	String zone;
    String platform ="Android";
    /**
     * Each path keeps the Subscription from its latest request, so a second tap overwrites the
     * earlier one.
     */
    Subscription phoneSubscription;
    Subscription emailSubscription;
    LinearLayout ll_top_left;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_pwd_layout);
	}
	
	@Override
	public String setVbText() {
		return getString(R.string.vb_current_pager)+getString(R.string.title_find_pwd);
	}

	@Override
	public void initView() {
		// Phone and tablet layouts use different header views, so the back control is either
		// fl_left or ll_top_left; onClick handles both ids.
		if(MyApplication.getIsPhone(mContext)){
			back = (FrameLayout)findViewById(R.id.fl_left);
			title = (TextView)findViewById(R.id.tx_left);
			title.setText(R.string.title_find_pwd);
			title.setVisibility(View.VISIBLE);
			back.setOnClickListener(this);
		}else {
			title=(TextView) findViewById(R.id.tv_player_top_title);
			title.setText(R.string.title_find_pwd);
			ll_top_left=(LinearLayout) findViewById(R.id.ll_top_left);
			ll_top_left.setVisibility(View.VISIBLE);
			ll_top_left.setOnClickListener(this);
		}

		initApi();
		mEditEmail = (EditViewClearable) findViewById(R.id.ed_login_phone);
		mEditPwd = (EditViewClearable)findViewById(R.id.ed_login_pwd);
		mEditCode = (EditViewClearable)findViewById(R.id.ed_find_pwd_code);
		// The default typeface is set before masking so the code and password fields use the same
		// font as the other inputs.
		mEditPwd.setTypeface(Typeface.DEFAULT);
		mEditPwd.setTransformationMethod(new PasswordTransformationMethod());
		mEditCode.setTypeface(Typeface.DEFAULT);
		mEditCode.setTransformationMethod(new PasswordTransformationMethod());

		// These extras choose the reset path in onClick. An empty email selects phone, and the
		// email extra must be present for that check to run.
		email=getIntent().getStringExtra("email");
		phone=getIntent().getStringExtra("phone");
		zone=getIntent().getStringExtra("zone");
		service=getIntent().getStringExtra("service");


	}

	@Override
	public void bindEvent() {
		findViewById(R.id.ll_reset_next).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_reset_next:
			// Email wins when both are non-empty. If both are empty, tapping does nothing and no
			// dialog appears.
			if(!email.equals("")){
				if(this.verifyParams()){
					showLoadingDialog();
					emailSubscription = getEmailSubscription(mEditCode.getText().toString(),mEditPwd.getText().toString(),email);
				}
			}else if(!phone.equals("")){
				if(this.verifyParams()){
					showLoadingDialog();
					phoneSubscription = getPhoneSubscribtion(mEditCode.getText().toString(),mEditPwd.getText().toString(),phone);
				}
			}

			break;
			case R.id.ll_top_left:
		case R.id.fl_left:
			finish();
			break;
		}

	}

	private Subscription getPhoneSubscribtion(String code,String pwd,String phone) {
		LogUtil.e("=====","++service"+service+"===phone++"+phone+"===zone_"+zone);
		// The zone and phone come from the intent, while code and pwd are read at click time.
		// Platform is always "Android".
		return mApiWrapper.phoneResetPwd(service,platform,zone,phone,code,pwd)

		.subscribe(newMySubscriber(new SimpleMyCallBack<LoginTo>() {
			@Override
			public void onNext(LoginTo loginTo) {
				ViewHelp.showTips(mContext, getString(R.string.change_success));
				hideLoadingDialog();
				ActivityRequest.regoLoginActivity(mContext);
				ResetPwdActivity.this.finish();
			}

			@Override
			public void onCompleted() {
				super.onCompleted();
			}

			@Override
			public void onError(HttpExceptionBean mHttpExceptionBean) {
				super.onError(mHttpExceptionBean);
			}

			@Override
			public void onError(String exception) {
				super.onError(exception);
                hideLoadingDialog();
			}

		}));

	}

	private Subscription getEmailSubscription(String code,String pwd,String email) {
		return mApiWrapper.resetPwd(code,pwd,email)
		.subscribe(newMySubscriber(new SimpleMyCallBack<LoginTo>() {
			@Override
			public void onNext(LoginTo loginTo) {
				ViewHelp.showTips(mContext, getString(R.string.change_success));
				hideLoadingDialog();
				ActivityRequest.regoLoginActivity(mContext);
				ResetPwdActivity.this.finish();
			}

			@Override
			public void onError(String exception) {
				super.onError(exception);
                hideLoadingDialog();
			}

		}));
	}

	/**
	 * Checks run in order and show only the first failing tip. The field bound to ed_login_phone
	 * counts as the new password and must exactly equal mEditPwd; for example, "abc1" against
	 * "abc2" gives the pwd_different tip.
	 */
	private boolean verifyParams() {
		boolean isok=false;
		 if(mEditEmail.getEditableText().toString().equals("")){
			ViewHelp.showTips(ResetPwdActivity.this, getResources().getString(R.string.new_pwd_can_not_empty));

		  }else if(mEditPwd.getEditableText().toString().equals("")){
			  ViewHelp.showTips(ResetPwdActivity.this, getResources().getString(R.string.confirm_pwd_can_not_empty));

		  }else if(mEditCode.getEditableText().toString().equals("")){
			  ViewHelp.showTips(ResetPwdActivity.this, getResources().getString(R.string.code_can_not_empty));

		  }else if(!mEditEmail.getEditableText().toString().equals(mEditPwd.getEditableText().toString())){
			  ViewHelp.showTips(ResetPwdActivity.this, getResources().getString(R.string.pwd_different));
		  }else{
			  isok=true;
		  }
		return isok;
	}

}
