/*
 * Abstract hooks the application supplies for launching, logging out, pre-exit work and push
 * types; getInstance returns the bridge held by MyApplicationL.
 */
package com.fendabex.comlib;

import android.app.Activity;
import android.content.Context;

import com.tornenix.hospital.push.PushType;

public abstract class AppBridge {
	protected AppBridge() {
	}

	public static AppBridge getInstance(Context cxt) {
		return MyApplicationL.getInstance(cxt).getAppBridge();
	}

	public abstract void goLaunchActivity(Context cxt);

	public abstract void loginOut(Activity activity);

	public abstract void onAppExitBefore(Context cxt);

	public abstract PushType[] getPushTypes();

}
