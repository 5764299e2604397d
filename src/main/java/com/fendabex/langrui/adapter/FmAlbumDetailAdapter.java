/*
 * Renders an album's episodes as rows with number, title, play count, date and favorite icon, plus
 * a quick bar with collect, comment and share buttons. One click handler serves every clickable
 * part. The row reports onItemClick, the three quick-bar buttons report onQuickBarClick with an
 * ITEM_ type code, and the more button opens or closes that row's bar. Each bind re-tags the row
 * and its buttons with the current position. mOpenBars lets a reused view show the bar state of
 * the row it now holds. setData must supply the list before the adapter is attached.
 */
package com.fendabex.langrui.adapter;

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

import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.EpisodesEntity;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.fm.FmAlbumDetailItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FmAlbumDetailAdapter extends BaseAdapter implements
		View.OnClickListener {

	private final String tag = FmAlbumDetailAdapter.class.getSimpleName();

	/**
	 * Type codes passed as the first argument of onQuickBarClick, so the listener can tell which
	 * quick-bar button was pressed.
	 */
	public static final int ITEM_COLLECT = 0;
	public static final int ITEM_COMMENT = 1;
	public static final int ITEM_SHARE = 2;

	private Context mContext;
	private List<EpisodesEntity> mDataList;
	// Positions whose quick bar is open; getView shows the bar only on those rows.
	private final Set<Integer> mOpenBars = new HashSet<Integer>();
	private IFmAlbumDetailListener listener;
	private boolean isLogin ;

	public FmAlbumDetailAdapter(Context context, IFmAlbumDetailListener ls) {
		this.mContext = context;
		this.listener = ls;
		isLogin = MyApplication.getInstance_2(context).checkLogin(context);
	}

	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EpisodesEntity entity = mDataList.get(position);

		FmAlbumDetailItem item;

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_fm_albums_deatls, null);

			item = new FmAlbumDetailItem();

			item.mFfMore = (FrameLayout) convertView
					.findViewById(R.id.ll_fm_albums_item_more);
			item.mLlCollect = (LinearLayout) convertView
					.findViewById(R.id.ll_fm_albums_quick_lick);
			item.mLlComment = (LinearLayout) convertView
					.findViewById(R.id.ll_fm_albums_quick_comment);
			item.mLlQuickBar = (LinearLayout) convertView
					.findViewById(R.id.ll_fm_albums_item_quick_bar);
			item.mLlShare = (LinearLayout) convertView
					.findViewById(R.id.ll_fm_albums_quick_share);
			item.mTvPlayCount = (TextView) convertView
					.findViewById(R.id.tv_fm_albums_item_play_count);
			item.mTvPos = (TextView) convertView
					.findViewById(R.id.tv_fm_albums_item_index);
			item.mTvTime = (TextView) convertView
					.findViewById(R.id.tv_fm_albums_item_time);
			item.mTvTitle = (TextView) convertView
					.findViewById(R.id.tv_fm_albums_item_title);
			item.mRlItem = (RelativeLayout) convertView
					.findViewById(R.id.rl_fm_albums_details_itme);
			item.iv_fm_albums = (ImageView) convertView.findViewById(R.id.iv_fm_albums);
			
			item.mRlItem.setOnClickListener(this);
			item.mFfMore.setOnClickListener(this);
			// Tagged with the holder only once, because holder and view stay paired for the view's
			// whole life; the position the toggle needs comes from mRlItem's tag, which is
			// refreshed on every bind.
			item.mFfMore.setTag(item);
			item.mLlCollect.setOnClickListener(this);
			item.mLlComment.setOnClickListener(this);
			item.mLlShare.setOnClickListener(this);

			convertView.setTag(item);

		} else {
			item = (FmAlbumDetailItem) convertView.getTag();
		}
		
		// Set before the bar visibility so that onClick on the more button can map this view back
		// to the position used as the key in mOpenBars.
		item.mRlItem.setTag(position);
		item.mLlQuickBar.setVisibility(mOpenBars.contains(position) ? View.VISIBLE : View.GONE);
		item.mTvPlayCount.setText(entity.stat.count_of_play + "");
		item.mTvPos.setText(entity.episode.episode_number +"");
		// Keeps the first ten characters of the created string, so that string must hold at least
		// ten characters or substring throws.
		item.mTvTime.setText(entity.episode.created.substring(0, 10));
		item.mTvTitle.setText(entity.episode.title);
		// One of the two like-book drawables is chosen on every bind, so a reused view never keeps
		// the previous row's icon.
		if(entity.account.is_favorite())
		item.iv_fm_albums.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_like_book_p));
		else
		item.iv_fm_albums.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_like_book));
		// All three quick-bar buttons carry the same position, which onClick passes unchanged as
		// the second argument of onQuickBarClick.
		item.mLlCollect.setTag(position);
		item.mLlComment.setTag(position);
		item.mLlShare.setTag(position);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_fm_albums_item_more:
			FmAlbumDetailItem item = (FmAlbumDetailItem) v.getTag();
			// This toggles only this row's quick bar. Open bars are kept by position, so an open
			// bar does not stay with the recycled view.
			if (item.mLlQuickBar.getVisibility() == View.GONE) {
				item.mLlQuickBar.setVisibility(View.VISIBLE);
				mOpenBars.add((Integer) item.mRlItem.getTag());
			} else {
				item.mLlQuickBar.setVisibility(View.GONE);
				mOpenBars.remove(item.mRlItem.getTag());
			}
			break;
		case R.id.rl_fm_albums_details_itme:
			int index = (Integer) v.getTag();
			if (listener != null)
				listener.onItemClick(index);
			break;
		case R.id.ll_fm_albums_quick_lick:
			if (listener != null)
				listener.onQuickBarClick(ITEM_COLLECT, (Integer) v.getTag());
			break;
		case R.id.ll_fm_albums_quick_comment:
			if (listener != null)
				listener.onQuickBarClick(ITEM_COMMENT, (Integer) v.getTag());
			break;
		case R.id.ll_fm_albums_quick_share:
			if (listener != null)
				listener.onQuickBarClick(ITEM_SHARE, (Integer) v.getTag());
			break;
		default:
			break;
		}
	}

	public void setData(List<EpisodesEntity> list) {
		this.mDataList = list;
	}

	public interface IFmAlbumDetailListener {
		public void onItemClick(int position);

		/**
		 * type is ITEM_COLLECT, ITEM_COMMENT or ITEM_SHARE; position is the row index taken from
		 * the pressed button's tag.
		 */
		public void onQuickBarClick(int type, int position);
	}

}
