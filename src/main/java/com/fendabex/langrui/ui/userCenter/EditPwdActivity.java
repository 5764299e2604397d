/*
 * Lets a signed-in user change the password: tapping save checks the three fields locally, then
 * EditPwdTask sends the old and new passwords to the server and reports the outcome. A progress
 * bar registered under the activity's tag is shown before the task starts, and onEnd dismisses it
 * with the same tag on both outcomes. Login is checked first in onCreate; when the user is not
 * logged in, the login screen is opened while this screen still finishes setting up its views.
 */
package com.fendabex.langrui.ui.userCenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.UpdatePassWordEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;

public class EditPwdActivity extends Activity implements View.OnClickListener {
	private FrameLayout mFlSave;
	private LinearLayout mLlBack;
	private final String tag = EditPwdActivity.class.getSimpleName();
	private EditText mEdComifPwd;
	private EditText mEdCurrPwd;
	private EditText mEdNewPwd;
	/**
	 * Set once in checkLogin; nothing else in this class reads it.
	 */
	private boolean isLogin;
	/**
	 * Created before any task can start; every EditPwdTask is registered with it.
	 */
	private TaskCollection mCollection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_pwd);
		mCollection = new TaskCollection(this);
		checkLogin();
		initTopView();
		initView();
	}

	/**
	 * 检查登录.
	 */
	private void checkLogin() {
		isLogin = MyApplication.getInstance_2(this).checkLogin(this);
		if (!isLogin) {// 没有登录，先跳登录界面
			ActivityRequest.goLoginActivity(this);
		}
	}

	/**
	 * 初始化顶部视图.
	 */
	private void initTopView() {
		mFlSave = (FrameLayout) findViewById(R.id.ff_top_save);
		mLlBack = (LinearLayout) findViewById(R.id.ll_top_back);
		mFlSave.setOnClickListener(this);
		mLlBack.setOnClickListener(this);
	}

	/**
	 * 初始化视图.
	 */
	private void initView() {
		mEdComifPwd = (EditText) findViewById(R.id.ed_user_pwd_confim);
		mEdCurrPwd = (EditText) findViewById(R.id.ed_user_pwd_curr);
		mEdNewPwd = (EditText) findViewById(R.id.ed_user_pwd_new);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 修改密码.
	 */
	class EditPwdTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private Context context;

		public EditPwdTask(Context c, TaskCollection mTaskCollection) {
			super(EditPwdTask.class.getSimpleName(), c, mTaskCollection);
			context = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// The array holds the new password first and the old one second, matching what editPwd
			// builds; Api.changePwd takes them in the opposite order.
			String newPwd = (String) param[0];
			String oldPwd = (String) param[1];
			return ResponEntity.fromJson(Api.changePwd(context, oldPwd, newPwd, this),
					UpdatePassWordEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			// The parsed entity may be null, so the failure tip falls back to the response's own
			// message.
			UpdatePassWordEntity entity = (UpdatePassWordEntity) r.getData();
			// The outcome depends only on the success flag; isCancel is not consulted here.
			if (!r.getIsSuccess()) {
				ViewHelp.disProgressBar(EditPwdActivity.this.tag);
				ViewHelp.showTips(context, entity != null ? entity.msg : r.getMsg());
			} else {
				ViewHelp.disProgressBar(EditPwdActivity.this.tag);
				// On success the tip comes from a string resource, and the screen then closes.
				ViewHelp.showTips(context, getResources().getString(R.string.success_to_update_pwd));
				EditPwdActivity.this.finish();
			}
		}

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ll_top_back:
			goBack();
			break;
		case R.id.ff_top_save:
			editPwd();
			break;
		default:
			break;
		}
	}

	/**
	 * 修改密码.
	 */
	private void editPwd() {
		// The checks run in this fixed order, and only the first failing one shows a toast:
		// confirm empty, current empty, new empty, then new differing from confirm. For example,
		// if all three fields are empty, only the confirm-empty message appears.
		if (mEdComifPwd.getEditableText().toString().equals("")) {
			Toast.makeText(this, getResources().getString(R.string.confirm_pwd_can_not_empty),
					Toast.LENGTH_LONG).show();
		} else if (mEdCurrPwd.getEditableText().toString().equals("")) {
			Toast.makeText(this, getResources().getString(R.string.current_pwd_can_not_empty),
					Toast.LENGTH_LONG).show();
		} else if (mEdNewPwd.getEditableText().toString().equals("")) {
			Toast.makeText(this, getResources().getString(R.string.new_pwd_can_not_empty),
					Toast.LENGTH_LONG).show();
		} else if (!mEdNewPwd.getEditableText().toString()
				.equals(mEdComifPwd.getEditableText().toString())) {
			Toast.makeText(this, getResources().getString(R.string.pwd_different), Toast.LENGTH_LONG)
					.show();
		} else {
			// The tag passed here is the key that onEnd later uses to dismiss this bar.
			ViewHelp.showProgressBar(this, getResources().getString(R.string.update_pwd_ing), tag);
			// The confirm field's text is sent as the new password; the previous check has already
			// made it equal to the new field.
			String newpwd = mEdComifPwd.getEditableText().toString();
			String oldpwd = mEdCurrPwd.getEditableText().toString();
			new EditPwdTask(this, mCollection).execTask(new Object[] { newpwd, oldpwd });
		}
	}

	/**
	 * 跳到上一级界面.
	 */
	private void goBack() {
		finish();
	}
}
