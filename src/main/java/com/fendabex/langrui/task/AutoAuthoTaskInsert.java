/*
 * Holds the re-login logic shared by both auto-authorizing task bases. Before a run, onExecTask
 * starts a login when the cached user is logged in but not authorized. After a run, onEnd starts
 * one when the response code is -401. A successful login re-executes the wrapped task on its own
 * manager. A failed login may open the login screen, then finishes the task with a failed response
 * that has no data.
 */
package com.fendabex.langrui.task;

import android.content.Context;

import com.fendabex.comlib.FXBM;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.NetworkHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.frame.task.Task;
import com.fendabex.langrui.biz.LoginBiz;
import com.fendabex.langrui.biz.UserInfoDao;
import com.fendabex.langrui.to.LoginTo;
import com.fendabex.langrui.ui.MyApplication;

class AutoAuthoTaskInsert {
	private Task<?, ?, ResponEntity<?>> mTask;
	private Context context;

	public AutoAuthoTaskInsert(Task<?, ?, ResponEntity<?>> mTask,
			Context context) {
		this.mTask = mTask;
		this.context = context;
	}

	/**
	 * Returns false after starting the login so the caller holds the task back; true lets the task
	 * run now.
	 */
	public boolean onExecTask() {
		if (MyApplication.getInstance_2(context).getUserInfoCache().IsLogin()
				&& !MyApplication.getInstance_2(context).getUserInfoCache()
						.isAuthorization()) {
			autho();
			return false;
		}else{
			return true;
		}
	}

	private void autho() {
		String name = null;
		String pass = null;
		String client_id = null;
		// Stored name, password and client id are read only when LoginBiz.isLoging is false;
		// otherwise all three go to Login as null.
		if (!LoginBiz.isLoging(context)) {
			String[] user = UserInfoDao.getUser(context);
			name = user[0];
			pass = user[1];
			client_id = MyApplication.getInstance_2(context).getUserInfoCache().clientID;
		}

		LoginBiz.Login(context, name, pass, client_id,
				new ATask.BackCall<Void, ResponEntity<LoginTo>>() {

					@Override
					public void onPreExecute(Task<?, Void, ResponEntity<LoginTo>> task) {

					}

					@Override
					public void onEnd(Task<?, Void, ResponEntity<LoginTo>> task, ResponEntity<LoginTo> r,
							boolean isCancel) {
						FXBM.D();
						if (r != null && r.getIsSuccess()) {
							mTask.execTask(mTask.getTaskManager());
						} else {
							FXBM.D();
							if (NetworkHelp.getIsNetworkOK(context)) {
								MyApplication.getInstance_2(context)
										.getRZBridge().goLoginActivity(context);
							}
							// The task was held back, so this failed response is what finally
							// reaches its onFinish.
							ResponEntity<?> re = new ResponEntity<>();
							re.fail(null);
							re.setData(null);
							mTask.onFinish(re);
						}
					}

				});
	}

	/**
	 * A null result, as passed on cancel, always returns true.
	 */
	public boolean onEnd(ResponEntity<?> r, boolean isCancel) {
		if (r!=null&&r.getRcode() == -401) {
			autho();
			return false;
		}else{
			return true;
		}
	}
}
