package com.fendabex.frame.task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The tasks that one screen started through a TaskManager, so that the screen can cancel those
 * still running when it goes away. Used on the UI thread.
 */
public class TaskCollection {

	private final TaskManager manager;
	private final List<Task<?, ?, ?>> tasks = new ArrayList<Task<?, ?, ?>>();

	public TaskCollection(TaskManager manager) {
		this.manager = manager;
	}

	public void add(Task<?, ?, ?> task) {
		// tasks the manager no longer runs are done: they are dropped here
		Iterator<Task<?, ?, ?>> it = tasks.iterator();
		while (it.hasNext()) {
			if (!isRunning(it.next())) {
				it.remove();
			}
		}
		if (!tasks.contains(task)) {
			tasks.add(task);
		}
	}

	/**
	 * Cancels every task of the collection that is still running and empties it.
	 */
	public void cancelAllTask() {
		List<Task<?, ?, ?>> ts = new ArrayList<Task<?, ?, ?>>(tasks);
		tasks.clear();
		for (Task<?, ?, ?> t : ts) {
			if (isRunning(t)) {
				t.cancel();
			}
		}
	}

	private boolean isRunning(Task<?, ?, ?> t) {
		return manager.getRunTask(t.getSerialNum()) == t;
	}
}
