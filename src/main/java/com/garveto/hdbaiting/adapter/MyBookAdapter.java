/*
 * Backs one list that shows one of three record kinds, chosen by mCurrBarType: reading history for
 * OPT_LEFT, favorites for OPT_CENTER and purchases for OPT_RIGHT. getView casts each element to
 * the class for the current type, so the bar type and the list passed to setData have to match.
 * Rows use a ViewHoler kept in the view tag. Each bind attaches a fresh listener to the row body,
 * while the more button and the cancel text route to the adapter's onClick, which passes a cancel
 * on to IMyCollectListener by position. Favorite or purchase entries that lack a book or product
 * are hidden by collapsing the row, and the row is restored when it is reused.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.entity.BookFavoriteEntity;
import com.garveto.hdbaiting.entity.BookHistoryEntity;
import com.garveto.hdbaiting.entity.BookPurchaseEntity;
import com.garveto.hdbaiting.entity.OptType;
import com.garveto.hdbaiting.eventBus.PlayEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class MyBookAdapter extends BaseAdapter implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private final String tag = MyBookAdapter.class.getSimpleName();
	private Context mContext;
	/**
	 * Starts empty so that getCount works before setData. setData stores the caller's list
	 * reference, so UnCollection and clear change that same list.
	 */
	private List<Object> resoulist = new ArrayList<Object>();
	private OptType mCurrBarType;
	private IMyCollectListener listener;

	public interface IMyCollectListener {
		/**
		 * Receives the adapter position that was stored on the cancel view during binding.
		 */
		void onCancelFavoriteClick(int position);
	}

	/**
	 * Does not call notifyDataSetChanged, so rows only redraw with the new type on the next
	 * notify, such as the one from setData.
	 */
	public void setBarType(OptType mCurrBarType) {
		this.mCurrBarType = mCurrBarType;
	}

	public MyBookAdapter(Context mContext, IMyCollectListener listener) {
		this.mContext = mContext;
		this.listener = listener;
	}

	public void setData(List<Object> resoulist) {
		this.resoulist = resoulist;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return resoulist.size();
	}

	/**
	 * Removes by index and then rebinds all rows, which refreshes the position tags that shifted
	 * after the removal.
	 */
	public void UnCollection(int position) {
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
	public View getView(final int position, View bookView, ViewGroup parent) {
		ViewHoler holer = null;
		if (bookView == null) {
			holer = new ViewHoler();
			bookView = LayoutInflater.from(mContext).inflate(
					R.layout.item_collect_expand_layout, null);
			holer.llCollectTop = (LinearLayout) bookView
					.findViewById(R.id.ll_collect_top);
			holer.flMore = (FrameLayout) bookView
					.findViewById(R.id.ff_collect_more);
			holer.ivImg = (ImageView) bookView.findViewById(R.id.iv_collect_img);
			holer.rlMore = (RelativeLayout) bookView
					.findViewById(R.id.rl_collect_more);
			holer.tvCount = (TextView) bookView
					.findViewById(R.id.tv_collect_count);
			holer.tvHost = (TextView) bookView.findViewById(R.id.tv_collect_host);
			holer.tvTitle = (TextView) bookView
					.findViewById(R.id.tv_collect_title);
			holer.llCancleCollect = (LinearLayout) bookView
					.findViewById(R.id.ll_collect_cancle);
			holer.tvUpdateStatus = (TextView) bookView
					.findViewById(R.id.tv_collect_update_status);
			holer.llUpdateStatus = (LinearLayout) bookView
					.findViewById(R.id.ll_collect_update_status);
			holer.tvCollectCancel = (TextView) bookView
					.findViewById(R.id.tv_collect_cancel);
			// Wired once at creation with the holder as its tag, so the toggle in onClick works no
			// matter which data the row later shows.
			holer.flMore.setOnClickListener(this);
			holer.flMore.setTag(holer);

			bookView.setTag(holer);
		} else {
			holer = (ViewHoler) bookView.getTag();
		}
		// Undoes the GONE state and 1px height left on a recycled row that last held an entry
		// without a book or product.
		if (bookView.getVisibility() != View.VISIBLE) {
			bookView.setVisibility(View.VISIBLE);
			bookView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		}
		// Shared widgets are reset on every bind, because a recycled row keeps whatever its
		// previous type set.
		holer.ivImg.setVisibility(View.VISIBLE);
		holer.tvUpdateStatus.setVisibility(View.GONE);
		holer.llUpdateStatus.setVisibility(View.GONE);
		if (mCurrBarType == OptType.OPT_LEFT) {
			final BookHistoryEntity historyEntity = (BookHistoryEntity) resoulist
					.get(position);
			if (historyEntity.section != null
					&& historyEntity.section.title != null) {
				holer.tvHost.setText(historyEntity.section.title);
			} else {
				holer.tvHost.setText("");
			}
			holer.flMore.setVisibility(View.GONE);
			holer.rlMore.setVisibility(View.GONE);
			// Shows the saved history position formatted by DateHelp.musicTime after a fixed
			// prefix.
			holer.tvCount.setText("听至 "+ DateHelp.musicTime(historyEntity.position));
			if (historyEntity.book != null && historyEntity.book.title != null) {
				holer.tvTitle.setText(historyEntity.book.title);
			} else {
				holer.tvTitle.setText("");
			}
			if (historyEntity.book != null) {
				ImageLoaderUtils.display(mContext, holer.ivImg, historyEntity.book.cover);
			}

			holer.llCollectTop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Without a book the id stays -1. Without a section the click does nothing.
					// The saved position is multiplied by 1000 for the PlayEvent, so 90 becomes
					// 90000.
					int id = -1;
					if (historyEntity.book != null)
						id = (int) historyEntity.book.id;
					if (historyEntity.section == null)
						return;
					RZBridge.getInstance(mContext).playFMEpisodeService(
							new PlayEvent(historyEntity.position * 1000, id,
									"section", historyEntity.section.id),
							null);
				}
			});

		} else if (mCurrBarType == OptType.OPT_CENTER) {
			final BookFavoriteEntity favoriteEntity = (BookFavoriteEntity) resoulist
					.get(position);
			// A favorite without a book gets a hidden 1px row instead of being removed from the
			// list.
			if (favoriteEntity.book == null) {
				bookView.setVisibility(View.GONE);
				bookView.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, 1));
			} else {
				// Unlike the purchase branch, author and recorder are not null-checked here.
				holer.tvHost.setText(mContext.getResources().getString(R.string.author)
						+ "：" + favoriteEntity.book.author.name);
				holer.flMore.setVisibility(View.VISIBLE);
				// Re-collapses the more panel on each bind, so a panel opened by onClick does not
				// carry over to a recycled row.
				holer.rlMore.setVisibility(View.GONE);
				holer.tvCount.setText(mContext.getResources().getString(R.string.recorder)
						+ "：" + favoriteEntity.book.recorder.name);
				holer.tvTitle.setText(favoriteEntity.book.title);
				// The cancel view carries its row position so that onClick can report it to the
				// listener.
				holer.tvCollectCancel.setTag(position);
				holer.tvCollectCancel.setOnClickListener(this);
				ImageLoaderUtils.display(mContext, holer.ivImg, favoriteEntity.book.cover);

				// A new listener per bind captures this row's entity, replacing the one from the
				// view's previous row.
				holer.llCollectTop.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ActivityRequest.goBookDetailActivity(mContext,
								favoriteEntity.book.is_bundle,
								String.valueOf(favoriteEntity.book.id), null);
					}
				});
			}

		} else if (mCurrBarType == OptType.OPT_RIGHT) {
			final BookPurchaseEntity favoriteEntity = (BookPurchaseEntity) resoulist
					.get(position);
			if (favoriteEntity.product == null) {
				bookView.setVisibility(View.GONE);
				bookView.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, 1));

			} else {
				if (favoriteEntity.product.book != null) {
					holer.tvHost.setText(mContext.getResources().getString(R.string.author)
							+ "：" + favoriteEntity.product.book.author.name);
					holer.tvTitle.setText(favoriteEntity.product.book.title);
					ImageLoaderUtils.display(mContext, holer.ivImg,
							favoriteEntity.product.book.cover);
				}
				holer.flMore.setVisibility(View.GONE);
				holer.rlMore.setVisibility(View.GONE);
				if (favoriteEntity.product != null
						&& favoriteEntity.product.book != null
						&& favoriteEntity.product.book.recorder != null
						&& favoriteEntity.product.book.recorder.name != null) {
					holer.tvCount.setText(mContext.getResources().getString(R.string.recorder)
							+ "："
							+ favoriteEntity.product.book.recorder.name);
				} else {
					holer.tvCount.setText("");
				}

				holer.llCollectTop.setOnClickListener(new View.OnClickListener() {

					// Computed once when the listener is created and stored as a field of the
					// anonymous class.
					int id = favoriteEntity.product.book != null
							? (int) favoriteEntity.product.book.id : -1;

					@Override
					public void onClick(View v) {
						if (favoriteEntity.product.book == null)
							return;
						ActivityRequest.goBookDetailActivity(mContext,
								favoriteEntity.product.book.is_bundle, String.valueOf(id), null);
					}
				});

			}

		}

		return bookView;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Toggles only this row's rlMore panel, found through the holder tag set at creation.
		case R.id.ff_collect_more:
			ViewHoler holer = (ViewHoler) v.getTag();
			if (holer.rlMore.getVisibility() != View.VISIBLE) {
				holer.rlMore.setVisibility(View.VISIBLE);
			} else {
				holer.rlMore.setVisibility(View.GONE);
			}
			break;
		case R.id.tv_collect_cancel:
			// The position comes from the tag set in getView. The listener is called without a
			// null check, so it must be supplied to the constructor.
			int postion = (Integer) v.getTag();
			listener.onCancelFavoriteClick(postion);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	/**
	 * Only the history list is emptied. For the other types the data stays, but the list is still
	 * notified.
	 */
	public void clear() {
		if (mCurrBarType == OptType.OPT_LEFT) {
			resoulist.clear();
		}
		notifyDataSetChanged();
	}

	/**
	 * Caches the row's child views so that findViewById runs only when a row is first inflated.
	 */
	class ViewHoler {
		LinearLayout llCollectTop;
		FrameLayout flMore;
		ImageView ivImg;
		RelativeLayout rlMore;
		TextView tvHost;
		TextView tvCount;
		TextView tvTitle;
		LinearLayout llCancleCollect;
		TextView tvUpdateStatus;
		LinearLayout llUpdateStatus;
		TextView tvCollectCancel;
	}

}
