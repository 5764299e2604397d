/*
 * Fills rows of the collect layout with fixed texts chosen by two settings, the view type
 * (MY_BOOK, MY_FM or any other) and the bar type, without reading the items in its list. The list
 * only decides how many rows there are. mDataList starts null, so setData must come before
 * getCount, getItem, updateData or clear. Neither setData nor updateData requests a redraw; the
 * caller must trigger one. The more frame toggles a hidden panel in onClick, reaching the row's
 * holder through the frame's tag.
 */
package com.fendabex.langrui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.OptType;
import com.fendabex.langrui.ui.userCenter.MyCollectExActivity;

import java.util.ArrayList;

public class MyCollectAdapter extends BaseAdapter implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private Context mContext;
	/**
	 * Null until setData; getCount, updateData and clear all dereference it.
	 */
	private ArrayList<Object> mDataList;

	private OptType mCurrBarType;
	private MyCollectExActivity.ViewType mCurrViewType;

	private IMyCollectListener listener;

	public interface IMyCollectListener {
		public void onItemClick(int position);
	}

	public MyCollectAdapter(Context c, IMyCollectListener listener) {
		mContext = c;
		this.listener = listener;
	}

	public void setBarType(OptType type) {
		mCurrBarType = type;
	}

	public void setViewType(MyCollectExActivity.ViewType type) {
		mCurrViewType = type;
	}

	/**
	 * Stores the caller's list itself, so clear and updateData empty that same list.
	 */
	public void setData(ArrayList<Object> list) {
		mDataList = list;
	}

	/**
	 * Clears the current list before switching to a shallow copy of the new one, so the list last
	 * passed to setData ends up empty.
	 */
	public void updateData(ArrayList<Object> list){
		mDataList.clear();
		mDataList = (ArrayList<Object>) list.clone();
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
		ViewHoler holder;
		// Child views are looked up only for a newly inflated row; a recycled row reuses the
		// holder kept in its tag.
		if (convertView == null) {
			holder = new ViewHoler();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_collect_expand_layout, null);
			holder.flMore = (FrameLayout) convertView
					.findViewById(R.id.ff_collect_more);
			holder.ivImg = (ImageView) convertView
					.findViewById(R.id.iv_collect_img);
			holder.rlMore = (RelativeLayout) convertView
					.findViewById(R.id.rl_collect_more);
			holder.tvCount = (TextView) convertView
					.findViewById(R.id.tv_collect_count);
			holder.tvHost = (TextView) convertView
					.findViewById(R.id.tv_collect_host);
			holder.tvTitle = (TextView) convertView
					.findViewById(R.id.tv_collect_title);
			holder.llCancleCollect = (LinearLayout) convertView
					.findViewById(R.id.ll_collect_cancle);
			holder.tvUpdateStatus = (TextView) convertView
					.findViewById(R.id.tv_collect_update_status);
			holder.llUpdateStatus = (LinearLayout) convertView
					.findViewById(R.id.ll_collect_update_status);
			holder.flMore.setOnClickListener(this);
			// The holder is also stored on the more frame so onClick can reach rlMore from the
			// clicked view.
			holder.flMore.setTag(holder);
			convertView.setTag(holder);
		} else {
			holder = (ViewHoler) convertView.getTag();
		}

		// My View modle
		if (mCurrViewType == MyCollectExActivity.ViewType.MY_BOOK) {
			holder.ivImg.setVisibility(View.GONE);
			holder.tvUpdateStatus.setVisibility(View.GONE);
			holder.llUpdateStatus.setVisibility(View.GONE);
			if (mCurrBarType == OptType.OPT_LEFT) {
				holder.flMore.setVisibility(View.VISIBLE);
				holder.tvHost.setText("张三");
				holder.tvCount.setText("播放至 06:04:00");
			} else if (mCurrBarType == OptType.OPT_CENTER) {
				holder.flMore.setVisibility(View.GONE);
				holder.tvHost.setText("张三");
				holder.tvCount.setText("播放量");
			} else {
				holder.flMore.setVisibility(View.GONE);
				holder.tvHost.setText("张三");
				holder.tvCount.setText("播放量");
			}
			holder.tvTitle.setText("这是一条标题");
		} else if (mCurrViewType == MyCollectExActivity.ViewType.MY_FM) {
			// Set visible first, then each bar branch sets them again; only OPT_CENTER keeps them
			// visible.
			holder.tvUpdateStatus.setVisibility(View.VISIBLE);
			holder.llUpdateStatus.setVisibility(View.VISIBLE);
			if (mCurrBarType == OptType.OPT_LEFT) {
				holder.flMore.setVisibility(View.GONE);
				holder.ivImg.setVisibility(View.GONE);
				holder.tvUpdateStatus.setVisibility(View.GONE);
				holder.llUpdateStatus.setVisibility(View.GONE);
				holder.tvHost.setText("李四");
				holder.tvCount.setText("播放之 06:04:00");
				holder.tvTitle.setText("这是一条标题");
			} else if (mCurrBarType == OptType.OPT_CENTER) {
				holder.tvUpdateStatus.setVisibility(View.VISIBLE);
				holder.llUpdateStatus.setVisibility(View.VISIBLE);
				holder.flMore.setVisibility(View.VISIBLE);
				holder.ivImg.setVisibility(View.VISIBLE);
				holder.tvHost.setText("李四");
				holder.tvCount.setText("播放至");
				holder.tvTitle.setText("这是一条标题");
			} else {
				holder.tvUpdateStatus.setVisibility(View.GONE);
				holder.llUpdateStatus.setVisibility(View.GONE);
				holder.flMore.setVisibility(View.VISIBLE);
				holder.ivImg.setVisibility(View.GONE);
				holder.tvHost.setText("李四");
				holder.tvCount.setText("播放至 06:04:00");
				holder.tvTitle.setText("这是一条标题");
			}
		} else {

			holder.tvUpdateStatus.setVisibility(View.GONE);
			holder.llUpdateStatus.setVisibility(View.GONE);
			holder.tvTitle.setText("这是一条标题");
			// Only this mode hides the count text and puts the played-at text into the host view
			// instead.
			holder.tvCount.setVisibility(View.GONE);
			holder.tvHost.setText("播放至 2015-06-04\t\t06:04");
		}

		return convertView;
	}

	class ViewHoler {
		FrameLayout flMore;
		ImageView ivImg;
		RelativeLayout rlMore;
		LinearLayout llCancleCollect;
		TextView tvTitle;
		TextView tvCount;
		TextView tvHost;
		LinearLayout llUpdateStatus;
		TextView tvUpdateStatus;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ff_collect_more:
			ViewHoler holder = (ViewHoler) v.getTag();
			// Any state other than VISIBLE opens the panel; VISIBLE closes it to GONE.
			if (holder.rlMore.getVisibility() != View.VISIBLE) {
				holder.rlMore.setVisibility(View.VISIBLE);
			} else {
				holder.rlMore.setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Empties the list shared with setData's caller, then redraws so the rows disappear.
	 */
	public void clear() {
		mDataList.clear();
		notifyDataSetChanged();
	}

}
