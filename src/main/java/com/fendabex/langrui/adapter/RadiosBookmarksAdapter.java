/*
 * Backs a list screen that shows either an episode directory or saved bookmarks, and picks the
 * list, row layout and click handling from mCurrType. The host passes both lists in through
 * setData and setDataBookMarks, then switches mode with setType, which redraws. Tapping a
 * directory row starts a PayNowTask that buys the episode. A bookmark row can expand to show a
 * cancel action, which runs DeleteBookMarkTask and then asks the listener to reload, or can be
 * tapped to reopen the player at the saved position. Both tasks share the adapter's TaskCollection
 * and context, and both make their network calls through Api.
 */
package com.fendabex.langrui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.StringUtils;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.BookCommentsEntity;
import com.fendabex.langrui.entity.BookmarkEntity;
import com.fendabex.langrui.entity.EpisodesEntity;
import com.fendabex.langrui.entity.PayNowEntity;
import com.fendabex.langrui.help.DateHelp;
import com.fendabex.comlib.netapi.Result;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.player.PlayerActivity;
import com.fendabex.langrui.ui.player.RadiosBookmarkActivity;

import java.text.DecimalFormat;
import java.util.List;

public class RadiosBookmarksAdapter extends BaseAdapter implements OnClickListener {
    private static final String tag = RadiosBookmarksAdapter.class
            .getSimpleName();
    /**
     * Used for inflating, for creating tasks and, on a bookmark click, cast to Activity so it can
     * be finished, so it must be an Activity.
     */
    private Context mContext;
    private List<EpisodesEntity> mDataList;
    private List<BookmarkEntity> bookmarks;
    private IRadiosBookmarksListener listener;
    private TaskCollection mTaskCollection;

    /**
     * Starts in directory mode, so mDataList must be set before the adapter is first drawn, unless
     * setType switches to bookmarks first.
     */
    private RadiosBookmarkActivity.VIEW_TYPE mCurrType = RadiosBookmarkActivity.VIEW_TYPE.TYPE_DIRECTORY;

    /**
     * Implemented by the host so it can reload bookmarks after a delete finishes; the adapter
     * never reloads its own lists.
     */
    public interface IRadiosBookmarksListener {
        void onRefresh();
    }

    public RadiosBookmarksAdapter(Context mContext,
                                  IRadiosBookmarksListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        // One collection shared by every task started from a row, passed to each task's
        // constructor.
        mTaskCollection = new TaskCollection(mContext);
    }


    /**
     * Stores the reference without notifying; call setType or notifyDataSetChanged afterwards so
     * the list shows it.
     */
    public void setData(List<EpisodesEntity> ls) {
        mDataList = ls;
    }

    public void setDataBookMarks(List<BookmarkEntity> bookmarkEntities) {
        bookmarks = bookmarkEntities;
    }

    /**
     * Switching mode redraws at once, so the list for the new mode must already be set, or
     * getCount fails on a null list.
     */
    public void setType(RadiosBookmarkActivity.VIEW_TYPE type) {
        mCurrType = type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Count and items come from whichever list matches the current mode; getItemId is simply
        // the position.
        return mCurrType == RadiosBookmarkActivity.VIEW_TYPE.TYPE_DIRECTORY ? mDataList.size() : bookmarks.size();
    }

