/*
 * Lists downloaded books, binding each BookTabEntity to a row that shows its title, author and
 * recorder, with the cover loaded by ImageViewLoadHelp. Rows are recycled through a ViewHolder
 * stored as the view's tag.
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
import com.fendabex.langrui.ui.download.BookTabEntity;

import java.util.List;

public class DownLoadBooksAdapter extends BaseAdapter {

	private Context context;
	private List<BookTabEntity> list;
	private ImageViewLoadHelp mImageViewLoadHelp;

	public DownLoadBooksAdapter(Context context, List<BookTabEntity> listBooks) {
		this.context = context;
		this.list = listBooks;
		// The loader is built once with the pixel width of the dp147px dimension, and all covers
		// go through it.
		int width = context.getResources().getDimensionPixelSize(
				R.dimen.dp147px);
		this.mImageViewLoadHelp = new ImageViewLoadHelp(context, width);

	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		// A null convertView gets a new item_download_catagory row and holder; any other view is
		// assumed to carry a ViewHolder tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_download_catagory, null);
			mHolder = new ViewHolder();
			mHolder.iv_cover = (ImageView) convertView
					.findViewById(R.id.img_head);
			mHolder.tv_title = (TextView) convertView
					.findViewById(R.id.tv_title);
			mHolder.tv_authror_recorder_or_host = (TextView) convertView
					.findViewById(R.id.tv_author_recorder_or_host);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		BookTabEntity bookTabEntity = list.get(position);
		mHolder.tv_title.setText(bookTabEntity.getTitle());
		// Author and recorder are joined as they are; a null value shows up as the text null.
		mHolder.tv_authror_recorder_or_host.setText("作者："
				+ bookTabEntity.getAuthor() + " 播音: "
				+ bookTabEntity.getRecorder());
		mImageViewLoadHelp.setImage(mHolder.iv_cover, bookTabEntity.getCover());
		return convertView;
	}

	public class ViewHolder {
		private ImageView iv_cover;
		private TextView tv_title;
		private TextView tv_authror_recorder_or_host;
	}

}
