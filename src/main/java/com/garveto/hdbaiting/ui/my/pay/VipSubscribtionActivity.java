/*
 * Shows the membership subscription screen: a header with the cached account's avatar, name,
 * expiry status and a top tip, above a list of subscription products and a footer row. initView
 * registers for EventBus events, wires the adapter to two parallel lists and starts a refresh,
 * whose listener calls getData to fill the lists from the SDK. Tapping a product calls OnClick,
 * which for most flavors opens the payment screen through purchase. A VipPaySuccessEvent triggers
 * a delayed account sync that re-saves the user data and redraws the header; onDestroy unregisters
 * from EventBus.
 */
package com.garveto.hdbaiting.ui.my.pay;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.SubscriptionProductEntity;
import com.garveto.baitingsdk.entity.TipsEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.SubscriptionProductTo;
import com.garveto.baitingsdk.to.TipsTo;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.SubscriptionAdapter;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.VipPaySuccessEvent;
import com.garveto.hdbaiting.help.TimeHelper;
import com.garveto.hdbaiting.listener.OnclickSubsciptionListener;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员续费
 */
public class VipSubscribtionActivity extends BaseActivity implements OnclickSubsciptionListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones and tablets get separate layouts; both must contain the views bound by the
        // view-binding class, or the required-view lookup throws.
        if (MyApplication.getIsPhone(mContext)) {
            setContentView(R.layout.activity_vip);
        } else {
            setContentView(R.layout.activity_vip_hd);
        }

        // Only phones running below API 26 (Android O) are locked to portrait; tablets and newer
        // phones keep the system's orientation behavior.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && MyApplication.getIsPhone(mContext)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void setTheme(int resid) {
        if (!MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.myCenterDialog);
        } else {
            super.setTheme(R.style.AppTheme);
        }
    }

    /**
     * Delivered on the main thread only while the activity is registered, which covers the time
     * from initView to onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updataSubscirbtion(VipPaySuccessEvent vipPaySuccess) {
        updateLoginInfo();
    }


    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.my_vip_center);
    }

    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;

    /**
     * Read once in initView before the header is built; MyHeadView.update fills the account fields
     * only when this is true, and nothing shown changes it afterwards.
     */
    public boolean islogin;

    /**
     * Parallel to viewTypes: the entry at index i of viewTypes gives the row type for item i here,
     * so both lists must be changed together and keep the same length.
     */
    public List<SubscriptionProductEntity> resoulist;
    public List<SubscriptionAdapter.ViewType> viewTypes;
    /**
     * Holds references to resoulist and viewTypes, so getData edits those lists in place and then
     * calls notifyDataSetChanged instead of building a new adapter.
     */
    SubscriptionAdapter adapter;
    public MyHeadView headView;
    public String product_id;
    String bundle_id;
    private LoginTo loginTo;
    SubscriptionProductEntity subscriptionProductEntity;

    @Override
    public void initView() {
        // Must be matched by the unregister in onDestroy, or the bus keeps a reference to this
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
        navTvBack.setVisibility(View.VISIBLE);
        nav_tv_page_name.setText(getString(R.string.my_vip_center));
        // This must be set before MyHeadView is built, because the header's constructor calls
        // update, which reads islogin.
        islogin = MyApplication.getInstance().checkLogin(mContext);
        resoulist = new ArrayList<>();
        viewTypes = new ArrayList<>();
        // The adapter is created before the header because update's tips callback passes the
        // bottom tip to adapter.setTipsData.
        adapter = new SubscriptionAdapter(mContext, resoulist, viewTypes, this);
        headView = new MyHeadView(mContext);
        xRecyclerview.addHeaderView(headView);
        xRecyclerview.setAdapter(adapter);
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerview.setRefreshProgressStyle(18);  //设置下拉刷新样式
        xRecyclerview.setLoadingMoreProgressStyle(18);     //设置上拉加载更多样式
        xRecyclerview.setLoadingMoreEnabled(false);                                          //圈是否带有加载更多项，默认为true
        // The refresh callback is the only path that loads products; load-more is disabled above,
        // so onLoadMore is never needed.
        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();

            }

            @Override
            public void onLoadMore() {


            }
        });
        // Starts the first load by triggering the refresh listener, which calls getData.
        xRecyclerview.refresh();


    }

    /**
     * Starts as the generic value and is replaced in MyHeadView.update when the build flavor
     * matches one of its checks; otherwise it keeps its last value.
     */
    public String platform = "android";

    public void getData() {
        // Flavors that pass this check only get a bundle_id here and make no product request, so
        // the list stays as it was.
        if (FlavorUtil.isHuaWeiOrOverSeasHuaWei()) {
            if (FlavorUtil.isHuaWei()) {
                bundle_id = Constant.HUAWEI_PACKAGE_NAME;
            } else {
                bundle_id = Constant.OVERSEAS_HUAWEI_PACKAGE_NAME;
            }
        } else {

            mSdkPresenter.getSubscribtionProducts(new DataCallback<SubscriptionProductTo>() {
                @Override
                public void onNext(SubscriptionProductTo obj) {

                    // Both lists are cleared first so that a pull-to-refresh replaces the rows
                    // instead of adding to them.
                    resoulist.clear();
                    viewTypes.clear();
                    resoulist.addAll(obj.subscriptions);
                    for (SubscriptionProductEntity entity : resoulist) {
                        viewTypes.add(SubscriptionAdapter.ViewType.SUBSCRITION);
                    }

                    // An empty entity paired with FOOT makes the last row the footer; with 3
                    // products, both lists end up with 4 entries, the footer being at index 3.
                    resoulist.add(new SubscriptionProductEntity());
                    viewTypes.add(SubscriptionAdapter.ViewType.FOOT);
                    adapter.notifyDataSetChanged();
                    // Stops the pull-to-refresh spinner once the new rows are in place.
                    xRecyclerview.refreshComplete();


                }
            });

        }
    }

    @Override
    public void bindEvent() {
        navTvBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;

        }
    }


    /**
     * The list header: it inflates its own layout and fills it from the cached login data and from
     * the tips request.
     */
    class MyHeadView extends LinearLayout {
        View head;

        ImageView user_head;
        TextView tv_expired_at;
        TextView tv_username;
        TextView tv_subcription_type;
        TextView tv_subscription_tips;

        public MyHeadView(Context context) {
            super(context);

            // Passing this as the root attaches the layout to the header and returns the header
            // itself, so the lookups below search inside it.
            head = LayoutInflater.from(mContext).inflate(R.layout.head_view_subscription, this);
            user_head = head.findViewById(R.id.iv_user_head);
            tv_expired_at = head.findViewById(R.id.tv_expired_at);
            tv_username = head.findViewById(R.id.tv_username);
            tv_subcription_type = head.findViewById(R.id.tv_subcription_type);
            tv_subscription_tips = head.findViewById(R.id.tv_subscription_tips);

            update();


        }

        /**
         * Runs when the header is built and again after each account sync; every call also sends a
         * new tips request.
         */
        public void update() {
            if (islogin) {
                // The cached user is read from UserInfoDao, so callers must save fresh data there
                // before calling update.
                loginTo = UserInfoDao.getUserData(mContext);

                ImageLoaderUtils.displayCircleImg(mContext, user_head, loginTo.account.head);
                tv_username.setText(loginTo.account.nickname);


                if (loginTo.subscription != null) {
                    // A subscription counts as active only if its expiry time in milliseconds is
                    // later than the current system time; substring(0, 10) needs expired_at to be
                    // at least ten characters long, or it throws StringIndexOutOfBoundsException.
                    if (TimeHelper.timeToMillis(loginTo.subscription.expired_at) > TimeHelper
                            .getSystemTime()) {
                        tv_subcription_type.setVisibility(View.GONE);
                        tv_expired_at.setVisibility(View.VISIBLE);
                        tv_expired_at.setText(getString(R.string.tv_expired_at) + loginTo.subscription.expired_at
                                .substring(0, 10));
                    } else {
                        // An expired subscription shows the same "no subscription" text as a
                        // missing one.
                        tv_expired_at.setVisibility(View.GONE);
                        tv_subcription_type.setVisibility(View.VISIBLE);
                        tv_subcription_type.setText(R.string.no_subcription);
                    }
                } else {
                    tv_expired_at.setVisibility(View.GONE);
                    tv_subcription_type.setVisibility(View.VISIBLE);
                    tv_subcription_type.setText(R.string.no_subcription);
                }


            }
            if (FlavorUtil.isGoogleHd() || FlavorUtil.isGoogle()) {
                platform = "googleplay";
            } else {
                if (FlavorUtil.isHuaWei()) {
                    platform = "huawei";
                } else if (FlavorUtil.isOverSeasHuaWei()) {
                    platform = "huawei_intl";
                }

            }


            // 顶部与底部提示


            mSdkPresenter.subscriptionsTips(platform, new DataCallback<TipsTo>() {
                @Override
                public void onNext(TipsTo obj) {
                    // Tips with position "top" go to the header and tips with "bottom" go to the
                    // adapter's footer; other positions are ignored, and if the same position
                    // appears more than once, the last one wins.
                    if (obj.tips.size() > 0) {
                        for (TipsEntity entity : obj.tips) {
                            if (entity.position.equals("top")) {
                                tv_subscription_tips.setText(entity.content);
                            }

                            if (entity.position.equals("bottom")) {
                                adapter.setTipsData(entity.content);
                            }
                        }
                    }


                }
            });


        }

    }


    @Override
    public void OnClick(int position) {
        if (FlavorUtil.isHuaWeiOrOverSeasHuaWei()) {
            // For these flavors a tap only records the product and its identifier; no purchase
            // screen is opened here.
            product_id = resoulist.get(position).product_identifier;
            LogUtil.e("--", "" + product_id);
            subscriptionProductEntity = resoulist.get(position);

        } else {
            purchase(resoulist.get(position));
        }


    }

    /**
     * Copies the product's id, price and title into a PayWayEntity and opens the payment activity
     * with it.
     */
    private void purchase(SubscriptionProductEntity entity) {
        PayWayEntity payWayEntity = new PayWayEntity();
        payWayEntity.id = entity.product_id;

        payWayEntity.price = entity.price;
        payWayEntity.title = entity.title;
        ActivityRequest.getVipSubscribtionPayActivity(mContext, payWayEntity);

    }


    /**
     * The Handler is created on the calling thread, which is the main thread because the event is
     * delivered there, so the delayed sync and header update also start on the main thread.
     */
    private void updateLoginInfo() {
        // 稍作延迟后再同步账号信息
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSdkPresenter.syncAccount(new DataCallback<LoginTo>() {
                    @Override
                    public void onNext(LoginTo loginTo) {
                        // The data is saved before headView.update because update reads the user
                        // from UserInfoDao and would otherwise show the old state.
                        UserInfoDao.saveUserData(mContext, loginTo);
                        headView.update();

                    }
                });
            }
        }, 100);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
