/*
 * Shows a paged comment list for one item and lets users add comments, like or unlike them, and
 * delete them. initView registers with EventBus, reads the item id and a type ordinal from the
 * intent, connects the XRecyclerView to MyReviewAdapter and loads the first page. getData reloads
 * from page 1 and replaces the adapter's content, while getMoreData appends the next page. Each
 * like, unlike or delete result, and each added-comment event, ends in getData. The EventBus
 * registration made in initView is undone in onDestroy.
 */
package com.garveto.hdbaiting.ui.commom;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.BookCommentsEntity;
import com.garveto.baitingsdk.entity.CancleLikeEntity;
import com.garveto.baitingsdk.entity.CommentLikeEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.BookReViewDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.MyReviewAdapter;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.AddComSuccessEvent;
import com.garveto.hdbaiting.eventBus.ReviewFavorEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class ReViewCommentsActivity extends BaseActivity {


    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;
    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.tv_add_com)
    TextView tv_add_com;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    /**
     * Its s string is sent as the comment type in getComment, and it decides which target add_com
     * passes on.
     */
    private Type type;
    private String mBookID = "-1";
    private String tag = "ReViewCommentsActivity";
    /**
     * Page size used for every getComment request.
     */
    private int num = 10;
    /**
     * Page counter starting at 1. getData resets it to 1, and onLoadMore increments it before
     * fetching.
     */
    private int page = 1;
    @BindView(R.id.xrecyler_comment)
    XRecyclerView xrecyler_comment;
    private MyReviewAdapter myReviewAdapter;
    /**
     * Running copy of loaded comments: cleared and refilled by getData, extended by getMoreData.
     * The adapter receives its rows through setData instead.
     */
    private List<BookReViewDetailTo> mReViewDetailTos;
    private List<BookReViewDetailTo> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
    }

    @Override
    public String setVbText() {
        return null;
    }

    /**
     * 监听  点赞取消点赞 删除评论  事件
     * 点赞 取消点赞  删除评论 后 刷新评论列表
     *
     * @param event
     */

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReviewFavorEvent(ReviewFavorEvent event) {
        // Event codes: 1 removes a like, 2 adds a like, 3 deletes a comment. Any other value is
        // ignored.
        if (event.getType() == 1) {
            //取消点赞
            cancleLike(event);
        } else if (event.getType() == 2) {
            //添加点赞
            addLike(event);
        } else if (event.getType() == 3) {
            //删除评论
            delCom(event);
        }

    }

    /**
     * 监听添加评论成功
     * 添加评论成功后 刷新评论列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAddComSuccessEvent(AddComSuccessEvent event) {
        // Reloads from page 1 after AddCommentActivity posts its success event.
        getData();

    }

    @Override
    public void initView() {
        //注册事件
        EventBus.getDefault().register(this);
        mBookID = getIntent().getStringExtra("bookId");
        // The extra holds an ordinal of Type and defaults to book when it is missing. An ordinal
        // outside the enum's range throws ArrayIndexOutOfBoundsException.
        type = Type.values()[getIntent().getIntExtra("type", Type.book.ordinal())];
        nav_tv_page_name.setText(getString(R.string.book_comment));
        nav_tv_back.setVisibility(View.VISIBLE);

        mReViewDetailTos = new ArrayList<>();
        mData = new ArrayList<>();
        myReviewAdapter = new MyReviewAdapter(mContext, R.layout.comment_heaad, mData, type);
        xrecyler_comment.setAdapter(myReviewAdapter);
        xrecyler_comment.setLayoutManager(new LinearLayoutManager(mContext));
        xrecyler_comment.setRefreshProgressStyle(18);
        xrecyler_comment.setLoadingMoreProgressStyle(18);
        xrecyler_comment.setLoadingMoreEnabled(true);
        xrecyler_comment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request. After the first load leaves page at 1, the
                // first pull-up asks for page 2.
                page++;
                getMoreData();

            }
        });
        // Gives the adapter the same presenter that this screen uses for its own requests.
        myReviewAdapter.setPresenter(mSdkPresenter);
        getData();
    }

    /**
     * 加载更多
     */
    private void getMoreData() {
        LogUtil.e(tag, "page == " + page);
        mSdkPresenter.getComment(type.s, mBookID, num, page, new DataCallback<BookCommentsEntity>() {

            @Override
            public void onNext(BookCommentsEntity bookCommentsEntity) {
                // An empty page marks the list as exhausted and tells the user that all comments
                // are loaded. Otherwise the page is appended through setData with false.
                if (bookCommentsEntity.latest.size() == 0) {
                    ViewHelp.showTips(mContext, getString(R.string.get_review_all));
                    xrecyler_comment.setNoMore(true);
                } else {
                    xrecyler_comment.setNoMore(false);
                    LogUtil.e(tag, "getMoreData");
                    ll_empty.setVisibility(View.GONE);
                    mReViewDetailTos.addAll(bookCommentsEntity.latest);
                    myReviewAdapter.setData(bookCommentsEntity, false);

                }
                // Runs in both branches, so the load-more footer always stops its progress.
                xrecyler_comment.loadMoreComplete();
            }
        });
    }

    private void getData() {
        LogUtil.e(tag, "type.s == " + type.s);
        LogUtil.e(tag, "mBookID == " + mBookID);
        // Resetting here means the next load-more after any reload continues from page 2.
        page = 1;
        mSdkPresenter.getComment(type.s, mBookID, num, page, new DataCallback<BookCommentsEntity>() {

            @Override
            public void onNext(BookCommentsEntity bookCommentsEntity) {
                ll_empty.setVisibility(View.GONE);
                mReViewDetailTos.clear();
                mReViewDetailTos.addAll(bookCommentsEntity.latest);
                LogUtil.e(tag, "mReViewDetailTos == " + mReViewDetailTos.size());
                LogUtil.e(tag, "bookCommentsEntity.latest.size() == " + bookCommentsEntity.latest.size());
                // An empty first page shows the empty layout, hides the list and disables
                // load-more. Otherwise the adapter's content is replaced through setData with
                // true.
                if (mReViewDetailTos.size() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                    ll_comment.setVisibility(View.GONE);
                    xrecyler_comment.setLoadingMoreEnabled(false);
                } else {
                    ll_comment.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    xrecyler_comment.setLoadingMoreEnabled(true);
                    myReviewAdapter.setData(bookCommentsEntity, true);
                }
                // Called in both branches, including reloads not started by a pull, so the refresh
                // header always ends.
                xrecyler_comment.refreshComplete();
            }
        });
    }

    @Override
    public void bindEvent() {
        nav_tv_back.setOnClickListener(this);
        tv_add_com.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;
            case R.id.tv_add_com:
                // Reads the stored "underage" flag, which defaults to false when it has never been
                // saved.
                if (SPUtils.getInstance(mContext).getBoolean("underage", false)) { // 未成年用户不可评论
                    ViewHelp.showTips(mContext, getString(R.string.underage_no_use));
                } else {
                    LogUtil.e(tag, "发送评论");
                    add_com();
                }
                break;
        }
    }

    private void add_com() {
        // Logged-out users go to the login screen. A logged-in user with no stored user data gets
        // no response. Only "personal" accounts may comment; other account types see the
        // organizational-account tip.
        if (MyApplication.getInstance().checkLogin(mContext)) {
            LoginTo loginTo = UserInfoDao.getUserData(mContext);
            if (loginTo != null) {
                if ("personal".equals(loginTo.account.account_type)) { //个人账号可进行评论

                    // Any type string other than book, booklist or episode is sent to the
                    // add-comment screen as "event".
                    if ("book".equals(type.s)) {
                        //添加图书评论
                        ActivityRequest.goAddCommentActivity(mContext, "book", mBookID);
                    } else if ("booklist".equals(type.s)) {
                        //添加书单评论
                        ActivityRequest.goAddCommentActivity(mContext, "booklist", mBookID);
                    } else if ("episode".equals(type.s)) {
                        //添加音源评论
                        ActivityRequest.goAddCommentActivity(mContext, "episode", mBookID);
                    } else {
                        //添加活动评论
                        ActivityRequest.goAddCommentActivity(mContext, "event", mBookID);
                    }

                } else {
                    ViewHelp.showTips(mContext, getResources().getString(R.string.toast_organizational));
                }
            }
        } else {
            ActivityRequest.goLoginActivity(mContext);

        }
    }


    /**
     * 删除评论
     *
     * @param event
     */
    private void delCom(ReviewFavorEvent event) {
        // The delete request runs only from the confirm action. The cancel action is null.
        ViewHelp.showAlertDialog(mContext, getResources().getString(R.string.tips_confim_del) + "?", getResources().getString(R.string.confirm), getResources().getString(R.string.cancel), new Runnable() {
            @Override
            public void run() {
                LogUtil.e(tag, "event.getId( = " + event.getId());
                mSdkPresenter.delComment(event.getId(), new DataCallback<String>() {

                    // Even on error, the message is shown and the list is reloaded, so it reflects
                    // the server's current state.
                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        ViewHelp.showTips(mContext, message);
                        getData();
                        LogUtil.e(tag, "onError111 = " + message);

                    }

                    @Override
                    public void onNext(String s) {
                        ViewHelp.showTips(mContext, getResources().getString(R.string.success_to_delete));
                        getData();
                    }
                });
            }
        }, null);
    }

    /**
     * 添加点赞
     *
     * @param event
     */
    private void addLike(ReviewFavorEvent event) {
        mSdkPresenter.addlike("comment", event.getId(), new DataCallback<CommentLikeEntity>() {
            @Override
            public void onNext(CommentLikeEntity commentLikeEntity) {

                // A like counts as failed when the response is null or like.created_at is null.
                // The list reloads only on success.
                if (commentLikeEntity == null || commentLikeEntity.like.created_at == null) {
                    ViewHelp.showTips(mContext, mContext.getString(R.string.tips_favor_fial));

                } else {
                    ViewHelp.showTips(mContext, mContext.getString(R.string.tips_favor_success));
                    getData();
                }
            }
        });
    }

    private void cancleLike(ReviewFavorEvent event) {
        mSdkPresenter.cancleLike(event.getId(), new DataCallback<CancleLikeEntity>() {
            @Override
            public void onNext(CancleLikeEntity cancleLikeEntity) {
                // Any onNext result is reported as a successful unlike and triggers a reload.
                ViewHelp.showTips(mContext, mContext.getString(R.string.tips_favorCance_success));
                getData();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView, so events stop reaching this activity once it
        // is destroyed.
        super.onDestroy();
        //取消注册事件
        EventBus.getDefault().unregister(this);
    }
}
