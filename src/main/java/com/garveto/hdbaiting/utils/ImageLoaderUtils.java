package com.garveto.hdbaiting.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.CircleTransform;

/**
 * Loads pictures into image views with Glide: a loading picture while it comes, an error picture
 * when it can't. Nothing is loaded for an activity that is finishing.
 */
public class ImageLoaderUtils {

    /**
     * A picture as it is, e.g. a cover.
     */
    public static void display(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) return;
        Glide.with(context).load(url).placeholder(R.drawable.ic_bitmap_loading)
                .error(R.drawable.ic_bitmap_load_err).crossFade().into(imageView);
    }

    /**
     * A picture with its own loading and error picture.
     */
    public static void display(Context context, ImageView imageView, String url, int placeholder) {
        if (!canLoad(context, imageView)) return;
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).crossFade().into(imageView);
    }

    /**
     * A picture of the app's own.
     */
    public static void display(Context context, ImageView imageView, int resId) {
        if (!canLoad(context, imageView)) return;
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * A person's head, with the default head while it loads or when it can't.
     */
    public static void display2(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) return;
        Glide.with(context).load(url).placeholder(R.drawable.ic_head_default_oval)
                .error(R.drawable.ic_head_default_oval).crossFade().into(imageView);
    }

    /**
     * A cover cropped to fill the view.
     */
    public static void display3(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) return;
        Glide.with(context).load(url).centerCrop().placeholder(R.drawable.ic_bitmap_loading)
                .error(R.drawable.ic_bitmap_load_err).crossFade().into(imageView);
    }

    /**
     * A person's head cut to a circle, with the visitor head while it loads or when it can't.
     */
    public static void displayCircleImg(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) return;
        Glide.with(context).load(url).placeholder(R.drawable.me_visitor).error(R.drawable.me_visitor)
                .transform(new CircleTransform(context)).crossFade().into(imageView);
    }

    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }
}
