/*
 * Binds a list of FmHistoryEntity rows into one recycled row layout, in one of three modes held in
 * mCurrBarType. OPT_LEFT shows played episodes and replays from the stored position, OPT_CENTER
 * shows subscribed radios with a cancel-subscription action, and OPT_RIGHT shows collected
 * episodes with a cancel-collection action. The owner supplies the list with setData and the mode
 * with setBarType, and getView reads both on each bind, so the mode must match what the list
 * holds. Cancel taps check login, then report the kind, row position and entity id to
 * IMyCollectListener, or open the login screen instead. The more button toggles a row's hidden
 * panel through onClick.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.entity.FmHistoryEntity;
import com.garveto.hdbaiting.entity.OptType;
import com.garveto.hdbaiting.eventBus.PlayEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFmAdapter extends BaseAdapter implements OnClickListener,OnItemClickListener {
	private final String tag = MyFmAdapter.class.getSimpleName();
	 /**取消订阅*/
	 public final static int ITEM_SUBSCRIBE_CANCEL=1;
	 /**取消收藏*/
	 public final static int ITEM_COLLECT_CANCEL=2;
	/**
	 * Held by reference: setData stores the caller's list, so UnCollection and clear change the
	 * caller's list, and the caller's own changes show after the next notifyDataSetChanged.
	 */
	private List<Object> resoulist = new ArrayList<Object>();
	/**
	 * Null until setBarType is called; while null, getView matches no branch and rows show only
	 * the reset views.
	 */
	private OptType mCurrBarType;
	private Context mContext;
	/**
	 * Caches a row's child views; it is stored both as the row's tag and as the more button's tag,
	 * so getView and onClick can each reach it.
	 */
	class ViewHoler {
		LinearLayout llCollectTop;
		ImageView ivImg;
		FrameLayout flMore;
		TextView tvCount;
		RelativeLayout rlMore;
		TextView tvTitle;
		LinearLayout llCancleCollect;
		TextView tvUpdateStatus;
		TextView tvCollectCancel;
		TextView tvHost;
		LinearLayout llUpdateStatus;
		
	}

	/**
	 * Login state is first read here. The cancel handlers read it again on each tap, so a later
	 * login is seen by this adapter.
	 */
	public MyFmAdapter(Context context,IMyCollectListener listener) {
		mContext = context;
		this.listener = listener;
		isLogin = MyApplication.getInstance().checkLogin(mContext);
	}
	/**
	 * Switches the mode and then notifies again through setData with the same list, so every row
	 * is rebound under the new mode.
	 */
	public void setBarType(OptType type){
		this.notifyDataSetChanged();
		this.mCurrBarType = type;
		this.setData(resoulist);
	}
	public void setData(List<Object> resoulist) {
		this.resoulist = resoulist;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.resoulist.size();
	}
	/**
	 * Removes by index from the shared list; position must be from 0 to size-1, or remove throws.
	 */
	public  void UnCollection(int position){
	  this.resoulist.remove(position);
	  this.notifyDataSetChanged();
	}
	@Override
	public Object getItem(int position) {
		return this.resoulist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	private IMyCollectListener listener;
	private boolean isLogin;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHoler holder = null;
		if (convertView == null) {
			holder = new ViewHoler();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_collect_expand_layout, null);
			holder.llCollectTop = (LinearLayout)convertView.findViewById(R.id.ll_collect_top);
			holder.flMore = (FrameLayout)convertView.findViewById(R.id.ff_collect_more);
			holder.ivImg = (ImageView)convertView.findViewById(R.id.iv_collect_img);
			holder.rlMore = (RelativeLayout)convertView.findViewById(R.id.rl_collect_more);
			holder.tvCount = (TextView)convertView.findViewById(R.id.tv_collect_count);
			holder.tvHost = (TextView)convertView.findViewById(R.id.tv_collect_host);
			holder.tvTitle = (TextView)convertView.findViewById(R.id.tv_collect_title);
			holder.llCancleCollect = (LinearLayout)convertView.findViewById(R.id.ll_collect_cancle);
			holder.tvUpdateStatus = (TextView)convertView.findViewById(R.id.tv_collect_update_status);
			holder.llUpdateStatus = (LinearLayout)convertView.findViewById(R.id.ll_collect_update_status);
			holder.tvCollectCancel = (TextView)convertView.findViewById(R.id.tv_collect_cancel);
			holder.flMore.setOnClickListener(this);
			// The more button keeps its own row's holder, so onClick toggles the panel of that row
			// only.
			holder.flMore.setTag(holder);
			convertView.setTag(holder);
		} else {
			holder = (ViewHoler) convertView.getTag();
		}
		// Recycled rows keep the previous row's visibility, so these views are hidden first and
		// each branch shows what it needs.
		holder.ivImg.setVisibility(View.GONE);
		holder.tvUpdateStatus.setVisibility(View.GONE);
		holder.llUpdateStatus.setVisibility(View.GONE);
		
		if(mCurrBarType==OptType.OPT_LEFT){
			final FmHistoryEntity entity1 = (FmHistoryEntity)this.resoulist.get(position);
			holder.tvHost.setText(entity1.radio.title);
			holder.flMore.setVisibility(View.GONE);
			holder.rlMore.setVisibility(View.GONE);
			holder.ivImg.setVisibility(View.VISIBLE);
			ImageLoaderUtils.display(mContext,holder.ivImg,entity1.radio.cover);
			// Above 60 the value is formatted by DateHelp.musicTime; 60 or less is shown as the
			// bare number, e.g. 45 shows as 听至: 45.
			if(entity1.position>60){
				holder.tvCount.setText("听至: "+DateHelp.musicTime(entity1.position));
			}else{
				holder.tvCount.setText("听至: "+entity1.position);
			}
			holder.tvTitle.setText(entity1.episode.title);
			// Listeners are set again on each bind because the row may be recycled for a different
			// entity; the radio id is narrowed to int here.
			holder.llCollectTop.setOnClickListener(new OnClickListener() {
				int id =(int) entity1.radio.id;
				@Override
				public void onClick(View v) {
					Log.e("episode", "position22222222 == "+position);
					Log.e("episode", "resoulist.size() == "+resoulist.size());
					Log.e("episode", "entity1.episode.episode_number == "+entity1.episode.episode_number);
					// The start offset passed to PlayEvent is the stored position times 1000, e.g.
					// 90 becomes 90000.
					RZBridge.getInstance(mContext).playFMEpisodeService(
							new PlayEvent(entity1.position*1000, id,"episode",entity1.episode.id),
							null);
				}
			});

		}else if(mCurrBarType==OptType.OPT_CENTER){
			final FmHistoryEntity entity2 = (FmHistoryEntity)this.resoulist.get(position);
			holder.tvHost.setText("主播："+entity2.radio.host.name);
			holder.flMore.setVisibility(View.VISIBLE);
			holder.rlMore.setVisibility(View.GONE);
			holder.ivImg.setVisibility(View.VISIBLE);
			holder.tvUpdateStatus.setVisibility(View.VISIBLE);
			holder.llUpdateStatus.setVisibility(View.VISIBLE);
			holder.tvUpdateStatus.setText("更至"+entity2.stat.count_of_episodes+"期");
			ImageLoaderUtils.display(mContext,holder.ivImg,entity2.radio.cover);
			holder.tvCount.setText("共"+entity2.stat.count_of_episodes+"期");
			holder.tvCount.setText("");
			holder.tvTitle.setText(entity2.radio.title);
			holder.tvCollectCancel.setText("取消订阅");
			// The click handler reads the position back from this tag, so a recycled view reports
			// the row it was last bound to.
			holder.tvCollectCancel.setTag(position);
			holder.tvCollectCancel.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
						// Login is checked at tap time; when logged out, the listener is not
						// called and the login screen opens instead.
						isLogin = MyApplication.getInstance().checkLogin(mContext);
						if(isLogin){
							if(listener!=null){
								listener.onItemBarClick(MyFmAdapter.ITEM_SUBSCRIBE_CANCEL,(Integer)v.getTag(), entity2.id);
							}
							}else{
								ActivityRequest.goLoginActivity(mContext);
							}
				}
			});
			holder.llCollectTop.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityRequest.goFmAlbumDetalsActivity(mContext, entity2.radio.id);
				}
			});
			
		}else if(mCurrBarType == OptType.OPT_RIGHT){
			holder.ivImg.setVisibility(View.VISIBLE);
			final FmHistoryEntity entity3 = (FmHistoryEntity)this.resoulist.get(position);
			holder.tvHost.setText(entity3.radio.title);
			holder.flMore.setVisibility(View.VISIBLE);
			holder.rlMore.setVisibility(View.GONE);
			holder.tvCollectCancel.setText("取消收藏");
			// Shows the first ten characters of created; a shorter string makes substring throw.
			holder.tvCount.setText("收藏时间： "+entity3.episode.created.substring(0,10));
			holder.tvTitle.setText(entity3.episode.title);
			holder.tvCollectCancel.setTag(position);
			ImageLoaderUtils.display(mContext,holder.ivImg,entity3.radio.cover);
			holder.tvCollectCancel.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					isLogin = MyApplication.getInstance().checkLogin(mContext);
					if(isLogin){
						if(listener!=null){
							listener.onItemBarClick(MyFmAdapter.ITEM_COLLECT_CANCEL,(Integer)v.getTag(), entity3.id);
						}
						}else{
							ActivityRequest.goLoginActivity(mContext);
						}
				}
			});
			//跳转至电台播放界面
			holder.llCollectTop.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Starts playback at offset 0, unlike the history mode, which resumes at the
					// stored position.
					RZBridge.getInstance(mContext).playFMEpisodeService(
							new PlayEvent(0,entity3.radio.id,"episode",entity3.episode.id),
							null);
				}
			});

		}
		
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Only the more button is registered with this listener; each tap flips rlMore between
		// shown and gone.
		switch (v.getId()) {
		case R.id.ff_collect_more:
			ViewHoler temp = (ViewHoler) v.getTag();
			if (temp.rlMore.getVisibility() != View.VISIBLE) {
				temp.rlMore.setVisibility(View.VISIBLE);
			} else {
				temp.rlMore.setVisibility(View.GONE);
			}
			break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
	/**
	 * type is ITEM_SUBSCRIBE_CANCEL or ITEM_COLLECT_CANCEL, pos is the row position taken from the
	 * tag, and id is the entity id.
	 */
	public interface IMyCollectListener {
		public void onItemBarClick(int type,int pos,long id);
	}
	/**
	 * Empties the list only in OPT_LEFT mode; in the other modes it just rebinds the rows.
	 */
	public void clear(){
		if(mCurrBarType==OptType.OPT_LEFT){
			resoulist.clear();
		}
		notifyDataSetChanged();
	}
}
