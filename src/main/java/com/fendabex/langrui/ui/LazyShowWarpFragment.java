/*
 * Wraps a lazily created child fragment inside R.layout.content and adds it into R.id.content only
 * on the first onShowHere. onViewCreated passes a child that already exists in the container to
 * setFragment, so subclasses reuse it instead of creating a duplicate. onOutHere only clears the
 * shown flag; removing the child is left to subclasses.
 */
package com.fendabex.langrui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendabex.langrui.R;

public abstract class LazyShowWarpFragment extends Fragment implements
		OnShowHereListening {
	// 是否正在展示在屏幕上，注意并不表示不应该显示
	protected boolean isShowHere = false;
	// 是否第一次显示
	protected boolean isNeverShow = true;

	@Override
	public void onShowHere() {
		isShowHere = true;
		if (isNeverShow) {
			Fragment f = getChildFragmentManager().findFragmentById(
					R.id.content);
			FragmentTransaction transaction = getChildFragmentManager()
					.beginTransaction();
			// When a child already sits in the container, the empty transaction is never committed
			// and nothing is replaced.
			if (f == null) {
				transaction.replace(R.id.content, createFragment()).commit();
			}
		}
		// Cleared after every show, so later calls only set isShowHere until a subclass sets
		// isNeverShow back to true.
		isNeverShow = false;
	}

	protected abstract Fragment createFragment();

	protected abstract void setFragment(Fragment f);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.content, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Fragment f = getChildFragmentManager().findFragmentById(R.id.content);
		if (f != null) {
			setFragment(f);
		}
	}

	public void onOutHere() {
		isShowHere = false;
	}
}
