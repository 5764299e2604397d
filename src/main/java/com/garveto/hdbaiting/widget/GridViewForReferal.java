/*
 * GridView with the shared selector that measures tall enough to lay out every child and ignores
 * drag gestures.
 */
package com.garveto.hdbaiting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import com.garveto.hdbaiting.R;

public class GridViewForReferal extends GridView {

    public GridViewForReferal(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setSelector(R.drawable.sl_common_selector);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 以足够大的AT_MOST高度测量,使所有子项完整展开(MAX_VALUE右移一位,避开模式位)
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 1, MeasureSpec.AT_MOST);

        super.onMeasure(widthSpec, expandSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 在 gridview 上不允许滚动
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Consuming ACTION_MOVE stops scrolling and keeps moves from the children, while down
            // and up still pass through so taps work.
            return true;
        }
        return super.dispatchTouchEvent(ev);

    }
}
