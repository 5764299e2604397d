/*
 * Screen that lists the replies under one review, whose id comes from the launching intent, in a
 * pull-to-refresh list. initView registers for EventBus, creates the presenter, reads the extras,
 * builds the adapter over the shared reViewList and loads the first page through getData. Replies
 * arrive in getReplaySuccess and are appended to reViewList. Like, unlike and delete taps from the
 * adapter go to the presenter. Their success callbacks, like a received AddComSuccessEvent, call
 * pullToRefresh, which clears the list and loads again from the first page. isFirst, curPage and
 * timesTamp together decide which page is requested.
 */
package com.garveto.hdbaiting.ui.commom.ReviewCom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.ReViewsAdapter;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.entity.BookCommentEntity;
import com.garveto.hdbaiting.entity.BookCommentsEntity;
import com.garveto.hdbaiting.entity.CommentLikeEntity;
import com.garveto.hdbaiting.eventBus.AddComSuccessEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.commom.ReViewsActivity;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论的评论
 */
public class ReViewCommentsActivity extends LeftDialogActivity<ReviewCommentsContract.Presenter> implements ReviewCommentsContract.View, ReViewsAdapter.IActivityListener {


    @Bind(R.id.tv_player_top_title)
    TextView mTvPlayerTopTitle;
    @Bind(R.id.ll_fm_albums_top_bar)
    LinearLayout mLlFmAlbumsTopBar;
    @Bind(R.id.pl_book_detail)
    PullToRefreshListView mListView;
    FrameLayout ff_top_right;
    LinearLayout ll_top_back;

    @Bind(R.id.view_input)
    LinearLayout mViewInput;
    private BookCommentsEntity mReViewCommentEntity;
    private long reViewId;        //所属 当前点评 的id
    /**
     * Paging cursor: the created_at of the last loaded row, or null to ask for the newest replies.
     */
    private String timesTamp; // 时间戳，用于分页参数
    private List<Object> reViewList = new ArrayList<>();
    private ReViewsActivity.Type type;
    /**
     * 1 until the first successful load and 2 after it; passed to ReViewsAdapter.getListMore when
     * rows are built.
     */
    private Integer curPage = 1;
    private String from = "-1";
    /**
     * True before the first load and after pullToRefresh; it picks a null cursor plus the refresh
     * spinner and suppresses the "all loaded" tip.
     */
    private boolean isFirst = true;
    private String tag = ReViewCommentsActivity.class.getSimpleName();
    private ReViewsAdapter mReViewsAdapter;
    private ReviewCommentsPresenter mReviewCommentsPresenter;

    @Override
    protected int getLayoutId() {
        // Phone and tablet use different layouts; only the phone branch in initView looks up
        // ll_top_back and ff_top_right.
        return MyApplication.getIsPhone(mContext) ? R.layout.fragment_book_detail2 : R.layout.fragment_book_detail;
    }

    /**
     * Runs on the main thread because it touches the list; any newly added comment causes a full
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAddComSuccessEvent(AddComSuccessEvent event){
        pullToRefresh();
    }

    @Override
    public String setVbText() {
        return null;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so events are received for the activity's
        // whole lifetime.
        EventBus.getDefault().register(this);
        initApi();
        mReviewCommentsPresenter=new ReviewCommentsPresenter(this);
        createPresenter(mReviewCommentsPresenter);
        reViewId = getIntent().getLongExtra("reViewId", -1);
        // The type extra is stored as an enum ordinal; without that extra the book ordinal is
        // used, which gives Type.book.
        type = ReViewsActivity.Type.values()[getIntent().getIntExtra("type", ReViewsActivity.Type.book.ordinal())];
        // Null when the intent has no "from" extra; it is only compared with equals, so null is
        // harmless there.
        from = getIntent().getStringExtra("from");
        mTvPlayerTopTitle.setText(getString(R.string.book_comment));
        mViewInput.setVisibility(View.GONE);
        // The adapter is given the same list object that getReplaySuccess appends to and
        // pullToRefresh clears.
        mReViewsAdapter = new ReViewsAdapter(mContext, reViewList, reViewId, type.s,this);
        mListView.setAdapter(mReViewsAdapter);
        if (MyApplication.getIsPhone(mContext)) {
            ll_top_back = (LinearLayout) findViewById(R.id.ll_top_back);
            ff_top_right = (FrameLayout) findViewById(R.id.ff_top_right);
            ll_top_back.setOnClickListener(this);
            ff_top_right.setVisibility(View.INVISIBLE);
        }
        getData();
    }


    /**
     * Delays the spinner by 200 ms by posting to the list view, so that it is shown after the list
     * has been laid out.
     */
    public void refreshTop() {
        mListView.postDelayed(forceOnreflesh(), 200);
    }

