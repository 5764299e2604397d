/*
 * A Runnable that re-runs a task each time it runs, by calling action() and resubmitting the task
 * to the task manager the task reports.
 */
package com.fendabex.comlib.task;

import com.fendabex.frame.task.Task;
import com.fendabex.frame.task.TaskManager;

/**
 * 简单的 钟重复执行代理类
 */
public class RerunTaskRunable implements Runnable {
	protected Task<?, ?, ?> task;

	public RerunTaskRunable(Task<?, ?, ?> task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.action();
		TaskManager tm = task.getTaskManager();
		task.execTask(tm);
	}
}
