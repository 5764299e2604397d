/*
 * Edit field whose right compound drawable acts as a clear button: it is captured at construction,
 * shown only while the text is non-empty, and a tap that starts and ends over it empties the
 * field.
 */
package com.garveto.hdbaiting.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class EditViewClearable extends EditText {
    private Drawable mRightDrawable;
    private boolean isHasFocus;
    boolean isClean = false;
    private class FocusChangeListenerImpl implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            isHasFocus = hasFocus;
            if (isHasFocus) {
                boolean isEmpty = getText().toString().length() < 1;
                setClearDrawableVisible(!isEmpty);
            } else {
                setClearDrawableVisible(false);
            }
        }
    }


    private class TextWatcherImpl implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit, including the empty setText from a clear tap, which hides the
            // drawable again.
            boolean isEmpty = getText().toString().length() < 1;
            setClearDrawableVisible(!isEmpty);
        }
    }

    public EditViewClearable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public EditViewClearable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditViewClearable(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Index 2 is the right drawable from XML; it is saved before being hidden so it can be put
        // back later.
        mRightDrawable = getCompoundDrawables()[2];
        addTextChangedListener(new TextWatcherImpl());
        setClearDrawableVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The hit band runs from the start of the right padding area to the inner padding
                // edge. Example: width 500, total right padding 60, plain padding 10 gives x
                // between 440 and 490.
                isClean = ((event.getX()) > (getWidth() - getTotalPaddingRight())) &&
                        (event.getX() < ((getWidth() - getPaddingRight())));
                break;
            case MotionEvent.ACTION_UP:
                // Clearing needs both the down and the up inside the band, so a drag that leaves
                // it does nothing; the flag resets after each up.
                isClean = isClean && (event.getX() > (getWidth() - getTotalPaddingRight())) &&
                        (event.getX() < ((getWidth() - getPaddingRight())));
                if (isClean) {
                    setText("");
                }
                isClean = false;
                break;
        }
        // The event is always passed on, so normal cursor and selection handling still runs.
        return super.onTouchEvent(event);
    }

    protected void setClearDrawableVisible(boolean isVisible) {
        Drawable rightDrawable;
        if (isVisible) {
            rightDrawable = mRightDrawable;
        } else {
            rightDrawable = null;
        }
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                rightDrawable,
                getCompoundDrawables()[3]);
    }
}
