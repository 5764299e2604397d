package com.garveto.hdbaiting.widget.lazyViewPager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A fragment pager adapter (one fragment per page, detached when the page leaves and attached again
 * when it comes back) that creates the pages of Laziable fragments lazily: such a fragment is made
 * by getItem when the pager asks for the page, but only added, and so only builds its view and
 * loads its data, when its page is shown. LazyViewPager shows them.
 */
public abstract class LazyFragmentPagerAdapter extends PagerAdapter {

    /**
     * Marks a fragment whose page is added only when it is shown, not when it is a neighbour of
     * the page shown.
     */
    public interface Laziable {
    }

    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;
    private final SparseArray<Fragment> mLazyItems = new SparseArray<>();

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * The fragment of the page at position.
     */
    protected abstract Fragment getItem(ViewGroup container, int position);

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("The ViewPager of a LazyFragmentPagerAdapter needs an id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String name = makeFragmentName(container.getId(), position);
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            transaction().attach(fragment);
        } else {
            fragment = getItem(container, position);
            if (fragment instanceof Laziable && !isShown(container, position)) {
                mLazyItems.put(position, fragment);
            } else {
                transaction().add(container.getId(), fragment, name);
            }
        }
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    private static boolean isShown(ViewGroup container, int position) {
        return !(container instanceof ViewPager) || ((ViewPager) container).getCurrentItem() == position;
    }

    /**
     * True while the page at position is a Laziable fragment that has not been added.
     */
    public boolean isLazyItem(int position) {
        return mLazyItems.get(position) != null;
    }

    /**
     * Adds the waiting fragment of the page at position (between startUpdate and finishUpdate) and
     * gives it, or null when that page is not waiting.
     */
    public Fragment addLazyItem(ViewGroup container, int position) {
        Fragment fragment = mLazyItems.get(position);
        if (fragment == null) {
            return null;
        }
        mLazyItems.remove(position);
        transaction().add(container.getId(), fragment, makeFragmentName(container.getId(), position));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mLazyItems.get(position) == object) {
            mLazyItems.remove(position);
            return;
        }
        transaction().detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    private FragmentTransaction transaction() {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        return mCurTransaction;
    }

    private static String makeFragmentName(int viewId, int position) {
        return "android:switcher:" + viewId + ":" + position;
    }
}
