/*
 * Shows the pictures in a ViewPager inside a FrameLayout, under a row of dots and a title strip
 * that are both pinned to the bottom. setImages rebuilds the dots and the adapter, marks the first
 * picture and starts the timer. Each page change then recolours the dots and updates the title
 * through showPosition. The mTurn runnable reposts itself while there are at least two pictures.
 * Attaching starts it and detaching removes it, and startAutoPlay clears any pending turn first so
 * that only one is queued.
 */
package com.garveto.hdbaiting.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

/**
 * A carousel of pictures loaded from their addresses, turning to the next every delay time and
 * round again after the last, with a dot per picture (or the picture's title) and a click that
 * reports the picture's position counted from 1.
 */
public class Banner extends FrameLayout {
    /**
     * Styles: no indicator, or a dot per picture.
     */
    public static final int NOT_INDICATOR = 0;
    /**
     * Any style value other than NOT_INDICATOR shows the dots.
     */
    public static final int CIRCLE_INDICATOR = 1;
    /**
     * Where the indicator sits along the bottom edge.
     */
    public static final int LEFT = 5;
    /**
     * CENTER and any unknown value centre the indicator.
     */
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    public interface OnBannerClickListener {
        void OnBannerClick(View view, int position);
    }

    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private final TextView mTitle;
    /**
     * Never null, so the adapter and the timer can read its length before any pictures are set.
     */
    private String[] mImages = new String[0];
    private String[] mTitles;
    /**
     * Default turn interval of two seconds; a new value applies to turns scheduled after the
     * change.
     */
    private int mDelayTime = 2000;
    private int mBannerStyle = CIRCLE_INDICATOR;
    private OnBannerClickListener mListener;

    /**
     * Moves one page on and posts itself again. With 3 pictures, page 2 goes to (2 + 1) % 3 = 0,
     * so the carousel returns to the first picture. With fewer than two pictures it stops posting.
     */
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mImages.length > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.length, true);
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        // A generated id gives the pager an id of its own, which View state saving needs.
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        mIndicator.setPadding(pad, pad, pad, pad);
        // Added after the pager, so the dots and the title are drawn above the pictures.
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        mTitle.setPadding(pad, pad / 2, pad, pad / 2);
        mTitle.setVisibility(GONE);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Page changes, whether by swipe or by the timer, recolour the dots and update the title.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    /**
     * The time each picture stays, in ms.
     */
    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
    }

    public void setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        // Takes effect at once on the dots that already exist.
        mIndicator.setVisibility(bannerStyle == NOT_INDICATOR ? GONE : VISIBLE);
    }

    public void setIndicatorGravity(int type) {
        int gravity;
        switch (type) {
            case LEFT:
                gravity = Gravity.START;
                break;
            case RIGHT:
                gravity = Gravity.END;
                break;
            default:
                gravity = Gravity.CENTER_HORIZONTAL;
                break;
        }
        ((LayoutParams) mIndicator.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        mIndicator.requestLayout();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mListener = listener;
    }

    public void setImages(String[] images) {
        setImages(images, null);
    }

    /**
     * Shows the pictures from the first; titles, when given, are shown over the picture instead of
     * the dots.
     */
    public void setImages(String[] images, String[] titles) {
        // Null becomes an empty array, which shows nothing and stops auto-play.
        mImages = images == null ? new String[0] : images;
        mTitles = titles;
        // The dots are rebuilt so there is always one per picture; showPosition then colours them.
        mIndicator.removeAllViews();
        for (int i = 0; i < mImages.length; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mIndicator.addView(dot, lp);
        }
        // Titles take the place of the dots: when titles are given, the dots are hidden whatever
        // the style.
        mIndicator.setVisibility(mBannerStyle == NOT_INDICATOR || mTitles != null ? GONE : VISIBLE);
        mTitle.setVisibility(mTitles != null ? VISIBLE : GONE);
        // A fresh adapter resets the pager's pages, and showPosition(0) marks the first picture
        // right away.
        mPager.setAdapter(new ImageAdapter());
        showPosition(0);
        startAutoPlay();
    }

    private void showPosition(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A fresh oval per dot: solid white for the picture shown, half-transparent white for
            // the rest.
            dot.setColor(i == position ? Color.WHITE : Color.argb(0x88, 0xFF, 0xFF, 0xFF));
            mIndicator.getChildAt(i).setBackground(dot);
        }
        // If there are fewer titles than pictures, later pages keep showing the last title that
        // was set.
        if (mTitles != null && position < mTitles.length) {
            mTitle.setText(mTitles[position]);
        }
    }

    private void startAutoPlay() {
        // Removing first keeps a single pending turn even when this is called again, so calls from
        // setImages and from attaching do not speed up the carousel.
        removeCallbacks(mTurn);
        if (mImages.length > 1) {
            postDelayed(mTurn, mDelayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the carousel when the view returns to a window, since detaching cancelled it.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the runnable from running after the view has left the window.
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide is tied to the view's context and loads each picture when its page is created.
            Glide.with(getContext()).load(mImages[position]).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The adapter position is 0-based, so a tap on mImages[0] is reported as
                        // 1.
                        mListener.OnBannerClick(v, position + 1);
                    }
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page this adapter added; the object is the ImageView itself, because
            // instantiateItem returns the page view as its key.
            container.removeView((View) object);
        }
    }
}
