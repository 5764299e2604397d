/*
 * Handles uncaught exceptions by building a report on a background thread and then opening
 * ErrorActivity. The report holds the cached user id (0 when it can't be read), the message and
 * localized message, and each stack frame's class, method and line, and it goes to
 * CommonDao.saveError. If the crash happened on the UI thread, the process is killed after the
 * activity is started.
 */
package com.fendabex.comlib;

import android.content.Intent;

import com.fendabex.comlib.biz.CommonDao;
import com.fendabex.comlib.ui.ErrorActivity;
import com.fendabex.frame.util.ThreadHelp;

public class DefaultUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

	private MyApplicationL myApplication;

	public DefaultUncaughtExceptionHandler(MyApplicationL myApplication) {
		this.myApplication = myApplication;
	}

	@Override
	public void uncaughtException(Thread thread, final Throwable ex) {

		// Stays false if the UI thread check throws, and in that case the process is left running.
		boolean isMain = false;
		try {
			isMain = ThreadHelp.checkIsUiThread();
		} catch (Exception e1) {
		}

		final boolean isMain_f = isMain;
		new Thread() {
			@Override
			public void run() {
				try {
					StackTraceElement[] ls = ex.getStackTrace();
					long userid;
					try {
						userid = myApplication.getUserInfoCache().userid;
					} catch (Exception e) {
						userid = 0;
					}

					String msg = new StringBuilder().append(userid).append("   ").append(ex.getMessage()).append("  ")
							.append(ex.getLocalizedMessage()).toString();
					for (int i = 0; i < ls.length; i++) {
						msg = new StringBuilder().append(msg).append("类 ：").append(ls[i].getClassName()).toString();
						msg = new StringBuilder().append(msg).append("方法 ：").append(ls[i].getMethodName()).toString();
						msg = new StringBuilder().append(msg).append("行 ：").append(ls[i].getLineNumber()).toString();
					}

					CommonDao.saveError(myApplication, msg);
				} catch (Throwable e) {
				}

				Intent i = new Intent(myApplication, ErrorActivity.class);
				// Starting an activity from an application context requires
				// FLAG_ACTIVITY_NEW_TASK.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				myApplication.startActivity(i);

				if (isMain_f) {
					int nPid = android.os.Process.myPid();
					android.os.Process.killProcess(nPid);
				}
			};
		}.start();
	}
}
