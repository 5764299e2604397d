/*
 * Builds a horizontal bar of text items in code and shows it in a focusable PopupWindow at screen
 * coordinates. showPopupListWindow first lets the listener veto the popup. It then creates one
 * TextView per item, and each click reports that item's index and hides the window.
 * hidePopupListWindow dismisses the window shown most recently.
 */
package com.garveto.hdbaiting.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A row of menu items popped up over a long-pressed list row, just above the touch point.
 */
public class PopupList {

    public interface PopupListListener {
        /**
         * Asked before showing; false shows nothing.
         */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        /**
         * The item at position was tapped for the row contextView at contextPosition.
         */
        void onPopupListClick(View contextView, int contextPosition, int position);
    }

    private final Context mContext;
    /**
     * Replaced on each show, so hidePopupListWindow reaches only the latest window.
     */
    private PopupWindow mPopupWindow;

    public PopupList(Context context) {
        mContext = context;
    }

    public void showPopupListWindow(final View contextView, final int contextPosition, float rawX, float rawY,
                                    List<String> items, final PopupListListener listener) {
        // With no listener the bar is always shown, and a tap only hides it.
        if (listener != null && !listener.showPopupList(contextView, contextView, contextPosition)) {
            return;
        }
        int pad = dp(12);
        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(0xDD, 0x33, 0x33, 0x33));
        background.setCornerRadius(dp(4));
        bar.setBackground(background);
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so that each click handler reports its own index.
            final int position = i;
            TextView item = new TextView(mContext);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setPadding(pad, pad / 2, pad, pad / 2);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPopupListClick(contextView, contextPosition, position);
                    }
                    hidePopupListWindow();
                }
            });
            bar.addView(item);
        }
        mPopupWindow = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Together with the focusable flag, this makes a touch outside the window dismiss it.
        mPopupWindow.setOutsideTouchable(true);
        // The bar is not on screen yet, so it is measured by hand to learn its size for placing.
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centres the bar on the touch and lifts it 8 dp above the touch point. A touch at rawX
        // 100 with a bar 300 pixels wide gives x of -50, which is clamped to 0 below, keeping the
        // bar on screen at the left and top.
        int x = (int) rawX - bar.getMeasuredWidth() / 2;
        int y = (int) rawY - bar.getMeasuredHeight() - dp(8);
        mPopupWindow.showAtLocation(contextView, Gravity.TOP | Gravity.START, Math.max(0, x), Math.max(0, y));
    }

    public void hidePopupListWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private int dp(int value) {
        // Converts dp to pixels with the context's density, truncating the result: 12 dp at
        // density 2.75 gives 33.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }
}
