package com.garveto.baitingsdk.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garveto.baitingsdk.to.LoginTo;

/**
 * 登录成功后用户数据数据库访问层
 */
public class UserInfoDao {
	private static  final String loginTo = "com.garveto.hdbaiting.to.LoginTo";
	
	private static final String SaveFileName = "UserInfo";

	public static String[] getUser(Context context) {
		String[] str = new String[2];
		SharedPreferences sp = getSharedPreferences(context);
		str[0] = sp.getString("username", null);
		str[1] = sp.getString("userpwd", null);
		return str;
	}

	public static void saveUser(Context context, String username, String pwd) {
		SharedPreferences sp = getSharedPreferences(context);
		sp.edit().putString("username", username).putString("userpwd", pwd).commit();
	}

	public static void loginOut(Context context) {
		getSharedPreferences(context).edit().remove("userpwd").remove(loginTo).remove("Authorization").commit();
	}


	public static void saveAuthorization(Context context, String authorization) {
		save(context, "Authorization", authorization);
	}

	public static String getAuthorization(Context context) {
		return get(context, "Authorization");
	}

	public static void saveUserData(Context context, LoginTo bean) {
		if(bean != null) {
			save(context, loginTo, new Gson().toJson(bean));
		} else {
			save(context, loginTo, null);
		}
	}

	public static LoginTo getUserData(Context context) {
		String string = get(context, loginTo);
		if(string != null) {
			return new Gson().fromJson(string, LoginTo.class);
		} else {
			return null;
		}
	}

	public static void clearUserData(Context context) {
		save(context, loginTo, null);
	}

	private static String get(Context context, String key) {
		return getSharedPreferences(context).getString(key, null);
	}

	private static void save(Context context, String key, String json) {
		if(json == null) {
			getSharedPreferences(context).edit().remove(key).commit();
		} else {
			getSharedPreferences(context).edit().putString(key, json).commit();
		}
	}

	private static SharedPreferences getSharedPreferences(Context context) {
		return context.getSharedPreferences(SaveFileName, Context.MODE_PRIVATE);
	}
}
