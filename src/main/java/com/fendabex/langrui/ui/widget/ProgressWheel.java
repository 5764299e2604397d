package com.fendabex.langrui.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ring that fills as a download goes on (resetCount, incrementProgress): the program's
 * widget.ProgressWheel.
 */
public class ProgressWheel extends com.garveto.hdbaiting.widget.ProgressWheel {

	public ProgressWheel(Context context) {
		super(context);
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
