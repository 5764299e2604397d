/*
 * Leaves the app by starting this activity, which always sends the user to the home screen and
 * then finishes. When started through exitReally, it also cancels all notifications first and
 * schedules the process to be killed one second later.
 */
package com.fendabex.comlib.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.tornenix.hospital.push.PushManage;
import com.fendabex.comlib.AppBridge;
import com.fendabex.comlib.MyApplicationL;

/**
 * 使用这个类进行应用的退出 <br>
 * 
 */
public class ExitActivity extends Activity {
	boolean isReallyExit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isReallyExit = getIntent().getBooleanExtra("isReallyExit",
				isReallyExit);
		// The kill is only scheduled here; the home intent below still runs, so the app leaves the
		// screen at once.
		if (isReallyExit) {
			exitReally_();
		}
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	public static void exitReally(Context c) {
		NotificationManager notificationManager = (NotificationManager) c
				.getSystemService(Activity.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();
		exit(c, true);
	}

	public static void exit(Context c) {
		exit(c, false);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private static void exit(Context c, boolean isReallyExit) {
		Intent i = new Intent(c, ExitActivity.class);
		i.putExtra("isReallyExit", isReallyExit);
		// NEW_TASK is required because the caller may pass a context that is not an activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	// 杀死该应用进程,1秒后，如果应用管理器还没清除缓存
	private void exitReally_() {
		final Application application = getApplication();
		PushManage.destory(application);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// The process is killed only if the application still reports exit at that moment;
				// otherwise the delayed run does nothing.
				if (MyApplicationL.getInstance(application).getIsExit()) {
					PushManage.destory(application);
					AppBridge.getInstance(application).onAppExitBefore(
							application);
					int nPid = android.os.Process.myPid();
					android.os.Process.killProcess(nPid);
				}
			}
		}, 1000);
	}
}
