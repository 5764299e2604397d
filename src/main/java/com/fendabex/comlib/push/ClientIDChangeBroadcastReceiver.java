/*
 * Handles a new push client ID. It stores the ID in the user info cache and cancels the update
 * task already running under the same name. When the user is logged in, it then starts a
 * background task that hands the user ID and client ID to APIURLL.updataClientID, retrying up to
 * ten times.
 */
package com.fendabex.comlib.push;

import android.content.Context;

import com.fendabex.comlib.MyApplicationL;
import com.fendabex.comlib.netapi.APIURLL;
import com.fendabex.comlib.task.ParamTask;
import com.fendabex.frame.task.Task;

public class ClientIDChangeBroadcastReceiver {

	public void onReceive(final Context context, String clientID) {

		MyApplicationL.getInstance(context).getUserInfoCache().clientID = clientID;
		// Tasks are looked up by class name, the same name the constructor registers, so a new ID
		// cancels the upload that is still running for an older one.
		Task<?, ?, ?> t = ((MyApplicationL) context.getApplicationContext()).getGlobalTaskManager()
				.getRunTask(UpdataClientDataTask.class.getName());
		if (t != null)
			t.cancel();
		// Without a login nothing is uploaded; the new ID only stays in the cache.
		if(MyApplicationL.getInstance(context).getUserInfoCache().IsLogin())
		new UpdataClientDataTask(context).execTask("" + MyApplicationL.getInstance(context).getUserInfoCache().userid, MyApplicationL.getInstance(context).getUserInfoCache().clientID, context);
	}

	private class UpdataClientDataTask extends ParamTask<Object[], Void, String> {

		public int execTask(String userid, String clientid, Context c) {
			// Passes the application context so the task does not keep the caller's context.
			return super.execTask(new Object[] { userid, clientid, c.getApplicationContext() });
		}

		public UpdataClientDataTask(Context c) {
			super(UpdataClientDataTask.class.getName(), c, null);
		}

		@Override
		public String onExecuting(Object[] param) {
			String userid = (String) param[0];
			String clientid = (String) param[1];
			Context c = (Context) param[2];

			// 最多尝试10次
			int i = 0;
			// Stops at the first non-null reply; i goes 1, 2, ... 10 after each call, so there are
			// at most ten calls, and failure is not reported to anyone.
			do {
				if (APIURLL.updataClientID(c, userid, clientid) != null)
					return null;
			} while ((++i) != 10);
			return null;
		}

		@Override
		public void onEnd(String userinfo, boolean isCancel) {

		}
	}
}
