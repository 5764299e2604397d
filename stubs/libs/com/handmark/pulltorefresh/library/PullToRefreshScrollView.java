// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library): a pull-to-refresh ScrollView; the child given in the layout file goes into the ScrollView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView view = getRefreshableView();
        View child = view.getChildAt(0);
        // With no child this gives true, so a pull from the end can start; the library's
        // ScrollView returns false when there is no child.
        return child == null
                || view.getScrollY() >= child.getHeight() - (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom());
    }
}
