/*
 * Adapts a list of message items to rows in a list view, and the active bar type decides both the
 * row layout and the entity class each item is read as. setData swaps in the list without
 * notifying, and setBarType switches the layout mode. getView binds reply comments (OPT_LEFT),
 * system messages (OPT_CENTER) or plain comments (any other type) into one of two view holders.
 * UnCollectionTask calls the unCollection API in the background and, when it ends, drops the row
 * at the position it was given.
 */
package com.fendabex.langrui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.biz.UserInfoDao;
import com.fendabex.langrui.entity.CommentEntity;
import com.fendabex.langrui.entity.FavoriteEntity;
import com.fendabex.langrui.entity.OptType;
import com.fendabex.langrui.entity.ReplyCommentEntity;
import com.fendabex.langrui.entity.SysMsgEntity;
import com.fendabex.comlib.netapi.Result;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.LoginTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.userCenter.MyCollectExActivity;
import com.fendabex.langrui.ui.widget.OvalImageView;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgAdapter extends BaseAdapter implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private Context mContext;
	/**
	 * Backing list of mixed items; each entry must match the class getView expects for
	 * mCurrBarType, or the cast there throws ClassCastException.
	 */
	private List<Object> resoulist = new ArrayList<Object>();
	private final String tag = SystemMsgAdapter.class.getSimpleName();
	private TaskCollection mCollection;
	private ImageViewLoadHelp mImageViewLoadHelp = null;
	private IMyCollectListener listener;

	/**
	 * Chooses the layout and entity class in getView; null falls through to the plain-comment
	 * branch.
	 */
	private OptType mCurrBarType;
	
	private LoginTo userinfo;

	public SystemMsgAdapter(Context context) {
		super();
		mContext = context;
		mImageViewLoadHelp = new ImageViewLoadHelp(mContext,300);
	}

	public void setBarType(OptType barType) {
		notifyDataSetChanged();
		mCurrBarType = barType;
		setData(resoulist);

	}

	/**
	 * Replaces the list reference without calling notifyDataSetChanged, so the list view only
	 * refreshes on a later notify.
	 */
	public void setData(List<Object> data) {
		resoulist = data;
	}

	public void setViewType(MyCollectExActivity.ViewType type) {
		notifyDataSetChanged();
	}

	public int getCount() {
		return resoulist.size();
	}

	/**
	 * Removes the row at position and refreshes; an index outside the list throws
	 * IndexOutOfBoundsException.
	 */
	private void UnCollection(int position) {
		resoulist.remove(position);
		notifyDataSetChanged();
	}

	public Object getItem(int position) {
		return resoulist.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// OPT_LEFT and OPT_CENTER share the item_sys_msg_comment layout; every other type,
		// including null, uses item_sys_msg.
		if (mCurrBarType == OptType.OPT_LEFT||mCurrBarType==OptType.OPT_CENTER) {
			final ViewHoler holder;
			if (convertView != null && convertView.getTag() != null&& convertView.getTag().equals(ViewHoler.class)) {
				holder = (ViewHoler) convertView.getTag();
			} else {
				holder = new ViewHoler();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_sys_msg_comment, null);
				
				holder.mFace = (OvalImageView) convertView.findViewById(R.id.iv_sys_msg_face);
				holder.mLlReply = (LinearLayout) convertView.findViewById(R.id.ll_sys_msg_reply);
				holder.mSprit = (TextView) convertView.findViewById(R.id.tv_sys_msg_comment_spilt);
				holder.mTvContent = (TextView) convertView.findViewById(R.id.tv_sys_msg_comment_text);
				holder.mTvNick1 = (TextView) convertView.findViewById(R.id.tv_sys_msg_comment_nick1);
				holder.mTvNick2 = (TextView) convertView.findViewById(R.id.tv_sys_msg_comment_nick2);
				holder.mTvTime = (TextView) convertView.findViewById(R.id.tv_sys_msg_time);
				
				holder.mLlReply.setTag(Integer.valueOf(position));

				convertView.setTag(holder);
			}
			// Reply mode shows the replied-to user's nickname and avatar and hides the second
			// nickname and separator. Its reply area opens the reply screen for that comment id.
			if(mCurrBarType==OptType.OPT_LEFT){
				holder.mTvNick2.setVisibility(View.GONE);
				holder.mSprit.setVisibility(View.GONE);
				holder.mLlReply.setVisibility(View.VISIBLE);
				final ReplyCommentEntity entity = (ReplyCommentEntity) resoulist.get(position);
				if (entity != null) {
					holder.mTvTime.setText(entity.comment.created_at);
					holder.mTvNick1.setText(entity.reply_to_whom.nickname);
					mImageViewLoadHelp.setImage(holder.mFace, entity.reply_to_whom.head);
					holder.mTvContent.setText(entity.comment.content);
					
					holder.mLlReply.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							ActivityRequest.goReplyCommentActivity(mContext, entity.comment.id);	
						}
					});
					
				}	
			}else{
				holder.mLlReply.setVisibility(View.GONE);
				holder.mTvNick2.setVisibility(View.VISIBLE);
				holder.mSprit.setVisibility(View.VISIBLE);
				SysMsgEntity entity = (SysMsgEntity) resoulist.get(position);
				if (entity != null) {
					
					// A system message is shown from its comment or from its reply; the comment
					// branch wins when both are set.
					if(entity.comment!=null){
						
						
						holder.mTvTime.setText(entity.comment.created_at);
						holder.mTvContent.setText(entity.comment.content);
						// The avatar for a comment comes from the stored login profile, read from
						// shared preferences on each bind, not from the message itself.
						userinfo = UserInfoDao.getUserData(mContext);
						mImageViewLoadHelp.setImage(holder.mFace, userinfo.account.head);
						// The separator reads 评论了 (commented on) before the title placed in
						// mTvNick2.
						holder.mSprit.setText("评论了");
						// The title comes from the product's book when present, else from its
						// event; with no product, mTvNick2 is left unchanged.
						if(entity.comment.product!=null){
							if(entity.comment.product.book!=null){
								holder.mTvNick2.setText(entity.comment.product.book.title);
							}else{
								holder.mTvNick2.setText(entity.comment.product.event.title);
							}
						}						
					
					}else if(entity.reply!=null){
						
						// Reply messages take time and text from the inner comment and show the
						// replied-to nickname as the second name.
						holder.mTvTime.setText(entity.reply.comment.created_at);
						holder.mTvContent.setText(entity.reply.comment.content);
						if(entity.reply.reply_to_whom!=null){
							holder.mTvNick2.setText(entity.reply.reply_to_whom.nickname);	
						}
					}
					
				}					
			
			}
		
		} else {
			SysMsgViewHolder holder;
			if (convertView != null && convertView.getTag() != null
					&& convertView.getTag().equals(SysMsgViewHolder.class)) {
				holder = (SysMsgViewHolder) convertView.getTag();
			} else {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_sys_msg, null);
				holder = new SysMsgViewHolder();
				holder.mTvText = (TextView) convertView
						.findViewById(R.id.tv_sys_msg_text);
				holder.mTvTime = (TextView) convertView
						.findViewById(R.id.tv_sys_msg_time);
				convertView.setTag(holder);
			}
			// Default mode reads each item as a CommentEntity and shows only its time and text.
			CommentEntity entity = (CommentEntity) resoulist.get(position);

			if (entity != null) {
				holder.mTvTime.setText(entity.created_at);
				holder.mTvText.setText(entity.content);
			}
		}
		return convertView;
	}

	class SysMsgViewHolder {
		TextView mTvText;
		TextView mTvTime;

	}

	/**
	 * Holder for the shared comment and reply layout; which of its views are visible depends on
	 * the bar type.
	 */
	class ViewHoler {
		OvalImageView mFace;
		LinearLayout mLlReply;
		TextView mTvNick1;				//用户昵称
		TextView mTvNick2;
		TextView mSprit;
		TextView mTvContent;			//被回复的评论信息
		TextView mTvTime;
		

	}

	public interface IMyCollectListener {
		void onItemClick(int postion);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	/**
	 * Background unfavourite request whose params are {Long favourite id, Integer row position},
	 * in that order; the position is kept for onEnd.
	 */
	class UnCollectionTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context mContext;
		private Integer position;

		public UnCollectionTask(Context context, TaskCollection collection) {
			super(UnCollectionTask.class.getSimpleName(), context, collection);
			mContext = context;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] mParams) {
			long id = (Long) mParams[0];
			position = (Integer) mParams[1];
			Result re = Api.unCollection(mContext, String.valueOf(id), this);
			return ResponEntity.fromJson(re, FavoriteEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> result, boolean isCancel) {

			FavoriteEntity data = (FavoriteEntity) result.getData();
			// Dismisses the progress bar registered under the adapter's tag, shows a tip meaning
			// cancelled successfully, then removes the stored row.
			ViewHelp.disProgressBar(SystemMsgAdapter.this.tag);
			ViewHelp.showTips(mContext, "取消成功");
			UnCollection(position);
		}

	}

	public void clear() {
		notifyDataSetChanged();
	}
	
}
