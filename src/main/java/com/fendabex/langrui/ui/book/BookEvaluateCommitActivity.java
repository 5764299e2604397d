/*
 * Shows the book evaluation commit screen from its layout and closes it when the view wired to
 * onClose is clicked.
 */
package com.fendabex.langrui.ui.book;

import android.os.Bundle;
import android.view.View;

import com.fendabex.langrui.R;
import com.fendabex.langrui.ui.BaseFragmentActivity;

public class BookEvaluateCommitActivity extends BaseFragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book_evaluate_commit);
	}	
	public void onClose(View v){
		this.finish();
	}	
}
