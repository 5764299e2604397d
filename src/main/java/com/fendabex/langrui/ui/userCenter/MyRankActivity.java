/*
 * Shows the membership levels a user can buy, with a header for the user's current level, and lets
 * a logged-in user buy a higher level. onCreate reads the login state and the stored user data
 * before initView, because both the header and the adapter's row filtering read userinfo.
 * GetVipListTask loads the levels into mDataList, which ItemAdapter shares. A buy tap runs
 * PayNowTask, and when the purchase returns a positive id, onRefresh runs SyncAccountTask, which
 * stores the fetched account, rebuilds the views and reloads the list. A progress bar keyed by tag
 * is shown before the loading and buying tasks and dismissed in their onEnd.
 */
package com.fendabex.langrui.ui.userCenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.biz.UserInfoDao;
import com.fendabex.langrui.entity.PayNowEntity;
import com.fendabex.langrui.entity.VIPEntity;
import com.fendabex.comlib.netapi.Result;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.LoginTo;
import com.fendabex.langrui.to.VIPListTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class MyRankActivity extends Activity implements View.OnClickListener {
    private final String tag = MyRankActivity.class.getSimpleName();

    private PullToRefreshListView mRankList;
    private LinearLayout ll_header;
    private TextView tvRankItem;
    private View vDivider;
    private TextView tvPayUpgrade;
    private TextView tvRankDescription;
    private TaskCollection mCollection;
    /**
     * ItemAdapter reads this field on every getCount and getView. GetVipListTask may replace the
     * reference, so the adapter must not keep its own copy.
     */
    private List<VIPEntity> mDataList = new ArrayList<VIPEntity>();
    private ItemAdapter adapter;
    /**
     * Read on create and again on each buy tap, so a login made after the screen opened is picked
     * up.
     */
    private boolean isLogin;
    private LoginTo userinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_layout);
        // Every task started from this screen is registered with this one collection.
        mCollection = new TaskCollection(MyRankActivity.this);
        isLogin = MyApplication.getInstance_2(this).checkLogin(this);
        userinfo = UserInfoDao.getUserData(MyRankActivity.this);
        initView();
        initData();
    }

    private void initData() {
        // The progress bar is keyed by tag so that GetVipListTask.onEnd can dismiss the same one.
        ViewHelp.showProgressBar(this, getResources()
                .getString(R.string.loading_ing), tag);
        GetVipListTask mTask = new GetVipListTask(this, mCollection);
        mTask.execTask();
    }

    /**
     * Called after a successful purchase to fetch the updated account.
     */
    private void onRefresh() {
        SyncAccountTask mTask = new SyncAccountTask(this, mCollection);
        mTask.execTask(new Object[0]);
    }

    private void initView() {
        mRankList = (PullToRefreshListView) findViewById(R.id.lv_my_rank);
        tvRankItem = (TextView) findViewById(R.id.tv_rank_item);
        tvPayUpgrade = (TextView) findViewById(R.id.tv_pay_upgrade);
        tvRankDescription = (TextView) findViewById(R.id.tv_rank_description);
        vDivider = findViewById(R.id.divider_rank);
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        /**
         * 我的最高级别是否显示headerview
         */
        ll_header = (LinearLayout) findViewById(R.id.ll_header);
        // A null vip means the user has no level, so the header is hidden.
        if (userinfo.vip != null) {
            ll_header.setVisibility(View.VISIBLE);

            tvRankItem.setText(userinfo.vip.title);
            // For example, with a discount of 8 the text reads the enjoy_the_best_price string,
            // then 8, then the preferential string.
            tvRankDescription.setText(getResources().getString(
                    R.string.enjoy_the_best_price) + userinfo.vip.discount
                    + getResources().getString(R.string.preferential));

            if (userinfo.vip.id == 3L) {// 如果我的级别是订阅级别，隐藏（升级按钮）+（分割线）
                tvPayUpgrade.setVisibility(View.GONE);
                vDivider.setVisibility(View.GONE);
            }

        } else {
            ll_header.setVisibility(View.GONE);
        }
        adapter = new ItemAdapter(MyRankActivity.this);
        mRankList.setAdapter(adapter);
        // Pull-to-refresh is turned off, so the list reloads only through initData.
        mRankList.setMode(PullToRefreshBase.Mode.DISABLED);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
        case R.id.ll_top_back:
            goBack();
            break;
        }
    }

    private void goBack() {
        finish();
    }

    /**
     * Rows are read straight from the activity's mDataList, so after that reference is swapped,
     * notifyDataSetChanged is enough to show the new data.
     */
    class ItemAdapter extends BaseAdapter {
        private Context context;

        public ItemAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                ViewGroup parent) {
            final VIPEntity entity = mDataList.get(position);
            ViewHolder holder;
            // A row's views are inflated once, and their children are cached in a ViewHolder
            // stored as the view's tag, so recycled rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(MyRankActivity.this).inflate(
                        R.layout.item_rank_layout, null);
                holder.ll_vip = (LinearLayout) convertView
                        .findViewById(R.id.ll_vip);
                holder.llPayNow = (LinearLayout) convertView
                        .findViewById(R.id.ll_rank_pay_now);
                holder.llPayNow.setOnClickListener(MyRankActivity.this);
                holder.tvDescription = (TextView) convertView
                        .findViewById(R.id.tv_rank_description);
                holder.tvPrice = (TextView) convertView
                        .findViewById(R.id.tv_rank_price);
                holder.tvTitle = (TextView) convertView
                        .findViewById(R.id.tv_rank_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 判断订阅组不显示
            if (userinfo.vip != null && entity.vip_order <= userinfo.vip.id) {
                holder.ll_vip.setVisibility(View.GONE);

            } else {
                holder.ll_vip.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(entity.title);
                holder.tvPrice
                        .setText(getResources().getString(R.string.price)
                                + entity.price
                                + getResources()
                                        .getString(R.string.lang_bi));
                holder.tvDescription.setText(entity.description);
                // A new listener is set on each bind, so a recycled row buys the entity at its
                // current position, not the one it first showed.
                holder.llPayNow.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Login is checked at tap time: a logged-out user goes to the login screen
                        // and no purchase starts.
                        isLogin = MyApplication.getInstance_2(context)
                                .checkLogin(context);
                        if (!isLogin) {
                            ActivityRequest.goLoginActivity(context);
                        } else {
                            String id = String.valueOf(entity.id);
                            PayNowTask mTask = new PayNowTask(id, context,
                                    mCollection);
                            // onExecuting reads these parameters back by index, with the id at 0
                            // and the position at 1.
                            mTask.execTask(new Object[] { id,
                                    Integer.valueOf(position) });
                            ViewHelp.showProgressBar(
                                    context,
                                    getResources().getString(
                                            R.string.loading_ing), tag);
                        }
                    }
                });
            }

            return convertView;

        }

    }

    class ViewHolder {
        LinearLayout ll_vip;
        TextView tvTitle;
        TextView tvPrice;
        LinearLayout llPayNow;
        TextView tvDescription;

    }

    /**
     * Fetches the account from the server, saves it locally and rebuilds the screen from the
     * stored copy.
     */
    class SyncAccountTask extends ATask<Object[], Void, ResponEntity<Object>> {
        private Context context;

        public SyncAccountTask(Context c, TaskCollection mTaskCollection) {
            super(null, c, mTaskCollection);
            context = c;
        }

        @Override
        public ResponEntity<Object> onExecuting(Object[] param) {
            Result json = Api.syncAccount(context, this);
            return ResponEntity.fromJson(json, LoginTo.class);
        }

        @Override
        public void onEnd(ResponEntity<Object> r, boolean isCancel) {
            LoginTo entity = (LoginTo) r.getData();
            // When the response body or its account is missing, the stored user data and the views
            // stay unchanged.
            if (entity == null || entity.account == null)
                return;
            // 保存用户信息到本地
            UserInfoDao.saveUserData(context, entity);
            // userinfo is reloaded from storage before initView, which reads it for the header and
            // the adapter reads it for row filtering.
            userinfo = UserInfoDao.getUserData(context);
            // initView creates and attaches a new adapter, and initData then fetches the level
            // list again.
            initView();
            initData();
        }
    }

    class GetVipListTask extends ATask<Object[], Void, ResponEntity<Object>> {
        private Context context;

        public GetVipListTask(Context c, TaskCollection mTaskCollection) {
            super(GetVipListTask.class.getSimpleName(), c, mTaskCollection);
            context = c;
        }

        @Override
        public ResponEntity<Object> onExecuting(Object[] param) {
            Result json = Api.getVipDescriptionList(context, this);
            return ResponEntity.fromJson(json, VIPListTo.class);
        }

        @Override
        public void onEnd(ResponEntity<Object> r, boolean isCancel) {
            // The progress bar is dismissed first, so it closes even when no list comes back.
            ViewHelp.disProgressBar(tag);
            // After the clear, a null result leaves mDataList empty and the list shows no rows.
            // Otherwise the returned list replaces the field.
            mDataList.clear();
            List<VIPEntity> data = (List<VIPEntity>) r.getData();
            if (data != null)
                mDataList = data;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Buys a VIP level by its id and reports the outcome as a tip.
     */
    class PayNowTask extends ATask<Object[], Void, ResponEntity<Object>> {
        private Context context;
        private String productID;
        private Integer position;

        public PayNowTask(String id, Context c, TaskCollection mTaskCollection) {
            // The product id also serves as the task name passed to ATask.
            super(id, c, mTaskCollection);
            context = c;
            productID = id;
        }

        @Override
        public ResponEntity<Object> onExecuting(Object[] param) {
            String productID = (String) param[0];
            position = (Integer) param[1];
            // The product type is always "vip".
            Result json = Api.buyProduct(context, "vip",
                    String.valueOf(productID), this);
            return ResponEntity.fromJson(json, PayNowEntity.class);
        }

        @Override
        public void onEnd(ResponEntity<Object> r, boolean isCancel) {
            PayNowEntity entity = (PayNowEntity) r.getData();
            // When no entity was parsed, only the progress bar is closed, and no message is shown.
            if (entity == null) {
                ViewHelp.disProgressBar(tag);
                return;
            }
            int code = entity.code;
            long id = entity.id;
            String msg = entity.msg;

            // A positive id counts as success: a success tip shows and the account is resynced.
            // Any other id, such as 0, shows the server's msg instead.
            if (id > 0L) {
                ViewHelp.disProgressBar(tag);
                ViewHelp.showTips(
                        context,
                        getResources().getString(R.string.success_to_buy));
                onRefresh();
            } else {
                ViewHelp.disProgressBar(tag);
                ViewHelp.showTips(context, msg);
            }
        }
    }

}
