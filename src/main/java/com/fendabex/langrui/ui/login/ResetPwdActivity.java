/*
 * Sets a new password for the email passed in the starting intent under "email", using a
 * verification code. Pressing next checks that mEditEmail and mEditPwd are filled in and equal and
 * that a code is entered, then ResetPwdTask sends the code, the password and that email. On
 * success it shows a tip, closes this screen and also closes "FindPwdActivity" through
 * ActiviityManagerWidget. On failure it shows the reply's message.
 */
package com.fendabex.langrui.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.widget.EditViewClearable;
import com.fendabex.langrui.R;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.LoginTo;
import com.fendabex.langrui.ui.widget.ActiviityManagerWidget;

public class ResetPwdActivity extends Activity implements View.OnClickListener{

	private EditViewClearable mEditEmail;
	private EditViewClearable mEditPwd;
	private EditViewClearable mEditCode;
	private TaskCollection mCollection;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCollection = new TaskCollection(this);
		setContentView(R.layout.activity_reset_pwd_layout);
		initView();
	}

	private void initView() {
		mEditEmail = (EditViewClearable) findViewById(R.id.ed_login_name);
		mEditPwd = (EditViewClearable) findViewById(R.id.ed_login_pwd);

		mEditCode = (EditViewClearable) findViewById(R.id.ed_find_pwd_code);

		findViewById(R.id.ll_player_top_back).setOnClickListener(this);
		findViewById(R.id.ll_reset_next).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_player_top_back:
			finish();
			break;
		case R.id.ll_reset_next:
			if(verifyParams()){
				// The parameters go in the order code, password, email, matching the indexes in
				// onExecuting. The text of mEditEmail is only used in validation and is never
				// sent.
				new ResetPwdTask(this,mCollection).execTask(new Object[]{mEditCode.getText().toString(),mEditPwd.getText().toString(),getIntent().getStringExtra("email")});
			}
			break;
		}
	}

	/**
	 * Runs the checks in order and stops at the first failure: mEditEmail non-empty, mEditPwd
	 * non-empty, code non-empty, and finally the two fields equal.
	 */
	private boolean verifyParams(){
		boolean result = false;
		if(mEditEmail.getEditableText().toString().equals("")){
			ViewHelp.showTips(ResetPwdActivity.this, getResources().getString(R.string.new_pwd_can_not_empty));
		}else if (mEditPwd.getEditableText().toString().equals("")){
			ViewHelp.showTips(ResetPwdActivity.this, getResources().getString(R.string.confirm_pwd_can_not_empty));
		}else if (mEditCode.getEditableText().toString().equals("")){
			ViewHelp.showTips(ResetPwdActivity.this, getResources().getString(R.string.code_can_not_empty));
		}else if (!mEditEmail.getEditableText().toString().equals(mEditPwd.getEditableText().toString())){
			ViewHelp.showTips(ResetPwdActivity.this, getResources().getString(R.string.pwd_different));
		}else
		{
			result = true;
		}
		return result;
	}


	class ResetPwdTask extends ATask<Object[],Void,ResponEntity<Object>>{
		private Context mContext;
		public ResetPwdTask(Context c,TaskCollection mTaskCollection) {
			super(ResetPwdTask.class.getSimpleName(),c,mTaskCollection);
			mContext =c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// The reply is parsed into a LoginTo, which onEnd reads back through getData.
			return ResponEntity.fromJson(Api.resetPwd(mContext,param[0].toString(),param[1].toString(),param[2].toString(),this), LoginTo.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			LoginTo to =(LoginTo) r.getData();
			// A failed reply shows its message; only a successful one closes the screens.
			if(!r.getIsSuccess()){
				// When no LoginTo was parsed, the entity's own message is shown instead.
				ViewHelp.showTips(mContext,to != null ? to.msg : r.getMsg());
			}else{
				ViewHelp.showTips(mContext,"修改成功");
				ResetPwdActivity.this.finish();
				// The activity registered as "FindPwdActivity" is also closed, so the back stack
				// does not return to it.
				ActiviityManagerWidget.destoryActivity("FindPwdActivity");

			}
		}
	}
}
