/*
 * Shows a list of book products, one HoldView row per item, and handles each row's buttons.
 * getView reuses the row view and calls bindata, which fills in the title, the author and
 * recorder, the rating, the cover and the like state, and sets a fresh listener on each button.
 * Like taps go to the host through IActivityListener, using the row position that getView stores
 * in tv_like's tag. Share taps open the one-key share dialog, and a completed share starts
 * ShareTask to report it. At most one row's extra panel is open at a time: showMoreID holds the
 * open book id, showMoreHoldView holds the row showing it, and onClick switches between them.
 */
package com.fendabex.langrui.ui.book;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.biz.FavoriteTask;
import com.fendabex.langrui.entity.AddShareCountEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.o.ValueKeyImpl;
import com.fendabex.langrui.to.BookBoundDetailTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;

import java.util.HashMap;
import java.util.List;

public class BookBoundAdapter extends BaseAdapter implements
		OnClickListener {

	/**
	 * Type codes passed to onQucikBarClick. COLLECT asks to like a book and sends the book id.
	 * COLLECT_CANCEL asks to unlike it and sends the favourite record id.
	 */
	public static final Integer ITEM_BOOKLIST_BOOK_COLLECT = 1;
	public static final Integer ITEM_BOOKLIST_BOOK_COLLECT_CANCEL = 2;
	/**
	 * Id of the book whose extra panel is open, or -1 when none is open. switchMore compares it
	 * with each row's id.
	 */
	private long showMoreID = -1;
	/**
	 * The row last seen showing the open panel, kept so onClick can hide it when another row is
	 * picked. Rows are recycled, so it may now show another book, and switchMore checks this
	 * again.
	 */
	private HoldView showMoreHoldView;
	private Context context;
	private List<?> resoulist;
	private IActivityListener listener;
	Fragment fragment;
	private boolean isLogin;
	/**
	 * Icon for the not-liked state and icon for the liked state, each sized to its intrinsic
	 * bounds in the constructor.
	 */
	private Drawable ic_like;
	private Drawable ic_like_p;

	/**
	 * Text colours paired with the two like icons, chosen by the account's favourite state in
	 * bindata.
	 */
	private ColorStateList text_color_like;
	private ColorStateList text_color_like_p;

	/**
	 * Loads book covers into img_head and is released by destroy.
	 */
	private ImageViewLoadHelp mImageViewLoadHelp;
	public BookBoundAdapter(List<?> resoulist, Context context,
			Fragment fragment, IActivityListener listener) {
		this.listener = listener;
		this.fragment = fragment;
		this.context = context;
		this.resoulist = resoulist;
		mCollection = new TaskCollection(context);
		// Initial login state; it is read again on each like or share tap.
		this.isLogin = MyApplication.getInstance_2(context).checkLogin(context);
		this.ic_like = getResources().getDrawable(R.drawable.ic_like);
		this.ic_like
				.setBounds(0, 0, ic_like.getIntrinsicWidth(),
						ic_like.getIntrinsicHeight());

		this.ic_like_p = getResources().getDrawable(R.drawable.ic_like_p);
		this.ic_like_p.setBounds(0, 0, ic_like_p.getIntrinsicWidth(),
				ic_like_p.getIntrinsicHeight());
		text_color_like = getResources().getColorStateList(
				R.drawable.sl_textcolor_898989_fa8100);
		text_color_like_p = getResources().getColorStateList(
				R.drawable.sl_textcolor_fa8100_898989);
		// Built from the application context, with a size taken from the dp147px dimension in
		// pixels.
		mImageViewLoadHelp = new ImageViewLoadHelp(context
				.getApplicationContext(), getResources()
				.getDimensionPixelSize(R.dimen.dp147px));
	}

	private Resources getResources() {
		return context.getResources();
	}

	private String getString(int id) {
		return getResources().getString(id);
	}

	/**
	 * Host callback for like taps. pos is the row position and the meaning of id depends on type
	 * (see the constants above).
	 */
	public static interface IActivityListener {
		public void onQucikBarClick(Integer type, Integer pos, long id);
	}

	/**
	 * Created by the constructor; share tasks from this adapter's rows use it.
	 */
	private TaskCollection mCollection;

	/**
	 * One list row that inflates item_book_bound_detail into itself, so it serves as both the
	 * convertView and its holder. The more button and its frame send their clicks to the adapter's
	 * onClick, which finds this row through their tags.
	 */
	private class HoldView extends LinearLayout {
		private TextView tv_name;
		private TextView tv_content;
		private TextView tv_review;
		private ImageView img_head;
		private View btn_more;
		private View fl_more;
		private TextView tv_like;
		private TextView tv_share;
		private TextView tv_goplay;
		private View moreView;

		/**
		 * Id of the book bound last; switchMore compares it with showMoreID.
		 */
		public long id;

		public HoldView(Context context) {
			super(context);
			LayoutInflater.from(context).inflate(
					R.layout.item_book_bound_detail, this);
			setOrientation(VERTICAL);
			tv_name = (TextView) findViewById(R.id.tv_name);
			tv_content = (TextView) findViewById(R.id.tv_content);
			tv_review = (TextView) findViewById(R.id.tv_review);
			img_head = (ImageView) findViewById(R.id.img_head);

			btn_more = findViewById(R.id.btn_more);
			fl_more = findViewById(R.id.ll_fm_albums_item_more);
			fl_more.setOnClickListener(BookBoundAdapter.this);
			btn_more.setOnClickListener(BookBoundAdapter.this);

			tv_like = (TextView) findViewById(R.id.tv_like);
			tv_share = (TextView) findViewById(R.id.tv_share);
			tv_goplay = (TextView) findViewById(R.id.tv_goplay);
			moreView = findViewById(R.id.view2);
		}

		/**
		 * Rebinds every text, icon and listener for p, so a recycled row keeps nothing from its
		 * previous book. The listeners capture p, so taps act on this book.
		 */
		public void bindata(final BookBoundDetailTo.Product p) {

			setTag(p);
			// Must be set before the switchMore call at the end, which compares it with
			// showMoreID.
			this.id = p.book.id;
			fl_more.setTag(this);
			btn_more.setTag(this);
			// Name and credits are filled only when the book has a recorder with a name. Otherwise
			// both are cleared.
			if (p != null && p.book != null && p.book.recorder != null
					&& p.book.recorder.name != null) {
				tv_name.setText(p.book.title);

				// A null author gives an empty name, so the text reads "<author label>：\n<recorder
				// label>：Name".
				tv_content.setText(new StringBuilder(getString(R.string.author))
						.append("：").append(p.book.author != null ? p.book.author.name : "").append("\n")
						.append(getString(R.string.recorder)).append("：")
						.append(p.book.recorder.name).toString());
			} else {
				tv_name.setText("");
				tv_content.setText("");
			}

			// Any exception while setting the rating is caught and printed, so binding goes on
			// with the cover and buttons.
			try {
				if (p.stat == null) {
					Log.e("debug", "stat is null");
					tv_review.setText("");
				}
				tv_review.setText("" + p.stat.stars);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mImageViewLoadHelp.setImage(img_head, p.book.cover);
			// With no account the like icon and colour are reset to the not-liked state.
			if (p.account != null) {
				tv_like.setCompoundDrawablesWithIntrinsicBounds(
						p.account.is_favorite() ? ic_like_p : ic_like, null,
						null, null);
				tv_like
						.setTextColor(p.account.is_favorite() ? text_color_like_p
								: text_color_like);
			} else {
				tv_like.setCompoundDrawablesWithIntrinsicBounds(ic_like, null,
						null, null);
				tv_like.setTextColor(text_color_like);
			}
			tv_like.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// isLogin is read again on each tap, so logging in later is seen by this
					// adapter.
					isLogin = MyApplication.getInstance_2(context).checkLogin(context);
					if (isLogin) {
						if (listener != null) {
							// A liked book sends a cancel with the favourite record id, a
							// not-liked book sends a like with the book id, and with no account
							// nothing is sent.
							if (p.account != null && p.account.is_favorite()) {
								// The position comes from tv_like's tag, which getView sets right
								// after bindata.
								listener.onQucikBarClick(
										ITEM_BOOKLIST_BOOK_COLLECT_CANCEL,
										(Integer) v.getTag(),
										p.account.favorite.id);
							} else if (p.account != null
									&& !p.account.is_favorite()) {
								listener.onQucikBarClick(
										ITEM_BOOKLIST_BOOK_COLLECT,
										(Integer) v.getTag(), p.book.id);
							}
						}
					} else {
						ViewHelp.showTips(context, HoldView.this.getResources()
								.getString(R.string.tsg_please_registor_or_login));
					}
				}
			});

			tv_share.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sharing also needs a login, checked again on each tap.
					isLogin = MyApplication.getInstance_2(context).checkLogin(context);
					if (isLogin) {
						onekeyshare();
					} else {
						ViewHelp.showTips(context, HoldView.this.getResources()
								.getString(R.string.tsg_please_registor_or_login));
					}
				}

				// Builds the share dialog with a default text, then sets per-platform content in
				// the callback below, and shows it.
				private void onekeyshare() {
					OnekeyShare oks = new OnekeyShare();
					// 默认分享文本，各平台内容在下面的回调里按平台重新设置
					oks.setText("设置分享的文本内容");
					// Called for the platform the user picks. Each branch uses the book title, the
					// cover as the image and a link made of Api.URLHOST + "share/book/" + id, so
					// book 42 links to URLHOST + "share/book/42". A platform name that matches no
					// branch keeps the default text.
					oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
						@Override
						public void onShare(Platform platform,
								Platform.ShareParams paramsToShare) {
							// The link id is read from p when the share runs, not when the dialog
							// is built.
							long book_id = p.book.id;
							if ("SinaWeibo".equals(platform.getName())) {

								paramsToShare
										.setText("我在百听，我在听《" + p.book.title
												+ "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"
												+ Api.URLHOST + "share/book/"
												+ book_id);
								paramsToShare.setImageUrl(p.book.cover);

							} else if ("Wechat".equals(platform.getName())) {
								paramsToShare
										.setShareType(4);
								paramsToShare.setTitle("我在百听，我在听《"
										+ p.book.title + "》");
								paramsToShare.setText("用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"
										+ Api.URLHOST + "share/book/" + book_id);
								paramsToShare.setTitleUrl(Api.URLHOST
										+ "share/book/" + book_id);
								paramsToShare.setImageUrl(p.book.cover);

							} else if ("QQ".equals(platform.getName())) {

								paramsToShare
										.setShareType(4);
								paramsToShare.setTitle("我在百听，我在听《"
										+ p.book.title + "》");
								paramsToShare.setText("用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"
										+ Api.URLHOST + "share/book/" + book_id);
								paramsToShare.setTitleUrl(Api.URLHOST
										+ "share/book/" + book_id);
								paramsToShare.setImageUrl(p.book.cover);

							} else if ("TencentWeibo".equals(platform.getName())) {
								paramsToShare
										.setText("我在百听，我在听《" + p.book.title
												+ "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"
												+ Api.URLHOST + "share/book/"
												+ book_id);
								paramsToShare.setImageUrl(p.book.cover);

							} else if ("WechatMoments".equals(platform
									.getName())) {
								paramsToShare
										.setShareType(4);
								paramsToShare.setTitle("我在百听，我在听《"
										+ p.book.title + "》");

								paramsToShare.setText("我在百听，我在听《"
										+ p.book.title + "》"
										+ "用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"
										+ Api.URLHOST + "share/book/" + book_id);
								paramsToShare.setTitleUrl(Api.URLHOST
										+ "share/book/" + book_id);
								paramsToShare.setImageUrl(p.book.cover);

							} else if ("QZone".equals(platform.getName())) {
								paramsToShare
										.setShareType(4);
								paramsToShare.setTitle("我在百听，我在听《"
										+ p.book.title + "》");

								paramsToShare
										.setText("用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"
												+ Api.URLHOST + "share/book/"
												+ book_id);
								paramsToShare.setTitleUrl(Api.URLHOST
										+ "share/book/" + book_id);
								paramsToShare.setImageUrl(p.book.cover);

							}
						}
					});

					// 分享的操作结果通过此回调返回
					oks.setCallback(new PlatformActionListener() {
						@Override
						public void onError(Platform platform, int arg1,
								Throwable throwable) {
							// 打印错误堆栈信息
							throwable.printStackTrace();
						}

						// On success the share is reported to the server, with the parameters in
						// the order ShareTask expects: type "book", the book id, then the platform
						// name.
						@Override
						public void onComplete(Platform platform, int arg1,
								HashMap<String, Object> arg2) {
							// 分享成功的回调
							long book_id = p.book.id;
							// Runs under the adapter's TaskCollection, which the constructor
							// created.
							new ShareTask(HoldView.this.getContext(),
									mCollection).execTask(new Object[] { "book",
									book_id, platform.getName() });
						}

						@Override
						public void onCancel(Platform platform, int arg1) {
							// 取消分享的回调
						}
					});
					oks.show(HoldView.this.getContext());
				}

			});
			tv_goplay.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// Opens the player for this book; the long id is narrowed to int for this
					// call.
					ActivityRequest.goPlayerActivity(HoldView.this.getContext(),
							"section", (int) p.book.id,
							p.book.title, p.book.cover, -1);

				}
			});
			switchMore();
		}

		/**
		 * Shows the panel only when this row's book is the open one, and records this row as
		 * showMoreHoldView so a later toggle can hide it.
		 */
		public void switchMore() {
			moreView.setVisibility(showMoreID == id ? VISIBLE : GONE);
			if (showMoreID == id) {
				showMoreHoldView = this;
			}
		}
	}

	/**
	 * Favourite task for one book. tag must be that book's Product. On like or cancel it writes
	 * the returned favourite id and count into the Product, and notifyDataSetChanged redraws the
	 * rows from it.
	 */
	private class MFavoriteTask extends FavoriteTask {
		Object tag;

		public MFavoriteTask(long id, boolean mIsCancel, Context c, Object tag) {
			super(Type.book, id, mIsCancel, c, null);
			this.tag = tag;
		}

		@Override
		protected void onFavorite(
				ResponEntity<FavoriteTask.FavoriteTo> r,
				boolean isCancel, int count_of_favorite, long favoriteid) {
			onFavoriteo(r, isCancel, count_of_favorite, favoriteid);
		}

		protected void onFavoriteo(
				ResponEntity<FavoriteTask.FavoriteTo> r,
				boolean isCancel, int count_of_favorite, long favoriteid) {

			BookBoundDetailTo.Product p = (BookBoundDetailTo.Product) tag;
			// Stores the returned favourite record so a later cancel tap can send its id.
			p.account.favorite = new ValueKeyImpl(favoriteid, "");// 喜欢返回
			p.stat.count_of_favorite = count_of_favorite;
			notifyDataSetChanged();
		}

		@Override
		protected void onFavoriteCancel(
				ResponEntity<FavoriteTask.FavoriteTo> r,
				boolean isCancel, int count_of_favorite) {
			// A cancel reuses the same update with a favourite id of -1.
			onFavoriteo(r, isCancel, count_of_favorite, -1);

		}

		@Override
		protected Fragment getFragment() {
			return fragment;
		}

		@Override
		protected Activity getActivity() {
			// The activity comes from the fragment passed to the adapter.
			return fragment.getActivity();
		}
	}

	/**
	 * Background task that reports a finished share. The Object[] holds type, id and platform
	 * name, each sent as a string to Api.addShareCount, and the reply is parsed as
	 * AddShareCountEntity.
	 */
	class ShareTask extends
			ATask<Object[], Void, ResponEntity<Object>> {
		private Context mContext;

		public ShareTask(Context c, TaskCollection mTaskCollection) {
			super(ShareTask.class.getSimpleName(), c, mTaskCollection);
			mContext = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			return ResponEntity
					.fromJson(
							Api.addShareCount(mContext, param[0].toString(),
									param[1].toString(), param[2].toString(),
									this), AddShareCountEntity.class);
		}

		@Override
		public void onEnd(
				ResponEntity<Object> r, boolean isCancel) {

			AddShareCountEntity data = (AddShareCountEntity) r.getData();
		}
	}

	@Override
	public View getView(int pos, View oldView, ViewGroup arg2) {
		// Every row comes from this method, so a non-null oldView is always a HoldView and is
		// rebound instead of being inflated again.
		HoldView h = (HoldView) oldView;
		if (h == null) {
			h = new HoldView(context);
		}
		h.bindata((BookBoundDetailTo.Product) resoulist.get(pos));
		// Set after bindata so the like listener reads the current position.
		h.tv_like.setTag(pos);
		return h;
	}

	@Override
	public int getCount() {
		return CollectionHelp.getSize(resoulist);
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_more:
		case R.id.ll_fm_albums_item_more:
			HoldView hv = (HoldView) v.getTag();
			showMoreID = showMoreID == hv.id ? -1 : hv.id;

			if (showMoreHoldView != null) {
				showMoreHoldView.switchMore();
			}

			hv.switchMore();

			break;

		default:
			break;
		}

	}

	/**
	 * Releases the cover loader's resources once the list is no longer used.
	 */
	public void destroy() {
		if(mImageViewLoadHelp!=null)
			mImageViewLoadHelp.destroy();
	}

}
