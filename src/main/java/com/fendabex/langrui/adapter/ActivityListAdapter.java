/*
 * Binds a list of EventListTo items to rows that show a cover and the favorite, like and comment
 * counts, with icons and colors reflecting the account's own like and favorite. The adapter is the
 * click listener for each row's three quick-bar areas: it reads the row position stored in the
 * clicked view's tag and passes it with a type constant to IActivityListener. Tapping the rest of
 * a row opens that event's details. setData must run before the list asks for rows, since getCount
 * reads the list directly, and destory should come only once no more rows will be bound.
 */
package com.fendabex.langrui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.to.EventListTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.act.ActivityItem;

import java.util.List;

/**
 *	活动列表的adapter 
 */
public class ActivityListAdapter extends BaseAdapter implements OnClickListener{
	private final String tag = ActivityListAdapter.class.getSimpleName();
	/**
	 * These three values are the type argument of onQucikBarClick.
	 */
	public static final int ITEM_COLLECT = 0x00;
	public static final int ITEM_LIKE = 0x01;
	public static final int ITEM_COMMENT = 0x02;
	
	private IActivityListener listener;
	private ImageViewLoadHelp mImageViewLoadHelp = null;
	private List<EventListTo> mDataList = null;
	private Context mContext;
	/**
	 * Receives one of the ITEM_ constants and the row position of the tapped quick-bar area.
	 */
	public interface IActivityListener{
		public void onQucikBarClick(int type,int pos);
	}
	
	public ActivityListAdapter(Context context,IActivityListener l){
		listener = l;
		mContext = context;
		mImageViewLoadHelp = new ImageViewLoadHelp(mContext, 300);
		mImageViewLoadHelp.setLoadingImagScaleType(ScaleType.CENTER_CROP);
		mImageViewLoadHelp.setNotImagScaleType(ScaleType.CENTER_CROP);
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
		final EventListTo et = mDataList.get(position);
		ActivityItem item ;
		// Views are recycled: the ActivityItem holder rides in the view's tag, and the shared
		// click listener is attached only once, when the row is first inflated.
		if(convertView==null){
			item = new ActivityItem();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.include_activity_item, null);
			item.mCover = (ImageView) convertView.findViewById(R.id.iv_activity_item_bg);
			item.mLlCollect = (LinearLayout) convertView.findViewById(R.id.ll_activity_item_collect);
			item.mLlComment = (LinearLayout) convertView.findViewById(R.id.ll_activity_item_comment);
			item.mLlLike = (LinearLayout) convertView.findViewById(R.id.ll_activity_item_like);
			item.mTvCollectCount = (TextView) convertView.findViewById(R.id.tv_activity_item_collect_count);
			item.mTvCommentCount = (TextView) convertView.findViewById(R.id.tv_activity_item_comment_count);
			item.mTvLikeCount = (TextView) convertView.findViewById(R.id.tv_activity_item_like_count);
			item.mIvLikeCount = (ImageView) convertView.findViewById(R.id.iv_activity_item_like_icon);
			item.mIvCollectCount = (ImageView) convertView.findViewById(R.id.iv_activity_item_collect_icon);
			item.mLlCollect.setOnClickListener(this);
			item.mLlComment.setOnClickListener(this);
			item.mLlLike.setOnClickListener(this);
			convertView.setTag(item);
		}else{
			item = (ActivityItem) convertView.getTag();
		}
        
		// Rewritten on every bind because a recycled row may now show a different position;
		// onClick reads these tags.
		item.mLlCollect.setTag(position);
		item.mLlComment.setTag(position);
		item.mLlLike.setTag(position);

		// Both branches set every icon and color, so a recycled row never keeps the highlight from
		// its previous item; a non-null like or favorite picks the highlighted drawable and color.
		if(et.account!=null){
			
			item.mIvLikeCount.setImageResource(et.account.like==null?R.drawable.a_icon02_like:R.drawable.a_icon02_zan_click);
			item.mIvCollectCount.setImageResource(et.account.favorite==null?R.drawable.c_icon02_01:R.drawable.c_icon02_01_click);
			
			item.mTvLikeCount.setTextColor(et.account.like==null?mContext.getResources().getColor(R.color._969696):mContext.getResources().getColor(R.color._fa8100));
			item.mTvCollectCount.setTextColor(et.account.favorite==null?mContext.getResources().getColor(R.color._969696):mContext.getResources().getColor(R.color._fa8100));
		}else{
			item.mIvLikeCount.setImageResource(R.drawable.a_icon02_like);
			item.mIvCollectCount.setImageResource(R.drawable.c_icon02_01);
			item.mTvLikeCount.setTextColor(mContext.getResources().getColor(R.color._969696));
			item.mTvCollectCount.setTextColor(mContext.getResources().getColor(R.color._969696));
		}
		// The counts are turned into strings because setText with an int would be read as a
		// resource id.
		item.mTvCollectCount.setText(et.stat.count_of_favorite+"");
		item.mTvCommentCount.setText(et.stat.count_of_comment+"");
		item.mTvLikeCount.setText(et.stat.count_of_like+"");
		
		mImageViewLoadHelp.setImage(item.mCover, et.event.cover);
		
		// A fresh listener per bind captures this item, so the row tap opens the event bound now,
		// not the one it showed before recycling.
		convertView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActivityRequest.goActivityDetails(mContext,et.event.id);
			}
		});
		return convertView;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The Integer tag comes from getView. Ids outside the three cases leave type ITEM_COLLECT.
		int tag = (Integer) v.getTag();
		int type = ITEM_COLLECT;
		switch (id) {
		case R.id.ll_activity_item_collect:
			type = ITEM_COLLECT;
			break;
		case R.id.ll_activity_item_like:
			type = ITEM_LIKE;
			break;
		case R.id.ll_activity_item_comment:
			type = ITEM_COMMENT;
			break;
		}
		// A null listener is allowed; clicks are then ignored.
		if(listener!=null){
			listener.onQucikBarClick(type, tag);
		}
	}

	/**
	 * Only swaps the list reference; redrawing the list is left to the caller, for example through
	 * notifyDataSetChanged.
	 */
	public void setData(List<EventListTo> list){
		mDataList = list;
	}
	/**
	 * Releases the image loader and drops it, so getView must not run afterwards.
	 */
	public void destory(){
		if(mImageViewLoadHelp!=null){
			mImageViewLoadHelp.destroy();
		}
		mImageViewLoadHelp = null;
	}
}
