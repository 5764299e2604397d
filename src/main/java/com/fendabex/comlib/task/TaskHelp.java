/*
 * Static helpers that reach the global task manager through the application context, which must be
 * a MyApplicationL. remveBC detaches a callback from a task id there.
 */
package com.fendabex.comlib.task;

import android.content.Context;

import com.fendabex.comlib.MyApplicationL;
import com.fendabex.frame.task.Task;
import com.fendabex.frame.task.TaskManager;

public class TaskHelp {
	public static TaskManager getTaskManager(Context c) {
		return ((MyApplicationL) c.getApplicationContext())
				.getGlobalTaskManager();
	}

	/**
	 * 从全局任务管理器中移除该任务的回调，bc为null时不处理
	 * 
	 * @param c
	 * @param taskId
	 * @param bc
	 */
	public static void remveBC(Context c, String taskId, Task.BackCall<?, ?> bc) {
		if (bc != null) {
			getTaskManager(c).removeBC(taskId, bc);
		}
	}

}
