// Stand-in for the banner library's BannerLayout (com.example.library.banner): a paging row of banner items from a RecyclerView adapter that can advance by itself every few seconds and can be moved to an item.
package com.example.library.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private static final long AUTO_PLAY_INTERVAL_MS = 4000;

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private boolean mAutoPlaying = true;
    private int mCurrentIndex;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                seekTo((mCurrentIndex + 1) % adapter.getItemCount());
            }
            scheduleAutoPlay();
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    /**
     * This stub reads none of the banner library's own XML attributes (such as autoPlaying,
     * interval or showIndicator). Every banner uses the fixed 4000 ms step, starts auto-playing,
     * and draws no position indicator.
     */
    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mCurrentIndex = position;
                    }
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mCurrentIndex = 0;
        mRecyclerView.setAdapter(adapter);
        scheduleAutoPlay();
    }

    public void setAutoPlaying(boolean autoPlaying) {
        mAutoPlaying = autoPlaying;
        scheduleAutoPlay();
    }

    /** Moves to that item, sliding when the banner is on screen. */
    public void seekTo(int position) {
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        mCurrentIndex = position;
        if (isAttachedToWindow()) {
            mRecyclerView.smoothScrollToPosition(position);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    private void scheduleAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlaying && isAttachedToWindow()) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }
}
