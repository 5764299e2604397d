/*
 * Loads an image URL into an ImageView with Picasso, showing a loading drawable meanwhile and an
 * error drawable on failure, resized by fit() to the view's size.
 */
package com.fendabex.langrui.help;

import android.content.Context;
import android.widget.ImageView;

import com.fendabex.langrui.R;
import com.squareup.picasso.Picasso;

public class ImageUtils {
	private ImageUtils() {
	}

	public static void loadImage(Context context, String url, ImageView imageView) {
		Picasso.with(context)
		.load(url)
		.placeholder(R.drawable.ic_bitmap_loading)
		.error(R.drawable.ic_bitmap_load_err)
		.fit()
		.into(imageView);
	}
}
