/*
 * Shows a recorder's books as rows in a BaseAdapter-backed list, with cover image, title and
 * author line. Inflated rows are reused through a ViewHolder kept in each row's tag. On non-phone
 * devices the cover is resized to a square computed from the screen width. Tapping a row opens a
 * picks-list screen for bundles or a book detail screen otherwise.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garveto.baitingsdk.entity.RecorderDetailEntity;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import java.util.List;

public class RecorderDetailsWorkAdapter extends BaseAdapter{
	
	public interface IRecorderDetailsWorkListener{
	}
	
	private final String tag  = RecorderDetailsWorkAdapter.class.getSimpleName();
	
	private IRecorderDetailsWorkListener listener;
	
	private Context mContext;
	
	/**
	 * Held by reference and read directly by getCount and getView, so it must be non-null before
	 * the adapter is attached.
	 */
	private List<RecorderDetailEntity.Books> mDataList;
	
	
	
	public RecorderDetailsWorkAdapter(Context mContext, IRecorderDetailsWorkListener listener,List<RecorderDetailEntity.Books> mDataList) {
		super();
		this.mContext = mContext;
		this.listener = listener;
		this.mDataList = mDataList;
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
		// Positions double as ids, so ids are not stable if the list is reordered.
		return position;
	}
	
	class ViewHolder{
		ImageView ivImg;
		TextView tvTtitle, tvHost;
	}

	@Override
	public View getView(final int position, View converView, ViewGroup parent) {
		final ViewHolder holder;
		final RecorderDetailEntity.Books books = mDataList.get(position);
		
		// Only a fresh row pays for inflation and view lookups; a recycled row gets its holder
		// back from the tag set below.
		if(converView == null){
			holder = new ViewHolder();
			
			converView = LayoutInflater.from(mContext).inflate(R.layout.item_user_details_works, null);
			
			holder.ivImg = (ImageView) converView.findViewById(R.id.iv_user_details_work_img);
			holder.tvHost = (TextView) converView.findViewById(R.id.tv_user_details_work_host);
			holder.tvTtitle = (TextView) converView.findViewById(R.id.tv_user_details_work_title);
			
			converView.setTag(holder);
		}else{
			holder = (ViewHolder) converView.getTag();
		}
		// A null entry leaves the recycled row's previous cover and text in place.
		if(books!=null) {
			ViewGroup.LayoutParams layoutParams = holder.ivImg.getLayoutParams();
			if (!MyApplication.getIsPhone(mContext)) {
				// Side length is a third of half the screen width after four margins, using
				// integer division: with widthPixels 1600 and dp20px 20, (800 - 80) / 3 = 240.
				layoutParams.width = (mContext.getResources().getDisplayMetrics().widthPixels / 2 - mContext.getResources().getDimensionPixelSize(R.dimen.dp20px) * 4) / 3;
				layoutParams.height = (mContext.getResources().getDisplayMetrics().widthPixels / 2 - mContext.getResources().getDimensionPixelSize(R.dimen.dp20px) * 4) / 3;
			}
			holder.ivImg.setLayoutParams(layoutParams);
			ImageLoaderUtils.display3(mContext, holder.ivImg, books.book.cover);
			holder.tvHost.setText("作者：" + books.book.author.name);
			holder.tvTtitle.setText(books.book.title);
		}
        // The listener is replaced on every bind, so a recycled row opens the book at its current
        // position.
        converView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(books == null){
                    return;
                }
                if(books.book.is_bundle){
                    ActivityRequest.goEditorPicksListDetailActivity(mContext,books.book.id,books.book.title,null);
                }else {
                    // Only non-bundles reach here, so is_bundle is false; no type is passed.
                    ActivityRequest.goBookDetailActivity(mContext, books.book.is_bundle, books.book.id,null);
                }
            }
        });
		return converView;
	}

}
