/*
 * Static helpers for passing results between screens and for checking the network. A result object
 * is kept on the application instance under the key "Data_RESULT_OK" and read back, by default
 * through removeObj. A Fragment kept under ActivityResultProxyTag can receive an activity result
 * through onActivityResultToFragment, and isWifi reports whether the active connection is Wi-Fi.
 */
package com.fendabex.langrui.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;

import com.fendabex.langrui.ui.MyApplication;

public class UIHelp {
	public static final String ActivityResultProxyTag="ActivityResultProxyobj";

	public static void setRESULT_OK_Data(Context c,Object obj){
		MyApplication.getInstance_2(c).setObj("Data_RESULT_OK", obj);
	}
	public static Object getRESULT_OK_Data(Context c){
		// The one-argument form passes true, so it reads with removeObj rather than getObj.
		return getRESULT_OK_Data(c,true);
	}
	public static Object getRESULT_OK_Data(Context c,boolean isRemove){
		return isRemove?MyApplication.getInstance_2(c).removeObj("Data_RESULT_OK"):
			MyApplication.getInstance_2(c).getObj("Data_RESULT_OK");
	}

	/**
	 * c must be an Activity; any other Context makes the cast throw ClassCastException.
	 */
	public static void startActivityForResultFromContext(Context c,Intent intent ,int requestCode ){
		((Activity)c).startActivityForResult(intent, requestCode);
	}
	public static void startActivityForResultFromFragment(Fragment fragment ,Intent intent ,int requestCode ){
		fragment.startActivityForResult(intent, requestCode);
	}
	/**
	 * 取出以 ActivityResultProxyTag 保存的 Fragment，并把结果转交给它的 onActivityResult
	 * @param c
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 * @return 是否已转交给 Fragment
	 */
	public static boolean onActivityResultToFragment(Context c,int requestCode,int resultCode,Intent data){
		Object obj=MyApplication.getInstance_2(c).removeObj(ActivityResultProxyTag);
		// Returns false if nothing is stored under the tag or if the stored object is not a
		// Fragment.
		if(obj!=null&&obj instanceof Fragment ){
			Fragment fragment_from=(Fragment)obj;
			fragment_from.onActivityResult(requestCode, resultCode, data);
			return true;
		}
		return false;

	}
	/**
	 * 判断是否是wifi连接状态
	 */
	public static boolean isWifi(Context mContext) {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo aNet = cm.getActiveNetworkInfo();
		// Having no active network counts as not Wi-Fi.
		if (aNet == null) {
			return false;
		}
		return aNet.getType() == ConnectivityManager.TYPE_WIFI ? true : false;
	}
}
