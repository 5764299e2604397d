package com.fendabex.langrui.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main screen's pager, which can be locked: the library's comlib.ui.widget.HackyViewPager.
 */
public class HackyViewPager extends com.fendabex.comlib.ui.widget.HackyViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
