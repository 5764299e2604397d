/*
 * Renders the account screen and routes its taps. checkLogin reads the login state and the stored
 * user record, then sets the avatar, name, VIP badge and daily check-in box. It runs from
 * initView, from a pull-to-refresh, on login and logout events, and after a successful account
 * sync. onResume starts sync when the network is up and the user is logged in. A good sync saves
 * the server's account and token and redraws; a 401 logs out and wipes the temp cache. The isLogin
 * and userinfo fields, both set by checkLogin, gate every navigation handler.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.CheckinTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.util.FileUtil;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.LoginOutEvent;
import com.garveto.hdbaiting.eventBus.LoginSuccessEvent;
import com.garveto.hdbaiting.eventBus.RefleshHeadEvent;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.TimeHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.SharepreferenceTools;
import com.garveto.hdbaiting.widget.CircleTransform;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;

public class MyFragment extends BaseFragment {

    /**
     * Takes no arguments; all state is loaded later from the user cache, so the instance carries
     * no bundle.
     */
    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @BindView(R.id.ll_check) LinearLayout llCheck;
    @BindView(R.id.tv_checkin_days) TextView tvCheckinDays;
    @BindView(R.id.tv_login) TextView tvLogin;
    @BindView(R.id.tv_register) TextView tvRegister;
    @BindView(R.id.person_register) LinearLayout person_register;
    @BindView(R.id.scroll_view) PullToRefreshScrollView scrollView;
    @BindView(R.id.iv_head) ImageView ivHead;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.ll_login_register) LinearLayout llLoginRegister;
    @BindView(R.id.tv_checkin) TextView tvCheckin;
    @BindView(R.id.tv_my_history) TextView tvMyHistory;
    @BindView(R.id.tv_my_record) TextView tv_my_record;
    @BindView(R.id.tv_popups_bookmark) TextView tv_popups_bookmark;
    @BindView(R.id.tv_my_collect) TextView tvMyCollect;
    @BindView(R.id.tv_my_wallet) TextView tvMyWallet;
    @BindView(R.id.tv_my_purchase) TextView tvMyPurchase;
    @BindView(R.id.tv_vip) TextView tvVip;
    @BindView(R.id.tv_my_msg) TextView tvMyMsg;
    @BindView(R.id.tv_feedback) TextView tvFeedback;
    @BindView(R.id.tv_vip_expiried) TextView tv_vip_expiried;
    @BindView(R.id.iv_vip) ImageView iv_vip;

    /**
     * Last user record read from UserInfoDao by checkLogin. It stays null until a logged-in
     * checkLogin runs, and goCheck writes its new check-in count back through it.
     */
    private LoginTo userinfo;
    /**
     * Cached result of MyApplication.checkLogin, refreshed by checkLogin and onResume. The click
     * handlers read this field rather than asking again.
     */
    private boolean isLogin;
    /**
     * Captured once from tvName before any recolouring, so later calls can restore the name's
     * original colours after the VIP orange tint.
     */
    private android.content.res.ColorStateList nameDefaultColors;

    /**
     * Returns true and shows a toast only when the cached account type is exactly organizational.
     * With no cached record it returns false, so the calling handler carries on.
     */
    public boolean isOrganizational(){
        if(userinfo!=null&&userinfo.account.account_type.equals("organizational")){
            ViewHelp.showTips(mContext,getString(R.string.toast_organizational));
            return true;
        }
      return false;
    }

    private void checkLogin() {
        // The VIP views start hidden and the name in its own colour on every call; they are shown
        // again below only for an unexpired subscription. Logout or expiry therefore clears them.
        iv_vip.setVisibility(View.GONE);
        tv_vip_expiried.setVisibility(View.GONE);
        // Grabbed on the first call only; capturing it on a later call could record the orange VIP
        // colour as the default.
        if (nameDefaultColors == null) {
            nameDefaultColors = tvName.getTextColors();
        }
        tvName.setTextColor(nameDefaultColors);
        // Assigns isLogin and branches on it in one step; the test is negated, so the first branch
        // is the logged-out case.
        if (!(isLogin = MyApplication.getInstance().checkLogin(getActivity()))) {
            tvCheckin.setVisibility(View.GONE);
            tvCheckinDays.setVisibility(View.GONE);
            tvName.setText(getString(R.string.tsg_menu_user));
            ivHead.setImageResource(R.drawable.me_visitor);

            tvName.setText(getResources().getString(R.string.tsg_menu_user));
            person_register.setVisibility(View.GONE);
            llLoginRegister.setVisibility(View.VISIBLE);
        } else {
            person_register.setVisibility(View.GONE);
            llLoginRegister.setVisibility(View.GONE);
            userinfo = UserInfoDao.getUserData(getActivity());
            if (userinfo != null) {
                if (userinfo.account != null) {
                    // An empty head URL uses the bundled visitor picture. Anything else loads
                    // through Glide, cropped to a circle, with that same picture while loading or
                    // on error.
                    if ("".equals(userinfo.account.head)) {
                        ivHead.setImageResource(R.drawable.me_visitor);
                    } else {
                        Glide.with(mContext).load(userinfo.account.head)
                                .placeholder(R.drawable.me_visitor)
                                .error(R.drawable.me_visitor)
                                .transform(new CircleTransform(mContext))
                                .crossFade().into(ivHead);
                    }
                    tvName.setText(userinfo.account.nickname);
                }
                // Shown here for any logged-in user; the organizational and flavor checks below
                // may hide them again, so their order matters.
                tvCheckin.setVisibility(View.VISIBLE);
                tvCheckinDays.setVisibility(View.VISIBLE);
                //VIP
                if(userinfo.subscription!=null && !userinfo.subscription.expired_at.equals("")){
                    String date = userinfo.subscription.expired_at;
                    if(TimeHelper.timeToMillis(date) > TimeHelper.getSystemTime()){
                        //未过期
                        tvName.setTextColor(mContext.getResources().getColor(R.color._ff865f));
                        iv_vip.setVisibility(View.VISIBLE);
                        tv_vip_expiried.setVisibility(View.VISIBLE);
                        // Appends only the first ten characters of expired_at, so the string must
                        // have at least that many.
                        tv_vip_expiried.setText(getString(R.string.tv_expired_at)+userinfo.subscription.expired_at.substring(0, 10));
                    }
                }
                if (userinfo.check != null) {
                    // The stored check time is written by goCheck as the first ten characters of
                    // last_checkin. It must match Constant.getCurrentTime in format, or the box
                    // never shows as done for today.
                    String time = SharepreferenceTools.getCheckTime(getActivity());
                    // Equal means the user already checked in today, so the box is disabled and
                    // turned green. Otherwise it is enabled in orange, so a tap reaches goCheck.
                    if (time.equals(Constant.getCurrentTime())) {
                        llCheck.setEnabled(false);
                        llCheck.setBackgroundResource(R.drawable.bg_box_corners_74be66_2);
                        Drawable topDrawable = getResources().getDrawable(R.drawable.currency_done);
                        tvCheckin.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
                        tvCheckin.setTextColor(getResources().getColor(R.color._74be66));
                        tvCheckin.setText(getResources().getString(R.string.tsg_menu_registration_end));
                        tvCheckinDays.setText(getResources().getString(R.string.tsg_menu_registration_contining, userinfo.check.days));
                    } else {
                        llCheck.setEnabled(true);
                        llCheck.setBackgroundResource(R.drawable.bg_box_corners_ff865f_2);
                        tvCheckin.setTextColor(getResources().getColor(R.color._ff865f));
                        tvCheckin.setText(getResources().getString(R.string.tsg_menu_registration));
                        Drawable topDrawable = getResources().getDrawable(R.drawable.me_icon_checkin);
                        tvCheckin.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
                        tvCheckinDays.setText(getResources().getString(R.string.tsg_menu_registration_contining, userinfo.check.days));
                    }
                }
                //机构账号不显示签到
                if (userinfo.account != null && userinfo.account.account_type.equals("organizational")) {
                    tvCheckin.setVisibility(View.GONE);
                    tvCheckinDays.setVisibility(View.GONE);
                    person_register.setVisibility(View.VISIBLE);
                }
            }
        }

        // Checked outside the login branch, so this build flavor hides the whole check-in box in
        // every user state.
        if(FlavorUtil.isOverSeasHuaWei()){
            llCheck.setVisibility(View.GONE);
            tvCheckinDays.setVisibility(View.GONE);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_my;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Only a downward pull from the top is enabled, so onPullUpToRefresh below is never
        // triggered.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The refresh only re-reads local state after 500 ms and makes no network call.
                // onRefreshComplete must follow, or the spinner keeps showing.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkLogin();
                        scrollView.onRefreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
        // Draws the initial state as soon as the views are bound.
        checkLogin();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public  void reflesh(RefleshHeadEvent event){
        ImageLoaderUtils.displayCircleImg(mContext, ivHead, event.getHead());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public  void loginSuccese(LoginSuccessEvent event){
        checkLogin();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public  void logoutSuccese(LoginOutEvent event){
        checkLogin();
    }

    @Override
    public void bindEvent() {
        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        llCheck.setOnClickListener(this);
        tvMyHistory.setOnClickListener(this);
        tvMyCollect.setOnClickListener(this);
        tvMyPurchase.setOnClickListener(this);
        tvMyMsg.setOnClickListener(this);
        tvMyWallet.setOnClickListener(this);
        tvVip.setOnClickListener(this);
        person_register.setOnClickListener(this);
        tv_my_record.setOnClickListener(this);
        tv_popups_bookmark.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // IDs with no case are ignored.
        switch (v.getId()) {
            case R.id.tv_register:
                ActivityRequest.goRegisterActivity(mContext, true);
                break;
            case R.id.tv_login:
                ActivityRequest.goLoginActivity(mContext);
                break;
            // The organizational sign-in panel opens the same login screen as tv_login.
            case R.id.person_register:
                ActivityRequest.goLoginActivity(mContext);
                break;
            case R.id.iv_head:
                goUserInfo();
                break;
            case R.id.ll_check:
                goCheck();
                break;
            case R.id.tv_my_history:
                goHistory();
                break;
            case R.id.tv_my_purchase:
                goPurchase();
                break;
            case R.id.tv_my_collect:
                goCollect();
                break;
            case R.id.tv_my_msg:
                goMyMsg();
                break;
            case R.id.tv_my_wallet:
                goMyWallet();
                break;
            case R.id.tv_vip:
                goVip();
                break;
            case R.id.tv_my_record:
                goMyRecord();
                break;
            case R.id.tv_popups_bookmark:
                goBookmarkPoPups();
                break;
        }
    }

    /**
     * Goes straight to the bookmark screen, with none of the login, account type or network checks
     * the other handlers make.
     */
    private void goBookmarkPoPups() {
        ActivityRequest.goBookmarkPoPups(mContext);

    }

    /**
     * All the go* handlers below follow the same steps. A logged-out user gets a tip. An
     * organizational account gets a toast and stops. With NOT_NETWORK nothing happens
     * and no message is shown.
     */
    private void goVip() {
        if (isLogin) {
            if(isOrganizational()){
                return;
            }
            int status = NetworkHelper.getInstance(MyApplication.getInstance()).getStatus();
            if (status != NetworkHelper.NOT_NETWORK) {
                ActivityRequest.goVipCenterActivity(mContext);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }
    private void goMyRecord() {
        if (isLogin) {
            if(isOrganizational()){
                return;
            }
            int status = NetworkHelper.getInstance(MyApplication.getInstance()).getStatus();
            if (status != NetworkHelper.NOT_NETWORK) {
                ActivityRequest.goMyRecordsActivity(mContext);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }

    private void goMyMsg() {
        if (isLogin) {
            if(isOrganizational()){
                return;
            }
            int status = NetworkHelper.getInstance(MyApplication.getInstance()).getStatus();
            if (status != NetworkHelper.NOT_NETWORK) {
                ActivityRequest.goMyMsg2Activity(mContext);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }

    private void goPurchase() {
        if (isLogin) {
            if(isOrganizational()){
                return;
            }
            int status = NetworkHelper.getInstance(MyApplication.getInstance()).getStatus();
            if (status != NetworkHelper.NOT_NETWORK) {
                ActivityRequest.goMyPurchaseActivity(mContext);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }

    private void goCollect() {
        if (isLogin) {
            if(isOrganizational()){
                return;
            }
            int status = NetworkHelper.getInstance(MyApplication.getInstance()).getStatus();
            if (status != NetworkHelper.NOT_NETWORK) {
                ActivityRequest.goMyCollectActivity(mContext);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }

    private void goHistory() {
        if (isLogin) {
            if(isOrganizational()){
                return;
            }
            int status = NetworkHelper.getInstance(MyApplication.getInstance()).getStatus();
            if (status != NetworkHelper.NOT_NETWORK) {
                ActivityRequest.goMyHistoryActivity(mContext);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }

    private void goMyWallet() {
        if (isLogin) {
            if(isOrganizational()){
                return;
            }
            int status = NetworkHelper.getInstance(MyApplication.getInstance()).getStatus();
            if (status != NetworkHelper.NOT_NETWORK) {
                Intent intent=new Intent(mContext,MyAccountActivity.class);
                mContext.startActivity(intent);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }

    private void goUserInfo() {
        if (isLogin) {
            if(isOrganizational()){
                return;
            }
            int status = NetworkHelper.getInstance(MyApplication.getInstance()).getStatus();
            if (status != NetworkHelper.NOT_NETWORK) {
                ActivityRequest.goUserInfoActivity(mContext);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }

    /**
     * Unlike the other handlers, a logged-out tap opens login instead of a tip, and no
     * organizational check is made here; checkLogin hides this box for such accounts.
     */
    private void goCheck() {
        if (isLogin) {
            int status = NetworkHelper.getInstance(MyApplication.getInstance()).getStatus();
            if (status != NetworkHelper.NOT_NETWORK) {
                // On success the box is put in the done state directly, without a call to
                // checkLogin.
                mSdkPresenter.postCheckin(new DataCallback<CheckinTo>() {
                    @Override
                    public void onNext(CheckinTo checkinTo) {
                        ActivityRequest.goCheckSuccessActivity(mContext, checkinTo.days, checkinTo.last_checkin);
                        llCheck.setEnabled(false);
                        llCheck.setBackgroundResource(R.drawable.bg_box_corners_74be66_2);
                        Drawable topDrawable = getResources().getDrawable(R.drawable.currency_done);
                        tvCheckin.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
                        // Updates the record last loaded by checkLogin and persists it, so a later
                        // checkLogin still shows the new day count.
                        userinfo.check.days = checkinTo.days;
                        UserInfoDao.saveUserData(mContext, userinfo);
                        tvCheckin.setTextColor(getResources().getColor(R.color._74be66));
                        tvCheckin.setText(getResources().getString(R.string.tsg_menu_registration_end));

                        tvCheckinDays.setText(getResources().getString(R.string.tsg_menu_registration_contining, userinfo.check.days));
                        // Stores the first ten characters of last_checkin; checkLogin compares
                        // this with the current day to keep the box disabled.
                        SharepreferenceTools.setCheckTime(mContext, (String) checkinTo.last_checkin.subSequence(0, 10));//存储签到时间
                    }
                });
            }
        } else {
            ActivityRequest.goLoginActivity(mContext);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no network nothing runs, so the screen keeps whatever checkLogin last drew. isLogin
        // is refreshed here, but the views change only once sync calls back.
        int status = NetworkHelper.getInstance(MyApplication.getInstance()).getStatus();
        if(status != NetworkHelper.NOT_NETWORK) {
            isLogin = MyApplication.getInstance().checkLogin(getActivity());
            if (isLogin) {
                sync();
            }
        }
    }

    public void sync() {
        // Turns off the presenter's error messages so a background sync stays silent; each
        // callback below turns them back on.
        mSdkPresenter.showeErrorMsg = false;
        mSdkPresenter.syncAccount(new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo loginTo) {
                // Saves the fresh record and token before checkLogin, because checkLogin reads the
                // record back from UserInfoDao.
                UserInfoDao.saveUserData(mContext, loginTo);
                UserInfoDao.saveAuthorization(mContext, loginTo.token);
                checkLogin();
                mSdkPresenter.showeErrorMsg = true;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mSdkPresenter.showeErrorMsg = true;
            }

            @Override
            public void onError(HttpExceptionEntity httpExceptionEntity) {
                super.onError(httpExceptionEntity);
                mSdkPresenter.showeErrorMsg = true;
                // A 401 means the stored token was rejected, so the session is ended, the temp
                // cache directory wiped and a logout event posted. This fragment receives that
                // event too, so checkLogin may run more than once.
                if (httpExceptionEntity.getCode() == 401) {
                    MyApplication.getInstance().LoginOut(mContext);
                    clearData(new File(FileUtil.getDiskCacheDir(mContext), "temp"));
                    EventBus.getDefault().post(new LoginOutEvent(1));
                    checkLogin();
                }
            }
        });
    }

    /**
     * Deletes depth first. A plain file is deleted at once, while a directory has its children
     * cleared before itself, because a non-empty directory cannot be deleted. A null listing is
     * handled like an empty one. A path that does not exist is left alone, and failed deletions
     * are ignored.
     */
    public static void clearData(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }
            for (File childFile : childFiles) {
                clearData(childFile);
            }
            file.delete();
        }
    }

}
