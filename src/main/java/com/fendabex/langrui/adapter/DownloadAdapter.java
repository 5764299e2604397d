/*
 * Binds a caller-supplied list of SectionTabEntity rows to list items. Each row shows a title, a
 * size in whole megabytes and a delete control that appears only in edit mode. getView tags both
 * clickable parts of a row with its current position. The shared onClick reads that tag to tell
 * the IDownAdapter listener which row was opened or deleted, and a delete also drops the entry and
 * redraws. setData must be called before the list is shown, because getCount reads the list
 * directly.
 */
package com.fendabex.langrui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendabex.langrui.R;
import com.fendabex.langrui.ui.download.SectionTabEntity;

import java.util.List;

public class DownloadAdapter extends BaseAdapter implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private Context mContext;
	private List<SectionTabEntity> mData;
	/**
	 * Read only in getView, so a change takes effect when rows are next bound; setEditMode does
	 * not refresh the list by itself.
	 */
	private boolean isEdit = false;

	private IDownAdapter listener;

	public DownloadAdapter(Context ctx, IDownAdapter ls) {
		this.mContext = ctx;
		this.listener = ls;
	}

	public void setEditMode(boolean isEdit) {
		this.isEdit = isEdit;
	}

	public void setData(List<SectionTabEntity> list) {
		// Keeps the reference rather than a copy, so deletions in onClick also remove entries from
		// the caller's list.
		this.mData = list;
	}

	@Override
	public int getCount() {
		return mData.size();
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

			holder.llDel.setOnClickListener(this);
			holder.rl_down_section.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// recycled views must carry the position they currently show
		holder.llDel.setTag(Integer.valueOf(position));
		holder.rl_down_section.setTag(Integer.valueOf(position));

		SectionTabEntity item = mData.get(position);
		holder.tvTitle.setText(item.getTitle());
		// Integer division truncates: 5,500,000 bytes gives 5,500,000 / 1024 = 5371, then 5371 /
		// 1024 = 5, shown as "5MB"; any file under 1 MiB shows "0MB".
		holder.tvSize.setText((item.getFile_size() / 1024L / 1024L) + "MB");

		if (isEdit) {
			holder.llDel.setVisibility(View.VISIBLE);
		} else {
			holder.llDel.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_down_del:
			// The listener is told before the entry is removed, so it can still look the entry up
			// at pos; after removal later rows shift down by one and are re-tagged when redrawn.
			int pos = (Integer) v.getTag();
			if (listener != null)
				listener.onDelClick(pos);
			mData.remove(pos);
			notifyDataSetChanged();
			break;
		case R.id.rl_down_section:
			int index = (Integer) v.getTag();
			if (listener != null)
				listener.onItemClick(index);
			break;
		default:
			break;
		}
	}

	public interface IDownAdapter {
		public void onItemClick(int position);

		public void onDelClick(int position);
	}

	class ViewHolder {
		TextView tvTitle;
		TextView tvSize;
		LinearLayout llDel;
		RelativeLayout rl_down_section;
	}

}
