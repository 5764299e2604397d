/*
 * Shows a paged list of comments for a book, book list, event or episode, together with a button
 * for posting a new one. initView registers on the EventBus, reads the id and type from the
 * arguments, builds the adapter and loads page 1. Pull-to-refresh reloads page 1 through getData,
 * and load-more raises the page number and appends the result through getMoreData. A posted
 * comment arrives as an AddComSuccessEvent, which triggers a reload. Posting needs a logged-in
 * personal account, and destroyFragment runs onDestroy to unregister from the bus.
 */
package com.garveto.hdbaiting.ui.book;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.BookCommentsEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.BookReViewDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.MyReviewAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.AddComSuccessEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Type;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class BookCommentFragment extends BaseFragment implements BookFragmentHD.DestroyFragment {


    /**
     * Read from the "bookId" key that newInstance writes.
     */
    private String mBookId = "-1";


    @BindView(R.id.xrecyler_comment)
    XRecyclerView xrecyler_comment;

    @BindView(R.id.tv_add_com)
    TextView tv_add_com;//发送评论

    private String tag = "BookCommentFragment";

    /**
     * Holds the comments loaded so far; a refresh replaces its contents and a load-more appends to
     * it.
     */
    private ArrayList<BookReViewDetailTo> mReViewDetailTos;


    private MyReviewAdapter myReviewAdapter;


    /**
     * Number of comments asked for in each request.
     */
    private int num = 10;

    /**
     * One-based page number; getData resets it to 1, and load-more raises it before each request.
     */
    private int page = 1;


    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.tv_empty)
    TextView tv_empty;


    /**
     * Stays null unless the "type" argument matches one of the four Type strings, and every
     * request reads type.s.
     */
    private Type type;//get 的类型

    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;


    /**
     * 获取当前的评论
     */

    private ArrayList<BookReViewDetailTo> mData;

    /**
     * 评论添加成功后刷新数据
     */

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAddComSuccessEvent(AddComSuccessEvent event) {

        // Reloading from page 1 lets the new comment show; the event is delivered on the main
        // thread, so the view updates in getData are allowed.
        getData();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Paired with unregister in onDestroy. initView runs once per instance, as the view is kept.
        EventBus.getDefault().register(this);


        Bundle bundle = getArguments();
        mBookId = bundle.getString("bookId", "-1");
        // Matched against each Type constant's s value, the same string newInstance stores.
        String t = bundle.getString("type");

        mReViewDetailTos = new ArrayList<>();

        if (Type.book.s.equals(t)) {
            type = Type.book;
        } else if (Type.booklist.s.equals(t)) {
            type = Type.booklist;
        } else if (Type.event.s.equals(t)) {
            type = Type.event;
        } else if (Type.episode.s.equals(t)) {
            type = Type.episode;
        }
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
                // Raised before the request, so the first load-more after page 1 asks for page 2.
                page++;
                getMoreData();
            }
        });
        // The adapter gets the same SDK presenter this fragment uses for its requests.
        myReviewAdapter.setPresenter(mSdkPresenter);

        getData();


    }

    /***
     *
     * 获得更多
     */
    private void getMoreData() {

        LogUtil.e(tag, "page == " + page);

        mSdkPresenter.getComment(type.s, mBookId, num, page, new DataCallback<BookCommentsEntity>() {
            @Override
            public void onNext(BookCommentsEntity bookCommentsEntity) {

                // An empty page means everything is loaded: a tip is shown and setNoMore(true)
                // stops further load-more calls.
                if (bookCommentsEntity.latest.size() == 0) {

                    ViewHelp.showTips(mContext, getString(R.string.get_review_all));
                    xrecyler_comment.setNoMore(true);

                } else {
                    xrecyler_comment.setNoMore(false);

                    LogUtil.e(tag, "getMoreData");

                    ll_empty.setVisibility(View.GONE);

                    mReViewDetailTos.addAll(bookCommentsEntity.latest);
                    // Passes false here, where getData passes true after a refresh.
                    myReviewAdapter.setData(bookCommentsEntity, false);
                }

                // Runs on both branches so the load-more footer always stops.
                xrecyler_comment.loadMoreComplete();

            }
        });

    }

    private void getData() {

        // Every refresh starts again from the first page.
        page = 1;

        LogUtil.e(tag, "mBookID == " + mBookId);

        mSdkPresenter.getComment(type.s, mBookId, num, page, new DataCallback<BookCommentsEntity>() {
            @Override
            public void onNext(BookCommentsEntity bookCommentsEntity) {


                ll_empty.setVisibility(View.GONE);
                // The list is cleared before the first page is added, so a refresh never
                // duplicates entries.
                mReViewDetailTos.clear();
                mReViewDetailTos.addAll(bookCommentsEntity.latest);

                LogUtil.e(tag, "mReViewDetailTos == " + mReViewDetailTos.size());

                LogUtil.e(tag, "bookCommentsEntity.latest.size() == " + bookCommentsEntity.latest.size());

                // With no comments the empty view replaces the comment area and load-more is
                // turned off; the adapter is not given the empty result.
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

                // Ends the pull-to-refresh spinner on both branches.
                xrecyler_comment.refreshComplete();
            }

        });

    }

    @Override
    public void bindEvent() {
        tv_add_com.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_add_com:

                LogUtil.e(tag, "发送评论");

                add_com();
                break;

            default:
                break;
        }
    }


    /***
     *
     * 跳转添加评论的界面,判断一下用户的登录状态
     */
    private void add_com() {


        if (MyApplication.getInstance().checkLogin(mContext)) {
            //登录
            LoginTo loginTo = UserInfoDao.getUserData(mContext);

            // A null user record after a successful login check does nothing.
            if (loginTo != null) {
                //查看的用户类型
                if ("personal".equals(loginTo.account.account_type)) {
                    // Each known type string is passed on unchanged, and any other value, "event"
                    // included, opens the event comment screen.
                    if ("book".equals(type.s)) {
                        ActivityRequest.goAddCommentActivity(mContext, "book", mBookId);
                    } else if ("booklist".equals(type.s)) {
                        ActivityRequest.goAddCommentActivity(mContext, "booklist", mBookId);
                    } else if ("episode".equals(type.s)) {
                        ActivityRequest.goAddCommentActivity(mContext, "episode", mBookId);
                    } else {
                        ActivityRequest.goAddCommentActivity(mContext, "event", mBookId);
                    }


                } else {
                    // Non-personal accounts cannot post and only get the toast_organizational tip.
                    ViewHelp.showTips(mContext, getResources().getString(R.string.toast_organizational));
                }
            }


        } else {
            //没有登录  去登录

            ActivityRequest.goLoginActivity(mContext);

        }


    }

    /**
     * Stores type.s under "type", which initView maps back to the Type constant.
     */
    public static BookCommentFragment newInstance(String bookId, Type type) {

        BookCommentFragment bookCommentFragment = new BookCommentFragment();

        Bundle bundle = new Bundle();
        bundle.putString("bookId", bookId);
        bundle.putString("type", type.s);

        bookCommentFragment.setArguments(bundle);

        return bookCommentFragment;
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.comment_fragment;
    }

    /**
     * Called through BookFragmentHD.DestroyFragment. It runs onDestroy directly, which unregisters
     * from the event bus.
     */
    @Override
    public void destroyFragment() {

        onDestroy();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here means no further AddComSuccessEvent reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        LogUtil.e(tag, "onDestroy================");

    }
}
