/*
 * Renders a user-center screen from the locally cached login state and sends taps on its entries
 * to other screens. checkLogin is the one render path: it sets isLogin and userinfo, then fills
 * the header, balance and check-in button. It runs from initView, pull-to-refresh, menu refresh
 * events, and the account-sync and validation replies. onResume, when online and logged in, syncs
 * the account and submits any stored Google Play validation data, each saving to UserInfoDao
 * before re-rendering. onClick reads isLogin and userinfo from the last render; subscriptions sit
 * in fields so onDestroy can cancel them along with the EventBus registration made in onCreate.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.entity.BanlanceEntity;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.eventBus.LoginOutEvent;
import com.garveto.hdbaiting.eventBus.RefleshHeadEvent;
import com.garveto.hdbaiting.eventBus.RefleshLanguage;
import com.garveto.hdbaiting.eventBus.RefleshMenuEvent;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.CheckinTo;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.change.SettingActivity;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.SPUtils;
import com.garveto.hdbaiting.utils.SharepreferenceTools;
import com.garveto.hdbaiting.widget.CircleTransform;
import com.garveto.hdbaiting.widget.GlideRoundTransform;
import com.garveto.hdbaiting.widget.OvalImageView;
import com.garveto.baitingsdk.util.FileUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.Serializable;

import rx.Subscription;

public class UserCenterFragment extends BaseFragment implements Serializable {
    private final String tag = UserCenterFragment.class.getSimpleName();
    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }
    @BindView(R.id.tv_down_manger)
    TextView tvDownManger;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.ll_register_login)
    LinearLayout llRegisterLogin;
    @BindView(R.id.img_head)
    OvalImageView imgHead;
    @BindView(R.id.edit)
    OvalImageView edit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.tv_checkin)
    TextView tvCheckin;
    @BindView(R.id.tv_my_book)
    TextView tvMyBook;
    @BindView(R.id.tv_my_fm)
    TextView tvMyFm;
    @BindView(R.id.tv_my_act)
    TextView tvMyAct;
    @BindView(R.id.tv_my_account)
    TextView tvMyAccount;
    @BindView(R.id.tv_my_msg)
    TextView tvMyMsg;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_my_coupon)
    TextView tv_my_coupon;
    /**
     * Result of the last checkLogin call; onClick and onResume branch on it without asking again.
     */
    private boolean isLogin;
    /**
     * Loaded only in the logged-in branch of checkLogin and not cleared in the logged-out branch,
     * so it keeps the last loaded value; isOrganizational and googleplayValidate read it.
     */
    private LoginTo userinfo;
    @BindView(R.id.pull_to_refresh_scrollview)
    PullToRefreshScrollView pull_to_refresh_scrollview;


    /**
     * The binder requires every bound id in the view it is given, so this layout must contain all
     * of them.
     */
    @Override
    public int onSetLayoutId() {
        return R.layout.menu;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initApi();
        // Paired with the unregister in onDestroy, so reflesh receives events for the whole
        // fragment lifetime.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * All tappable entries share this fragment as listener, and onClick tells them apart by view
     * id.
     */
    @Override
    public void bindEvent() {
        imgHead.setOnClickListener(this);
        tvCheckin.setOnClickListener(this);
        btnCheck.setOnClickListener(this);
        tvMyBook.setOnClickListener(this);
        tvMyFm.setOnClickListener(this);
        tvMyAct.setOnClickListener(this);
        tvMyMsg.setOnClickListener(this);
        tvMyAccount.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
        edit.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        tvDownManger.setOnClickListener(this);
        tv_my_coupon.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        // PULL_FROM_START allows only the pull-down gesture, so the pull-up callback below is not
        // reached.
        pull_to_refresh_scrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pull_to_refresh_scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // checkLogin below re-reads the cached state at once; this timer ends the refresh
                // indicator 500 ms later on its own, whatever checkLogin does.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pull_to_refresh_scrollview.onRefreshComplete();
                    }
                }, 500);
                checkLogin();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    /**
     * A null userinfo, account or account type counts as not organizational. Callers only reach
     * this when isLogin is true, after checkLogin has loaded userinfo. Shows the tip itself, so
     * callers just return when it yields true.
     */
    public boolean isOrganizational() {
        if (userinfo != null && userinfo.account != null && "organizational".equals(userinfo.account.account_type)) {
            ViewHelp.showTips(mContext, getString(R.string.toast_organizational));
            return true;
        }
        return false;
    }

    /**
     * Most entries follow one pattern: a guest gets a please-register-or-login tip, a logged-in
     * organizational account gets its own tip and returns, and anyone else opens the screen only
     * when the network status is not NOT_NETWORK. The check-in button, register, login, feedback,
     * download and settings entries each depart from it, as noted per case.
     */
    @Override
    public void onClick(View v) {
        FragmentManager fm = getChildFragmentManager();
        Intent intent;
        switch (v.getId()) {
            // The head image and the edit badge lead to the same profile screen.
            case R.id.img_head:
            case R.id.edit:
                if (isLogin) {
                    if (isOrganizational()) {
                        return;
                    }
                    // When the status is NOT_NETWORK the tap is ignored and no tip is shown.
                    if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                    } else {
                        intent = new Intent(mContext, UserInfoActivity.class);
                        mContext.startActivity(intent);
                    }
                } else {
                    ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
                }
                break;
            // Guests go straight to registration; a logged-in user is stopped only if the account
            // is organizational.
            case R.id.btn_register:
                if (isLogin) {
                    if (isOrganizational()) {
                        return;
                    }
                }
                ActivityRequest.goRegisterActivity(mContext, true);
                break;
            // Same rule as register: guests reach the login screen directly.
            case R.id.btn_login:
                if (isLogin) {
                    if (isOrganizational()) {
                        return;
                    }
                }
                ActivityRequest.goLoginActivity(mContext);
                break;
            // No organizational check here, and guests are sent to login rather than shown a tip.
            // The request is kept in checksubscribe for onDestroy and also added to
            // mCompositeSubscription.
            case R.id.btn_check:
                if (isLogin) {
                    if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                    } else {
                        checksubscribe = getChecksubscribe();
                        mCompositeSubscription.add(checksubscribe);
                    }
                } else {
                    ActivityRequest.goLoginActivity(mContext);
                }
                break;
            case R.id.tv_my_book:
                if (isLogin) {
                    if (isOrganizational()) {
                        return;
                    }
                    if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                    } else {
                        intent = new Intent(mContext, MyBookActivity.class);
                        mContext.startActivity(intent);
                    }
                } else {
                    ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
                }
                break;
            case R.id.tv_my_fm:
                if (isLogin) {
                    if (isOrganizational()) {
                        return;
                    }
                    if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                    } else {
                        intent = new Intent(mContext, MyFmActivity.class);
                        mContext.startActivity(intent);
                    }
                } else {
                    ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
                }
                break;
            case R.id.tv_my_act:
                if (isLogin) {
                    if (isOrganizational()) {
                        return;
                    }
                    if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                    } else {
                        intent = new Intent(mContext, MyActActivity.class);
                        mContext.startActivity(intent);
                    }
                } else {
                    ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
                }
                break;
            case R.id.tv_my_account:
                if (isLogin) {
                    if (isOrganizational()) {
                        return;
                    }
                    if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                    } else {
                        intent = new Intent(mContext, MyAccountActivity.class);
                        mContext.startActivity(intent);
                    }
                } else {
                    ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
                }
                break;
            case R.id.tv_my_coupon:
                if (isLogin) {
                    if (isOrganizational()) {
                        return;
                    }
                    if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {

                    } else {
                        intent = new Intent(mContext, MyCouponsActivity.class);
                        mContext.startActivity(intent);
                    }
                } else {
                    ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
                }
                break;
            case R.id.tv_my_msg:

                if (isLogin) {
                    if (isOrganizational()) {
                        return;
                    }
                    if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK) {
                    } else {
                        intent = new Intent(mContext, MyMsgActivity.class);
                        mContext.startActivity(intent);
                    }
                } else {
                    ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
                }


                break;
            // Opens regardless of login or network state.
            case R.id.tv_down_manger:
                ActivityRequest.goDownloadCatalogy(mContext);
                break;
            // Feedback is open to guests; only logged-in organizational accounts are stopped.
            case R.id.tv_feedback:
                if (isLogin) {
                    if (isOrganizational()) {
                        return;
                    }
                }
                ActivityRequest.goFeedbackActivity(mContext, false, null);
                break;
            // Settings open with no login, organizational or network check.
            case R.id.tv_setting:
                intent = new Intent(mContext, SettingActivity.class);
                mContext.startActivity(intent);
                break;
        }

    }

    /**
     * Swaps f into container id. commitAllowingStateLoss commits even after the host has saved its
     * state, where commit would throw, at the cost that the change can be lost when that state is
     * restored.
     */
    public static void replace(FragmentManager fm, Fragment f, int id, boolean addToBackStack) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(id, f);
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * The parameter type is Object, so events of any posted type reach this method, which acts
     * only on the three types tested below and ignores the rest.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void reflesh(Object o) {
        if (o instanceof RefleshMenuEvent) {
            LogUtil.e("RefleshMenuEvent", "============");
            // A menu refresh re-reads the cached login state and re-renders the whole header.
            checkLogin();

        } else if (o instanceof RefleshLanguage) {
            // language changes need no update here
        } else if (o instanceof RefleshHeadEvent) {
            RefleshHeadEvent event = (RefleshHeadEvent) o;
            // Loads only the new head into the image, using GlideRoundTransform with 90, and
            // leaves the cached userinfo untouched; the next checkLogin draws the stored head
            // again with CircleTransform.
            Glide.with(mContext).load(event.getHead())
                    .placeholder(R.drawable.ic_head_default_oval)
                    .error(R.drawable.ic_head_default_oval)
                    .transform(new GlideRoundTransform(getActivity(), 90))
                    .crossFade()
                    .into(imgHead);
        }
    }

    /**
     * Re-renders the header, then sets each menu label again from string resources so the labels
     * match the current resources.
     */
    private void refleshLang() {
        checkLogin();
        tvMyBook.setText(getString(R.string.tips_main_menu1));
        tvMyFm.setText(R.string.tips_main_menu2);
        tvMyAct.setText(R.string.tips_main_menu3);
        tvMyAccount.setText(R.string.tips_main_menu4);
        tvMyMsg.setText(R.string.tips_main_menu5);
        tvDownManger.setText(R.string.tips_main_menu6);
        tvFeedback.setText(R.string.feedback);
        tvSetting.setText(R.string.setting);

    }

    Subscription syncSubscribe;

    /**
     * Sends the same check-in request and handles the reply exactly as getChecksubscribe does; the
     * caller decides where the returned Subscription is kept.
     */
    public Subscription getSyncsubscribe() {
        return mApiWrapper.postCheckin()
                .subscribe(newMySubscriber(new SimpleMyCallBack<CheckinTo>() {
                    @Override
                    public void onNext(CheckinTo to) {
                        if (to != null) {
                            if (to.code == 1) {
                                ViewHelp.showTips(mContext, to.msg);
                            } else {
                                ActivityRequest.goCheckSuccessActivity(mContext, to.days, to.last_checkin);
                                btnCheck.setClickable(false);
                                btnCheck.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_898989));
                                btnCheck.setText(getResources().getString(R.string.tsg_menu_registration_end));
                                SharepreferenceTools.setCheckTime(mContext, (String) to.last_checkin.subSequence(0, 10));
                            }

                        } else {
                            ViewHelp.showTipsLong(mContext, getResources().getString(R.string.tsg_menu_registration_fail));
                        }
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

    Subscription checksubscribe;

    /**
     * Sends the check-in request and returns its Subscription. On a reply it either shows the
     * server's message or opens the success screen, greys out and disables the button, and stores
     * the check-in day that checkLogin later compares with the current time.
     */
    public Subscription getChecksubscribe() {
        return mApiWrapper.postCheckin()
                .subscribe(newMySubscriber(new SimpleMyCallBack<CheckinTo>() {
                    @Override
                    public void onNext(CheckinTo to) {
                        if (to != null) {
                            // A code of 1 only shows to.msg as a tip, leaving the button as it
                            // was; any other code takes the success path.
                            if (to.code == 1) {
                                ViewHelp.showTips(mContext, to.msg);
                            } else {
                                // Disables the button right away, so a second tap cannot send
                                // another request before the next render.
                                ActivityRequest.goCheckSuccessActivity(mContext, to.days, to.last_checkin);
                                btnCheck.setClickable(false);
                                btnCheck.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_898989));
                                btnCheck.setText(getResources().getString(R.string.tsg_menu_registration_end));
                                // Keeps the first ten characters of last_checkin, so last_checkin
                                // must have at least ten; checkLogin compares this stored value
                                // with Constant.getCurrentTime() to decide whether the button
                                // stays disabled.
                                SharepreferenceTools.setCheckTime(mContext, (String) to.last_checkin.subSequence(0, 10));
                            }

                        } else {
                            // A null reply counts as a failed check-in and gets the long failure
                            // tip.
                            ViewHelp.showTipsLong(mContext, getResources().getString(R.string.tsg_menu_registration_fail));
                        }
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

    /**
     * Re-renders the header from cached state only, with no network call. A guest gets defaults
     * and the register/login row; a logged-in user gets the check-in row and whatever the cached
     * account, vip and check parts provide. A missing part leaves the views it would set as they
     * were.
     */
    private void checkLogin() {
        isLogin = MyApplication.getInstance().checkLogin(getActivity());
        if (!isLogin) {
            btnCheck.setClickable(true);
            btnCheck.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_fe8156_12));
            btnCheck.setText(getResources().getString(R.string.tsg_menu_login));
            imgHead.setImageResource(R.drawable.ic_head_default_oval);
            tvName.setText(getResources().getString(R.string.tsg_menu_user));
            tvVip.setText(getResources().getString(R.string.tsg_common_user));
            // Guests always show a balance of 0 after the wealth label.
            tvBalance.setText(getResources().getString(R.string.tsg_tips_wealth) + "0");
            tvCheckin.setText(getResources().getString(R.string.tsg_menu_registration_continuous));
            llRegisterLogin.setVisibility(View.VISIBLE);
            llCheck.setVisibility(View.GONE);
        } else {
            // Reads the cached user data; with a null result the row switch below still happens
            // but no text or image changes.
            userinfo = UserInfoDao.getUserData(getActivity());
            llRegisterLogin.setVisibility(View.GONE);
            llCheck.setVisibility(View.VISIBLE);
            if (userinfo != null) {
                if (userinfo.account != null) {
                    btnCheck.setText(getResources().getString(R.string.tsg_menu_registration));
                    // Only an empty string selects the default image; a null head is not equal to
                    // "" and goes to Glide.
                    if ("".equals(userinfo.account.head)) {
                        imgHead.setImageResource(R.drawable.ic_head_default_oval);
                    } else {
                        Glide.with(mContext).load(userinfo.account.head)
                                .placeholder(R.drawable.ic_head_default_oval)
                                .error(R.drawable.ic_head_default_oval)
                                .transform(new CircleTransform(mContext))
                                .crossFade()
                                .into(imgHead);
                    }
                    tvName.setText(userinfo.account.nickname);
                    tvVip.setText(getResources().getString(R.string.tsg_common_user));
                    // The balance is appended to the wealth label as it comes from the cached
                    // account.
                    tvBalance.setText(getResources().getString(R.string.tsg_tips_wealth) + userinfo.account.balance);
                }

                // Overrides the common-user label set just above whenever a vip part exists.
                if (userinfo.vip != null) {
                    tvVip.setText(userinfo.vip.title);
                } else {
                    tvVip.setText(getResources().getString(R.string.tsg_common_user));
                }

                // With no check part, the button keeps the text set earlier and its previous
                // clickable state and background.
                if (userinfo.check != null) {
                    // Equal means the stored check-in day, written by a successful check-in,
                    // matches today's value, so the button is shown grey and disabled.
                    if (SharepreferenceTools.getCheckTime(getActivity()).equals(Constant.getCurrentTime())) {
                        btnCheck.setClickable(false);
                        btnCheck.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_898989));
                        btnCheck.setText(getResources().getString(R.string.tsg_menu_registration_end));

                        // The day count is appended to the label, followed by "天".
                        tvCheckin.setText(getResources().getString(R.string.tsg_menu_registration_contining) + userinfo.check.days + "天");
                    } else {
                        btnCheck.setClickable(true);
                        btnCheck.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_fe8156_12));
                        btnCheck.setText(getResources().getString(R.string.tsg_menu_registration));
                        tvCheckin.setText(getResources().getString(R.string.tsg_menu_registration_contining) + userinfo.check.days + "天");
                    }
                }
            }

        }

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // checkLogin writes to the bound views, so it can run only after binding; this gives the
        // first render.
        checkLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before cancelling requests; each subscription is unsubscribed only if it was
        // ever started.
        EventBus.getDefault().unregister(this);
        if (checksubscribe != null)
            checksubscribe.unsubscribe();
        if (syncSubscribe != null)
            syncSubscribe.unsubscribe();
        if (googleValidate != null)
            googleValidate.unsubscribe();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Uses isLogin from the last checkLogin. Both calls are skipped when the network status is
        // NOT_NETWORK.
        if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
            if (isLogin) {
                // The two requests are independent; each re-renders through checkLogin when its
                // reply arrives.
                syns();
                googleplayValidate();
            }
        }

    }


    /**
     * Pulls the account from the server; a reply overwrites the cached user data and re-renders,
     * while a 401 logs the user out locally.
     */
    private void syns() {
        syncSubscribe = mApiWrapper.syncAccount().subscribe(newMySubscriber(new SimpleMyCallBack<LoginTo>() {
            @Override
            public void onNext(LoginTo o) {
                UserInfoDao.saveUserData(mContext, o);
                checkLogin();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                // A 401 logs out, deletes the temp cache directory, tells other subscribers
                // through LoginOutEvent, and re-renders, which now recomputes isLogin and shows
                // the guest state. Other error codes get only the base handling.
                if (mHttpExceptionBean.getCode() == 401) {
                    MyApplication.getInstance().LoginOut(mContext);
                    // The temp folder under the disk cache directory is removed recursively by
                    // clearData.
                    File file = new File(FileUtil.getDiskCacheDir(mContext), "temp");
                    clearData(file);
                    EventBus.getDefault().post(new LoginOutEvent(1));
                    checkLogin();
                }
            }
        }));
    }

    Subscription googleValidate;

    /**
     * Submits stored validation data once and applies the balance it returns. The request goes out
     * only if both values are stored; after a reply the keys are removed, so later resumes skip
     * the call until new data is saved.
     */
    public void googleplayValidate() {

        LogUtil.e("googleplayValidate", "googleplayValidate");
        final SPUtils sp = SPUtils.getInstance(mContext, "googleplayValidate");
        // The literal "null" is the default for a missing key, so an absent value and a stored
        // "null" string are treated alike.
        String original = sp.getString("googleOriginalJson", "null");
        String signature = sp.getString("googleSignature", "null");
        if (original.equals("null") || signature.equals("null")) {
            return;
        }
        googleValidate = mApiWrapper.googleValidate(original, signature).subscribe(newMySubscriber(new SimpleMyCallBack<BanlanceEntity>() {
            @Override
            public void onError(String exception) {
                super.onError(exception);
            }

            @Override
            public void onNext(BanlanceEntity banlanceEntity) {
                // Both keys are removed only after a reply arrives; after an error they stay and
                // the request is sent again on the next onResume.
                sp.remove("googleOriginalJson");
                sp.remove("googleSignature");
                // Relies on userinfo and its account having been loaded by checkLogin; this path
                // starts only from onResume when isLogin is true. The new balance is saved, then
                // rendered.
                userinfo.account.balance = banlanceEntity.balance;
                UserInfoDao.saveUserData(mContext, userinfo);
                checkLogin();
            }
        }));
    }

    /**
     * Deletes a file, or a directory with everything under it, depth first; a path that does not
     * exist is neither a file nor a directory, so nothing happens.
     */
    public static void clearData(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File childFile[] = file.listFiles();
            // A null listing, which listFiles returns on an I/O error, is handled like an empty
            // directory: only the directory itself is deleted.
            if (childFile == null || childFile.length == 0) {
                file.delete();
            } else {
                // Children go first because File.delete fails on a non-empty directory. For temp
                // holding a.txt and sub/b.txt, the deletes are a.txt, b.txt and sub (in listing
                // order), then temp.
                for (File f : childFile) {
                    clearData(f);
                }
                file.delete();
            }
        }
    }
}
