/*
 * Wraps RanksFragment in a lazily shown container that can remove it after a three-second delay,
 * but only while no inner fragment exists or while it is not loading.
 */
package com.fendabex.langrui.ui.tsg;

import android.support.v4.app.Fragment;

import com.fendabex.langrui.ui.LazyShowWarpDelayDelFragment;

public class RanksFragmentWarp extends LazyShowWarpDelayDelFragment{

	public static RanksFragmentWarp getInstance(){
		RanksFragmentWarp f=new RanksFragmentWarp();
		return f;
	}
	
	@Override
	protected int getDelayDelSeconds() {
		return 3;
	}

	@Override
	protected boolean isCanRemoveFragment() {
		return mFragment==null?true:!((RanksFragment)mFragment).isLoading;
	}

	@Override
	protected Fragment initFragment() {
	 	return RanksFragment.getInstance();
	}
}
