/*
 * An error screen that, on creation, starts a background thread to upload a stored error report.
 * On back, or on the title bar's left button, it finishes and opens the launch activity.
 */
package com.fendabex.comlib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.fendabex.comlib.MyApplicationL;
import com.fendabex.comlib.R;
import com.fendabex.comlib.biz.CommonDao;
import com.fendabex.comlib.netapi.APIURLL;
import com.fendabex.comlib.ui.widget.TitleBarView;

public class ErrorActivity extends Activity implements
		TitleBarView.TitlebarBC {
	private ErrorActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		activity = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_error);
		TitleBarView.initfrom(this);
		new UpErrorThread(activity).start();
	}

	@Override
	public void onBackPressed() {
		finish();
		MyApplicationL.getInstance(activity).getAppBridge()
				.goLaunchActivity(this);
	}

	@Override
	public void onClickLeft(View v) {
		onBackPressed();
	}

	@Override
	public void onClickRight(View v) {

	}

	private static class UpErrorThread extends Thread {
		Context context;

		UpErrorThread(Context c) {
			super();
			// Keeps only the application context, so the running thread holds no reference to the
			// activity.
			context = c.getApplicationContext();
		}

		public String getVersion(Context c) {
			// Returns an empty string when the package info cannot be read, so the upload still
			// goes ahead.
			String versionName = "";
			try {
				PackageManager manager = c.getPackageManager();
				PackageInfo info = manager.getPackageInfo(c.getPackageName(), 0);
				versionName = info.versionName;

			} catch (Exception e) {
				e.printStackTrace();
			}
			return versionName;
		}

		@Override
		public void run() {
			String error = CommonDao.getError(context);
			if (error != null) {
				if (APIURLL.upError(context.getPackageName(),
						getVersion(context), error) != null) {
					// The stored error is cleared only when the upload returns a non-null result.
					// Otherwise it stays stored and is sent again the next time this screen is
					// created.
					CommonDao.saveError(context, null);
				}
			}
		}
	}

}
