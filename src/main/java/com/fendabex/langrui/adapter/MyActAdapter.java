/*
 * Lists the user's activity records, each with a title and a truncated creation time. The user can
 * open an activity or cancel the record through a network request. A cancel click checks login
 * again. If logged in, it starts an UnCollectionTask with the record id and row position and shows
 * a progress dialog; otherwise it opens the login screen. When the task ends it closes the dialog,
 * and only on a successful response does it show a tip and remove the row. Data comes from an
 * ActHistoryTo used as a list, which setData must supply before the list is drawn.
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
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.entity.ActHistoryEntity;
import com.fendabex.langrui.entity.OptType;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.ActHistoryTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.userCenter.MyCollectExActivity;

public class MyActAdapter extends BaseAdapter implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private Context mContext;
	private ActHistoryTo mDataList;

	// 数据类型
	private MyCollectExActivity.ViewType mCurrViewType;
	// 功能按钮类型
	private OptType mCurrBarType;
	private IMyCollectListener listener;
	/**
	 * Read at construction and again on each cancel click, which uses it to choose between the
	 * request and the login screen.
	 */
	private boolean isLogin;
	// Task
	private TaskCollection mCollection;

	public MyActAdapter(Context mContext, IMyCollectListener listener) {
		this.isLogin = MyApplication.getInstance_2(mContext).checkLogin(
				mContext);
		// Every UnCollectionTask started by this adapter is registered with this one collection.
		this.mCollection = new TaskCollection(mContext);
		this.mContext = mContext;
		this.listener = listener;
	}

	public void setBarType(OptType mCurrBarType) {
		this.mCurrBarType = mCurrBarType;
	}

	public void setViewType(MyCollectExActivity.ViewType mCurrViewType) {
		this.mCurrViewType = mCurrViewType;
	}

	public void setData(ActHistoryTo list) {
		this.mDataList = list;
	}

	@Override
	public int getCount() {
		return this.mDataList.size();
	}

	@SuppressWarnings("deprecation")
	private void UnCollection(int pos) {
		mDataList.remove(pos);
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return this.mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHoler holder;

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
			holder.tvCancelCollect = (TextView) convertView
					.findViewById(R.id.tv_collect_cancel);

			holder.flMore.setOnClickListener(this);

			// The per-row listener set on every bind further down replaces this one, so taps on
			// the cancel text never reach this adapter's onClick.
			holder.tvCancelCollect.setOnClickListener(this);
			// The more button keeps its holder so that onClick can toggle that row's extra panel
			// without needing a position.
			holder.flMore.setTag(holder);
			convertView.setTag(holder);
		} else {
			holder = (ViewHoler) convertView.getTag();
		}

		final ActHistoryEntity entity = mDataList.get(position);
		// These parts are hidden on every bind, so a recycled view never keeps a panel opened by
		// the more button on an earlier row.
		holder.tvUpdateStatus.setVisibility(View.GONE);
		holder.llUpdateStatus.setVisibility(View.GONE);
		holder.tvTitle.setText(entity.event.title);
		holder.tvCount.setVisibility(View.GONE);
		holder.rlMore.setVisibility(View.GONE);
		// Takes the first 17 characters of created_at; a shorter string makes substring throw.
		holder.tvHost.setText("发布时间 ：" + entity.created_at.substring(0, 17));

		// 取消收藏
		holder.tvCancelCollect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isLogin = MyApplication.getInstance_2(mContext).checkLogin(mContext);
				if (isLogin) {
					// Id and position come from this bind; the task receives them as an Object
					// array in that order and unpacks them by index in onExecuting.
					final long id = entity.id;
					new UnCollectionTask(mContext, mCollection)
							.execTask(new Object[] { Long.valueOf(id),
									Integer.valueOf(position) });
					// The key passed here matches the one onEnd passes to disProgressBar, which is
					// what ties the dismissal to this dialog.
					ViewHelp.showProgressBar(mContext, "正在取消收藏中", "5555");
				} else {
					ActivityRequest.goLoginActivity(mContext);
				}
			}
		});

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityRequest.goActivityDetails(mContext, entity.event.id);
			}
		});
		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ff_collect_more:
			ViewHoler holder = (ViewHoler) v.getTag();
			if (holder.rlMore.getVisibility() == View.VISIBLE) {
				holder.rlMore.setVisibility(View.GONE);
			} else {
				holder.rlMore.setVisibility(View.VISIBLE);
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	class ViewHoler {
		ImageView ivImg;
		TextView tvTitle;
		TextView tvCount;
		TextView tvHost;
		RelativeLayout rlMore;
		FrameLayout flMore;
		LinearLayout llCancleCollect;
		TextView tvUpdateStatus;
		LinearLayout llUpdateStatus;
		TextView tvCancelCollect;
	}

	public interface IMyCollectListener {
		public void onItemClick(int position);
	}

	class UnCollectionTask extends
			ATask<Object[], Void, ResponEntity<Object>> {
		private Context mContext;

		@SuppressWarnings("deprecation")
		public UnCollectionTask(Context c, TaskCollection mTaskCollection) {
			super(UnCollectionTask.class.getSimpleName(), c, mTaskCollection);
			mContext = c;
		}

		/**
		 * Set in onExecuting from the second parameter and read in onEnd, so it holds a value only
		 * once onExecuting has run.
		 */
		private Integer position;

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			long id = (Long) param[0];
			position = (Integer) param[1];
			// The response body is parsed with AccountSimpleEntity as its data class.
			return ResponEntity.fromJson(Api.unCollection(mContext,
					String.valueOf(id), this), AccountSimpleEntity.class);
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onEnd(ResponEntity<Object> response, boolean isCancel) {
			ViewHelp.disProgressBar("5555");
			// A cancelled task, a null response or a failed response leaves the row in place; the
			// dialog has already been closed in every case.
			if (isCancel || response == null || !response.getIsSuccess()) {
				return;
			}
			AccountSimpleEntity data = (AccountSimpleEntity) response.getData();
			ViewHelp.showTips(mContext, "取消成功");
			UnCollection(position);
		}

	}

	public void clear() {
		// Needs data from setData first; it empties that shared object and redraws.
		mDataList.clear();
		notifyDataSetChanged();
	}

}
