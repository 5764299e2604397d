/*
 * Shows any content in a popup drawn as a white rounded box with a triangular arrow, placed on one
 * side of an anchor view so that the arrow points at the anchor's centre. show passes the side and
 * arrow position to the inner layout, which pads the content away from the arrow edge and draws
 * the box and arrow. show then works out the popup's size, from setParam or by measuring, and
 * turns the anchor's screen position into the popup's top-left corner.
 */
package com.garveto.hdbaiting.widget.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup in a speech bubble: a white rounded box with an arrow on the side facing the view it is
 * shown at. The content is set with setBubbleView, the size with setParam.
 */
public class BubblePopupWindow extends PopupWindow {
    private final Context mContext;
    private final BubbleLayout mBubble;

    public BubblePopupWindow(Context context) {
        super(context);
        // Must be assigned before the BubbleLayout is built, because that class's field
        // initializers call dp, which reads mContext.
        mContext = context;
        mBubble = new BubbleLayout(context);
        setContentView(mBubble);
        // The window's own background is transparent so that only the box and arrow painted by
        // BubbleLayout show.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setParam(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void setBubbleView(View view) {
        mBubble.removeAllViews();
        mBubble.addView(view);
    }

    /**
     * The bubble's width as measured with its content, for placing it.
     */
    public int getMeasuredWidth() {
        // Measured with no limit, so this is the content's natural width plus the padding, which
        // includes the arrow depth when the arrow is on the left or right.
        mBubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return mBubble.getMeasuredWidth();
    }

    /**
     * Shows the bubble beside parent: below it for Gravity.BOTTOM, above for Gravity.TOP, to its
     * left or right for Gravity.LEFT and Gravity.RIGHT, with the arrow pointing at parent's middle.
     * bubbleOffset is where the arrow sits along the bubble's edge, in pixels from its start.
     */
    public void show(View parent, int gravity, float bubbleOffset) {
        // The arrow is updated even when the popup is already showing, but a popup that is already
        // shown is not moved.
        mBubble.setArrow(gravity, bubbleOffset);
        if (isShowing()) {
            return;
        }
        // A positive width from setParam wins, and zero or a negative value such as WRAP_CONTENT
        // falls back to the measured width. The bubble is then measured at exactly that width, so
        // its height accounts for content that wraps within it.
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        mBubble.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        int height = getHeight() > 0 ? getHeight() : mBubble.getMeasuredHeight();
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int x;
        int y;
        switch (gravity) {
            case Gravity.TOP:
                // Puts the point bubbleOffset along the bubble's edge under the parent's centre.
                // For a parent at x=100 with width 200 and an offset of 40, x = 100 + 100 - 40 =
                // 160, and the arrow lands at 160 + 40 = 200.
                x = location[0] + parent.getWidth() / 2 - (int) bubbleOffset;
                y = location[1] - height;
                break;
            case Gravity.LEFT:
                x = location[0] - width;
                y = location[1] + parent.getHeight() / 2 - (int) bubbleOffset;
                break;
            case Gravity.RIGHT:
                x = location[0] + parent.getWidth();
                y = location[1] + parent.getHeight() / 2 - (int) bubbleOffset;
                break;
            default:
                x = location[0] + parent.getWidth() / 2 - (int) bubbleOffset;
                y = location[1] + parent.getHeight();
                break;
        }
        showAtLocation(parent, Gravity.TOP | Gravity.START, x, y);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Draws the bubble behind its content and keeps room for the arrow.
     */
    private class BubbleLayout extends FrameLayout {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final RectF mBox = new RectF();
        private final int mArrow = dp(8);
        private final int mRadius = dp(6);
        private int mGravity = Gravity.BOTTOM;
        private float mOffset;

        BubbleLayout(Context context) {
            super(context);
            // FrameLayout skips onDraw by default, and without this call the bubble would not be
            // painted.
            setWillNotDraw(false);
            mPaint.setColor(Color.WHITE);
            setArrow(Gravity.BOTTOM, 0);
        }

        void setArrow(int gravity, float offset) {
            mGravity = gravity;
            mOffset = offset;
            int pad = dp(6);
            // The padding order is left, top, right, bottom. The arrow's depth goes on the side
            // facing the parent, for example on top for BOTTOM, where the bubble sits below the
            // parent, so the content never covers the arrow.
            setPadding(pad + (gravity == Gravity.RIGHT ? mArrow : 0), pad + (gravity == Gravity.BOTTOM ? mArrow : 0),
                    pad + (gravity == Gravity.LEFT ? mArrow : 0), pad + (gravity == Gravity.TOP ? mArrow : 0));
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            mBox.set(mGravity == Gravity.RIGHT ? mArrow : 0, mGravity == Gravity.BOTTOM ? mArrow : 0,
                    w - (mGravity == Gravity.LEFT ? mArrow : 0), h - (mGravity == Gravity.TOP ? mArrow : 0));
            canvas.drawRoundRect(mBox, mRadius, mRadius, mPaint);
            mPath.reset();
            switch (mGravity) {
                case Gravity.TOP:
                    // The arrow's centre is kept at least mRadius + mArrow from each end, so its
                    // base stays on the straight part of the edge and clear of the rounded
                    // corners.
                    float tx = clamp(mOffset, mBox.left + mRadius + mArrow, mBox.right - mRadius - mArrow);
                    mPath.moveTo(tx - mArrow, mBox.bottom);
                    mPath.lineTo(tx, h);
                    mPath.lineTo(tx + mArrow, mBox.bottom);
                    break;
                case Gravity.LEFT:
                    float ly = clamp(mOffset, mBox.top + mRadius + mArrow, mBox.bottom - mRadius - mArrow);
                    mPath.moveTo(mBox.right, ly - mArrow);
                    mPath.lineTo(w, ly);
                    mPath.lineTo(mBox.right, ly + mArrow);
                    break;
                case Gravity.RIGHT:
                    float ry = clamp(mOffset, mBox.top + mRadius + mArrow, mBox.bottom - mRadius - mArrow);
                    mPath.moveTo(mBox.left, ry - mArrow);
                    mPath.lineTo(0, ry);
                    mPath.lineTo(mBox.left, ry + mArrow);
                    break;
                default:
                    float bx = clamp(mOffset, mBox.left + mRadius + mArrow, mBox.right - mRadius - mArrow);
                    mPath.moveTo(bx - mArrow, mBox.top);
                    mPath.lineTo(bx, 0);
                    mPath.lineTo(bx + mArrow, mBox.top);
                    break;
            }
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }

        private float clamp(float value, float min, float max) {
            // When the bubble is too short for the arrow's range, max falls below min and the
            // arrow goes to the middle of that range.
            return max < min ? (min + max) / 2 : Math.max(min, Math.min(max, value));
        }
    }
}
