/*
 * A row of four bordered boxes that acts as its own text editor. A tap focuses it and opens the
 * soft keyboard, which then types through the input connection, while hardware keys arrive in
 * onKeyDown. Both paths end in addDigit or deleteDigit, which change mPwd, and update redraws the
 * boxes from mPwd and informs the listener.
 */
package com.garveto.hdbaiting.widget.pwdview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Four boxes for a four-digit password, typed with the number keyboard that opens on a tap: each
 * digit fills the next box (shown as a dot), delete empties the last one. The listener hears every
 * change, the full password once all boxes are filled, and when the boxes become empty again.
 */
public class PassWordLayout extends LinearLayout {

    public interface pwdChangeListener {
        void onChange(String pwd);

        void onFinished(String pwd);

        void onNull();
    }

    /**
     * This is both the number of boxes and the maximum password length, and mPwd never holds more
     * than LENGTH digits.
     */
    static final int LENGTH = 4;
    private final StringBuilder mPwd = new StringBuilder();
    private final TextView[] mBoxes = new TextView[LENGTH];
    private pwdChangeListener mListener;

    public PassWordLayout(Context context) {
        this(context, null);
    }

    public PassWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setFocusable(true);
        // Focus in touch mode lets requestFocus succeed on a tap, and the soft keyboard attaches
        // only to a focused view.
        setFocusableInTouchMode(true);
        int size = dp(44);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(dp(1), Color.GRAY);
            frame.setCornerRadius(dp(4));
            box.setBackground(frame);
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = dp(6);
            addView(box, lp);
            mBoxes[i] = box;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(PassWordLayout.this, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    public void setPwdChangeListener(pwdChangeListener listener) {
        mListener = listener;
    }

    /**
     * Empties all boxes.
     */
    public void removeAllPwd() {
        if (mPwd.length() == 0) {
            // There is nothing to clear, so there is no update and no onNull call.
            return;
        }
        mPwd.setLength(0);
        update();
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Together with onCreateInputConnection, this tells the input method that the view accepts
        // text.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for a numeric keyboard that hides what is typed.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Each committed character goes through addDigit, so letters and digits past the
                // fourth are dropped while the call still reports success.
                for (int i = 0; i < text.length(); i++) {
                    addDigit(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // At least one digit is removed even when the keyboard reports a length of zero.
                for (int i = 0; i < Math.max(1, beforeLength); i++) {
                    deleteDigit();
                }
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // The key codes for 0 to 9 are consecutive, so KEYCODE_7 becomes '7'.
            addDigit((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteDigit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void addDigit(char c) {
        // A fifth digit is ignored with no listener call, so onFinished fires again only after a
        // digit is deleted and retyped.
        if (c < '0' || c > '9' || mPwd.length() >= LENGTH) {
            return;
        }
        mPwd.append(c);
        update();
    }

    private void deleteDigit() {
        if (mPwd.length() == 0) {
            return;
        }
        mPwd.setLength(mPwd.length() - 1);
        update();
    }

    private void update() {
        for (int i = 0; i < LENGTH; i++) {
            // Filled boxes show a dot and never the digit itself.
            mBoxes[i].setText(i < mPwd.length() ? "\u25CF" : "");
        }
        if (mListener == null) {
            return;
        }
        String pwd = mPwd.toString();
        // onChange comes first, then onFinished at four digits or onNull at zero. Typing 1 and
        // then deleting it gives onChange("1"), onChange(""), onNull().
        mListener.onChange(pwd);
        if (pwd.length() == LENGTH) {
            mListener.onFinished(pwd);
        } else if (pwd.isEmpty()) {
            mListener.onNull();
        }
    }

    /**
     * Converts dp to pixels for the current display, and the int cast drops the fraction.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
