/*
 * Gives the picture selector library one ImageEngine that loads images through Glide. Each load
 * first asks ActivityCompatHelper.assertValidRequest about the context and does nothing when that
 * check fails; pause and resume forward straight to Glide's request manager for the context.
 */
package com.garveto.hdbaiting.widget;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garveto.hdbaiting.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public class GlideEngine implements ImageEngine {
    private GlideEngine() {
    }

    private static GlideEngine instance;
    /**
     * Lazy singleton: the lock is taken only while instance is still null, and the inner check
     * keeps two threads that both saw null from creating two objects.
     */
    public static GlideEngine createGlideEngine() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Loads at the view's own size, with no placeholder.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载图片，忽略最大宽高
     */
    @Override
    public void loadImage(@NonNull Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载相册目录封面图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override(180, 180) with sizeMultiplier 0.5 asks Glide for about a 90 by 90 pixel image,
        // with the placeholder shown until it arrives.
        Glide.with(context)
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Fixed 200 by 200 target, cropped from the center so each grid cell is filled without
        // distortion.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 暂停图片加载
     */
    @Override
    public void pauseRequests(@NonNull Context context) {
        // No validity check here, unlike the load methods.
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复图片加载
     */
    @Override
    public void resumeRequests(@NonNull Context context) {
        Glide.with(context).resumeRequests();
    }
}
