/*
 * Shows the user's recharge transactions as a paged, pull-to-refresh list. initView wires the
 * list, the inner adapter and a loading listener, then calls refresh to start the first load.
 * getData asks mSdkPresenter for one page with the page captured at request time. The callback
 * drops stale later pages, replaces the list on page 1 and appends on later pages. The inner
 * adapter fills each row with the amount, price, time and description of one recharge.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.entity.AccountTransactionRechargeEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.AccountTransactionRechargeTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录fragment
 */

public class MyRechargedLogFragment extends BaseFragment implements LazyFragmentPagerAdapter.Laziable {

    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    /**
     * Shared with the adapter and only cleared or appended to, never replaced.
     */
    List<AccountTransactionRechargeEntity> resourcelist;
    MyAapter adapter;

    /**
     * num is the page size per request; page is 1-based, reset by refresh and raised by load more.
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
        return R.layout.fragment_my_pay;
    }

    public static MyRechargedLogFragment newInstance() {
        return new MyRechargedLogFragment();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        resourcelist = new ArrayList<>();
        xRecyclerview.setEmptyView(tv_empty);
        // Uses the inner MyAapter class, not the adapter of the purchase list.
        adapter = new MyAapter(mContext, R.layout.item_recharge_log, resourcelist);
        xRecyclerview.setAdapter(adapter);
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerview.setRefreshProgressStyle(18);
        xRecyclerview.setLoadingMoreProgressStyle(18);
        xRecyclerview.setLoadingMoreEnabled(true);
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
        // The listener is set above, so this refresh runs onRefresh and loads page 1.
        xRecyclerview.refresh();
    }

    private void getData() {
        // Example: page is 2 when load more fires, then a refresh sets page to 1; when page 2
        // returns, 2 differs from 1 and the response is dropped.
        final int requestPage = page;
        mSdkPresenter.getPaymentLogList(num,requestPage,new DataCallback<AccountTransactionRechargeTo>() {
            @Override
            public void onNext(AccountTransactionRechargeTo accountTransactionRechargeTo) {
                // A later page that no longer matches the current page belongs to an earlier load.
                if (requestPage!=1 && requestPage!=page){
                    return;
                }
                if (requestPage==1){
                    resourcelist.clear();
                    xRecyclerview.refreshComplete();
                }else {
                    // An empty later page turns off load more; a non-empty one ends the loading
                    // footer.
                    if (accountTransactionRechargeTo.size()==0){
                        xRecyclerview.setNoMore(true);
                    }else
                    xRecyclerview.loadMoreComplete();
                }

                // All entries of the page are appended without filtering.
                resourcelist.addAll(accountTransactionRechargeTo);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void bindEvent() {
    }

    /**
     * Binds one AccountTransactionRechargeEntity into each item_recharge_log row.
     */
    class MyAapter extends CommonAdapter<AccountTransactionRechargeEntity> {
        public MyAapter(Context context, int layoutId, List<AccountTransactionRechargeEntity> datas) {
            super(context, layoutId, datas);
        }
        @Override
        protected void convert(ViewHolder holder, AccountTransactionRechargeEntity entity, int position) {


            // The amount is substituted into the recharge_x_langbi format string.
            holder.setText(R.id.tv_recharge_title, String.format(getString(R.string.recharge_x_langbi), entity.amount));
            // The price is shown after the ￥ sign.
            holder.setText(R.id.tv_pay_log_count, "￥" + entity.price);
            holder.setText(R.id.tv_pay_log_time, entity.transaction_time);
            holder.setText(R.id.tv_recharge_description, entity.description);
        }
    }
}
