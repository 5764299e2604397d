/*
 * Shows an array of image strings as pages of a ViewPager, with one ImageViewDefault per page.
 * startLoad copies the array and refreshes the inner adapter. The adapter's instantiateItem reuses
 * page views that destroyItem pushed onto a stack, and it asks mImageViewLoadHelp to load each
 * image once setWH has given a size. The loading helper exists only while the pager is attached:
 * onAttachedToWindow builds it with the current ic_bitmap_loading drawable and
 * onDetachedFromWindow destroys it, so pages are expected to be created while attached.
 */
package com.fendabex.comlib.ui.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fendabex.comlib.R;
import com.fendabex.comlib.help.ImageViewWithTagLoadHelp;

import java.util.Stack;

public class ImagerPager extends ViewPager {
    private String[] images;
    int wid, hei;
    public void setIsxx(){

    }
    public ImagerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private float cornerRadius = 10;

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }


    private ImageView.ScaleType imgScaleType = ImageView.ScaleType.FIT_XY;

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.imgScaleType = scaleType;
    }

    private void initView() {
        // Keeps one page on each side of the current one; pages further away are destroyed and
        // their views go back to the recycle stack.
        setOffscreenPageLimit(1);
        setAdapter(new MPagerAdapter());
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mImageViewLoadHelp != null) mImageViewLoadHelp.destroy();
        super.onDetachedFromWindow();
    }
    public ImageViewWithTagLoadHelp mImageViewLoadHelp;

    @Override
    protected void onAttachedToWindow() {
        // A new helper is built on every attach, so a pager that was detached (and its helper
        // destroyed) gets a fresh one; the loading drawable is read here, so changing
        // ic_bitmap_loading later only affects the next attach.
        mImageViewLoadHelp = new ImageViewWithTagLoadHelp(this, 0, 0);
        mImageViewLoadHelp.setLoadingImg(ic_bitmap_loading);
        super.onAttachedToWindow();
    }

    public int ic_bitmap_loading = R.drawable.ic_bitmap_loading_banner;

    public void startLoad(String[] image) {
        if (image != null) {
            // The array is copied, so later changes to the caller's array don't reach the pages; a
            // null argument leaves the current images unchanged.
            this.images = new String[image.length];
            System.arraycopy(image, 0, this.images, 0, this.images.length);
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setWH(int wid, int hei) {
        this.wid = wid;
        this.hei = hei;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    private class MPagerAdapter extends PagerAdapter {
        // recycled page views
        Stack<ImageViewDefault> views = new Stack<ImageViewDefault>();

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            views.push((ImageViewDefault) object);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageViewDefault iv = null;
            try {
                // Stack.pop throws when the stack is empty; the exception is swallowed and a new
                // view is built below.
                iv = views.pop();
            } catch (Exception e) {
            }
            if (iv == null) {
                iv = new ImageViewDefault(getContext());
                // Corner radius and scale type are applied only to newly built views; recycled
                // views keep the values they were built with.
                iv.setCornerRadius(cornerRadius);
                iv.setScaleType(imgScaleType);
            }
            iv.setTag(images[position]);
            // Without a positive width and height from setWH the page only gets its tag, and no
            // load is requested.
            if (hei > 0 && wid > 0) {
                mImageViewLoadHelp.binWH(wid, hei);
                mImageViewLoadHelp.setImage(iv, images[position]);
            }

            container.addView(iv, 0);

            return iv;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page,
            // so a new array from startLoad replaces all shown pages.
            return POSITION_NONE;
        }
    }
}
