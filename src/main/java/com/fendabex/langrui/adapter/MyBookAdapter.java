/*
 * Binds a list of book records to rows of a shared collect layout, and reads each item as a
 * different entity depending on the current bar type: OPT_LEFT as BookHistoryEntity, OPT_CENTER as
 * BookFavoriteEntity, OPT_RIGHT as BookPurchaseEntity. setBarType must match the list given to
 * setData, because getView casts every item by that type. Tapping a row opens the player or the
 * book detail screen through ActivityRequest. In the favorite mode the cancel text starts an
 * UnCollectionTask, whose onEnd removes the row on success. The more frame toggles a hidden panel
 * in onClick, which reaches the row's holder through the view tag.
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

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.BookFavoriteEntity;
import com.fendabex.langrui.entity.BookHistoryEntity;
import com.fendabex.langrui.entity.BookPurchaseEntity;
import com.fendabex.langrui.entity.FavoriteEntity;
import com.fendabex.langrui.entity.OptType;
import com.fendabex.langrui.help.DateHelp;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.userCenter.MyCollectExActivity;

import java.util.ArrayList;
import java.util.List;

public class MyBookAdapter extends BaseAdapter implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private final String tag = MyBookAdapter.class.getSimpleName();
	
	private Context mContext;
	/**
	 * Starts empty so getCount returns 0 before setData; setData stores the caller's list
	 * reference, so removals in UnCollection and clear act on that same list.
	 */
	private List<Object> resoulist = new ArrayList<Object>();

	/**
	 * Decides which entity type getView casts items to; for any other value, including null,
	 * getView skips all three branches and leaves a row's texts and click handlers as last bound.
	 */
	private OptType mCurrBarType;
	
	public MyBookAdapter(Context c) {
		mContext = c;
	}

	public void setBarType(OptType type) {
		mCurrBarType = type;
	}

	public void setData(List<Object> dataList) {
		resoulist = dataList;
		this.notifyDataSetChanged();
	}
	
	public interface IMyCollectListener {
		public void onItemClick(int position);
	}

	private IMyCollectListener listener;

	/**
	 * Ignores the given type and only asks the list to redraw.
	 */
	public void setViewType(MyCollectExActivity.ViewType type) {
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return resoulist.size();
	}
	
	private TaskCollection mCollection;
	
	/**
	 * Removes by index, so the position captured when the cancel task started must still refer to
	 * the same item when the task ends.
	 */
	private void UnCollection(int position){
		resoulist.remove(position);
		notifyDataSetChanged();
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
		// Child views are looked up only when a row is first inflated; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			holder = new ViewHoler();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_collect_expand_layout, null);
			holder.llCollectTop = (LinearLayout) convertView
					.findViewById(R.id.ll_collect_top);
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
			holder.tvCollectCancel = (TextView) convertView.findViewById(R.id.tv_collect_cancel);
			holder.flMore.setOnClickListener(this);
			// The holder is also stored on the more frame, so onClick can reach rlMore from the
			// clicked view alone.
			holder.flMore.setTag(holder);
			convertView.setTag(holder);
		} else {
			holder = (ViewHoler) convertView.getTag();
		}
		
		//View Modle
		holder.ivImg.setVisibility(View.GONE);
		// This adapter never fills the image or update status, so they are hidden in every mode to
		// clear recycled rows.
		holder.tvUpdateStatus.setVisibility(View.GONE);
		holder.llUpdateStatus.setVisibility(View.GONE);
		
		// When the section or book title is null, the text is cleared so a reused row shows none
		// of its earlier text.
		if(mCurrBarType == OptType.OPT_LEFT){//历史记录
			final BookHistoryEntity entity=(BookHistoryEntity) resoulist.get(position);
			if(entity.section!=null && entity.section.title!=null)holder.tvHost.setText(entity.section.title);
			else holder.tvHost.setText("");
			holder.flMore.setVisibility(View.GONE);
			holder.rlMore.setVisibility(View.GONE);
			// The saved playback position is formatted by DateHelp.musicTime after a fixed label.
			holder.tvCount.setText("听至 "+DateHelp.musicTime(entity.position));
			if(entity.book!=null && entity.book.title!=null)holder.tvTitle.setText(entity.book.title);
			else holder.tvTitle.setText("");
			
			// Listeners are replaced on every bind so a recycled row acts on the entity now shown,
			// not the one it first held.
			holder.llCollectTop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Navigation needs fields of both the book and the section, so the tap does
					// nothing if either is missing.
					if(entity.book==null || entity.section==null)return;
					int bookid=-1;
					if(entity!=null){
						bookid=(int)entity.book.id;
					}
					ActivityRequest.goPlayerActivityfromBookmark(mContext, "section", bookid, entity.book.title, entity.book.cover, (int)entity.section.id,entity.position);
				}
			});
		}else if(mCurrBarType==OptType.OPT_CENTER){//收藏
			final BookFavoriteEntity entity=(BookFavoriteEntity) resoulist.get(position);
			// Requires the book, its author and its recorder to be non-null, since their names are
			// read here without checks.
			holder.tvHost.setText(mContext.getResources().getString(R.string.author)+"："+entity.book.author.name);
			holder.flMore.setVisibility(View.VISIBLE);
			holder.rlMore.setVisibility(View.GONE);
			holder.tvCount.setText(mContext.getResources().getString(R.string.recorder)+"："+entity.book.recorder.name);
			holder.tvTitle.setText(entity.book.title);
			
			
			holder.tvCollectCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sends the favorite record's own id, not the book id, together with the row
					// position; onExecuting casts them back to Long and Integer, so the order and
					// the boxed types must stay as built here.
					long id=entity.id;
					new UnCollectionTask(mContext, mCollection).execTask(new Object[] {
							id,position });
					// The progress bar is registered under tag, the same key onEnd uses to dismiss
					// it.
					ViewHelp.showProgressBar(mContext, mContext.getResources().getString(
							R.string.tips_collectCanceling), tag);
				}
			});
			
			holder.llCollectTop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityRequest.goBookDetailActivity(mContext, entity.book.is_bundle, entity.book.id);
				}
			});
		}else if(mCurrBarType==OptType.OPT_RIGHT){//已购
			final BookPurchaseEntity entity=(BookPurchaseEntity) resoulist.get(position);
			// Every link from product to author is checked, and a missing one leaves the author
			// text empty rather than stale.
			if(entity.product!=null && entity.product.book!=null && entity.product.book.author!=null)holder.tvHost.setText(mContext.getResources().getString(R.string.author)+"："+entity.product.book.author.name);
			else holder.tvHost.setText("");
			holder.flMore.setVisibility(View.GONE);
			holder.rlMore.setVisibility(View.GONE);
			// Title and recorder are set together when the whole recorder chain is non-null.
			// Otherwise the recorder is cleared and the title comes from the book, if any.
			if(entity.product!=null && entity.product.book!=null && entity.product.book.recorder!=null && entity.product.book.recorder.name!=null){
				holder.tvCount.setText(mContext.getResources().getString(R.string.recorder)+"："+entity.product.book.recorder.name);
				holder.tvTitle.setText(entity.product.book.title);
			} else {
				holder.tvCount.setText("");
				holder.tvTitle.setText(entity.product!=null && entity.product.book!=null && entity.product.book.title!=null ? entity.product.book.title : "");
			}
			
			holder.llCollectTop.setOnClickListener(new View.OnClickListener() {
				int id = (entity.product!=null && entity.product.book!=null) ? (int) entity.product.book.id : -1;

				@Override
				public void onClick(View v) {
					// Book detail needs the product's book, so the tap does nothing when it is
					// missing.
					if(entity.product==null || entity.product.book==null)return;
					ActivityRequest.goBookDetailActivity(mContext, entity.product.book.is_bundle, entity.product.book.id);
				}
			});
		}
		return convertView;
	}

	class ViewHoler {
		LinearLayout llCollectTop;
		FrameLayout flMore;
		ImageView ivImg;
		RelativeLayout rlMore;
		LinearLayout llCancleCollect;
		TextView tvTitle;
		TextView tvCount;
		TextView tvHost;
		LinearLayout llUpdateStatus;
		TextView tvUpdateStatus;
		TextView tvCollectCancel;
	}

	//This Listener is useless.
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
	 * Runs one uncollect request off the click; the position from the parameter array is kept in a
	 * field so onEnd can remove the matching row.
	 */
	class UnCollectionTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context mContext;
		private Integer position;

		public UnCollectionTask(Context c, TaskCollection mTaskCollection) {
			super(UnCollectionTask.class.getSimpleName(), c, mTaskCollection);
			mContext = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			long bookId = (Long) param[0];
			position = (Integer) param[1];
			// The response body is parsed with FavoriteEntity as its data type.
			return ResponEntity.fromJson(
					Api.unCollection(mContext, String.valueOf(bookId), this),
					FavoriteEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			// Dismissed before the early return, so the progress bar closes on cancel and failure
			// as well.
			ViewHelp.disProgressBar(tag);// 关闭加载框显示
			// Only an uncancelled, successful response with a captured position goes on to show
			// the tip and remove the row.
			if (isCancel || r == null || position == null || !r.getIsSuccess()) return;
			FavoriteEntity data = (FavoriteEntity) r.getData();
			ViewHelp.showTips(mContext, 
					mContext.getResources().getString(R.string.tips_collectCance_success));
			UnCollection(position);
		}
	}

	/**
	 * Empties the list only in history mode; in the other modes the current items stay and the
	 * list is just redrawn.
	 */
	public void clear() {
		if(mCurrBarType == OptType.OPT_LEFT){
			resoulist.clear();
		}
		notifyDataSetChanged();
	}

}
