/*
 * Base fragment that runs at most one load task at a time and hands each stage of it to abstract
 * hooks. onRefreshing runs before the task, onExecuting runs as its work, and onRefreshComplete,
 * onExecutEnd and onExecutEndSucess run after it. Tasks register in a TaskCollection created in
 * onCreate, and all of them are cancelled in onDestroy. mLoadTask marks the running task: LoadData
 * does nothing while it is set, and forceRefresh cancels it before starting a new one.
 */
package com.fendabex.langrui.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fendabex.comlib.MyApplicationL;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.task.AutoAuthoTask;

/**
 * 开启新逻辑动作开始前调用forceRefresh();
 * 
 */
public abstract class LoadFragment<P> extends Fragment {
	protected Activity activity;
	protected MyApplicationL application;
	protected TaskCollection mTaskCollection;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activity = getActivity();
		// Needs the hosting application to be a MyApplicationL, or the cast throws.
		this.application = (MyApplicationL) this.activity.getApplication();
		mTaskCollection = new TaskCollection(activity);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mTaskCollection != null) {
			mTaskCollection.cancelAllTask();
		}
	}

	/**
	 * The class name is passed as the task id to AutoAuthoTask, so subclasses can override it to
	 * give their loads a different id.
	 */
	protected String getLoadTaskId() {
		return getClass().getName();
	}

	// 加载
	private class LoadTask extends
			AutoAuthoTask<P, Void, ResponEntity<Object>> {

		public LoadTask(Context c) {
			super(getLoadTaskId(), c, mTaskCollection);
		}

		@Override
		public void onPreExecute() {
			// LoadData stores the task before executing it, so this branch only cancels a task
			// whose slot another task already holds.
			if (mLoadTask != null && mLoadTask != this) {
				this.cancel();
				return;
			}
			super.onPreExecute();
			mLoadTask = LoadTask.this;
			onRefreshing();
		}

		@Override
		public ResponEntity<Object> onExecuting(P param) {
			return LoadFragment.this.onExecuting(param, LoadTask.this);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			// Only the registered task clears itself, before the exit check, so a new load can start
			// even when this one ends late; a superseded task ends quietly.
			if (mLoadTask != LoadTask.this) {
				return;
			}
			mLoadTask = null;
			if (isExit()) {
				return;
			}
			onRefreshComplete();
			onExecutEnd(r, isCancel);
			// r is read here and on the next line, so a run that is not cancelled must return a
			// response; data is delivered only when it reports success.
			if (!isCancel && r.getIsSuccess()) {
				onExecutEndSucess(r.getData());
			}
		}
	}

	protected abstract void onRefreshing();

	protected abstract ResponEntity<Object> onExecuting(P param,
			StopAble stopAble);

	protected abstract void onRefreshComplete();

	private LoadTask mLoadTask;

	protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
	}
	protected abstract P getParam();
	/**
	 * 加载成功回调,每次都在UI线程上执行， 如果有分页则应先清空数据，在添加数据
	 */
	protected abstract void onExecutEndSucess(Object data);
	/***
	 * 开始加载,同一时间该页面只执行一个LoadTask任务
	 */
	public void LoadData() {
		// Calls made while a load is running are dropped rather than queued.
		if (mLoadTask == null) {
			mLoadTask = new LoadTask(activity);
			mLoadTask.execTask(getParam());
		}
	}
	/**
	 * 强制刷新，停止已有任务
	 */
	public void forceRefresh() {
		if (mLoadTask != null) {
			mLoadTask.cancel();
			mLoadTask = null;
		}
		LoadData();
	}
	public boolean isExit() {
		// onEnd returns early when this is true, so the hooks never touch a fragment that is
		// detached, being removed, or has no activity.
		return isDetached() || isRemoving() || getActivity() == null;
	}
}
