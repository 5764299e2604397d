/*
 * Pull-to-refresh scroll view page built on LoadFragment. A pull calls LoadData, and the load
 * hooks start and stop the refresh animation. After a task that was not cancelled, onExecutEnd
 * shows either a no-network tip or a nothing-to-show tip beside the scroll content, or removes
 * both. The content is hidden while a tip is present. Each tip view is kept in a field and
 * inflated only once until it is removed again.
 */
package com.fendabex.langrui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.fendabex.comlib.MyApplicationL;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.langrui.R;

/**
 * 下拉刷新ScrollView
 * 
 */
public abstract class LoadRefreshFragment<P> extends LoadFragment<P> implements
		PullToRefreshBase.OnRefreshListener<ScrollView> {
	protected PullToRefreshScrollView mPullToRefreshScrollView;
	protected int delayInitLoadMillis = 200;
	protected boolean isInitLoad = true;// 是否初次加载，第一次显示fragment就加载
	/**
	 * Starts at 0 and must be set through setlayoutResID before onCreateView. The layout must
	 * contain R.id.scv_pull.
	 */
	private int layoutResID;

	protected void setlayoutResID(int layoutResID) {
		this.layoutResID = layoutResID;
	}

	@Override
	protected void onRefreshing() {
		mPullToRefreshScrollView.setRefreshing();
	}

	@Override
	protected void onRefreshComplete() {
		mPullToRefreshScrollView.onRefreshComplete();
	}

	/**
	 * Pulling while a load runs does nothing, because LoadData drops the request.
	 */
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		LoadData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return getActivity().getLayoutInflater().inflate(layoutResID,
				container, false);
	}

	public View findViewById(int id) {
		return getView().findViewById(id);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mPullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scv_pull);
		mPullToRefreshScrollView.setOnRefreshListener(this);
		// Resets the view to idle before the delayed initial refresh is posted.
		mPullToRefreshScrollView.onRefreshComplete();
		mPullToRefreshScrollView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isDetached() || isRemoving() || getActivity() == null) {
					return;
				}
				if (isInitLoad) {
					// The initial load goes through the pull-to-refresh view's refreshing state
					// rather than calling LoadData directly.
					mPullToRefreshScrollView.setRefreshing();
				}
			}
		}, delayInitLoadMillis);
	}

	@Override
	protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
		super.onExecutEnd(r, isCancel);
		if (!isCancel) {
			// Needs rcode -11, a blank page as reported by getIsBlankUI, and no network.
			boolean isnotNetTips = r.getRcode() == -11 && getIsBlankUI()
					&& !MyApplicationL.getInstance(getActivity()).getIsNetworkOK();
			if (isnotNetTips) {
				// Inflated once and added to the scroll view's parent. Any nothing-to-show tip is
				// removed, so at most one tip is present.
				if (notNetTips == null) {
					ViewGroup vg = (ViewGroup) mPullToRefreshScrollView
							.getRefreshableView().getParent();
					notNetTips = getLayoutInflater().inflate(
							R.layout.include_not_net_tips, vg, false);
					notNetTips.findViewById(R.id.tv_refresh).setOnClickListener(
							new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									LoadData();
								}
							});
					vg.addView(notNetTips);
					if (notTingsTips != null) {
						ViewHelp.removeParentView(notTingsTips);
					}
					notTingsTips = null;
				}
			} else {
				if (notNetTips != null) {
					ViewHelp.removeParentView(notNetTips);
				}
				notNetTips = null;
			}
			// The nothing-to-show tip is considered only when no no-network tip is present. It
			// appears on a blank page after a failure or a null result.
			if (notNetTips == null) {
				if (getIsBlankUI() && (!r.getIsSuccess() || r.getData() == null)) {
					if (notTingsTips == null) {
						ViewGroup vg = (ViewGroup) mPullToRefreshScrollView
								.getRefreshableView().getParent();
						notTingsTips = getLayoutInflater().inflate(
								R.layout.include_not_things, vg, false);
						vg.addView(notTingsTips);
					}
				} else {
					if (notTingsTips != null) {
						ViewHelp.removeParentView(notTingsTips);
					}
					notTingsTips = null;
				}
			}
			// For example, a failed load on a blank page with the network up shows only the
			// nothing-to-show tip and hides the content.
			mPullToRefreshScrollView.getRefreshableView().setVisibility(
					notNetTips != null || notTingsTips != null ? View.GONE
							: View.VISIBLE);
		}
	}

	View notNetTips, notTingsTips;

	/**
	 * Subclasses report whether the page currently displays nothing; both tips depend on it.
	 */
	protected abstract boolean getIsBlankUI();
}
