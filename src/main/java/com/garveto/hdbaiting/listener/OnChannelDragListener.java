/*
 * Adds to the channel callbacks a drag-start hook that receives the RecyclerView holder being
 * dragged.
 */
package com.garveto.hdbaiting.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnChannelDragListener extends OnChannelListener {

    /**
     * 开始拖拽
     */
    void onStarDrag(RecyclerView.ViewHolder vh);

}
