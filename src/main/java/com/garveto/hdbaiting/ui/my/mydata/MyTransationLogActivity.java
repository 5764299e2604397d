/*
 * Shows a two-tab screen of purchase and recharge logs, using the phone or tablet layout and theme
 * chosen by MyApplication.getIsPhone. initView fills two parallel lists, tab titles and fragments,
 * whose indexes must line up, and hands them to the pager through the inner adapter, which reads
 * both lists. bindEvent shows the back button and the page name, and onClick closes the activity
 * when back is tapped.
 */
package com.garveto.hdbaiting.ui.my.mydata;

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

public class MyTransationLogActivity extends BaseActivity {


    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.tab_findFragment_title)
    TabLayout tabFindFragmentTitle;
    @BindView(R.id.vp_findFragment_pager)
    LazyViewPager vpFindFragmentPager;
    /**
     * Tab titles by index: 0 is the buy log and 1 the pay log, in the same order as fragments.
     */
    private List<String> list_title;
    /**
     * Page fragments in the same order as list_title, created once in initView and returned by the
     * adapter for each position.
     */
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets load the _hd layout, and both layouts must hold the four views bound above.
        if (MyApplication.getIsPhone(mContext)) {
            setContentView(R.layout.activity_tab_my_transation_log);
        } else {
            setContentView(R.layout.activity_tab_my_transation_log_hd);
        }
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.tips_account_log);
    }

    /**
     * The passed resid is ignored: non-phone devices get the dialog-style theme and phones get
     * AppTheme.
     */
    @Override
    public void setTheme(int resid) {
        if (!MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.myCenterDialog);
        } else {
            super.setTheme(R.style.AppTheme);

        }


    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void initView() {
        list_title = new ArrayList<>();
        list_title.add(getString(R.string.tips_buy_log));
        list_title.add(getString(R.string.tips_pay_log));

        fragments = new ArrayList<>();
        fragments.add(MyPurchasedLogFragment.newInstance());
        fragments.add(MyRechargedLogFragment.newInstance());

        tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(list_title.get(0)));
        tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(list_title.get(1)));

        // The adapter reads list_title and fragments, so both lists must be filled before this
        // call.
        vpFindFragmentPager.setAdapter(new MViewPagerAdapter(getSupportFragmentManager()));
        //通过tablayout关联viewpager
        tabFindFragmentTitle.setupWithViewPager(vpFindFragmentPager);

    }

    @Override
    public void bindEvent() {
        navTvBack.setVisibility(View.VISIBLE);
        navTvBack.setOnClickListener(this);
        navTvPageName.setText(getString(R.string.tips_account_log));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Only the back button has this activity as its click listener, set in bindEvent.
            case R.id.nav_tv_back:
                finish();

                break;

        }
    }

    private class MViewPagerAdapter extends LazyFragmentPagerAdapter {


        public MViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps any position within the two titles, e.g. position 3 gives 3 % 2 =
            // 1, the pay log title.
            return list_title.get(position % list_title.size());

        }

        @Override
        protected Fragment getItem(ViewGroup container, int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at two, the size of both lists, so adding a tab means changing this count
            // along with list_title and fragments.
            return 2;
        }

    }

}
