/*
 * Shows the user's purchase transactions as a paged, pull-to-refresh list. initView wires the
 * list, its adapter and a loading listener, then calls refresh, which starts the first load
 * through that listener. getData asks mSdkPresenter for one page and remembers which page it asked
 * for. The callback drops stale pages, replaces the list on page 1 and appends on later pages.
 * resourcelist is shared with the adapter, so it is changed in place and followed by
 * notifyDataSetChanged.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.AccountTransactionPurchaseEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.AccountTransactionPurchaseTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录fragment
 */

public class MyPurchasedLogFragment extends BaseFragment implements LazyFragmentPagerAdapter.Laziable {

    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    /**
     * The same list object is handed to the adapter; it is only cleared or appended to, never
     * replaced, so the adapter always sees the current rows.
     */
    List<AccountTransactionPurchaseEntity> resourcelist;
    MyAccountTransactionLogAdapter adapter;

    /**
     * num is the page size sent with every request; page is 1-based, reset to 1 by refresh and
     * incremented by load more.
     */
    private int num = 10;
    private int page = 1;

    /**
     * Reads the clicked view's id but takes no action on it.
     */
    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_purchase;
    }

    public static MyPurchasedLogFragment newInstance() {
        return new MyPurchasedLogFragment();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        resourcelist = new ArrayList<>();
        // tv_empty is shown in place of the list while the adapter has no rows.
        xRecyclerview.setEmptyView(tv_empty);
        adapter = new MyAccountTransactionLogAdapter(mContext, R.layout.item_recharge_log, resourcelist);
        xRecyclerview.setAdapter(adapter);
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerview.setRefreshProgressStyle(18);
        xRecyclerview.setLoadingMoreProgressStyle(18);
        xRecyclerview.setLoadingMoreEnabled(true);
        // The listener is set before refresh is called below, since refresh dispatches to it.
        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
        xRecyclerview.refresh();
    }

    private void getData() {
        // The page is captured at request time. Example: load more raises page to 3, then a
        // refresh resets it to 1 before page 3 returns; requestPage 3 no longer equals page 1, so
        // that response is dropped.
        final int requestPage = page;
        mSdkPresenter.getPurchaseLogList(num,requestPage,new DataCallback<AccountTransactionPurchaseTo>() {
            @Override
            public void onNext(AccountTransactionPurchaseTo accountTransactionPurchaseTo) {
                // A later page that no longer matches the current page belongs to an earlier load.
                if (requestPage!=1 && requestPage!=page){
                    return;
                }
                // Page 1 replaces the whole list and ends the refresh indicator.
                if (requestPage==1){
                    resourcelist.clear();
                    xRecyclerview.refreshComplete();
                }else {
                    // An empty later page means the server has no more rows, so load more is
                    // switched off; otherwise the loading footer is ended.
                    if (accountTransactionPurchaseTo.size()==0){
                        xRecyclerview.setNoMore(true);
                    }else
                        xRecyclerview.loadMoreComplete();
                }

                // Entries without a product are skipped, so a page can add fewer than num rows.
                for (AccountTransactionPurchaseEntity entity:accountTransactionPurchaseTo){
                    if (entity.product!=null)
                        resourcelist.add(entity);
                }

                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void bindEvent() {

    }

}
