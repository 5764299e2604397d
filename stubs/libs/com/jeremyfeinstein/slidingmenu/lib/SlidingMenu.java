// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib): a menu behind an activity's content that shows when the content slides aside, by a drag across the screen or by showMenu/showContent.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    /** The menu lies at the left and the content slides right to show it. */
    public static final int LEFT = 0;
    /** A drag anywhere on the content moves it. */
    public static final int TOUCHMODE_FULLSCREEN = 1;
    /** attachToActivity moves the activity's content view (not its whole window) above the menu. */
    public static final int SLIDING_CONTENT = 1;

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnCloseListener {
        void onClose();
    }

    private final FrameLayout mBehind;
    private final FrameLayout mAbove;
    private final int mTouchSlop;
    private int mBehindOffset;
    private int mShadowWidth;
    private Drawable mShadowDrawable;
    private float mFadeDegree;
    private int mTouchMode = TOUCHMODE_FULLSCREEN;
    private boolean mMenuShowing;
    private OnOpenListener mOnOpenListener;
    private OnCloseListener mOnCloseListener;

    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    private boolean mDragging;

    public SlidingMenu(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mBehind = new FrameLayout(context);
        mAbove = new FrameLayout(context);
        addView(mBehind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mAbove, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * RIGHT and LEFT_RIGHT, which in the library put the menu on the right or on both sides,
     * change nothing here.
     */
    public void setMode(int mode) {
        // Only LEFT is offered.
    }

    public void setTouchModeAbove(int mode) {
        mTouchMode = mode;
    }

    public void setShadowWidth(int width) {
        mShadowWidth = width;
        invalidate();
    }

    public void setShadowWidthRes(int resId) {
        setShadowWidth(getResources().getDimensionPixelSize(resId));
    }

    public void setShadowDrawable(int resId) {
        mShadowDrawable = getResources().getDrawable(resId, getContext().getTheme());
        invalidate();
    }

    /** The content keeps this many pixels on screen while the menu shows. */
    public void setBehindOffsetRes(int resId) {
        mBehindOffset = getResources().getDimensionPixelSize(resId);
        LayoutParams lp = (LayoutParams) mBehind.getLayoutParams();
        lp.rightMargin = mBehindOffset;
        mBehind.setLayoutParams(lp);
    }

    /** How far the menu is dimmed while closed (0 not at all, 1 fully). */
    public void setFadeDegree(float degree) {
        mFadeDegree = degree;
        updateBehind();
    }

    public void setMenu(int layoutResId) {
        mBehind.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, mBehind, true);
        updateBehind();
    }

    /** Puts the activity's content above the menu and this layout in its place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is ignored, so SLIDING_WINDOW also moves only the content view. A second call
        // is not refused either, whereas the library throws IllegalStateException when the menu
        // already has a parent.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            mAbove.addView(child);
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnOpenListener(OnOpenListener listener) {
        mOnOpenListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        mOnCloseListener = listener;
    }

    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    public void showMenu(boolean animate) {
        slideTo(menuOpenTranslation(), animate);
        if (!mMenuShowing) {
            mMenuShowing = true;
            if (mOnOpenListener != null) {
                mOnOpenListener.onOpen();
            }
        }
    }

    public void showContent(boolean animate) {
        slideTo(0, animate);
        if (mMenuShowing) {
            mMenuShowing = false;
            if (mOnCloseListener != null) {
                mOnCloseListener.onClose();
            }
        }
    }

    private int menuOpenTranslation() {
        return Math.max(0, getWidth() - mBehindOffset);
    }

    private void slideTo(float translation, boolean animate) {
        mAbove.animate().cancel();
        if (animate && isLaidOut()) {
            mAbove.animate().translationX(translation).setDuration(250)
                    .setUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                            updateBehind();
                        }
                    }).start();
        } else {
            setAboveTranslation(translation);
        }
    }

    private void setAboveTranslation(float translation) {
        mAbove.setTranslationX(translation);
        updateBehind();
    }

    /** The menu brightens as the content slides away. */
    private void updateBehind() {
        int open = menuOpenTranslation();
        float fraction = open == 0 ? (mMenuShowing ? 1 : 0) : Math.min(1f, mAbove.getTranslationX() / open);
        mBehind.setAlpha(1f - mFadeDegree * (1f - fraction));
        mBehind.setVisibility(mAbove.getTranslationX() > 0 ? VISIBLE : INVISIBLE);
        invalidate();
    }

    /** The shadow lies along the left edge of the slid content. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int edge = Math.round(mAbove.getTranslationX());
        if (mShadowDrawable != null && mShadowWidth > 0 && edge > 0) {
            mShadowDrawable.setBounds(edge - mShadowWidth, 0, edge, getHeight());
            mShadowDrawable.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setAboveTranslation(mMenuShowing ? menuOpenTranslation() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any mode other than TOUCHMODE_FULLSCREEN keeps a closed menu from taking a drag here.
        // The library's TOUCHMODE_MARGIN still opens the menu from a strip along the edge.
        if (mTouchMode != TOUCHMODE_FULLSCREEN && !mMenuShowing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartTranslation = mAbove.getTranslationX();
                mDragging = false;
                // A touch on the uncovered content of an open menu closes it.
                return mMenuShowing && mDownX >= mStartTranslation;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)
                        && ((dx > 0 && !mMenuShowing) || (dx < 0 && mMenuShowing))) {
                    mDragging = true;
                }
                return mDragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return mMenuShowing || mTouchMode == TOUCHMODE_FULLSCREEN;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    float t = Math.max(0, Math.min(menuOpenTranslation(), mStartTranslation + dx));
                    setAboveTranslation(t);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Past a third of the way the menu settles open, otherwise closed.
                    boolean open = mMenuShowing
                            ? mAbove.getTranslationX() > menuOpenTranslation() * 2 / 3f
                            : mAbove.getTranslationX() > menuOpenTranslation() / 3f;
                    mDragging = false;
                    if (open) {
                        showMenu(true);
                    } else {
                        showContent(true);
                    }
                } else if (mMenuShowing) {
                    showContent(true);
                }
                return true;
            default:
                return false;
        }
    }
}
