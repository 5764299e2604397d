/*
 * Builds the message centre as three tabs over a lazily loading pager: sent comments, replies and
 * system notices. list_title and fragments are index-aligned, so the page at position i shows
 * fragments.get(i) under list_title.get(i). The pager adapter reads both lists, and the tab layout
 * is then tied to the pager.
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

public class MyMsgV2Fragment extends BaseFragment {
    @BindView(R.id.tab_findFragment_title)
    TabLayout tabFindFragmentTitle;
    @BindView(R.id.vp_findFragment_pager)
    LazyViewPager vpFindFragmentPager;
    private List<String> list_title;  //页卡标题集合
    private List<Fragment> fragments;

    public static MyMsgV2Fragment newInstance() {
        return new MyMsgV2Fragment();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        list_title = new ArrayList<>();
        list_title.add(getString(R.string.my_comments));
        list_title.add(getString(R.string.my_rely_comments));
        list_title.add(getString(R.string.sys_msg));
        fragments = new ArrayList<>();
        // The order here must match list_title: 0 is MySendMsgFragment, 1 is MyReceiveMsgFragment
        // and 2 is MyNotificationMsgFragment.
        fragments.add(MySendMsgFragment.newInstance());
        fragments.add(MyReceiveMsgFragment.newInstance());
        fragments.add(MyNotificationMsgFragment.newInstance());
        tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(list_title.get(0)));
        tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(list_title.get(1)));
        tabFindFragmentTitle.addTab(tabFindFragmentTitle.newTab().setText(list_title.get(2)));
        tabFindFragmentTitle.setTabMode(TabLayout.MODE_FIXED);

        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity. setupWithViewPager then rebuilds the tabs from the adapter's page
        // titles, so the three tabs added above are replaced by tabs titled through getPageTitle.
        vpFindFragmentPager.setAdapter(new MViewPagerAdapter(getChildFragmentManager()));
        //关联上ViewPager
        tabFindFragmentTitle.setupWithViewPager(vpFindFragmentPager);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_my_msg;
    }

    private class MViewPagerAdapter extends LazyFragmentPagerAdapter {

        public MViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from fragments, so list_title needs at least as many entries.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo wraps the index into the title list. With three titles it leaves 0 to 2
            // unchanged, for example 2 % 3 = 2.
            return list_title.get(position % list_title.size());
        }

        @Override
        protected Fragment getItem(ViewGroup container, int position) {
            return fragments.get(position);
        }
    }
}
