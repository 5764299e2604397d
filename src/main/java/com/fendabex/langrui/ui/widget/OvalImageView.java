package com.fendabex.langrui.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A picture shown in an oval (a head): the program's widget.OvalImageView.
 */
public class OvalImageView extends com.garveto.hdbaiting.widget.OvalImageView {

	public OvalImageView(Context context) {
		super(context);
	}

	public OvalImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
