/*
 * Signs a user in with name and password. The login button and the top-right button both run
 * goNext. goNext requires a connected network and non-empty fields, shows a progress bar keyed by
 * tag and starts LoginTask. LoginTask.onEnd dismisses the bar and either shows the server's
 * message or stores the user and token through UserInfoDao, sets RESULT_OK and finishes. Links
 * open the find-password and register-guide screens, and an OK result from the register guide also
 * closes this screen.
 */
package com.fendabex.langrui.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.widget.EditViewClearable;
import com.fendabex.frame.util.NetworkHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.biz.UserInfoDao;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.LoginTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.BaseFragmentActivity;
import com.fendabex.langrui.ui.Constant;

public class LoginActivity extends BaseFragmentActivity implements OnClickListener {
	private TaskCollection mCollection;
	private EditViewClearable mEditName,mEditPwd;
	
	/**
	 * The same key is used by showProgressBar in goNext and by disProgressBar in LoginTask.onEnd.
	 */
	private final String tag = LoginActivity.class.getSimpleName();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCollection = new TaskCollection(this);
		setContentView(R.layout.activity_login_layout);
		initTopView();
		initView();
	}

	private void initTopView() {
		findViewById(R.id.ll_player_top_back).setOnClickListener(this);
		findViewById(R.id.ff_top_right).setOnClickListener(this);
		
	}
	
	private void initView() {
		mEditPwd = (EditViewClearable)findViewById(R.id.ed_login_pwd);
		mEditName = (EditViewClearable)findViewById(R.id.ed_login_name);
		findViewById(R.id.tv_login_reset_pwd).setOnClickListener(this);
		findViewById(R.id.tv_login_register).setOnClickListener(this);
		findViewById(R.id.ll_login_button).setOnClickListener(this);
		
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
		case R.id.ll_login_button:
			goNext();
			break;
		case R.id.tv_login_reset_pwd:
			goResetPwd();
			break;
		case R.id.tv_login_register:
			goRegister();
			break;
		default:
			break;
		}
	}

	private void goBack() {
		// Cancels a pending login when the user backs out, before the screen closes.
		mCollection.cancelAllTask();
		finish();
	}

	private void goNext() {
		// The network is checked first; when offline, a long toast asks the user to check the
		// connection and the fields are not validated.
		if(NetworkHelp.isNetworkAvailable(getApplicationContext())) {
			if (verifyParams()) {
				// The name is trimmed only here: verifyParams tests the untrimmed text, so "  "
				// passes the check and is sent as "".
				String name = mEditName.getEditableText().toString().trim();
				// The password is sent as typed, spaces included.
				String pwd = mEditPwd.getEditableText().toString();
				ViewHelp.showProgressBar(this,
						getResources().getString(R.string.login)+"中", tag);
				new LoginTask("",this, mCollection).execTask(new Object[] { name, pwd });
			}
		}else {
			Toast.makeText(getApplicationContext(), "请检查您的网络", Toast.LENGTH_LONG).show();
		}
	    
		
	}

	private void goRegister() {
		 ActivityRequest.goRegisterGuideActivity(this);	
	}
	
	private void goResetPwd() {
		ActivityRequest.goFindPwdActivity(this);	
	}
	
	private boolean verifyParams() {
		boolean valid = false;
		if (mEditName.getEditableText().toString().equals("")) {
			ViewHelp.showTips(this,
					getResources().getString(R.string.username_can_not_empty));
		} else if (mEditPwd.getEditableText().toString().equals("")) {
			ViewHelp.showTips(this,
					getResources().getString(R.string.pwd_can_not_empty));
		} else {
			valid = true;
		}

		return valid;
	}
	
	class LoginTask extends ATask<Object[], Void, ResponEntity<Object>> {
		
		private Context mContext;
		public LoginTask(String id, Context ctx, TaskCollection mTaskCollection) {
			super(id, ctx, mTaskCollection);
			mContext = ctx;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			String userName = (String) param[0];
			String pwd = (String) param[1];
			// The terminal argument is always sent empty.
			String terminal = "";
			ResponEntity<Object> entity = ResponEntity.fromJson(
					Api.login(mContext, this, userName, pwd,terminal),
					LoginTo.class);
			return entity;
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			// The reply data is cast to LoginTo, the class onExecuting parsed it into.
			LoginTo to = (LoginTo) r.getData();
			ViewHelp.disProgressBar(LoginActivity.this.tag);
			// Codes 1, 101 and 4444 are refusals that show the server's msg; any other code counts
			// as success.
			if (to.code == 1 || to.code == 101 || to.code == 4444) {
				ViewHelp.showTips(mContext,to.msg);
			} else {
				ViewHelp.showTips(
						mContext,
						getResources().getString(
								R.string.login) + "成功");
				// The whole LoginTo is stored, then its token is stored separately as the
				// authorization.
				UserInfoDao.saveUserData(mContext, to);
				UserInfoDao.saveAuthorization(mContext, to.token);
				LoginActivity.this.setResult(RESULT_OK);
				LoginActivity.this.finish();
			}

		}
	
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for RGUIDE_REQUESTCODE closes this screen; other request codes and
		// results are ignored.
		if(resultCode == RESULT_OK){
			switch(requestCode){
			case Constant.RGUIDE_REQUESTCODE:
				finish();
				break;
			}
		}

		
	}
	
	
}
