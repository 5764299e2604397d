/*
 * Shows one book's details in a pull-to-refresh list. A pull refresh loads the book itself: from a
 * local zip file in the offline pad flavor, otherwise from the SDK presenter. Each load-more call
 * advances a stage counter to fetch comments, then related books and related book lists, the last
 * two on phones only. All data goes into one adapter whose header view holder also reflects
 * playback: PlayManager callbacks for this book update the play button, label and current section,
 * and progress is relayed over EventBus so the time label is set on the main thread. Collect and
 * uncollect events call the presenter and then post a RefreshBookEvent, which reloads the list
 * when its id matches this book.
 */
package com.garveto.hdbaiting.ui.book;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.BookCommentsEntity;
import com.garveto.baitingsdk.entity.FavoriteTo;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.play.PlayService;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.to.RelateBooksTo;
import com.garveto.baitingsdk.to.TsgBookBoundTo;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.MyBookDetailAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.AddBookCollectEvent;
import com.garveto.hdbaiting.eventBus.BookDetailsIdEvent;
import com.garveto.hdbaiting.eventBus.CancleBookCollectEvent;
import com.garveto.hdbaiting.eventBus.PlayTimeChanged;
import com.garveto.hdbaiting.eventBus.PlayTimeChangedTo0;
import com.garveto.hdbaiting.eventBus.ProgressEvent;
import com.garveto.hdbaiting.eventBus.RefreshBookEvent;
import com.garveto.hdbaiting.eventBus.ReviewFavorEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.utils.zip.ZipUtil;
import com.garveto.hdbaiting.widget.RecyclerViewBugLayoutManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.FileNotFoundException;

/**
 * Registers itself with EventBus and PlayManager in initView and removes both registrations in
 * onDestroy, which destroyFragment also calls.
 */
public class BookDetailFragment extends BaseFragment implements PlayService.PlayStateChangeListener, PlayManager.Callback, BookFragmentHD.DestroyFragment {
    @BindView(R.id.book_detail_xrecycler)
    XRecyclerView book_detail_xrecycler;
    /**
     * Passed to the adapter; BookDetailsActivity creates this fragment with a null type.
     */
    private String mType;

    private ProgressDialog mProgressDialog;
    /**
     * Set only by setBookData; onStateChanged ignores playback updates while it is still null,
     * because it needs the section list.
     */
    private BookDetailTo mBookDetailTo; //书籍详情实体对象
    /**
     * Stays "-1" until initView reads the arguments; it is compared with the playing book's id and
     * with RefreshBookEvent ids.
     */
    private String mBookId = "-1";

    /**
     * Load stage: 1 after a refresh, then raised by each load-more. getMoreData reads 2 as
     * comments, 3 as related books, 4 as related book lists, and any other value as the end of the
     * list.
     */
    private int count = 1;
    private MyBookDetailAdapter mMyBookDetailAdapter;

    private String tag = "BookDetailFragment";
    /**
     * True until the first onResume starts the initial refresh.
     */
    private boolean isFirst = true;

