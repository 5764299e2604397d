/*
 * Every count and position is worked out from the list held in list. getItemCount adds an extra
 * cell while the picture count is under selectMax, and getItemViewType marks the position equal to
 * the list size as that cell. onBindViewHolder then gives it the add icon and a hidden delete
 * button. Picture cells load their path through Glide and wire up removal and the item-click
 * callback; a removal edits the held list, refreshes the grid and then tells the RemoveListener.
 */
package com.garveto.hdbaiting.ui.my.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garveto.hdbaiting.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback screen's picture grid: one cell per chosen picture, each with a button that takes it
 * out of the list, and while fewer than the maximum are chosen, a last cell that asks for more.
 * The list is the screen's own, so a removal also drops the picture from what is sent.
 */
public class FeedBackGridImageAdapter extends RecyclerView.Adapter<FeedBackGridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface RemoveListener {
        void onRemoveListener();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    private RemoveListener mRemoveListener;
    private OnItemClickListener mItemClickListener;
    /**
     * Starts empty, so before setList is called the grid shows only the add cell.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 3; setSelectMax does not notify, so a new maximum shows at the next refresh.
     */
    private int selectMax = 3;

    public FeedBackGridImageAdapter(Context context, onAddPicClickListener listener) {
        mContext = context;
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setRemoveListener(RemoveListener removeListener) {
        mRemoveListener = removeListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 3, two pictures give 3 cells, the last being the add cell; three pictures
        // give 3 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() exists only when the count includes the extra cell, so a full list
        // never reports TYPE_ADD.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.mImg.setImageResource(R.drawable.ic_add_image);
            // INVISIBLE rather than GONE keeps the delete button's space in the layout.
            holder.mDel.setVisibility(View.INVISIBLE);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        // A recycled holder may last have been the add cell, so the delete button is shown again
        // and both listeners are replaced.
        holder.mDel.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(list.get(position).getAvailablePath())
                .placeholder(R.drawable.ic_bitmap_loading).centerCrop().into(holder.mImg);
        holder.mDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the bound position goes stale after
                // earlier removals; NO_POSITION and the size check skip clicks that no longer
                // match a picture.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full refresh rather than a single-item notice also brings back the add
                    // cell once the count drops below selectMax.
                    notifyDataSetChanged();
                    if (mRemoveListener != null) {
                        mRemoveListener.onRemoveListener();
                    }
                }
            }
        });
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mDel;

        ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.iv_feedback_grid_image);
            mDel = (ImageView) view.findViewById(R.id.iv_feedback_grid_delete);
        }
    }
}
