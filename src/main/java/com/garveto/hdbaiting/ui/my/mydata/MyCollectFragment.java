/*
 * Shows two favorites tabs, books and booklists, in a lazily loading pager. initView builds a
 * title list and a fragment list in matching order, hides the layout's ll_title view, and links
 * the TabLayout to the pager. The nested adapter reads both lists by position, so their order and
 * length must stay in step.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * <Pre>
 * 我的收藏
 * 图书书单
 * </Pre>
 */
public class MyCollectFragment extends BaseFragment {
    @BindView(R.id.tab_findFragment_title)
    TabLayout tabFindFragmentTitle;
    @BindView(R.id.vp_findFragment_pager)
    LazyViewPager vpFindFragmentPager;

    /**
     * Entry i of list_title labels entry i of fragments.
     */
    private List<String> list_title;
    private List<Fragment> fragments;

    public static MyCollectFragment newInstance() {
        return new MyCollectFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.activity_common_top_tab;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        list_title = new ArrayList<>();
        list_title.add(getString(R.string.books));
        list_title.add(getString(R.string.booklist));

        rootView.findViewById(R.id.ll_title).setVisibility(View.GONE);
        fragments = new ArrayList<>();
        fragments.add(MyBookCollectFragment.newInstance());
        fragments.add(MyBooklistCollectFragment.newInstance());
        // These tabs are replaced when setupWithViewPager below fills the TabLayout again from the
        // adapter's page titles.
        tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(list_title.get(0)));
        tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(list_title.get(1)));
        tabFindFragmentTitle.setTabMode(TabLayout.MODE_FIXED);
        // The child fragment manager is used because the pages live inside this fragment.
        vpFindFragmentPager.setAdapter(new MViewPagerAdapter(getChildFragmentManager()));
        tabFindFragmentTitle.setupWithViewPager(vpFindFragmentPager);

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }
    private class MViewPagerAdapter extends LazyFragmentPagerAdapter {
        public MViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The modulo keeps the index in range; with two titles and two pages, positions 0 and
            // 1 map to themselves.
            return list_title.get(position % list_title.size());
        }

        @Override
        protected Fragment getItem(ViewGroup container, int position) {

            // Returns the instances built in initView rather than creating new ones.
            return fragments.get(position);
        }
    }
}
