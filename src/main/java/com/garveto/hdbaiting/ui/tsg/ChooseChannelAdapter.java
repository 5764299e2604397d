/*
 * Drives a single RecyclerView list that mixes two kinds of title rows with two kinds of channel
 * cells, choosing the layout and holder from each Channel's item type. The title row's edit
 * button, or a long press on a "my" channel, switches an edit mode that shows delete icons on
 * channels that are not fixed and allows press-and-drag reordering through OnChannelDragListener.
 * Moving a channel between sections first changes its item type, then asks the listener to move it
 * in the data, then animates a bitmap copy of the cell toward its new slot on top of the list's
 * parent. The handlers share mRecyclerView, which is captured in onCreateViewHolder, so holders
 * must be created before any click can work; they also share mIsEdit and the IsEdited flag.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.listener.OnChannelDragListener;
import com.garveto.hdbaiting.listener.OnChooseChannelPopWindowListener;

import java.util.List;

public class ChooseChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Minimum time in ms between ACTION_DOWN and an ACTION_MOVE before a move in edit mode starts
     * a drag.
     */
    private static final long SPACE_TIME = 100;
    private LayoutInflater mLayoutInflater;
    List<Channel> mData;
    private Context mContext;
    /**
     * Set when edit mode is entered, when a drag starts, or when a channel is added; while it is
     * true, tapping a "my" channel does not dismiss the popup or report a click.
     */
    private boolean IsEdited = false; // 是否编辑过
    /**
     * Length in ms of the move animation built in getTranslateAnimator.
     */
    private int ANIM_TIME = 360;
    /**
     * 按下时的系统时间
     */
    private long startTime;
    /**
     * Current edit-mode state; it is only changed through startEditMode, which also updates the
     * delete icons of the rows on screen.
     */
    private boolean mIsEdit = false;
    private OnChannelDragListener onChannelDragListener;
    /**
     * Taken from the parent in onCreateViewHolder; startEditMode and the move handlers use it for
     * layout lookups and the animation overlay.
     */
    private RecyclerView mRecyclerView;
    /**
     * The last bound TYPE_MY title holder, kept so that a long press on a channel can switch that
     * title's edit label to "finish".
     */
    private RecyclerView.ViewHolder mEditViewHolder;
    private OnChooseChannelPopWindowListener popWindowListener;

    public void setOnChannelDragListener(OnChannelDragListener onChannelDragListener) {
        this.onChannelDragListener = onChannelDragListener;
    }

    public void setPopWinowListener(OnChooseChannelPopWindowListener  onChooseChannelPopWindowListener) {
        this.popWindowListener = onChooseChannelPopWindowListener;
    }

    public ChooseChannelAdapter(List<Channel> data, Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the channel's item type, so after setItemType the same Channel is bound
        // with a different holder kind.
        return mData.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Assumes the adapter is always attached to a RecyclerView.
        mRecyclerView = (RecyclerView) parent;
        // Both title types inflate the title layout and both channel types inflate the cell
        // layout; only the holder class differs.
        if (viewType == Channel.TYPE_MY) {
            View itemView = mLayoutInflater.inflate(R.layout.item_choose_channel_title, parent, false);
            MyViewHolder viewHolder = new MyViewHolder(itemView);
            return viewHolder;
        } else if (viewType == Channel.TYPE_MY_CHANNEL) {
            View itemView = mLayoutInflater.inflate(R.layout.item_choose_channel, parent, false);
            MyChannelViewHolder viewHolder = new MyChannelViewHolder(itemView);
            return viewHolder;
        } else if (viewType == Channel.TYPE_OTHER) {
            View itemView = mLayoutInflater.inflate(R.layout.item_choose_channel_title, parent, false);
            OtherViewHolder viewHolder = new OtherViewHolder(itemView);
            return viewHolder;
        } else if (viewType == Channel.TYPE_OTHER_CHANNEL) {
            View itemView = mLayoutInflater.inflate(R.layout.item_choose_channel, parent, false);
            OtherChannelViewHolder viewHolder = new OtherChannelViewHolder(itemView);
            return viewHolder;
        }
        // An item type outside the four constants gets no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Channel channel = mData.get(position);
        if (holder == null) {
            return;
        }
        if (holder instanceof MyViewHolder) {
            // Remembered so that the long-press handler can reach this title's edit button.
            mEditViewHolder = holder;
            final MyViewHolder holder1 = (MyViewHolder) holder;
            holder1.mtvTitle.setText(channel.Title);
            holder1.icon_collapse.setVisibility(View.VISIBLE);
            holder1.mtvDescribe.setText(R.string.drag_order);
            holder1.icon_collapse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindowListener.dismiss();
                }
            });
            holder1.mtvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same button toggles between entering edit mode and finishing it, and its
                    // label is swapped to match.
                    if (!mIsEdit) { // 进行编辑操作
                        IsEdited = true;
                        startEditMode(true);
                        ((MyViewHolder) holder).mtvEdit.setText(mContext.getString(R.string.finish));
                    } else { // 完成编辑
                        startEditMode(false);
                        ((MyViewHolder) holder).mtvEdit.setText(R.string.edit);
                    }
                }
            });
        } else if (holder instanceof MyChannelViewHolder) {
            final MyChannelViewHolder holder1 = (MyChannelViewHolder) holder;
            holder1.ivAdd.setVisibility(View.GONE);
            // A long press enters edit mode when it is not already on, then starts a drag whether
            // or not it was already on.
            holder1.rlItemView.setOnLongClickListener(new View.OnLongClickListener() { // 长按进入编辑模式
                @Override
                public boolean onLongClick(View v) {
                    if (!mIsEdit) { // 没有编辑，长按进行编辑操作了
                        IsEdited = true;
                        startEditMode(true);
                        if (mEditViewHolder instanceof MyViewHolder) {
                            ((MyViewHolder) mEditViewHolder).mtvEdit.setText(mContext.getString(R.string.finish));
                        }
                    }
                    if (onChannelDragListener != null) {
                        onChannelDragListener.onStarDrag(holder);
                    }
                    return true;
                }
            });
            holder1.tvChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mIsEdit && !IsEdited) { // 没有编辑
                        popWindowListener.dismiss();
                        // Uses the position captured at bind time, minus one; for example, a cell
                        // bound at position 3 reports 2.
                        onChannelDragListener.onClick(position - 1);
                    }
                }
            });
            // Always returns false, so click and long-click listeners on the same view still
            // receive the events.
            holder1.tvChannel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (!mIsEdit) { // 只有在编辑状态才能按住拖拽
                        return false;
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: // 按下时记录系统时间
                            startTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_MOVE: // 移动启动拖拽
                            long currentMS = System.currentTimeMillis();
                            // Example: down at 1000 ms and a move at 1150 ms gives 150 > 100, so a
                            // drag starts; a move at 1050 ms does not. Each later move past the
                            // threshold calls onStarDrag again.
                            if (currentMS - startTime > SPACE_TIME) { // 按下超过间隔时间才开始拖拽
                                IsEdited = true;
                                if (onChannelDragListener != null) {
                                    onChannelDragListener.onStarDrag(holder);
                                }
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            startTime = 0;
                            break;
                    }
                    return false;
                }
            });
            // The plain tag marks this delete icon as one that may be shown, and the keyed tag
            // holds the channel; startEditMode reads both to decide visibility for rows already on
            // screen.
            holder1.ivDelete.setTag(Boolean.TRUE);
            holder1.ivDelete.setTag(R.id.choose_channel_tag, channel);
            holder1.tvChannel.setText(channel.Title);
            holder1.ivDelete.setOnClickListener(new View.OnClickListener() { // 删除我的频道至其他频道
                @Override
                public void onClick(View v) {
                    if (mIsEdit) {
                        // Positions are looked up now rather than at bind time, because earlier
                        // moves may have shifted this holder.
                        int otherFirstPosition = getOtherFirstPosition();
                        int currentPosition = getViewHolderPosition(holder);
                        View targetView = mRecyclerView.getLayoutManager().findViewByPosition(otherFirstPosition);
                        View currentView = mRecyclerView.getLayoutManager().findViewByPosition(currentPosition);
                        // Animates only when the first "other" channel is currently a laid-out
                        // child; otherwise the data is just moved.
                        if (mRecyclerView.indexOfChild(targetView) >= 0 && otherFirstPosition != -1) {
                            int spanCount = ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount();
                            int targetX = targetView.getLeft();
                            int targetY = targetView.getTop();
                            // The count still includes the channel being removed. Example: with
                            // span 4 and 5 "my" channels, removal leaves a single full row, so the
                            // other section moves up one row and the target is lifted by one cell
                            // height.
                            if (getMyChannelSize() % spanCount == 1) {
                                targetY -= targetView.getHeight();
                            }
                            // The type is changed before the listener moves the data, so section
                            // lookups made after the move already count this channel as "other".
                            channel.setItemType(Channel.TYPE_OTHER_CHANNEL);
                            // 先更新数据，再做动画
                            if (onChannelDragListener != null) {
                                // The target is one less than the first "other" index because
                                // removing the current, earlier item shifts it down; for example,
                                // current 2 and first other 7 give target 6.
                                onChannelDragListener.onMoveToOtherChannel(currentPosition, otherFirstPosition - 1);
                            }
                            // Runs after the data update, as the inline note requires, so the real
                            // cell stays hidden while its copy slides.
                            startAnimation(currentView, targetX, targetY);
                        } else {
                            channel.setItemType(Channel.TYPE_OTHER_CHANNEL);
                            if (otherFirstPosition == -1) {
                                // With no "other" channels the target becomes mData.size() - 1,
                                // the last index.
                                otherFirstPosition = mData.size();
                            }
                            if (onChannelDragListener != null) {
                                onChannelDragListener.onMoveToOtherChannel(currentPosition, otherFirstPosition - 1);
                            }
                        }

                    }
                }
            });
            // Fixed channels never show a delete icon and have their item view disabled; other
            // channels show the icon only in edit mode.
            if (mIsEdit) {
                if (channel.fixed) {
                    holder1.ivDelete.setVisibility(View.GONE);
                    holder1.rlItemView.setEnabled(false);
                } else {
                    holder1.ivDelete.setVisibility(View.VISIBLE);
                    holder1.rlItemView.setEnabled(true);
                }
            } else {
                if (channel.fixed) {
                    holder1.ivDelete.setVisibility(View.GONE);
                    holder1.rlItemView.setEnabled(false);
                } else {
                    holder1.ivDelete.setVisibility(View.GONE);
                    holder1.rlItemView.setEnabled(true);
                }
            }
        } else if (holder instanceof OtherViewHolder) {
            OtherViewHolder holder1 = (OtherViewHolder) holder;
            // The "other" title reuses the title layout but hides its edit button while keeping
            // its space.
            holder1.mtvEdit.setVisibility(View.INVISIBLE);
            holder1.mtvTitle.setText(channel.Title);
            holder1.mtvDescribe.setText(R.string.click_add_channel);
        } else if (holder instanceof OtherChannelViewHolder) {
            OtherChannelViewHolder holder1 = (OtherChannelViewHolder) holder;
            holder1.ivAdd.setVisibility(View.GONE);
            holder1.ivDelete.setVisibility(View.GONE);
            holder1.tvChannel.setText(channel.Title);
            holder1.tvChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IsEdited = true;
                    // Despite its name this holds the last "my" channel's index; the new channel
                    // goes in the slot after it.
                    int otherFirstPosition = getMyLastPosition();
                    int currentPosition = getViewHolderPosition(holder);
                    View targetView = mRecyclerView.getLayoutManager().findViewByPosition(otherFirstPosition);
                    View currentView = mRecyclerView.getLayoutManager().findViewByPosition(currentPosition);
                    if (mRecyclerView.indexOfChild(targetView) >= 0 && otherFirstPosition != -1) {
                        int spanCount = ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount();
                        // By default the copy slides to the right of the last "my" cell.
                        int targetX = targetView.getLeft() + targetView.getWidth();
                        int targetY = targetView.getTop();
                        // When the "my" rows are full the new channel starts a new row. Example:
                        // span 4 with 8 channels gives 8 % 4 == 0, so x comes from the cell three
                        // positions back, which is the first column of that row when the span is
                        // 4, and y is placed one cell below it.
                        if (getMyChannelSize() % spanCount == 0) {
                            View preItemView = mRecyclerView.getLayoutManager().findViewByPosition(getMyLastPosition() - 3);
                            targetX = preItemView.getLeft();
                            targetY = preItemView.getTop() + preItemView.getHeight();
                        }
                        channel.setItemType(Channel.TYPE_MY_CHANNEL);
                        // 先更新数据，再做动画
                        if (onChannelDragListener != null) {
                            // The target is the slot just after the last "my" channel.
                            onChannelDragListener.onMoveToMyChannel(currentPosition, otherFirstPosition + 1);
                        }
                        startAnimation(currentView, targetX, targetY);
                    } else {
                        channel.setItemType(Channel.TYPE_MY_CHANNEL);
                        if (otherFirstPosition == -1) {
                            // With no "my" channels the target index becomes 1.
                            otherFirstPosition = 0;
                        }
                        if (onChannelDragListener != null) {
                            onChannelDragListener.onMoveToMyChannel(currentPosition, otherFirstPosition + 1);
                        }
                    }
                }
            });
        }

    }

    public int getViewHolderPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mData != null ? mData.size() : 0;
    }

    /**
     * 获取“我的频道”大小
     */
    public int getMyChannelSize() {
        // Counts only TYPE_MY_CHANNEL items, so title rows are excluded; the whole list is scanned
        // on each call.
        int myChannelSize = 0;
        for (int i = 0; i < mData.size(); i++) {
            Channel channel = mData.get(i);
            if (channel.getItemType() == Channel.TYPE_MY_CHANNEL) {
                myChannelSize++;
            }
        }
        return myChannelSize;
    }

    private void startAnimation(View startView, int targetX, int targetY) {
        // The copy is added to the RecyclerView's parent so that it draws above the list during
        // the move.
        final ViewGroup viewGroup = (ViewGroup) mRecyclerView.getParent();
        final ImageView mirrorView = addMirrorView(viewGroup, startView);
        // The offsets are relative to the start view's own left and top, which matches the
        // translation of a copy placed at the view's current spot.
        TranslateAnimation translateAnimation = getTranslateAnimator(targetX - startView.getLeft(), targetY - startView.getTop());
        // The real cell is hidden so that only the moving copy is visible.
        startView.setVisibility(View.INVISIBLE);
        mirrorView.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing the copy ends the fillAfter hold, and the real cell is then shown
                // again.
                viewGroup.removeView(mirrorView);
                if (startView.getVisibility() == View.INVISIBLE) {
                    startView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }


    private ImageView addMirrorView(ViewGroup parent, View view) {
        // Rebuilds the drawing cache so that the snapshot shows the cell's current look;
        // Bitmap.createBitmap copies it, so the cache can be turned off right after.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        ImageView mirrorView = new ImageView(view.getContext());
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        mirrorView.setImageBitmap(bitmap);
        view.setDrawingCacheEnabled(false);
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        int[] parenLocations = new int[2];
        mRecyclerView.getLocationOnScreen(parenLocations);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        FrameLayout.LayoutParams parames = new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height);
        // The left margin is the view's screen x, while the top margin is its screen y minus the
        // RecyclerView's screen y; for example, 600 and 200 give 400. FrameLayout params are used,
        // so the parent is expected to take them.
        parames.setMargins(locations[0], locations[1] - parenLocations[1], 0, 0);
        parent.addView(mirrorView, parames);
        return mirrorView;
    }

    private TranslateAnimation getTranslateAnimator(float targetX, float targetY) {
        // Starts at zero offset and moves by the given absolute pixel deltas; fillAfter keeps the
        // copy at the end point until it is removed.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, targetX,
                Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, targetY);
        translateAnimation.setDuration(ANIM_TIME);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    /**
     * 获取其他频道第一条position
     */
    private int getOtherFirstPosition() {
        // Returns the first TYPE_OTHER_CHANNEL index, or -1 when there is none.
        for (int index = 0; index < mData.size(); index++) {
            Channel channel = mData.get(index);
            if (Channel.TYPE_OTHER_CHANNEL == channel.getItemType()) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 获取"我的频道"最后一条position
     */
    private int getMyLastPosition() {
        // Scans backward and returns the highest TYPE_MY_CHANNEL index, or -1 when there is none.
        for (int index = mData.size() - 1; index > -1; index--) {
            Channel channel = mData.get(index);
            if (Channel.TYPE_MY_CHANNEL == channel.getItemType()) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Holder for a "my" channel cell; rlItemView receives the long press and is disabled for fixed
     * channels.
     */
    class MyChannelViewHolder extends RecyclerView.ViewHolder {
        TextView tvChannel;
        ImageView ivDelete, ivAdd;
        RelativeLayout rlItemView;

        public MyChannelViewHolder(View itemView) {
            super(itemView);
            tvChannel = (TextView) itemView.findViewById(R.id.tvChannel);
            ivDelete = (ImageView) itemView.findViewById(R.id.ivDelete);
            ivAdd = (ImageView) itemView.findViewById(R.id.ivAdd);
            rlItemView = (RelativeLayout) itemView.findViewById(R.id.rlItemView);
        }
    }

    /**
     * Holder for an "other" channel cell; it uses the same layout, but its add and delete icons
     * are always hidden.
     */
    class OtherChannelViewHolder extends RecyclerView.ViewHolder {
        TextView tvChannel;
        ImageView ivDelete, ivAdd;

        public OtherChannelViewHolder(View itemView) {
            super(itemView);
            tvChannel = (TextView) itemView.findViewById(R.id.tvChannel);
            ivDelete = (ImageView) itemView.findViewById(R.id.ivDelete);
            ivAdd = (ImageView) itemView.findViewById(R.id.ivAdd);
        }
    }

    /**
     * Holder for the "my" title row, with the edit toggle and the collapse icon that dismisses the
     * popup.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mtvTitle, mtvEdit, mtvDescribe;
        ImageView icon_collapse;

        public MyViewHolder(View itemView) {
            super(itemView);
            mtvTitle = itemView.findViewById(R.id.tvTitle);
            mtvEdit = itemView.findViewById(R.id.tvEdit);
            mtvDescribe = itemView.findViewById(R.id.tvDescribe);
            icon_collapse = itemView.findViewById(R.id.icon_collapse);
        }
    }

    class OtherViewHolder extends RecyclerView.ViewHolder {
        TextView mtvTitle, mtvEdit, mtvDescribe;
        public OtherViewHolder(View itemView) {
            super(itemView);
            mtvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            mtvEdit = (TextView) itemView.findViewById(R.id.tvEdit);
            mtvDescribe = (TextView) itemView.findViewById(R.id.tvDescribe);
        }
    }

    /**
     * 开始编辑模式
     */
    private void startEditMode(boolean isEdit) {
        // Only rows currently attached are updated here; rows bound later take their state from
        // mIsEdit in onBindViewHolder. Rows without a delete icon, such as title rows, are
        // skipped.
        mIsEdit = isEdit;
        int count = mRecyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = mRecyclerView.getChildAt(i);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.ivDelete);
            if (iv_delete != null) {
                // A missing plain tag counts as false, so "other" cells, which never set it, get
                // their icon hidden.
                boolean candit = (boolean) (iv_delete.getTag() == null ? false : iv_delete.getTag());
                boolean fixed = iv_delete.getTag(R.id.choose_channel_tag) == null ? false
                        : ((Channel) iv_delete.getTag(R.id.choose_channel_tag)).fixed;
                if (candit && isEdit && !fixed) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
