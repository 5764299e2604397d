/*
 * A task tied to a user id, whose task id is the class name followed by the id. For example, class
 * com.a.Load with user 42 gives com.a.Load42, so tasks of one class and user share an id. The
 * nested callback can remove itself from the global manager before passing on a typed onEnd.
 */
package com.fendabex.comlib.task;

import android.content.Context;

import com.fendabex.comlib.MyApplicationL;
import com.fendabex.frame.task.Task;
import com.fendabex.frame.task.TaskManager;

/**
 * 
 * 代表用户相关操作的task，执行时登记到应用中，结束时移除
 * 
 */
public abstract class UserTask<P, PR, R> extends ATask<P, PR, R> {

	private long userid;

	public static String getTaskID(Class<?> c, String userid) {
		return c.getName() + userid;
	}

	public long getUserid() {
		return userid;
	}

	public UserTask(Class<?> cl, long userid, Context c) {
		this(cl, userid, c, null);
	}

	public UserTask(Class<?> cl, long userid, Context c,
			TaskCollection mTaskCollection) {
		super(getTaskID(cl, userid + ""), c, mTaskCollection);
		this.userid = userid;
	}

	/*
	 * 不执行cancel
	 */
	@Override
	public void cancel() {
	}

	/**
	 * The task registers with the application before submission, and onEnd removes it. Subclasses
	 * that override onEnd must call super so the registration does not remain.
	 */
	@Override
	public int execTask(TaskManager s) {
		((MyApplicationL) getContext().getApplicationContext())
				.addUserTask(this);
		return super.execTask(s);
	}

	@Override
	public void onEnd(R r, boolean isCancel) {
		((MyApplicationL) getContext().getApplicationContext())
				.removeUserTask(this);
	}

	public static abstract class UserTaskBackCall<PR, R> extends
			ATask.BackCall<PR, R> {
		private boolean isAutoRemove;

		public UserTaskBackCall(boolean isAutoRemove) {
			this.isAutoRemove = isAutoRemove;
		}

		private String taskId;

		public String getTaskId() {
			return taskId;
		}

		public void setTaskId(String taskId) {
			this.taskId = taskId;
		}

		public void remveBC(Context mContext) {
			TaskHelp.remveBC(mContext, getTaskId(), this);
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onEnd(Task<?, PR, R> t, R r, boolean isCancel) {
			// The cast assumes the callback is attached only to UserTask instances; any other task
			// type throws a ClassCastException here.
			UserTask<?, PR, R> task = (UserTask<?, PR, R>) t;
			if (isAutoRemove) {
				remveBC(task.getContext());
			}
			onEnd(task, r, isCancel);
		}

		public abstract void onEnd(UserTask<?, PR, R> task, R r, boolean isCancel);

	}
}
