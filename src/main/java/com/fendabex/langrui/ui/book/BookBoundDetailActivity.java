/*
 * Shows one book list and its products, fetched by id. The activity reads "bookBoundId" from its
 * intent, builds the shared TaskCollection, then creates the fragment; this order matters because
 * collection() reads mCollection from the host. The fragment loads the detail through
 * LoadListFragmentM, puts the products in the adapter's list and fills a list header with cover,
 * text, price and stats. Header taps (buy, collect, uncollect, share, comment) check login first
 * and then run ATask subclasses. Most successful tasks call binDataFail and then requestRefresh
 * from the first page, so the whole detail and header reload.
 */
package com.fendabex.langrui.ui.book;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.view.ListFooterLoadView;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.comlib.ui.widget.TitleBarView.TitlebarBC;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.entity.AddShareCountEntity;
import com.fendabex.langrui.entity.PayNowEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.service.PlayService;
import com.fendabex.langrui.to.BookBoundDetailTo;
import com.fendabex.langrui.to.BookBoundDetailTo.Product;
import com.fendabex.langrui.to.BookBoundFavoriteTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.BaseView;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.book.BookBoundAdapter.IActivityListener;
import com.fendabex.langrui.ui.common.ReViewsActivity;
import com.fendabex.langrui.ui.player.PlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookBoundDetailActivity extends BaseFragmentWrapActivity {

	/**
	 * Used as the log tag. PayNowTask also uses it as its progress-bar key, and ShareTask sends it
	 * as the fourth share-count argument.
	 */
	static final String tag = BookBoundDetailActivity.class.getSimpleName();
	/**
	 * Set in createFragment from the intent extra. It is -1 when the extra is absent, so
	 * onBookReViews only has a real id after createFragment has run.
	 */
	private long bookBoundId;
	/**
	 * This belongs to this activity and is created each time createFragment runs. Every task
	 * started from the fragment and its header registers with it.
	 */
	TaskCollection mCollection;

	/**
	 * The assignment inside the call stores the id and passes it to the fragment in one step.
	 * mCollection is built first, so collection() finds it once the fragment starts tasks.
	 */
	@Override
	protected Fragment createFragment(Bundle savedInstanceState) {
		mCollection = new TaskCollection(this);
		return BookBoundDetailFragment.getInstance(bookBoundId = getIntent().getLongExtra("bookBoundId",-1));
	}
	
	/**
	 * Opens the reviews screen for the id stored in createFragment.
	 */
	public void onBookReViews(View v) {
		ActivityRequest.goBookBoundReViewsActivity(this, bookBoundId);
	}
		
	
	/**
	 * A list of products with a detail header on top. Object[] is the load parameter type built by
	 * getParam and read by onExecuting.
	 */
	public static class BookBoundDetailFragment extends 
	LoadListFragmentM<Object[]> implements  TitlebarBC, OnClickListener, IActivityListener
	{

		BookBoundAdapter mBookAdapter;
		BookBoundDetailTo mBookBoundDetailTo;
		/**
		 * The same list instance is given to BookBoundAdapter in onViewCreated, and binDataAuto
		 * fills it from each response. It is final, so the adapter never loses its reference.
		 */
		private final List<Product> resoulist;
		/**
		 * Copied from the arguments in onCreate. It is used for loading, buying and collecting the
		 * list.
		 */
		long bookBoundId;
		private ImageViewLoadHelp mImageViewLoadHelp;
		private HeadView headView;
		/**
		 * 是否登录
		 */
		private boolean isLogin;
		/**
		 * Android recreates fragments through a public no-argument constructor. That is why the id
		 * travels in the arguments rather than through a constructor parameter.
		 */
		public BookBoundDetailFragment() {
			setlayoutResID(R.layout.fragment_book_bound_detail);
			resoulist = new ArrayList<Product>();
		}
		
		/**
		 * Puts the id in the arguments Bundle so it survives recreation; onCreate reads it back
		 * with the same key.
		 */
		public static BookBoundDetailFragment getInstance(long bookBoundId){
			BookBoundDetailFragment f = new BookBoundDetailFragment();
			Bundle data = new Bundle();
			data.putLong("bookBoundId", bookBoundId);
			f.setArguments(data);
			return f;
		}

		/**
		 * Casts the host to BookBoundDetailActivity. This throws ClassCastException under any
		 * other host and NullPointerException when the fragment is detached, because getActivity()
		 * then returns null.
		 */
		private TaskCollection collection() {
			return ((BookBoundDetailActivity) getActivity()).mCollection;
		}


		/**
		 * param[0] is the Context and param[1] the boxed id, both as built by getParam; the JSON
		 * reply is parsed into a BookBoundDetailTo.
		 */
		@Override
		protected ResponEntity<Object> onExecuting(Object[] param, StopAble sa) {
			Log.d(tag,"aaaa");
			return ResponEntity.fromJson(
					Api.getBookBoundDetail((Context)param[0],sa,(Long)param[1])
					,BookBoundDetailTo.class);
		}

		/**
		 * Passes the application context, not the activity, so the request does not depend on this
		 * activity's lifetime.
		 */
		@Override
		protected Object[] getParam(int pageindex) {
			return new Object[]{getActivity().getApplication(),bookBoundId,pageindex};
		}

		/**
		 * On a parsed reply, null products become an empty list, so binDataAuto and the header's
		 * book count get a list. hasNextPage is passed as false, so only one page is bound. The
		 * header becomes visible only here, so it stays hidden until the first successful load. A
		 * null reply binds null and keeps the base class's hasNextPage.
		 */
		@Override
		protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
			BookBoundDetailTo c = (BookBoundDetailTo) r;
			if(c != null) {
				mBookBoundDetailTo = c;
				if(c.products == null) {
					c.products = new ArrayList<Product>();
				}
				binDataAuto(resoulist, c.products, false);
				headView.getView().setVisibility(View.VISIBLE);
				headView.binData(mBookBoundDetailTo);
			} else {
				binDataAuto(resoulist, null, hasNextPage);
			}
		}

		/**
		 * Any exception counts as no data, for example a null response, a null payload or null
		 * products. Otherwise an empty product list means no data.
		 */
		@Override
		protected boolean getIsNoData(ResponEntity<?> r) {
			try {
				return ((BookBoundDetailTo)r.getData()).products.isEmpty();
			}catch (Exception e) {}
			return true;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			bookBoundId = getArguments().getLong("bookBoundId");
			// Login state is read here and again on each header tap, so logging in later is seen.
			isLogin = MyApplication.getInstance_2(getActivity()).checkLogin(getActivity());
			// The loader is sized from the dp147px dimension, shared with HeadView for the cover,
			// and released in onDestroy.
			mImageViewLoadHelp = new ImageViewLoadHelp(
					getActivity().getApplication(),
					getResources().getDimensionPixelSize(R.dimen.dp147px)
					);
		}

		
		@Override
		protected ListFooterLoadView initListFooterLoadView(ListView mListView) {
			return null;
		}
		
		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			TitleBarView.initfrom(this);
			headView = new HeadView(getActivity(), view.findViewById(R.id.content_head));
			// Hidden until onExecutEndSuccess binds data, so empty fields are never shown.
			headView.getView().setVisibility(View.GONE);
			ViewHelp.removeParentView(headView.getView());
			ViewHelp.addHeaderView(mlistView, headView.getView());
			// A transparent divider whose height from dp2px acts as a gap between rows.
			mlistView.setDivider(new ColorDrawable(0));
			mlistView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp2px));
			// The adapter shares resoulist, so each binDataAuto change is what it displays.
			setAdapter(mBookAdapter= new BookBoundAdapter(resoulist,getActivity(),this,this));
			mlistView.setOnItemClickListener(new OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Each row's tag is expected to be a Product whose book has is_bundle and id.
					// Any exception, such as a tag that is not a Product, is caught, and the tap
					// does nothing.
					try {
						Product p = (Product) view.getTag();
						ActivityRequest.goBookDetailActivity(getActivity(), p.book.is_bundle, p.book.id);
					}catch (Exception e) {
					}
				}});
		}
		
		public void onBookReViews(View v) {
		}

		@Override
		public void onDestroy() {
			// Both helpers are released before super.onDestroy. The null checks cover a fragment
			// destroyed before onCreate or onViewCreated set them.
			if(mImageViewLoadHelp != null)
				mImageViewLoadHelp.destroy();
			if(mBookAdapter != null)
				mBookAdapter.destroy();
			super.onDestroy();
		}
		@Override
		public void onClickLeft(View v) {
			getActivity().onBackPressed();
		}
		/**
		 * Resumes whatever PlayerActivity's static fields name (type, id, title, cover, sub id).
		 * If PlayService is not running, it shows a tip and starts nothing.
		 */
		@Override
		public void onClickRight(View v) {
			//播放
			if(! MyApplication.getInstance_2(getActivity()).getRZBridge().isServiceRunning(PlayService.class, getActivity())){
				ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_player_not_start));
				return;
			}
			//播放书籍
			MyApplication.getInstance_2(getActivity()).getRZBridge().play(getActivity()
					, PlayerActivity.type, PlayerActivity.currentId
					, PlayerActivity.currentTitle
					, PlayerActivity.currentCover, PlayerActivity.subId);
		}
		@Override
		public void onClick(View v) {
		}
		/**
		 * Row quick-bar actions from the adapter. Collect sends target type "book" with the id as
		 * a string. Cancel passes the id as given. No progress bar is opened on this path before
		 * the task starts.
		 */
		@Override
		public void onQucikBarClick(Integer type, Integer pos,long id) {
			if(type == BookBoundAdapter.ITEM_BOOKLIST_BOOK_COLLECT) {
				new FavoriteTask(getActivity(), collection()).execTask(new Object[]{"book",String.valueOf(id)});
			} else if(type == BookBoundAdapter.ITEM_BOOKLIST_BOOK_COLLECT_CANCEL) {
				new FavoriteCancelTask(getActivity(), collection()).execTask(new Object[]{id});
			}
		}
		

		/**
		 * param[0] is the target type and param[1] the id string. Success means the reply parsed
		 * into non-null data; the list then reloads from the first page so favorite icons and
		 * counts update.
		 */
		class FavoriteTask extends ATask<Object[],Void,ResponEntity<Object>> {
			private Context mContext;
			
			public FavoriteTask(Context c,TaskCollection mTaskCollection) {
				super(FavoriteTask.class.getSimpleName(),c,mTaskCollection);
				mContext = c;
			}
			
			@Override
			public ResponEntity<Object> onExecuting(Object[] param) {
				return ResponEntity.fromJson
						(Api.addCollect(mContext,(String)param[0],(String)param[1],this)
								, BookBoundFavoriteTo.class);
			}

			@Override
			public void onEnd(ResponEntity<Object> r, boolean isCancel) {
				// Closes the progress bar that the header opened under key "1" before starting
				// this task.
				ViewHelp.disProgressBar("1");
				BookBoundFavoriteTo to = (BookBoundFavoriteTo) r.getData();
				if(to != null) {
					ViewHelp.showTipsLong(mContext, getResources().getString(R.string.tips_collect_success));
					getListViewHelp().binDataFail();
					requestRefresh(getFirstPageIndex());
				} else {
					ViewHelp.showTipsLong(mContext, getResources().getString(R.string.tips_collect_fial));
				}
			}
		}	
		
		/**
		 * param[0] is sent as a string and param[1] must be a Long, or the cast in onExecuting
		 * throws.
		 */
		class LikeTask extends ATask<Object[],Void,ResponEntity<Object>> {
			private Context mContext;
			
			public LikeTask(Context c,TaskCollection mTaskCollection) {
				super(LikeTask.class.getSimpleName(),c,mTaskCollection);
				mContext = c;
			}
			
			@Override
			public ResponEntity<Object> onExecuting(Object[] param) {
				return ResponEntity.fromJson
						(Api.like(mContext,this,param[0].toString(),(Long)param[1])
								, BookBoundFavoriteTo.class);
			}

			@Override
			public void onEnd(ResponEntity<Object> r, boolean isCancel) {
				ViewHelp.disProgressBar("1");
				BookBoundFavoriteTo to = (BookBoundFavoriteTo) r.getData();
				if(to != null) {
					ViewHelp.showTipsLong(mContext, getResources().getString(R.string.tips_favor_success));
					getListViewHelp().binDataFail();
					requestRefresh(getFirstPageIndex());
				} else {
					ViewHelp.showTipsLong(mContext, getResources().getString(R.string.tips_favor_fial));
				}
			}
		}	
		
		/**
		 * The id string doubles as the task's name. param[0] is the product type and param[1] the
		 * id string sent to buyProduct.
		 */
		class PayNowTask extends ATask<Object[],Void,ResponEntity<Object>> {
			private Context context;
			private String productID;

			public PayNowTask(String id,Context c,TaskCollection mTaskCollection) {
				super(id,c,mTaskCollection);
				context=c;
				productID=id;
			}
			@Override
			public ResponEntity<Object> onExecuting(Object[] param) {
				String productID = (String) param[1];
				return ResponEntity.fromJson
						(Api.buyProduct(context, (String) param[0],String.valueOf( productID),
								this)
								, PayNowEntity.class);
			}

			@Override
			public void onEnd(ResponEntity<Object> r, boolean isCancel) {
				PayNowEntity entity = (PayNowEntity) r.getData();
				// An unparsed reply only closes the progress bar and shows no message.
				if(entity == null) {
					ViewHelp.disProgressBar(tag);
					return;
				}
				int code = entity.code;
				long id = entity.id;
				String msg = entity.msg;
				// A positive id marks a completed purchase. Reloading then hides the buy view,
				// because binData checks has_purchased. Zero or less shows the server's msg
				// instead.
				if(id >0) {
					ViewHelp.disProgressBar(tag);
					ViewHelp.showTips(context, getResources().getString(R.string.success_to_buy));
					getListViewHelp().binDataFail();
					requestRefresh(getFirstPageIndex());
				} else {
					ViewHelp.disProgressBar(tag);
					ViewHelp.showTips(context, msg);
				}
			}
		}	
		
		/**
		 * All four params go out through toString: type, list id, platform name and tag. A null
		 * entry would throw here.
		 */
		class ShareTask extends ATask<Object[],Void,ResponEntity<Object>> {
			private Context mContext;
			
			public ShareTask(Context c,TaskCollection mTaskCollection) {
				super(ShareTask.class.getSimpleName(),c,mTaskCollection);
				mContext = c;
			}
			
			@Override
			public ResponEntity<Object> onExecuting(Object[] param) {
				return ResponEntity.fromJson
						(Api.addShareCount(mContext
								,param[0].toString()
										,param[1].toString()
												,param[2].toString()
														,this)
								, AddShareCountEntity.class);
			}

			@Override
			public void onEnd(ResponEntity<Object> r, boolean isCancel) {
				AddShareCountEntity addShareCountEntity = (AddShareCountEntity) r.getData();
				if(addShareCountEntity != null) {
					// Updates the held count at once, although the reload that follows replaces
					// mBookBoundDetailTo with fresh data anyway.
					mBookBoundDetailTo.stat.count_of_share = addShareCountEntity.count_of_share;
					getListViewHelp().binDataFail();
					requestRefresh(getFirstPageIndex());
				}
			}
		}	
		
		/**
		 * param[0] is the favorite record's id, not the book list id; the header passes
		 * account.favorite.id.
		 */
		class FavoriteCancelTask extends ATask<Object[],Void,ResponEntity<Object>> {
			private Context mContext;
			
			public FavoriteCancelTask(Context c,TaskCollection mTaskCollection) {
				super(FavoriteCancelTask.class.getSimpleName(),c,mTaskCollection);
				mContext = c;
			}
			
			@Override
			public ResponEntity<Object> onExecuting(Object[] param) {
				return ResponEntity.fromJson
						(Api.unCollection(mContext, param[0].toString(), this)
								, AccountSimpleEntity.class);
			}

			@Override
			public void onEnd(ResponEntity<Object> r, boolean isCancel) {
				// The success tip and reload happen only when the response holds data.
				ViewHelp.disProgressBar("1");
				if(r == null || r.getData() == null) {
					return;
				}
				ViewHelp.showTipsLong(mContext, getResources().getString(R.string.tips_collectCance_success));
				getListViewHelp().binDataFail();
				requestRefresh(getFirstPageIndex());
			}
		}	
		
		/**
		 * Wraps the content_head view given to it. It reads the fragment's mImageViewLoadHelp,
		 * mBookBoundDetailTo, bookBoundId and isLogin, so it must only be used inside that
		 * fragment.
		 */
		public class HeadView extends BaseView implements OnClickListener {

			private ImageView img_head;
			private ImageView img_like_book;
			private TextView tv_title;
			private TextView tv_content;
			private TextView tv_content1;
			private TextView tv_price;
			private TextView tv_like;
			private TextView tv_share;
			private TextView tv_review;
			private LinearLayout ll_booklist_collect;
			private LinearLayout ll_booklist_share;
			private LinearLayout ll_booklist_comment;

			/**
			 * The three action containers and the three counter texts all route to onClick, which
			 * picks the action by view id.
			 */
			public HeadView(Context context, View v) {
				super(context);
				mView = v;
				img_head = (ImageView) v.findViewById(R.id.img_head);
				img_like_book = (ImageView) v.findViewById(R.id.img_like_book);
				tv_title = (TextView) v.findViewById(R.id.tv_title);
				tv_content = (TextView) v.findViewById(R.id.tv_content);
				tv_content1 = (TextView) v.findViewById(R.id.tv_content1);
				tv_price = (TextView) v.findViewById(R.id.tv_price);
				
				tv_like = (TextView) v.findViewById(R.id.tv_like);
				tv_share = (TextView) v.findViewById(R.id.tv_share);
				tv_review = (TextView) v.findViewById(R.id.tv_review);
				
				ll_booklist_collect = (LinearLayout) v.findViewById(R.id.ll_booklist_collect);
				ll_booklist_share = (LinearLayout) v.findViewById(R.id.ll_booklist_share);
				ll_booklist_comment = (LinearLayout) v.findViewById(R.id.ll_booklist_comment);
				ll_booklist_collect.setOnClickListener(this);
				ll_booklist_comment.setOnClickListener(this);
				ll_booklist_share.setOnClickListener(this);
				
				tv_like.setOnClickListener(this);
				tv_share.setOnClickListener(this);
				tv_review.setOnClickListener(this);
				
			}

			/**
			 * Needs booklist, pricing, account and stat to be non-null. The price is cast to int,
			 * so 9.9 shows as 9. The buy view's click listener is set here rather than in the
			 * constructor, so buying works only after the first bind.
			 */
			public void binData(BookBoundDetailTo mBookBoundDetailTo) {
				mImageViewLoadHelp.setImage(img_head,mBookBoundDetailTo.booklist.cover);
				tv_title.setText(mBookBoundDetailTo.booklist.title);
				tv_content.setText(mBookBoundDetailTo.booklist.description);
				tv_content1.setText(
						String.format(getString(R.string.total_n_book),
								""+CollectionHelp.getSize(mBookBoundDetailTo.products)
								));
				tv_price.setText(Html.fromHtml(getString(R.string.tips_book_bound_detail_1)
						+" <font color='#fa8100' >"+(int)mBookBoundDetailTo.pricing.price+getString(R.string.lang_bi)+"</font>"));
				getView().findViewById(R.id.tv_try_listen).setVisibility(mBookBoundDetailTo.account.has_purchased ?View.GONE:View.VISIBLE);
				getView().findViewById(R.id.tv_try_listen).setOnClickListener(this);
				
				// One is_favorite() check picks both the icon and the count colour, so they always
				// agree.
				img_like_book.setImageResource(mBookBoundDetailTo.account.is_favorite() ? R.drawable.ic_like_book_p : R.drawable.ic_like_book);
				tv_like.setText(""+mBookBoundDetailTo.stat.count_of_favorite);
				tv_like.setTextColor(mBookBoundDetailTo.account.is_favorite() ? 
						(BookBoundDetailFragment.this.getResources().getColor(R.color._fa8100)) : (BookBoundDetailFragment.this.getResources().getColor(R.color._969696)));
				tv_review.setText(""+mBookBoundDetailTo.stat.count_of_comment);		
				tv_share.setText((""+mBookBoundDetailTo.stat.count_of_share));
			}

			/**
			 * Login is read again on each tap. Buying goes through a confirm dialog that starts
			 * PayNowTask with "booklist" and the list id. Collect toggles on the current favorite
			 * state and opens a progress bar keyed "1", which the favorite tasks close. Comment is
			 * the only action that does not need login.
			 */
			@Override
			public void onClick(View v) {
				isLogin = MyApplication.getInstance_2(getActivity()).checkLogin(getActivity());
				switch (v.getId()) {
				case R.id.tv_try_listen:// 请求购买书單
					if(isLogin) {
						new AlertDialog.Builder(getActivity())
					      .setTitle(getResources().getString(R.string.buy))
					      .setMessage(getActivity().getResources().getString(R.string.you_will_buy)+mBookBoundDetailTo.booklist.title+getActivity().getResources().getString(R.string.are_you_sure))
					      .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
					    	     public void onClick(DialogInterface dialog, int which) {
					    	    	 String id = String.valueOf(bookBoundId);
					    	    	 new PayNowTask(id,getActivity(), collection()).execTask(new Object[]{"booklist",id});
					    	     }
					    	    })
					    	    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
					    	     public void onClick(DialogInterface dialog, int which) {
					    	    	 dialog.dismiss();
					    	     }
					    	    }).show();
					} else {
						ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
					}
					break;
				case R.id.ll_booklist_collect:
					if(isLogin) {
						if (mBookBoundDetailTo.account.is_favorite()) {
							ViewHelp.showProgressBar(getActivity(), getResources().getString(R.string.tips_collectCanceling), "1");
							new FavoriteCancelTask(getActivity(), collection()).execTask(new Object[]{mBookBoundDetailTo.account.favorite.id});
						} else {
							ViewHelp.showProgressBar(getActivity(), getResources().getString(R.string.tips_collecting), "1");
							new FavoriteTask(getActivity(), collection()).execTask(new Object[]{"booklist",String.valueOf(bookBoundId)});
						}
					} else {
						ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
					}
					break;
				case R.id.ll_booklist_share:
					if(isLogin) {
						onekeyshare();
					} else {
						ViewHelp.showTips(getActivity(), getResources().getString(R.string.tsg_please_registor_or_login));
					}
					break;
				case R.id.ll_booklist_comment:
					ActivityRequest.goReViewCommentsActivity(getContext(), ReViewsActivity.Type.booklist, mBookBoundDetailTo.booklist.id);
			 		break;

				default:
					break;
				}
			}
			/**
			 * One URL is built from Api.URLHOST, "share/booklist/" and the list id. It is used as
			 * the title URL, URL and site URL, and appended to the text, comment and site strings.
			 * The cover is the share image.
			 */
			private void onekeyshare() {
				OnekeyShare oks = new OnekeyShare();
				oks.setTitle("我在百听，我在听《"+mBookBoundDetailTo.booklist.title+"》");
				oks.setTitleUrl(Api.URLHOST+"share/booklist/"+mBookBoundDetailTo.booklist.id);
				oks.setText("我在百听，我在听《"+mBookBoundDetailTo.booklist.title+"》"+",用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"+Api.URLHOST+"share/booklist/"+mBookBoundDetailTo.booklist.id);
				oks.setUrl(Api.URLHOST+"share/booklist/"+mBookBoundDetailTo.booklist.id);
				oks.setComment("我在百听，我在听《"+mBookBoundDetailTo.booklist.title+"》"+",用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"+Api.URLHOST+"share/booklist/"+mBookBoundDetailTo.booklist.id);
				oks.setSite("我在百听，我在听《"+mBookBoundDetailTo.booklist.title+"》"+",用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"+Api.URLHOST+"share/booklist/"+mBookBoundDetailTo.booklist.id);
				oks.setSiteUrl(Api.URLHOST+"share/booklist/"+mBookBoundDetailTo.booklist.id);
				oks.setImageUrl(mBookBoundDetailTo.booklist.cover);
				// 设置分享结果的回调函数
				oks.setCallback(new PlatformActionListener() {
				    @Override
				    public void onError(Platform platform, int i, Throwable throwable) {
				        Log.e("BOO", "回调失败");
				    }
				    @Override
				    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                        // After a completed share, the play bridge is told first, then ShareTask
                        // records the share on the server with the platform's name.
                        MyApplication.getInstance_2(getActivity()).getRZBridge().goShare(getActivity(), null);
				        new ShareTask(getActivity(), mTaskCollection).execTask(new Object[]{"booklist",mBookBoundDetailTo.booklist.id,platform.getName(),tag});
				    }
				    @Override
				    public void onCancel(Platform platform, int i) {
				        Log.e("BOO", "分享取消");
				    }
				});
				oks.show(getActivity());
			}
		}

	}
}
