// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): the refresh row above the items and the load-more row below them, each a spinner and a text of its state.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class LoadingRow extends LinearLayout {
    static final int STATE_IDLE = 0;
    static final int STATE_RELEASE = 1;
    static final int STATE_LOADING = 2;
    static final int STATE_NO_MORE = 3;

    private final boolean mHeader;
    private final ProgressBar mProgress;
    private final TextView mLabel;
    private final int mFullHeight;
    private int mVisibleHeight;

    LoadingRow(Context context, boolean header) {
        super(context);
        mHeader = header;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        mFullHeight = Math.round(50 * density);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgress.setIndeterminate(true);
        addView(mProgress, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLabel = new TextView(context);
        mLabel.setPadding(Math.round(8 * density), 0, 0, 0);
        addView(mLabel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_IDLE);
    }

    int getFullHeight() {
        return mFullHeight;
    }

    /**
     * The labels here are fixed English strings, unlike XRecyclerView, which takes its header and
     * footer texts from its string resources.
     */
    void setState(int state) {
        mProgress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        if (state == STATE_LOADING) {
            mLabel.setText("Loading…");
        } else if (state == STATE_NO_MORE) {
            mLabel.setText("No more");
        } else if (state == STATE_RELEASE) {
            mLabel.setText("Release to refresh");
        } else {
            mLabel.setText("Pull to refresh");
        }
        // The footer shows only while loading or at the end; the header follows the pull.
        if (!mHeader) {
            setVisibleHeight(state == STATE_LOADING || state == STATE_NO_MORE ? mFullHeight : 0);
        }
    }

    void setVisibleHeight(int height) {
        mVisibleHeight = Math.max(0, height);
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp.height != mVisibleHeight) {
            lp.height = mVisibleHeight;
            setLayoutParams(lp);
        }
    }

    int getVisibleHeight() {
        return mVisibleHeight;
    }
}
