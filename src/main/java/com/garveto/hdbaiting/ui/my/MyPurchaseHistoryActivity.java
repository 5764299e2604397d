/*
 * Shows the account's transaction history in a pull-to-refresh list with two tabs, purchases and
 * recharges. A header view holds the tab labels. Switching tab or pulling down resets the
 * timestamp cursor to the string "null", empties the shared list and asks the presenter for the
 * first page. Pulling up takes the cursor from the last row's transaction time and asks for the
 * following page. The presenter replies through loadPurchase and loadPayment, which append only
 * while their tab is still selected, and it ends the spinner through canceReflesh or hideLoading.
 */
package com.garveto.hdbaiting.ui.my;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.PurchaseAdapter;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.entity.AccountTransactionPurchaseEntity;
import com.garveto.hdbaiting.entity.AccountTransactionRechargeEntity;
import com.garveto.hdbaiting.to.AccountTransactionPurchaseTo;
import com.garveto.hdbaiting.to.AccountTransactionRechargeTo;
import com.garveto.hdbaiting.ui.my.contract.MyPurchaseHistoryContract;
import com.garveto.hdbaiting.ui.my.presenter.MyPurchasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录
 */
public class MyPurchaseHistoryActivity extends LeftDialogActivity<MyPurchaseHistoryContract.Presenter> implements MyPurchaseHistoryContract.View {

    private TextView mTvBuyLog;
    private TextView mTvPayLog;
    View headview;
    @BindView(R.id.mlistview)
    PullToRefreshListView mlistview;
    private PurchaseAdapter adapter;
    /**
     * Holds rows of the selected tab only; every tab switch and pull-down empties it, so
     * setTimesTamp can cast the last entry to that tab's entity type.
     */
    private List<Object> resoulist = new ArrayList<>();
    LinearLayout llTopLeft;
    FrameLayout back;
    TextView tvTopTitle;
    private MyPurchasePresenter purchasePresenter;
    /**
     * Paging cursor: the string "null" asks for the first page; otherwise it holds the transaction
     * time of the last loaded row.
     */
    private String timestamp = "null";

    @Override
    public void canceReflesh() {
        mlistview.onRefreshComplete();
    }

    @Override
    public void loadPurchase(AccountTransactionPurchaseTo to) {
        // Discards a purchase page that arrives after the user moved to the recharge tab;
        // otherwise purchase entities would land in a list that setTimesTamp reads as recharges.
        if (mCurrType != VIEW_TYPE.BUY_LOG) {
            return;
        }
        resoulist.addAll(to);
        adapter.setData(resoulist);
    }

    @Override
    public void loadPayment(AccountTransactionRechargeTo to) {
        if (mCurrType != VIEW_TYPE.PAY_LOG) {
            return;
        }
        resoulist.addAll(to);
        adapter.setData(resoulist);
    }

