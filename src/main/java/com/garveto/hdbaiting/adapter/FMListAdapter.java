/*
 * Lists either episodes or bookmarks for the player screen, chosen by the string given to setType:
 * "TYPE_DIRECTORY" shows the episode list from setData, and any other value shows the bookmark
 * list from setDataBookMarks. Tapping an episode or a bookmark asks RZBridge to start playback for
 * PlayerService.mBookId and then finishes the hosting Activity, so the Context must be an
 * Activity. A bookmark's cancel button only posts a DeleteFmMarkEvent on the default EventBus, and
 * removing the row is left to whoever handles that event. setType and the matching data setter
 * must both be called before the list is drawn.
 */
package com.garveto.hdbaiting.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.entity.BookmarkEntity;
import com.garveto.hdbaiting.entity.EpisodesEntity;
import com.garveto.hdbaiting.eventBus.DeleteFmMarkEvent;
import com.garveto.hdbaiting.eventBus.PlayAvtivityEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.service.PlayerService;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.List;

public class FMListAdapter extends BaseAdapter implements View.OnClickListener {

    private static final String tag = FMListAdapter.class.getSimpleName();
    private Context mContext;
    private String mCurrType;
    private List<EpisodesEntity> mDataList;
    private List<BookmarkEntity> bookmarks;

    public FMListAdapter(Context context) {
        this.mContext = context;

    }

    public void setData(List<EpisodesEntity> ls) {
        this.mDataList = ls;
        // Only this setter refreshes the list; setDataBookMarks and setType rely on a later
        // notifyDataSetChanged or a fresh attach.
        notifyDataSetChanged();
    }

    public void setDataBookMarks(List<BookmarkEntity> bookmarks) {
        this.bookmarks = bookmarks;
    }

    public void setType(String type) {
        this.mCurrType = type;
        LogUtil.e(tag, "setType mCurrType == " + mCurrType);
    }

    @Override
    public int getCount() {
        // mCurrType is dereferenced here, so a null type makes every adapter call fail. Any value
        // other than "TYPE_DIRECTORY" falls through to the bookmarks list.
        return mCurrType.equals("TYPE_DIRECTORY") ? mDataList.size() : bookmarks.size();
    }

