/*
 * Base fragment that connects a pull-to-refresh list to a paging helper and an optional footer. A
 * pull-down asks the helper to refresh from the first page. Reaching the last item asks it to
 * append the next page. The inner helper subclass reports back through onRefresh, onAppend and
 * onNone, which drive the pull indicator and the footer state, and hands the actual loading to the
 * two abstract task methods. The helper and list only exist after onViewCreated, so setAdapter and
 * the request methods must be called after it.
 */
package com.fendabex.comlib.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.MListViewHelp;
import com.fendabex.comlib.ui.view.ListFooterLoadView;

import java.util.Collection;

public abstract class ListFragment extends Fragment implements PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<ListView> {
	protected MMListViewHelp mListViewHelp;
	protected PullToRefreshAdapterViewBase<ListView> mPullToRefreshListView;
	protected ListView mlistView;
	public MListViewHelp getListViewHelp() {
		return mListViewHelp;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private View findViewById(int id) {
		return getView().findViewById(id);
	}

	protected ListFooterLoadView mListFooterLoadView;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The helper is created here, so getListViewHelp returns null and the request methods fail
		// until the view has been created.
		mListViewHelp = new MMListViewHelp();

		// The fragment layout must contain a pull-to-refresh list with the id android.R.id.list,
		// or this cast or the next call fails.
		mPullToRefreshListView = (PullToRefreshAdapterViewBase<ListView>) findViewById(android.R.id.list);

		mListViewHelp.setOnScrollListener(mPullToRefreshListView);
		mlistView = mPullToRefreshListView.getRefreshableView();
		// The list starts with no adapter; setAdapter later binds the real one through the same
		// helper.
		mListViewHelp.setListView(mlistView, null);

		mListFooterLoadView = initListFooterLoadView(mlistView);
		// Automatic appending at the last item is wired only when a footer exists.
		if (mListFooterLoadView != null) {
			mPullToRefreshListView.setOnLastItemVisibleListener(this);
		}
		mPullToRefreshListView.setOnRefreshListener(this);
		// Leaves the pull indicator idle on first display.
		mPullToRefreshListView.onRefreshComplete();
	}

	/**
	 * Subclasses may return null here to run without a footer, which also turns off automatic
	 * appending.
	 */
	protected ListFooterLoadView initListFooterLoadView(ListView mListView) {
		return ListFooterLoadView.init(mlistView);
	}

	@Override
	public void onLastItemVisible() {
		requestAppend();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// If the helper declines the refresh and none is running, the indicator is closed at once
		// so it does not spin forever. A running refresh closes it later in onNone.
		if (!requestRefresh(getFirstPageIndex()))
			if (!getListViewHelp().getIsRefresh())
				refreshView.onRefreshComplete();
	}

	public int getFirstPageIndex() {
		return mListViewHelp.getPage().getFirstPageIndex();
	}

	private class MMListViewHelp extends MListViewHelp {
		@Override
		public void binDataAuto(Collection resoulist, Collection newlist, int amount) {
			// A null new list with a non-negative amount records that amount as the page total
			// before binding.
			if (newlist == null && amount > -1) {
				getPage().setAllNum(amount);
			}
			// Captured before the base call, so the empty-result tip below is decided by whether
			// this bind belongs to a refresh.
			boolean isRefresh = getIsRefresh();
			super.binDataAuto(resoulist, newlist, amount);
			if (isRefresh) {
				// A refresh that yields nothing hides the footer and shows the empty tip.
				if (CollectionHelp.isEmpty(resoulist) && CollectionHelp.isEmpty(newlist)) {
					if (mListFooterLoadView != null) {
						mListFooterLoadView.setHidden();
					}
					notThingsTips(true);
				} else {
					notThingsTips(false);
				}
			}
		}

		@Override
		public View getFooterLoadItem() {
			return null;
		}

		@Override
		public boolean requestAppend() {
			// Once the footer shows the no-more-data state, appends are refused without asking the
			// base helper.
			if(mListFooterLoadView!=null)
			if(mListFooterLoadView.isNoDate()){
				return false;
			}
			return super.requestAppend();
		}

		@Override
		public void onRefresh() {
			mPullToRefreshListView.setRefreshing();
			if (mListFooterLoadView != null) {
				mListFooterLoadView.setRefreing();
			}
			onRefreshTaskAllowRun();
		}

		@Override
		public void onAppend() {
			if (mListFooterLoadView != null) {
				mListFooterLoadView.setAppending();
			}
			// Requests the page after the current one; for example, current page 3 loads page 4.
			onAppendTaskAllowRun(getPage().getPageIndex() + 1);
		}

		@Override
		public void onNone() {
			mPullToRefreshListView.onRefreshComplete();
			if (mListFooterLoadView != null) {
				// The footer shows blank idle text when more pages remain, otherwise the
				// no-more-data text.
				mListFooterLoadView.setNone(getPage().hasNextPage());
			}
		}
	}

	protected abstract void onRefreshTaskAllowRun();

	protected abstract void onAppendTaskAllowRun(int pageIndex);

	public boolean requestAppend() {
		// Appending is refused while the adapter is empty, so an empty list whose footer is the
		// last visible item does not start loads.
		if (getListViewHelp().getApater().getCount() == 0) {
			return false;
		}
		return mListViewHelp.requestAppend();
	}

	public boolean requestRefresh(int pageIndex) {
		return mListViewHelp.requestRefresh(pageIndex);
	}

	public void setAdapter(BaseAdapter adapter) {
		this.mListViewHelp.setListView(mlistView, adapter);
	}

	public void setTipsToFooter(String tips) {
		if (this.mListFooterLoadView != null)
			this.mListFooterLoadView.setTips(tips);
	}

}
