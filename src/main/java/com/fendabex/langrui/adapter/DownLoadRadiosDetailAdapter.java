/*
 * Lists the downloaded episodes of a radio program and turns clicks on a row or on its delete
 * button into position callbacks on IRadiosDownAdapter. The adapter itself handles clicks on both
 * views, reading the row position from each view's tag, which getView resets on every bind. In
 * edit mode the delete button is shown, and a delete also removes the entry from the list given to
 * setData.
 */
package com.fendabex.langrui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendabex.langrui.R;
import com.fendabex.langrui.ui.download.EpisodeTabEntity;

import java.util.List;

public class DownLoadRadiosDetailAdapter extends BaseAdapter implements
		OnClickListener, OnItemClickListener {
	private List<EpisodeTabEntity> mData;
	private IRadiosDownAdapter listener;
	/**
	 * Whether delete buttons are shown; setEditMode does not refresh, so callers must call
	 * notifyDataSetChanged to apply it.
	 */
	private boolean isEdit = false;
	private Context mContext;


	public DownLoadRadiosDetailAdapter(Context mContext,
			IRadiosDownAdapter listener) {
		super();
		this.mContext = mContext;
		this.listener = listener;
	}

	public void setEditMode(boolean isEdit) {
		this.isEdit = isEdit;
	}

	/**
	 * The list is kept by reference, so deletes made here also change the caller's list.
	 */
	public void setData(List<EpisodeTabEntity> ls) {
		mData = ls;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_download_layout, null);
			holder.tvSize = (TextView) convertView
					.findViewById(R.id.tv_down_size);
			holder.tvTitle = (TextView) convertView
					.findViewById(R.id.tv_down_title);
			holder.llDel = (LinearLayout) convertView
					.findViewById(R.id.ll_down_del);
			holder.rl_down_section = (RelativeLayout) convertView
					.findViewById(R.id.rl_down_section);
			// Listeners are attached once per inflated row; the position they act on comes from
			// the tags set on each bind.
			holder.llDel.setOnClickListener(this);
			holder.rl_down_section.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// recycled rows must report their current position
		holder.rl_down_section.setTag(position);
		holder.llDel.setTag(position);
		EpisodeTabEntity item = mData.get(position);
		holder.tvTitle.setText(item.getTitle());
		// Whole megabytes by integer division, e.g. 3,145,728 bytes gives 3MB, and anything under
		// 1 MB gives 0MB.
		holder.tvSize.setText(item.getFile_size() / 1024 / 1024 + "MB");
		if (isEdit)
			holder.llDel.setVisibility(View.VISIBLE);
		else
			holder.llDel.setVisibility(View.GONE);
		return convertView;
	}

	class ViewHolder {
		TextView tvTitle;
		TextView tvSize;
		LinearLayout llDel;
		RelativeLayout rl_down_section;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_down_del:
			// The listener is told first, while the entry is still at pos, and only then is it
			// removed and the list redrawn.
			int pos = (Integer) v.getTag();
			if (listener != null) {
				listener.onRadiosDelClick(pos);
			}
			mData.remove(pos);
			notifyDataSetChanged();
			break;
		case R.id.rl_down_section:
			// Row taps only forward the position; the list is not changed here.
			int pos1 = (Integer) v.getTag();
			if (listener != null) {
				listener.onRadiosItemClick(pos1);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Host callbacks carrying the tapped row's position in the current list.
	 */
	public interface IRadiosDownAdapter {
		void onRadiosDelClick(int pos);

		void onRadiosItemClick(int pos);
	}

}
