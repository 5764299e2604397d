/*
 * Shows the signed-in user's wallet: a coin balance, a VIP rank line and, on devices that are not
 * phones, short previews of coupons and recent purchases. initView first draws the balance from
 * the cached user record. On non-phone devices it also builds the two preview lists and starts
 * their fetches. onResume then asks the server for the account, saves it to the cache and redraws
 * the balance. Clicks on the rows and buttons all go through one onClick that opens other screens
 * by view id, and recharge is refused when a stored underage flag is set. The layout chosen and
 * whether the previews exist both depend on the same phone check.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.AccountTransactionPurchaseEntity;
import com.garveto.baitingsdk.entity.CouponEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.AccountTransactionPurchaseTo;
import com.garveto.baitingsdk.to.CouponTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.MyCouponsAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.help.TimeHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.vip.FullyGridLayoutManager;
import com.garveto.hdbaiting.utils.FlavorUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAccountFragment extends BaseFragment {

    /**
     * Two-column grid managers for the coupon and transaction lists; they are assigned only in
     * initHdView, so they stay null on phones.
     */
    FullyGridLayoutManager manager, manager_log;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.tv_my_account_count)
    TextView tvMyAccountCount;
    @BindView(R.id.rl_my_account_log)
    RelativeLayout rlMyAccountLog;
    @BindView(R.id.rl_my_account_pay)
    RelativeLayout rlMyAccountPay;
    @BindView(R.id.rl_my_account_code)
    RelativeLayout rlMyAccountCode;
    @BindView(R.id.rl_my_account_coupon)
    RelativeLayout rlMyAccountCoupon;
    @BindView(R.id.rl_my_account_invitation_code)
    RelativeLayout rlMyAccountInvitationCode;
    @BindView(R.id.tv_my_account_leave)
    TextView tvMyAccountLeave;
    @BindView(R.id.tv_go_pay2)
    Button tv_go_pay2;
    @BindView(R.id.go_use)
    TextView go_use;
    private int num = 10;// 每页条目数
    private int page = 1;// 页码索引
    @BindView(R.id.rl_my_account_levae)
    RelativeLayout rlMyAccountLevae;

    /**
     * Last user record read from UserInfoDao by checkBalance(); the server path through
     * checkBalance(LoginTo) does not update this field.
     */
    private LoginTo userinfo;


    public static MyAccountFragment newInstance() {
        return new MyAccountFragment();
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        // Fills the balance and rank from the cached record straight away, before the server sync
        // in onResume replaces them.
        checkBalance();

        // Hiding the row also means its click listener from bindEvent can never fire for this
        // flavor.
        if (FlavorUtil.isOverSeasHuaWei()) {
            rlMyAccountInvitationCode.setVisibility(View.GONE);
        }

        initHdView(view);




    }

    /**
     * Looked up by id in initHdView, and only on non-phone devices.
     */
    RecyclerView recyclerView_account_coupon,recyclerView_account_log;
    List<AccountTransactionPurchaseEntity> my_transaction_log_resourcelist;
    MyAccountTransactionLogAdapter myAccountTransactionLogAapter;
    /**
     * Typed as Object to match MyCouponsAdapter, but getDataCoupon only ever adds CouponEntity
     * items to it.
     */
    ArrayList<Object> my_coupon_resourcelist;
    MyCouponsAdapter myCouponsAdapter;

    /**
     * Runs only when the device is not a phone, which is the same test onSetLayoutId uses to pick
     * fragment_my_wallet_hd, so the RecyclerViews are looked up in that layout. Each list is
     * created before its adapter, and the adapters are set before the fetches start, because the
     * callbacks fill these same list objects and then notify the adapters.
     */
    private void initHdView(View view){
        if (!MyApplication.getIsPhone(mContext)){
            recyclerView_account_log = view.findViewById(R.id.recyclerview_account_log);
            recyclerView_account_coupon = view.findViewById(R.id.recyclerview_account_coupon);
            manager = new FullyGridLayoutManager(getActivity(), 2);
            manager_log = new FullyGridLayoutManager(getActivity(), 2);
            my_transaction_log_resourcelist = new ArrayList<>();
            my_coupon_resourcelist = new ArrayList<Object>();
            recyclerView_account_coupon.setLayoutManager(manager);
            recyclerView_account_log.setLayoutManager(manager_log);
            myCouponsAdapter = new MyCouponsAdapter(mContext, my_coupon_resourcelist);
            myAccountTransactionLogAapter = new MyAccountTransactionLogAdapter(mContext, R.layout.item_recharge_my_account_fragment_log, my_transaction_log_resourcelist);
            recyclerView_account_coupon.setAdapter(myCouponsAdapter);
            recyclerView_account_log.setAdapter(myAccountTransactionLogAapter);

            getDataCoupon();
            getDataLog();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        initApi();

        // Runs on every resume, so returning from any screen this fragment opens fetches the
        // account again.
        syncAccount();
    }

    @Override
    public int onSetLayoutId() {
        // Must agree with the check in initHdView, which expects the two RecyclerViews to be in
        // the hd layout.
        if (MyApplication.getIsPhone(mContext)) {
            return R.layout.fragment_my_wallet;
        } else {
            return R.layout.fragment_my_wallet_hd;
        }
    }


    /**
     * Skipped when not logged in, which leaves the cached values on screen. The fresh record is
     * saved before it is drawn, so later reads through checkBalance() see the same data.
     */
    private void syncAccount() {
        if (MyApplication.getInstance().checkLogin(mContext)) {
            mSdkPresenter.syncAccount(new DataCallback<LoginTo>() {
                @Override
                public void onNext(LoginTo to) {
                    UserInfoDao.saveUserData(mContext, to);
                    checkBalance(to);
                }
            });
        }
    }


    /**
     * Draws the server copy. If that copy or its account is null, the labels keep their earlier
     * text. Example: a balance of 120 renders as "120 " followed by the lang_bi label, which sits
     * inside two nested small tags and so is shrunk twice. The rank line is current_rank followed
     * by the VIP title, or by tips_vip_normal when there is no VIP entry.
     */
    private void checkBalance(LoginTo to) {
        if (to != null && to.account != null) {
            String count = "<font>" + to.account.balance + " </font>" +
                    "<font>" +
                    "<small>" +
                    "<small>" +
                    getResources().getString(R.string.lang_bi) +
                    "</small>" +
                    "</small>" +
                    "</font>";

            tvMyAccountCount.setText(Html.fromHtml(count));

            if (to.vip != null) {
                tvMyAccountLeave.setText(getResources().getString(R.string.current_rank) + to.vip.title);
            } else {
                tvMyAccountLeave.setText(getResources().getString(R.string.current_rank) + getResources().getString(R.string.tips_vip_normal));

            }
        }

    }

    /**
     * Gives the same rendering as checkBalance(LoginTo), but reads the cached record from
     * UserInfoDao and keeps it in userinfo.
     */
    private void checkBalance() {
        userinfo = UserInfoDao.getUserData(mContext);
        if (userinfo != null && userinfo.account != null) {
            String count = "<font>" + userinfo.account.balance + " </font>" +
                    "<font>" +
                    "<small>" +
                    "<small>" +
                    getResources().getString(R.string.lang_bi) +
                    "</small>" +
                    "</small>" +
                    "</font>";

            tvMyAccountCount.setText(Html.fromHtml(count));

            if (userinfo.vip != null) {
                tvMyAccountLeave.setText(getResources().getString(R.string.current_rank) + userinfo.vip.title);
            } else {
                tvMyAccountLeave.setText(getResources().getString(R.string.current_rank) + getResources().getString(R.string.tips_vip_normal));

            }
        }

    }


    @Override
    public void bindEvent() {
        // Every listener is this fragment; onClick tells the views apart by their id.
        rlMyAccountLog.setOnClickListener(this);
        rlMyAccountPay.setOnClickListener(this);
        rlMyAccountInvitationCode.setOnClickListener(this);
        rlMyAccountCode.setOnClickListener(this);
        tvGoPay.setOnClickListener(this);
        tv_go_pay2.setOnClickListener(this);
        rlMyAccountCoupon.setOnClickListener(this);
        go_use.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_account_coupon:

                // 优惠券
                ActivityRequest.goMyCouponsV2Activity(mContext,false,false);
                break;
            case R.id.rl_my_account_invitation_code:

                // 邀请码
                ActivityRequest.goInvitationActivity(mContext);
                break;

            case R.id.rl_my_account_log:
                // 交易记录
                ActivityRequest.goMyPurchaseHistoryV2Activity(mContext);
                break;
            case R.id.go_use:
            // The go_use text and the card row open the same card screen, both with argument 0.
            case R.id.rl_my_account_code:
                // 天使卡
                ActivityRequest.goTsCard(mContext,0);

                break;
            case R.id.rl_my_account_pay:
            case R.id.tv_go_pay:
            case R.id.tv_go_pay2:

                // 充值
                if (SPUtils.getInstance(mContext).getBoolean("underage",false)){
                    ViewHelp.showTips(mContext,getString(R.string.underage_no_use));
                    return;
                }

                ActivityRequest.goPayViewActivity(mContext);
                break;
        }
    }
    /**
     * The list is cleared before the request, so it stays empty until the callback runs.
     */
    private void getDataCoupon() {
        my_coupon_resourcelist.clear();

        mSdkPresenter.getCoupon(new DataCallback<CouponTo>() {

            @Override
            public void onNext(CouponTo to) {
                for (CouponEntity tempto : to) {
                    // A coupon qualifies when it is not redeemed and the current time is before
                    // expired_at converted to milliseconds. Only the first two that qualify, in
                    // response order, are kept, although the loop still scans the rest. Example:
                    // for [redeemed, valid, expired, valid, valid], the second and fourth are
                    // kept.
                    if (!tempto.redeemed && TimeHelper.getSystemTime() < TimeHelper.timeToMillis2(tempto.expired_at)) {
                        if (my_coupon_resourcelist.size()<2){
                            my_coupon_resourcelist.add(tempto);
                        }
                    }
                }

                myCouponsAdapter.notifyDataSetChanged();

            }
        });
    }
    /**
     * Requests page 1 with 10 entries, using the num and page fields, which nothing in this class
     * changes.
     */
    private void getDataLog() {

        mSdkPresenter.getPurchaseLogList(num, page, new DataCallback<AccountTransactionPurchaseTo>() {
            @Override
            public void onNext(AccountTransactionPurchaseTo to) {
                // Cleared inside the callback just before refilling, so the list ends up with at
                // most two entries that have a non-null product, in response order.
                my_transaction_log_resourcelist.clear();

                for (AccountTransactionPurchaseEntity entity : to) {
                    if (entity.product != null) {
                        if (my_transaction_log_resourcelist.size()<2){
                            my_transaction_log_resourcelist.add(entity);
                        }
                    }
                }

                myAccountTransactionLogAapter.notifyDataSetChanged();
            }
        });

    }

}
