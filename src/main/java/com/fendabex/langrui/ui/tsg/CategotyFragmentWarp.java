/*
 * Wraps CategotyFragment for lazy display with delayed deletion after 3 seconds. Removal is
 * allowed when no inner fragment exists or it is not loading.
 */
package com.fendabex.langrui.ui.tsg;

import android.support.v4.app.Fragment;

import com.fendabex.langrui.ui.LazyShowWarpDelayDelFragment;

public class CategotyFragmentWarp extends LazyShowWarpDelayDelFragment{
	public static CategotyFragmentWarp getInstance() {
		CategotyFragmentWarp f = new CategotyFragmentWarp();
		return f;
	}
	@Override
	protected int getDelayDelSeconds(){return 3;}
	@Override
	protected boolean isCanRemoveFragment() {
		
		return (mFragment==null?true:!((CategotyFragment)mFragment).isLoading);
	}
	@Override
	protected Fragment initFragment() {
		return CategotyFragment.getInstance();
	}
}
