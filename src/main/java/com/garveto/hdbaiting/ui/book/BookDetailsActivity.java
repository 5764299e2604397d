/*
 * Shows a book in two swipeable tabs, details and catalog, for the book id passed in the launch
 * intent. createFragment builds the pages lazily and caches them in the mFragment array. On a new
 * intent the activity stores the intent, sets the layout again and sets the static isReuse flag,
 * which makes the details fragment refresh on its next resume. The pager adapter derives item ids
 * from the book id and reports every page as changed, so a different book id gives the pages
 * different fragment tags. A ChangePageEvent jumps to the catalog tab.
 */
package com.garveto.hdbaiting.ui.book;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.eventBus.AddComSuccessEvent;
import com.garveto.hdbaiting.eventBus.ChangePageEvent;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class BookDetailsActivity extends LeftDialogActivity {

    @BindView(R.id.book_vp)
    ViewPager book_vp;
    @BindView(R.id.book_tab)
    TabLayout book_tab;
    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;

    private String mBookId = "-1";
    private Fragment[] mFragment;
    private MyAdapter mMyAdapter;
    private static final String tag = "BookDetailsActivity";

    /**
     * Static, so it is shared with BookDetailFragment: set in onNewIntent, and cleared both by the
     * fragment after it refreshes and by onDestroy.
     */
    public static boolean isReuse;

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + "书籍详情页";
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoSectionEvent(ChangePageEvent changePageEvent) {
        // Index 1 is the catalog page in createFragment and getPageTitle.
        book_vp.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAddComSuccessEvent(AddComSuccessEvent addComSuccessEvent) {

    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.e(tag, "onCreate =====");

        // initView hands this adapter to the ViewPager, so it must exist before initView runs.
        mMyAdapter = new MyAdapter(getSupportFragmentManager());

        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);


        // Locked to portrait only below Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.e(tag, "onNewIntent =====");

        // initView reads bookId through getIntent, so the new intent has to replace the old one
        // first.
        setIntent(intent);

        setContentView(getLayoutId());


        isReuse = true;
    }

    /**
     * 初始化viewpager, tab, title
     *
     */
    @Override
    public void initView() {

        mBookId = getIntent().getStringExtra("bookId");
        LogUtil.e(tag, "mBookId == " + mBookId);
        nav_tv_back.setVisibility(View.VISIBLE);
        nav_tv_page_name.setText(getString(R.string.tips_book));

        // A fresh two-slot cache, one slot per tab, filled on demand by createFragment.
        mFragment = new Fragment[2];

        book_tab.addTab(book_tab.newTab().setText(getString(R.string.details)));
        book_tab.addTab(book_tab.newTab().setText(getString(R.string.catalog)));

        book_tab.setTabMode(TabLayout.MODE_FIXED);

        book_vp.setAdapter(mMyAdapter);

        book_tab.setupWithViewPager(book_vp);

        mMyAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        isReuse = false;
    }

    @Override
    public void bindEvent() {
        nav_tv_back.setOnClickListener(this);
    }

    /**
     * 事件处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                exit();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the cached fragment for a slot or builds it: 0 gives the details fragment with a
     * null type and 1 the section fragment. Any other position yields null and caches it.
     */
    private Fragment createFragment(int position) {
        Fragment fragment = mFragment[position];
        if (fragment != null) {
            return fragment;
        }

        BaseFragment classifyFragment = null;
        if (position == 0) {
            classifyFragment = BookDetailFragment.newInstance(mBookId, null);
        } else if (position == 1) {
            classifyFragment = BookSEctionFragment.newInstance(mBookId, false);
        }
        mFragment[position] = classifyFragment;

        return classifyFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_detail2;
    }

    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            LogUtil.e(tag, "getItemPosition   === ");
            // POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the
            // ViewPager drop and re-add them.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            if (mFragment[position] == null) {
                mFragment[position] = createFragment(position);
            }

            return mFragment[position];
        }

        @Override
        public long getItemId(int position) {
            // The cast to long comes before the shift so no bit of the hash is lost, and the
            // position fills the freed lowest bit. Example: id "-1" hashes to 1444, which shifts
            // to 2888, so the details page gets 2888 and the catalog page 2889. String.valueOf
            // turns a null id into "null", so hashCode never runs on null.
            return ((long) String.valueOf(mBookId).hashCode() << 1) | position;
        }

        @Override
        public int getCount() {
            // Two pages, matching the two tabs and the size of mFragment.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(R.string.details);
            } else if (position == 1) {
                return getString(R.string.catalog);
            }
            // Positions other than 0 and 1 fall back to the details title.
            return getString(R.string.details);
        }
    }
}
