/*
 * Runs the account page: a header with avatar, name, VIP badge and daily check-in, a RadioGroup of
 * tabs that swaps child pages into R.id.rl_contents, and a SlidingMenuLayout overlay onto which
 * detail pages are pushed when EventBus events arrive. checkLogin rebuilds the header and tab
 * visibility from the user data cached by UserInfoDao and sets isLogin, which every tab method
 * reads before acting. onResume refreshes isLogin and, when logged in, sync fetches the account
 * through mSdkPresenter, saves it and calls checkLogin again, or logs the user out on a 401.
 * Login, logout and pull-to-refresh also rerun checkLogin, and setSelect keeps one instance per
 * tab, hiding the others before it adds or shows the chosen one.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.garveto.hdbaiting.eventBus.GoBookDetailMyEvent;
import com.garveto.hdbaiting.eventBus.GoBookListFragmentHDMyEvent;
import com.garveto.hdbaiting.eventBus.GoVipBooksDetailEvent;
import com.garveto.hdbaiting.eventBus.GoVipNewBooksDetailEvent;
import com.garveto.hdbaiting.eventBus.LoginOutEvent;
import com.garveto.hdbaiting.eventBus.LoginSuccessEvent;
import com.garveto.hdbaiting.eventBus.RefleshHeadEvent;
import com.garveto.hdbaiting.fgtest.SlidingMenuLayout;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.TimeHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.book.BookBundleFragmentHD;
import com.garveto.hdbaiting.ui.book.BookFragmentHD;
import com.garveto.hdbaiting.ui.my.change.SettingFragment;
import com.garveto.hdbaiting.ui.my.vip.VipBooksFragment;
import com.garveto.hdbaiting.ui.my.vip.VipNewBooksFragment;
import com.garveto.hdbaiting.ui.my.vip.VipSubscribtionCenterFragment;
import com.garveto.hdbaiting.ui.tsg.BooklistDetailFragment;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.SharepreferenceTools;
import com.garveto.hdbaiting.widget.CircleTransform;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;

public class MyHDFragment extends BaseFragment {

    /**
     * Log tag passed to LogUtil, so the caller codes that checkLogin logs can be told apart.
     */
    private String tag = "MyHDFragment";
    /**
     * These fields are injected by ButterKnife from the fragment's layout, so they stay null until
     * the view is bound; every method that touches them needs the view to exist.
     */
    @BindView(R.id.scroll_view)
    PullToRefreshScrollView scrollView;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    /**
     * Although named like text views, tvVip and the tv_my_* and tv_popups_bookmark fields are
     * RadioButtons whose ids the rg_lable_content listener switches on; checking one is what
     * changes the tab page.
     */
    @BindView(R.id.tv_vip)
    RadioButton tvVip;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.tv_my_msg)
    RadioButton tvMyMsg;
    @BindView(R.id.tv_my_history)
    RadioButton tvMyHistory;
    @BindView(R.id.tv_my_collect)
    RadioButton tvMyCollect;
    @BindView(R.id.tv_my_wallet)
    RadioButton tvMyWallet;
    @BindView(R.id.tv_my_purchase)
    RadioButton tvMyPurchase;
    @BindView(R.id.tv_my_record)
    RadioButton tv_my_record;
    @BindView(R.id.tv_my_setting)
    RadioButton tv_my_setting;
    @BindView(R.id.tv_popups_bookmark)
    RadioButton tv_popups_bookmark;
    /**
     * ll_login_register holds the login and register links and is shown only to guests;
     * person_register is shown only to organizational accounts and also opens login.
     */
    @BindView(R.id.ll_login_register)
    LinearLayout llLoginRegister;
    @BindView(R.id.person_register)
    LinearLayout person_register;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * VIP expiry label; hidden at the start of every checkLogin pass and shown again only for an
     * unexpired subscription.
     */
    @BindView(R.id.tv_vip_expiried)
    TextView tv_vip_expiried;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    /**
     * Check-in button; its enabled state and its two backgrounds mark whether today's check-in is
     * already done.
     */
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.tv_checkin_days)
    TextView tvCheckinDays;
    @BindView(R.id.tv_checkin)
    TextView tvCheckin;

    @BindView(R.id.rg_lable_content)
    RadioGroup rg_lable_content;
    /**
     * 用户信息
     */
    private LoginTo userinfo;
    /**
     * Captured only once, before any VIP colour is applied, so it always holds the layout's own
     * colours for tvName.
     */
    private ColorStateList nameColors;
    /**
     * Login state set by checkLogin and by onResume; the tab methods, goCheck and goUserInfo read
     * this field instead of asking MyApplication again.
     */
    private boolean isLogin;
    /**
     * Overlay that detail pages are pushed onto; found in initView, and while it is non-null
     * onkeydown consumes the back key.
     */
    public SlidingMenuLayout sl_menu_layout;
    /**
     * The activity's fragment manager, set in initView and passed to sl_menu_layout whenever a
     * page is pushed.
     */
    public FragmentManager mSupportFragmentManager;
    /**
     * Set to menuListener in initView and handed to each pushed page, so that page can push
     * another page or close the overlay through this fragment.
     */
    public SlidingMenuLayout.SlidingMenuOnListener mSlidingMenuOnListener;
    /**
     * One lazily created instance per tab: setSelect fills a field the first time its tab is
     * chosen and afterwards only shows it, and hideFragment hides whichever fields are non-null.
     */
    MyHistoryFragment myHistoryFragment;
    MyCollectFragment myCollectFragment;
    MyAccountFragment myAccountFragment;
    MyPurchasedBookFragment myPurchasedBookFragment;
    VipSubscribtionCenterFragment vipSubscribtionCenterFragment;
    MyMsgV2Fragment myMsgV2Fragment;
    SettingFragment settingFragment;
    MyRecordsFragment myRecordsFragment;
    MyPopupsBookmarkFragment myPopupsBookmarkFragment;
    /**
     * Forwards pushes and closes to sl_menu_layout with mSupportFragmentManager; both are null
     * until initView runs, so the listener only works after that.
     */
    SlidingMenuLayout.SlidingMenuOnListener menuListener = new SlidingMenuLayout.SlidingMenuOnListener() {
        @Override
        public void addAndShowFragment(Fragment fragment) {
            sl_menu_layout.addAndShowFragment(mSupportFragmentManager, fragment);
        }

        @Override
        public void hideFragment() {
            sl_menu_layout.hideFragment();
        }
    };

    /**
     * Empty public constructor, which the fragment framework needs to recreate the fragment.
     */
    public MyHDFragment() {
    }

    /**
     * Back key: whenever sl_menu_layout exists it is told to hide its page and true is returned to
     * consume the key, whether or not a page was showing; any other key, or a null layout, returns
     * false.
     */
    public boolean onkeydown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (sl_menu_layout != null) {
                sl_menu_layout.hideFragment();
                return true;
            }
        }
        return false;
    }

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static MyHDFragment newInstance() {
        return new MyHDFragment();
    }


    /**
     * 跳转细节
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoBookDetailMyEvent(GoBookDetailMyEvent event) {
        // The event's bundle flag chooses the page type; either way the page gets the book id, the
        // source string "my" and the sliding-menu listener before it is pushed onto the overlay.
        if (!event.isBundle()) {
            BookFragmentHD hd = BookFragmentHD.newInstance(event.getBookid(), "my");
            hd.setSlidingMenuOnListener(mSlidingMenuOnListener);
            sl_menu_layout.addAndShowFragment(mSupportFragmentManager, hd);
        } else {
            BookBundleFragmentHD hd = BookBundleFragmentHD.newInstance(event.getBookid(), "my");
            hd.setSlidingMenuOnListener(mSlidingMenuOnListener);
            sl_menu_layout.addAndShowFragment(mSupportFragmentManager, hd);
        }
    }

    /**
     * 跳转细节
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoBooklistDetailFragmentHDEvent(GoBookListFragmentHDMyEvent event) {

        // Opens the book list whose id and type come straight from the event fields.
        BooklistDetailFragment hd = BooklistDetailFragment.newInstance(event.book_list_id ,event.type);
        hd.setSlidingMenuOnListener(mSlidingMenuOnListener);
        sl_menu_layout.addAndShowFragment(mSupportFragmentManager, hd);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onVipBookDetail(GoVipBooksDetailEvent event) {

        // The VIP books page needs nothing from the event; the event only triggers the push.
        VipBooksFragment hd = VipBooksFragment.newInstance();

        hd.setSlidingMenuOnListener(mSlidingMenuOnListener);
        sl_menu_layout.addAndShowFragment(mSupportFragmentManager, hd);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onVipNewBookDetail(GoVipNewBooksDetailEvent event) {

        // Same as onVipBookDetail, but for the new VIP books page.
        VipNewBooksFragment hd = VipNewBooksFragment.newInstance();

        hd.setSlidingMenuOnListener(mSlidingMenuOnListener);
        sl_menu_layout.addAndShowFragment(mSupportFragmentManager, hd);

    }


    /**
     * Returns true for an organizational account and in that case also shows the organizational
     * tip, so callers that return early on true need no message of their own; a null userinfo
     * gives false.
     */
    public boolean isOrganizational() {
        if (userinfo != null && userinfo.account.account_type.equals("organizational")) {
            ViewHelp.showTips(mContext, getString(R.string.toast_organizational));
            return true;
        }
        return false;
    }

    /**
     * True only for a personal account with belongs_to set, after showing the same tip as
     * isOrganizational; a null userinfo or account gives false.
     */
    public boolean isOrganizationMember() {
        if (userinfo != null && userinfo.account != null &&
                userinfo.account.account_type.equals("personal") && userinfo.account.belongs_to != null) {
            ViewHelp.showTips(mContext, getString(R.string.toast_organizational));
            return true;
        }
        return false;
    }


    /**
     * 检查用的登录状态
     */
    private void checkLogin(int from) {
        // from only tags this log line: 2 is pull-to-refresh, 3 the login event, 4 the logout
        // event, 5 a sync success and 6 a sync 401.
        LogUtil.e(tag, "checkLogin == " + from);

        // Both VIP views start hidden and the name in its own colour on every pass. The badge and
        // colour from an earlier login or an expired subscription therefore do not linger; they
        // are re-shown only below.
        iv_vip.setVisibility(View.GONE);
        tv_vip_expiried.setVisibility(View.GONE);
        if (nameColors == null) {
            nameColors = tvName.getTextColors();
        }
        tvName.setTextColor(nameColors);
        // isLogin is refreshed here, so any tab tapped after this pass sees the current state.
        isLogin = MyApplication.getInstance().checkLogin(getActivity());
        LogUtil.e(tag, "checkLogin isLogin == " + isLogin);
        // Guest: check-in hidden, visitor avatar and default name, login and register links shown.
        if (!isLogin) {//没登陆
            tvCheckin.setVisibility(View.GONE);
            tvCheckinDays.setVisibility(View.GONE);
            tvName.setText(getString(R.string.tsg_menu_user));
            ivHead.setImageResource(R.drawable.me_visitor);
            tvName.setText(getResources().getString(R.string.tsg_menu_user));
            person_register.setVisibility(View.GONE);
            llLoginRegister.setVisibility(View.VISIBLE);
        } else {
            // Both link rows start hidden; only the organizational branch below shows
            // person_register again.
            person_register.setVisibility(View.GONE);
            llLoginRegister.setVisibility(View.GONE);
            // User data is re-read from the cache on every pass, so what sync or goCheck saved is
            // what gets shown.
            userinfo = UserInfoDao.getUserData(mContext);
            if (userinfo != null) {
                if (userinfo.account != null) {
                    // An empty head string means no avatar; otherwise Glide loads the URL, using
                    // the visitor image as placeholder and on error, cropped by CircleTransform.
                    if ("".equals(userinfo.account.head)) {
                        ivHead.setImageResource(R.drawable.me_visitor);
                    } else {
                        Glide.with(mContext)
                                .load(userinfo.account.head)
                                .placeholder(R.drawable.me_visitor)
                                .error(R.drawable.me_visitor)
                                .transform(new CircleTransform(mContext))
                                .crossFade()
                                .into(ivHead);
                    }
                    tvName.setText(userinfo.account.nickname);
                }
                // Check-in views appear for any cached user; the organizational branch and the
                // flavor checks at the end can hide them again.
                tvCheckin.setVisibility(View.VISIBLE);
                tvCheckinDays.setVisibility(View.VISIBLE);
                // VIP shows only when expired_at is non-empty and converts to a time later than
                // now; the label then carries the first ten characters of expired_at after the
                // tv_expired_at text.
                if (userinfo.subscription != null && !userinfo.subscription.expired_at.equals("") && TimeHelper.timeToMillis(userinfo.subscription.expired_at) > TimeHelper.getSystemTime()) {
                    tvName.setTextColor(mContext.getResources().getColor(R.color._ff865f));
                    iv_vip.setVisibility(View.VISIBLE);
                    tv_vip_expiried.setVisibility(View.VISIBLE);
                    tv_vip_expiried.setText(getString(R.string.tv_expired_at) + userinfo.subscription.expired_at.substring(0, 10));
                }
                // Done today means the stored check time equals Constant.getCurrentTime(); goCheck
                // stores the first ten characters of last_checkin, so both must share a format for
                // the done state to appear. Both states show the streak from check.days.
                if (userinfo.check != null) {
                    //判断是否在当前时间签过
                    if (SharepreferenceTools.getCheckTime(getActivity()).equals(Constant.getCurrentTime())) {
                        // Disabling llCheck stops a second check-in tap on the same day.
                        llCheck.setEnabled(false);
                        llCheck.setBackgroundResource(R.drawable.bg_box_corners_74be66_2);
                        Drawable drawable = getResources().getDrawable(R.drawable.currency_done);
                        tvCheckin.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        tvCheckin.setTextColor(getResources().getColor(R.color._74be66));
                        tvCheckin.setText(getResources().getString(R.string.tsg_menu_registration_end));
                        tvCheckinDays.setText(getResources().getString(R.string.tsg_menu_registration_contining, userinfo.check.days));

                    } else {
                        // Not yet done today: the button is enabled so a tap reaches goCheck.
                        llCheck.setEnabled(true);
                        llCheck.setBackgroundResource(R.drawable.bg_box_corners_ff865f_2);
                        tvCheckin.setTextColor(getResources().getColor(R.color._ff865f));
                        tvCheckin.setText(getResources().getString(R.string.tsg_menu_registration));
                        Drawable drawable = getResources().getDrawable(R.drawable.me_icon_checkin);
                        tvCheckin.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        tvCheckinDays.setText(getResources().getString(R.string.tsg_menu_registration_contining, userinfo.check.days));
                    }
                }
                // Account type sets which tabs appear: organizational hides every tab except
                // settings and shows person_register; personal with belongs_to keeps only history
                // and collect; plain personal shows all. Any other value leaves the tabs as they
                // were, and settings is never hidden here.
                if (userinfo.account.account_type.equals("organizational")) {
                    tvCheckin.setVisibility(View.GONE);
                    tvCheckinDays.setVisibility(View.GONE);
                    person_register.setVisibility(View.VISIBLE);
                    tvVip.setVisibility(View.GONE);
                    tvMyMsg.setVisibility(View.GONE);
                    tvMyHistory.setVisibility(View.GONE);
                    tvMyCollect.setVisibility(View.GONE);
                    tvMyWallet.setVisibility(View.GONE);
                    tvMyPurchase.setVisibility(View.GONE);
                    tv_my_record.setVisibility(View.GONE);
                    tv_popups_bookmark.setVisibility(View.GONE);
                } else if (userinfo.account.account_type.equals("personal")) {
                    if (userinfo.account.belongs_to != null) {
                        tvVip.setVisibility(View.GONE);
                        tvMyMsg.setVisibility(View.GONE);
                        tvMyHistory.setVisibility(View.VISIBLE);
                        tvMyCollect.setVisibility(View.VISIBLE);
                        tvMyWallet.setVisibility(View.GONE);
                        tvMyPurchase.setVisibility(View.GONE);
                        tv_my_record.setVisibility(View.GONE);
                        tv_popups_bookmark.setVisibility(View.GONE);
                    } else {
                        tvVip.setVisibility(View.VISIBLE);
                        tvMyHistory.setVisibility(View.VISIBLE);
                        tvMyCollect.setVisibility(View.VISIBLE);
                        tvMyMsg.setVisibility(View.VISIBLE);
                        tvMyWallet.setVisibility(View.VISIBLE);
                        tvMyPurchase.setVisibility(View.VISIBLE);
                        tv_my_record.setVisibility(View.VISIBLE);
                        tv_popups_bookmark.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Flavor rules run last, after both login branches, so they override whatever those
        // branches chose.
        if (FlavorUtil.isOverSeasHuaWei()) {
            llCheck.setVisibility(View.GONE);
            tvCheckinDays.setVisibility(View.GONE);
        }
        if (FlavorUtil.isPadSP()) {
            person_register.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so this instance is subscribed exactly once for
        // its lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // mContext is used as the hosting activity; tab pages and pushed pages all go into its
        // fragment manager rather than into this fragment's child manager.
        mSupportFragmentManager = mContext.getSupportFragmentManager();
        mSlidingMenuOnListener = menuListener;
        sl_menu_layout = (SlidingMenuLayout) view.findViewById(R.id.sl_menu_layout);
        // The overlay is configured and attached here, before any event can push a page onto it.
        sl_menu_layout.setFragmentPaintFade(true);
        sl_menu_layout.onAttachView();

        // Only pulling down from the top refreshes, which is why onPullUpToRefresh is left empty.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // After 500 ms the header is rebuilt through checkLogin and onRefreshComplete ends
                // the pull-to-refresh state.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkLogin(2);
                        scrollView.onRefreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });


        // Initial tab: guests land on settings, the only tab without a login gate, and logged-in
        // users get the VIP page. checkLogin is not called here, so isLogin is whatever an earlier
        // call left, false by default.
        if (!isLogin) {
            tv_my_setting.setChecked(true);
            goSetting();
        } else {
            tvVip.setChecked(true);
            goVip();
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void reflesh(RefleshHeadEvent event) {
        // Only the avatar is refreshed, from the head carried by the event, through
        // ImageLoaderUtils rather than the Glide call used in checkLogin.
        ImageLoaderUtils.displayCircleImg(mContext, ivHead, event.getHead());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loginSuccese(LoginSuccessEvent event) {
        // A login rebuilds the header and tabs from the newly cached user.
        LogUtil.e(tag, "LoginSuccessEvent == ");
        //刷新UI
        checkLogin(3);
    }

    /**
     * Also reached when sync gets a 401, because sync posts LoginOutEvent and this fragment is
     * subscribed to it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void logoutSuccese(LoginOutEvent event) {
        //退出登录
        checkLogin(4);
    }

    @Override
    public void bindEvent() {
        // This fragment is the click listener for login, register, avatar, check-in and
        // person_register; onClick routes them by id.
        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        ivHead.setOnClickListener(this);

        llCheck.setOnClickListener(this);
        person_register.setOnClickListener(this);
        rg_lable_content.setOnCheckedChangeListener(getRadioButtonListener());
        // tv_my_record and tv_popups_bookmark also get this as click listener, but onClick has no
        // case for their ids, so a tap on them acts only through the group listener.
        tv_my_record.setOnClickListener(this);
        tv_popups_bookmark.setOnClickListener(this);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_my_hd;
    }

    @Override
    public void onClick(View v) {
        // Login and person_register both open the login screen; register opens registration with
        // true.
        switch (v.getId()) {
            case R.id.tv_login:
                ActivityRequest.goLoginActivity(mContext);
                break;
            case R.id.tv_register:
                ActivityRequest.goRegisterActivity(mContext, true);
                break;
            case R.id.ll_check:
                goCheck();
                break;
            case R.id.person_register:
                ActivityRequest.goLoginActivity(mContext);
                break;
            // Guests reach goUserInfo, which shows the login tip; logged-in users reach it unless
            // isOrganizationMember shows its tip first, and goUserInfo then repeats the
            // organizational checks.
            case R.id.iv_head:
                //判断机构
                if (!MyApplication.getInstance().checkLogin(mContext) || !isOrganizationMember()) {
                    goUserInfo();
                }
                break;
        }
    }


    /**
     * vip中心
     */
    private void goVip() {
        // Shared gate of the tab methods: a logged-in organizational account or organization
        // member gets a tip from the check itself and the call stops, and a guest gets the login
        // tip.
        if (isLogin) {
            //判断机构
            if (isOrganizational() || isOrganizationMember()) {
                return;
            }
            // NOT_NETWORK leaves the current page in place with no message, even though the tab
            // button already shows as checked.
            if (!(NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK)) {
                // Index 4 is the VIP subscription page in setSelect.
                setSelect(4);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }

    /**
     * 我的阅读记录
     */
    private void goMyRecord() {
        if (isLogin) {
            //判断机构
            if (isOrganizational() || isOrganizationMember()) {
                return;
            }
            if (!(NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK)) {
                // Index 6 is the reading records page.
                setSelect(6);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }

    /**
     * 阅读过程中自己添加的书签
     */

    private void goBookmarkPoPups() {
        if (isLogin) {
            //判断机构
            if (isOrganizational() || isOrganizationMember()) {
                return;
            }
            if (!(NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK)) {
                // Index 7 is the bookmarks page.
                setSelect(7);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }

    /**
     * 设置
     */
    private void goSetting() {
        // Settings has no login or network gate, which is why guests are always sent here.
        setSelect(8);
    }


    /**
     * 我的消息
     */
    private void goMyMsg() {
        // Messages blocks only organizational accounts, so an organization member passes this
        // check, though checkLogin hides the button for members.
        if (isLogin) {
            //判断机构
            if (isOrganizational()) {
                return;
            }
            if (!(NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK)) {
                setSelect(5);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }


    /**
     * 我的购买
     */
    private void goPurchase() {
        if (isLogin) {
            //判断机构
            if (isOrganizational() || isOrganizationMember()) {
                return;
            }
            if (!(NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK)) {
                // Index 3 is the purchased books page.
                setSelect(3);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }

    /**
     * 我的收藏
     */
    private void goCollect() {
        // Collect and history let organization members through, matching checkLogin, which shows
        // these two tabs for members.
        if (isLogin) {
            //判断机构
            if (isOrganizational()) {
                return;
            }
            if (!(NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK)) {
                // Index 1 is the collect page.
                setSelect(1);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }

    }


    /**
     * 浏览历史
     */
    private void goHistory() {
        if (isLogin) {
            //判断机构
            if (isOrganizational()) {
                return;
            }
            if (!(NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK)) {
                // Index 0 is the history page.
                setSelect(0);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }


    /**
     * 我得钱包
     */
    private void goMyWallet() {
        if (isLogin) {
            //判断机构
            if (isOrganizational() || isOrganizationMember()) {
                return;
            }
            if (!(NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK)) {
                // Index 2 is MyAccountFragment, the wallet page.
                setSelect(2);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }


    /**
     * 个人信息
     */
    private void goUserInfo() {
        // Unlike the tab methods, this opens an activity instead of a page in rl_contents;
        // organizational and member accounts are stopped with a tip.
        if (isLogin) {
            //判断机构
            if (isOrganizational() || isOrganizationMember()) {
                return;
            }

            if (!(NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK)) {
                ActivityRequest.goUserInfoActivity(mContext);
            }
        } else {
            ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        }

    }


    /**
     * 签到
     */
    private void goCheck() {
        // A guest is sent to login instead of getting a tip. When the network status is NOT_NETWORK,
        // nothing happens.
        if (isLogin) {
            // Only onNext is handled; a failed check-in falls to DataCallback's own handling and
            // leaves the button as it was.
            if (!(NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK)) {
                mSdkPresenter.postCheckin(new DataCallback<CheckinTo>() {
                    @Override
                    public void onNext(CheckinTo data) {
                        // On success the success screen opens with the returned days and
                        // last_checkin, then the button is switched to the same done state that
                        // checkLogin draws.
                        ActivityRequest.goCheckSuccessActivity(mContext,
                                data.days, data.last_checkin);
                        llCheck.setEnabled(false);
                        llCheck.setBackgroundResource(R.drawable.bg_box_corners_74be66_2);
                        Drawable drawable = getResources().getDrawable(R.drawable.currency_done);
                        tvCheckin.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        //调用成功后修改今日以签到的状态
                        if (userinfo == null) {
                            // userinfo can still be null if checkLogin never ran its logged-in
                            // branch, so it is loaded from the cache here.
                            userinfo = UserInfoDao.getUserData(mContext);
                        }
                        if (userinfo != null && userinfo.check != null) {
                            // The new streak is saved into the cached user data so the next
                            // checkLogin shows it: a returned days of 5 sets check.days to 5 and
                            // the label formats 5. Nothing is saved when the cached data has no
                            // check record.
                            userinfo.check.days = data.days;
                            UserInfoDao.saveUserData(mContext, userinfo);
                        }
                        tvCheckin.setTextColor(getResources().getColor(R.color._74be66));
                        tvCheckin.setText(getResources().getString(R.string.tsg_menu_registration_end));
                        tvCheckinDays.setText(getResources().getString(R.string.tsg_menu_registration_contining, data.days));
                        // The first ten characters of last_checkin become the stored check time,
                        // which checkLogin compares with Constant.getCurrentTime() to keep the
                        // done state on later passes.
                        SharepreferenceTools.setCheckTime(mContext, (String) data.last_checkin.subSequence(0, 10));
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
        // The login check and the sync are skipped entirely while the network status is NOT_NETWORK.
        if (!(NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() == NetworkHelper.NOT_NETWORK)) {
            //检测是否登录
            isLogin = MyApplication.getInstance().checkLogin(getActivity());

            //同步数据
            if (isLogin) {
                // onResume does not redraw the header itself; checkLogin redraws it once sync
                // succeeds.
                sync();
            }
        }
    }


    public void sync() {
        // Presenter error messages are turned off for this background refresh; each callback below
        // turns them back on, since the flag stays set on the shared mSdkPresenter.
        mSdkPresenter.showeErrorMsg = false;
        mSdkPresenter.syncAccount(new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo data) {
                // Fresh account data and its token replace the cached copies before checkLogin
                // rereads them.
                UserInfoDao.saveUserData(mContext, data);
                UserInfoDao.saveAuthorization(mContext, data.token);
                //检验登录状态
                checkLogin(5);
                mSdkPresenter.showeErrorMsg = true;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mSdkPresenter.showeErrorMsg = true;
            }

            @Override
            public void onError(HttpExceptionEntity entity) {
                super.onError(entity);
                mSdkPresenter.showeErrorMsg = true;
                // A 401 logs the user out: application login state is cleared, the temp folder
                // under the disk cache is deleted, LoginOutEvent(1) is posted to subscribers
                // including this fragment, and checkLogin runs again. Other error codes change
                // nothing here.
                if (entity.getCode() == 401) {
                    MyApplication.getInstance().LoginOut(mContext);
                    clearData(new File(FileUtil.getDiskCacheDir(mContext), "temp"));
                    EventBus.getDefault().post(new LoginOutEvent(1));
                    checkLogin(6);
                }
            }
        });

    }

    /**
     * Deletes a file, or a directory depth-first with its contents before the emptied directory;
     * for temp holding a.txt and sub/b.txt the deletions are a.txt, b.txt, sub, then temp, though
     * listing order can swap siblings. A path that is neither a file nor a directory, such as one
     * that does not exist, is left alone, and delete results are ignored.
     */
    public static void clearData(File file) {
        if (file.isFile()) {//为文件时则直接删除文件

            file.delete();

            return;

        }

        if (file.isDirectory()) {//为目录时则先删除内容，再删除这个空目录

            File[] files = file.listFiles();

            // listFiles gives null when the directory cannot be listed, and that case is treated
            // like an empty directory.
            if (files == null || files.length == 0) {//空目录时则直接删除

                file.delete();

                return;

            }

            for (File f : files) {

                clearData(f);

            }

            //代码能执行到这里时肯定是已经把当前目录清空了，所以直接删除即可

            file.delete();//删除这个空目录

        }

    }


    /**
     * 切换显示的Fragment
     *
     * @param index 位置索引
     */
    private void setSelect(int index) {
        // Index map: 0 history, 1 collect, 2 wallet, 3 purchases, 4 VIP, 5 messages, 6 records, 7
        // bookmarks, 8 settings. Each case commits its own transaction, so an index outside 0 to 8
        // begins one with hides queued but never commits it, and nothing changes.
        FragmentManager fm = mContext.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        //每次选中后，隐藏其他所有的Fragment，使用hide()/show()方法比较好，避免每次都在重建
        hideFragment(fragmentTransaction);
        // The first selection adds the page to rl_contents and keeps it in its field; later
        // selections only show that instance, so its state survives tab switches.
        switch (index) {
            case 0://选中浏览历史
                if (myHistoryFragment == null) {
                    myHistoryFragment = MyHistoryFragment.newInstance();
                    fragmentTransaction.add(R.id.rl_contents, myHistoryFragment);
                } else {
                    fragmentTransaction.show(myHistoryFragment);
                }
                fragmentTransaction.commit();
                break;
            case 1://选中我的收藏
                if (myCollectFragment == null) {
                    myCollectFragment = MyCollectFragment.newInstance();
                    fragmentTransaction.add(R.id.rl_contents, myCollectFragment);
                } else {
                    fragmentTransaction.show(myCollectFragment);
                }
                fragmentTransaction.commit();
                break;
            case 2://选中我的钱包
                if (myAccountFragment == null) {
                    myAccountFragment = MyAccountFragment.newInstance();
                    fragmentTransaction.add(R.id.rl_contents, myAccountFragment);
                } else {
                    fragmentTransaction.show(myAccountFragment);
                }
                fragmentTransaction.commit();
                break;
            case 3://选中我的购买
                if (myPurchasedBookFragment == null) {
                    myPurchasedBookFragment = MyPurchasedBookFragment.newInstance();
                    fragmentTransaction.add(R.id.rl_contents, myPurchasedBookFragment);
                } else {
                    fragmentTransaction.show(myPurchasedBookFragment);
                }
                fragmentTransaction.commit();
                break;
            case 4://选中vip
                if (vipSubscribtionCenterFragment == null) {
                    vipSubscribtionCenterFragment = VipSubscribtionCenterFragment.newInstance();

                    fragmentTransaction.add(R.id.rl_contents, vipSubscribtionCenterFragment);
                } else {
                    fragmentTransaction.show(vipSubscribtionCenterFragment);
                }
                fragmentTransaction.commit();
                break;
            case 5://我的消息
                if (myMsgV2Fragment == null) {
                    myMsgV2Fragment = MyMsgV2Fragment.newInstance();
                    fragmentTransaction.add(R.id.rl_contents, myMsgV2Fragment);
                } else {
                    fragmentTransaction.show(myMsgV2Fragment);
                }
                fragmentTransaction.commit();
                break;
            case 6:
                if (myRecordsFragment == null) {
                    myRecordsFragment = MyRecordsFragment.newInstance();
                    fragmentTransaction.add(R.id.rl_contents, myRecordsFragment);
                } else {
                    fragmentTransaction.show(myRecordsFragment);
                }
                fragmentTransaction.commit();
                break;
            case 7:
                if (myPopupsBookmarkFragment == null) {
                    myPopupsBookmarkFragment = MyPopupsBookmarkFragment.newInstance();
                    fragmentTransaction.add(R.id.rl_contents, myPopupsBookmarkFragment);
                } else {
                    fragmentTransaction.show(myPopupsBookmarkFragment);
                }
                fragmentTransaction.commit();
                break;

            case 8:
                if (settingFragment == null) {
                    // The cast requires the class loaded for Huawei flavors to be a
                    // SettingFragment.
                    settingFragment = (SettingFragment) createSettingFragment();
                    fragmentTransaction.add(R.id.rl_contents, settingFragment);
                } else {
                    fragmentTransaction.show(settingFragment);
                }
                fragmentTransaction.commit();
                break;

        }
    }

    /**
     * Huawei flavors get a class loaded by name through its no-argument constructor, and other
     * flavors get SettingFragment.newInstance(). Any reflection failure is printed and null is
     * returned.
     */
    private Fragment createSettingFragment() {
        try {
            if (FlavorUtil.isHuaWeiOrOverSeasHuaWei()) {
                return (Fragment) Class.forName("com.garveto.hdbaiting.ui.my.change.HuaweiSettingFragment").newInstance();
            } else {
                return SettingFragment.newInstance();
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 隐藏所有的Fragment,避免fragment的重叠
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        // Only instances already created can be hidden; a tab never opened has a null field and is
        // skipped.
        if (myHistoryFragment != null) {
            fragmentTransaction.hide(myHistoryFragment);
        }
        if (myCollectFragment != null) {
            fragmentTransaction.hide(myCollectFragment);
        }
        if (myAccountFragment != null) {
            fragmentTransaction.hide(myAccountFragment);
        }
        if (myPurchasedBookFragment != null) {
            fragmentTransaction.hide(myPurchasedBookFragment);
        }
        if (vipSubscribtionCenterFragment != null) {
            fragmentTransaction.hide(vipSubscribtionCenterFragment);
        }
        if (myMsgV2Fragment != null) {
            fragmentTransaction.hide(myMsgV2Fragment);
        }
        if (myRecordsFragment != null) {
            fragmentTransaction.hide(myRecordsFragment);
        }
        if (myPopupsBookmarkFragment != null) {
            fragmentTransaction.hide(myPopupsBookmarkFragment);
        }
        if (settingFragment != null) {
            fragmentTransaction.hide(settingFragment);
        }
    }

    /**
     * Tabs other than settings go to their go-method only when isLogin is set, and guests get
     * defaultSetting instead. A checked-change listener fires only on a change, so tapping the tab
     * that is already checked does nothing.
     */
    public RadioGroup.OnCheckedChangeListener getRadioButtonListener() {
        return new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tv_my_history:
                        if (isLogin) {
                            goHistory();
                        } else
                            defaultSetting();
                        break;
                    case R.id.tv_my_collect:
                        if (isLogin) {
                            goCollect();
                        } else {
                            defaultSetting();
                        }
                        break;
                    case R.id.tv_my_wallet:
                        if (isLogin) {
                            goMyWallet();
                        } else {
                            defaultSetting();
                        }
                        break;
                    case R.id.tv_my_purchase:
                        if (isLogin) {
                            goPurchase();
                        } else {
                            defaultSetting();
                        }
                        break;
                    case R.id.tv_vip:
                        if (isLogin) {
                            goVip();
                        } else {
                            defaultSetting();
                        }
                        break;
                    case R.id.tv_my_msg:
                        if (isLogin) {
                            goMyMsg();
                        } else {
                            defaultSetting();
                        }
                        break;
                    case R.id.tv_my_setting:
                        // Settings opens regardless of login.
                        goSetting();
                        break;
                    case R.id.tv_my_record:
                        if (isLogin) {
                            goMyRecord();
                        } else {
                            defaultSetting();
                        }
                        break;
                    case R.id.tv_popups_bookmark:
                        if (isLogin) {
                            goBookmarkPoPups();
                        } else {
                            defaultSetting();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Shows the login tip and checks the settings button; that check fires the group listener
     * again with tv_my_setting, which opens settings. For example, a guest who taps history sees
     * the tip and ends on the settings page.
     */
    public void defaultSetting() {
        ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
        tv_my_setting.setChecked(true);
    }
}
