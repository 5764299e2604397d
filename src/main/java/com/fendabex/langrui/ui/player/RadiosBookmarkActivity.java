/*
 * Radio counterpart of the book bookmark screen: one list shows the radio's episodes as the
 * directory tab and the user's bookmarks as the other tab. Episodes come straight from
 * PlayerActivity.mFmDetailsTo, while GetBookmarkTask fetches bookmarks using the radio id and the
 * kind "radio". Both lists are given to one RadiosBookmarksAdapter, so switching tabs only changes
 * the adapter's type and fetches nothing. The adapter's onRefresh callback fetches the bookmarks
 * again, and the screen finishes itself whenever it stops.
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
import com.fendabex.langrui.adapter.RadiosBookmarksAdapter;
import com.fendabex.langrui.entity.BookmarkEntity;
import com.fendabex.langrui.entity.EpisodesEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.ui.MyApplication;

import java.util.List;

public class RadiosBookmarkActivity extends Activity implements RadiosBookmarksAdapter.IRadiosBookmarksListener, View.OnClickListener {
    private final String tag = RadiosBookmarkActivity.class.getSimpleName();
    private List<BookmarkEntity> bookmarkEntities;
    private List<EpisodesEntity> mDataList;
    private PullToRefreshListView mListView;
    private RadiosBookmarksAdapter adapter;
    private TaskCollection mCollection;
    private TextView mTvBookmarks;
    private TextView mTvDirectory;

    public static enum VIEW_TYPE {
        TYPE_DIRECTORY,
        TYPE_BOOKMARKS
    }
    private VIEW_TYPE mCurrType = VIEW_TYPE.TYPE_DIRECTORY;

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCollection = new TaskCollection(this);
        setContentView(R.layout.activity_bookmarks_activity);
        // genData runs before initView and initData; it only reads the episode list and starts the
        // bookmark fetch.
        genData();
        initView();
        initData();
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(RESULT_OK);
    }

    /**
     * Takes the episode list of the current radio and loads its bookmarks if not loaded yet.
     */
    private void genData() {
        // The episode list is reread on each call from PlayerActivity.mFmDetailsTo; only the
        // bookmarks are cached.
        mDataList = PlayerActivity.mFmDetailsTo.radio.episodes;
        // Bookmarks are fetched here only once; later refreshes go through onRefresh, which
        // fetches regardless of the cache.
        if (bookmarkEntities == null) {
            ViewHelp.showProgressBar(this, getResources().getString(R.string.loading_ing), tag);
            new GetBookmarkTask(this, mCollection).execTask(new Object[]{Long.valueOf(PlayerActivity.mFmDetailsTo.radio.id), "radio"});
        }
    }

    /**
     * initView
     * <br />
     */
    private void initView() {
        mListView = (PullToRefreshListView) findViewById(R.id.lv_collect_listview);
        mTvBookmarks = (TextView) findViewById(R.id.tv_collect_bookmarks);
        mTvDirectory = (TextView) findViewById(R.id.tv_collect_directory);

        findViewById(R.id.ll_top_back).setOnClickListener(this);
        mTvBookmarks.setOnClickListener(this);
        mTvDirectory.setOnClickListener(this);
    }

    /**
     * Creates the adapter once the views exist, binds the episodes and applies the starting tab,
     * which colours the labels and sets the adapter type.
     */
    private void initData() {
        adapter = new RadiosBookmarksAdapter(this, this);
        adapter.setData(mDataList);
        mListView.setAdapter(adapter);
        setTabBar(mCurrType);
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
            // The bookmarks tab needs a logged-in user; otherwise a tip is shown and the tab does
            // not change.
            boolean isLogin = MyApplication.getInstance_2(this).checkLogin(this);
            if (isLogin) {
                setTabBar(VIEW_TYPE.TYPE_BOOKMARKS);
            } else {
                ViewHelp.showTips(this, getResources().getString(R.string.tsg_please_registor_or_login));
            }
            break;
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
       super.onStop();
       // Result code 100 is set and the activity finishes as soon as it stops, so moving to
       // another screen closes this one instead of keeping it in the back stack.
       setResult(100);
       finish(); 
    }
    
    /**
     * 返回
     * <br/>
     */
    private void goBack() {
        finish();
    }

    /**
     * setTabBar
     * <br />
     * @param type
     */
    private void setTabBar(VIEW_TYPE type) {
        // Unlike the book screen, switching tabs reloads nothing: the adapter already holds both
        // lists and setType chooses which one it draws. The selected label gets R.color._fa8100
        // and the other gets R.color._333333.
        mCurrType = type;
        if (mCurrType == VIEW_TYPE.TYPE_BOOKMARKS) {
            mTvBookmarks.setTextColor(getResources().getColor(R.color._fa8100));
            mTvDirectory.setTextColor(getResources().getColor(R.color._333333));
        } else {
            mTvBookmarks.setTextColor(getResources().getColor(R.color._333333));
            mTvDirectory.setTextColor(getResources().getColor(R.color._fa8100));
        }
        adapter.setType(mCurrType);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fendabex.langrui.adapter.RadiosBookmarksAdapter.IRadiosBookmarksListener#onRefresh()
     */
    @Override
    public void onRefresh() {
        // Fetches every time, unlike genData, which skips the fetch when bookmarks are already
        // cached.
        ViewHelp.showProgressBar(this, getResources().getString(R.string.loading_ing), tag);
        new GetBookmarkTask(this, mCollection).execTask(new Object[]{Long.valueOf(PlayerActivity.mFmDetailsTo.radio.id), "radio"});
    }
    
    /**
     * Same request as the book screen's bookmark task; here the kind string "radio" arrives as
     * param[1].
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
            // The result, null or not, replaces the bookmark list; the adapter is set on the list
            // view again and keeps the current tab type.
            bookmarkEntities = (List<BookmarkEntity>) r.getData();
            adapter.setDataBookMarks(bookmarkEntities);
            mListView.setAdapter(adapter);
            adapter.setType(mCurrType);
        }

    }
}
