/*
 * Hosts password recovery as two tabs, by phone and by email, over a lazy view pager. initView
 * wires a back control that differs between phone and non-phone layouts, then builds two tab
 * titles, sets the pager adapter and links the tab strip to the pager. The inner adapter creates
 * each page's fragment on first request and caches it in mFragments, so later requests return the
 * same instance. Back clicks from either layout finish the activity.
 */
package com.garveto.hdbaiting.ui.my;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyFragmentPagerAdapter;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class FindPwdActivity extends BaseActivity {
    /**
     * This is the adapter's page count and the size of mFragments. It must match the titles in
     * list_title and the cases in createFragment, because any extra index gets a null fragment.
     */
    private static final int pagecount = 2;
    private FrameLayout back;
    private TextView title;
    @BindView(R.id.tab_findFragment_title) TabLayout tab_findFragment_title;
    @BindView(R.id.vp_findFragment_pager) LazyViewPager mViewPager;
    List<String> list_title;
    private final Fragment[] mFragments = new Fragment[pagecount];
    LinearLayout ll_top_left;

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.title_find_pwd);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_pwd);
    }

    @Override
    public void initView() {
        // Phone and other layouts use different header views, so only this branch's fields are
        // set. back stays null on the non-phone path, and ll_top_left stays null on the phone
        // path.
        if (MyApplication.getIsPhone(mContext)) {
            back = (FrameLayout) findViewById(R.id.fl_left);
            title= (TextView) findViewById(R.id.tx_left);
            title.setText(R.string.title_find_pwd);
            title.setVisibility(View.VISIBLE);
            back.setOnClickListener(this);
        } else {
            title = (TextView) findViewById(R.id.tv_player_top_title);
            title.setText(R.string.title_find_pwd);
            ll_top_left = (LinearLayout) findViewById(R.id.ll_top_left);
            ll_top_left.setVisibility(View.VISIBLE);
            ll_top_left.setOnClickListener(this);
        }
        initApi();
        list_title = new ArrayList<>();
        list_title.add(getString(R.string.find_pwd_by_phone));
        list_title.add(getString(R.string.find_pwd_by_email));
        tab_findFragment_title.setTabGravity(TabLayout.GRAVITY_FILL);
        tab_findFragment_title.setTabMode(TabLayout.MODE_FIXED);
        tab_findFragment_title.addTab(tab_findFragment_title.newTab().setText(list_title.get(0)));
        tab_findFragment_title.addTab(tab_findFragment_title.newTab().setText(list_title.get(1)));
        // A limit of one keeps each neighbouring page alive, so with two pages both fragments stay
        // once they have been created.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(new MViewPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so the tab titles
        // still come from list_title.
        tab_findFragment_title.setupWithViewPager(mViewPager);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
            case R.id.fl_left:
                finish();
                break;
        }
    }

    private class MViewPagerAdapter extends LazyFragmentPagerAdapter {

        public MViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public int getCount() {
            return pagecount;
        }

        /**
         * The modulo keeps any position inside list_title; with two titles, position 3 gives index
         * 1. initView adds both titles before it sets the adapter, so the count is never zero
         * here.
         */
        @Override public CharSequence getPageTitle(int position) {
            int count = list_title.size();
            return list_title.get(position % count);
        }

        /**
         * Returns the cached fragment when one exists; otherwise it builds the fragment for index
         * 0 or 1 and stores it. Any other index stores and returns null.
         */
        private Fragment createFragment(int item) {
            Fragment f = null;
            if (mFragments[item] != null) {
                f = mFragments[item];
            } else {
                switch (item) {
                    case 0:
                        f = PhoneFindPwdFragment.newInstance();
                        break;
                    case 1:
                        f = EmailFindPwdFragment.newInstance();
                        break;
                    default:
                        break;
                }
                mFragments[item] = f;
            }
            return mFragments[item];
        }

        /**
         * Both getItem and createFragment check the cache, so each position yields a single
         * fragment instance for the life of this adapter.
         */
        @Override protected Fragment getItem(ViewGroup container, int position) {
            if (mFragments[position] == null) {
                mFragments[position] = createFragment(position);
            }
            return mFragments[position];
        }
    }
}
