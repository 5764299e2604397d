package com.garveto.hdbaiting.ui.my.vip;

import android.content.Context;
import android.graphics.Rect;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that wraps all its rows (RecyclerView's auto-measure), for grids inside scrolling parents
 * and popups; getMheight gives the height its rows took at the last measure, 0 before one.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    private int mheight;

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public int getMheight() {
        return mheight;
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
        mheight = childrenBounds.height() + getPaddingTop() + getPaddingBottom();
    }
}
