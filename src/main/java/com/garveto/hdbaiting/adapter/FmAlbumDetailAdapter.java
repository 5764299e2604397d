/*
 * Feeds a list of EpisodesEntity items into a list view, one row per episode showing its number,
 * title, date, play count and favorite icon, plus a quick bar of collect, comment and share
 * buttons that starts hidden. getView binds a row and tags its clickable children with the row
 * position, or with the holder for the more button. The adapter is also the click listener and
 * reads those tags back to send each click to IFmAlbumDetailListener. getView and onClick share
 * mOpenBars, the set of rows whose quick bar is open.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.entity.EpisodesEntity;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FmAlbumDetailAdapter extends BaseAdapter implements View.OnClickListener {

    private final String tag = "FmAlbumDetailAdapter";

    /**
     * Codes passed as the first argument of onQuickBarClick to tell which quick-bar button was
     * pressed.
     */
    public static final int ITEM_COLLECT = 0;
    public static final int ITEM_COMMENT = 1;
    public static final int ITEM_SHARE = 2;

    private List<EpisodesEntity> mDataList;
    /**
     * Positions whose quick bar is open, so a bind shows the bar only on those rows.
     */
    private final Set<Integer> mOpenBars = new HashSet<>();

    /**
     * Only the reference is swapped and no redraw is requested, so the caller must notify the list
     * view afterwards; a null list is allowed and counts as zero rows.
     */
    public void setData(List<EpisodesEntity> data) {
        this.mDataList = data;
    }

    private Context mContext;
    private IFmAlbumDetailListener listener;
    private boolean isLogin;

    public FmAlbumDetailAdapter(Context context, IFmAlbumDetailListener listener) {

        this.mContext = context;
        this.listener = listener;
        // Login state is read once here and not refreshed when it changes later.
        isLogin = MyApplication.getInstance().checkLogin(context);

    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list view stays empty until setData supplies data.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes the list is not null.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the row slot rather than the episode when
        // the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The entity's stat, episode and account parts must all be non-null for the lines below.
        EpisodesEntity entity = mDataList.get(position);
        ViewHolder holder;

        if (convertView == null) {
            // Each new row gets a holder stored as its tag, so a recycled row skips the view
            // lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fm_albums_deatls, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The number is turned into a String first, because setText with an int would treat it as
        // a string resource id.
        holder.mTvFmAlbumsItemPlayCount.setText(entity.stat.count_of_play + "");

        holder.mTvFmAlbumsItemIndex.setText(entity.episode.episode_number + "");

        // Only the first ten characters of created are shown; a shorter string makes substring
        // throw.
        holder.mTvFmAlbumsItemTime.setText(entity.episode.created.substring(0, 10));

        holder.mTvFmAlbumsItemTitle.setText(entity.episode.title);

        holder.mIvFmAlbums.setImageDrawable(entity.account.is_favorite() ? mContext.getResources().getDrawable(R.drawable.f_icon02_collect_click) : mContext.getResources().getDrawable(R.drawable.f_icon02_collect));

        // Each button is re-tagged with the current position on every bind, since a recycled view
        // still holds the position of the row it showed before.
        holder.mLlFmAlbumsQuickLick.setTag(position);
        holder.mLlFmAlbumsQuickComment.setTag(position);
        holder.mLlFmAlbumsQuickShare.setTag(position);
        holder.mRlFmAlbumsDetailsItme.setTag(position);
        // The more button carries the holder instead, so its click can toggle the quick bar of
        // this same row.
        holder.mLlFmAlbumsItemMore.setTag(holder);
        // Visibility is reset from mOpenBars on every bind: if the bar was opened on row 3 and
        // that view is reused for row 15, 15 is not in the set and the bar is hidden.
        holder.mLlFmAlbumsItemQuickBar.setVisibility(mOpenBars.contains(position) ? View.VISIBLE : View.GONE);
        holder.mRlFmAlbumsDetailsItme.setOnClickListener(this);
        holder.mLlFmAlbumsItemMore.setOnClickListener(this);
        holder.mLlFmAlbumsQuickLick.setOnClickListener(this);
        holder.mLlFmAlbumsQuickComment.setOnClickListener(this);
        holder.mLlFmAlbumsQuickShare.setOnClickListener(this);

        return convertView;
    }


    @Override
    public void onClick(View v) {
        // One handler serves all rows and all buttons, telling them apart by view id.
        switch (v.getId()) {
            case R.id.rl_fm_albums_details_itme: {

                // The Integer tag set in getView is unboxed back to the row position.
                int position = (int) v.getTag();

                if (listener != null) {

                    listener.onItemClick(position);
                }

                break;
            }
            case R.id.ll_fm_albums_item_more: {

                ViewHolder holder = (ViewHolder) v.getTag();

                // Open or closed is kept by position, so a recycled view does not carry it on.
                int position = (int) holder.mRlFmAlbumsDetailsItme.getTag();
                // Showing and hiding also updates mOpenBars, so the set stays in step with what is
                // on screen.
                if (holder.mLlFmAlbumsItemQuickBar.getVisibility() == View.GONE) {

                    holder.mLlFmAlbumsItemQuickBar.setVisibility(View.VISIBLE);
                    mOpenBars.add(position);
                } else {

                    holder.mLlFmAlbumsItemQuickBar.setVisibility(View.GONE);
                    mOpenBars.remove(position);
                }
                break;
            }
            case R.id.ll_fm_albums_quick_lick:
                if (listener != null) {
                    // Collect goes to the listener without the network check that comment and
                    // share make.
                    listener.onQuickBarClick(ITEM_COLLECT, (int) v.getTag());
                }
                break;
            case R.id.ll_fm_albums_quick_comment:
                // NOT_NETWORK shows the no-network tip instead of calling the listener.
                if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK) {
                    if (listener != null) {

                        listener.onQuickBarClick(ITEM_COMMENT, (int) v.getTag());
                    }
                } else {

                    ViewHelp.showTips(mContext, mContext.getString(R.string.tips_network_no_ok));
                }
                break;
            case R.id.ll_fm_albums_quick_share:
                // Same network check as comment: with no network a tip is shown and the listener
                // is not called.
                if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK) {
                    if (listener != null) {

                        listener.onQuickBarClick(ITEM_SHARE, (int) v.getTag());
                    }
                } else {

                    ViewHelp.showTips(mContext, mContext.getString(R.string.tips_network_no_ok));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the row's views so getView can refill a recycled row without looking them up again;
     * ButterKnife.bind fills the annotated fields from the given view.
     */
    static class ViewHolder {
        @BindView(R.id.iv_fm_albums)
        ImageView mIvFmAlbums;
        @BindView(R.id.tv_fm_albums_item_index)
        TextView mTvFmAlbumsItemIndex;
        @BindView(R.id.tv_fm_albums_item_title)
        TextView mTvFmAlbumsItemTitle;
        @BindView(R.id.tv_fm_albums_item_time)
        TextView mTvFmAlbumsItemTime;
        @BindView(R.id.tv_fm_albums_item_play_count_tips)
        TextView mTvFmAlbumsItemPlayCountTips;
        @BindView(R.id.tv_fm_albums_item_play_count)
        TextView mTvFmAlbumsItemPlayCount;
        @BindView(R.id.ll_fm_albums_item_more)
        FrameLayout mLlFmAlbumsItemMore;
        @BindView(R.id.rl_fm_albums_details_itme)
        RelativeLayout mRlFmAlbumsDetailsItme;
        @BindView(R.id.vi1)
        View mVi1;
        @BindView(R.id.ll_fm_albums_quick_lick)
        LinearLayout mLlFmAlbumsQuickLick;
        @BindView(R.id.ll_fm_albums_quick_comment)
        LinearLayout mLlFmAlbumsQuickComment;
        @BindView(R.id.ll_fm_albums_quick_share)
        LinearLayout mLlFmAlbumsQuickShare;
        @BindView(R.id.ll_fm_albums_item_quick_bar)
        LinearLayout mLlFmAlbumsItemQuickBar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onItemClick reports a tap on the row body, and onQuickBarClick reports a quick-bar button
     * with an ITEM_ code and the row position.
     */
    public interface IFmAlbumDetailListener {
        void onQuickBarClick(int item, int position);

        void onItemClick(int position);
    }

}
