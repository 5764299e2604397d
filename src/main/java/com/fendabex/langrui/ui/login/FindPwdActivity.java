/*
 * Asks the server to send a password reset mail for an email address. The top-right button runs
 * verifyParams, which only rejects an empty email field, and then starts VerifyCodeTask with that
 * address. The task's onEnd shows a tip and, on success, opens the reset screen with the same
 * address. The send-code button starts GetVerifyCodeTask with no parameters.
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
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.LoginTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.widget.ActiviityManagerWidget;

/**
 * 忘记密码
 */
public class FindPwdActivity extends Activity implements OnClickListener {

	private TaskCollection mCollection;
	private final String tag = FindPwdActivity.class.getSimpleName();
	private EditViewClearable mEditName, ed_find_pwd_name_by_email, mEditCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActiviityManagerWidget.addDestoryActivity(this,
				"FindPwdActivity");
		setContentView(R.layout.activity_find_pwd);
		mCollection = new TaskCollection(this);
		initTopView();
		initView();
	}

	private void initTopView() {
		findViewById(R.id.ll_player_top_back).setOnClickListener(this);
		findViewById(R.id.ff_top_right).setOnClickListener(this);

	}

	private void initView() {
		mEditCode = (EditViewClearable) findViewById(R.id.ed_find_pwd_code);
		mEditName = (EditViewClearable) findViewById(R.id.ed_find_pwd_name);
		ed_find_pwd_name_by_email = (EditViewClearable) findViewById(R.id.ed_find_pwd_name_by_email);

		findViewById(R.id.ll_send_verify_code).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ll_player_top_back:
			goBack();
			break;
		case R.id.ff_top_right:
			goNext();
			break;
		case R.id.ll_send_verify_code:
			sendCode();
			break;
		default:
			break;
		}
	}

	private void goNext() {

		if (verifyParams()) {
			// The email text at tap time becomes param[0] of the task.
			new VerifyCodeTask(this, mCollection).execTask(new Object[] { ed_find_pwd_name_by_email.getText().toString() });
		}
	}

	private void goBack() {
		finish();
	}

	private void sendCode() {
		new GetVerifyCodeTask(this, mCollection).execTask();
	}

	private boolean verifyParams() {
		boolean valid = true;
		// Only the email field is checked, and it is not trimmed, so input made only of spaces
		// passes.
		if (ed_find_pwd_name_by_email.getEditableText().toString()
				.equals("")) {
			ViewHelp.showTips(this, getResources().getString(R.string.email_can_not_empty));
			valid = false;
		}
		return valid;
	}

	class GetVerifyCodeTask extends
	ATask<Object[], Void, ResponEntity<String>> {

		public GetVerifyCodeTask(Context ctx,
				TaskCollection mTaskCollection) {
			super(GetVerifyCodeTask.class.getSimpleName(), ctx, mTaskCollection);
		}

		@Override
		public ResponEntity<String> onExecuting(Object[] param) {
			return null;
		}

		@Override
		public void onEnd(ResponEntity<String> r, boolean isCancel) {
			
		}

	}
	
	/**
	 * Sends the forgot-password request; its one parameter is the email address.
	 */
	class VerifyCodeTask extends ATask<Object[], Void, ResponEntity<LoginTo>> {

		private Context mContext;

		public VerifyCodeTask(Context ctx,
				TaskCollection mTaskCollection) {
			super(VerifyCodeTask.class.getSimpleName(), ctx, mTaskCollection);
			mContext = ctx;
		}

		@Override
		public ResponEntity<LoginTo> onExecuting(
				Object[] param) {
			String email = (String) param[0];
			// The reply is parsed into a LoginTo, whose msg field supplies the error text in
			// onEnd.
			return ResponEntity.fromJson(Api.forgetPwd(mContext, email, this),
					LoginTo.class);
		}

		@Override
		public void onEnd(ResponEntity<LoginTo> r,
				boolean isCancel) {
			// Only a request the server accepted shows the sent tip and opens the reset screen; a
			// refusal or failure shows its message, a cancel nothing.
			if (r != null && r.getIsSuccess()) {
				ViewHelp.showTips(mContext, getResources().getString(R.string.already_send_to_your_email));
				// The address is read from the field again when the reply arrives, so the reset
				// screen gets whatever the field holds at that moment.
				ActivityRequest.goResetPwd(mContext,ed_find_pwd_name_by_email.getText().toString());
			} else if (r != null) {
				// Prefers the parsed LoginTo's msg and falls back to the entity's own message when
				// no data was parsed.
				ViewHelp.showTips(mContext, r.getData() != null ? r.getData().msg : r.getMsg());
			}
		}

	}
}
