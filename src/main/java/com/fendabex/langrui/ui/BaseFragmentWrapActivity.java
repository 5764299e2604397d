/*
 * Activity shell that sets a layout (R.layout.content unless overridden) and hosts the one
 * fragment from createFragment in R.id.content.
 */
package com.fendabex.langrui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.langrui.R;

public abstract class BaseFragmentWrapActivity extends BaseFragmentActivity {
	protected int getConTentLayoutID() {
		return R.layout.content;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getConTentLayoutID());
		// Only on a fresh start; after recreation the fragment manager restores the old fragment,
		// and adding another would show two.
		if (savedInstanceState == null) {
			Fragment f = createFragment(savedInstanceState);
			ViewHelp.replace(getSupportFragmentManager(),f, R.id.content,false);
		}
	}
	protected abstract Fragment createFragment(Bundle savedInstanceState);
}
