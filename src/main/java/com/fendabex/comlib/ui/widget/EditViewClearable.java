package com.fendabex.comlib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text field with a button that clears it: the program's widget.EditViewClearable.
 */
public class EditViewClearable extends com.garveto.hdbaiting.widget.EditViewClearable {

	public EditViewClearable(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public EditViewClearable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditViewClearable(Context context) {
		super(context);
	}
}
