package com.garveto.hdbaiting.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.TmallCoupons;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.download.DownLoadManager;
import com.garveto.hdbaiting.entity.UpdateApkEntity;
import com.garveto.hdbaiting.eventBus.MenuChangeEvent;
import com.garveto.hdbaiting.eventBus.SetCategotyLPEvent;
import com.garveto.hdbaiting.eventBus.SetRefarralViewHEvent;
import com.garveto.hdbaiting.eventBus.TopMenuClickEvent;
import com.garveto.hdbaiting.eventBus.UnderageOpenEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.service.PlayerService;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.ui.active.ActiveFragment;
import com.garveto.hdbaiting.ui.my.TmallCouponUtil;
import com.garveto.hdbaiting.ui.my.change.LanguageSettingActivity;
import com.garveto.hdbaiting.ui.my.change.SettingActivity;
import com.garveto.hdbaiting.ui.my.mydata.MyFragment;
import com.garveto.hdbaiting.ui.my.mydata.MyHDFragment;
import com.garveto.hdbaiting.ui.search.SearchContentFragment;
import com.garveto.hdbaiting.ui.tsg.CategotyFragment;
import com.garveto.hdbaiting.ui.tsg.TsgFragment;
import com.garveto.hdbaiting.utils.AppUtil;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.SharepreferenceTools;
import com.garveto.hdbaiting.widget.HackyViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Calendar;
import java.util.Locale;

/**
 * The main screen. On a phone: a top bar (scan, search, settings), the pages, and the bottom tab
 * bar (BottomMenuFragment) whose middle tab opens the player. On a tablet: the menu bar on the
 * left (MenuBarFragment), the top menu (TopMenuFragment), the pages, and the play bar at the
 * bottom (PlayBarFragment); there the pages open their details as fragments through the events
 * that ActivityRequest posts. The pages are the library, the categories, the activities and the
 * user's page, and on a tablet also search. It starts the download service, checks for a newer
 * version, keeps the Tmall coupons of the server and keeps the limits of under-age mode.
 */
