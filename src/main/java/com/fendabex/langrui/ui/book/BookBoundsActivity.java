/*
 * Hosts BookBoundsFragment in the content_hastitle layout, passing the intent's "id" extra
 * (default -1) and its "typeName" extra.
 */
package com.fendabex.langrui.ui.book;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fendabex.langrui.R;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.tsg.BookBoundsFragment;

public class BookBoundsActivity extends BaseFragmentWrapActivity {

	@Override
	protected int getConTentLayoutID() {
		return R.layout.content_hastitle;
	}

	@Override
	protected Fragment createFragment(Bundle savedInstanceState) {
		return BookBoundsFragment.getInstance(
				getIntent().getLongExtra("id", -1),
				getIntent().getStringExtra("typeName"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
