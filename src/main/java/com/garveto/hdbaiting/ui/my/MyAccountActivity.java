/*
 * Account screen that shows the stored balance and rank and offers links to top-up, coupons,
 * cards, purchase history and invitations. initView first fills the balance from the locally
 * stored user data, then sets up the title bar. Each onResume requests an account sync; the result
 * is saved back to the local store and drawn through the one-argument checkBalance. The two
 * checkBalance overloads format the same text and differ only in where the user data comes from.
 * onClick maps each row or button to the screen it opens.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.ui.ActivityRequest;

import rx.Subscription;

public class MyAccountActivity extends LeftDialogActivity {
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.tv_go_pay)
    TextView tvGoPay;
    @Bind(R.id.tv_player_top_title)
    TextView tvTopTitle;
    /**
     * Looked up only on non-phone devices, where it is hidden; null on phones.
     */
    LinearLayout ll_top_right;
    @Bind(R.id.tv_my_account_count)
    TextView tvMyAccountCount;
    @Bind(R.id.rl_my_account_log)
    RelativeLayout rlMyAccountLog;
    @Bind(R.id.rl_my_account_pay)
    RelativeLayout rlMyAccountPay;
    @Bind(R.id.rl_my_account_code)
    RelativeLayout rlMyAccountCode;
    @Bind(R.id.rl_my_account_coupon)
    RelativeLayout rlMyAccountCoupon;
    @Bind(R.id.rl_my_account_invitation_code)
    RelativeLayout rlMyAccountInvitationCode;
    @Bind(R.id.tv_my_account_leave)
    TextView tvMyAccountLeave;
    @Bind(R.id.tv_go_pay2)
    TextView tv_go_pay2;
    TextView tv_right;
    @Bind(R.id.go_use)
    TextView go_use;
    /**
     * Holds only the most recent sync; each one is also added to mCompositeSubscription, and no
     * step here removes earlier ones.
     */
    Subscription subscription;
    /**
     * Set only by the no-argument checkBalance, so it holds the stored data read in initView, not
     * the result of a later sync.
     */
    private LoginTo userinfo;
    /**
     * Looked up and wired only on phones; null elsewhere.
     */
    private FrameLayout back;
    @Bind(R.id.rl_my_account_levae)
    RelativeLayout rlMyAccountLevae;

    /**
     * Every resume starts a new sync, so returning from the pay or card screens refreshes the
     * balance; initApi runs first because the sync call uses mApiWrapper.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initApi();
        subscription = getSubScription();
        mCompositeSubscription.add(subscription);
    }

    private Subscription getSubScription() {
        return mApiWrapper.syncAccount()
                .subscribe(newMySubscriber(new SimpleMyCallBack<LoginTo>() {
                    @Override
                    public void onNext(LoginTo loginTo) {
                        // Saves first so later reads from UserInfoDao see the synced data, then
                        // redraws; the parameter overload is used, so the userinfo field is not
                        // updated.
                        UserInfoDao.saveUserData(MyAccountActivity.this.mContext, loginTo);
                        MyAccountActivity.this.checkBalance(loginTo);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                    }
                }));
    }

    @Override
    public String setVbText() {
        // Joins two string resources with nothing in between.
        return getString(R.string.vb_current_pager) + getString(R.string.title_my_account);
    }

    @Override
    public void initView() {
        // Draws the stored balance before any sync result arrives; if nothing is stored, the views
        // keep their layout text.
        checkBalance();

        // On phones the title moves to the tx_left view, which replaces the bound field, and the
        // back frame is shown and wired to onClick; on other devices the bound title is kept and
        // the right-hand area is hidden.
        if (MyApplication.getIsPhone(mContext)) {
            tvTopTitle = (TextView) findViewById(R.id.tx_left);
            tvTopTitle.setVisibility(View.VISIBLE);
            back = (FrameLayout) findViewById(R.id.fl_left);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(this);
        } else {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            ll_top_right = (LinearLayout) findViewById(R.id.ll_top_right);
            ll_top_right.setVisibility(View.GONE);
        }

        tvTopTitle.setText(R.string.title_my_account);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    /**
     * Shows nothing new when userinfo or its account is null, leaving the earlier text in place.
     * With a balance of 120 the markup is the number followed by a space at normal size, then the
     * lang_bi unit wrapped in two small tags so it renders two steps smaller; Html.fromHtml turns
     * this into styled text. A null vip shows the normal-tier tip after the rank label.
     */
    private void checkBalance(LoginTo userinfo) {
        if (userinfo != null && userinfo.account != null) {
            String htmlText = "<font>" + userinfo.account.balance +
                    " </font><font><small><small>" + getResources().getString(R.string.lang_bi) + "</small></small></font>";
            tvMyAccountCount.setText(Html.fromHtml(htmlText));
            if (userinfo.vip != null) {
                tvMyAccountLeave.setText(getResources().getString(R.string.current_rank) + userinfo.vip.title);
            } else {
                tvMyAccountLeave.setText(getResources().getString(R.string.current_rank) +
                        getResources().getString(R.string.tips_vip_normal));
            }
        }
    }

    /**
     * Same formatting as the overload above, but reads the user data from UserInfoDao and keeps it
     * in the userinfo field.
     */
    private void checkBalance() {
        userinfo = UserInfoDao.getUserData(mContext);
        if (userinfo != null && userinfo.account != null) {

            String htmlText = "<font>" + userinfo.account.balance +
                    " </font><font><small><small>" + getResources().getString(R.string.lang_bi) + "</small></small></font>";
            tvMyAccountCount.setText(Html.fromHtml(htmlText));
            if (userinfo.vip != null) {
                tvMyAccountLeave.setText(getResources().getString(R.string.current_rank) + userinfo.vip.title);
            } else {
                tvMyAccountLeave.setText(getResources().getString(R.string.current_rank) +
                        getResources().getString(R.string.tips_vip_normal));
            }
        }
    }


    @Override
    public void bindEvent() {
        // fl_left is not registered here; initView wires it only on phones, so its case in onClick
        // is reached only there.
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
        // Several ids share a branch: all three pay controls open PayViewActivity, and both code
        // controls call goTsCard with the same argument.
        switch (v.getId()) {
            case R.id.tv_go_pay2:
            case R.id.rl_my_account_pay:
            case R.id.tv_go_pay:
                Intent payIntent = new Intent(mContext, PayViewActivity.class);
                startActivity(payIntent);
                break;

            case R.id.rl_my_account_coupon:
                Intent couponIntent = new Intent(this, MyCouponsActivity.class);
                // Built with this activity as the intent's context but started through mContext.
                mContext.startActivity(couponIntent);
                break;

            case R.id.rl_my_account_code:
            case R.id.go_use:
                ActivityRequest.goTsCard(mContext, 0);
                break;
            case R.id.rl_my_account_log:
                Intent logIntent = new Intent(mContext, MyPurchaseHistoryActivity.class);
                startActivity(logIntent);
                break;
            case R.id.rl_my_account_invitation_code:
                ActivityRequest.goInvitationActivity(mContext);
                break;
            // Calls the inherited exit method.
            case R.id.fl_left:
                exit();
                break;
        }
    }


}
