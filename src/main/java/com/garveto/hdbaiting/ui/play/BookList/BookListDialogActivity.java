/*
 * Shows a side-dialog list for the book whose id is held in the static PlayerService.mBookId,
 * either its bookmarks or its section directory, chosen by the "type" intent extra. initView binds
 * views, registers on EventBus, creates the presenter and adapter, sets the title, and then calls
 * getData, which either shows cached data or asks the presenter to load it. The presenter replies
 * through getBookMarkSuccess and getBookDetailsSuccess, which fill the shared BookmarksAdapter and
 * reattach it to the list. A pull-down clears the cache for the current type and calls getData, so
 * every refresh fetches again.
 */
package com.garveto.hdbaiting.ui.play.BookList;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.BookmarksAdapter;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.entity.BookSectionEntity;
import com.garveto.hdbaiting.entity.BookmarkEntity;
import com.garveto.hdbaiting.entity.PayNowEntity;
import com.garveto.hdbaiting.eventBus.DeleteFmMarkEvent;
import com.garveto.hdbaiting.eventBus.PaySectionEvent;
import com.garveto.hdbaiting.eventBus.RefreshServiceSectionEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.service.PlayerService;
import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class BookListDialogActivity extends LeftDialogActivity<BookListDialogContract.Presenter> implements
        View.OnClickListener, BookListDialogContract.View {

    private final String tag = BookListDialogActivity.class.getSimpleName();

    @BindView(R.id.tv_player_top_title)
    TextView tv_player_top_title;
    @BindView(R.id.fm_list)
    PullToRefreshListView mBookList;

    private BookListDialogPresenter mBookListPresenter;
    private BookmarksAdapter mBookListAdapter;
    /**
     * Key of the intent extra that holds the list type; initView reads the same literal "type"
     * string.
     */
    public static final String TYPE = "type";
    /**
     * Set once in initView. It must be non-null, because setTabBar, getData and the refresh
     * listener all call equals on it. Any value other than TYPE_BOOKMARKS is treated as the
     * directory.
     */
    private String mCurrType;

    //书签
    private List<BookmarkEntity> mBookmarkEntities;
    //目录
    private List<BookSectionEntity> mSections;
    /**
     * Assigned only when the phone layout is in use.
     */
    LinearLayout ll_top_back;

    /**
     * Null means the directory has not been loaded yet, or a refresh has just cleared it.
     */
    private BookDetailTo mBookDetailsTo;//列表bean
    public static final String TYPE_BOOKMARKS = "TYPE_BOOKMARKS";
    public static final String TYPE_DIRECTORY = "TYPE_DIRECTORY";


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDeleteFmMarkEvent(DeleteFmMarkEvent event) {
        // On success the presenter calls onDeleteFmMarkSuccess, which triggers a reload.
        mBookListPresenter.deleteFmMark(event.getId());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPaySectionEvent(PaySectionEvent event) {
        // The event carries the id as a String. A non-numeric id makes Long.parseLong throw
        // NumberFormatException before the presenter is reached.
        mBookListPresenter.paySection(event.getType(), Long.parseLong(event.getId()));
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getBookMarkSuccess(List<BookmarkEntity> BookmarkEntities) {
        mBookmarkEntities = BookmarkEntities;
        // Follows the same order as the cached branch of getData: set the type, then the data,
        // then attach the adapter.
        mBookListAdapter.setType(mCurrType);
        mBookListAdapter.setDataBookMarks(mBookmarkEntities);
        mBookList.setAdapter(mBookListAdapter);
    }

    @Override
    public void getBookDetailsSuccess(BookDetailTo bookDetailTo) {
        mBookDetailsTo = bookDetailTo;
        // setBookList also caches the sections in mSections, which getData reuses while
        // mBookDetailsTo stays non-null.
        setBookList();
    }

    @Override
    public void onDeleteFmMarkSuccess() {
        ViewHelp.showTips(mContext, getString(R.string.success_to_delete));
        // setRefreshing runs MyOnRefreshListener. That listener nulls mBookmarkEntities and calls
        // getData, so the list is fetched again without the deleted mark.
        mBookList.setRefreshing();
    }

    @Override
    public void onPaySectionSuccess(PayNowEntity payNowEntity) {
        int code = payNowEntity.code;
        long id = payNowEntity.id;
        String msg = payNowEntity.msg;
        // A positive id counts as a successful purchase. Otherwise the server's msg text is shown
        // instead.
        if (id > 0) {
            ViewHelp.showTips(mContext, getResources().getString(R.string.success_to_buy));
            mBookList.setRefreshing();
            // The player's section list is refreshed only when it has a book loaded, meaning
            // mBookId is greater than 0.
            if (PlayerService.mBookId > 0) {
                RZBridge.getInstance(mContext).refreshSection(new RefreshServiceSectionEvent(PlayerService.mBookId));
            }
        } else {
            ViewHelp.showTips(mContext, msg);
        }
    }

    @Override
    public String setVbText() {
        // The spoken text is the current-page prefix followed by whichever title setTabBar chose.
        return getString(R.string.vb_current_pager) + tv_player_top_title.getText();
    }

    @Override
    protected int getLayoutId() {
        // Phone devices get the layout variant with a top bar. initView looks up that top bar's
        // views only in the phone case.
        return MyApplication.getIsPhone(mContext) ? R.layout.radio_list_dialog_activity2 : R.layout.radio_list_dialog_activity;
    }

    private void getData() {
        // Each branch shows its cache when present and otherwise requests it. The callbacks then
        // fill the adapter when the data arrives.
        if (mCurrType.equals(TYPE_BOOKMARKS)) {
            if (mBookmarkEntities == null) {
                LogUtil.e(tag, "书签列表为null");
                // The "book" type string selects book bookmarks. The radio screen passes "radio"
                // to its own getFmMark.
                mBookListPresenter.getBookMark(PlayerService.mBookId, "book");
            } else {
                mBookListAdapter.setType(mCurrType);
                mBookListAdapter.setDataBookMarks(mBookmarkEntities);
                mBookList.setAdapter(mBookListAdapter);
            }
        } else {
            if (mBookDetailsTo == null) {
                LogUtil.e(tag, "列表为null");
                mBookListPresenter.getBookDetails(PlayerService.mBookId);
            } else {
                mBookListAdapter.setType(mCurrType);
                // mSections was set by setBookList when mBookDetailsTo was cached, so both are
                // non-null together here.
                mBookListAdapter.setData(mSections);
                mBookList.setAdapter(mBookListAdapter);
            }
        }
    }

    private void setBookList() {
        mBookListAdapter.setType(mCurrType);
        // Keeps the sections separately, so that a later getData can redisplay them without the
        // details object.
        mSections = mBookDetailsTo.sections;
        mBookListAdapter.setData(mSections);
        mBookList.setAdapter(mBookListAdapter);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initApi();
        mBookListPresenter = new BookListDialogPresenter(this);
        createPresenter(mBookListPresenter);
        mBookListAdapter = new BookmarksAdapter(this);
        // A missing extra leaves mCurrType null, and setTabBar then fails on the next line.
        mCurrType = getIntent().getStringExtra("type");
        LogUtil.e(tag, "mCurrType == " + mCurrType);
        setTabBar(mCurrType);
        // Only a pull from the top of the list starts a refresh.
        mBookList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 设置刷新模式
        mBookList.setOnRefreshListener(new MyOnRefreshListener());
        if (MyApplication.getIsPhone(mContext)) {
            ll_top_back = (LinearLayout) findViewById(R.id.ll_top_back);
            FrameLayout ff_top_right = (FrameLayout) findViewById(R.id.ff_top_right);
            LinearLayout ll_fm_albums_top_bar = (LinearLayout) findViewById(R.id.ll_fm_albums_top_bar);
            ll_fm_albums_top_bar.setOnClickListener(this);
            ll_top_back.setOnClickListener(this);
            // INVISIBLE hides the right-hand area but keeps its space in the top bar.
            ff_top_right.setVisibility(View.INVISIBLE);
        }
        getData();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only ll_top_back is handled. Clicks from ll_fm_albums_top_bar fall through the switch.
        switch (id) {
            case R.id.ll_top_back:
                exit();
                break;
        }
    }

    /**
     * Wraps setRefreshing in a Runnable so callers can post it to a view, for example with a
     * delay.
     */
    public Runnable forceOnreflesh() {
        return new Runnable() {

            @Override
            public void run() {
                mBookList.setRefreshing();
            }
        };
    }

    private void setTabBar(String type) {
        LogUtil.e(tag, "type === " + type);
        if (type.equals(TYPE_BOOKMARKS)) {
            tv_player_top_title.setText(getString(R.string.tips_bookmarks));
        } else {
            tv_player_top_title.setText(getString(R.string.tips_directory));
        }
    }


    private class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshBase refreshView) {
            // The spinner is dismissed after 1000 ms whether or not the presenter's request has
            // finished.
            refreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshView.onRefreshComplete();
                }
            }, 1000);
            // Only the cache for the visible type is cleared, so the other list keeps its data.
            if (mCurrType.equals(TYPE_BOOKMARKS)) {
                mBookmarkEntities = null;
            } else {
                mBookDetailsTo = null;
            }
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so events stop reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
