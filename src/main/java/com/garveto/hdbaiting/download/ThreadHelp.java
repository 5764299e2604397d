/*
 * Returns true only when the calling thread's Looper is the main Looper.
 */
package com.garveto.hdbaiting.download;

import android.os.Looper;

public class ThreadHelp {
	public static boolean checkIsUiThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}
}
