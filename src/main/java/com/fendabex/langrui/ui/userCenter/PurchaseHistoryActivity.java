/*
 * Shows the user's purchase log or recharge log in a paged list, switched by two tabs inside a
 * list header. LoadListFragmentM drives the loading: getParam picks "1" or "2" from mCurrType,
 * onExecuting calls the matching Api method with the timestamp cursor, and onExecutEndSuccess
 * merges each page into resoulist and passes it to the adapter. timestamp is null for the first
 * page and is set to the last loaded row's transaction_time before each append. Switching tabs
 * resets the cursor and the list and starts a forced refresh through setBar.
 */
package com.fendabex.langrui.ui.userCenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.adapter.PurchaseAdapter;
import com.fendabex.langrui.entity.AccountTransactionPurchaseEntity;
import com.fendabex.langrui.entity.AccountTransactionRechargeEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.AccountTransactionPurchaseTo;
import com.fendabex.langrui.to.AccountTransactionRechargeTo;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadListFragmentM;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a new PurchaseHistoryFragment to the base wrapper activity.
 */
public class PurchaseHistoryActivity extends BaseFragmentWrapActivity {

    @Override
    protected Fragment createFragment(Bundle savedInstanceState) {
        return PurchaseHistoryFragment.getInstance();
    }

    public static class PurchaseHistoryFragment extends LoadListFragmentM<Object[]> implements
            View.OnClickListener, TitleBarView.TitlebarBC {

        private final String tag = PurchaseHistoryActivity.class.getSimpleName();
        private TitleBarView mTitleBarView;
        private TextView mTvBuyLog;
        private TextView mTvPayLog;
        private AccountTransactionPurchaseTo list1 = new AccountTransactionPurchaseTo();
        private AccountTransactionRechargeTo list2 = new AccountTransactionRechargeTo();
        /**
         * The purchase log is the tab shown first.
         */
        private VIEW_TYPE mCurrType = VIEW_TYPE.BUY_LOG;
        private PurchaseAdapter adapter;
        /**
         * Paging cursor; null asks the server for the first page.
         */
        private String timestamp;
        /**
         * Rows loaded so far for the current tab: AccountTransactionPurchaseEntity items for
         * BUY_LOG and AccountTransactionRechargeEntity items for PAY_LOG, matching the casts in
         * onAppendTaskAllowRun.
         */
        private List<Object> resoulist = new ArrayList<Object>();
        View headview;

        public enum VIEW_TYPE {
            BUY_LOG, PAY_LOG
        }

        public static PurchaseHistoryFragment getInstance() {
            PurchaseHistoryFragment f = new PurchaseHistoryFragment();
            return f;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            mTitleBarView = TitleBarView.initfrom(this);
            mTitleBarView.setLeftStr(getString(R.string.tips_tsg_my_book));
            // The header is inflated against mlistView without being attached to it, and stays
            // hidden until a non-null result arrives.
            headview = getActivity().getLayoutInflater().inflate(R.layout.activity_pay_history,
                    mlistView, false);
            headview.setVisibility(View.GONE);
            ViewHelp.addHeaderView(mlistView, headview);
            mlistView.setDivider(new ColorDrawable(Color.rgb(247, 247, 247)));
            mlistView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp2px));
            // 数据适配器
            adapter = new PurchaseAdapter(getActivity());
            setAdapter(adapter);
            // initOptBar must run before setBar, which colors the two tab views it looks up.
            initOptBar();
            setBar(mCurrType);

        }

        private void initOptBar() {
            mTvBuyLog = (TextView) headview.findViewById(R.id.tv_pay_log_type_op1);
            mTvPayLog = (TextView) headview.findViewById(R.id.tv_pay_log_type_op2);
            mTvBuyLog.setOnClickListener(this);
            mTvPayLog.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.ll_top_back:
                    goBack();
                    break;
                case R.id.tv_pay_log_type_op1:
                    // Only a real change of tab does anything; tapping the current tab again is
                    // ignored. The cursor and rows are cleared so the next load starts from the
                    // first page of the newly chosen log.
                    if (mCurrType != VIEW_TYPE.BUY_LOG) {
                        mCurrType = VIEW_TYPE.BUY_LOG;
                        setBar(mCurrType);
                        timestamp = null;
                        resoulist.clear();
                    }
                    break;
                case R.id.tv_pay_log_type_op2:
                    if (mCurrType != VIEW_TYPE.PAY_LOG) {
                        mCurrType = VIEW_TYPE.PAY_LOG;
                        setBar(mCurrType);
                        timestamp = null;
                        resoulist.clear();
                    }
                    break;
                default:
                    break;
            }
        }

        private void clearData() {
            adapter.clear();
        }

        /**
         * Colors the chosen tab _ff7f58 and the other _898989, tells the adapter which row type to
         * draw, then forces a reload.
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
            forceRefresh();
        }

        private void goBack() {
            getActivity().onBackPressed();
        }

        @Override
        public void onClickLeft(View v) {
            goBack();
        }

        @Override
        public void onClickRight(View v) {

        }

        @Override
        protected void onAppendTaskAllowRun(int pageindex) {
            // The cursor is the transaction_time of the last loaded row, e.g. with 20 rows it
            // comes from resoulist.get(19); this needs at least one loaded row.
            if (mCurrType == VIEW_TYPE.BUY_LOG) {
                timestamp = ((AccountTransactionPurchaseEntity) resoulist.get(resoulist.size() - 1)).transaction_time;
            } else if (mCurrType == VIEW_TYPE.PAY_LOG) {
                timestamp = ((AccountTransactionRechargeEntity) resoulist.get(resoulist.size() - 1)).transaction_time;
            }
            super.onAppendTaskAllowRun(pageindex);
        }

        @Override
        protected void onRefreshTaskAllowRun() {
            // A refresh starts over, so the cursor and the rows are dropped before the base class
            // runs the load.
            timestamp = null;
            resoulist.clear();
            super.onRefreshTaskAllowRun();
        }

        @Override
        public ResponEntity<Object> onExecuting(Object[] param, StopAble sa) {
            String id = (String) param[1];
            // param[1] "1" loads the purchase log parsed as AccountTransactionPurchaseTo and "2"
            // the payment log parsed as AccountTransactionRechargeTo; param[0] is the Application
            // context from getParam.
            return id.equals("1") ? ResponEntity.fromJson(
                    Api.getPurchaseLog((Context) param[0], timestamp, sa),
                    AccountTransactionPurchaseTo.class) : id.equals("2") ? ResponEntity.fromJson(
                    Api.getPaymentLog((Context) param[0], timestamp, sa),
                    AccountTransactionRechargeTo.class) : null;
        }

        @Override
        protected Object[] getParam(int pageindex) {
            // The Application context is passed rather than the activity, and the string selects
            // the log in onExecuting.
            return mCurrType == VIEW_TYPE.BUY_LOG ? new Object[] { getActivity().getApplication(), "1" }
                    : mCurrType == VIEW_TYPE.PAY_LOG ? new Object[] { getActivity()
                            .getApplication(), "2" } : null;
        }

        @Override
        protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
            // A non-null result shows the header, then both tab branches merge the page into
            // resoulist with binDataAuto and give the same list to the adapter.
            if (r != null) {
                headview.setVisibility(View.VISIBLE);
                if (mCurrType == VIEW_TYPE.BUY_LOG) {
                    AccountTransactionPurchaseTo to = (AccountTransactionPurchaseTo) r;
                    binDataAuto(resoulist, to, hasNextPage);
                    adapter.setData(resoulist);
                } else if (mCurrType == VIEW_TYPE.PAY_LOG) {
                    AccountTransactionRechargeTo to = (AccountTransactionRechargeTo) r;
                    binDataAuto(resoulist, to, hasNextPage);
                    adapter.setData(resoulist);
                }
            } else {
                // A null result still goes through binDataAuto with the given hasNextPage, but the
                // adapter is not updated.
                binDataAuto(resoulist, null, hasNextPage);
            }

        }

        @Override
        protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
            // The base handling runs first, then the call is logged under tag.
            super.onExecutEnd(r, isCancel);
            Log.d(tag, "call onExecutEnd");
        }

        @Override
        protected boolean getIsNoData(ResponEntity<?> r) {
            // 不判断nodata
            return false;
        }
    }
}
