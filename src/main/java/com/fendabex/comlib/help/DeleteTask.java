/*
 * Background user task, built with the cached user id, that deletes each path in its String[]
 * argument; a null array does nothing.
 */
package com.fendabex.comlib.help;

import android.content.Context;

import com.fendabex.comlib.MyApplicationL;
import com.fendabex.comlib.task.UserTask;

import java.io.File;

public class DeleteTask extends UserTask<String[], Void, Void>{

	public DeleteTask(Context c) {
		super(DeleteTask.class, MyApplicationL.getInstance(c).getUserInfoCache().userid, c);
	}

	@Override
	public Void onExecuting(String[] fs) {
		if(fs != null){
			for (String f:fs) {
				try {
					// The boolean result and any exception are ignored, so a path that cannot be
					// deleted is skipped silently.
					new File(f).delete();
				} catch (Exception e) {
				}
			}
		}
		return null;
	}

}
