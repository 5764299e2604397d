/*
 * Stores login credentials, the authorization string and the logged-in profile as JSON in one
 * private SharedPreferences file. Every write uses commit, and writing null removes the key, so
 * later reads return null.
 */
package com.fendabex.langrui.biz;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.langrui.to.LoginTo;

public class UserInfoDao {
	private static final String SaveFileName = "UserInfo";

	/**
	 * Returns {username, password}; either entry is null when it was never saved.
	 */
	public static String[] getUser(Context mContext) {
		String[] u = new String[2];
		SharedPreferences sp = getSharedPreferences(mContext);
		u[0] = sp.getString("username", null);
		u[1] = sp.getString("userpwd", null);
		return u;
	}

	public static void updataUserData(Context context, ResponEntity<LoginTo> re) {

		if (re.getIsSuccess()) {
			UserInfoDao.saveUserData(context, re.getData());
		} else {
			clearUserData(context);
		}
	}

	public static void saveUser(Context context, String username, String password) {
		getSharedPreferences(context).edit().putString("username", username).putString("userpwd", password).commit();
	}

	/**
	 * Keeps the username but removes the password, profile JSON and authorization.
	 */
	public static void loginOut(Context context) {
		getSharedPreferences(context).edit().remove("userpwd").remove(LoginTo.class.getName()).remove("Authorization").commit();
	}

	public static void saveAuthorization(Context context, String Authorization) {
		save(context, "Authorization", Authorization);
	}

	public static String getAuthorization(Context context) {
		return get(context, "Authorization");
	}

	/**
	 * The profile is keyed by the LoginTo class name; a null profile removes it.
	 */
	public static void saveUserData(Context context, LoginTo mLoginTo) {
		if (mLoginTo != null)
			save(context, LoginTo.class.getName(), new Gson().toJson(mLoginTo));
		else
			save(context, LoginTo.class.getName(), null);
	}

	/**
	 * Returns null when no profile is stored.
	 */
	public static LoginTo getUserData(Context context) {
		String j = get(context, LoginTo.class.getName());
		return j != null ? new Gson().fromJson(j, LoginTo.class) : null; 
	}

	public static void clearUserData(Context context) {
		save(context, LoginTo.class.getName(), null);
	}

	private static String get(Context context, String key) {
		return getSharedPreferences(context).getString(key, null); 
	}

	/**
	 * Null data removes the key rather than storing an empty value.
	 */
	private static void save(Context context, String key, String data) {
		if (data == null) {
			getSharedPreferences(context).edit().remove(key).commit();
		} else {
			getSharedPreferences(context).edit().putString(key, data).commit();
		}
	}

	private static SharedPreferences getSharedPreferences(Context context) {
		return context.getSharedPreferences(SaveFileName, Context.MODE_PRIVATE);
	}
}
