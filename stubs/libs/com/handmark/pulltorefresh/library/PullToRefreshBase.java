// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library): a vertical layout around a scrolling view that the user pulls past its start or end to start a refresh, reported to the listener set.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Unlike the library's Mode, this enum has no MANUAL_REFRESH_ONLY value, so a view cannot be
     * set to refresh only by calls to setRefreshing.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /** A pull moves the row half as far as the finger. */
    private static final float FRICTION = 2f;

    private final T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final int mTouchSlop;
    private final int mLoadingHeight;
    private boolean mBuilt;

    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private float mInitialY;

    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The attributes (padding, divider, columns...) belong to the scrolling view made from them.
        setPadding(0, 0, 0, 0);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadingHeight = Math.round(60 * context.getResources().getDisplayMetrics().density);
        mRefreshableView = createRefreshableView(context, attrs);
        // The scrolling view's id is cleared here, while the library gives each kind of scrolling
        // view an id of its own.
        mRefreshableView.setId(View.NO_ID);
        mRefreshableView.setVisibility(View.VISIBLE);
        mHeaderLayout = new LoadingLayout(context, true);
        mFooterLayout = new LoadingLayout(context, false);
        addHeaderLayout(mHeaderLayout);
        super.addView(mRefreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooterLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mBuilt = true;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** Puts the start row above the scrolling view; a list puts it inside as its first row. */
    void addHeaderLayout(LoadingLayout header) {
        super.addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** Children given in a layout file go into the scrolling view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!mBuilt) {
            super.addView(child, index, params);
        } else if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("The refreshable view takes no children");
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        if (mode != null) {
            mMode = mode;
        }
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /** Shows the start row refreshing and then calls the listener as a pull from the start would. */
    public final void setRefreshing() {
        if (mRefreshing) {
            return;
        }
        showRefreshing(Mode.PULL_FROM_START);
        post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing) {
                    callRefreshListener();
                }
            }
        });
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Ends a refresh: the rows close and pulls are taken again. */
    public final void onRefreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            resetLayouts();
        }
    }

    private LoadingLayout layoutFor(Mode mode) {
        return mode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
    }

    /**
     * The row jumps to its full height at once, and resetLayouts closes it at once, where the
     * library scrolls the row in and out with an animation.
     */
    private void showRefreshing(Mode from) {
        mRefreshing = true;
        mCurrentMode = from;
        LoadingLayout layout = layoutFor(from);
        layout.setVisibleHeight(mLoadingHeight);
        layout.setState(LoadingLayout.STATE_REFRESHING);
    }

    private void resetLayouts() {
        mHeaderLayout.setVisibleHeight(0);
        mHeaderLayout.setState(LoadingLayout.STATE_PULL);
        mFooterLayout.setVisibleHeight(0);
        mFooterLayout.setState(LoadingLayout.STATE_PULL);
    }

    private void callRefreshListener() {
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_FROM_END) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    /** Starts a drag once the finger has moved past the slop toward an edge the view rests on. */
    private boolean checkStartDrag(float y) {
        float dy = y - mInitialY;
        if (Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        if (dy > 0 && mMode.allowsStart() && isReadyForPullStart()) {
            mCurrentMode = Mode.PULL_FROM_START;
            mBeingDragged = true;
        } else if (dy < 0 && mMode.allowsEnd() && isReadyForPullEnd()) {
            mCurrentMode = Mode.PULL_FROM_END;
            mBeingDragged = true;
        }
        return mBeingDragged;
    }

    private void onPull(float y) {
        int distance = Math.round(Math.abs(y - mInitialY) / FRICTION);
        LoadingLayout layout = layoutFor(mCurrentMode);
        layout.setVisibleHeight(distance);
        layout.setState(distance >= mLoadingHeight ? LoadingLayout.STATE_RELEASE : LoadingLayout.STATE_PULL);
    }

    private void onRelease() {
        mBeingDragged = false;
        if (layoutFor(mCurrentMode).getVisibleHeight() >= mLoadingHeight) {
            showRefreshing(mCurrentMode);
            callRefreshListener();
        } else {
            resetLayouts();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    checkStartDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mBeingDragged = false;
                return (mMode.allowsStart() && isReadyForPullStart()) || (mMode.allowsEnd() && isReadyForPullEnd());
            case MotionEvent.ACTION_MOVE:
                if (mBeingDragged || checkStartDrag(ev.getY())) {
                    onPull(ev.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    onRelease();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }
}
