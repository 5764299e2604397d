/*
 * Stores login data in the private "UserInfo" SharedPreferences file: username and password hash,
 * the authorization string, and a LoginTo serialized to JSON with Gson under the loginTo key.
 * Every write goes through commit, so it completes before the call returns. Passing null to save
 * removes the key instead of storing it.
 */
package com.garveto.baitingsdk.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.garveto.baitingsdk.to.LoginTo;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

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
		// A null password is passed through without hashing.
		sp.edit().putString("username", username).putString("userpwd", pwd == null ? null : hash(pwd)).commit();
	}

	/**
	 * The password is kept only as a salted PBKDF2 hash, "salt:hash" in Base64, never as itself;
	 * getUser gives back this hash.
	 */
	private static String hash(String pwd) {
		try {
			// A fresh 16-byte salt on each call means the same password gives a different stored
			// string each time, so stored values cannot be compared directly.
			byte[] salt = new byte[16];
			new SecureRandom().nextBytes(salt);
			byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(new PBEKeySpec(pwd.toCharArray(), salt, 10000, 256)).getEncoded();
			// With 16 salt bytes and a 256-bit (32-byte) key, NO_WRAP Base64 gives 24 + 1 + 44 =
			// 69 characters.
			return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(key, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void loginOut(Context context) {
		// Removes the password hash, the stored LoginTo and the authorization, but keeps the
		// username.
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
			// Gson turns the stored JSON back into a LoginTo; the result is null only when the key
			// is absent.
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
