/*
 * Shows a paged list of books, either for one category or for all books when the id is -1, under a
 * header that holds a type label and a sort radio group. The activity builds the fragment from its
 * intent extras. getParam packs the context, url, sort tag and category id into an array, and
 * onExecuting parses the response as one CategotyDetailTo or as a list of CategotyDetailAllTo,
 * depending on that id. onExecutEndSuccess binds the items into resoulist, which MAdapter renders
 * through HoldView rows. Paging shares the last field, which the append and refresh hooks set
 * before each request runs.
 */
package com.fendabex.langrui.ui.tsg;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.reflect.TypeToken;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.biz.FavoriteTask;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.entity.AddShareCountEntity;
import com.fendabex.langrui.entity.BookSimpleEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.o.ValueKeyImpl;
import com.fendabex.langrui.service.PlayService;
import com.fendabex.langrui.to.CategotyDetailAllTo;
import com.fendabex.langrui.to.CategotyDetailTo;
import com.fendabex.langrui.to.CategotyDetailTo.Product;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.player.PlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategotyDetailActivity extends BaseFragmentWrapActivity {
	private static final String tag = CategotyDetailActivity.class
			.getSimpleName();

	@Override
	protected Fragment createFragment(Bundle savedInstanceState) {
		// A missing "id" extra falls back to -1, which selects all-books mode. A missing "sort"
		// extra falls back to 0, the first radio button.
		return CategotyDetailFragment.getInstance(getIntent().getStringExtra(
				"url"), getIntent().getIntExtra("id", -1), getIntent()
				.getIntExtra("sort", 0));
	}

	public static class CategotyDetailFragment extends
			LoadListFragmentM<Object[]> implements View.OnClickListener,
			TitleBarView.TitlebarBC {

		/**
		 * Holds the rows bound by binDataAuto. These are Product items when categotyId is not -1
		 * and CategotyDetailAllTo items when it is -1. MAdapter and HoldView cast them by that
		 * same rule.
		 */
		private final List<Object> resoulist = new ArrayList<Object>();
		/**
		 * Paging cursor: the id of the last book of the latest page, or -1 to request the first
		 * page. onExecuting reads this field directly.
		 */
		private long last = -1;
		/**
		 * Id of the row whose extra panel is open, or -1 when none is open. onClick toggles it and
		 * switchMore compares against it.
		 */
		private long showMoreID = -1;

		public static CategotyDetailFragment getInstance(String url, int id,
				int sort) {
			CategotyDetailFragment f = new CategotyDetailFragment();
			Bundle data = new Bundle();
			data.putString("url", url);
			data.putInt("id", id);
			data.putInt("sort", sort);
			f.setArguments(data);
			return f;
		}

		/**
		 * The row view that most recently showed its open panel. switchMore sets it, and onClick
		 * uses it to re-evaluate and collapse the old row.
		 */
		private HoldView showMoreHoldView;
		private String url;
		private int categotyId;
		private ImageViewLoadHelp mImageViewLoadHelp;
		List<CategotyDetailAllTo> categotyDetailAllTos;
		CategotyDetailTo categotyDetailTo;
		private TextView tv_type;
		private RadioGroup radiogrop_sort;
		View headview;

		/**
		 * 
		 * access
		 * 
		 */
		@Override
		protected ResponEntity<Object> onExecuting(Object[] param, StopAble sa) {

			// Index 3 is categotyId as packed by getParam, boxed to Integer.
			final int id = ((Integer) param[3]).intValue();

			Log.d(tag, "id = " + id);

			if (id != -1) {// 精品展播
				// With last at -1 the first-page call is made. Otherwise the "more" call is made
				// with last as the cursor. Both responses are parsed as one CategotyDetailTo
				// object.
				return last == -1 ? ResponEntity.fromJson(
						Api.getCategotyDetail((Context) param[0], sa,
								param[1].toString(), param[2].toString(), id),
						CategotyDetailTo.class)
						: ResponEntity.fromJson(Api.getCategotyDetailmore(
								(Context) param[0], sa, param[1].toString(),
								param[2].toString(), id, last),
								CategotyDetailTo.class);
			} else {// 全部。
				// In all-books mode the response is a JSON array, parsed into a list through the
				// TypeToken.
				return last == -1 ? ResponEntity.fromJson(
						Api.getCategotyDetail((Context) param[0], sa,
								param[1].toString(), param[2].toString(), id),
						new TypeToken<List<CategotyDetailAllTo>>() {
						}.getType()) : ResponEntity.fromJson(Api
						.getCategotyDetailmore((Context) param[0], sa,
								param[1].toString(), param[2].toString(), id,
								last),
						new TypeToken<List<CategotyDetailAllTo>>() {
						}.getType());

			}

		}

		@Override
		protected Object[] getParam(int pageindex) {
			// Index order must match onExecuting: 0 context, 1 url, 2 sort tag, 3 id, 4 last. The
			// sort value is the tag of the checked radio button, so a button must be checked;
			// onViewCreated checks one before any load can run.
			return new Object[] {
					getActivity().getApplication(),
					url,
					((View) radiogrop_sort
							.findViewById(radiogrop_sort
									.getCheckedRadioButtonId())).getTag()
							.toString(), categotyId, last };
		}

		/**
		 * 
		 * call back
		 * 
		 */
		@SuppressWarnings("unchecked")
		@Override
		protected void onExecutEndSuccess(Object r, boolean hasNextPage) {

			Log.d(tag, "call onExecutEndSuccess");

			// A null result still reaches binDataAuto, with null data, and the header is left
			// unchanged.
			if (r != null) {

				// The header starts hidden in onViewCreated and is shown once a result arrives.
				headview.setVisibility(View.VISIBLE);

				if (categotyId == -1) {// 全部.
					// The cast follows categotyId, the same value that chose the parse type in
					// onExecuting.
					categotyDetailAllTos = (List<CategotyDetailAllTo>) r;

					binDataAuto(resoulist, categotyDetailAllTos, hasNextPage);

					tv_type.setText("\t全部书籍");
				} else {// 精品。
					categotyDetailTo = (CategotyDetailTo) r;
					tv_type.setText("\t" + categotyDetailTo.type + "-"
							+ categotyDetailTo.name);
					// A null products list is replaced by an empty one, so binDataAuto and
					// onAppendTaskAllowRun always receive a list.
					if (categotyDetailTo.products == null)
						categotyDetailTo.products = new ArrayList<CategotyDetailTo.Product>();
					binDataAuto(resoulist, categotyDetailTo.products,
							hasNextPage);
				}
			} else {
				binDataAuto(resoulist, null, hasNextPage);
			}

		}

		@Override
		protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
			super.onExecutEnd(r, isCancel);

			Log.d(tag, "call onExecutEnd");

		}

		@Override
		protected boolean getIsNoData(ResponEntity<?> r) {
			// This fragment never reports a no-data state from the response.
			return false;
		}

		@Override
		protected void onAppendTaskAllowRun(int pageindex) {
			// 以当前最后一本书的 id 作为翻页起点
			if (categotyDetailAllTos != null
					&& categotyDetailAllTos.size() != 0) {
				// The cursor comes from the most recently received page, because each success
				// overwrites these fields. For example, if that page ends with book id 512, last
				// becomes 512 and the next request passes 512. It is set before super so the new
				// task reads the updated value.
				last = categotyDetailAllTos.get(
						categotyDetailAllTos.size() - 1).book.id;
			} else if (categotyDetailTo != null
					&& categotyDetailTo.products != null
					&& categotyDetailTo.products.size() != 0) {
				last = categotyDetailTo.products.get(
						categotyDetailTo.products.size() - 1).book.id;
			} else {
				// With nothing loaded, the next request falls back to a first-page request.
				last = -1;
			}

			super.onAppendTaskAllowRun(pageindex);
		}

		@Override
		protected void onRefreshTaskAllowRun() {
			// Resetting before super makes the refresh load the first page again.
			last = -1;

			super.onRefreshTaskAllowRun();
		}

		/**
		 * 
		 * ui
		 * 
		 */

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			Log.d("debug", "CategotyDetailActivity");
			url = getArguments().getString("url");
			categotyId = getArguments().getInt("id");

			// The image loader is sized by the dp147px dimension and released in onDestroy.
			mImageViewLoadHelp = new ImageViewLoadHelp(getActivity()
					.getApplication(), getResources()
					.getDimensionPixelSize(R.dimen.dp147px));
			// The login state is read once here. The favourite and share clicks check only this
			// cached value.
			isLogin = MyApplication.getInstance_2(getActivity()).checkLogin(
					getActivity());
		}

		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			// titlebar
			TitleBarView mTitleBarView = TitleBarView.initfrom(this);

			mTitleBarView.setLeftStr(getString(R.string.categoty));
			mTitleBarView.setBtnRightIc(R.drawable.ic_player_bar_btn);
			// The header is inflated with mlistView as the layout parent but not attached to it;
			// ViewHelp adds it as a list header.
			headview = getActivity()
					.getLayoutInflater()
					.inflate(R.layout.include_categotr_detail_head, mlistView,
							false);
			headview.setVisibility(View.GONE);
			ViewHelp.addHeaderView(mlistView, headview);
			tv_type = (TextView) headview.findViewById(R.id.tv_type);
			mlistView.setDivider(new ColorDrawable(Color.rgb(247, 247, 247)));
			mlistView.setDividerHeight(getResources().getDimensionPixelSize(
					R.dimen.dp2px));

			setAdapter(new MAdapter());

			radiogrop_sort = (RadioGroup) headview
					.findViewById(R.id.radiogrop_sort);
			int sort = getArguments().getInt("sort");
			Log.d(tag, "sort = " + sort);
			// Values of 2 or more all select the second button. For example, sort 3 checks index
			// 1.
			if (sort >= 2)
				sort = 1;
			((RadioButton) radiogrop_sort.getChildAt(sort)).setChecked(true);
			// The listener is attached after the initial check, so that check does not trigger
			// forceRefresh. A later sort change refreshes, which resets last to -1 through
			// onRefreshTaskAllowRun.
			radiogrop_sort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup arg0, int arg1) {
					forceRefresh();

				}
			});

			mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					try {
						// The row tag set by HoldView.bindata decides which cast is used. Any
						// exception from the casts or the navigation is caught and only printed.
						if (view.getTag().getClass() == CategotyDetailAllTo.class) {

							// Bundles open the list-detail screen with the book id and title.
							// Single books open the book-detail screen.
							if (((CategotyDetailAllTo) view.getTag()).book.is_bundle) {
								ActivityRequest
										.goEditorPicksListDetailActivity(
												getActivity(),
												((CategotyDetailAllTo) view
														.getTag()).book.id,
												((CategotyDetailAllTo) view
														.getTag()).book.title);
							} else {
								ActivityRequest
										.goBookDetailActivity(
												getActivity(),
												((CategotyDetailAllTo) view
														.getTag()).book.is_bundle,
												((CategotyDetailAllTo) view
														.getTag()).book.id);
							}
						} else {

                            // The same bundle or book choice is made for Product rows in category
                            // mode.
                            if (((Product) view.getTag()).book.is_bundle) {
								ActivityRequest
										.goEditorPicksListDetailActivity(
												getActivity(),
												((Product) view.getTag()).book.id,
												((Product) view.getTag()).book.title);
							} else {
								ActivityRequest
										.goBookDetailActivity(
												getActivity(),
												((Product) view.getTag()).book.is_bundle,
												((Product) view.getTag()).book.id);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}

		@Override
		public void onDestroy() {
			// Releases the image loader before the fragment is torn down.
			if (mImageViewLoadHelp != null)
				mImageViewLoadHelp.destroy();
			super.onDestroy();
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_more: {
				HoldView hv = (HoldView) v.getTag();
				// Tapping the open row's button sets the id to -1; tapping another row opens that
				// row. For example, with showMoreID 7: tapping row 7 gives -1 and both calls hide
				// the panel. Tapping row 9 gives 9, so row 7 hides, row 9 shows and becomes
				// showMoreHoldView.
				showMoreID = showMoreID == hv.id ? -1 : hv.id;
				if (showMoreHoldView != null)
					showMoreHoldView.switchMore();
				hv.switchMore();
			}
				break;
			// Sharing requires the cached login state; otherwise a tip is shown.
			case R.id.wrap_2: {
				if (isLogin)

					showShare(v.getTag());
				else
					ViewHelp.showTips(getActivity(), "请先登录！");
			}
				break;
			case R.id.wrap_1: {
				if (isLogin) {

					// The favourite wrapper's first child is taken as its checkbox.
					CheckBox cb_favor = (CheckBox) ((ViewGroup) v)
							.getChildAt(0);

					final Object tag = v.getTag();
					// 未收藏时收藏，已收藏时取消收藏
					boolean isChecked = !cb_favor.isChecked();

					BookSimpleEntity book;
					AccountSimpleEntity account;
					// The tag type follows categotyId, the same rule bindata uses.
					if (categotyId != -1) {
						Product p = (Product) tag;
						book = p.book;
						account = p.account;
					} else {
						CategotyDetailAllTo p = (CategotyDetailAllTo) tag;
						book = p.book;
						account = p.account;
					}

					// An unchecked box means the book is not yet a favourite, so it is added by
					// book id. Otherwise it is cancelled by the account's favourite id, with the
					// cancel flag set. The checkbox is not changed here; it follows the entity
					// once the callbacks notify the adapter and bindata runs again.
					oldFavorTask = new FavorTask(FavoriteTask.Type.book,
							isChecked ? book.id : account.getfavoriteid(),
							!isChecked, getActivity().getApplicationContext(),
							mTaskCollection, tag);
					oldFavorTask.ex();

				} else
					ViewHelp.showTips(getActivity(), "请先登录！");
			}
				break;
			default:
				break;
			}

		}

		/**
		 * Reports a completed share to the server. Param 0 is the kind, 1 the book id, 2 the
		 * platform name and 3 the row tag. onEnd ignores the result.
		 */
		class ShareTask extends ATask<Object[], Void, ResponEntity<Object>> {
			private Context mContext;
			private Object tag;

			public ShareTask(Context c, TaskCollection mTaskCollection) {
				super(ShareTask.class.getSimpleName(), c, mTaskCollection);
				mContext = c;
			}

			@Override
			public ResponEntity<Object> onExecuting(Object[] param) {
				tag = param[3];
				return ResponEntity.fromJson(
						Api.addShareCount(mContext, param[0].toString(),
								param[1].toString(), param[2].toString(), this),
						AddShareCountEntity.class);

			}

			@Override
			public void onEnd(ResponEntity<Object> r, boolean isCancel) {

			}
		}

		/**
		 * Builds the share sheet. Every link points at share/book/ plus the book id under
		 * Api.URLHOST; for example, id 42 gives URLHOST + "share/book/42". book_id stays 0 when no
		 * book is found.
		 */
		private void showShare(final Object tag) {

			final BookSimpleEntity book;
			if (tag instanceof CategotyDetailAllTo)
				book = ((CategotyDetailAllTo) tag).book;
			else
				book = tag == null ? null : ((Product) tag).book;
			long book_id = 0;
			if (book != null)
				book_id = book.id;

			OnekeyShare oks = new OnekeyShare();
			// title标题
			oks.setTitle("我在百听，我在听《" + book.title + "》");
			// titleUrl是标题的网络链接
			oks.setTitleUrl(Api.URLHOST + "share/book/" + book_id);
			// text是分享文本
			oks.setText("我在百听，我在听《"
					+ book.title
					+ "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"
					+ Api.URLHOST + "share/book/" + book_id);
			// url是分享链接
			oks.setUrl(Api.URLHOST + "share/book/" + book_id);
			// comment是我对这条分享的评论
			oks.setComment("我在百听，我在听《"
					+ book.title
					+ "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"
					+ Api.URLHOST + "share/book/" + book_id);
			// site是分享此内容的网站名称
			oks.setSite("我在百听，我在听《"
					+ book.title
					+ "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"
					+ Api.URLHOST + "share/book/" + book_id);
			// siteUrl是分享此内容的网站地址
			oks.setSiteUrl(Api.URLHOST + "share/book/" + book_id);

			// Uses the book cover as the share image.
			oks.setImageUrl(book.cover);

			// ----设置分享回调--------------//
			oks.setCallback(new PlatformActionListener() {

				@Override
				public void onError(Platform arg0, int arg1, Throwable arg2) {
					Log.e("BOO", "回调失败");
					// 分享失败的回调~
				}

				@Override
				public void onComplete(Platform platform, int arg1,
						HashMap<String, Object> arg2) {
					// After a successful share the bridge is notified, then ShareTask reports the
					// book id and platform name.
					MyApplication.getInstance_2(getActivity()).getRZBridge()
							.goShare(getActivity(), null);
					new ShareTask(getActivity(), mTaskCollection).execTask(new Object[]{"book",book.id,platform.getName(),tag});
				}

				@Override
				public void onCancel(Platform arg0, int arg1) {
					Log.e("BOO", "分享取消");
					// 分享取消的回调
				}
			});

			oks.show(getActivity());

		}

		/** private end ,public start */

		@Override
		public void onClickLeft(View v) {
			getActivity().onBackPressed();
		}

		@Override
		public void onClickRight(View v) {
			// Resumes the player only while PlayService is running, using the static current
			// fields kept by PlayerActivity. Otherwise it shows a tip.
			if (!MyApplication
					.getInstance_2(getActivity())
					.getRZBridge()
					.isServiceRunning(
							PlayService.class,
							getActivity()))
				ViewHelp.showTips(
						getActivity(),
						getResources().getString(
								R.string.tsg_player_not_start));
			else {
				MyApplication
						.getInstance_2(getActivity())
						.getRZBridge()
						.play(getActivity(), PlayerActivity.type,
								PlayerActivity.currentId,
								PlayerActivity.currentTitle,
								PlayerActivity.currentCover,
								PlayerActivity.subId);
			}
		}

		/**
		 * 
		 * 内部类
		 * 
		 * */
		private FavorTask oldFavorTask;
		private boolean isLogin;

		/**
		 * Carries the row item, so the callbacks update that item's account and refresh the list.
		 */
		private class FavorTask extends FavoriteTask {
			Object tag;
			public FavorTask(FavoriteTask.Type type, long id, boolean mIsCancel, Context c,
					TaskCollection mTaskCollection, Object tag) {
				super(type, id, mIsCancel, c, mTaskCollection);
				this.tag = tag;
			}

			@Override
			public void onEnd(ResponEntity<FavoriteTask.FavoriteTo> r, boolean isCancel) {
				// Clears the fragment's reference to the running task before the base class
				// handles the end.
				oldFavorTask = null;
				super.onEnd(r, isCancel);

			}

			@Override
			protected void onFavorite(ResponEntity<FavoriteTask.FavoriteTo> r,
					boolean isCancel, int count_of_favorite, long favoriteid) {
				AccountSimpleEntity account;

				if (tag instanceof CategotyDetailAllTo) {
					CategotyDetailAllTo p = (CategotyDetailAllTo) tag;
					account = p.account;
					// A missing account is created so the new favourite id has somewhere to live.
					if (account == null) {
						account = new AccountSimpleEntity();
						p.account = account;
					}
				} else {
					Product p = (Product) tag;
					account = p.account;
					if (account == null) {
						account = new AccountSimpleEntity();
						p.account = account;
					}
				}

				// The favourite is stored only when none exists. notifyDataSetChanged then makes
				// bindata re-read is_favorite.
				if (account.favorite == null) {
					account.favorite = new ValueKeyImpl(favoriteid, "");
				}
				CategotyDetailFragment.this.getListViewHelp().getApater().notifyDataSetChanged();
			}

			@Override
			protected void onFavoriteCancel(ResponEntity<FavoriteTask.FavoriteTo> r,
					boolean isCancel, int count_of_favorite) {
				AccountSimpleEntity account;

				if (tag instanceof CategotyDetailAllTo) {
					CategotyDetailAllTo p = (CategotyDetailAllTo) tag;
					account = p.account;
				} else {
					Product p = (Product) tag;
					account = p.account;
				}
				// Cancelling clears the favourite when an account exists, then refreshes the list.
				if (account != null)
					account.favorite = null;
				CategotyDetailFragment.this.getListViewHelp().getApater().notifyDataSetChanged();
			}

			@Override
			protected Fragment getFragment() {
				return CategotyDetailFragment.this;
			}

			@Override
			protected Activity getActivity() {
				// Hands the base task the hosting activity.
				return CategotyDetailFragment.this.getActivity();
			}
		}

		/**
		 * Acts as both the row layout and its holder. The free-listen click is handled here, while
		 * btn_more, wrap_1 and wrap_2 route to the fragment's onClick.
		 */
		private class HoldView extends LinearLayout implements
				View.OnClickListener {
			public long id;
			public boolean is_bundle;
			private TextView tv_name;
			private TextView tv_content;
			private ImageView img_head;
			private View btn_more;
			private TextView tv_item_free_listen;
			private View moreView;
			private View wrap_1, wrap_2;
			private CheckBox cb_favor;
			public BookSimpleEntity book;

			public HoldView(Context context) {
				super(context);

				LayoutInflater.from(context).inflate(
						R.layout.item_categotr_detail, this);
				setOrientation(LinearLayout.VERTICAL);
				tv_name = (TextView) findViewById(R.id.tv_name);
				tv_content = (TextView) findViewById(R.id.tv_content);
				img_head = (ImageView) findViewById(R.id.img_head);
				btn_more = findViewById(R.id.btn_more);
				tv_item_free_listen = (TextView) findViewById(R.id.tv_item_categoty_free_listen);

				tv_item_free_listen.setOnClickListener(this);

				btn_more.setOnClickListener(CategotyDetailFragment.this);
				moreView = findViewById(R.id.view2);
				cb_favor = (CheckBox) findViewById(R.id.cb_favor);
				wrap_1 = findViewById(R.id.wrap_1);
				wrap_2 = findViewById(R.id.wrap_2);

				wrap_1.setOnClickListener(CategotyDetailFragment.this);
				wrap_2.setOnClickListener(CategotyDetailFragment.this);

			}

			/**
			 * Tags the row and both wrappers with the item so the click handlers receive it.
			 * btn_more is tagged with this view so onClick can toggle it.
			 */
			public void bindata(Object o) {
				setTag(o);
				wrap_1.setTag(o);
				wrap_2.setTag(o);

				if (categotyId != -1) {
					final Product p = (Product) o;
					book = p.book;
					cb_favor.setChecked(p.account != null && p.account.is_favorite());
				} else {
					final CategotyDetailAllTo p = (CategotyDetailAllTo) o;
					book = p.book;
					cb_favor.setChecked(p.account != null && p.account.is_favorite());
				}
				id = book.id;
				is_bundle = book.is_bundle;

				// set
				btn_more.setTag(this);
				tv_name.setText(book.title);
				tv_content.setText(getString(R.string.author) + ":"
						+ book.author.name + "\n"
						+ getString(R.string.recorder) + ":"
						+ book.recorder.name);
				mImageViewLoadHelp.setImage(img_head, book.cover);
				// Re-evaluated on every bind because a recycled view may still show the panel for
				// another book id.
				switchMore();

			}

			public void switchMore() {
				// The panel is visible only for the row whose id matches showMoreID.
				moreView.setVisibility(showMoreID == id ? View.VISIBLE
						: View.GONE);

				if (showMoreID == id)
					showMoreHoldView = this;
			}

			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.tv_item_categoty_free_listen) {
					// Bundles open the list-detail screen with an empty title. Other books play
					// through the bridge as a "section" with the id cast to int.
					if (book.is_bundle) {
						ActivityRequest.goEditorPicksListDetailActivity(
								getActivity(), id, "");
					} else
						MyApplication.getInstance_2(getContext())
								.getRZBridge()
								.play(getContext(), "section", (int) id,
										book.title, book.cover, -1);
				}
			}
		}

		private class MAdapter extends BaseAdapter {

			@Override
			public int getCount() {
				// The count comes from CollectionHelp.getSize over resoulist.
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
			public View getView(int pos, View v, ViewGroup vg) {
				// The convert view is reused as a HoldView when present. getItem returns null, so
				// item clicks read the view tag instead.
				HoldView h = (HoldView) v;
				if (h == null)
					h = new HoldView(getActivity());
				h.bindata(resoulist.get(pos));
				return h;
			}

		}

	}
}
