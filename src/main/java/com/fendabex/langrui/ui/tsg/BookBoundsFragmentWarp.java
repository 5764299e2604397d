/*
 * Wraps BookBoundsFragment.getInstance(), which uses category ID -1, with a delay value of 3
 * seconds; it reports the fragment removable only when none exists or its isLoading flag is false.
 */
package com.fendabex.langrui.ui.tsg;

import android.support.v4.app.Fragment;

import com.fendabex.langrui.ui.LazyShowWarpDelayDelFragment;

public class BookBoundsFragmentWarp extends LazyShowWarpDelayDelFragment {

	public static BookBoundsFragmentWarp getInstance() {
		BookBoundsFragmentWarp f = new BookBoundsFragmentWarp();

		return f;
	}

	@Override
	protected int getDelayDelSeconds() {
		return 3;
	}

	@Override
	protected boolean isCanRemoveFragment() {
		return mFragment == null ? true
				: !((BookBoundsFragment) mFragment).isLoading;
	}

	@Override
	protected Fragment initFragment() {

		return BookBoundsFragment.getInstance();
	}
}
