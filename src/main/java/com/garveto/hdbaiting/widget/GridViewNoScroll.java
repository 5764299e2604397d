/*
 * GridView with the shared selector that reports a height fitting all its rows, so it never
 * scrolls on its own.
 */
package com.garveto.hdbaiting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.garveto.hdbaiting.R;

public class GridViewNoScroll extends GridView {

	public GridViewNoScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setSelector(R.drawable.sl_common_selector);
	}
	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		//以足够大的AT_MOST高度测量,使所有子项完整展开(MAX_VALUE右移一位,避开模式位)
		int expandSpec = MeasureSpec.makeMeasureSpec(
        		Integer.MAX_VALUE >> 1, MeasureSpec.AT_MOST);
	    
	    // The incoming width spec is kept; only the height is replaced.
	    super.onMeasure(widthSpec, expandSpec);
	}
}
