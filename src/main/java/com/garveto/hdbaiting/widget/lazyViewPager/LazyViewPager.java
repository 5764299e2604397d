package com.garveto.hdbaiting.widget.lazyViewPager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that shows the waiting pages of a LazyFragmentPagerAdapter: a page is added when it
 * is selected, or when a swipe has brought it more than INIT_LAZY_ITEM_OFFSET of the way in. With
 * any other adapter it is a plain ViewPager.
 */
public class LazyViewPager extends ViewPager {
    static final float INIT_LAZY_ITEM_OFFSET = 0.5f;

    public LazyViewPager(Context context) {
        this(context, null);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                addLazyItem(position);
            }
        });
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        if (offset > INIT_LAZY_ITEM_OFFSET) {
            addLazyItem(position + 1);
        } else if (offset > 0 && offset < 1 - INIT_LAZY_ITEM_OFFSET) {
            addLazyItem(position);
        }
        super.onPageScrolled(position, offset, offsetPixels);
    }

    private void addLazyItem(int position) {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof LazyFragmentPagerAdapter) {
            LazyFragmentPagerAdapter lazyAdapter = (LazyFragmentPagerAdapter) adapter;
            if (lazyAdapter.isLazyItem(position)) {
                lazyAdapter.startUpdate(this);
                lazyAdapter.addLazyItem(this, position);
                lazyAdapter.finishUpdate(this);
            }
        }
    }
}
