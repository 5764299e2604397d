/*
 * Hosts a coupon screen whose pages are MyCouponsFragment instances in a lazy view pager under a
 * tab strip. onCreate picks a phone or tablet layout. initView reads the intent extras, builds
 * parallel title and fragment lists, and hands them to the inner adapter, which serves both by
 * position. Phones get three tabs; other devices get one page with the tab strip hidden.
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

public class MyCouponsTabActivity extends BaseActivity {

    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.tab_findFragment_title)
    TabLayout tabFindFragmentTitle;
    @BindView(R.id.vp_findFragment_pager)
    LazyViewPager vpFindFragmentPager;


    private List<String> list_title;
    private List<Fragment> fragments;

    /**
     * Replaced in initView by the "id" extra, which is null if that extra is absent; every page
     * receives this value.
     */
    private String mBookId = "-1";
    /**
     * Both flags come from intent extras and reach only the first page; isCheck defaults to true
     * when absent, isInvalid to false.
     */
    boolean isInvalid = false;

    boolean isCheck = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApplication.getIsPhone(mContext)) {
            setContentView(R.layout.activity_tab_my_coupons);
        } else {
            setContentView(R.layout.activity_tab_my_coupons_hd);
        }
    }

    @Override
    public String setVbText()
    {
        return getString(R.string.vb_current_pager)+ getString(R.string.coupons);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void setTheme(int resid)
    {
        // The requested style id is ignored; only the phone check decides between the dialog theme
        // and the app theme.
        if (!MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.myCenterDialog);
        }else
        {
            super.setTheme(R.style.AppTheme);
        }
    }

    @Override
    public void initView() {
        isInvalid= getIntent().getBooleanExtra("isInvalid",false);
        isCheck = getIntent().getBooleanExtra("isCheck",true);
        mBookId = getIntent().getStringExtra("id");

        fragments = new ArrayList<>();
        list_title = new ArrayList<>();
        if (MyApplication.getIsPhone(mContext)) {
            list_title.add(getString(R.string.unused));
            list_title.add(getString(R.string.used));
            list_title.add(getString(R.string.have_expired));

            // Titles and fragments must be added in the same order, because the adapter pairs
            // list_title.get(i) with fragments.get(i). The first page takes the caller's flags,
            // while the second and third use fixed patterns (true,false,false,true and
            // true,false,true,false).
            fragments.add(MyCouponsFragment.newInstance(isInvalid,isCheck,false,false,mBookId));
            fragments.add(MyCouponsFragment.newInstance(true,false,false,true,mBookId));
            fragments.add(MyCouponsFragment.newInstance(true,false,true,false,mBookId));

            tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(list_title.get(0)));
            tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(list_title.get(1)));
            tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(list_title.get(2)));
        }else
        {
            list_title.add(getString(R.string.unused));

            // A single page needs no tabs, so the strip is hidden, but the single title still
            // makes getCount return 1.
            tabFindFragmentTitle.setVisibility(View.GONE);
            tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(list_title.get(0)));

            fragments.add(MyCouponsFragment.newInstance(isInvalid,isCheck,false,false,mBookId));
        }

        tabFindFragmentTitle.setTabMode(TabLayout.MODE_FIXED);

        vpFindFragmentPager.setAdapter(new MViewPagerAdapter(getSupportFragmentManager()));
        tabFindFragmentTitle.setupWithViewPager(vpFindFragmentPager);
    }

    @Override
    public void bindEvent() {
        navTvBack.setVisibility(View.VISIBLE);

        navTvBack.setOnClickListener(this);

        navTvPageName.setText(getString(R.string.coupons));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;
        }
    }

    /**
     * Reads the activity's two lists, so both must be filled before this adapter is set and must
     * stay the same length; getCount follows the title list.
     */
    private class MViewPagerAdapter extends LazyFragmentPagerAdapter {

        public MViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return list_title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index in range; with three titles, position 2 stays 2 and
            // position 4 would map to 1.
            return list_title.get(position % list_title.size());
        }

        @Override
        protected Fragment getItem(ViewGroup container,int position) {
            return fragments.get(position);
        }
    }
}
