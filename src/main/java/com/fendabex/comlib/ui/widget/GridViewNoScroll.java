/*
 * Grid that reports the full height of all its rows, so a scrolling parent can hold it without the
 * grid scrolling itself; it also applies the common selector.
 */
package com.fendabex.comlib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.fendabex.comlib.R;

public class GridViewNoScroll extends GridView {

	public GridViewNoScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSelector(R.drawable.sl_common_selector);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The largest size is shifted right by two because the top two bits of a measure spec hold
		// the mode.
		int expandspec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandspec);
	}
}
