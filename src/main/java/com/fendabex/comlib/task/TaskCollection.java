/*
 * Binds the framework task collection to the application's global task manager; the application
 * must be a MyApplicationL.
 */
package com.fendabex.comlib.task;

import android.content.Context;

import com.fendabex.comlib.MyApplicationL;

/**
 * 任务集，对任务收集管理
 * 
 */
public class TaskCollection extends com.fendabex.frame.task.TaskCollection {

	public TaskCollection(Context c) {
		super(((MyApplicationL) c.getApplicationContext())
				.getGlobalTaskManager());
	}
}
