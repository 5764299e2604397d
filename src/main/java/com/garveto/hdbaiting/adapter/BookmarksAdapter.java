/*
 * Feeds a list view with one of two row kinds, chosen by a string mode. In "TYPE_DIRECTORY" mode
 * it shows the book sections given to setData, each with its duration, its size in MB and a price
 * tip when the section is unpaid. In any other mode it shows the bookmarks given to
 * setDataBookMarks, each with its saved play position. The list for the current mode must be set
 * before the view asks for a count, because getCount and getItem read it without a null check. Row
 * taps either ask the user to confirm a payment, or start playback through the RZBridge singleton
 * and finish the host, so the context must be an Activity.
 */
package com.garveto.hdbaiting.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.entity.BookSectionEntity;
import com.garveto.hdbaiting.entity.BookmarkEntity;
import com.garveto.hdbaiting.eventBus.DeleteFmMarkEvent;
import com.garveto.hdbaiting.eventBus.PaySectionEvent;
import com.garveto.hdbaiting.eventBus.PlayAvtivityEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.service.PlayerService;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BookmarksAdapter extends BaseAdapter implements OnClickListener {
	private final static String tag = BookmarksAdapter.class.getSimpleName();

	private Context mContext;
	private List<BookSectionEntity> mDataList;
	private List<BookmarkEntity> bookmarks;
	/**
	 * Only the exact string "TYPE_DIRECTORY" selects section rows; every other value, including a
	 * typo, selects bookmark rows.
	 */
	private String mCurrType = "TYPE_DIRECTORY";

	public BookmarksAdapter(Context mContext) {
		this.mContext = mContext;
	}

	public void setData(List<BookSectionEntity> ls) {
		this.mDataList = ls;
	}

	public void setDataBookMarks(List<BookmarkEntity> list) {
		this.bookmarks = list;
	}

	public void setType(String type) {
		this.mCurrType = type;
	}

	@Override
	public int getCount() {
		// Reads the size of the list that matches the mode; if that list was never set, this
		// throws NullPointerException.
		return mCurrType.equals("TYPE_DIRECTORY") ? mDataList.size()
				: bookmarks.size();
	}

	@Override
	public Object getItem(int position) {
		return mCurrType.equals("TYPE_DIRECTORY") ? mDataList
				.get(position) : bookmarks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DirectoryHolder dirHolder = null;
		BookmarksHolder booksHolder = null;

		LogUtil.e(tag, "getView  == mCurrType == " + mCurrType);
		// Section rows inflate item_booklist_layout into a BookmarksHolder, while bookmark rows
		// below inflate item_directory_layout into a DirectoryHolder.
		if (mCurrType.equals("TYPE_DIRECTORY")) {

			if (convertView != null 
					&& convertView.getTag() != null
					&& convertView.getTag().equals(BookmarksHolder.class)) {
				booksHolder = (BookmarksHolder) convertView.getTag();
			} else {
				booksHolder = new BookmarksHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_booklist_layout, null);

				booksHolder.mLlDown = (LinearLayout) convertView
						.findViewById(R.id.ll_bookmarks_download);
				booksHolder.mLlTips = (LinearLayout) convertView
						.findViewById(R.id.ll_bookmarks_tips);
				booksHolder.mTvTips = (TextView) convertView
						.findViewById(R.id.tv_tips);
				booksHolder.mTvSize = (TextView) convertView
						.findViewById(R.id.tv_bookmarks_time_and_size);
				booksHolder.mTvTitle = (TextView) convertView
						.findViewById(R.id.tv_bookmarks_title);

				convertView.setTag(booksHolder);

				booksHolder.mTvTitle.setText(mDataList.get(position).section.title);
				// File size goes through two integer divisions, so it is truncated: 5,767,168
				// bytes gives 5 and shows "5MB".
				booksHolder.mTvSize
						.setText(mContext.getString(R.string.duration)
								+ DateHelp.musicTime(Integer.valueOf(mDataList
										.get(position).section.length))
								+ "\t\t\t"
								+ mContext.getString(R.string.size)
								+ mDataList.get(position).section.file_size
										/ 1024L / 1024L + "MB");
				// The download panel is hidden in all three cases. The price tip shows only for a
				// section that is neither free nor purchased.
				if (mDataList.get(position).pricing.is_free) {
					booksHolder.mLlDown.setVisibility(View.GONE);
					booksHolder.mLlTips.setVisibility(View.GONE);
				} else {
					if (mDataList.get(position).account.has_purchased) {
						booksHolder.mLlDown.setVisibility(View.GONE);
						booksHolder.mLlTips.setVisibility(View.GONE);
					} else {
						booksHolder.mLlDown.setVisibility(View.GONE);
						booksHolder.mLlTips.setVisibility(View.VISIBLE);
						booksHolder.mTvTips.setText(mDataList.get(position).pricing.price + mContext.getResources().getString(R.string.lang_bi));
					}
				}
				// The listener captures the final position, so each click reads the entry that was
				// at that index when the row was bound.
				convertView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!mDataList.get(position).account.has_purchased
								&& !mDataList.get(position).pricing.is_free){
							// The confirm action pays for the section through the bridge. No
							// action is passed for cancel.
							ViewHelp.showAlertDialog(mContext, mContext.getResources().getString(R.string.tips_confim)+"花"+mDataList.get(position).pricing.price+mContext.getResources().getString(R.string.sure_to_buy), 
									mContext.getResources().getString(R.string.confirm), mContext.getResources().getString(R.string.cancel), new Runnable() {
								
								@Override
								public void run() {
									// The section id is converted with intValue before it is
									// stored as a long in the PaySectionEvent.
									long id = mDataList.get(position).section.id.intValue();
									RZBridge.getInstance(mContext).paySection(new PaySectionEvent("section", id));
								}
							}, null);
						}else{
							// Free or purchased sections play from offset 0 within the book held
							// in PlayerService.mBookId. The host activity is then finished.
							RZBridge
							.getInstance(mContext)
							.playBookMarkService(
									new PlayAvtivityEvent(
											0,
											PlayerService.mBookId,
											"section",
											mDataList.get(position).section.id.intValue()));
							((Activity)mContext).finish();
						}
					
					}
				});
			}
		} else {

			if (convertView != null 
					&& convertView.getTag() != null
					&& convertView.getTag().equals(DirectoryHolder.class)) {
				dirHolder = (DirectoryHolder) convertView.getTag();
			} else {
				dirHolder = new DirectoryHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_directory_layout, null);
				dirHolder.mTvTime = (TextView) convertView.findViewById(R.id.tv_directory_time_and_size);
				dirHolder.mTvTitle = (TextView) convertView.findViewById(R.id.tv_directory_title);
				dirHolder.flMore = (FrameLayout) convertView.findViewById(R.id.ff_collect_more);
				dirHolder.llCancleCollect = (LinearLayout) convertView.findViewById(R.id.ll_collect_cancle);
				dirHolder.rlMore= (RelativeLayout) convertView.findViewById(R.id.rl_collect_more);
				dirHolder.rlBookmork= (RelativeLayout) convertView.findViewById(R.id.rl_bookmark);
				dirHolder.tvCollectCancel= (TextView) convertView.findViewById(R.id.tv_collect_cancel);
				// The adapter's own onClick handles this button, and the holder is stored as the
				// button's tag so that onClick can reach rlMore.
				dirHolder.flMore.setOnClickListener(this);
				dirHolder.flMore.setTag(dirHolder);

				convertView.setTag(dirHolder);

				dirHolder.mTvTitle.setText(bookmarks.get(position).section.title);
				// The stored position is shown as a time, and the play event gets it multiplied by
				// 1000: a value of 90 is sent as 90000.
				final int musicTime = bookmarks.get(position).position;
				dirHolder.mTvTime.setText(DateHelp.musicTime(Integer.valueOf(musicTime)));
				
				dirHolder.tvCollectCancel.setOnClickListener(new OnClickListener() {
					@Override 
					public void onClick(View arg0) {
						// Deleting only posts the bookmark id on the default EventBus. This
						// adapter does not remove the entry from its list.
						EventBus.getDefault().post(new DeleteFmMarkEvent(bookmarks.get(position).id));
					}
				});
				dirHolder.rlBookmork.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Resumes the bookmarked section at its saved offset, then finishes the
						// host activity.
						RZBridge
						.getInstance(mContext)
						.playBookMarkService(
								new PlayAvtivityEvent(
										musicTime*1000,
										PlayerService.mBookId,
										"section",
										bookmarks.get(position).section.id.intValue()));
						((Activity)mContext).finish();
					}
				});
			}
		}

		return convertView;
	}

	/**
	 * Converts milliseconds to minutes and seconds with no zero padding, so 125000 becomes "2:5".
	 */
	public String onStartTimeSet(int msec) {
		int time = msec / 1000;
		String temp = time / 60 + ":" + time % 60;
		return temp;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ff_collect_more:
				DirectoryHolder holder = (DirectoryHolder) view.getTag();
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
	 * Caches the views of a bookmark row, the layout used when the mode is not "TYPE_DIRECTORY".
	 */
	class DirectoryHolder {
		TextView mTvTitle;
		TextView mTvTime;
		TextView tvCollectCancel;
		LinearLayout llCollectTop;
		LinearLayout llCancleCollect;
		LinearLayout llUpdateStatus;
		RelativeLayout rlBookmork;
		RelativeLayout rlMore;
		FrameLayout flMore;
	}

	/**
	 * Caches the views of a section row, the layout used in "TYPE_DIRECTORY" mode.
	 */
	class BookmarksHolder {
		TextView mTvSize;
		TextView mTvTitle;
		LinearLayout mLlDown;
		LinearLayout mLlTips;
		TextView mTvTips;

	}

	public interface IBookmarksListener {
		void Refresh();
		void RefreshBookmark();
	}
}
