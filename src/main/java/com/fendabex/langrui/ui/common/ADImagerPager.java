/*
 * Shows a full-width banner carousel of images with a row of dot indicators, auto-advancing every
 * 3 seconds while running and reporting taps on the current page through MainADImagerPagerBC. The
 * constructor sizes the inner pager from the screen width, installs page-change and touch
 * listeners and swaps ViewPager's scroller for a fixed-duration one by reflection. slideRun
 * reschedules itself through the overridden postDelayed, which stops posting once the view is
 * detached, while isTouching and isSlideBlock, set by the touch listener, hold off an advance
 * during and just after a touch. The host calls startLoad with the image strings, and
 * onResume/onStop to resume or pause sliding; onStop clears the pager and keeps the last images
 * for onResume.
 */
package com.fendabex.langrui.ui.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.fendabex.comlib.ui.widget.ImagerPager;
import com.fendabex.langrui.R;

import java.lang.reflect.Field;

public class ADImagerPager extends FrameLayout {
    private ImagerPager mImagerPager;
    /**
     * One dot per image, rebuilt by startLoad; entries stay null when there is only one image,
     * which tips_curindex guards against by requiring more than one.
     */
    ImageView[] img_tips;
    /**
     * Starts true so posting works before the first attach; false after detach makes postDelayed
     * refuse to post, which ends the slideRun loop.
     */
    private boolean isAttachedToWindow = true;
    private boolean isTouching = false;
    /**
     * Set on each touch so that the next slideRun tick after the touch is skipped instead of
     * advancing right away.
     */
    private boolean isSlideBlock = false;
    private MainADImagerPagerBC mDetailCommonImagerPagerBC;

    public interface MainADImagerPagerBC {
        void onImagerPagerClickItem(int index);
    }

    public void setMainADImagerPagerBC(MainADImagerPagerBC mDetailCommonImagerPagerBC) {
        this.mDetailCommonImagerPagerBC = mDetailCommonImagerPagerBC;
    }

    public ImagerPager getImagerPager() {
        return mImagerPager;
    }

    /**
     * Height-to-width ratio of the banner; subclasses may override it. With a 1080 px wide screen
     * the height is (int)(1080 * 0.34444445) = 372 px.
     */
    protected float getScale() {
        return 0.34444445f;
    }

