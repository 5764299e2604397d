/*
 * Caches the wrapped child fragment and removes it a few seconds after the page pauses or is left.
 * The removal only happens if, when the delay ends, the page is still not shown and
 * isCanRemoveFragment allows it. createFragment builds the child once through initFragment and
 * reuses it after that. Removal clears mFragment and sets isNeverShow, so the next onShowHere adds
 * a fresh child. Low memory removes the child at once, without the delay.
 */
package com.fendabex.langrui.ui;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public abstract  class LazyShowWarpDelayDelFragment extends LazyShowWarpFragment {
	protected Fragment mFragment;
	@Override
	protected Fragment createFragment() {
		return mFragment!=null?mFragment:(mFragment=initFragment());
	}
	@Override
	protected void setFragment(Fragment f){
		this.mFragment=f;
	}
	protected abstract Fragment initFragment() ;
	public void removeFragmentIfNeed(){
		// Called from outside; it only schedules removal when the page is not currently shown.
		if(!isShowHere){
			removeFragment();
		}
	}
	public void removeFragment() {
		// 延迟 getDelayDelSeconds() 秒后移除
		(new Handler()).postDelayed(new Runnable() {

			@Override
			public void run() {
				delFragment();
			}
		},getDelayDelSeconds()*1000);

	}
	protected abstract int getDelayDelSeconds();
	private void delFragment(){
		System.err.println("======="+"快移除 "+this.getClass().getSimpleName()+isShowHere+" "+isHidden());
		// 如果这个fragment可以移除，并且不用在显示，就移除
		if (isCanRemoveFragment()&&!isShowHere) {
			if (mFragment != null) {
				try {
					isNeverShow = true;
					FragmentTransaction ft = getChildFragmentManager()
							.beginTransaction();
					ft.remove(mFragment);
					ft.commitAllowingStateLoss();
					mFragment = null;
				} catch (Exception e) {
				}
				System.err.println("=======移除 "+this.getClass().getSimpleName());
			}
		}
	}
	protected abstract boolean isCanRemoveFragment();
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		delFragment();
	}
	public void onResume() {
		// A resume while the page is still marked as shown adds the child again if it was removed
		// during the pause.
		if(isShowHere){
			onShowHere();
		}
		super.onResume();
	}
	public void onPause() {
		super.onPause();
		removeFragment();
	}
	
	@Override
	public void onOutHere() {
		super.onOutHere();
		removeFragment();
	}


}
