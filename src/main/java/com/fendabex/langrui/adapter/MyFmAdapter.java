/*
 * Binds a list of FmHistoryEntity rows into one shared item layout, where the bar type set through
 * setBarType picks which fields each row shows and which actions it offers. The owner passes the
 * list with setData and the type with setBarType, and getView reads both for every row. The left
 * type opens the player at the saved listening position, the center type lists radios with a
 * cancel-subscription action, and the right type lists episodes with a cancel-collection action.
 * Cancel taps go back to the owner through IMyCollectListener, or open the login screen when no
 * user is logged in.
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

import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.FmHistoryEntity;
import com.fendabex.langrui.entity.OptType;
import com.fendabex.langrui.help.DateHelp;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.userCenter.MyCollectExActivity;

import java.util.ArrayList;
import java.util.List;

public class MyFmAdapter extends BaseAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Item-type codes passed as the first argument of onItemBarClick, so the listener can tell a
	 * subscription cancel (1) from a collection cancel (2).
	 */
	public static final Integer ITEM_SUBSCRIBE_CANCEL=1;
	public static final Integer ITEM_COLLECT_CANCEL=2;

	private final String tag = MyFmAdapter.class.getSimpleName();

	private IMyCollectListener listener;
	private Context mContext;
	private OptType mCurrBarType;
	private ImageViewLoadHelp mImageViewLoadHelp = null;
	private boolean isLogin;
	/**
	 * Holds whatever list setData last passed in, by reference; under any of the three bar types
	 * every element must be a FmHistoryEntity, since getView casts without checking.
	 */
	private List<Object> resoulist = new ArrayList<Object>();
	private TaskCollection mCollection;

	public interface IMyCollectListener {
		/**
		 * Gets the position the row had when it was bound and the entity's own id, not getItemId,
		 * which here is just the position.
		 */
		void onItemBarClick(Integer itemType,Integer postion,long id);
	}

	public MyFmAdapter(Context mContext, IMyCollectListener listener) {
		this.mContext = mContext;
		this.listener = listener;
		mImageViewLoadHelp = new ImageViewLoadHelp(mContext, 300);
		mImageViewLoadHelp.setLoadingImagScaleType(ImageView.ScaleType.CENTER_CROP);
		mImageViewLoadHelp.setNotImagScaleType(ImageView.ScaleType.CENTER_CROP);
		// Login state is read here and again on each cancel tap, so a later login is seen.
		isLogin = MyApplication.getInstance_2(mContext).checkLogin(mContext);
	}

	/**
	 * setData(resoulist) passes the current field back, so the list stays the same and only the
	 * bar type changes; observers are notified before the new type is stored.
	 */
	public void setBarType(OptType mCurrType) {
		this.notifyDataSetChanged();
		this.mCurrBarType = mCurrType;
		this.setData(resoulist);
	}

	/**
	 * Does not notify observers, so a refresh must follow, for example through setBarType, before
	 * the list shows the new rows.
	 */
	public void setData(List<Object> resoulist) {
		this.resoulist = resoulist;
	}

	public void setViewType(MyCollectExActivity.ViewType mCurrType) {
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return resoulist.size();
	}

	private void UnCollection(int position) {

		resoulist.remove(position);
		this.notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return resoulist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHoler holder;
		// A row is inflated only when no recycled view is given; the flMore click listener and
		// both holder tags are attached once here and reused by every later bind of that view.
		if (convertView == null) {
			holder = new ViewHoler();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collect_expand_layout, null);
			holder.llCollectTop = (LinearLayout) convertView.findViewById(R.id.ll_collect_top);
			holder.flMore = (FrameLayout) convertView.findViewById(R.id.ff_collect_more);
			holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_collect_img);
			holder.rlMore = (RelativeLayout) convertView.findViewById(R.id.rl_collect_more);

			holder.tvCount = (TextView) convertView.findViewById(R.id.tv_collect_count);
			holder.tvHost = (TextView) convertView.findViewById(R.id.tv_collect_host);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_collect_title);

			holder.llCancleCollect = (LinearLayout) convertView.findViewById(R.id.ll_collect_cancle);

			holder.tvUpdateStatus = (TextView) convertView.findViewById(R.id.tv_collect_update_status);
			holder.llUpdateStatus = (LinearLayout) convertView.findViewById(R.id.ll_collect_update_status);
			holder.tvCollectCancel = (TextView) convertView.findViewById(R.id.tv_collect_cancel);
			holder.flMore.setOnClickListener(this);
			holder.flMore.setTag(holder);
			convertView.setTag(holder);
		} else {
			holder = (ViewHoler) convertView.getTag();
		}

		// Hides the views only the center type shows, so a recycled row from that type does not
		// keep its cover or episode count under the other types.
		holder.ivImg.setVisibility(View.GONE);
		holder.tvUpdateStatus.setVisibility(View.GONE);
		holder.llUpdateStatus.setVisibility(View.GONE);

		if (mCurrBarType == OptType.OPT_LEFT) {
			final FmHistoryEntity entity = (FmHistoryEntity) resoulist.get(position);

			holder.tvHost.setText(entity.radio.title);
			holder.flMore.setVisibility(View.GONE);
			holder.rlMore.setVisibility(View.GONE);

			// Positions up to 60 are shown as the bare number, e.g. 45 gives "听至: 45"; larger ones
			// are formatted by DateHelp.musicTime.
			if (entity.position > 60) {
				holder.tvCount.setText("听至: " + DateHelp.musicTime(entity.position));
			} else {
				holder.tvCount.setText("听至: " + entity.position);
			}

			holder.tvTitle.setText(entity.episode.title);

			// Listeners are replaced on each bind, so a recycled row always acts on the entity it
			// shows now.
			holder.llCollectTop.setOnClickListener(new View.OnClickListener() {
				int id = (int) entity.radio.id;
				@Override
				public void onClick(View v) {
					ActivityRequest.goPlayerActivityfromBookmark(mContext, "episode", id, entity.radio.title, entity.radio.cover, (int) entity.episode.id, entity.position);
				}
			});

		} else if (mCurrBarType == OptType.OPT_CENTER) {
			final FmHistoryEntity entity = (FmHistoryEntity) resoulist.get(position);

			holder.tvHost.setText("主播："+entity.radio.host.name);

			holder.flMore.setVisibility(View.VISIBLE);
			// The more panel is collapsed on every bind; only the flMore toggle in onClick opens
			// it.
			holder.rlMore.setVisibility(View.GONE);
			holder.ivImg.setVisibility(View.VISIBLE);

			holder.tvUpdateStatus.setVisibility(View.VISIBLE);
			holder.llUpdateStatus.setVisibility(View.VISIBLE);
			holder.tvUpdateStatus.setText("更至" + entity.stat.count_of_episodes + "期");

			mImageViewLoadHelp.setImage(holder.ivImg, entity.radio.cover);

			holder.tvCount.setText("");
			holder.tvTitle.setText(entity.radio.title);
			holder.tvCollectCancel.setText("取消订阅");

			holder.tvCollectCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Login is checked again at tap time; without a login the listener is not
					// called and the login screen opens instead.
					isLogin = MyApplication.getInstance_2(mContext).checkLogin(mContext);
					if(isLogin){
						if (listener != null) {
							listener.onItemBarClick(ITEM_SUBSCRIBE_CANCEL,position,entity.id);
						}
					}else{
						ActivityRequest.goLoginActivity(mContext);
					}


				}
			});
			holder.llCollectTop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ActivityRequest.goFmAlbumDetalsActivity(mContext, entity.radio.id);
				}
			});

		} else if (mCurrBarType == OptType.OPT_RIGHT) {
			final FmHistoryEntity entity = (FmHistoryEntity) resoulist.get(position);
			holder.tvHost.setText(entity.radio.title);

			holder.flMore.setVisibility(View.VISIBLE);
			holder.rlMore.setVisibility(View.GONE);

			holder.tvCollectCancel.setText("取消收藏");

			// Keeps the first ten characters of the creation string; a string shorter than ten
			// throws StringIndexOutOfBoundsException.
			holder.tvCount.setText("收藏时间： " + entity.episode.created.substring(0, 10));
			holder.tvTitle.setText(entity.episode.title);

			holder.tvCollectCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					isLogin = MyApplication.getInstance_2(mContext).checkLogin(mContext);
					if(isLogin){
						if (listener != null) {
							listener.onItemBarClick(ITEM_COLLECT_CANCEL,position,entity.id);
						}
					}else{
						ActivityRequest.goLoginActivity(mContext);
					}
				}
			});

			holder.llCollectTop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityRequest.goPlayerActivity(mContext, "episode", (int) entity.episode.id, entity.radio.title, entity.radio.cover, (int) entity.episode.id);
				}
			});

		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Only flMore registers this adapter as its click listener, and its tag is the holder of
		// its own row, so the toggle opens or closes that row's panel alone.
		switch (v.getId()) {
			case R.id.ff_collect_more:
				// toggle the "more" panel of the item
				ViewHoler holder = (ViewHoler) v.getTag();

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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	/**
	 * Empties the list only under the left type; because it is the same list object given to
	 * setData, the caller's list is emptied too. Other types just refresh.
	 */
	public void clear() {
		if (mCurrBarType == OptType.OPT_LEFT) {
			resoulist.clear();
		}
		this.notifyDataSetChanged();
	}

	class ViewHoler {
		ImageView ivImg;
		LinearLayout llCollectTop;
		LinearLayout llCancleCollect;
		FrameLayout flMore;
		RelativeLayout rlMore;
		TextView tvTitle;
		TextView tvCount;
		TextView tvHost;
		LinearLayout llUpdateStatus;
		TextView tvUpdateStatus;
		TextView tvCollectCancel;
	}

}
