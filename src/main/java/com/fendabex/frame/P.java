package com.fendabex.frame;

import android.util.Log;

/**
 * Debug print of the older version's library: writes a line to the log.
 */
public class P {

	private static final String TAG = "P";

	public static void p(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}
}
