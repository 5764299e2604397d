/*
 * Reports whether a support Fragment is detached, being removed, or has no Activity.
 */
package com.fendabex.comlib.help;

import android.support.v4.app.Fragment;

public class FragmentHelp {
	public static boolean isExit(Fragment f){
		return  f.isDetached() || f.isRemoving() || f.getActivity()==null ;
	}
}