public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View,
        MenuBarFragment.onMenuCheckedChangedListener, BottomMenuFragment.onBottomMenuCheckedChangedListener {

    public static final String tag = MainActivity.class.getSimpleName();

    /**
     * The download service's client, made by the main screen that is running.
     */
    public static DownLoadManager downLoadManager;

    HackyViewPager viewpager_content;
    ImageView nav_img_zxing;
    ImageView nav_img_search;
    TextView nav_tv_back;
    ImageView nav_img_setting;
    ImageView nav_iv_name;
    TextView nav_tv_page_name;

    private boolean isPhone;

    /**
     * The page names and the menu buttons of the pages, by page index.
     */
    private int[] mPageNames;
    private int[] mPageButtons;

    /**
     * The menu bar button of the page shown, put back when the scan entry has opened its screen.
     */
    private int mMenuCheckedId = R.id.rb_1;

    /**
     * Under-age mode (on while "underage" is stored): today's allowance ("underageCurrentTime",
     * seconds left of 40 minutes, renewed on a new day) counts down while the main screen lives;
     * used up (type 1), or in 22:00-06:00 (type 2), the limit screen opens and the count stops.
     */
    private final Handler mUnderageHandler = new Handler(Looper.getMainLooper());
    private long mUnderageSince;
    private final Runnable mUnderageCheck = new Runnable() {
        @Override
        public void run() {
            SPUtils sp = SPUtils.getInstance(mContext);
            long now = SystemClock.uptimeMillis();
            int left = sp.getInt("underageCurrentTime", 40 * 60) - (int) ((now - mUnderageSince) / 1000);
            mUnderageSince = now;
            if (!Constant.getCurrentTime().equals(sp.getString("underageDay", ""))) {
                sp.update("underageDay", Constant.getCurrentTime());
                left = 40 * 60;
            }
            sp.update("underageCurrentTime", Math.max(left, 0));
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour >= 22 || hour < 6) {
                ActivityRequest.goUnderageLimitActivity(mContext, 2);
            } else if (left <= 0) {
                ActivityRequest.goUnderageLimitActivity(mContext, 1);
            } else {
                mUnderageHandler.postDelayed(this, Math.min(left, 60) * 1000L);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before the layout, so its texts are read in the chosen language.
        isLunarSetting();
        isPhone = MyApplication.getIsPhone(this);
        EventBus.getDefault().register(this);
        downLoadManager = new DownLoadManager(this);
        downLoadManager.startAndBindService();
        // The player service hears the sections and episodes chosen on the pages (RZBridge).
        startService(new Intent(this, PlayerService.class));

        setContentView(isPhone ? R.layout.activity_main_phone : R.layout.activity_main_hd);
        // After a restart the menus come back with the rest of the saved fragments.
        if (savedInstanceState == null) {
            if (isPhone) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_bottom_menu, BottomMenuFragment.newInstance())
                        .commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_menu_bar, MenuBarFragment.newInstance())
                        .add(R.id.fl_top_menu, TopMenuFragment.newInstance())
                        .add(R.id.fl_play_bar, new PlayBarFragment())
                        .commit();
            }
        }
        checkUpdate();
        // Kept for the coupon pages that sign-up, check-in and payment open.
        mSdkPresenter.showeErrorMsg = false;
        mSdkPresenter.getTmallCoupons(new DataCallback<TmallCoupons>() {
            @Override
            public void onNext(TmallCoupons coupons) {
                TmallCouponUtil.saveTmallCoupons(mContext, coupons);
            }
        });
        onUnderageOpenEvent(new UnderageOpenEvent(SPUtils.getInstance(this).getBoolean("underage", false)));
    }

    /**
     * The under-age screens post this when they turn the mode on or off.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUnderageOpenEvent(UnderageOpenEvent event) {
        mUnderageHandler.removeCallbacks(mUnderageCheck);
        if (event.isOpenUnderage()) {
            mUnderageSince = SystemClock.uptimeMillis();
            mUnderageCheck.run();
        }
    }

    @Override
    public void initView() {
        createPresenter(new MainPresenter(this));
        if (isPhone) {
            mPageNames = new int[]{R.string.tips_main_bar1, R.string.tips_main_phone_bar2,
                    R.string.tips_main_phone_bar4, R.string.tips_main_phone_bar5};
            mPageButtons = new int[]{R.id.bottom_rb_1, R.id.bottom_rb_2, R.id.bottom_rb_3, R.id.bottom_rb_4};
        } else {
            mPageNames = new int[]{R.string.tips_main_bar1, R.string.tips_main_phone_bar2,
                    R.string.tips_main_phone_bar4, R.string.tips_main_phone_bar5, R.string.search};
            mPageButtons = new int[]{R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5};
        }
        nav_tv_back.setVisibility(View.GONE);
        // Every page stays alive, so switching back finds it as it was left.
        viewpager_content.setOffscreenPageLimit(mPageNames.length - 1);
        viewpager_content.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // A page reached by swiping is named and checked in the menu as one chosen there.
        viewpager_content.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                nav_tv_page_name.setText(mPageNames[position]);
                setTitle(setVbText());
                checkMenu(mPageButtons[position]);
            }
        });
        nav_tv_page_name.setText(mPageNames[0]);
    }

    @Override
    public void bindEvent() {
        nav_img_zxing.setOnClickListener(this);
        nav_img_search.setOnClickListener(this);
        nav_img_setting.setOnClickListener(this);
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(mPageNames[viewpager_content.getCurrentItem()]);
    }

    /**
     * Makes the page of the index current, without the swipe animation.
     */
    private void showPage(int index) {
        viewpager_content.setCurrentItem(index, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_img_zxing:
                ActivityRequest.goQRcodeActivity(this);
                break;
            case R.id.nav_img_search:
                ActivityRequest.goSearchActivity(this);
                break;
            case R.id.nav_img_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    /**
     * The tablet menu bar: a page per button, and the scan entry, which opens the scanner and
     * leaves the menu on the page shown.
     */
    @Override
    public void onMenuCheckedChange(int id) {
        if (id == R.id.rb_6) {
            ActivityRequest.goQRcodeActivity(this);
            checkMenu(mMenuCheckedId);
            return;
        }
        int index = -1;
        if (id == R.id.rb_1) {
            index = 0;
        } else if (id == R.id.rb_2) {
            index = 1;
        } else if (id == R.id.rb_3) {
            index = 2;
        } else if (id == R.id.rb_4) {
            index = 3;
        } else if (id == R.id.rb_5) {
            index = 4;
        }
        if (index != -1) {
            mMenuCheckedId = id;
            showPage(index);
        }
    }

    private void checkMenu(int id) {
        View button = findViewById(id);
        if (button instanceof RadioButton) {
            ((RadioButton) button).setChecked(true);
        }
    }

    /**
     * The phone tab bar: a page per tab (the player tab opens its screen itself).
     */
    @Override
    public void onBottomMenuCheckedChange(int checkedId) {
        if (checkedId == R.id.bottom_rb_1) {
            showPage(0);
        } else if (checkedId == R.id.bottom_rb_2) {
            showPage(1);
        } else if (checkedId == R.id.bottom_rb_3) {
            showPage(2);
        } else if (checkedId == R.id.bottom_rb_4) {
            showPage(3);
        }
    }

    /**
     * The tablet top menu: the left picture goes back to the first page, the right one opens the
     * player.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTopMenuClickEvent(TopMenuClickEvent event) {
        int id = event.getView().getId();
        if (id == R.id.img_left) {
            EventBus.getDefault().post(new MenuChangeEvent());
        } else if (id == R.id.img_right) {
            ActivityRequest.goPlayerActivity2(this);
        }
    }

    /**
     * The pages that lay out by orientation get it as sticky events, so a page made later still
     * finds it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        EventBus.getDefault().postSticky(new SetCategotyLPEvent(landscape));
        EventBus.getDefault().postSticky(new SetRefarralViewHEvent(landscape));
    }

    private void checkUpdate() {
        int versionCode = AppUtil.getAppVersionCode(this);
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(tag, "no package info: " + e.getMessage());
        }
        String platform = FlavorUtil.isGoogle() ? "google_play" : "android";
        presenter.updateaApk(platform, isPhone ? Constant.PHONE : Constant.PAD, "release", versionCode, versionName);
    }

    /**
     * Offers the newer version when the server's build number is above the installed one.
     */
    @Override
    public void getUpdateaApkSuccess(final UpdateApkEntity entity) {
        if (entity == null || AppUtil.getAppVersionCode(this) >= entity.latest_build) {
            return;
        }
        ViewHelp.showAlertDialogUpdate(mContext, getString(R.string.find_new_version),
                getString(R.string.version_code) + entity.latest_version + "\n" + getString(R.string.time) + entity.released_at + "\n\n" + entity.release_note,
                getString(R.string.download_now),
                getString(R.string.download_wait), new Runnable() {
                    @Override
                    public void run() {
                        ActivityRequest.goUpdateApkActivity(mContext, entity.latest_version, entity.download_url);
                    }
                }, null);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mUnderageHandler.removeCallbacks(mUnderageCheck);
        if (downLoadManager != null) {
            downLoadManager.unbindService();
        }
        super.onDestroy();
    }

    /**
     * The stored language choice, or null when none was made.
     */
    private String getLanguage() {
        SharedPreferences preferences = getSharedPreferences(LanguageSettingActivity.tag, Context.MODE_PRIVATE);
        return preferences.getString(LanguageSettingActivity.tag, null);
    }

    /**
     * Applies the chosen language to the resources and the user cache, as BottomMenuFragment does
     * for its own flag: the overseas Huawei flavor starts in traditional Chinese once; with no
     * choice stored only a zh-CN or zh-TW system sets the cache.
     */
    private void isLunarSetting() {
        if (FlavorUtil.isOverSeasHuaWei() && SharepreferenceTools.getDefaultLang(this)) {
            getSharedPreferences(LanguageSettingActivity.tag, Context.MODE_PRIVATE).edit()
                    .putString(LanguageSettingActivity.tag, "zht").commit();
            SharepreferenceTools.setDefaultLang(this, false);
        }
        String language = getLanguage();
        if (language == null) {
            Locale l = Locale.getDefault();
            if ("zh".equals(l.getLanguage()) && "cn".equalsIgnoreCase(l.getCountry())) {
                MyApplication.getInstance().getUserInfoCache().setLang("zhs");
            } else if ("zh".equals(l.getLanguage()) && "tw".equalsIgnoreCase(l.getCountry())) {
                MyApplication.getInstance().getUserInfoCache().setLang("zht");
            }
            return;
        }
        Locale locale = null;
        if ("zht".equals(language)) {
            locale = Locale.TRADITIONAL_CHINESE;
            MyApplication.getInstance().getUserInfoCache().setLang("zht");
        } else if ("zhs".equals(language)) {
            locale = Locale.SIMPLIFIED_CHINESE;
            MyApplication.getInstance().getUserInfoCache().setLang("zhs");
        } else if ("en".equals(language)) {
            locale = Locale.ENGLISH;
        }
        if (locale != null) {
            Resources resources = getResources();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return TsgFragment.newInstance();
                case 1:
                    return CategotyFragment.newInstance();
                case 2:
                    return ActiveFragment.newInstance();
                case 3:
                    return isPhone ? MyFragment.newInstance() : MyHDFragment.newInstance();
                default:
                    return SearchContentFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return mPageNames.length;
        }
    }
}