    @Override
    public void hideLoading() {
        // Here hiding the loading state only ends the list's refresh spinner.
        mlistview.onRefreshComplete();
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.tips_account_log);
    }

    @Override
    public void initView() {
        // Phone layouts wire the back frame, whose click calls exit; other layouts show the
        // top-left block, whose click finishes the activity.
        if (MyApplication.getIsPhone(mContext)) {
            back = (FrameLayout) findViewById(R.id.fl_left);
            back.setOnClickListener(this);
            tvTopTitle = (TextView) findViewById(R.id.tx_left);
            tvTopTitle.setVisibility(View.VISIBLE);
        } else {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            llTopLeft = (LinearLayout) findViewById(R.id.ll_top_left);
            llTopLeft.setVisibility(View.VISIBLE);
            llTopLeft.setOnClickListener(this);
        }
        initApi();
        purchasePresenter = new MyPurchasePresenter(this);
        createPresenter(purchasePresenter);
        adapter = new PurchaseAdapter(mContext);
        // The header holding the tab labels must be inflated and wired before setBar colours them,
        // and the adapter must exist before setBar passes it the type.
        headview = View.inflate(mContext, R.layout.activity_pay_history, null);
        initOptBar(headview);
        setBar(mCurrType);
        mlistview.getRefreshableView().addHeaderView(headview);
        mlistview.getRefreshableView().setDivider(new ColorDrawable(Color.rgb(247, 247, 247)));
        mlistview.getRefreshableView().setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp2px));
        mlistview.setAdapter(adapter);
        mlistview.setMode(PullToRefreshBase.Mode.BOTH);
        mlistview.setOnRefreshListener(getOnRefreshListener2());
        tvTopTitle.setText(getString(R.string.tips_account_log));
        if (mlistview.isRefreshing()) {
            purchasePresenter.loadPurchase(timestamp);
        }
        mlistview.postDelayed(forceOnreflesh(), 20);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_book_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The two tabs: BUY_LOG loads purchases and PAY_LOG loads recharges; the screen starts on
     * BUY_LOG.
     */
    public enum VIEW_TYPE {
        BUY_LOG, PAY_LOG
    }

    private VIEW_TYPE mCurrType = VIEW_TYPE.BUY_LOG;

    private void initOptBar(View headview) {
        mTvBuyLog = (TextView) headview.findViewById(R.id.tv_pay_log_type_op1);
        mTvPayLog = (TextView) headview.findViewById(R.id.tv_pay_log_type_op2);
        mTvBuyLog.setOnClickListener(this);
        mTvPayLog.setOnClickListener(this);
    }

    /**
     * The parameter hides the field of the same name; both callers pass the field, so the
     * highlight and the adapter's type follow the selected tab.
     */
    private void setBar(VIEW_TYPE mCurrType) {
        if (mCurrType == VIEW_TYPE.BUY_LOG) {
            mTvBuyLog.setTextColor(getResources().getColor(R.color._ff7f58));
            mTvPayLog.setTextColor(getResources().getColor(R.color._898989));
        } else {
            mTvPayLog.setTextColor(getResources().getColor(R.color._ff7f58));
            mTvBuyLog.setTextColor(getResources().getColor(R.color._898989));
        }
        adapter.setBarType(mCurrType);
    }

    /**
     * Neither direction schedules its own end of the spinner; it stops only when the presenter
     * calls canceReflesh or hideLoading. Both directions run their load 100 ms later on the list's
     * queue.
     */
    public PullToRefreshBase.OnRefreshListener2 getOnRefreshListener2() {
        return new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mlistview.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Pull-down restarts the tab: the cursor goes back to "null" and the list
                        // is emptied before the request, so the answer replaces the rows.
                        timestamp = "null";
                        switch (mCurrType) {
                            case BUY_LOG:
                                resoulist.clear();
                                purchasePresenter.loadPurchase(timestamp);
                                break;
                            case PAY_LOG:
                                resoulist.clear();
                                purchasePresenter.loadPayment(timestamp);
                                break;
                        }
                    }
                }, 100);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mlistview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-up keeps the rows and advances the cursor first. With an empty list
                        // the cursor stays as it was, which after a reset is "null", so the first
                        // page is requested again.
                        setTimesTamp();
                        switch (mCurrType) {
                            case BUY_LOG:
                                purchasePresenter.loadPurchase(timestamp);
                                break;
                            case PAY_LOG:
                                purchasePresenter.loadPayment(timestamp);
                                break;
                        }
                    }
                }, 100);
            }
        };
    }

    /**
     * Copies transaction_time of the last row, cast to the entity type of the selected tab, into
     * the cursor; an empty list leaves the cursor unchanged.
     */
    public void setTimesTamp() {
        if (resoulist.size() > 0) {
            if (mCurrType == VIEW_TYPE.BUY_LOG) {
                timestamp = ((AccountTransactionPurchaseEntity) resoulist.get(resoulist.size() - 1)).transaction_time;
            } else if (mCurrType == VIEW_TYPE.PAY_LOG) {
                timestamp = ((AccountTransactionRechargeEntity) resoulist.get(resoulist.size() - 1)).transaction_time;
            }

        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_pay_log_type_op1) {
            if (mCurrType != VIEW_TYPE.BUY_LOG) {
                // The forced refresh is posted first but runs 10 ms later, after the new tab is
                // set; its pull-down requests the first page unless a refresh is already running.
                mlistview.postDelayed(forceOnreflesh(), 10);
                mCurrType = VIEW_TYPE.BUY_LOG;
                setBar(mCurrType);

                timestamp = "null";
                resoulist.clear();
                if (mlistview.isRefreshing()) {
                    purchasePresenter.loadPurchase(timestamp);
                }
            }

        } else if (id == R.id.tv_pay_log_type_op2) {
            // Same steps as the purchase branch: the forced refresh runs 10 ms later, after the
            // highlight, cursor and rows are reset, and the direct load only happens while a
            // refresh is already in progress.
            if (mCurrType != VIEW_TYPE.PAY_LOG) {
                mlistview.postDelayed(forceOnreflesh(), 10);
                mCurrType = VIEW_TYPE.PAY_LOG;
                setBar(mCurrType);

                timestamp = "null";
                resoulist.clear();
                if (mlistview.isRefreshing()) {
                    purchasePresenter.loadPayment(timestamp);
                }
            }
        } else if (id == R.id.ll_top_left) {
            // The top-left block from the non-phone layout closes the screen directly; the phone
            // back frame below goes through exit.
            finish();
        } else if (id == R.id.fl_left) {
            exit();
        }
    }

    /**
     * Returns a task that sets the list refreshing; it is posted from initView and from tab
     * switches so the pull-down listener loads the first page of the current tab.
     */
    public Runnable forceOnreflesh() {
        return new Runnable() {
            @Override
            public void run() {
                mlistview.setRefreshing();
            }
        };
    }
}
