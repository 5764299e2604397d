/*
 * Shows a single-page screen that hosts either the recharge-code fragment or the coupon-redeem
 * fragment, chosen by the "showPage" intent extra. initView reads that extra, wires the back
 * button and builds a one-entry title list. It then installs one of two lazy pager adapters. Both
 * adapters create and cache their fragment in the shared mFragments array. The tab strip is linked
 * to the pager and then hidden, since there is only ever one page.
 */
package com.garveto.hdbaiting.ui.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class TsCardActivity extends LeftDialogActivity {
    @Bind(R.id.tab_findFragment_title)
    TabLayout tab_findFragment_title;

    @Bind(R.id.vp_findFragment_pager)
    LazyViewPager mViewPager;

    LinearLayout llTopLeft;
    TextView tvTopTitle;
    FrameLayout back;
    List<String> list_title;
    /**
     * Both adapters use this cache, but their getCount of 1 means only slot 0 is ever filled, and
     * each instance installs only one adapter.
     */
    private final Fragment[] mFragments = new Fragment[2];
    private static final int pagecount = 2;
    /**
     * A value of 0 selects the recharge-code adapter, and any other value selects the coupon
     * adapter.
     */
    int mCurrpage = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initApi();
    }

    @Override
    public String setVbText() {
        // Joins two string resources: a current-page prefix and the screen title.
        return getString(R.string.vb_current_pager) + getString(R.string.title_ts_card);
    }

    @Override
    public void initView() {
        // Defaults to 0 when the extra is absent, so the recharge-code page is shown.
        mCurrpage =  getIntent().getIntExtra("showPage",0);
        tvTopTitle = (TextView) findViewById(R.id.tx_left);
        tvTopTitle.setVisibility(View.VISIBLE);
        back = (FrameLayout) findViewById(R.id.fl_left);
        back.setOnClickListener(this);
        tvTopTitle.setText(R.string.title_ts_card);
        list_title = new ArrayList<>();
        list_title.add(getString(R.string.title_ts_card));

         // Example: showPage=1 takes the else branch, so MViewPagerAdapter2 supplies
         // CouponsRedeemFragment and the top title is replaced with a literal string.
         if (mCurrpage ==0){
             // The tab and pager fields must already be bound here, or these calls dereference
             // null.
             tab_findFragment_title.setTabGravity(TabLayout.GRAVITY_FILL);
             tab_findFragment_title.setTabMode(TabLayout.MODE_FIXED);
             tab_findFragment_title.addTab(tab_findFragment_title.newTab().setText(list_title.get(0)));
             mViewPager.setOffscreenPageLimit(1);
             mViewPager.setAdapter(new MViewPagerAdapter(getSupportFragmentManager()));
             // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the tab
             // added just above is replaced by the one getPageTitle returns.
             tab_findFragment_title.setupWithViewPager(mViewPager);
             // The linked tab strip is hidden, so users see only the single page.
             tab_findFragment_title.setVisibility(View.GONE);
             mViewPager.setCurrentItem(mCurrpage, false);
        }else {
             tab_findFragment_title.setTabGravity(TabLayout.GRAVITY_FILL);
             tab_findFragment_title.setTabMode(TabLayout.MODE_FIXED);
             tab_findFragment_title.addTab(tab_findFragment_title.newTab().setText(list_title.get(0)));
             mViewPager.setOffscreenPageLimit(1);
             mViewPager.setAdapter(new MViewPagerAdapter2(getSupportFragmentManager()));
             tab_findFragment_title.setupWithViewPager(mViewPager);
             tab_findFragment_title.setVisibility(View.GONE);
             mViewPager.setCurrentItem(mCurrpage, false);
             tvTopTitle.setText("优惠券");
         }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_code;
    }


    @Override
    public void bindEvent() {
    }


    @Override
    public void onClick(View v) {
        // Either top-left container id closes the screen through exit().
        switch (v.getId()) {
            case R.id.ll_top_left:
            case R.id.fl_left:
                exit();
                break;
            default:
                break;
        }
    }


    /**
     * Pager for the recharge-code page. It holds one fragment, created on first request and then
     * reused from mFragments.
     */
    private class MViewPagerAdapter extends LazyFragmentPagerAdapter {

        public MViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // With one title and one page the modulo always gives index 0. It keeps any position
            // inside the list.
            return list_title.get(position % list_title.size());
        }

        /**
         * Returns the cached fragment for the slot if present. Otherwise it creates one for index
         * 0; any other index leaves f null, and that null is stored.
         */
        private Fragment createFragment(int item) {
            Fragment f = mFragments[item];
            if (f != null) {
                f = mFragments[item];
            } else {
                switch (item) {
                    case 0:
                        f = TsCardFragment.newInstance();
                        break;
                }
                mFragments[item] = f;
            }
            return f;
        }

        @Override
        protected Fragment getItem(ViewGroup container, int position) {
            // Caching means every later request for the position returns the same fragment
            // instance.
            if (mFragments[position] == null) {
                mFragments[position] = createFragment(position);
            }
            return mFragments[position];
        }
    }

    /**
     * Same as MViewPagerAdapter, except that slot 0 is filled with CouponsRedeemFragment.
     */
    private class MViewPagerAdapter2 extends LazyFragmentPagerAdapter {

        public MViewPagerAdapter2(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_title.get(position % list_title.size());
        }

        private Fragment createFragment(int item) {
            Fragment f = mFragments[item];
            if (f != null) {
                f = mFragments[item];
            } else {
                switch (item) {
                    case 0:
                        f = CouponsRedeemFragment.newInstance();
                        break;
                }
                mFragments[item] = f;
            }
            return f;
        }

        @Override
        protected Fragment getItem(ViewGroup container, int position) {
            if (mFragments[position] == null) {
                mFragments[position] = createFragment(position);
            }
            return mFragments[position];
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
