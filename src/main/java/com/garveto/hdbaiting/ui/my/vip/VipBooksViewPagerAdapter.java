/*
 * Pager adapter whose pages come from a fragment list supplied by the caller and whose titles come
 * from a title list it shares with the caller.
 */
package com.garveto.hdbaiting.ui.my.vip;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipBooksViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    private List<String> list_title;
    private boolean[] flags;
    private FragmentManager fm;
    private long time;

    public VipBooksViewPagerAdapter(FragmentManager fm, List<String> list_title) {
        super(fm);
        this.fm = fm;
        this.list_title = list_title;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        // A new timestamp shifts every item id, so fragments tagged under the old ids are not
        // reused for these pages.
        time = System.currentTimeMillis();
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position) + time;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Zero pages until setFragments has been called.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Wraps by the title count: position 5 with 3 titles gives title 2; an empty title list
        // throws ArithmeticException.
        return list_title.get(position % list_title.size());
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages.
        return POSITION_NONE;
    }


}
