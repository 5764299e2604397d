package com.fendabex.comp.image_select;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Loads the pictures of the image chooser into their views.
 */
public interface ImageLoad {

	/**
	 * Shows the picture at the path in the view, loading it when it is not cached.
	 */
	void startLoadImage(ImageView iv, String imageUrl);

	/**
	 * The picture when it is already loaded, or null.
	 */
	Drawable getCacheImage(String imageUrl);

	/**
	 * Shows the "loading" picture in the view.
	 */
	void setImageLonging(ImageView iv);

	/**
	 * The width the pictures are shown at.
	 */
	int getWidth();
}
