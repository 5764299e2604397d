package com.fendabex.comlib.help;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.fendabex.comlib.ui.view.ViewFactory;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

import java.util.Collection;

/**
 * Pages a list: one refresh (back to the first page) or one append (the next page) runs at a time.
 * The subclass loads in onRefresh and onAppend and ends the request with binDataAuto or
 * binDataFail, which call onNone. Also shows the "nothing here" and "no network" tips over the
 * list. Used on the UI thread.
 */
public abstract class MListViewHelp implements AbsListView.OnScrollListener {

	/**
	 * Where the paging stands: the page last loaded, the page size and the total number of items.
	 */
	public static class Page {
		private static final int FIRST_PAGE_INDEX = 1;
		private int pageIndex = FIRST_PAGE_INDEX;
		private int pageSize = 20;
		private int allNum = Integer.MAX_VALUE;

		public int getFirstPageIndex() {
			return FIRST_PAGE_INDEX;
		}

		public int getPageIndex() {
			return pageIndex;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public void setAllNum(int allNum) {
			this.allNum = allNum;
		}

		/**
		 * Whether items follow the pages loaded so far.
		 */
		public boolean hasNextPage() {
			return (long) pageIndex * pageSize < allNum;
		}
	}

	private enum State {
		None, Refresh, Append
	}

	private final Page page = new Page();
	private State state = State.None;
	/** the page the running request loads */
	private int requestPage;
	private ListView listView;
	private BaseAdapter adapter;
	private ViewFactory notthingsTipsFactory;
	private ViewFactory notNetTipsFactory;
	private View notthingsTipsView;
	private View notNetTipsView;
	private int scrollState = SCROLL_STATE_IDLE;

	public Page getPage() {
		return page;
	}

	public BaseAdapter getApater() {
		return adapter;
	}

	public boolean getIsRefresh() {
		return state == State.Refresh;
	}

	/**
	 * Shows the adapter in the list view; the footer item, when there is one, goes under the list.
	 */
	public void setListView(ListView listView, BaseAdapter adapter) {
		if (this.listView != listView) {
			View footer = getFooterLoadItem();
			if (footer != null) {
				listView.addFooterView(footer);
			}
		}
		this.listView = listView;
		this.adapter = adapter;
		listView.setAdapter(adapter);
	}

	/**
	 * Listens to the scrolling of the view: when a fling ends, the rows are bound again, so that
	 * rows that only showed cached images while flinging load theirs. The pull-to-refresh view
	 * keeps getting the scroll events it listens to itself.
	 */
	public void setOnScrollListener(final PullToRefreshAdapterViewBase<?> view) {
		view.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView v, int scrollState) {
				view.onScrollStateChanged(v, scrollState);
				MListViewHelp.this.onScrollStateChanged(v, scrollState);
			}

			@Override
			public void onScroll(AbsListView v, int first, int visible, int total) {
				view.onScroll(v, first, visible, total);
			}
		});
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int newState) {
		boolean flingEnded = scrollState == SCROLL_STATE_FLING && newState == SCROLL_STATE_IDLE;
		scrollState = newState;
		if (flingEnded && adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	/**
	 * Starts loading pageIndex as the first page, unless a request runs.
	 *
	 * @return whether it started
	 */
	public boolean requestRefresh(int pageIndex) {
		if (state != State.None) {
			return false;
		}
		state = State.Refresh;
		requestPage = pageIndex;
		onRefresh();
		return true;
	}

	/**
	 * Starts loading the next page, unless a request runs or no page follows.
	 *
	 * @return whether it started
	 */
	public boolean requestAppend() {
		if (state != State.None || !page.hasNextPage()) {
			return false;
		}
		state = State.Append;
		requestPage = page.getPageIndex() + 1;
		onAppend();
		return true;
	}

	/**
	 * Ends the running request with its items: a refresh replaces the items of resoulist, an
	 * append adds to them. amount is the total number of items (-1: unchanged).
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void binDataAuto(Collection resoulist, Collection newlist, int amount) {
		if (resoulist != null) {
			if (state == State.Refresh) {
				resoulist.clear();
			}
			if (newlist != null) {
				resoulist.addAll(newlist);
			}
		}
		if (amount > -1) {
			page.setAllNum(amount);
		}
		if (state != State.None) {
			page.pageIndex = requestPage;
		}
		state = State.None;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		onNone();
	}

	/**
	 * Ends the running request without items; the page stays where it was.
	 */
	public void binDataFail() {
		state = State.None;
		onNone();
	}

	public void setNotthings_tipsView(ViewFactory factory) {
		notthingsTipsFactory = factory;
	}

	public void setNotNet_tipsView(ViewFactory factory) {
		notNetTipsFactory = factory;
	}

	/**
	 * Shows or hides the "nothing here" tip at the top of the list.
	 */
	public void notThingsTips(boolean show) {
		notthingsTipsView = showTips(notthingsTipsFactory, notthingsTipsView, show);
	}

	/**
	 * Shows or hides the "no network" tip at the top of the list.
	 */
	public void notNetTips(boolean show) {
		notNetTipsView = showTips(notNetTipsFactory, notNetTipsView, show);
	}

	private View showTips(ViewFactory factory, View tips, boolean show) {
		if (listView == null) {
			return tips;
		}
		if (show) {
			if (tips == null && factory != null) {
				tips = factory.createView(listView);
				listView.addHeaderView(tips, null, false);
			}
			if (tips != null) {
				tips.setVisibility(View.VISIBLE);
			}
		} else if (tips != null) {
			listView.removeHeaderView(tips);
			tips = null;
		}
		return tips;
	}

	/**
	 * A view shown under the list's items, or null.
	 */
	public abstract View getFooterLoadItem();

	/**
	 * Loads the first page; called by requestRefresh.
	 */
	public abstract void onRefresh();

	/**
	 * Loads page getPage().getPageIndex() + 1; called by requestAppend.
	 */
	public abstract void onAppend();

	/**
	 * The request has ended (no request runs).
	 */
	public abstract void onNone();
}
