/*
 * Shows a book's table of contents and the user's bookmarks for it in one pull-to-refresh list,
 * with two tabs to switch between them. Both lists are fetched by background tasks using the id of
 * the book held in PlayerActivity.bookCompleteEntity. Each list is cached in a field and handed to
 * a single BookmarksAdapter, whose type tells it which list to draw. Tab clicks go through
 * setTabBar, which records the tab and calls genData; genData either starts a fetch or rebinds the
 * cached list. The adapter's listener callbacks clear one cache so that the next genData call
 * fetches that list again.
 */
package com.fendabex.langrui.ui.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.adapter.BookmarksAdapter;
import com.fendabex.langrui.entity.BookSectionEntity;
import com.fendabex.langrui.entity.BookmarkEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.BookDetailTo;
import com.fendabex.langrui.ui.MyApplication;

import java.util.List;

/**
 * 书签页（目录）
 */

public class BookmarkActivity extends Activity implements BookmarksAdapter.IBookmarksListener, View.OnClickListener {
	/**
	 * Tag used to show and dismiss this screen's progress dialog through ViewHelp.
	 */
	private final String tag = BookmarkActivity.class.getSimpleName();
	/**
	 * Cached bookmark list; null means not fetched yet, so genData will start GetBookmarkTask.
	 */
	private List<BookmarkEntity> bookmarkEntities;
	/**
	 * Cached section list for the directory tab; null makes genData start GetBookDetailTask.
	 */
	private List<BookSectionEntity> mDataList;
	private PullToRefreshListView mListView;
	private BookmarksAdapter adapter;
	private TaskCollection mCollection;
	private TextView mTvBookmarks;
	private TextView mTvDirectory;
	/**
	 * Tab selector passed to the adapter's setType so it knows whether to draw sections or
	 * bookmarks.
	 */
	public static enum VIEW_TYPE {
		TYPE_DIRECTORY,
		TYPE_BOOKMARKS
	}
	/**
	 * The directory tab is shown first; the bookmarks tab needs a login.
	 */
	private VIEW_TYPE mCurrType = VIEW_TYPE.TYPE_DIRECTORY;

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCollection = new TaskCollection(this);
		setContentView(R.layout.activity_bookmarks_activity);
		// genData runs before initView; on this first call both caches are null, so it only starts
		// the directory fetch and does not touch the adapter that initView creates.
		genData();

