/*
 * Hosts a one-page pager that shows either TsCardFragment or CouponsRedeemFragment, chosen by the
 * "showPage" intent extra. onCreate picks a phone or tablet layout, and setTheme picks the theme,
 * both from MyApplication.getIsPhone. initView reads the extra, builds the single tab title, and
 * installs MViewPagerAdapter for 0 or MViewPagerAdapter2 for any other value. Both adapters create
 * their fragment lazily and cache it in the shared mFragments array, and the tab strip is linked
 * to the pager but hidden.
 */
package com.garveto.hdbaiting.ui.my.coupon;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class TsCardActivity extends BaseActivity {
    @BindView(R.id.tab_findFragment_title)
    TabLayout tab_findFragment_title;
    @BindView(R.id.vp_findFragment_pager)
    LazyViewPager mViewPager;
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    /**
     * Size of mFragments; each adapter's getCount returns 1, so only index 0 is ever filled.
     */
    private static final int pagecount = 2;
    List<String> list_title;
    /**
     * Fragment cache indexed by page position, written by whichever adapter is installed.
     */
    private final Fragment[] mFragments = new Fragment[pagecount];
    /**
     * Read from the "showPage" extra: 0 (also the default when the extra is absent) selects
     * TsCardFragment, and any other value, such as 1, selects CouponsRedeemFragment.
     */
    int mCurrpage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phone and tablet get different layouts; setTheme below makes the same check to choose
        // the theme.
        boolean isPhone = MyApplication.getIsPhone(mContext);
        if (isPhone) {
            setContentView(R.layout.activity_recharge_code);
        } else {
            setContentView(R.layout.activity_recharge_code_hd);
        }
        initApi();
    }

    @Override
    public void setTheme(int resId) {
        // The theme depends only on the phone check, not on resId: tablets get the centered dialog
        // style and phones get AppTheme.
        boolean isPhone = MyApplication.getIsPhone(TsCardActivity.this);
        if (!isPhone) {  //hd
            super.setTheme(R.style.myCenterDialog);
        } else {
            super.setTheme(R.style.AppTheme);
        }
    }

    @Override
    public String setVbText() {
        // Joins the current-page prefix and the page title with no separator between them.
        return getString(R.string.vb_current_pager) + getString(R.string.title_ts_card);
    }

    @Override
    public void initView() {
        mCurrpage = getIntent().getIntExtra("showPage", 0);
        navTvBack.setVisibility(View.VISIBLE);
        navTvPageName.setText(R.string.title_ts_card);
        list_title = new ArrayList<>();
        // The only tab title; getPageTitle maps every position onto this list.
        list_title.add("听书卡");
        if (mCurrpage == 0) {
            tab_findFragment_title.setTabGravity(TabLayout.GRAVITY_FILL);
            tab_findFragment_title.setTabMode(TabLayout.MODE_FIXED);
            for (int i = 0, len = list_title.size(); i < len; i++) {
                tab_findFragment_title.addTab(tab_findFragment_title.newTab().setText(list_title.get(i)));
            }
            mViewPager.setOffscreenPageLimit(1);
            // The card page's adapter; the else branch is the same apart from its adapter and the
            // page title.
            mViewPager.setAdapter(new MViewPagerAdapter(getSupportFragmentManager()));
            tab_findFragment_title.setupWithViewPager(mViewPager);
            // The tab strip stays linked to the pager but is hidden, so only the page itself is
            // visible.
            tab_findFragment_title.setVisibility(View.GONE);
            // false skips the page-change animation when the first page is shown.
            mViewPager.setCurrentItem(mCurrpage, false);
        } else {
            tab_findFragment_title.setTabGravity(TabLayout.GRAVITY_FILL);
            tab_findFragment_title.setTabMode(TabLayout.MODE_FIXED);
            for (int i = 0, len = list_title.size(); i < len; i++) {
                tab_findFragment_title.addTab(tab_findFragment_title.newTab().setText(list_title.get(i)));
            }
            mViewPager.setOffscreenPageLimit(1);
            mViewPager.setAdapter(new MViewPagerAdapter2(getSupportFragmentManager()));
            tab_findFragment_title.setupWithViewPager(mViewPager);
            tab_findFragment_title.setVisibility(View.GONE);
            mViewPager.setCurrentItem(mCurrpage, false);
            // Replaces the title set above with the coupons string for the redeem page.
            navTvPageName.setText(getString(R.string.coupons));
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Adapter used when showPage is 0; its single page is TsCardFragment.
     */
    private class MViewPagerAdapter extends LazyFragmentPagerAdapter {
        public MViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Modulo keeps the index inside the list: with one title, position 0 gives 0 % 1 = 0.
            return list_title.get(position % list_title.size());
        }

        private Fragment createFragment(int position) {
            // A fragment already in the cache is returned as is, so the same instance is reused.
            if (mFragments[position] != null) {
                return mFragments[position];
            }

            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = TsCardFragment.newInstance();
                    break;
            }
            mFragments[position] = fragment;
            return fragment;
        }

        @Override
        protected Fragment getItem(ViewGroup container, int position) {
            if (mFragments[position] == null) {
                mFragments[position] = createFragment(position);
            }
            return mFragments[position];
        }

        @Override
        public int getCount() {
            // One page, matching the one title in list_title.
            return 1;
        }
    }

    /**
     * Same as MViewPagerAdapter except that its page is CouponsRedeemFragment; used for any
     * nonzero showPage.
     */
    private class MViewPagerAdapter2 extends LazyFragmentPagerAdapter {
        public MViewPagerAdapter2(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_title.get(position % list_title.size());
        }

        private Fragment createFragment(int position) {
            if (mFragments[position] != null) {
                return mFragments[position];
            }
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = CouponsRedeemFragment.newInstance();
                    break;
            }
            mFragments[position] = fragment;
            return fragment;
        }

        @Override
        protected Fragment getItem(ViewGroup container, int position) {
            if (mFragments[position] == null) {
                mFragments[position] = createFragment(position);
            }
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return 1;
        }
    }
}
