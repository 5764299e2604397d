/*
 * Binds an author's books, passed in at construction, to rows that show the cover, narrator name
 * and title. Each bind sizes the cover to a three-across width and loads it. Tapping a row opens
 * either a bundle list or a single book detail, chosen by the book's is_bundle flag. The listener
 * interface has no methods and is only stored.
 */
package com.fendabex.langrui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.AuthorDetailEntity.Books;
import com.fendabex.langrui.ui.ActivityRequest;

import java.util.List;

/**
 *	作者详情作品列表的adapter
 */
public class AuthorDetaisWorkAdapter extends BaseAdapter{
	private final String tag = AuthorDetaisWorkAdapter.class.getSimpleName();

	private ImageViewLoadHelp mImageViewLoadHelp;
	private IUserDetailsWorkListener listener;
	private List<Books> mDataList;
	private Context mContext;
	
	public interface IUserDetailsWorkListener{
		
	}

	public AuthorDetaisWorkAdapter(Context context,IUserDetailsWorkListener l,List<Books> list) {
		mContext = context;
		listener = l;
		mDataList = list;
	}

	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public Object getItem(int pos) {
		return mDataList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		final Books books = mDataList.get(position);
		// The ViewHolder cached in the tag saves the lookups when a row view is recycled.
		if(convertView==null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_details_works, null);
			holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_user_details_work_img);
			holder.tvHost = (TextView) convertView.findViewById(R.id.tv_user_details_work_host);
			holder.tvTtitle = (TextView) convertView.findViewById(R.id.tv_user_details_work_title);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// For a null entry the recycled view keeps whatever it showed before.
		if(books != null){
			// Cover width is the screen width minus four dp20px gaps, split three ways; e.g. 1080
			// px with a 40 px gap gives (1080 - 160) / 3 = 306. A new loader is made on each bind
			// and replaces the field.
			mImageViewLoadHelp = new ImageViewLoadHelp(mContext, (mContext.getResources().getDisplayMetrics().widthPixels - mContext.getResources().getDimensionPixelSize(R.dimen.dp20px)*4)/3);
			holder.ivImg.getLayoutParams().height = mImageViewLoadHelp.getHeight();
			mImageViewLoadHelp.setImage(holder.ivImg, books.book.cover);
			holder.tvHost.setText("播音："+books.book.recorder.name);
			holder.tvTtitle.setText(books.book.title);
		}
		convertView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A tap on a null entry does nothing.
				if(books == null){
					return;
				}
				// A bundle opens the picks list by id and title; any other book opens its detail
				// page.
				if(books.book.is_bundle){
					ActivityRequest.goEditorPicksListDetailActivity(mContext,books.book.id,books.book.title);
				}else{
					ActivityRequest.goBookDetailActivity(mContext, books.book.is_bundle, books.book.id);
				}
				
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView tvTtitle;
		TextView tvHost;
		ImageView ivImg;
	}
}
