/*
 * Registers an account from a phone number, a password with its confirmation, an SMS verification
 * code and an invite code. Pressing send-code asks the SMS SDK to text a code to the trimmed
 * number under country code 86, then runs a 60-second countdown on that button. Pressing confirm
 * validates the fields, shows a progress bar and starts RegisterTask, which posts the fields
 * together with the stored device uuid. On a success code the returned account and token are
 * saved, RESULT_OK is set and the screen closes. A press outside the focused text field hides the
 * soft keyboard.
 */
package com.fendabex.langrui.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.widget.EditViewClearable;
import com.fendabex.langrui.R;
import com.fendabex.langrui.biz.UserInfoDao;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.LoginTo;
import com.fendabex.langrui.to.RegisterTo;
import com.fendabex.langrui.ui.widget.SharepreferenceTools;
import com.fendabex.langrui.ui.widget.VertificationCodeWidget;

public class RegisterActivity extends Activity implements View.OnClickListener {
	private EditViewClearable mEditName;
	
	private EditViewClearable mEditPwd;
	private EditViewClearable mEditPwdConfirm;
	private EditViewClearable mEditCode;
	private EditViewClearable mEditInviteCode;
	
	private final String tag = RegisterActivity.class.getSimpleName();

	private TextView tv_register_send_verify_code_text;
	private LinearLayout ll_register_send_verify_code;
	/**
	 * Each task started here is registered with this collection, which is bound to this activity.
	 */
	private TaskCollection mConllection;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		mConllection = new TaskCollection(this);
		// The SDK is initialised here, before any send-code click can call getVerificationCode.
		SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
		initTopView();
		initView();
	}

	private void initTopView() {
		findViewById(R.id.ll_player_top_back).setOnClickListener(this);
		
	}

	private void initView() {
		mEditCode = (EditViewClearable) findViewById(R.id.ed_register_verify_code);
		mEditInviteCode = (EditViewClearable) findViewById(R.id.ed_register_invite_code);

		mEditPwd = (EditViewClearable) findViewById(R.id.ed_register_pwd);

		mEditPwdConfirm = (EditViewClearable) findViewById(R.id.ed_register_confirm_pwd);

		mEditName = (EditViewClearable) findViewById(R.id.ed_register_name);

		tv_register_send_verify_code_text = (TextView) findViewById(R.id.tv_register_send_verify_code_text);
		ll_register_send_verify_code = (LinearLayout) findViewById(R.id.ll_register_send_verify_code);
		ll_register_send_verify_code.setOnClickListener(this);
		
		findViewById(R.id.ll_register_confirm_button).setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_player_top_back:
			goBack();
			break;
		case R.id.ll_register_send_verify_code: //获取验证码
		
			// A blank number is rejected; the number sent below is the trimmed text.
			if(mEditName.getText().toString().trim().equals("")){
				ViewHelp.showTips(this, getString(R.string.phoneusername_can_not_empty));
				break ;
			}
			// Country code "86" is fixed, and the null callback means the result of this send is
			// not observed here.
			SMSSDK.getVerificationCode("86", mEditName.getText().toString().trim(), null);
			// Counts down 60000 ms in 1000 ms ticks, driving the send-code layout and its text
			// view.
			VertificationCodeWidget codeWidget = new VertificationCodeWidget(this, 60 * 1000, 1 * 1000, ll_register_send_verify_code, tv_register_send_verify_code_text);

			codeWidget.start();
			break;
		case R.id.ll_register_confirm_button:
			register();
			break;
		}
		
		
	}
	private void goBack(){
		finish();
	}

	/**
	 * Returns true only when v is an EditText and the touch lies strictly outside the rectangle it
	 * occupies in the window. For example, a field at left 40 with width 200 spans x 41 to 239, so
	 * a touch at x 300 returns true. A null view or a non-EditText view returns false.
	 */
	public boolean isClickEt(View v, MotionEvent event) {
		boolean isClick = false;
		if ((v != null) && (v instanceof EditText)) {
			int[] viewLocation = new int[2];
			v.getLocationInWindow(viewLocation);
			int left = viewLocation[0];
			int top = viewLocation[1];
			int buttom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < buttom) {
				isClick = false;
			} else {
				isClick = true;
			}
		}
		return isClick;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// On a press the keyboard is hidden when the touch leaves the focused field, and normal
		// dispatch still runs, so the touch reaches its target.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isClickEt(v, ev)) {
				InputMethodManager imm = (InputMethodManager) this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		// Every other action goes to the window first and falls back to this activity's
		// onTouchEvent only when nothing in the window consumed it.
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}
	
	private void register() {
		if(verifyParams()){
			// These values are taken untrimmed, unlike the number used for sending the code, so
			// spaces are posted exactly as typed.
			String userPwd = mEditPwd.getEditableText().toString();
			String userName = mEditName.getEditableText().toString();
			String verifyCode = mEditCode.getEditableText().toString();
			String invaliteCode = mEditInviteCode.getEditableText().toString();

			// The array order of name, password, code and invite code must match the indexes that
			// RegisterTask.onExecuting reads.
			new RegisterTask(RegisterActivity.this,mConllection).execTask(new Object[]{userName, userPwd, verifyCode,invaliteCode});
			// The progress bar is keyed by tag, and RegisterTask.onEnd dismisses it with the same
			// tag.
			ViewHelp.showProgressBar(RegisterActivity.this, getResources().getString(R.string.register)+"中", tag);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Runs the checks in order and stops at the first failure with a single tip: passwords equal,
	 * then code non-empty, then name non-empty. Two empty passwords count as equal, and the invite
	 * code is never checked.
	 */
	private boolean verifyParams(){
		boolean result = false;
		if(!isPwdConfirm()){
			ViewHelp.showTips(this, getString(R.string.tips_pwd_not_confirm));
		}else if(mEditCode.getEditableText().toString().equals(""))
		{
			ViewHelp.showTips(this, getResources().getString(R.string.code_can_not_empty));
		}else if(mEditName.getEditableText().toString().equals(""))
		{
			ViewHelp.showTips(this, getResources().getString(R.string.username_can_not_empty));
		}else{
			result = true;
		}
		return result;
		
	}
	
	
	/**
	 *获取短信验证码
	 */
	private void sendVerifyCode(){
		new GetVerifyCodeTask(tag,this,mConllection);
	}
	
	private boolean isPwdConfirm() {
		return mEditPwd.getEditableText().toString().equals(mEditPwdConfirm.getEditableText().toString());
	}
	
	class RegisterTask extends ATask<Object[], Void, ResponEntity<Object>> {
		
		private Context context;
		
		public RegisterTask(Context c,TaskCollection mTaskCollection) {
			super(RegisterTask.class.getSimpleName(),c,mTaskCollection);
			this.context = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			String username =(String) param[0];
		    String pwd = (String) param[1];
		    String  verifyCode = (String) param[2];
		    String  invaliteCode = (String) param[3];
			return ResponEntity.fromJson(
					Api.regsiterPhone(
							context,
							username,
							pwd,
							"86",
							verifyCode,
							SharepreferenceTools.getDevice_uuid(context),
							null,
							invaliteCode
							, this),
					RegisterTo.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			// The cast relies on the data being the RegisterTo parsed in onExecuting.
			RegisterTo to = (RegisterTo) r.getData();
			
			LoginTo loginTo = new LoginTo();
			loginTo.account = to.account;
			loginTo.token = to.token;
			
			ViewHelp.disProgressBar(RegisterActivity.this.tag);
			
			// A code in this list counts as a failure and only shows the server's message. Every
			// other code takes the success path.
			if (to.code == 1 || to.code == 468 || to.code == 405||to.code==406||to.code ==456||to.code==457||to.code==466||to.code==467||to.code==474) {
				ViewHelp.showTips(context, to.msg);

			} else {
				ViewHelp.showTips(
						context,
						getResources().getString(R.string.register)+"成功");
				// The account and token are saved before RESULT_OK is set, so the caller sees a
				// finished registration.
				UserInfoDao.saveUserData(context,loginTo);
				UserInfoDao.saveAuthorization(context,to.token);
				
				RegisterActivity.this.setResult(RESULT_OK);
				RegisterActivity.this.finish();
			}
		}

	}
	


	class GetVerifyCodeTask extends ATask<Object[], Void, ResponEntity<String>> {

		public GetVerifyCodeTask(String id, Context context,TaskCollection collection) {
			super(id, context,collection);
		}

		@Override
		public ResponEntity<String> onExecuting(Object[] param) {
			return null;
		}

		@Override
		public void onEnd(ResponEntity<String> r, boolean isCancel) {

		}

	}

}
