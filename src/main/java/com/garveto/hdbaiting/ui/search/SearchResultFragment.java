/*
 * Shows one tab of search results for a keyword, where the tab position picks the category: 0
 * mixes all categories and 1 to 4 stand for books, booklists, authors and recorders. newInstance
 * stores the position and keyword as arguments, and initView reads them back, wires an
 * XRecyclerView and starts a refresh. A refresh asks for page 1 through getData, and load-more
 * asks for the next page through getMoreData. Both hand the response to setSearchData, which
 * merges it into the four per-category lists and rebuilds the rows that the shared adapter draws.
 */
package com.garveto.hdbaiting.ui.search;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.AuthorSimpleEntity;
import com.garveto.baitingsdk.entity.BookBaseEntity;
import com.garveto.baitingsdk.entity.BookEntity;
import com.garveto.baitingsdk.entity.RecorderSimpleEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.SearchResultTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.SearchV2Adapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment implements LazyFragmentPagerAdapter.Laziable {

    private String tag = "SearchResultFragment";
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private XRecyclerView mRecyclerView;

    /**
     * Holds the per-category lists themselves, one entry per row, not single results; the adapter
     * gets this same instance, so refilling it in place is what updates the screen.
     */
    private List<Object> resourcelist = new ArrayList<>(); //列表所需数据
    /**
     * Runs parallel to resourcelist: entry i tells the adapter how to draw row i, so the two are
     * always cleared and appended together.
     */
    List<SearchV2Adapter.ITEM_TYPE> item_types; //每一行item的类型
    private SearchV2Adapter adapter;
    private int num = 10; //每次获取数量
    /**
     * Refresh resets this to 1 and load-more advances it before its request; setSearchData treats
     * page 1 as a fresh result set.
     */
    private int page = 1; //当前页码
    int position; //在当前panel的位置
    String keyString; //搜索关键词

    /**
     * Results gathered across pages for each category; they are cleared only when a page-1
     * response arrives.
     */
    public ArrayList<BookEntity> books;
    public ArrayList<BookBaseEntity> booklists;
    public ArrayList<AuthorSimpleEntity> authors;
    public ArrayList<RecorderSimpleEntity> recorders;

    /**
     * initView reads these two argument keys back and depends on them being set here.
     */
    public static SearchResultFragment newInstance(int position, String key) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("keyString", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void initView(View v, Bundle bundle) {
        Bundle bd = getArguments();
        position = bd.getInt("position");
        keyString = bd.getString("keyString");
        item_types = new ArrayList<>();
        books = new ArrayList<>();
        booklists = new ArrayList<>();
        authors = new ArrayList<>();
        recorders = new ArrayList<>();

        mRecyclerView = (XRecyclerView) v.findViewById(R.id.xRecyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        mRecyclerView.setEmptyView(tvEmpty);
        // The adapter shares the list instances that setSearchData clears and refills, so no new
        // adapter is needed per response.
        adapter = new SearchV2Adapter(resourcelist, mContext, position);
        adapter.setItem_types(item_types);
        mRecyclerView.setAdapter(adapter);
        // The mixed tab at position 0 shows only its first page; the single-category tabs can page
        // further.
        if (position == 0) mRecyclerView.setLoadingMoreEnabled(false);
        else mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // TYPE.values()[position] maps the tab index to its category by declaration order,
                // e.g. position 2 gives BOOKLIST.
                getData(TYPE.values()[position].type);
            }

            @Override
            public void onLoadMore() {
                page += 1;
                getMoreData(keyString, TYPE.values()[position].type);
            }
        });
        // Starts the first load as soon as the view is built, without waiting for a user pull.
        mRecyclerView.refresh();
    }

    private void getMoreData(String query, String type) {
        // Holds page as it was when the request was sent, so the callback can drop a response
        // after page has moved on, e.g. after a refresh has reset it to 1.
        final int requestPage = page;
        mSdkPresenter.getSearchResult(query, type, num, requestPage, new DataCallback<SearchResultTo>() {
            @Override
            public void onNext(SearchResultTo to) {
                // A later page that no longer matches the current page belongs to an earlier load.
                if (requestPage != page) {
                    return;
                }
                setSearchData(to);
            }
        });
    }

    private void getData(String type) {
        mSdkPresenter.getSearchResult(keyString, type, num, page, new DataCallback<SearchResultTo>() {
            @Override
            public void onNext(SearchResultTo to) {
                setSearchData(to);
            }
        });
    }

    private void setSearchData(SearchResultTo to) {
        // A page-1 response starts over: it ends the refresh animation and drops results gathered
        // from earlier pages.
        if (page == 1) {
            mRecyclerView.refreshComplete();
            books.clear();
            booklists.clear();
            authors.clear();
            recorders.clear();
        }
        // Rows are rebuilt from the accumulated lists each time, so each category shows as at most
        // one row however many pages were merged; e.g. books holds 10, page 2 brings 10 more,
        // books grows to 20 and still yields one BOOK row.
        resourcelist.clear();
        item_types.clear();
        if (to.books != null) {
            books.addAll(to.books);
            if (books.size() > 0) {
                item_types.add(SearchV2Adapter.ITEM_TYPE.BOOK);
                resourcelist.add(books);
            }
            // Only the tab that owns this category decides paging: an empty books page on tab 1
            // marks the end, and any other case finishes the load-more spinner.
            if (position == 1 && to.books.size() == 0)
                mRecyclerView.setNoMore(true);
            else mRecyclerView.loadMoreComplete();
        } else if (page != 1) {
            if (books.size() > 0) {
                item_types.add(SearchV2Adapter.ITEM_TYPE.BOOK);
                resourcelist.add(books);
            }
            if (position == 1) mRecyclerView.setNoMore(true);
        }
        if (to.booklists != null) {
            booklists.addAll(to.booklists);
            if (booklists.size() > 0) {
                item_types.add(SearchV2Adapter.ITEM_TYPE.BOOKLIST);
                resourcelist.add(booklists);
            }
            if (position == 2 && to.booklists.size() == 0)
                mRecyclerView.setNoMore(true);
            else mRecyclerView.loadMoreComplete();
        } else if (page != 1) {
            if (booklists.size() > 0) {
                item_types.add(SearchV2Adapter.ITEM_TYPE.BOOKLIST);
                resourcelist.add(booklists);
            }
            if (position == 2) mRecyclerView.setNoMore(true);
        }
        if (to.authors != null) {
            authors.addAll(to.authors);
            if (authors.size() > 0) {
                item_types.add(SearchV2Adapter.ITEM_TYPE.AUTHOR);
                resourcelist.add(authors);
            }
            if (position == 3 && to.authors.size() == 0)
                mRecyclerView.setNoMore(true);
            else mRecyclerView.loadMoreComplete();
        } else if (page != 1) {
            if (authors.size() > 0) {
                item_types.add(SearchV2Adapter.ITEM_TYPE.AUTHOR);
                resourcelist.add(authors);

            }
            if (position == 3) mRecyclerView.setNoMore(true);
        }
        if (to.recorders != null) {
            recorders.addAll(to.recorders);
            if (recorders.size() > 0) {
                item_types.add(SearchV2Adapter.ITEM_TYPE.RECORDER);
                resourcelist.add(recorders);

            }
            if (position == 4 && to.recorders.size() == 0)
                mRecyclerView.setNoMore(true);
            else mRecyclerView.loadMoreComplete();
        } else if (page != 1) {
            if (recorders.size() > 0) {
                item_types.add(SearchV2Adapter.ITEM_TYPE.RECORDER);
                resourcelist.add(recorders);

            }
            if (position == 4) mRecyclerView.setNoMore(true);
        }
        adapter.setItem_types(item_types);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_search_result;
    }

    /**
     * Declaration order must match tab positions 0 to 4, since the fragment indexes values() by
     * position; type is the category string sent with the search request.
     */
    enum TYPE {
        ALL(""), BOOK("book"), BOOKLIST("booklist"), AUTHOR("author"),RECORDER("recorder");
        String type;

        TYPE(String type) {
            this.type = type;
        }
    }
}
