/*
 * Draws a vertical index of 27 entries in cells of equal height and turns touches into the entry
 * under the finger. onTouchEvent keeps the touched index in mChoose, and onDraw paints that entry
 * red. The listener and the dialog text view are told only when the index changes, and lifting or
 * cancelling clears the highlight and hides the dialog.
 */
package com.garveto.hdbaiting.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter bar beside the zone list: "*" (names that don't start with a letter) and A to Z from
 * top to bottom. Touching or sliding over it reports each newly touched letter and shows it in the
 * dialog text view until the finger lifts.
 */
public class SideBar extends View {

    public interface onLetterTouchedChangeListener {
        void onTouchedLetterChange(String s);
    }

    public static final String[] LETTERS = {"*", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private onLetterTouchedChangeListener mListener;
    private TextView mTextViewDialog;
    /**
     * -1 means that no letter is highlighted.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sized at 12 scaled pixels, so the letters follow the user's font-size setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterTouchedChangeListener(onLetterTouchedChangeListener listener) {
        mListener = listener;
    }

    public void setTextViewDialog(TextView textViewDialog) {
        mTextViewDialog = textViewDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.RED : Color.DKGRAY);
            // This is the baseline that centres the glyphs in cell i. Ascent is negative, so
            // subtracting the mean of descent and ascent moves the text down by half its height.
            float y = cellHeight * i + cellHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch to a cell: with a height of 540, y = 100 gives 100 / 540 * 27 = 5, the
        // letter E. The clamp below keeps a finger dragged above or below the bar on the first or
        // last letter.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mTextViewDialog != null) {
                    mTextViewDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchedLetterChange(LETTERS[index]);
                    }
                    if (mTextViewDialog != null) {
                        mTextViewDialog.setText(LETTERS[index]);
                        mTextViewDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // The event is always consumed, so the view keeps receiving the moves and the lift of the
        // same gesture.
        return true;
    }
}
