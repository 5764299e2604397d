/*
 * Drives one list that shows either a book's sections or its saved bookmarks, switched by setType
 * between the lists given to setData and setDataBookMarks. In section mode each row shows title,
 * duration, size and, for paid sections not yet bought, a price. Tapping such a row asks for
 * confirmation and runs PayNowTask, while free or bought rows hand playback to the application
 * bridge and close the current screens. In bookmark mode each row shows the saved offset and can
 * open the player at it or delete the bookmark through DeleteBookMarkTask. Both tasks report back
 * through IBookmarksListener so the host can reload data.
 */
package com.fendabex.langrui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.BookCommentsEntity;
import com.fendabex.langrui.entity.BookSectionEntity;
import com.fendabex.langrui.entity.BookmarkEntity;
import com.fendabex.langrui.entity.PayNowEntity;
import com.fendabex.langrui.help.DateHelp;
import com.fendabex.comlib.netapi.Result;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.player.BookmarkActivity;
import com.fendabex.langrui.ui.player.BookmarkActivity.VIEW_TYPE;
import com.fendabex.langrui.ui.player.PlayerActivity;
import com.fendabex.langrui.ui.widget.ActiviityManagerWidget;

import java.util.List;

public class BookmarksAdapter extends BaseAdapter implements OnClickListener {

	/**
	 * Sections shown while mCurrType is TYPE_DIRECTORY; must be set before the adapter is queried
	 * in that mode, since getCount and getView read it without a null check.
	 */
	private List<BookSectionEntity> mDataList;
	/**
	 * Bookmarks shown in the other mode; it has the same precondition as mDataList.
	 */
	private List<BookmarkEntity> bookmarks;
	/**
	 * Shared by the pay and delete tasks created from row clicks.
	 */
	private TaskCollection mTaskCollection;
	/**
	 * Key passed to ViewHelp.disProgressBar when a purchase finishes.
	 */
	private static final String tag = BookmarksAdapter.class.getSimpleName();
	/**
	 * Starts in section mode, so a fresh adapter reads mDataList first.
	 */
	private BookmarkActivity.VIEW_TYPE mCurrType = BookmarkActivity.VIEW_TYPE.TYPE_DIRECTORY;

	private IBookmarksListener listener;

	/**
	 * Callbacks to the host: Refresh runs after a purchase reports a positive id, and
	 * RefreshBookmark runs after any delete task ends.
	 */
	public interface IBookmarksListener {
		void Refresh();

		void RefreshBookmark();
	}

	/**
	 * Used for inflation, resources and dialogs, and cast to Activity when a row click finishes
	 * the screen, so it must be an Activity.
	 */
	private Context mContext;

	public BookmarksAdapter(Context mContext, IBookmarksListener mListener) {
		super();
		this.mContext = mContext;
		this.listener = mListener;
		this.mTaskCollection = new TaskCollection(mContext);
	}

	/**
	 * Does not call notifyDataSetChanged; the caller must refresh the list after swapping data.
	 */
	public void setData(List<BookSectionEntity> ls) {
		mDataList = ls;
	}

	public void setDataBookMarks(List<BookmarkEntity> bookmarks) {
		this.bookmarks = bookmarks;
	}

	/**
	 * Changing mode changes which list getCount, getItem and getView read, so the view is
	 * refreshed right away.
	 */
	public void setType(VIEW_TYPE direct) {
		mCurrType = direct;
		notifyDataSetChanged();
	}

	/**
	 * Counts the list of the current mode, e.g. 12 sections and 3 bookmarks give 12 in section
	 * mode and 3 otherwise.
	 */
	@Override
	public int getCount() {
		return mCurrType == VIEW_TYPE.TYPE_DIRECTORY ? mDataList.size()
				: bookmarks.size();
	}