    @Override
    public int onSetLayoutId() {
        return R.layout.book_detail_fragment;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void bindEvent() {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCancleBookCollectEvent(CancleBookCollectEvent cancleBookCollectEvent) {
        // On success the whole list is reloaded through RefreshBookEvent rather than patched, so
        // the book detail is fetched again.
        mSdkPresenter.cancleCollect(cancleBookCollectEvent.getId(), new DataCallback<FavoriteTo>() {
            @Override
            public void onNext(FavoriteTo favoriteTo) {
                ViewHelp.showTips(mContext, getResources().getString(R.string.tips_collectCance_success));
                EventBus.getDefault().post(new RefreshBookEvent(mBookId));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAddBookCollectEvent(AddBookCollectEvent addBookCollectEvent) {
        // Only a response carrying a favorite object counts as success; a null response or
        // favorite shows the failure tip and skips the reload.
        mSdkPresenter.addCollect(addBookCollectEvent.getType(), addBookCollectEvent.getId(), new DataCallback<FavoriteTo>() {
            @Override
            public void onNext(FavoriteTo favoriteTo) {
                if (favoriteTo != null && favoriteTo.favorite != null) {
                    ViewHelp.showTips(mContext, getResources().getString(R.string.tips_collect_success));
                    EventBus.getDefault().post(new RefreshBookEvent(mBookId));
                } else {
                    ViewHelp.showTips(mContext, getResources().getString(R.string.tips_collect_fial));
                }
            }
        });
    }

    /**
     * Sticky, so a ProgressEvent posted before this fragment registered is still delivered when it
     * registers; the null check covers delivery before initView has created the dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onProgressEvent(ProgressEvent progressEvent) {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onBookDetailsIdEvent(BookDetailsIdEvent bookDetailsIdEvent) {
        LogUtil.e(tag, "onBookDetailsIdEvent  mBookId ==== " + mBookId);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshBookEvent(RefreshBookEvent refreshBookEvent) {
        // Events for other book ids are ignored; refresh starts the pull-refresh path, whose
        // onRefresh resets the stage and reloads through getData.
        if (mBookId.equals(refreshBookEvent.getI())) {
            LogUtil.e(tag, "RefreshBookEvent ========================");

            book_detail_xrecycler.scrollToPosition(0);
            book_detail_xrecycler.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPlayTimeChanged(PlayTimeChanged playTimeChanged) {
        // mHeadVH is null until the adapter has built its header, so updates that arrive earlier
        // are dropped. Integer division drops the remainder before formatting, e.g. 61500 becomes
        // 61.
        if (mMyBookDetailAdapter.mHeadVH != null) {
            mMyBookDetailAdapter.mHeadVH.book_tv_play_time.setText(DateHelp.musicTime(Integer.valueOf(playTimeChanged.getProgress() / 1000)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPlayTimeChangedTo0(PlayTimeChangedTo0 playTimeChangedTo0) {
        // Used when the player is on another book, so this book's header reads zero.
        if (mMyBookDetailAdapter.mHeadVH != null) {
            mMyBookDetailAdapter.mHeadVH.book_tv_play_time.setText(DateHelp.musicTime(Integer.valueOf(0)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReviewFavorEvent(ReviewFavorEvent reviewFavorEvent) {
        if (reviewFavorEvent.getType() != 1 && reviewFavorEvent.getType() != 2) {
            reviewFavorEvent.getType();
        }
    }

    /**
     * Arguments survive fragment re-creation, which is why the id and type go into a Bundle rather
     * than into fields.
     */
    public static BookDetailFragment newInstance(String bookId, String type) {
        BookDetailFragment bookFragment = new BookDetailFragment();
        Bundle args = new Bundle();
        args.putString("bookId", bookId);
        args.putString("type", type);
        bookFragment.setArguments(args);
        return bookFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e(tag, "onResume mbookid = " + mBookId);
        LogUtil.e(tag, "onResume isReuse = " + BookDetailsActivity.isReuse);
        LogUtil.e(tag, "onResume isFirst = " + isFirst);

        // isReuse is static and shared with BookDetailsActivity. Clearing it here means only the
        // first resume after a new intent reloads; later resumes, such as returning from another
        // screen, keep the data already shown.
        if (BookDetailsActivity.isReuse || isFirst) {
            //重置
            BookDetailsActivity.isReuse = false;
            isFirst = false;

            book_detail_xrecycler.scrollToPosition(0);
            book_detail_xrecycler.refresh();
        }

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        LogUtil.e(tag, "initView ===== ");

        EventBus.getDefault().register(this);
        PlayManager.getInstance().registerCallback(this);

        Bundle arguments = getArguments();
        // getString with a default also returns "-1" when the stored value is null, so mBookId is
        // never null and the equals calls made on it cannot throw.
        mBookId = arguments.getString("bookId", "-1");
        mType = arguments.getString("type");


        LogUtil.e(tag, "mBookId == " + mBookId);

        // Shown by onProgressEvent; dismissed by the playing and paused states, onToast, onBuy and
        // onDestroy.
        mProgressDialog = new ProgressDialog(mContext, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(mContext.getString(R.string.loading_wait));

        mMyBookDetailAdapter = new MyBookDetailAdapter(mContext, mType);
        book_detail_xrecycler.setAdapter(mMyBookDetailAdapter);
        book_detail_xrecycler.setLayoutManager(new RecyclerViewBugLayoutManager(mContext));
        book_detail_xrecycler.setRefreshProgressStyle(18);
        book_detail_xrecycler.setLoadingMoreProgressStyle(18);

        book_detail_xrecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                count = 1;
                // count was just reset to 1; re-enabling load more undoes the end-of-list state
                // set by the final branch of getMoreData.
                book_detail_xrecycler.setLoadingMoreEnabled(true);
                getData();
            }

            @Override
            public void onLoadMore() {
                //加载更多
                count++;
                // The stage is raised before the request, so the first load-more after a refresh
                // asks for stage 2, comments.
                getMoreData();
            }
        });
        mMyBookDetailAdapter.setPresenter(mSdkPresenter);
    }

    /**
     * Runs the stage named by count. On a phone an empty stage moves on by itself: empty comments
     * raise count to 3 and call again for related books, and no related books raise it to 4.
     * Example, phone with no comments and no related books: load-more sets 2, empty comments give
     * 3, empty books give 4, the lists load and loadMoreComplete ends it; the next load-more sets
     * 5 and disables loading more.
     */
    private void getMoreData() {
        LogUtil.e(tag, "getMoreData count == " + count);
        if (count == 2) {

            mSdkPresenter.getComment("book", mBookId, 10, 1, new DataCallback<BookCommentsEntity>() {
                @Override
                public void onNext(BookCommentsEntity bookCommentsEntity) {
                    LogUtil.e(tag, "bookCommentsEntity == " + bookCommentsEntity.latest.size());
                    mMyBookDetailAdapter.setCommentData(bookCommentsEntity);
                    // On a tablet this condition is false even for an empty page, so the load-more
                    // simply completes.
                    if (bookCommentsEntity.latest.size() <= 0 && MyApplication.getIsPhone(mContext)) {
                        if (MyApplication.getIsPhone(mContext)) {
                            count++;
                            getMoreData();
                        }

                    } else {
                        book_detail_xrecycler.loadMoreComplete();
                    }
                }
            });
        } else {
            if (count == 3 && MyApplication.getIsPhone(mContext)) {
                LogUtil.e(tag, "相关书籍 == ");

                mSdkPresenter.getRelatedBooks(mBookId, new DataCallback<RelateBooksTo>() {
                    @Override
                    public void onNext(RelateBooksTo relateBooksTo) {
                        mMyBookDetailAdapter.setBooksData(relateBooksTo);

                        if (relateBooksTo.size() > 0) {
                            book_detail_xrecycler.loadMoreComplete();
                        } else {
                            if (MyApplication.getIsPhone(mContext)) {
                                count++;
                                getMoreData();
                            }
                        }
                    }
                });
            } else {
                if (count == 4 && MyApplication.getIsPhone(mContext)) {
                    LogUtil.e(tag, "相关书单 == ");

                    mSdkPresenter.getRelatedBookLists(mBookId, new DataCallback<TsgBookBoundTo>() {
                        @Override
                        public void onNext(TsgBookBoundTo bookBoundTo) {
                            mMyBookDetailAdapter.setBookListsData(bookBoundTo);
                            book_detail_xrecycler.loadMoreComplete();
                        }
                    });
                } else {
                    LogUtil.e(tag, "加载更多完成 == ");
                    // Reached at count 5 on a phone or at count 3 on a tablet; once loading more
                    // is disabled, only onRefresh turns it back on.
                    book_detail_xrecycler.setLoadingMoreEnabled(false);

                }
            }
        }

    }

    /**
     * 获取书籍详情
     */
    private void getData() {
        // In the offline pad flavor the book is read from a file path built from
        // Constant.ZIP_BOOK, the book id and ".json", and parsed with Gson, with no presenter
        // call.
        if (FlavorUtil.isNoNetPadSP(mContext)) {
            Gson gson = new Gson();
            String json;
            try {
                String ipPath = Constant.ZIP_BOOK + mBookId + ".json";
                json = ZipUtil.readZipFile(ipPath);

                // An empty result leaves the list unchanged with refresh and load more still
                // enabled; only a parsed book disables them.
                if (!StringUtils.isEmpty(json)) {
                    BookDetailTo bookDetailTo = gson.fromJson(json, BookDetailTo.class);


                    setBookData(bookDetailTo);
                    book_detail_xrecycler.loadMoreComplete();
                    //本地数据一次加载完毕，关闭刷新和加载更多
                    book_detail_xrecycler.setPullRefreshEnabled(false);
                    book_detail_xrecycler.setLoadingMoreEnabled(false);

                }
            } catch (Exception e) {
                e.printStackTrace();
                // A missing file gets the long not-found tip; any other failure, including a Gson
                // parse error, gets the short failure tip.
                if (e instanceof FileNotFoundException) {
                    ViewHelp.showTipsLong(mContext, getString(R.string.res_not_found));
                } else {
                    ViewHelp.showTips(mContext, getString(R.string.res_fail));
                }
            }
            // Called on every outcome so the pull indicator stops even when nothing was loaded;
            // setBookData also calls it on success.
            book_detail_xrecycler.refreshComplete();

        } else {
            // Online, refreshComplete is reached only through setBookData, that is, only when the
            // presenter delivers onNext.
            mSdkPresenter.getBookDetails(mBookId, new DataCallback<BookDetailTo>() {
                @Override
                public void onNext(BookDetailTo bookDetailTo) {
                    LogUtil.e(tag, "getData bookDetailTo ===" + bookDetailTo.sections.size());
                    setBookData(bookDetailTo);
                }
            });
        }


    }

    /**
     * Stores the book for onStateChanged and hands it to the adapter for both the header and the
     * section rows before ending the refresh.
     */
    private void setBookData(BookDetailTo bookDetailTo) {
        mBookDetailTo = bookDetailTo;
        //初始化顶部视图
        mMyBookDetailAdapter.setHeadData(bookDetailTo);
        //初始化章节lisitem 视图
        mMyBookDetailAdapter.setSectionData(bookDetailTo);

        //初始化数据显示完毕
        book_detail_xrecycler.refreshComplete();

    }

    @Override
    public void onDestroy() {
        LogUtil.e(tag, "onDestroy ============== ");

        // Removing the sticky BookDetailsIdEvent keeps a fragment that registers later from being
        // handed this book's old event.
        BookDetailsIdEvent bookDetailsIdEvent = EventBus.getDefault().getStickyEvent(BookDetailsIdEvent.class);
        if (bookDetailsIdEvent != null) {
            EventBus.getDefault().removeStickyEvent(bookDetailsIdEvent);
        }
        EventBus.getDefault().unregister(this);

        PlayManager.getInstance().unregisterCallback(this);

        // A dialog that is still showing is dismissed so it does not stay on screen after the
        // fragment is gone.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * 播放服务状态监听
     *
     */
    @Override
    public void onStateChanged(int state) {
        // Playback of another book, or a state that arrives before the details have loaded, leaves
        // this header unchanged.
        if (!mBookId.equals(PlayManager.getInstance().getBookId())) {
            return;
        }

        if (mBookDetailTo == null) {
            return;
        }

        // 4：播放中，5：暂停
        if (state == 4) {
            LogUtil.e(tag, "启动状态");
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }


            //播放位置可能超出当前章节列表，先做越界修正
            int position = PlayManager.getInstance().getPosition();
            // Example: with 5 sections and play position 7, position becomes 4, the last section,
            // so get stays in range.
            if (position >= (mBookDetailTo).sections.size()) {
                position = (mBookDetailTo).sections.size() - 1;
            }
            if (mMyBookDetailAdapter.mHeadVH != null) {
                mMyBookDetailAdapter.mHeadVH.book_iv_play.setImageResource(R.drawable.book_pause);
                mMyBookDetailAdapter.mHeadVH.book_tv_play_now.setText(getString(R.string.pause));
                mMyBookDetailAdapter.mHeadVH.book_tv_play_section.setText((mBookDetailTo).sections.get(position).section.title);
            }

        } else if (state == 5) {
            LogUtil.e(tag, "暂停状态");
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }


            // The section title is left as the playing state last set it.
            if (mMyBookDetailAdapter.mHeadVH != null) {
                mMyBookDetailAdapter.mHeadVH.book_iv_play.setImageResource(R.drawable.book_play);
                mMyBookDetailAdapter.mHeadVH.book_tv_play_now.setText("继续播放");
            }

        }
    }

    /**
     * 播放进度回调
     *
     * @param progress 播放进度
     * @param bufPor   未使用
     */
    @Override
    public void onProgress(int progress, int bufPor) {
        // Posting instead of setting the text here lets the MainThread subscribers update the
        // header on the main thread, whichever thread calls onProgress.
        if (PlayManager.getInstance().getBookId().equals(mBookId)) {
            EventBus.getDefault().post(new PlayTimeChanged(progress));
        } else {
            EventBus.getDefault().post(new PlayTimeChangedTo0(progress));
        }
    }


    @Override
    public void onToast(String toast, int type) {
        // A toast from the player, like a purchase prompt in onBuy, also ends the waiting dialog.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onBuy() {
        LogUtil.e(tag, "mProgressDialog -- " + mProgressDialog.isShowing());

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onShowAlarm(int time) {

    }

    @Override
    public void onHideAlarm() {

    }

    @Override
    public void onShutdown() {

    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onDelete(String id) {

    }

    @Override
    public void destroyFragment() {
        // Runs the full onDestroy teardown, including super.onDestroy, when asked through
        // BookFragmentHD.DestroyFragment.
        onDestroy();
    }

}