    @Override
    public Object getItem(int position) {
        return mCurrType == RadiosBookmarkActivity.VIEW_TYPE.TYPE_DIRECTORY ? mDataList.get(position) : bookmarks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Directory mode uses BookmarksHolder with item_bookmarks_layout and episode data; bookmark
     * mode uses DirectoryHolder with item_directory_layout and bookmark data. Text and click
     * listeners are set only in the branch that inflates a new row.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (mCurrType == RadiosBookmarkActivity.VIEW_TYPE.TYPE_DIRECTORY) {
            BookmarksHolder holder;
            if (convertView != null && convertView.getTag() != null
                    && convertView.getTag().equals(BookmarksHolder.class)) {
                holder = (BookmarksHolder) convertView.getTag();
            } else {
                holder = new BookmarksHolder();
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_bookmarks_layout, null);
                holder.mLlDown = (LinearLayout) convertView
                        .findViewById(R.id.ll_bookmarks_download);
                holder.mLlTips = (LinearLayout) convertView
                        .findViewById(R.id.ll_bookmarks_tips);
                holder.mTvTips = (TextView) convertView
                        .findViewById(R.id.tv_tips);
                holder.mTvSize = (TextView) convertView
                        .findViewById(R.id.tv_bookmarks_time_and_size);
                holder.mTvTitle = (TextView) convertView
                        .findViewById(R.id.tv_bookmarks_title);
                convertView.setTag(holder);
                holder.mTvTitle.setText(mDataList.get(position).episode.title);
                // Bytes to megabytes with two decimals: 3670016 bytes gives 3.5, printed as
                // "3.50"; below 1 MB the "#.00" pattern has no leading zero, so 524288 bytes
                // prints ".50".
                double size = (double) mDataList.get(position).episode.file_size / 1024 / 1024;
                DecimalFormat df = new DecimalFormat("#.00");
                String sizeString = df.format(size);
                System.out.println("222222222222" + sizeString);
                // Episode length is formatted by DateHelp.musicTime, and the row joins duration
                // and size with tab padding.
                holder.mTvSize.setText("时长:" + DateHelp.musicTime(Long.valueOf(mDataList.get(position).episode.length)) + "\t\t\t大小:" + sizeString + "MB");

                // The download and tip areas of the shared layout stay hidden in this list.
                holder.mLlDown.setVisibility(View.GONE);
                holder.mLlTips.setVisibility(View.GONE);
                convertView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The episode id is read from mDataList at click time through the captured
                        // position, so the list must still hold that position when the row is
                        // tapped.
                        PayNowTask mTask = new PayNowTask(String.valueOf(mDataList.get(position).episode.id), mContext, mTaskCollection);
                        mTask.execTask(new Object[]{"section", String.valueOf(mDataList.get(position).episode.id)});
                    }
                });

            }

        } else {
            DirectoryHolder holder;
            if (convertView != null && convertView.getTag() != null
                    && convertView.getTag().equals(DirectoryHolder.class)) {
                holder = (DirectoryHolder) convertView.getTag();
            } else {
                holder = new DirectoryHolder();
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_directory_layout, null);
                holder.mTvTime = (TextView) convertView
                        .findViewById(R.id.tv_directory_time_and_size);
                holder.mTvTitle = (TextView) convertView
                        .findViewById(R.id.tv_directory_title);
                holder.flMore = (FrameLayout) convertView
                        .findViewById(R.id.ff_collect_more);
                holder.llCancleCollect = (LinearLayout) convertView
                        .findViewById(R.id.ll_collect_cancle);
                holder.rlBookmork = (RelativeLayout) convertView.findViewById(R.id.rl_bookmark);
                holder.rlMore = (RelativeLayout) convertView.findViewById(R.id.rl_collect_more);
                holder.tvCollectCancel = (TextView) convertView.findViewById(R.id.tv_collect_cancel);
                // The adapter itself handles the more button; storing the holder on the button
                // lets onClick find this row's panel.
                holder.flMore.setOnClickListener(this);
                holder.flMore.setTag(holder);
                convertView.setTag(holder);
                holder.mTvTitle.setText(bookmarks.get(position).episode.title);
                // Bookmark position in seconds, shown as minutes:seconds without zero padding, so
                // 125 reads "2:5".
                final int musicTime = bookmarks.get(position).position;
                String text = new StringBuilder()
                        .append(musicTime / 60).append(":").append(musicTime % 60).toString();
                holder.mTvTime.setText(text);
                holder.tvCollectCancel.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String productID = String.valueOf(bookmarks.get(position).id);
                        DeleteBookMarkTask mTask = new DeleteBookMarkTask(productID,
                                mContext, mTaskCollection);
                        // The bookmark id is passed as a boxed long and the row position as an
                        // Integer, the types DeleteBookMarkTask casts them back to.
                        mTask.execTask(new Object[]{bookmarks.get(position).id, position});
                    }
                });
                holder.rlBookmork.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Only bookmarks whose episode has a URL open the player. The call reuses
                        // PlayerActivity's static current id, title and cover, passes the episode
                        // id and the saved seconds as the start point, and then finishes this
                        // screen.
                        if (!StringUtils.isEmpty(bookmarks.get(position).episode.url)) {
                            ActivityRequest.goPlayerActivityfromBookmark(mContext,
                                    "episode",
                                    PlayerActivity.currentId,
                                    PlayerActivity.currentTitle,
                                    PlayerActivity.currentCover,
                                    (int) bookmarks.get(position).episode.id, musicTime);
                            ((Activity) mContext).finish();
                        }
                    }
                });
            }

        }
        return convertView;
    }

    class BookmarksHolder {
        TextView mTvTitle;
        TextView mTvSize;
        TextView mTvTips;
        LinearLayout mLlTips;
        LinearLayout mLlDown;
    }

    /**
     * Takes milliseconds, drops any remainder below a second, then formats the same way as
     * bookmark rows, so 125000 gives "2:5".
     */
    public String onStartTimeSet(int musicTime) {
        musicTime = musicTime / 1000;
        String time = new StringBuilder()
                .append(musicTime / 60).append(":").append(musicTime % 60).toString();
        return time;
    }


    class DirectoryHolder {
        RelativeLayout rlBookmork;
        RelativeLayout rlMore;
        LinearLayout llCollectTop;
        LinearLayout llUpdateStatus;
        LinearLayout llCancleCollect;
        TextView mTvTime;
        TextView mTvTitle;
        TextView tvCollectCancel;
        FrameLayout flMore;//设置更多
    }

    /**
     * Only the more button is routed here; each tap toggles that row's more panel between visible
     * and gone.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ff_collect_more://设置更多
                DirectoryHolder holder = (DirectoryHolder) v.getTag();
                if (holder.rlMore.getVisibility() != View.VISIBLE) {
                    holder.rlMore.setVisibility(View.VISIBLE);
                } else {
                    holder.rlMore.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Deletes one bookmark on the server; the id comes from param[0] as a Long and the row
     * position from param[1] as an Integer, both cast without checks.
     */
    class DeleteBookMarkTask extends ATask<Object[], Void, ResponEntity<Object>> {
        private String productID;
        private Context context;
        private int pos;

        public DeleteBookMarkTask(String productID, Context context,
                                  TaskCollection mTaskCollection) {
            super(productID, context, mTaskCollection);
            this.context = context;
            this.productID = productID;
        }

        @Override
        public ResponEntity<Object> onExecuting(Object[] param) {
            Long bookmark_id = (Long) param[0];
            pos = (Integer) param[1];
            Result json = Api.deleteBookmark(context, this, bookmark_id);
            // The server reply is parsed into a BookCommentsEntity.Stat.
            return ResponEntity.fromJson(json,
                    BookCommentsEntity.Stat.class);
        }

        /**
         * Calls the host's refresh whatever the response or cancel flag, so the host reloads the
         * list rather than the row being removed here.
         */
        @Override
        public void onEnd(ResponEntity<Object> r, boolean isCancel) {
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }

    /**
     * Buys one episode through Api.buyProduct and reports the outcome in a tip.
     */
    class PayNowTask extends ATask<Object[], Void, ResponEntity<Object>> {
        private String productID;
        private Context context;

        public PayNowTask(String productID, Context context, TaskCollection mTaskCollection) {
            super(productID, context, mTaskCollection);
            this.context = context;
            this.productID = productID;
        }


        @Override
        public ResponEntity<Object> onExecuting(Object[] param) {
            String type = (String) param[1];
            String id = (String) param[1];
            Result json = Api.buyProduct(context, type, String.valueOf(id), this);
            return ResponEntity.fromJson(json,
                    PayNowEntity.class);
        }

        @Override
        public void onEnd(ResponEntity<Object> r, boolean isCancel) {
            PayNowEntity pne = (PayNowEntity) r.getData();
            int stata = pne.code;
            long order_id = pne.id;
            String msg = pne.msg;
            // A positive order id counts as success: the progress bar keyed by this adapter's tag
            // is dismissed, a success tip is shown and the list redraws; otherwise the server's
            // message is shown.
            if (order_id > 0) {
                ViewHelp.disProgressBar(tag);
                ViewHelp.showTips(context, "购买成功");
                notifyDataSetChanged();
            } else {
                ViewHelp.disProgressBar(tag);
                ViewHelp.showTips(context, msg);
            }
        }
    }
}
