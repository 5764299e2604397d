/*
 * Static helpers that keep a guide flag, a device entry and a last-check time in private
 * SharedPreferences files. Each setter commits synchronously, and each getter returns a default
 * when its key is absent.
 */
package com.fendabex.langrui.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendabex.langrui.init.SplashScreen;
import com.fendabex.langrui.ui.MainActivity;

public  class SharepreferenceTools {
	
	
	// 读取是否导航信息
	
	public static void setGuide(Context context) {
		SharedPreferences sp = context.getSharedPreferences("guide",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Only true is ever written, so getGuide returns false until this has run once.
		editor.putBoolean("isguide", true);
		editor.commit();
	}
	
	public static boolean getGuide(Context context){
		SharedPreferences sp = context.getSharedPreferences("guide",Context.MODE_PRIVATE);
		boolean b=sp.getBoolean("isguide", false);
		return b ;
	}
	
	
// 读取Device_uuid信息
	
	public static void setDevice_uuid(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SplashScreen.tag,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Writes the fixed text "Device_uuid" under the key of the same name, in the file named by
		// SplashScreen.tag.
		editor.putString("Device_uuid", "Device_uuid");
		editor.commit();
	}
	
	public static String getDevice_uuid(Context context){
		SharedPreferences sp = context.getSharedPreferences(SplashScreen.tag,Context.MODE_PRIVATE);
		String device_uuid = "";
		// Returns an empty string when setDevice_uuid has never run.
		device_uuid=sp.getString("Device_uuid", "");
		return device_uuid ;
	}
	
// 读取上次检测时间
	
	public static void setCheckTime(Context context,String lastTime) {
		SharedPreferences sp = context.getSharedPreferences(MainActivity.tag,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// MainActivity.tag names both the preferences file and the key inside it.
		editor.putString(MainActivity.tag, lastTime);
		editor.commit();
	}
	
	public static String getCheckTime(Context context){
		SharedPreferences sp = context.getSharedPreferences(MainActivity.tag,Context.MODE_PRIVATE);
		String lastTime = "";
		// Returns an empty string until setCheckTime has stored a time.
		lastTime=sp.getString(MainActivity.tag, "");
		return lastTime ;
	}
	
}
