/*
 * Shows downloaded episodes with a title and a size in MB, and in edit mode a delete button on
 * each row. Taps on a row or its delete button go to this adapter's onClick, which reads the row
 * position from the tapped view's tag and reports it to the IRadiosDownAdapter listener. A delete
 * also removes the entry from the list and refreshes the rows. setData must be called before the
 * view counts rows.
 */
package com.garveto.hdbaiting.adapter;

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

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.download.EpisodeTabEntity;

import java.util.List;

public class DownLoadRadiosDetailAdapter extends BaseAdapter implements
		OnClickListener, OnItemClickListener {
	private Context mContext;
	private IRadiosDownAdapter listener;
	private List<EpisodeTabEntity> mData;
	private boolean isEdit = false;

	public DownLoadRadiosDetailAdapter(Context mContext,
			IRadiosDownAdapter listener) {
		this.mContext = mContext;
		this.listener = listener;
	}

	/**
	 * Only the flag changes here; the delete buttons appear or disappear when rows are next bound.
	 */
	public void setEditMode(boolean b) {
		this.isEdit = b;
	}

	public void setData(List<EpisodeTabEntity> list) {
		this.mData = list;
	}

	@Override
	public int getCount() {
		return this.mData.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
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
			holder.llDel.setOnClickListener(this);
			holder.rl_down_section.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// recycled rows must carry the current position
		holder.rl_down_section.setTag(Integer.valueOf(position));
		holder.llDel.setTag(Integer.valueOf(position));
		EpisodeTabEntity entity = this.mData.get(position);
		holder.tvTitle.setText(entity.getTitle());
		// Integer division truncates the size: 3,145,728 bytes shows "3MB", and anything under
		// 1,048,576 shows "0MB".
		holder.tvSize.setText(entity.getFile_size() / 1024 / 1024 + "MB");

		if (isEdit) {
			holder.llDel.setVisibility(View.VISIBLE);
		} else {
			holder.llDel.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ViewHolder {
		TextView tvTitle, tvSize;
		LinearLayout llDel;
		RelativeLayout rl_down_section;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.rl_down_section:
			int pos1 = (Integer) v.getTag();

			if (listener != null) {
				listener.onRadiosItemClick(pos1);
			}
			break;
		case R.id.ll_down_del:
			// The listener is told first, while pos still indexes the entry. The entry is then
			// removed, and the rows are rebound so that later tags move up by one.
			int pos = (Integer) v.getTag();
			if (listener != null) {
				listener.onRadiosDelClick(pos);
			}
			// pos is a primitive int, so this calls List.remove(int) and removes by index, not by
			// value.
			mData.remove(pos);
			this.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	/**
	 * Both callbacks receive the row's index in the adapter's list at the moment of the tap.
	 */
	public interface IRadiosDownAdapter {
		void onRadiosItemClick(int position);

		void onRadiosDelClick(int position);
	}


}
