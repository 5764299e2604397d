/*
 * Runs a login request as a background task keyed by the LoginTask class name. Login either
 * attaches the caller's callback to a running login, or marks authorization invalid and starts a
 * new one. The task stores credentials and profile through UserInfoDao, then hands the result to
 * the user info cache or shows a failure tip.
 */
package com.fendabex.langrui.biz;

import android.content.Context;

import com.fendabex.comlib.FXBM;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.ParamTask;
import com.fendabex.comlib.task.TaskHelp;
import com.fendabex.frame.task.Task;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.LoginTo;
import com.fendabex.langrui.ui.MyApplication;

public class LoginBiz {

	private static class LoginTask extends ParamTask<Object[], Void, ResponEntity<LoginTo>> {
		public LoginTask(Context context_) {
			super(LoginTask.class.getName(), context_, null);
			activity = context_;
		}

		public int execTask(Context context_, String username, String userpwd, String client_id) {
			return super.execTask(new Object[] { context_, username, userpwd, client_id });
		}

		// ///////////////////背景執行/////////////////////////
		public ResponEntity<LoginTo> onExecuting(Object[] mParams) {
			Context context = (Context) mParams[0];
			String username = (String) mParams[1];
			String password = (String) mParams[2];
			String client_id = (String) mParams[3];

			// Credentials are saved only on success, while updataUserData stores the profile on
			// success and clears it on failure.
			ResponEntity<LoginTo> re = ResponEntity.fromJson(Api.login(context, this, username, password, client_id), LoginTo.class);
			if (re.getIsSuccess()) {
				UserInfoDao.saveUser(context, username, password);
			}

			UserInfoDao.updataUserData(context, re);
			return re;
		}

		public void onEnd(ResponEntity<LoginTo> result, boolean isCancel) {

			if (result != null && result.getIsSuccess()) {
				MyApplication.getInstance_2(activity).getUserInfoCache().loginFina(activity, result.getData(),false);
			} else {
				FXBM.I18N();
				// The tip text means login failed, please log in again.
				ViewHelp.showTipsViewLong(activity, "登錄失敗，請重新登陸");
			}
		}

		private Context activity;

	}

	public static String Login(Context context, String username, String userpwd, String client_id, ATask.BackCall<Void, ResponEntity<LoginTo>> mBackCall) {
		// A found task means a login is already running; its id is returned and no new request is
		// sent.
		Task<?, ?, ?> t = TaskHelp.getTaskManager(context).joinBC(LoginTask.class.getName(), mBackCall);

		String taskid = t == null ? null : t.getId();
		if (t == null) {
				MyApplication.getInstance_2(context).getUserInfoCache().setAuthorizationInvalid(context);
				LoginTask task = new LoginTask(context);
				task.setBackCall(mBackCall);
				// The application context goes to onExecuting, while onEnd uses the context given
				// to the constructor for its UI.
				task.execTask(context.getApplicationContext(), username, userpwd, client_id);
				taskid = task.getId();
		}

		return taskid;
	}

	public static String getLoginTaskid() {
		return LoginTask.class.getName();
	}

	/**
	 * True while a task under the same fixed id is running.
	 */
	public static boolean isLoging(Context context) {
		return TaskHelp.getTaskManager(context).getRunTask(LoginTask.class.getName()) != null;
	}
}