	@Override
	public Object getItem(int position) {
		return mCurrType == VIEW_TYPE.TYPE_DIRECTORY ? mDataList.get(position)
				: bookmarks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds a row for the current mode; the two modes use different layouts and holder types, and
	 * each branch attaches new click listeners on every bind so they capture this position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BookmarksHolder holder = null;
		DirectoryHolder dhl = null;

		if (mCurrType == VIEW_TYPE.TYPE_DIRECTORY) {
			// A new item_bookmarks_layout row is inflated unless the recycled view passes this tag
			// check; the inflated row gets its holder as tag.
			if (convertView == null || convertView.getTag() == null
					|| !convertView.getTag().equals(BookmarksHolder.class)) {
				holder = new BookmarksHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_bookmarks_layout, null);

				holder.mLlDown = (LinearLayout) convertView
						.findViewById(R.id.ll_bookmarks_download);
				holder.mLlTips = (LinearLayout) convertView
						.findViewById(R.id.ll_bookmarks_tips);
				holder.mTvTips = (TextView) convertView
						.findViewById(R.id.tv_tips);
				holder.mTvSize = (TextView) convertView
						.findViewById(R.id.tv_bookmarks_time_and_size);
				holder.mTvTitle = (TextView) convertView
						.findViewById(R.id.tv_bookmarks_title);
				convertView.setTag(holder);
			} else {
				holder = (BookmarksHolder) convertView.getTag();

			}

			holder.mTvTitle.setText(mDataList.get(position).section.title);
			// Size is shown in whole megabytes by integer division, e.g. a file_size of 5,767,168
			// bytes gives 5; length goes through Integer.valueOf before DateHelp.musicTime formats
			// it.
			holder.mTvSize
					.setText("时长:"
							+ DateHelp
									.musicTime(Integer.valueOf(mDataList.get(position).section.length))
							+ "\t\t\t" + "大小:"
							+ (mDataList.get(position).section.file_size / 1024 / 1024)
							+ "MB");

			// Free and bought sections both hide the download and price areas; only sections
			// neither free nor bought show the price followed by the lang_bi string.
			if (mDataList.get(position).pricing.is_free) {
				holder.mLlDown.setVisibility(View.GONE);
				holder.mLlTips.setVisibility(View.GONE);
			} else if (mDataList.get(position).account.has_purchased) {
				holder.mLlDown.setVisibility(View.GONE);
				holder.mLlTips.setVisibility(View.GONE);
			} else {
				holder.mLlDown.setVisibility(View.GONE);
				holder.mLlTips.setVisibility(View.VISIBLE);
				holder.mTvTips
						.setText(mDataList.get(position).pricing.price
								+ ""
								+ mContext.getResources().getString(
										R.string.lang_bi));
			}

			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Same condition as the price display: only sections neither bought nor free
					// need confirmation before buying.
					if (!mDataList.get(position).account.has_purchased
							&& !mDataList.get(position).pricing.is_free) {
						new AlertDialog.Builder(mContext)
								.setTitle(
										mContext.getResources().getString(
												R.string.tips_confim)
												+ "花"
												+ mDataList.get(position).pricing.price
												+ mContext
														.getResources()
														.getString(
																R.string.sure_to_buy))
								.setPositiveButton(
										mContext.getResources().getString(
												R.string.confirm),
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// The section id serves as the task id, and the
												// arguments "section" and the id reach onExecuting
												// as product type and id.
												String code = String
														.valueOf(mDataList
																.get(position).section.id);
												PayNowTask task = new PayNowTask(
														code,
														mContext,
														mTaskCollection);
												task.execTask(new Object[] { "section",
														String.valueOf(mDataList
																.get(position).section.id) });

											}

										})
								.setNegativeButton(
										mContext.getResources().getString(
												R.string.cancel),
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}

										}).show();
					} else {
						// Playback goes through the application bridge with the current book from
						// PlayerActivity's static fields and this section's id; then this screen
						// is finished and the activity registered as PlayerActivity is destroyed.
						MyApplication.getInstance_2(mContext).getRZBridge()
								.play(mContext,
										"section",
										PlayerActivity.currentId,
										PlayerActivity.currentTitle,
										PlayerActivity.currentCover,
										mDataList.get(position).section.id);
						((Activity) mContext).finish();
						ActiviityManagerWidget
								.destoryActivity("PlayerActivity");

					}
				}
			});

		} else {
			// The same kind of tag check decides whether a new item_directory_layout row is
			// inflated for a bookmark.
			if (convertView == null || convertView.getTag() == null
					|| !convertView.getTag().equals(DirectoryHolder.class)) {
				dhl = new DirectoryHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_directory_layout, null);

				dhl.mTvTime = (TextView) convertView
						.findViewById(R.id.tv_directory_time_and_size);
				dhl.mTvTitle = (TextView) convertView
						.findViewById(R.id.tv_directory_title);
			    dhl.flMore = (FrameLayout) convertView.findViewById(R.id.ff_collect_more);
			    dhl.llCancleCollect = (LinearLayout) convertView.findViewById(R.id.ll_collect_cancle);
			    dhl.rlMore 	= (RelativeLayout) convertView.findViewById(R.id.rl_collect_more);
			    dhl.rlBookmork = (RelativeLayout) convertView.findViewById(R.id.rl_bookmark);
			    dhl.tvCollectCancel = (TextView) convertView.findViewById(R.id.tv_collect_cancel);
			    // The holder is stored on flMore too, so the shared onClick can find this row's
			    // expandable panel.
			    dhl.flMore.setOnClickListener(this);
				dhl.flMore.setTag(dhl);
				convertView.setTag(dhl);
			} else {
				dhl = (DirectoryHolder) convertView.getTag();
			}

			dhl.mTvTitle.setText(bookmarks.get(position).section.title);

			// The saved position is split by 60 with no zero padding, e.g. 125 gives "2:5".
			int t = bookmarks.get(position).position;
			String time = t / 60 + ":" + t % 60;
			dhl.mTvTime.setText(time);
			// Deletes this bookmark by its id; the row position is passed to the task as well.
			dhl.tvCollectCancel.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String id = String.valueOf(bookmarks.get(position).id);
					DeleteBookMarkTask task = new DeleteBookMarkTask(id, mContext, mTaskCollection);
					task.execTask(new Object[] { bookmarks.get(position).id, position });
				}
			});
			
			
			// Opens the player at this bookmark's section and saved position t, then closes this
			// screen and the PlayerActivity instance.
			dhl.rlBookmork.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ActivityRequest.goPlayerActivityfromBookmark(
							mContext,
							"section",
							PlayerActivity.currentId,
							PlayerActivity.currentTitle,
							PlayerActivity.currentCover,
							bookmarks.get(position).section.id, t);
					((Activity) mContext).finish();
					ActiviityManagerWidget
							.destoryActivity("PlayerActivity");
				}
			});
		}

		return convertView;
	}

	/**
	 * Converts milliseconds to the same minutes:seconds form used by bookmark rows, e.g. 125000
	 * gives "2:5"; both divisions truncate.
	 */
	public String onStartTimeSet(int startTime) {
		startTime = startTime / 1000;
		String time = startTime / 60 + ":" + startTime % 60;
		return time;

	}

	/**
	 * Views of a section row.
	 */
	class BookmarksHolder {
    
		LinearLayout mLlDown;
		LinearLayout mLlTips;
		TextView mTvTitle;
		TextView mTvSize;
		TextView mTvTips;
	}

	/**
	 * Views of a bookmark row, stored both as the row's tag and as flMore's tag.
	 */
	class DirectoryHolder {
		TextView mTvTitle;
		TextView mTvTime;
		FrameLayout flMore;
		RelativeLayout rlMore;
		RelativeLayout rlBookmork;
		LinearLayout llCancleCollect;
		LinearLayout llUpdateStatus;
		TextView tvCollectCancel;
		LinearLayout llCollectTop;
	}

	/**
	 * Buys one product over the network through Api.buyProduct and parses the reply as
	 * PayNowEntity.
	 */
	class PayNowTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private String productID;
		private Context context;

		public PayNowTask(String id, Context mContext,
				TaskCollection taskCollection) {
			super(id, mContext, taskCollection);
			this.context = mContext;
			productID = id;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] code) {
			String type = (String) code[0];
			String id = (String) code[1];

			Result response = Api.buyProduct(context, type, String.valueOf(id),
					this);
			ResponEntity<Object> entity = ResponEntity.fromJson(response,
					PayNowEntity.class);
			return entity;
		}

		@Override
		public void onEnd(ResponEntity<Object> result, boolean isCanceled) {
			PayNowEntity entity = (PayNowEntity) result.getData();
			int code = entity.code;
			long balance = entity.id;
			String msg = entity.msg;
			if (balance > 0) {
				ViewHelp.disProgressBar(tag);
				ViewHelp.showTips(context, mContext.getResources().getString(
						R.string.success_to_buy));
				if (listener != null) {
					listener.Refresh();
				}
			} else {
				ViewHelp.disProgressBar(tag);
				ViewHelp.showTips(context, msg);
			}
		}
	}

	/**
	 * Deletes one bookmark through Api.deleteBookmark.
	 */
	class DeleteBookMarkTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context context;
		private String productID;
		private Integer position;

		public DeleteBookMarkTask(String id, Context c,
				TaskCollection mTaskCollection) {
			super(id, c, mTaskCollection);
			this.context = c;
			productID = id;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] code) {
			Long bookmark_id = (Long) code[0];
			position = (Integer) code[1];
			Result response = Api.deleteBookmark(context, this, bookmark_id);
			ResponEntity<Object> entity = ResponEntity.fromJson(response,
					BookCommentsEntity.Stat.class);
			return entity;
		}

		@Override
		public void onEnd(ResponEntity<Object> result, boolean isCanceled) {
			if (listener != null) {
				listener.RefreshBookmark();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ff_collect_more:
			DirectoryHolder mHolder = (DirectoryHolder) v.getTag();
			if (mHolder.rlMore.getVisibility() != View.VISIBLE) {
				mHolder.rlMore.setVisibility(View.VISIBLE);
			} else {
				mHolder.rlMore.setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}
	}
}