    public ADImagerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.include_main_ad_image_pager, this);
        mImagerPager = (ImagerPager) findViewById(R.id.vp_content);
        ViewGroup.LayoutParams l = mImagerPager.getLayoutParams();
        if (l == null) {
            l = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mImagerPager.setLayoutParams(l);
        }
        // Width comes from the display, not from this view's measured width, so the banner spans
        // the full screen width.
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = (int) (w * getScale());
        l.height = h;
        l.width = w;
        mImagerPager.setWH(w, h);
        mImagerPager.requestLayout();
        mImagerPager.setCornerRadius(0);
        mImagerPager.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImagerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with both user swipes and automatic advances.
                tips_curindex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mImagerPager.setOnTouchListener(new OnTouchListener() {

            // Position of the last ACTION_DOWN, used to measure drift on move and up.
            int oldx, oldy;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    // Claim the gesture so the parent does not intercept it, and block the next
                    // automatic advance.
                    case MotionEvent.ACTION_DOWN:
                        ((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(true);
                        isSlideBlock = true;
                        isTouching = true;

                        oldx = (int) event.getX();
                        oldy = (int) event.getY();

                        break;

                    case MotionEvent.ACTION_MOVE:
                        final int ay = (int) Math.abs(oldy - event.getY());
                        final int ax = (int) Math.abs(oldx - event.getX());
                        // Under 8 px on both axes the gesture is undecided, so the parent stays
                        // blocked; once movement is mostly vertical the parent may take it over,
                        // while mostly horizontal movement keeps it for paging.
                        if (ay < 8 && ax < 8) {
                            ((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(true);
                        } else {
                            if (ay > ax) {
                                ((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(false);
                            }
                        }

                        break;

                    // Cancel only clears the touching flag; the disallow request made on down is
                    // left as is.
                    case MotionEvent.ACTION_CANCEL:
                        isTouching = false;
                        break;

                    case MotionEvent.ACTION_UP:

                        ((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(false);

                        isTouching = false;

                        // A release within 10 px of the down point on both axes counts as a tap on
                        // the current page, e.g. a drift of 4 px and 6 px fires the callback, 12
                        // px horizontally does not.
                        if (Math.abs(oldx - event.getX()) < 10 && Math.abs(oldy - event.getY()) < 10) {
                            if (mDetailCommonImagerPagerBC != null)
                                mDetailCommonImagerPagerBC.onImagerPagerClickItem(mImagerPager.getCurrentItem());
                        }

                        break;
                }
                // Returning false leaves the event to ViewPager so swiping still works.
                return false;
            }
        });
        try {
            // Replaces ViewPager's private scroller field so page changes animate over a fixed 700
            // ms; if the field cannot be set the exception is printed and the default scroller
            // stays.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(getContext(), new AccelerateInterpolator());
            mScroller.setmDuration(700);
            mField.set(mImagerPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scroller that ignores the requested duration, so every scroll started through either
     * startScroll overload lasts mDuration ms (1500 unless changed by setmDuration).
     */
    public class FixedSpeedScroller extends Scroller {

        private int mDuration = 1500;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        public void setmDuration(int time) {
            mDuration = time;
        }

        public int getmDuration() {
            return mDuration;
        }
    }

    @Override
    public boolean postDelayed(Runnable action, long delayMillis) {
        // Refuses to post while detached and returns false, which is how slideRun stops
        // rescheduling itself.
        return isAttachedToWindow ? super.postDelayed(action, delayMillis) : false;
    }

    private Runnable slideRun = new Runnable() {

        @Override
        public void run() {
            // Reschedules first so the 3 s loop keeps going even when this tick does nothing.
            postDelayed(slideRun, 3000);
            if (isRuning) {
                if (isTouching) {
                    isSlideBlock = true;
                } else {
                    // The first idle tick after a touch only clears the block, so the page does
                    // not jump right after the user lets go.
                    if (isSlideBlock) {
                        isSlideBlock = false;
                    } else {
                        int cc = mImagerPager.getAdapter().getCount();
                        int ci = mImagerPager.getCurrentItem();
                        // Wraps to the first page after the last, e.g. with 3 pages current 2
                        // becomes 3 >= 3 and goes back to 0.
                        if (++ci >= cc) {
                            ci = 0;
                        }
                        mImagerPager.setCurrentItem(ci, true);
                    }
                }
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        isAttachedToWindow = true;
        super.onAttachedToWindow();
        // Each attach starts a loop and each detach removes it, so loops do not pile up across
        // attach cycles.
        postDelayed(slideRun, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        isAttachedToWindow = false;
        super.onDetachedFromWindow();
        removeCallbacks(slideRun);
    }

    /**
     * Gates the automatic advance; false until onResume, so a freshly created banner only slides
     * after onResume.
     */
    private boolean isRuning;
    private String[] images, oldImages;

    public void onResume() {
        isRuning = true;
        // oldImages is null until onStop has run, and startLoad ignores null, so the first
        // onResume changes only the running flag.
        startLoad(oldImages);
    }

    public void onStop() {
        isRuning = false;
        // Keeps the shown images so onResume can restore them, then loads an empty array to clear
        // the pager.
        oldImages = images;
        startLoad(new String[0]);
    }

    /**
     * Highlights the dot at index and dims only its two neighbours, wrapping at the ends; this is
     * enough when the selection moves one page at a time or wraps. With 4 dots and index 0, dot 0
     * turns bright and dots 1 and 3 are dimmed.
     */
    private void tips_curindex(int index) {
        if (img_tips.length > 1) {
            // Clamp an index past the end to the last dot.
            if (index >= img_tips.length) {
                index = img_tips.length - 1;
            }

            img_tips[index].setImageResource(R.drawable.bg_dot_fff);
            if (index != 0)
                img_tips[index - 1].setImageResource(R.drawable.bg_dot_7fffffff);
            if (index != img_tips.length - 1)
                img_tips[index + 1].setImageResource(R.drawable.bg_dot_7fffffff);

            if (index == 0) {
                img_tips[img_tips.length - 1].setImageResource(R.drawable.bg_dot_7fffffff);
            }
            if (index == img_tips.length - 1) {
                img_tips[0].setImageResource(R.drawable.bg_dot_7fffffff);
            }
        }
    }

    /**
     * Null is ignored and leaves the current images; any other array, even an empty one, replaces
     * them and rebuilds the dots.
     */
    public void startLoad(final String[] images) {
        if (images != null) {
            this.images = images;
            LinearLayout ly_tips = (LinearLayout) findViewById(R.id.ly_tips_c);
            img_tips = new ImageView[images.length];
            int img_tips_s = (int) getResources().getDimensionPixelSize(R.dimen.dp12px);
            ly_tips.removeAllViews();
            // A single image gets no dots at all.
            if (img_tips.length > 1) {
                for (int i = 0; i < img_tips.length; i++) {
                    ImageView iv = new ImageView(getContext());
                    LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(img_tips_s, img_tips_s);
                    // A right margin equal to the dot size puts one dot-width gap between dots.
                    l.setMargins(0, 0, img_tips_s, 0);
                    iv.setLayoutParams(l);
                    ly_tips.addView(iv);
                    img_tips[i] = iv;
                    iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    iv.setImageResource(R.drawable.bg_dot_7fffffff);
                }
            }
            mImagerPager.startLoad(images);
            // Highlight whichever page the pager shows after loading.
            tips_curindex(mImagerPager.getCurrentItem());
        }
    }
}
