/*
 * Works the same as ATask, except that the context is reduced to its application context before
 * use. The three execTask entry points are marked deprecated but still delegate unchanged.
 */
package com.fendabex.comlib.task;

import android.content.Context;

import com.fendabex.frame.task.TaskManager;

public abstract class ParamTask<P, PR, R> extends ATask<P, PR, R> {

	@Deprecated
	@Override
	public int execTask(TaskManager s) {
		return super.execTask(s);
	}

	public ParamTask(String id, Context c, TaskCollection mTaskCollection) {
		super(id, c.getApplicationContext(), mTaskCollection);
	}

	@Deprecated
	@Override
	public int execTask(P param) {
		return super.execTask(param);
	}

	@Deprecated
	@Override
	public int execTask() {
		return super.execTask();
	}
}
