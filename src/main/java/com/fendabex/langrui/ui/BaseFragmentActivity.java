/*
 * Base activity that caches the application object and its UserInfoCache for subclasses and tracks
 * whether the activity is gone. isExit is true once the activity is finishing or destroyed. On API
 * 17 and newer it relies on the platform isDestroyed; on older versions it uses a flag set in
 * onDestroy.
 */
package com.fendabex.langrui.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.fendabex.langrui.cache.UserInfoCache;

public class BaseFragmentActivity extends FragmentActivity{
	protected MyApplication application;
	protected UserInfoCache userInfoCache;
	protected Activity activity=this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so fragments restored during super.onCreate can already
		// reach these fields through the activity.
		application = (MyApplication) getApplication();
		userInfoCache = MyApplication.getInstance_2(this).getUserInfoCache();
		super.onCreate(savedInstanceState);
		
	}
	public boolean isExit() {
		return isDestroyed_()||isFinishing();
	}
    private boolean isDestroyed=false;
	@Override
	protected void onDestroy() {
		isDestroyed=true;
		super.onDestroy();
	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public boolean isDestroyed_(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return super.isDestroyed();
		}else {
			return isDestroyed;
		}
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	 
}
