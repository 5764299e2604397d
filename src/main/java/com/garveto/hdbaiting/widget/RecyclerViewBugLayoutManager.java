package com.garveto.hdbaiting.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager that skips a layout pass instead of crashing when the adapter's
 * data changed without a matching notify (RecyclerView's "Inconsistency detected"); the next
 * notify lays the list out again.
 */
public class RecyclerViewBugLayoutManager extends LinearLayoutManager {

    public RecyclerViewBugLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
