/*
 * Lists the current user's bookmarks for one book in a pull-to-refresh list and deletes entries on
 * request. The book id comes from the "bookId" argument set by newInstance. initView registers
 * with EventBus, sets up the list and, for a logged-in user, starts a refresh whose listener calls
 * getData to fetch entries and copy them into mDatas. A DeleteBookMarkEvent deletes that bookmark
 * through the presenter and refreshes the list on success; a user who is not logged in sees only
 * the empty placeholder.
 */
package com.garveto.hdbaiting.ui.play.BookList;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.BookmarkEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.BookMarkAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.DeleteBookMarkEvent;
import com.garveto.hdbaiting.help.ViewHelp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class BookMarkFragment extends BaseFragment {
    public static BookMarkFragment newInstance(String bookid) {
        BookMarkFragment fragment = new BookMarkFragment();
        Bundle args = new Bundle();
        args.putString("bookId", bookid);
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.book_mark_xrecycler)
    XRecyclerView book_mark_xrecycler;
    @BindView(R.id.no_mark)
    LinearLayout no_mark;
    private BookMarkAdapter mBookMarkAdapter;
    /**
     * The same list object is handed to BookMarkAdapter, so getData clears and refills it in place
     * rather than replacing it.
     */
    private List<BookmarkEntity> mDatas;
    private String tag = "BookMarkFragment";
    private String mBookId = "-1";

    @Override
    public int onSetLayoutId() {
        return R.layout.book_mark;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDeleteBookMarkEvent(DeleteBookMarkEvent event) {
        // On success the refresh runs onRefresh again, so the list is reloaded through getData.
        mSdkPresenter.deleteBookMark(event.getId(), new DataCallback<String>() {
            @Override
            public void onNext(String s) {
                ViewHelp.showTips(mContext,getString(R.string.success_to_delete));
                book_mark_xrecycler.refresh();
            }

            @Override
            public void onError(String msg) {
                // On failure only the message is shown; the list keeps its current entries.
                super.onError(msg);
                ViewHelp.showTips(mContext,msg);
            }
        });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Falls back to "-1" when the "bookId" argument is absent.
        mBookId = getArguments().getString("bookId", "-1");
        mDatas = new ArrayList<>();
        book_mark_xrecycler.setAdapter(mBookMarkAdapter = new BookMarkAdapter(mContext, R.layout.item_book_mark, mDatas));
        book_mark_xrecycler.setLayoutManager(new LinearLayoutManager(mContext));
        book_mark_xrecycler.setRefreshProgressStyle(18);
        // getData takes no page argument and loads the whole set in one call, so onLoadMore is
        // left empty.
        book_mark_xrecycler.setLoadingMoreEnabled(false);
        book_mark_xrecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        if (MyApplication.getInstance().checkLogin(mContext)) {
            // XRecyclerView.refresh shows the refresh header and calls the listener's onRefresh,
            // which starts the first fetch.
            book_mark_xrecycler.refresh();
        }else {
            no_mark.setVisibility(View.VISIBLE);
        book_mark_xrecycler.setVisibility(View.GONE);
        }
    }

    private void getData() {
        // Asks for bookmarks of type "book" for mBookId; only the result is handled here.
        mSdkPresenter.getBookMark(mBookId, "book", new DataCallback<List<BookmarkEntity>>() {
            @Override
            public void onNext(List<BookmarkEntity> bookmarkEntities) {
                // An empty result hides the list without clearing mDatas; for example, after
                // deleting the last bookmark the reload returns zero entries and the placeholder
                // appears.
                if (bookmarkEntities.size() == 0) {
                    no_mark.setVisibility(View.VISIBLE);
                    book_mark_xrecycler.setVisibility(View.GONE);
                    // refreshComplete is called in both branches so the refresh header always
                    // stops after a result.
                    book_mark_xrecycler.refreshComplete();
                } else {
                    book_mark_xrecycler.setVisibility(View.VISIBLE);
                    no_mark.setVisibility(View.GONE);
                    mDatas.clear();
                    mDatas.addAll(bookmarkEntities);
                    mBookMarkAdapter.notifyDataSetChanged();
                    book_mark_xrecycler.refreshComplete();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so a destroyed fragment no longer gets delete
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bindEvent() {

    }
}
