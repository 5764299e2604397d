/*
 * Registers an account by email. A tap on the confirm button runs verifyParams (passwords equal,
 * name not empty) and then an email pattern check. It then starts RegisterTask with name, password
 * and invite code while a progress bar keyed by tag is shown. RegisterTask.onEnd dismisses that
 * bar. On success it stores the account and token through UserInfoDao, sets RESULT_OK and
 * finishes; otherwise it shows the server's message.
 */
package com.fendabex.langrui.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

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

public class EmailRegisterActivity extends Activity implements OnClickListener {
	private TaskCollection mConllection;
	private EditViewClearable mEditName, mEditInviteCode, mEditPwd,
			mEditPwdConfirm;
	/**
	 * Key for the progress bar: showProgressBar in register and disProgressBar in
	 * RegisterTask.onEnd must use the same value.
	 */
	private final String tag = EmailRegisterActivity.class.getSimpleName();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_for_email);
		// Created before any task starts; it is passed to each RegisterTask.
		mConllection = new TaskCollection(this);
		initTopView();
		initView();

	}

	private void initTopView() {
		findViewById(R.id.ll_player_top_back).setOnClickListener(this);

	}

	private void initView() {
		mEditInviteCode = (EditViewClearable) findViewById(R.id.ed_register_for_email_invite_code);
		mEditPwd = (EditViewClearable) findViewById(R.id.ed_register_for_email_pwd);
		mEditPwdConfirm = (EditViewClearable) findViewById(R.id.ed_register_for_email_confirm_pwd);
		mEditName = (EditViewClearable) findViewById(R.id.ed_register_for_email_name);
		findViewById(R.id.ll_register_for_email_confirm_button)
				.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ll_player_top_back:
			goBack();
			break;
		case R.id.ll_register_for_email_confirm_button:
			register();
			break;
		default:
			break;
		}
	}

	private void goBack() {
		finish();
	}

	private void register() {
		if (verifyParams()) {
			String userPwd = mEditPwd.getEditableText().toString();
			String userName = mEditName.getEditableText().toString();
			
			//正则表达式
			if(!userName.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")){
				ViewHelp.showTips(this,
						getResources().getString(
								R.string.please_input_correct_email));
				
			}else {
				// The invite code is sent as typed; an empty code is allowed.
				String invaliteCode = mEditInviteCode.getEditableText()
						.toString();
				// Array order is name, password, invite code, read back by index in onExecuting.
				new RegisterTask(this, mConllection).execTask(new Object[] { userName,
						userPwd, invaliteCode });
				ViewHelp.showProgressBar(this,
						getResources().getString(R.string.register)+"中", tag);
			}

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private boolean verifyParams() {
		boolean valid = false;
		// Password match is checked before the name, so when both are wrong only the password tip
		// shows; two empty password fields count as matching.
		if (false == isPwdConfirm()) {
			ViewHelp.showTips(this, this.getString(R.string.tips_pwd_not_confirm));
		} else if (mEditName.getEditableText().toString().equals("")) {
			ViewHelp.showTips(
					this,
					getResources().getString(R.string.username_can_not_empty));
		} else {
			valid = true;
		}

		return valid;
	}

	private boolean isPwdConfirm() {
		return mEditPwd.getEditableText().toString()
				.equals(mEditPwdConfirm.getEditableText().toString());
	}

	class RegisterTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context context;

		public RegisterTask(Context ctx, TaskCollection mTaskCollection) {
			super(RegisterTask.class.getSimpleName(), ctx, mTaskCollection);
			context = ctx;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			String username = (String) param[0];
			String pwd = (String) param[1];
			String invaliteCode = (String) param[2];
			// The user name is passed three times and the literal "dirs" twice; argument order has
			// to follow Api.regsiter.
			return ResponEntity.fromJson(Api.regsiter(context, username, pwd,
					username, username, "dirs", "dirs", invaliteCode, this),
					RegisterTo.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			RegisterTo to = (RegisterTo) r.getData();
			// Only account and token are copied from the registration reply into a LoginTo, which
			// is what UserInfoDao.saveUserData receives.
			LoginTo loginTo = new LoginTo();
			loginTo.account = to.account;
			loginTo.token = to.token;
			ViewHelp.disProgressBar(EmailRegisterActivity.this.tag);
			// Code 1 is treated as a refusal and shows the server's msg; any other code is taken
			// as success.
			if (to.code == 1) {
				ViewHelp.showTips(context, to.msg);
			} else {
				ViewHelp.showTips(
						context,
						getResources().getString(
								R.string.register) + "成功");
				UserInfoDao.saveUserData(context, loginTo);
				UserInfoDao.saveAuthorization(context,to.token);
				// RESULT_OK tells the caller the registration finished and the user data is saved.
				EmailRegisterActivity.this.setResult(RESULT_OK);
				EmailRegisterActivity.this.finish();
			}

		}

	}

}