		initView();
	}

	/**
	 * Loads the data of the current tab, or shows the cached data if already loaded.
	 */
	private void genData() {
		// Each branch either fetches its list when the cache is empty or rebinds the cached list,
		// resetting the adapter on the list view and passing the current type so the right rows
		// are drawn.
		if (mCurrType == VIEW_TYPE.TYPE_BOOKMARKS) {
			if (bookmarkEntities == null) {
				ViewHelp.showProgressBar(this, getResources().getString(R.string.loading_ing), tag);
				// The string "book" becomes the second argument of Api.getBookmark; the radio
				// screen passes "radio" instead.
				new GetBookmarkTask(this, mCollection).execTask(new Object[] { Long.valueOf(PlayerActivity.bookCompleteEntity.book.id), "book" });
			} else {
				adapter.setDataBookMarks(bookmarkEntities);
				mListView.setAdapter(adapter);
				adapter.setType(mCurrType);
			}
		} else {
			if (mDataList == null) {
				ViewHelp.showProgressBar(this, getResources().getString(R.string.loading_ing), tag);
				new GetBookDetailTask(this, mCollection).execTask(new Object[] { Long.valueOf(PlayerActivity.bookCompleteEntity.book.id) });
			} else {
				adapter.setData(mDataList);
				mListView.setAdapter(adapter);
				adapter.setType(mCurrType);
			}
		}
	}

	/**
	 * initView <br />
	 */
	private void initView() {
		adapter = new BookmarksAdapter(this, this);
		mListView = (PullToRefreshListView) findViewById(R.id.lv_collect_listview);
		mTvBookmarks = (TextView) findViewById(R.id.tv_collect_bookmarks);
		mTvDirectory = (TextView) findViewById(R.id.tv_collect_directory);

		findViewById(R.id.ll_top_back).setOnClickListener(this);
		mTvBookmarks.setOnClickListener(this);
		mTvDirectory.setOnClickListener(this);
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_top_back:
			goBack();
			break;
		case R.id.tv_collect_directory:
			setTabBar(VIEW_TYPE.TYPE_DIRECTORY);
			break;
		case R.id.tv_collect_bookmarks:
			// Only logged-in users can open the bookmarks tab; otherwise a tip is shown and the
			// current tab stays.
			boolean isLogin = MyApplication.getInstance_2(this).checkLogin(this);
			if (isLogin) {
				setTabBar(VIEW_TYPE.TYPE_BOOKMARKS);
			} else {
				ViewHelp.showTips(this, getResources().getString(R.string.tsg_please_registor_or_login));
			}
			break;
		}
	}

	/**
	 * 返回 <br/>
	 */
	private void goBack() {
		finish();
	}

	/**
	 * setTabBar <br />
	 * 
	 * @param type
	 */
	private void setTabBar(VIEW_TYPE type) {
		// The selected tab's label gets R.color._fa8100 and the other gets R.color._333333;
		// genData then loads or rebinds the list for the new tab.
		mCurrType = type;
		if (mCurrType == VIEW_TYPE.TYPE_BOOKMARKS) {
			mTvBookmarks.setTextColor(getResources().getColor(R.color._fa8100));
			mTvDirectory.setTextColor(getResources().getColor(R.color._333333));
		} else {
			mTvBookmarks.setTextColor(getResources().getColor(R.color._333333));
			mTvDirectory.setTextColor(getResources().getColor(R.color._fa8100));
		}
		genData();
	}

	/*
	 * (non-Javadoc)
	 * @see com.fendabex.langrui.adapter.BookmarksAdapter.IBookmarksListener#Refresh()
	 */
	@Override
	public void Refresh() {
		// Clearing the cache makes genData refetch only when the directory tab is current; from
		// the bookmarks tab it just rebinds bookmarks, and the sections are fetched on the next
		// switch to the directory.
		mDataList = null;
		genData();
	}

	/*
	 * (non-Javadoc)
	 * @see com.fendabex.langrui.adapter.BookmarksAdapter.IBookmarksListener#RefreshBookmark()
	 */
	@Override
	public void RefreshBookmark() {
		// Mirror of Refresh for bookmarks: on the directory tab the bookmarks stay null until the
		// user opens that tab, which then fetches them.
		bookmarkEntities = null;
		genData();
	}

	/**
	 * Fetches the book detail and keeps its sections as the directory list.
	 */
	class GetBookDetailTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context context;

		/**
		 * @param mTaskCollection
		 */
		public GetBookDetailTask(Context c, TaskCollection mTaskCollection) {
			super(GetBookDetailTask.class.getSimpleName(), c, mTaskCollection);
			context = c;
		}

		/*
		 * (non-Javadoc)
		 * @see com.fendabex.comlib.task.ATask#onExecuting(java.lang.Object[])
		 */
		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			Long id = (Long) param[0];
			// The response JSON is parsed into a ResponEntity whose data is a BookDetailTo.
			return ResponEntity.fromJson(Api.getBookDetailTo(context, this, id), BookDetailTo.class);
		}

		/*
		 * (non-Javadoc)
		 * @see com.fendabex.comlib.task.ATask#onEnd(java.lang.Object, boolean)
		 */
		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			ViewHelp.disProgressBar(tag);
			// With no response or no data only the progress bar is dismissed; mDataList stays
			// null, so the next genData call tries again.
			if (r == null || r.getData() == null) {
				return;
			}
			BookDetailTo bookCompleteEntity = (BookDetailTo) r.getData();
			mDataList = bookCompleteEntity.sections;
			// The player's copy of the book gets the fresh sections only when it already holds a
			// section list.
			if (PlayerActivity.bookCompleteEntity != null && PlayerActivity.bookCompleteEntity.sections != null) {
				PlayerActivity.bookCompleteEntity.sections = mDataList;
			}
			adapter.setData(mDataList);
			mListView.setAdapter(adapter);
			adapter.setType(mCurrType);
		}
	}		
	/**
	 * Fetches the bookmark list; the Gson TypeToken supplies the generic List<BookmarkEntity> type
	 * to the parser.
	 */
	class GetBookmarkTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context context;

		/**
		 * @param mTaskCollection
		 */
		public GetBookmarkTask(Context c, TaskCollection mTaskCollection) {
			super(GetBookmarkTask.class.getSimpleName(), c, mTaskCollection);
			context = c;
		}

		/*
		 * (non-Javadoc)
		 * @see com.fendabex.comlib.task.ATask#onExecuting(java.lang.Object[])
		 */
		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			Long id = (Long) param[0];
			String book = (String) param[1];
			return ResponEntity.fromJson(Api.getBookmark(context, String.valueOf(id), book, this), new TypeToken<List<BookmarkEntity>>() {

			}.getType());
		}

		/*
		 * (non-Javadoc)
		 * @see com.fendabex.comlib.task.ATask#onEnd(java.lang.Object, boolean)
		 */
		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			ViewHelp.disProgressBar(tag);
			// The data becomes the bookmark cache even when it is null, in which case the next
			// genData call fetches again.
			bookmarkEntities = (List<BookmarkEntity>) r.getData();
			adapter.setDataBookMarks(bookmarkEntities);
			mListView.setAdapter(adapter);
			adapter.setType(mCurrType);
		}

	}		
}
