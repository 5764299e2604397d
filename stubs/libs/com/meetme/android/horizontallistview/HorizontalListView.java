// Stand-in for HorizontalListView (com.meetme.android.horizontallistview): an AdapterView that lays the adapter's views out in one scrolling row, recycling views and reporting item clicks.
package com.meetme.android.horizontallistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class HorizontalListView extends AdapterView<ListAdapter> {

    protected ListAdapter mAdapter;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    private final List<List<View>> mRecycled = new ArrayList<>();
    private int mScrollX;
    /** Adapter position of the first child view. */
    private int mFirstPosition;
    private int mMaxScrollX = Integer.MAX_VALUE;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            mScrollX = 0;
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        // This stub reads no attributes of its own, such as the divider and its width, which the
        // library reads from the layout and draws between items.
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        mRecycled.clear();
        mScrollX = 0;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // Always null in this stub, while the library returns the child at the position last given
        // to setSelection.
        return null;
    }

    /**
     * The body is empty here, while the library records the position as its selected item for
     * getSelectedView.
     */
    @Override
    public void setSelection(int position) {
    }

    private void scrollToX(int x) {
        mScrollX = Math.max(0, Math.min(x, Math.max(0, mMaxScrollX)));
        requestLayout();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollToX(mScroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    /** A horizontal drag scrolls the row even when it starts on an item view. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                if (!mDragging && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    /** Drags scroll, a fling keeps scrolling, and a tap clicks the item under it. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    scrollToX(mScrollX + Math.round(mLastX - ev.getX()));
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    mScroller.fling(mScrollX, 0, Math.round(-mVelocityTracker.getXVelocity()), 0,
                            0, Math.max(0, mMaxScrollX), 0, 0);
                    postInvalidateOnAnimation();
                } else {
                    // Only a tap is reported here, while the library also detects long presses and
                    // passes them to its OnItemLongClickListener.
                    clickAt(ev.getX());
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    private void clickAt(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight()) {
                int position = mFirstPosition + i;
                performItemClick(child, position, mAdapter.getItemId(position));
                return;
            }
        }
    }

    private int measureHeightSpec(View child) {
        LayoutParams lp = child.getLayoutParams();
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        if (lp != null && lp.height >= 0) {
            return MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        }
        if (lp != null && lp.height == LayoutParams.MATCH_PARENT && available > 0) {
            return MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
        }
        return available > 0 ? MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    private void measureChild(View child) {
        LayoutParams lp = child.getLayoutParams();
        int widthSpec = lp != null && lp.width >= 0
                ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, measureHeightSpec(child));
    }

    private View obtainView(int position) {
        int type = mAdapter.getItemViewType(position);
        View convertView = null;
        if (type >= 0 && type < mRecycled.size() && !mRecycled.get(type).isEmpty()) {
            List<View> scrap = mRecycled.get(type);
            convertView = scrap.remove(scrap.size() - 1);
        }
        View view = mAdapter.getView(position, convertView, this);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    private void recycleAll() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = mFirstPosition + i;
            int type = position < mAdapter.getCount() ? mAdapter.getItemViewType(position) : -1;
            if (type >= 0) {
                while (mRecycled.size() <= type) {
                    mRecycled.add(new ArrayList<View>());
                }
                mRecycled.get(type).add(child);
            }
        }
        removeAllViewsInLayout();
    }

    /** Without an exact height the row is as tall as its first item. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
            View first = mAdapter.getView(0, null, this);
            if (first.getLayoutParams() == null) {
                first.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            measureChild(first);
            int height = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mAdapter == null) {
            removeAllViewsInLayout();
            return;
        }
        recycleAll();
        int width = right - left;
        int x = getPaddingLeft() - mScrollX;
        int count = mAdapter.getCount();
        int total = 0;
        mFirstPosition = -1;
        for (int position = 0; position < count; position++) {
            View child = obtainView(position);
            measureChild(child);
            int childWidth = child.getMeasuredWidth();
            if (x + childWidth > 0 && x < width) {
                if (mFirstPosition < 0) {
                    mFirstPosition = position;
                }
                addViewInLayout(child, -1, child.getLayoutParams(), true);
                int childTop = getPaddingTop();
                child.layout(x, childTop, x + childWidth, childTop + child.getMeasuredHeight());
            } else {
                int type = mAdapter.getItemViewType(position);
                if (type >= 0) {
                    while (mRecycled.size() <= type) {
                        mRecycled.add(new ArrayList<View>());
                    }
                    mRecycled.get(type).add(child);
                }
            }
            x += childWidth;
            total += childWidth;
        }
        mMaxScrollX = Math.max(0, total - (width - getPaddingLeft() - getPaddingRight()));
        if (mScrollX > mMaxScrollX) {
            mScrollX = mMaxScrollX;
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
        invalidate();
    }
}
