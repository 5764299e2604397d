package com.fendabex.comlib.biz;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the report of the last crash until it has been sent.
 */
public class CommonDao {

	private static final String PREFS = "com.fendabex.comlib.common";
	private static final String KEY_ERROR = "error";

	/**
	 * The stored crash report, or null when there is none.
	 */
	public static String getError(Context context) {
		return prefs(context).getString(KEY_ERROR, null);
	}

	/**
	 * Stores the crash report; null removes it. Written at once, since the process may end right
	 * after.
	 */
	public static void saveError(Context context, String error) {
		SharedPreferences.Editor e = prefs(context).edit();
		if (error == null) {
			e.remove(KEY_ERROR);
		} else {
			e.putString(KEY_ERROR, error);
		}
		e.commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
