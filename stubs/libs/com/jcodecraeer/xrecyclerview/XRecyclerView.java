// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): a RecyclerView with a pull-to-refresh row before its header views and items and a load-more row after them, reporting to a LoadingListener.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;
    /** A pull moves the refresh row half as far as the finger. */
    private static final float DRAG_RATE = 2f;

    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private final LoadingRow mRefreshHeader;
    private final LoadingRow mFooter;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private View mEmptyView;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoadingData;
    private boolean isNoMore;
    private float mLastY = -1;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + headersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + headersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + headersCount(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + headersCount(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyDataSetChanged();
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new LoadingRow(context, true);
        mFooter = new LoadingRow(context, false);
    }

    private int headersCount() {
        return 1 + mHeaderViews.size();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (loadingMoreEnabled == enabled) {
            return;
        }
        loadingMoreEnabled = enabled;
        if (!enabled) {
            isLoadingData = false;
            mFooter.setState(LoadingRow.STATE_IDLE);
        }
        // The load-more row is a row of the list only while loading more is on.
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** Every style shows the same spinner here. */
    public void setRefreshProgressStyle(int style) {
    }

    /** Every style shows the same spinner here. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /** While the adapter holds no items the empty view shows in place of the list. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** Shows the refresh row and asks the listener for the first page, as a pull would. */
    public void refresh() {
        if (pullRefreshEnabled && mLoadingListener != null) {
            startRefresh();
        }
    }

    private void startRefresh() {
        isRefreshing = true;
        isNoMore = false;
        isLoadingData = false;
        mFooter.setState(LoadingRow.STATE_IDLE);
        mRefreshHeader.setVisibleHeight(mRefreshHeader.getFullHeight());
        mRefreshHeader.setState(LoadingRow.STATE_LOADING);
        mLoadingListener.onRefresh();
    }

    public void refreshComplete() {
        isRefreshing = false;
        mRefreshHeader.setVisibleHeight(0);
        mRefreshHeader.setState(LoadingRow.STATE_IDLE);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        mFooter.setState(isNoMore ? LoadingRow.STATE_NO_MORE : LoadingRow.STATE_IDLE);
    }

    /** At the end no more pages are asked for, until the next refresh. */
    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        mFooter.setState(noMore ? LoadingRow.STATE_NO_MORE : LoadingRow.STATE_IDLE);
    }

    /**
     * getAdapter is not overridden here, so it returns the WrapAdapter, whose positions count the
     * refresh row, the header views and the load-more row; the library returns the adapter that
     * was passed in.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        updateEmptyView();
    }

    /** In a grid the refresh, header and load-more rows take a whole line. */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mWrapAdapter != null && mWrapAdapter.isFixedRow(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private void updateEmptyView() {
        if (mEmptyView == null) {
            return;
        }
        boolean empty = mWrapAdapter == null || mWrapAdapter.adapter.getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null && !canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (pullRefreshEnabled && !isRefreshing && mLoadingListener != null && isOnTop()
                        && (dy > 0 || mRefreshHeader.getVisibleHeight() > 0)) {
                    int height = mRefreshHeader.getVisibleHeight() + Math.round(dy / DRAG_RATE);
                    mRefreshHeader.setVisibleHeight(height);
                    mRefreshHeader.setState(height >= mRefreshHeader.getFullHeight()
                            ? LoadingRow.STATE_RELEASE : LoadingRow.STATE_IDLE);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (!isRefreshing && mRefreshHeader.getVisibleHeight() > 0) {
                    if (pullRefreshEnabled && mLoadingListener != null
                            && mRefreshHeader.getVisibleHeight() >= mRefreshHeader.getFullHeight()) {
                        startRefresh();
                    } else {
                        refreshComplete();
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** When the user stops scrolling at the last row, the next page is asked for. */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || mWrapAdapter == null
                || !loadingMoreEnabled || isLoadingData || isNoMore || isRefreshing) {
            return;
        }
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        int last = getChildAdapterPosition(getChildAt(childCount - 1));
        int count = mWrapAdapter.getItemCount();
        if (last >= count - 1 && count > childCount) {
            isLoadingData = true;
            mFooter.setState(LoadingRow.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    /** Draws the drawable between item rows of a vertical list. */
    public class DividerItemDecoration extends ItemDecoration {
        private final Drawable mDivider;

        public DividerItemDecoration(Drawable divider) {
            mDivider = divider;
        }

        private int dividerHeight() {
            return Math.max(1, mDivider.getIntrinsicHeight());
        }

        /** Rows after the first item row get the divider above them. */
        private boolean hasDividerAbove(int position) {
            return mWrapAdapter != null && position != NO_POSITION && position > headersCount()
                    && !mWrapAdapter.isFixedRow(position);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            if (mDivider != null && hasDividerAbove(parent.getChildAdapterPosition(view))) {
                outRect.top = dividerHeight();
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            if (mDivider == null) {
                return;
            }
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!hasDividerAbove(parent.getChildAdapterPosition(child))) {
                    continue;
                }
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int bottom = child.getTop() - lp.topMargin;
                mDivider.setBounds(left, bottom - dividerHeight(), right, bottom);
                mDivider.draw(c);
            }
        }
    }

    private static class FixedViewHolder extends ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
        }
    }

    /** The user's adapter with the refresh row, the header views and the load-more row around its items. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        private boolean hasFooter() {
            return loadingMoreEnabled;
        }

        boolean isFixedRow(int position) {
            return position < headersCount() || (hasFooter() && position == getItemCount() - 1);
        }

        @Override
        public int getItemCount() {
            return headersCount() + adapter.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headersCount()) {
                return TYPE_HEADER_BASE + position - 1;
            }
            int inner = position - headersCount();
            if (inner < adapter.getItemCount()) {
                // A view type the user's adapter returns is passed on even when it equals one of
                // the fixed-row types from 10000 up. The library throws IllegalStateException for
                // such types, so a clash here goes unreported.
                return adapter.getItemViewType(inner);
            }
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int inner = position - headersCount();
            if (position >= headersCount() && inner < adapter.getItemCount()) {
                return adapter.getItemId(inner);
            }
            return NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new FixedViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedViewHolder(mFooter);
            }
            int header = viewType - TYPE_HEADER_BASE;
            if (header >= 0 && header < mHeaderViews.size()) {
                View view = mHeaderViews.get(header);
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new FixedViewHolder(view);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isFixedRow(position)) {
                adapter.onBindViewHolder(holder, position - headersCount());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isFixedRow(position)) {
                adapter.onBindViewHolder(holder, position - headersCount(), payloads);
            }
        }
    }
}
