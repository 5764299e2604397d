/*
 * Runs one search through Api.getSearchResult in a task and keeps from the reply only the list
 * that matches the type extra, showing it in a pull-to-refresh list. The first search runs from
 * onCreate under a progress bar, and each pull runs it again. Every end of a task, even a
 * cancelled one, hides the bar and ends the refresh. Rows are built by the item's class: book
 * rows, booklist rows, or author and recorder rows that open a detail screen.
 */
package com.fendabex.langrui.ui.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.BookEntity;
import com.fendabex.langrui.entity.HistoryBookItemEntity;
import com.fendabex.langrui.entity.SimpleIdAndNameEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.SearchResultTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * All the results of one kind of a search (extras "content": the words searched, "type": book,
 * booklist, author or recorder), shown with the rows of SearchActivity. Pulling the list searches
 * again.
 */
public class MoreSearchActivity extends Activity implements View.OnClickListener,
		SearchBookItem.ISearchBookListener, SearchBookListItem.ISearchBookListListener {

	/**
	 * Key of the progress bar, shared by showProgressBar in onCreate and disProgressBar in onEnd.
	 */
	private final String ID_Search = "ID_MoreSearch";
	private TaskCollection mCollection;
	private String content;
	private String type;
	private PullToRefreshListView mListView;
	private View mTvNoResult;
	/**
	 * Holds items of whichever of the four lists was picked, so its element type is Object;
	 * MAdapter reads it directly.
	 */
	private final List<Object> results = new ArrayList<Object>();
	private final MAdapter adapter = new MAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_more_layout);
		mCollection = new TaskCollection(this);
		content = getIntent().getStringExtra("content");
		type = getIntent().getStringExtra("type");
		findViewById(R.id.ll_top_back).setOnClickListener(this);
		mTvNoResult = findViewById(R.id.tv_search_no_result);
		mListView = (PullToRefreshListView) findViewById(R.id.mListview);
		mListView.setAdapter(adapter);
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				search();
			}
		});
		ViewHelp.showProgressBar(this, getString(R.string.loading_ing), ID_Search);
		search();
	}

	@Override
	protected void onDestroy() {
		mCollection.cancelAllTask();
		super.onDestroy();
	}

	private void search() {
		// The search words and kind go in this order because GetSearchResultTask reads them back
		// by position as param[0] and param[1].
		new GetSearchResultTask(this, mCollection).execTask(new Object[] { content, type });
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_top_back) {
			finish();
		}
	}

	/**
	 * Books play, bundles open their list (as in SearchActivity).
	 */
	@Override
	public void onBookClick(int item, HistoryBookItemEntity entity) {
		// The bundle flag decides: a bundle opens its list by id and title, while a book is played
		// as a "section" with its long id narrowed to int.
		if (entity.is_bundle) {
			ActivityRequest.goEditorPicksListDetailActivity(this, entity.id, entity.title);
		} else {
			MyApplication.getInstance_2(this).getRZBridge().play(this, "section", (int) entity.id, entity.title,
					entity.cover, -1);
		}
	}

	/**
	 * Left empty, so the quick bar of booklist rows does nothing on this screen.
	 */
	@Override
	public void onBookListQuickBarClick(int item, BookEntity entity) {
	}

	/**
	 * Clears before filling, so a refresh replaces the rows rather than appending to them. A null
	 * reply or an unknown type leaves the list empty and shows the no-result text; for example,
	 * type "author" copies to.authors.
	 */
	private void showResult(SearchResultTo to) {
		results.clear();
		if (to != null) {
			List<?> ls = "book".equals(type) ? to.books
					: "booklist".equals(type) ? to.booklists
							: "author".equals(type) ? to.authors : "recorder".equals(type) ? to.recorders : null;
			if (ls != null) {
				results.addAll(ls);
			}
		}
		mTvNoResult.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
		adapter.notifyDataSetChanged();
	}

	private class MAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return results.size();
		}

		@Override
		public Object getItem(int position) {
			return results.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Each row is made for its item, as SearchActivity makes them.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// No convertView is reused, so every call builds a new row.
			Object o = results.get(position);
			if (o instanceof HistoryBookItemEntity) {
				return new SearchBookItem(MoreSearchActivity.this, MoreSearchActivity.this, (HistoryBookItemEntity) o);
			}
			if (o instanceof BookEntity) {
				return new SearchBookListItem(MoreSearchActivity.this, (BookEntity) o, MoreSearchActivity.this);
			}
			// Any item that is not a book or booklist is cast to SimpleIdAndNameEntity, so the
			// author and recorder lists must hold that type.
			final SimpleIdAndNameEntity entity = (SimpleIdAndNameEntity) o;
			SearchAuthorItem item = new SearchAuthorItem(MoreSearchActivity.this, entity);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only type "author" opens the author screen; any other type that reaches here
					// goes to the recorder screen.
					if ("author".equals(type)) {
						ActivityRequest.goAuthorDetailActivity(MoreSearchActivity.this, entity.id);
					} else {
						ActivityRequest.goRecorderDetailActivity(MoreSearchActivity.this, entity.id);
					}
				}
			});
			return item;
		}
	}

	class GetSearchResultTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context mContext;

		public GetSearchResultTask(Context c, TaskCollection mTaskCollection) {
			super(GetSearchResultTask.class.getSimpleName(), c, mTaskCollection);
			this.mContext = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// Parses the raw reply as a SearchResultTo wrapped in a ResponEntity; the task passes
			// itself to the call.
			return ResponEntity.fromJson(Api.getSearchResult(mContext, (String) param[0], (String) param[1], this),
					SearchResultTo.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			// These run before the cancel check, so neither the first load's bar nor a pull's
			// spinner stays up after a cancel.
			ViewHelp.disProgressBar(ID_Search);
			mListView.onRefreshComplete();
			if (isCancel) {
				return;
			}
			r.showTips(MoreSearchActivity.this);
			// A failed reply passes null, which clears the list and shows the no-result text.
			showResult(r.getIsSuccess() ? (SearchResultTo) r.getData() : null);
		}
	}
}
