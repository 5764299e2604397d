package com.fendabex.langrui.ui.widget;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Screens kept by a name so that another screen can close them (e.g. the password screens after
 * the password is reset, the player when a bookmark opens it again). Used on the UI thread.
 */
public class ActiviityManagerWidget {

	private static final Map<String, WeakReference<Activity>> activities = new HashMap<String, WeakReference<Activity>>();

	/**
	 * Keeps the activity under the name, in place of any kept before.
	 */
	public static void addDestoryActivity(Activity activity, String name) {
		activities.put(name, new WeakReference<Activity>(activity));
	}

	/**
	 * Finishes the activity kept under the name, if it is still there, and forgets it.
	 */
	public static void destoryActivity(String name) {
		WeakReference<Activity> ref = activities.remove(name);
		Activity activity = ref == null ? null : ref.get();
		if (activity != null && !activity.isFinishing()) {
			activity.finish();
		}
	}
}
