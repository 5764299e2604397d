/*
 * Shows a book's catalog and bookmark list as two swipeable tabs in a side-dialog activity, with a
 * full-screen theme and phone layout on phones and a centered dialog theme with the HD layout
 * otherwise. initView reads the book id from the launching intent, then attaches a two-page
 * adapter to the pager and links it to the tab strip. Pages are built lazily and kept in
 * mFragment, so each is created at most once per activity instance. The close label exits with a
 * slide-out-to-right animation.
 */
package com.garveto.hdbaiting.ui.play.BookList;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.ui.book.BookSEctionFragment;
import com.garveto.hdbaiting.utils.LogUtil;

public class BookListMarkActivity extends LeftDialogActivity {

    @BindView(R.id.list_tab)
    TabLayout list_tab;
    @BindView(R.id.list_vp)
    ViewPager list_vp;
    @BindView(R.id.list_mark_tv_close)
    TextView list_mark_tv_close;
    private Fragment[] mFragment;
    private MyListMarkAdapter mMyListMarkAdapter;
    /**
     * Holds "-1" only until initView; getStringExtra returns null when the intent lacks "bookID",
     * and whatever it returns is passed to both pages.
     */
    private String mBookId = "-1";
    private String tag = "BookListMarkActivity";
    @Override
    public void setTheme(int resid) {
        LogUtil.e(tag,"MyApplication.getIsPhone(this) == "+(MyApplication.getIsPhone(this)));
        if (MyApplication.getIsPhone(this)){
            super.setTheme(R.style.AppTheme);
        }else {
            super.setTheme(R.style.myCenterDialog);
        }
    }
    @Override
    protected int getLayoutId() {
        // Mirrors the theme choice in setTheme, so the phone layout always runs under AppTheme and
        // the HD layout under the dialog style.
        if (MyApplication.getIsPhone(this)) {
            return R.layout.book_list_mark;
        } else {
            return R.layout.book_list_mark_hd;
        }
    }

    @Override
    public void initView() {
        mBookId = getIntent().getStringExtra("bookID");
        LogUtil.e(tag,"mBookId == "+mBookId);
        // Two slots, matching getCount and the two cases in createFragment; any other position
        // would go out of bounds here.
        mFragment = new Fragment[2];
        list_tab.addTab(list_tab.newTab().setText(getString(R.string.catalog)));
        list_tab.addTab(list_tab.newTab().setText(getString(R.string.tips_bookmarks_list)));
        list_tab.setTabMode(TabLayout.MODE_FIXED);
        list_vp.setAdapter(mMyListMarkAdapter = new MyListMarkAdapter(getSupportFragmentManager()));
        // Links tab selection and pager position both ways; TabLayout takes its tab texts from the
        // adapter's getPageTitle, so those titles must match the two pages.
        list_tab.setupWithViewPager(list_vp);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    public String setVbText() {
        return null;
    }
    @Override
    public void bindEvent() {
        list_mark_tv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.list_mark_tv_close) {
            // Set after exit, so the closing transition has no enter animation and slides this
            // window out to the right.
            exit();
            overridePendingTransition(0,R.anim.slide_out_to_right);
        }
    }


    private class MyListMarkAdapter extends FragmentPagerAdapter {

        public MyListMarkAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Reuses the cached page, so repeated getItem calls for the same position return the
            // same instance.
            if (mFragment[i] == null) mFragment[i] = createFragment(i);
            return mFragment[i];
        }

        @Override
        public int getCount() {
            // Must equal the length of mFragment and the cases handled in createFragment.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 or 1 falls back to the catalog title.
            if (position == 0) return getString(R.string.catalog);
            else if (position == 1) return getString(R.string.tips_bookmarks_list);
            else return getString(R.string.catalog);
        }
    }


    /**
     * 生成对应的fragment
     *
     * @param position
     * @return
     */
    private Fragment createFragment(int position) {
        // Checks the cache again so a direct call also reuses a built page; position 0 passes the
        // book id and false to BookSEctionFragment.newInstance, 1 builds the bookmark page, and
        // any other position stores and returns null.
        Fragment fragment = mFragment[position];
        if (fragment == null) {
            BaseFragment fragment2 = null;
            switch (position) {
                case 0:
                    fragment2 = BookSEctionFragment.newInstance(mBookId, false);
                    break;
                case 1:
                    fragment2 = BookMarkFragment.newInstance(mBookId);
                    break;
            }
            mFragment[position] = fragment2;
            return fragment2;
        }
        return fragment;
    }
}