    /**
     * 强制让列表刷新出来
     */
    public Runnable forceOnreflesh() {
        return new Runnable() {
            public void run() {
                mListView.setRefreshing();
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取评论列表
     */
    private void getData() {
        // Loading more uses the last row's created_at as the cursor, but only when there is more
        // than one row; otherwise the earlier cursor is kept. The last row is cast to
        // BookCommentEntity, so getListMore must end the list with one.
        if (!isFirst) {
            LogUtil.e(tag, "reViewList.size() == " + reViewList.size());
            if (null != reViewList && reViewList.size() > 1) {
                timesTamp = ((BookCommentEntity) reViewList.get(reViewList.size() - 1)).comment.created_at;
            }
        } else {
            // A first or refreshed load shows the spinner and clears the cursor so the server
            // returns the newest page.
            refreshTop();
            timesTamp = null;
        }
        // The third argument fills the presenter's tab parameter, and the cursor goes in fourth.
        mReviewCommentsPresenter.getReplay(type.s, reViewId, null, timesTamp);
    }

    @Override
    public void bindEvent() {
        mLlFmAlbumsTopBar.setOnClickListener(this);
        // BOTH lets a pull down reload from the start and a pull up fetch the next page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new MyRefresh());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                exit();
                break;
        }
    }

    /**
     * Dispatches adapter actions: like and unlike go straight to the presenter, while delete first
     * asks for confirmation and passes the same id.
     */
    @Override
    public void onQucikBarClick(Integer type, Integer pos, final long id) {
        if (type == ReViewsAdapter.ITEM_COMMENT_LIKE) {
            mReviewCommentsPresenter.addComLike("comment", id);
        } else if (type == ReViewsAdapter.ITEM_COMMENT_LIKE_CANCEL) {
            mReviewCommentsPresenter.cancleComLike(id);
        } else if (type == ReViewsAdapter.ITEM_COMMENT_DELETE) {
            ViewHelp.showAlertDialog(mContext, getResources().getString(R.string.tips_confim_del) + "?",
                    getResources().getString(R.string.confirm),
                    getResources().getString(R.string.cancel),
                    new Runnable() {
                        @Override
                        public void run() {
                            mReviewCommentsPresenter.delComment(id);
                        }
                    }, null);

        }
    }

    @Override
    public void hideLoading() {

    }


    private class MyRefresh implements PullToRefreshBase.OnRefreshListener2 {
        @Override
        public void onPullDownToRefresh(final PullToRefreshBase refreshView) {
            // The indicator is closed after a fixed second, whether or not the request has
            // finished.
            refreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshView.onRefreshComplete();
                }
            }, 1000);
            pullToRefresh();
        }

        @Override
        public void onPullUpToRefresh(final PullToRefreshBase refreshView) {
            refreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshView.onRefreshComplete();
                }
            }, 1000);
            getData();
        }
    }


    @Override
    public void getReplaySuccess(BookCommentsEntity entity) {
        if (null != entity) {
            LogUtil.e(tag, "getReplaySuccess entity ====== " + entity);
            // An empty page after the first load means nothing older is left, so the user is told;
            // an empty first load shows no tip.
            if (entity.latest.size() == 0) {
                if (!isFirst) {
                    ViewHelp.showTips(mContext, getString(R.string.get_review_all));
                }
            }
            mReViewCommentEntity = entity;
            // The adapter turns the response into list rows, which are appended so that older
            // pages follow the rows already shown.
            List<Object> newls = ReViewsAdapter.getListMore(mContext,entity, curPage);
            reViewList.addAll(newls);
            LogUtil.e(tag, "reViewList == " + reViewList.size());
            if ("from".equals(from) && curPage == 1) {
            }
            isFirst = false;
            curPage = 2;
            mReViewsAdapter.setData(reViewList);
        } else {
            // A null response is reported with the same "all loaded" tip.
            ViewHelp.showTips(mContext, getString(R.string.get_review_all));
        }
    }

    @Override
    public void delCommentSuccess(String string) {
        ViewHelp.showTips(mContext, getResources().getString(R.string.success_to_delete));
        pullToRefresh();
    }


    /**
     * Resets the paging state before calling getData, so the request uses a null cursor and the
     * rows replace the old list instead of adding to it.
     */
    private void pullToRefresh() {
        reViewList.clear();
        isFirst = true;
        curPage = 1;
        getData();
    }


    @Override
    public void cancleComLikeSuccess() {
        ViewHelp.showTips(mContext, mContext.getString(R.string.tips_favorCance_success));
        pullToRefresh();
    }

    @Override
    public void addComLikeSuccess(CommentLikeEntity commentLikeEntity) {
        // The like counts as done only when the response has a like with a created_at; otherwise a
        // failure tip is shown and the list is not reloaded.
        if (null == commentLikeEntity || null == commentLikeEntity.like.created_at) {
            ViewHelp.showTips(mContext, mContext.getString(R.string.tips_favor_fial));
        } else {
            ViewHelp.showTips(mContext, mContext.getString(R.string.tips_favor_success));
            pullToRefresh();
        }
    }

}
