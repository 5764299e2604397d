package com.fendabex.comlib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.RoundedImageView;

/**
 * The image view of the library's pagers: an image with rounded corners (setCornerRadius).
 */
public class ImageViewDefault extends RoundedImageView {

	public ImageViewDefault(Context context) {
		super(context);
	}

	public ImageViewDefault(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
