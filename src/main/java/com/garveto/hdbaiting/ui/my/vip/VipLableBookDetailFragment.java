/*
 * Shows a paged list of products for one category ID in a pull-to-refresh, load-more list.
 * newInstance stores the ID in the fragment arguments, and initView reads it back, attaches the
 * adapter over resourcelist and starts loading by calling refresh. Each refresh or load-more
 * gesture moves page and calls getData. getData asks mSdkPresenter for one page of num items, and
 * its callback replaces or extends resourcelist. refreshSeq ties each reply to the refresh it
 * belongs to, so replies left over from an older refresh are ignored.
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.CategotyDetailTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class VipLableBookDetailFragment extends BaseFragment {
    @BindView(R.id.channel_recyclerView)
    XRecyclerView channelRecyclerView;
    /**
     * Backing list handed by reference to mAdapter; it is only cleared and appended to, never
     * replaced, so the adapter always reads the current contents.
     */
    private List<CategotyDetailTo.Product> resourcelist;
    VipLableBookDetailAdapter mAdapter;
    /**
     * Page size sent with every request; page is 1-based, and page 1 means the list is rebuilt
     * from scratch.
     */
    private int num = 10;
    private int page = 1;
    /**
     * Counts page-1 requests; a reply whose captured value no longer matches this counter belongs
     * to an older refresh.
     */
    private int refreshSeq;
    private String catagory_id;

    public static VipLableBookDetailFragment newInstance(String labelID) {
        VipLableBookDetailFragment fragment = new VipLableBookDetailFragment();
        Bundle args = new Bundle();
        args.putString("Lable_ID", labelID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // A missing key yields an empty ID rather than null.
        catagory_id = getArguments().getString("Lable_ID", "");
        resourcelist = new ArrayList<>();

        mAdapter = new VipLableBookDetailAdapter(resourcelist, mContext);
        channelRecyclerView.setAdapter(mAdapter);
        // Phones get a single column, other devices a two-column grid over the same adapter.
        if (MyApplication.getIsPhone(mContext)) {
            channelRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            channelRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        }

        channelRecyclerView.setRefreshProgressStyle(18);
        channelRecyclerView.setLoadingMoreProgressStyle(18);

        channelRecyclerView.setLoadingMoreEnabled(true);
        channelRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData(catagory_id);
            }

            @Override
            public void onLoadMore() {
                page++;
                getData(catagory_id);
            }
        });
        // Triggers onRefresh, so the first page loads the same way as a pull-to-refresh.
        channelRecyclerView.refresh();
    }

    private void getData(String categotyId) {
        // Captured because page keeps changing while the request is in flight. Example: a refresh
        // sends page 1 under refreshSeq 1, and a load-more sends page 2 still under 1. A second
        // refresh then raises refreshSeq to 2, so a late page-2 reply carries 1 and is dropped.
        final int requestPage = page;
        if (requestPage == 1) {
            refreshSeq++;
        }
        final int requestSeq = refreshSeq;
        mSdkPresenter.getVipLabelDetail(categotyId, "vip", num, page, new DataCallback<CategotyDetailTo>() {
            @Override
            public void onNext(CategotyDetailTo categotyDetailTo) {
                // A reply to a request made before the latest refresh is dropped.
                if (requestSeq != refreshSeq) {
                    return;
                }
                // A page-1 reply replaces the whole list; a null or empty product list leaves it
                // empty.
                if (requestPage == 1) {
                    resourcelist.clear();
                    channelRecyclerView.refreshComplete();
                    if (null != categotyDetailTo.products && categotyDetailTo.products.size() > 0) {
                        Log.e("getSuccess", "" + categotyDetailTo.products.size());
                        resourcelist.addAll(categotyDetailTo.products);
                    }
                } else {
                    resourcelist.addAll(categotyDetailTo.products);
                    // An empty later page marks the end so no further load-more fires; a non-empty
                    // one keeps loading open.
                    if (categotyDetailTo.products.size() == 0) {
                        channelRecyclerView.setNoMore(true);
                    } else {
                        channelRecyclerView.setNoMore(false);
                        channelRecyclerView.loadMoreComplete();
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_vip_lable_book_detail;
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }
}
