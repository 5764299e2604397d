package com.fendabex.comlib.help;

import android.content.Context;

/**
 * Network checks of the library, over the frame's NetworkHelp.
 */
public class NetworkHelp {

	/**
	 * Whether a network is connected now.
	 */
	public static boolean getIsNetworkOK(Context context) {
		return com.fendabex.frame.util.NetworkHelp.isNetworkAvailable(context);
	}
}
