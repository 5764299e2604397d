/*
 * Base task holding the id, TaskManager serial number, callback, executing flag and cancel
 * observer. execTask records the manager and calls the subclass's onExecTask, and any serial other
 * than -1 triggers onPreExecute. The onPreExecute, onCancel, onFinish and onProgressUpdate events
 * forward to the BackCall only when one is set.
 */
package com.fendabex.frame.task;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @see Task< P, PR, R > 更加便捷的操作
 */
public abstract class MTask<P, PR, R> implements Task<P, PR, R> {
	String tag = MTask.class.getSimpleName();
	private TaskManager mTaskManager;
	private Runnable cancelRun;

	public boolean getIsExecuteing() {
		return isExecuteing.get();
	}

	/**
	 * 任务id
	 */
	private String id = null;
	/**
	 * 是否处于执行中
	 */
	private AtomicBoolean isExecuteing = new AtomicBoolean(false);
	/**
	 * 回调
	 * 
	 * @see Task 定义事件、回调
	 */
	private BackCall<PR, R> backCall = null;
	/**
	 * 任务在管理中的序列
	 */
	private int serialNum = -1;

	@Override
	public void setIsExecuteing(boolean isExecuteing) {
		this.isExecuteing.set(isExecuteing);
	}

	@Override
	public synchronized void setBackCall(BackCall<PR, R> backCall) {
		this.backCall = backCall;
	}

	@Override
	public BackCall<PR, R> getBackCall() {
		return backCall;
	}

	@Override
	public String getId() {
		return id;
	}

	public MTask(String id) {
		setId(id);
	}

	public MTask() {
		// The default id is "0", so tasks built without one share that id.
		this("0");
	}

	@Override
	public synchronized void setId(String id) {
		this.id = id;
	}

	@Override
	public synchronized void setSerialNum(int id) {
		serialNum = id;
	}

	@Override
	public int getSerialNum() {
		// Returns -1 until setSerialNum is called, the same value execTask treats as not accepted.
		return serialNum;
	}

	@Override
	public int execTask(TaskManager s) {
		mTaskManager = s;
		int se = onExecTask(s);
		// onPreExecute fires only after onExecTask has accepted the task and started it.
		if (se != -1)
			onPreExecute();
		return se;
	}

	@Override
	public void onPreExecute() {
		if (getBackCall() != null)
			getBackCall().onPreExecute(this);
	}

	@Override
	public void onCancel() {
		if (getBackCall() != null)
			getBackCall().onCancel(this);
	}

	@Override
	public void onFinish(R r) {
		if (getBackCall() != null)
			getBackCall().onFinish(this, r);
	}

	@Override
	public void onProgressUpdate(ProgressData<PR> progressData) {
		if (getBackCall() != null) {
			getBackCall().onProgresing(this, progressData);
		}
	}

	@Override
	public TaskManager getTaskManager() {
		return mTaskManager;
	}

	@Override
	public synchronized void setCancelObserver(Runnable run) {
		this.cancelRun = run;
	}

	@Override
	public synchronized Runnable getCancelObserver() {
		return cancelRun;
	}

	/**
	 * 取消此任务，执行取消观察者
	 * 
	 * @see BackCall
	 */
	public void cancel() {
		// Runs the observer only; ATask and CommonTask call this before stopping their own work.
		Runnable r = getCancelObserver();
		if (r != null)
			r.run();
	}

	protected abstract int onExecTask(TaskManager s);
}
