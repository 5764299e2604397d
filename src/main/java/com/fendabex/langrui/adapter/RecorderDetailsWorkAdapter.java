/*
 * Shows a recorder's books as rows with cover, author and title, taken from a list given at
 * construction, and reuses inflated rows through ViewHolder. Tapping a row opens either a bundle's
 * detail list or a single book's detail screen.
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
import com.fendabex.langrui.entity.RecorderDetailEntity;
import com.fendabex.langrui.ui.ActivityRequest;

import java.util.List;

public class RecorderDetailsWorkAdapter extends BaseAdapter {
	private final String tag = RecorderDetailsWorkAdapter.class.getSimpleName();
	private Context mContext;
	private List<RecorderDetailEntity.Books> mDataList;
	private IRecorderDetailsWorkListener listener;
	private ImageViewLoadHelp mImageViewLoadHelp;
	
	/**
	 * Empty; the listener passed to the constructor is only stored.
	 */
	public interface IRecorderDetailsWorkListener
	{
		
	}
	
	
	public RecorderDetailsWorkAdapter(Context mContext, IRecorderDetailsWorkListener listener, List<RecorderDetailEntity.Books> list) {
		super();
		this.mContext = mContext;
		this.listener = listener;
		mDataList = list;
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
		ViewHolder holder;
		// The item is fetched before binding so the click listener can capture it; a null item
		// leaves a recycled row's old content in place and makes the click do nothing.
		final RecorderDetailEntity.Books books = mDataList.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_details_works, null);
			holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_user_details_work_img);
			holder.tvHost = (TextView) convertView.findViewById(R.id.tv_user_details_work_host);
			holder.tvTtitle = (TextView) convertView.findViewById(R.id.tv_user_details_work_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if(books != null) {
			// Cover width is the screen width minus four dp20px gaps, split three ways: at 1080 px
			// with 40 px gaps it is (1080 - 160) / 3 = 306. The helper is rebuilt on every call,
			// and its height is copied onto the image view.
			mImageViewLoadHelp = new ImageViewLoadHelp(mContext, (mContext.getResources().getDisplayMetrics().widthPixels - (4 * mContext.getResources().getDimensionPixelSize(R.dimen.dp20px))) / 3);
			holder.ivImg.getLayoutParams().height = mImageViewLoadHelp.getHeight();
			mImageViewLoadHelp.setImage(holder.ivImg, books.book.cover);
			holder.tvHost.setText("作者："+books.book.author.name);
			holder.tvTtitle.setText(books.book.title);
		}

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(books == null){
					return;
				}
				// Bundles go to the editor-picks detail list, and all other books go to the book
				// detail screen.
				if(books.book.is_bundle){
					ActivityRequest.goEditorPicksListDetailActivity(mContext,books.book.id,books.book.title);
				}else{
					ActivityRequest.goBookDetailActivity(mContext,books.book.is_bundle,books.book.id);
				}
			}
		});

		return convertView;
	}

	class ViewHolder {
		ImageView ivImg;
		TextView tvHost;
		TextView tvTtitle;

	}
}
