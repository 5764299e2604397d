/*
 * Shows radio albums as rows with a rounded cover, title, subtitle, host and total play count, and
 * opens the album's detail screen when a row is tapped. Covers are loaded through a single
 * ImageViewLoadHelp that is created with the adapter and shared by all rows.
 */
package com.fendabex.langrui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.RadiosEntity;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.fm.FmAlbumListItem;
import com.makeramen.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class FmAlbumsAdapter extends BaseAdapter {

	private final String tag = FmAlbumsAdapter.class.getSimpleName();
	private Context mContext;
	private ImageViewLoadHelp mImageViewLoadHelp = null;
	/**
	 * Starts as an empty list so getCount returns zero before setData is called; setData then
	 * swaps in the caller's list.
	 */
	private List<RadiosEntity> mDataList = new ArrayList<RadiosEntity>();

	public FmAlbumsAdapter(Context context) {
		this.mContext = context;
		mImageViewLoadHelp = new ImageViewLoadHelp(mContext, 300);
		mImageViewLoadHelp.setLoadingImagScaleType(ImageView.ScaleType.CENTER_CROP);
		mImageViewLoadHelp.setNotImagScaleType(ImageView.ScaleType.CENTER_CROP);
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
		FmAlbumListItem item;

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_fm_list_item, null);

			item = new FmAlbumListItem();
			item.mIvCover = (RoundedImageView) convertView
					.findViewById(R.id.iv_fm_list_img);
			item.mTvHost = (TextView) convertView
					.findViewById(R.id.tv_fm_list_anchor);
			item.mTvPlayCount = (TextView) convertView
					.findViewById(R.id.tv_fm_list_play_count);
			item.mTvSecondTitle = (TextView) convertView
					.findViewById(R.id.tv_fm_list_second_title);
			item.mTvTitle = (TextView) convertView
					.findViewById(R.id.tv_fm_list_main_title);
			// Applied only when a view is inflated, since the radius does not depend on the row
			// and is kept when the view is recycled.
			item.mIvCover.setCornerRadius(mContext.getResources()
					.getDimension(R.dimen.corner_radius_10px));

			convertView.setTag(item);
		} else {
			item = (FmAlbumListItem) convertView.getTag();
		}
		final RadiosEntity data = mDataList.get(position);

		item.mTvHost.setText("主播：" + data.radio.host.name);
		item.mTvPlayCount.setText("" + data.stat.total_count_of_play);
		item.mTvTitle.setText(data.radio.title);
		item.mTvSecondTitle.setText(data.radio.subtitle);

		mImageViewLoadHelp.setImage(item.mIvCover, data.radio.cover);

		// A new listener is set on every bind so that a recycled view opens the album it currently
		// shows; data is final so the anonymous class can capture it.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ActivityRequest.goFmAlbumDetalsActivity(mContext,
						data.radio.id);
			}
		});
		return convertView;
	}

	public void setData(List<RadiosEntity> list) {
		this.mDataList = list;
	}

}
