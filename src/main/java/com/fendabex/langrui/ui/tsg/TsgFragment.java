/*
 * Hosts four tab pages in a ViewPager and keeps it in step with a four-button RadioGroup. Checking
 * a button moves the pager, and a page change checks the matching button and tells the old and new
 * pages they were hidden or shown. createFragment builds pages lazily and caches them in
 * mFragments, and the adapter refreshes that cache with whatever instance the child
 * FragmentManager returns. curF tracks the visible page and receives activity results for the
 * referrals request code.
 */
package com.fendabex.langrui.ui.tsg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fendabex.langrui.R;
import com.fendabex.langrui.ui.OnShowHereListening;
import com.fendabex.langrui.ui.widget.HackyViewPager;
import com.fendabex.langrui.ui.Constant;

import java.lang.reflect.Field;

public class TsgFragment extends Fragment {
    public static TsgFragment getInstance() {
        TsgFragment f = new TsgFragment();
        return f;
    }

    /**
     * Number of tabs; it sizes both arrays and the adapter count, so it must match the four radio
     * buttons and the four cases in createFragment.
     */
    private static final int pagecount = 4;
    private final RadioButton[] radioButtons = new RadioButton[pagecount];
    private RadioGroup radioGroup;
    private HackyViewPager mViewPager;
    /**
     * Page fragments cached by position; an entry stays null until that page is first requested.
     */
    private final Fragment[] mFragments = new Fragment[pagecount];

    /**
     * Searches the fragment's root view, so it only works after onCreateView has returned one;
     * getView() is null before that.
     */
    public View findViewById(int id) {
        return getView().findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tsg, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = (HackyViewPager) findViewById(R.id.vp_content);
        // With four pages, a limit of 3 keeps every page alive from any position: from page 0,
        // pages 1 to 3 are all within reach, so switching tabs never destroys a page.
        mViewPager.setOffscreenPageLimit(3);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);

        mViewPager.setOnPageChangeListener(onPageChangeListener);
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);

        radioButtons[0] = (RadioButton) findViewById(R.id.rb_1);
        radioButtons[1] = (RadioButton) findViewById(R.id.rb_2);
        radioButtons[2] = (RadioButton) findViewById(R.id.rb_3);
        radioButtons[3] = (RadioButton) findViewById(R.id.rb_4);

        mViewPager.setAdapter(new MViewPagerAdapter(getChildFragmentManager()));

        // onPageSelected does not fire for the initial item, so curF is set here by hand. Its
        // onShowHere is posted to run after the pending layout. The cast requires the page-0
        // fragment to implement OnShowHereListening.
        curF = createFragment(0);
        mViewPager.setLocked(true);
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                ((OnShowHereListening) curF).onShowHere();
            }
        });
    }

    /**
     * Fragment of the currently selected page; null until onViewCreated sets it.
     */
    private Fragment curF;

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Checking the button fires checkedChangeListener, but setCurrentItem then targets the
            // page already selected, so no second onPageSelected follows and the round trip stops.
            radioButtons[position].setChecked(true);
            // onOutHere goes to the page being left and onShowHere to the page arriving; either
            // call is skipped when that page does not implement OnShowHereListening.
            if (curF != null && curF instanceof OnShowHereListening) {
                ((OnShowHereListening) curF).onOutHere();
            }
            curF = createFragment(position);
            if (curF != null && curF instanceof OnShowHereListening) {
                ((OnShowHereListening) curF).onShowHere();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Maps a button id to a page index, e.g. rb_3 gives 2. Any other id, including -1 when
            // the group is cleared, leaves item at -1 and the pager untouched.
            int item = -1;
            switch (checkedId) {
                case R.id.rb_1:
                    item = 0;
                    break;
                case R.id.rb_2:
                    item = 1;
                    break;
                case R.id.rb_3:
                    item = 2;
                    break;
                case R.id.rb_4:
                    item = 3;
                    break;
                default:
                    break;
            }
            if (item != -1) {
                // Passing false switches pages without the scroll animation.
                mViewPager.setCurrentItem(item, false);
            }
        }
    };

    /**
     * Returns the cached fragment or builds the one for that position and caches it. Valid
     * positions are 0 to 3; any other throws ArrayIndexOutOfBoundsException on the cache lookup.
     */
    private Fragment createFragment(int item) {

        Fragment f = null;
        if (mFragments[item] != null) {
            f = mFragments[item];
        } else {
            switch (item) {
                case 0:
                    // 引荐
                    f = ReferralsFragmentWarp.getInstance();
                    break;
                case 1:
                    f = CategotyFragmentWarp.getInstance();
                    break;
                case 2:
                    f = BookBoundsFragmentWarp.getInstance();
                    break;

                case 3:
                    f = RanksFragmentWarp.getInstance();
                    break;
                default:
                    break;
            }
            mFragments[item] = f;
        }
        return f;
    }


    private class MViewPagerAdapter extends FragmentPagerAdapter {

        public MViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter reuses a fragment the child FragmentManager already holds for this
         * position, for example after state restore, instead of calling getItem. The returned
         * instance therefore replaces the cached one, and curF follows it when curF pointed at the
         * old one.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment f = (Fragment) super.instantiateItem(container, position);
            if (mFragments[position] != null && curF == mFragments[position]) {
                curF = f;
            }
            return mFragments[position] = f;
        }

        @Override
        public Fragment getItem(int i) {
            if (mFragments[i] == null) {
                mFragments[i] = createFragment(i);
            }
            return mFragments[i];
        }

        @Override
        public int getCount() {
            return pagecount;
        }


    }


    /**
     * Only results for REFERRALS_DIY_REQUESTCODE are forwarded, and they go to whichever page curF
     * holds at that moment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constant.REFERRALS_DIY_REQUESTCODE:
                curF.onActivityResult(requestCode, resultCode, data);
                break;

            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the support Fragment's private mChildFragmentManager field by reflection after
        // destruction. If the field is missing or cannot be set, the exception is rethrown as a
        // RuntimeException.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