    @Override
    public Object getItem(int position) {
        return mCurrType.equals("TYPE_DIRECTORY") ? mDataList.get(position) : bookmarks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mCurrType.equals("TYPE_DIRECTORY")) {
            BookmarksHolder holder = null;
            // A recycled view is taken over only when its tag equals the BookmarksHolder class
            // object. In every other case a new row is inflated, and the text and click wiring
            // below run only in that branch.
            if (convertView != null && convertView.getTag() != null && convertView.getTag().equals(BookmarksHolder.class)) {
                holder = (BookmarksHolder) convertView.getTag();
            } else {
                holder = new BookmarksHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_booklist_layout, null);
                holder.mLlDown = (LinearLayout) convertView.findViewById(R.id.ll_bookmarks_download);
                holder.mLlTips = (LinearLayout) convertView.findViewById(R.id.ll_bookmarks_tips);
                holder.mTvTips = (TextView) convertView.findViewById(R.id.tv_tips);
                holder.mTvSize = (TextView) convertView.findViewById(R.id.tv_bookmarks_time_and_size);
                holder.mTvTitle = (TextView) convertView.findViewById(R.id.tv_bookmarks_title);
                convertView.setTag(holder);
                holder.mTvTitle.setText(mDataList.get(position).episode.title);

                // Casting to double keeps the fraction: 5767168 / 1024 / 1024 = 5.5, which the
                // "#.00" pattern prints as "5.50". Values under 1 lose the leading zero, so 0.5
                // prints as ".50".
                double size = (double) mDataList.get(position).episode.file_size / 1024 / 1024;
                DecimalFormat df = new DecimalFormat("#.00");
                String sizeText = df.format(size);
                System.out.println("222222222222" + sizeText);
                holder.mTvSize.setText("时长:" + DateHelp.musicTime(Long.valueOf(mDataList.get(position).episode.length)) + "\t\t\t大小:" + sizeText + "MB");
                holder.mLlDown.setVisibility(View.GONE);
                holder.mLlTips.setVisibility(View.GONE);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Directory taps start the episode at offset 0, whereas bookmark taps pass
                        // an offset computed from the bookmark.
                        RZBridge.getInstance(mContext).playBookMarkService(new PlayAvtivityEvent(0, PlayerService.mBookId, "episode", mDataList.get(position).episode.id));
                        ((Activity) mContext).finish();
                    }
                });
            }
        } else {
            DirectoryHolder holder = null;
            if (convertView != null && convertView.getTag() != null && convertView.getTag().equals(DirectoryHolder.class)) {
                holder = (DirectoryHolder) convertView.getTag();
            } else {
                holder = new DirectoryHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_directory_layout, null);
                holder.mTvTime = (TextView) convertView.findViewById(R.id.tv_directory_time_and_size);
                holder.mTvTitle = (TextView) convertView.findViewById(R.id.tv_directory_title);
                holder.flMore = (FrameLayout) convertView.findViewById(R.id.ff_collect_more);
                holder.view_bottom = convertView.findViewById(R.id.view_bottom);
                holder.llCancleCollect = (LinearLayout) convertView.findViewById(R.id.ll_collect_cancle);
                holder.rlBookmork = (RelativeLayout) convertView.findViewById(R.id.rl_bookmark);
                holder.rlMore = (RelativeLayout) convertView.findViewById(R.id.rl_collect_more);
                holder.tvCollectCancel = (TextView) convertView.findViewById(R.id.tv_collect_cancel);
                holder.flMore.setOnClickListener(this);
                // The holder rides on the more button so onClick can reach this row's panels
                // without searching the view tree.
                holder.flMore.setTag(holder);
                convertView.setTag(holder);
                holder.mTvTitle.setText(bookmarks.get(position).episode.title);
                // Held in a final local so that both the time label and the play listener below
                // use the bookmark's stored position.
                final int musicTime = bookmarks.get(position).position;
                holder.mTvTime.setText(DateHelp.musicTime(Integer.valueOf(musicTime)));
                holder.tvCollectCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // The adapter does not remove the bookmark here; the list changes only if
                        // a subscriber updates it and calls setDataBookMarks again.
                        EventBus.getDefault().post(new DeleteFmMarkEvent(bookmarks.get(position).id));
                    }
                });
                holder.rlBookmork.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored position is multiplied by 1000 before being passed on, so a
                        // bookmark at 90 is sent as 90000.
                        RZBridge.getInstance(mContext).playBookMarkService(new PlayAvtivityEvent(musicTime * 1000, PlayerService.mBookId, "episode", bookmarks.get(position).episode.id));
                        ((Activity) mContext).finish();
                    }
                });
            }
        }


        return convertView;
    }

    /**
     * Turns milliseconds into minutes and seconds without zero padding: 125000 becomes 125 seconds
     * and then "2:5".
     */
    public String onStartTimeSet(int time) {
        int musicTime = time / 1000;
        String text = musicTime / 60 + ":" + musicTime % 60;
        return text;
    }

    class DirectoryHolder {
        TextView mTvTitle, mTvTime;
        FrameLayout flMore;
        LinearLayout llUpdateStatus;
        LinearLayout llCollectTop, llCancleCollect;
        RelativeLayout rlBookmork, rlMore;
        TextView tvCollectCancel;
        View view_bottom;
    }

    class BookmarksHolder {
        TextView mTvTitle, mTvSize, mTvTips;
        LinearLayout mLlDown, mLlTips;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ff_collect_more:
                // Toggles the row's extra panel and its bottom divider together, so both are shown
                // or hidden as a pair.
                DirectoryHolder holder = (DirectoryHolder) view.getTag();
                if (holder.rlMore.getVisibility() != View.VISIBLE) {
                    holder.rlMore.setVisibility(View.VISIBLE);
                    holder.view_bottom.setVisibility(View.VISIBLE);
                } else {
                    holder.rlMore.setVisibility(View.GONE);
                    holder.view_bottom.setVisibility(View.GONE);

                }
                break;
        }
    }
}
