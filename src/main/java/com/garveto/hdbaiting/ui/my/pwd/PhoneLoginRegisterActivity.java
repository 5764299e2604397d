/*
 * Hosts the phone sign-in and sign-up screens as two tabs over a lazy pager.
 * MyApplication.getIsPhone picks a full-screen layout and theme on phones and a centred dialog
 * style on other devices. initView fills two parallel lists, titles and pages, whose indexes must
 * stay aligned: index 0 is the login page loaded by class name for the build flavor, and index 1
 * is PhoneRegisterFragment. The inner adapter serves both lists to the TabLayout and the pager.
 * The activity subscribes to EventBus in onCreate and unsubscribes in onDestroy, and it closes
 * when an email sign-up success event arrives or the back label is tapped.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.EmailSignSuccessEvent;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 手机 帐号登录注册界面
 */
public class PhoneLoginRegisterActivity extends BaseActivity {

    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.tab_findFragment_title)
    TabLayout tabFindFragmentTitle;
    @BindView(R.id.vp_findFragment_pager)
    LazyViewPager vpFindFragmentPager;
    /**
     * Tab labels, login then register; the adapter reads page titles from here by position.
     */
    private List<String> list_title;
    /**
     * Pages in the same order as list_title, filled once in initView.
     */
    private List<Fragment> fragments;
    

    /**
     * Runs on the main thread, so finish() is called on the UI thread whatever thread posted the
     * event; it is delivered only while registered, between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEmailSignSuccessEvent(EmailSignSuccessEvent emailSignSuccessEvent) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same device check drives setTheme and onSaveInstanceState, so the layout, theme and
        // saved-state handling all agree on phone versus other devices.
        if(MyApplication.getIsPhone(this)) {
            setContentView(R.layout.activity_login_register);
        }else{
            setContentView(R.layout.activity_login_register_hd);
        }
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }


    @Override
    public void setTheme(int resid) {
        // The resid argument is ignored: the theme is chosen only by device type, with the dialog
        // style used when the device is not a phone.
        if(!MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.myCenterDialog);
        } else {
            super.setTheme(R.style.AppTheme);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public String setVbText() {
        // Joins two localized strings, the current-page label followed by the login label.
        return getString(R.string.vb_current_pager)+getString(R.string.login);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initView() {
        list_title =  new ArrayList<>();
        list_title.add(getString(R.string.login));
        list_title.add(getString(R.string.register));
        fragments = new ArrayList<>();
        // Both Huawei flavors load the same login page, and any other flavor loads the inland one.
        // Because the class is loaded by name, a failure only prints the exception and adds no
        // login page.
        if (FlavorUtil.isHuaWei()){
            try {
                Class<?> targetFragment = Class.forName("com.garveto.hdbaiting.ui.my.pwd.HuaWeiPhoneLoginFragment");
                fragments.add((Fragment) targetFragment.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else  if (FlavorUtil.isOverSeasHuaWei()){
            try {
                Class<?> targetFragment = Class.forName("com.garveto.hdbaiting.ui.my.pwd.HuaWeiPhoneLoginFragment");
                fragments.add((Fragment) targetFragment.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            try {
                Class<?> targetFragment = Class.forName("com.garveto.hdbaiting.ui.my.pwd.InLandPhoneLoginFragment");
                fragments.add((Fragment) targetFragment.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Added last so it lands at index 1, the index that the isRegister extra selects.
        PhoneRegisterFragment phoneRegisterFragment =new PhoneRegisterFragment();
        fragments.add(phoneRegisterFragment);
        tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(list_title.get(0)));
        tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(list_title.get(1)));

        // Fixed mode spreads the two tabs across the width instead of letting them scroll.
        tabFindFragmentTitle.setTabMode(TabLayout.MODE_FIXED);

        vpFindFragmentPager.setAdapter(new MViewPagerAdapter(getSupportFragmentManager()));

        // setupWithViewPager rebuilds the tabs from the adapter, so their labels come from
        // getPageTitle.
        tabFindFragmentTitle.setupWithViewPager(vpFindFragmentPager);
        
        // Callers pass isRegister=true to open on the sign-up tab; the default false leaves the
        // pager on page 0, the login page.
        if(getIntent().getBooleanExtra("isRegister",false)){
            vpFindFragmentPager.setCurrentItem(1);
        }


    }

    private class MViewPagerAdapter extends LazyFragmentPagerAdapter {

        public MViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The modulo keeps the index within the two titles; for position 1, 1 % 2 = 1 gives
            // the register label.
            return list_title.get(position % list_title.size());
        }

        @Override
        protected Fragment getItem(ViewGroup container, int position) {

            // Returns the page built in initView at the same index.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the two titles and two pages.
            return 2;
        }
    }

    @Override
    public void bindEvent() {
        navTvBack.setVisibility(View.VISIBLE);
        // Clicks are handled by this activity's onClick below.
        navTvBack.setOnClickListener(this);
        navTvPageName.setText(R.string.login);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_tv_back) {
            finish();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // On non-phone devices the fragment state that the superclass saved under this key is
        // overwritten with null, so the old pager fragments are not restored when the activity is
        // recreated.
        if (!MyApplication.getIsPhone(mContext)) {
            outState.putParcelable("android:support:fragments", null);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }


}
