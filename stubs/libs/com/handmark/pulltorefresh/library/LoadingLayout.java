// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library): the header or footer row that grows while the user pulls and shows a spinner while refreshing.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class LoadingLayout extends LinearLayout {
    static final int STATE_PULL = 0;
    static final int STATE_RELEASE = 1;
    static final int STATE_REFRESHING = 2;

    private final boolean mHeader;
    private final ProgressBar mProgress;
    private final TextView mLabel;
    private int mVisibleHeight;

    LoadingLayout(Context context, boolean header) {
        super(context);
        mHeader = header;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgress.setIndeterminate(true);
        addView(mProgress, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLabel = new TextView(context);
        mLabel.setPadding(Math.round(8 * context.getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(mLabel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setState(STATE_PULL);
    }

    /**
     * Labels are fixed English text; the library takes them from its string resources, so apps can
     * replace or translate them.
     */
    void setState(int state) {
        mProgress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        if (state == STATE_REFRESHING) {
            mLabel.setText("Loading…");
        } else if (state == STATE_RELEASE) {
            mLabel.setText(mHeader ? "Release to refresh" : "Release to load more");
        } else {
            mLabel.setText(mHeader ? "Pull to refresh" : "Pull to load more");
        }
    }

    /** The row is as tall as the pull so far; 0 hides it. */
    void setVisibleHeight(int height) {
        mVisibleHeight = Math.max(0, height);
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && lp.height != mVisibleHeight) {
            lp.height = mVisibleHeight;
            setLayoutParams(lp);
        }
    }

    int getVisibleHeight() {
        return mVisibleHeight;
    }
}
