/*
 * Fragment that inflates the description layout once and keeps it; onCreateView returns that same
 * cached view on every later call, so the layout is built only the first time.
 */
package com.fendabex.langrui.ui.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendabex.langrui.R;

public class FmDescriptionFragment extends Fragment {
	private View view = null;
	public FmDescriptionFragment() {
	}
	/**
	 * Factory that only calls the no-argument constructor; no arguments bundle is set.
	 */
	public static FmDescriptionFragment getInstance() {
		FmDescriptionFragment f = new FmDescriptionFragment();
		return f;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(view != null){
			return view;
		} else{
			view = inflater.inflate(
					R.layout.fragment_player_fm_desc_view, container, false);
		}
		return view;
	}
}
