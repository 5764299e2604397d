/*
 * List fragment that loads pages through one AutoAuthoTask at a time and shows a no-network tip or
 * a nothing-to-show tip when a load fails. The first-page load starts delayInitLoadMillis after
 * the view is created, if isInitLoad is set. Later, ListFragment asks for the first page again
 * through onRefreshTaskAllowRun, or for more pages through onAppendTaskAllowRun. Each request is
 * dropped while mLoadTask is set. When a task ends, the list, footer and tips are updated and the
 * data goes to onExecutEndSuccess together with a has-next-page flag.
 */
package com.fendabex.langrui.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendabex.comlib.MyApplicationL;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.ListFragment;
import com.fendabex.comlib.ui.view.ViewFactory;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.task.AutoAuthoTask;

/**
 * 上拉加载,失败显示
 * 
 */
public abstract class LoadListFragment<P> extends ListFragment {

	public TaskCollection mTaskCollection;
	private LoadTask mLoadTask;
	/**
	 * With the default 200, the first request is posted 200 ms after onViewCreated.
	 */
	protected int delayInitLoadMillis = 200;
	private int layoutResID = R.layout.fragment_common_list;

	protected void setlayoutResID(int layoutResID) {
		this.layoutResID = layoutResID;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(layoutResID, container, false);
	}

	protected boolean isInitLoad = true;// 是否初次加载，第一次显示fragment就加载

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The page limits are set here, before any request is made.
		getListViewHelp().getPage().setPageSize(10000);
		getListViewHelp().getPage().setAllNum(Integer.MAX_VALUE);
		// Created per view and cancelled in onDestroyView, so tasks do not outlive the list view
		// they update.
		mTaskCollection = new TaskCollection(getActivity());
		mPullToRefreshListView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The delayed run may fire after the fragment is gone, so it stops instead of
				// requesting.
				if (isDetached() || isRemoving() || getActivity() == null) {
					return;
				}
				if (isInitLoad) {
					requestRefresh(getFirstPageIndex());
				}
			}
		}, delayInitLoadMillis); // 延迟初始加载

		// Factories build each tip view from the activity's inflater when the list helper needs
		// it; the no-network tip's refresh button calls forceRefresh.
		getListViewHelp().setNotthings_tipsView(new ViewFactory() {
			@Override
			public View createView(ViewGroup paren) {
				return getActivity().getLayoutInflater().inflate(
						R.layout.include_not_things, paren, false);
			}
		});
		getListViewHelp().setNotNet_tipsView(new ViewFactory() {
			@Override
			public View createView(final ViewGroup paren) {
				View v = getActivity().getLayoutInflater().inflate(
						R.layout.include_not_net_tips, paren, false);
				v.findViewById(R.id.tv_refresh).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								forceRefresh();
							}
						});
				return v;
			}
		});
	}

	@Override
	public void onDestroyView() {
		if (mTaskCollection != null) {
			mTaskCollection.cancelAllTask();
		}
		super.onDestroyView();
	}

	/**
	 * 强制刷新,停止已有任务
	 */
	public void forceRefresh() {
		if (mLoadTask != null) {
			mLoadTask.cancel();
			mLoadTask = null;
		}
		// Resets the list helper's binding state before the first page is requested again.
		getListViewHelp().binDataFail();
		requestRefresh(getFirstPageIndex());
	}

	@Override
	protected void onAppendTaskAllowRun(int pageindex) {
		if (isDetached() || isRemoving() || getActivity() == null) {
			return;
		}
		if (mLoadTask == null) {
			mLoadTask = new LoadTask(getActivity());
			mLoadTask.execTask(getParam(pageindex));
		}
	}

	@Override
	protected void onRefreshTaskAllowRun() {
		if (isDetached() || isRemoving() || getActivity() == null) {
			return;
		}
		if (mLoadTask == null) {
			mLoadTask = new LoadTask(getActivity());
			mLoadTask.execTask(getParam(getListViewHelp().getPage()
					.getFirstPageIndex()));
		}
	}

	protected String getLoadTaskId() {
		return getClass().getName();
	}

	@SuppressWarnings("rawtypes")
	protected abstract P getParam(int pageIndex);

	@SuppressWarnings({ "hiding", "rawtypes" })
	private class LoadTask extends AutoAuthoTask<P, Void, ResponEntity<Object>> {

		public LoadTask(Context c) {
			super(getLoadTaskId(), c, mTaskCollection);
		}

		@Override
		public void onPreExecute() {
			if (mLoadTask != null && mLoadTask != this) {
				this.cancel();
				return;
			}
			super.onPreExecute();
			mLoadTask = LoadTask.this;
		}

		@SuppressWarnings("unchecked")
		@Override
		public ResponEntity<Object> onExecuting(P param) {
			return LoadListFragment.this.onExecuting(param, LoadTask.this);
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			// Cleared, when still the current task, before the exit check so the next request can start.
			boolean isCurrent = mLoadTask == LoadTask.this;
			if (isCurrent) {
				mLoadTask = null;
			}
			if (isDetached() || isRemoving() || getActivity() == null) {
				return;
			}
			// A superseded cancelled task ends quietly; a cancelled current task still stops the
			// refresh animation and calls onExecutEnd.
			if (isCancel && !isCurrent) {
				return;
			}
			mPullToRefreshListView.onRefreshComplete();
			onExecutEnd(r, isCancel);
			if (isCancel) {
				return;
			}
			// Only runs for tasks that were not cancelled, so r is expected to be non-null here.
			r.showTips(getActivity());
			// Rcode -11 with the network down and an empty adapter gives the no-network tip. If
			// rows are already shown, that tip stays hidden.
			boolean isnotNetTips = r.getRcode() == -11
					&& !MyApplicationL.getInstance(getActivity())
							.getIsNetworkOK()
					&& getListViewHelp().getApater().getCount() == 0;// 如果没有网络显示，并且有数据显示了就不显示无网络的提示了
			if (!r.getIsSuccess()) {
				getListViewHelp().binDataFail();
				// When nothing is bound, the footer load view is hidden so it does not show under
				// an empty list.
				if (getListViewHelp().getApater().getCount() == 0
						&& mListFooterLoadView != null) {
					mListFooterLoadView.setHidden();
				}
				boolean isShowNotttings = false;
				// For example, a failure while the network is up and the adapter holds 0 rows
				// leaves isnotNetTips false and sets isShowNotttings true, so the nothing-to-show
				// tip appears.
				if (!isnotNetTips) {
					if (getListViewHelp().getApater().getCount() == 0) {
						isShowNotttings = true;
					} else {
						isShowNotttings = false;
					}
				}
				getListViewHelp().notThingsTips(isShowNotttings);
			}
			// Runs on success too, which hides a no-network tip left over from an earlier failure.
			getListViewHelp().notNetTips(isnotNetTips);
			if (r.getIsSuccess()) {
				// hasNextPage is the inverse of getIsNoData, so a response that subclasses judge
				// empty ends paging.
				onExecutEndSuccess(r.getData(), !getIsNoData(r));
			}
		}
	}

	protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
	}

	protected abstract boolean getIsNoData(ResponEntity<?> r);

	/***
	 * 执行加载任务
	 */
	protected abstract ResponEntity<Object> onExecuting(P param,
			StopAble stopAble);
	/**
	 * 加载成功回调,每次都在UI线程上执行，
	 */
	protected abstract void onExecutEndSuccess(Object data, boolean hasNextPage);
}
