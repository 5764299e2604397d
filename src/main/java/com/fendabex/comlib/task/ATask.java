/*
 * Adapts the framework task to this app: it runs on the executor from Config and finds the
 * application through the given context. Both normal finish and cancellation report through one
 * onEnd callback. execTask calls action() and submits the task to the application's global task
 * manager. It returns -1 when the context did not yield the application. A task given a
 * TaskCollection joins it in onPreExecute.
 */
package com.fendabex.comlib.task;

import android.content.Context;

import com.fendabex.comlib.Config;
import com.fendabex.comlib.MyApplicationL;
import com.fendabex.frame.task.ProgressData;
import com.fendabex.frame.task.Task;

import java.util.concurrent.Executor;

public abstract class ATask<P, PR, R> extends com.fendabex.frame.task.ATask<P, PR, R> {
	private TaskCollection mTaskCollection;

	public abstract void onEnd(R r, boolean isCancel);

	@Override
	public Executor getTaskExecutor() {
		return Config.getTaskExecutor();
	}

	@Override
	public void onPreExecute() {
		// The application is null when the context's application is not a MyApplicationL; the task
		// is then cancelled before the framework pre-execute step runs.
		if (mMyApplication == null) {
			cancel();
		}
		super.onPreExecute();
		if (mTaskCollection != null) {
			mTaskCollection.add(this);
		}
	}

	public ATask(String id, Context c, TaskCollection mTaskCollection) {
		super(id);
		try {
			// A ClassCastException from an application of another type leaves the field null,
			// which later makes both execTask variants return -1.
			mMyApplication = ((MyApplicationL) c.getApplicationContext());
		} catch (Exception e) {
			mMyApplication = null;
		}
		this.mTaskCollection = mTaskCollection;
	}

	public Context getContext() {
		return mMyApplication;
	}

	private MyApplicationL mMyApplication;

	@Override
	public void setParam(P param) {
		super.setParam(param);
		// Keeps its own copy so getParam can return the parameter typed as P.
		this.p = param;
	}

	private P p;

	public P getParam() {
		return p;
	}

	public int execTask(P param) {
		int taskFlag;
		if (mMyApplication == null) {
			taskFlag = -1;
		} else {
			action();
			setParam(param);
			taskFlag = execTask(mMyApplication.getGlobalTaskManager());
		}
		return taskFlag;
	}

	public int execTask() {
		int taskFlag;
		if (mMyApplication == null) {
			taskFlag = -1;
		} else {
			action();
			taskFlag = execTask(mMyApplication.getGlobalTaskManager());
		}
		return taskFlag;
	}

	@Override
	public void onFinish(R r) {
		onEnd(r, false);
		super.onFinish(r);
	}

	@Override
	public void onCancel() {
		// Cancellation passes a null result with isCancel true, so onEnd implementations must not
		// unbox r when cancelled.
		onEnd(null, true);
		super.onCancel();
	}

	@Override
	public ProgressData<PR> getDataInstance(boolean isNew) {
		return null;
	}

	/**
	 * ATask的后台代理回调接口
	 * 
	 */
	public static abstract class BackCall<PR, R> implements
			Task.BackCall<PR, R> {
		@Override
		public void onProgresing(Task<?, PR, R> task,
				ProgressData<PR> values) {
		}

		public abstract void onEnd(Task<?, PR, R> task, R r, boolean isCancel);

		@Override
		public void onFinish(Task<?, PR, R> task, R r) {
			onEnd(task, r, false);
		}

		@Override
		public void onCancel(Task<?, PR, R> task) {
			onEnd(task, null, true);
		}
	}
}
