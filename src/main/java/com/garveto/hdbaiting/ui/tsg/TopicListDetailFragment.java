/*
 * Shows the books of one topic in an XRecyclerView. newInstance stores the topic id in the
 * arguments, and initView reads it back. initView then picks a one-column list on phones or a
 * two-column grid with its own title bar otherwise, and starts a refresh. The refresh listener
 * calls getData, which fetches the topic through mSdkPresenter and refills resoulist. MAdapter
 * holds that same list, so changing it in place and calling notifyDataSetChanged updates the rows.
 * Tapping a row opens either a list screen or a book detail screen, depending on the book's
 * is_bundle flag.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.BookTopicListDetailEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.fgtest.SlidingMenuLayout;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicListDetailFragment extends BaseFragment {
    @BindView(R.id.list)
    XRecyclerView mListview;
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.ll)
    LinearLayout ll;
    MAdapter adapter;
    /**
     * Shared with MAdapter and only cleared and refilled, never reassigned, so the adapter always
     * sees the current books.
     */
    private List<BookTopicListDetailEntity.Books> resoulist = new ArrayList<>();
    String id = "-1";
    SlidingMenuLayout.SlidingMenuOnListener mSlidingMenuOnListener;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    GridLayoutManager manager;
    /**
     * A null id is stored as is; initView's getString with a default turns a missing or null value
     * into "-1".
     */
    public static TopicListDetailFragment newInstance(String id) {
        TopicListDetailFragment fragment = new TopicListDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSlidingMenuOnListener(SlidingMenuLayout.SlidingMenuOnListener mSlidingMenuOnListener) {
        this.mSlidingMenuOnListener = mSlidingMenuOnListener;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        id = getArguments().getString("id", "-1");
        boolean isPhone = MyApplication.getIsPhone(mContext);
        // Phones hide the fragment's title row and stack rows in one column. Other devices show
        // their own title and back button and place two books per row.
        if (isPhone) {
            ll_title.setVisibility(View.GONE);
            mListview.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            navTvPageName.setText(getString(R.string.topic));
            navTvBack.setVisibility(View.VISIBLE);
            navTvBack.setOnClickListener(this);
             manager = new GridLayoutManager(mContext, 2);
            mListview.setLayoutManager(manager);
        }

        mListview.setRefreshProgressStyle(18); //头部刷新样式
        mListview.setLoadingMoreProgressStyle(18); //底部Loading快样式
        // Paging is off and onLoadMore is empty, so only refresh loads data.
        mListview.setLoadingMoreEnabled(false);
        mListview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Fires the listener's onRefresh, which starts the first getData request.
        mListview.refresh();
        adapter = new MAdapter(mContext, R.layout.item_picks_editor_detail, resoulist);
        mListview.setAdapter(adapter);
    }

    private void getData() {

        // Only onNext is handled. It replaces the list rather than appending, so repeated
        // refreshes do not duplicate books, and refreshComplete stops the header indicator. An
        // empty books list leaves the view empty.
        mSdkPresenter.getBookTopicListDetail(id, new DataCallback<BookTopicListDetailEntity>() {
            @Override
            public void onNext(BookTopicListDetailEntity o) {
                resoulist.clear();
                resoulist.addAll(o.books);
                adapter.notifyDataSetChanged();
                mListview.refreshComplete();
            }
        });
    }

    @Override
    public void bindEvent() {
        ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back button is only shown and wired in the non-phone layout; it passes the listener,
        // possibly null if never set, to hideOrClose.
        if (v.getId() == R.id.nav_tv_back) {

            hideOrClose(mSlidingMenuOnListener);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_topic_detail;
    }

    private class MAdapter extends CommonAdapter<BookTopicListDetailEntity.Books> {

        public MAdapter(Context context, int layoutId, List<BookTopicListDetailEntity.Books> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, BookTopicListDetailEntity.Books p, final int pos) {
            // Entries without a book are skipped, so no text, cover or click listener is set for
            // them.
            if (p != null && p.book != null) {
                holder.setText(R.id.tv_book_title, p.book.title);
                // Both the author name and the recorder name must be present. If, for example, the
                // author name exists but recorder is null, both lines show the R.string.lve text.
                if (p.book != null && p.book.author != null && p.book.author.name != null && p.book.recorder != null && p.book.recorder.name != null) {
                    holder.setText(R.id.tv_book_author_name, getString(R.string.author) + ":" + p.book.author.name + "\n" + getString(R.string.recorder) + ":" + p.book.recorder.name);
                } else {
                    holder.setText(R.id.tv_book_author_name, getString(R.string.author) + ":" + getString(R.string.lve) + "\n" + getString(R.string.recorder) + ":" + getString(R.string.lve));
                }
                ImageLoaderUtils.display3(mContext, (ImageView) holder.getView(R.id.img_head), p.book.cover);
                // The listener is set again on every bind, so a recycled row opens the item now
                // shown in it.
                holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A bundle opens the list screen with its id and title; any other book
                        // opens the detail screen with is_bundle false.
                        if (p.book.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(mContext, p.book.id, p.book.title, "tsg");
                        } else {
                            ActivityRequest.goBookDetailActivity(mContext, p.book.is_bundle, p.book.id, "tsg");
                        }
                    }
                });
            }
        }

    }


}
