/*
 * A ranking screen that lists books either by sales or by newest arrivals. The activity creates
 * one RankSalesFragment from the intent's "typeId", which is an ordinal of Type. The fragment's
 * load cycle calls getParam, then onExecuting, then onExecutEndSuccess, which fills resoulist and
 * sets the title bar from the server's title. Each HoldView row binds a product of the class
 * matching the type and wires its try-listen, share, favorite and "more" buttons. A favorite
 * toggle runs FavoriteTask, which reloads the list from the first page, and showMoreID keeps at
 * most one row's extra panel open.
 */
package com.fendabex.langrui.ui.rank;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fendabex.comlib.FXBM;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.view.ListFooterLoadView;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.entity.AddShareCountEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.service.PlayService;
import com.fendabex.langrui.to.RankNewNrrivalsTo;
import com.fendabex.langrui.to.RankSalesTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.player.PlayerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class RankSalesActivity extends BaseFragmentWrapActivity {
	
	public String title;

	/**
	 * The ordinal of each constant is the "typeId" passed through the intent and fragment
	 * arguments, so reordering the constants changes which ranking a given id opens. typeStr is
	 * sent to Api.getRankSales, and titleId supplies the fallback title.
	 */
	public enum Type {
		NewNrrivals("new_arrivals", R.string.tips_rank_title_new_arrivals), Sales(
				"sales", R.string.tips_rank_title_sales);
		public int titleId;
		/**
		 * Set in onCreate on the enum constant itself, so the value is shared by every fragment
		 * that uses the same constant.
		 */
		public String title;
		public String typeStr;
		Type(String typeStr, int titleId) {
			this.typeStr = typeStr;
			this.titleId = titleId;
		}
	}
	

	public static class RankSalesFragment extends
			LoadListFragmentM<Object[]> implements TitleBarView.TitlebarBC,
			OnClickListener {

		/**
		 * Holds RankSalesTo.Product or RankNewNrrivalsTo.Product items, depending on type; bindata
		 * casts each item to the class that matches type.
		 */
		private final List<Object> resoulist = new ArrayList<Object>();
		private Type type;
		private TitleBarView titleBarView;
		private ImageViewLoadHelp mImageViewLoadHelpMin;
		boolean isLogin;
		/**
		 * Static, so the newest fragment's collection replaces any earlier one; mOwnCollection
		 * remembers this instance's own collection so onDestroy clears the static field only if no
		 * later fragment has replaced it.
		 */
		static TaskCollection mCollection;
		private TaskCollection mOwnCollection;
		private HoldView showMoreHoldView;
		/**
		 * -1 means no row is expanded; otherwise it holds the book id of the expanded row.
		 */
		private long showMoreID = -1;
		
        /**
         * Only "typeId" is put into the arguments, so the "title" lookup in onCreate finds null
         * and the title falls back to type.titleId.
         */
        public static RankSalesFragment getInstance(int typeId) {
            RankSalesFragment f = new RankSalesFragment();
            Bundle data = new Bundle();
            data.putInt("typeId", typeId);
            f.setArguments(data);
            return f;
        }
		@Override
		protected ResponEntity<Object> onExecuting(Object[] param, StopAble sa) {
			java.lang.reflect.Type t = null;
			int typeid = (Integer) param[2];
			if (typeid ==  Type.Sales.ordinal()) {
				t = RankSalesTo.class;
			} else if (typeid == Type.NewNrrivals
					.ordinal()) {
				t = RankNewNrrivalsTo.class;
			}
			return ResponEntity.fromJson(
					Api.getRankSales((Context) param[0], sa,
							(String) param[1]), t);
		}

		@Override
		protected Object[] getParam(int pageindex) {
			return new Object[] { getActivity().getApplication(), type.typeStr,
					type.ordinal() };
		}

		@Override
		protected boolean getIsNoData(ResponEntity<?> response) {

			return false;
		}

		class MAdapter extends BaseAdapter {

			@Override
			public int getCount() {
				return CollectionHelp.getSize(resoulist);
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public View getView(final int pos, View convertView,
					ViewGroup parent) {
				// The cast is valid because every row this adapter returns is a HoldView.
				HoldView hv = (HoldView) convertView;
				if (hv == null) {
					hv = new HoldView(getActivity());
				}
				hv.bindata(resoulist.get(pos), pos);
				// These are captured after bindata, and a fresh listener is set on each getView,
				// so a recycled row opens the book it currently shows.
				final long bookId = hv.id;
				final boolean isBundle = hv.is_Bounds; 
				hv.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ActivityRequest.goBookDetailActivity(getActivity(),
								isBundle, bookId);
					}
				});
				return hv;
			}
		}

		class HoldView extends LinearLayout {
			private TextView tv_name;
			private TextView view1;
			private ImageView img_head;
			private TextView tv_author;
			private TextView tv_recorder;
			private TextView tv_no;
			private TextView tv_price;
			private FrameLayout tv_try_listen;
			private FrameLayout tv_go_collect;
			private FrameLayout tv_go_share;
			private TextView tv_item_sales_collect;
			public long id;
			private boolean is_Bounds;
			boolean isCollect;
			private View moreView;
			private View btn_more;
			/**
			 * Updated only when the book is a favorite; otherwise it keeps the value from an
			 * earlier bind of this recycled view. It is read only when isCollect is true.
			 */
			long favorite_id;
			public String title = null;
			public String cover = null;

			public HoldView(Context context) {
				super(context);
				setOrientation(LinearLayout.VERTICAL);
				LayoutInflater.from(context).inflate(
						R.layout.item_rank_sales, this);
				tv_try_listen = (FrameLayout) findViewById(R.id.ff_item_sales_try_listen);
				tv_go_collect = (FrameLayout) findViewById(R.id.ff_item_sales_go_collect);
				tv_go_share = (FrameLayout) findViewById(R.id.ff_item_sales_go_share);
				tv_item_sales_collect = (TextView) findViewById(R.id.tv_item_sales_collect);
				tv_name = (TextView) findViewById(R.id.tv_name);
				tv_price = (TextView) findViewById(R.id.tv_price);
				tv_no = (TextView) findViewById(R.id.tv_no);
				tv_author = (TextView) findViewById(R.id.tv_author);
				tv_recorder = (TextView) findViewById(R.id.tv_recorder);
				view1 = (TextView) findViewById(R.id.view1);
				img_head = (ImageView) findViewById(R.id.img_head);
				btn_more = findViewById(R.id.btn_more);
				// The fragment's onClick finds the row through the tag that bindata sets on
				// btn_more.
				btn_more.setOnClickListener(RankSalesFragment.this);
				moreView = findViewById(R.id.view2);
			}

			public void bindata(Object r, int pos) {
				// The tag is reset on every bind so that onClick sees the recycled row's current
				// id.
				btn_more.setTag(this);
				FXBM.D();
				String name = null;
				// The branch and the cast depend on type; an item of the other product class would
				// throw ClassCastException.
				if (type == Type.Sales) {
					RankSalesTo.Product rt = (RankSalesTo.Product) r;
					id = rt.book.id;
					is_Bounds = rt.book.is_bundle;
					name = rt.book.title;
					String cover = rt.book.cover;
					title = rt.book.title;
					this.cover=rt.book.cover;
					mImageViewLoadHelpMin.setImage(img_head, rt.book.cover);
					view1.setText(getResources().getString(
							R.string.sale_number));
					tv_price.setText(rt.stat.sales + "");
					isCollect = rt.account.is_favorite();
					// Both labels are filled only when the recorder and both names are present.
					// Otherwise both are cleared, so a recycled row does not keep the previous
					// book's text.
					if (rt.book!=null && rt.book.recorder!=null && rt.book.author.name!=null && rt.book.recorder.name!=null) {
						tv_author.setText("作者："+rt.book.author.name);
						tv_recorder.setText("播音："+rt.book.recorder.name);
					} else {
						tv_author.setText("");
						tv_recorder.setText("");
					}
					if (rt.account.is_favorite()) {
						favorite_id = rt.account.favorite.id;
					}
					tv_item_sales_collect
							.setCompoundDrawablesWithIntrinsicBounds(
									rt.account.is_favorite() ? getResources()
											.getDrawable(R.drawable.ic_like_p)
											: getResources().getDrawable(
													R.drawable.ic_like), null,
									null, null);
				} else if (type == Type.NewNrrivals) {
					RankNewNrrivalsTo.Product rt = (RankNewNrrivalsTo.Product) r;
					id = rt.book.id;
					is_Bounds = rt.book.is_bundle;
					name = rt.book.title;
					String cover = rt.book.cover;
					title = rt.book.title;
					this.cover=rt.book.cover;
					mImageViewLoadHelpMin.setImage(img_head, rt.book.cover);
					tv_author.setText("作者："+rt.book.author.name);
					tv_recorder.setText("播音："+rt.book.recorder.name);
					isCollect = rt.account.is_favorite();
					if (rt.account.is_favorite()) {
						favorite_id = rt.account.favorite.id;						
					}
					tv_item_sales_collect
							.setCompoundDrawablesWithIntrinsicBounds(
									rt.account.is_favorite() ? getResources()
											.getDrawable(R.drawable.ic_like_p)
											: getResources().getDrawable(
													R.drawable.ic_like), null,
									null, null);
					view1.setText(getResources().getString(R.string.onsale_time));
					// Only the first ten characters are kept; a string shorter than ten characters
					// throws StringIndexOutOfBoundsException.
					tv_price.setText(rt.stat.on_sale.substring(0, 10));

				}
				// These listeners read the fields id, title and cover when they are clicked, so
				// they use whatever book the row holds at that moment.
				tv_try_listen.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Plays with the "section" kind, the book id narrowed to int, and -1 as
						// the final argument.
						MyApplication
								.getInstance_2(getActivity())
								.getRZBridge()
								.play(getActivity(), "section", (int) id,
										title, cover, -1);
					}
				});
				tv_go_share.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// isLogin is read once in onCreate, so a login made after this screen
						// opened is not seen until the fragment is recreated.
						if (isLogin) {
							OneKeyShare("book", id, title, cover);
						} else {
							ActivityRequest.goLoginActivity(getActivity());
						}
					}
				});
				tv_go_collect.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (isLogin) {
							ViewHelp.showProgressBar(
									getActivity(),
									getResources().getString(
											R.string.loading_ing), "Loading..");
							// There are two parameter shapes that FavoriteTask.onExecuting relies
							// on: a favorited book sends [true, favorite_id] to remove the
							// favorite, and any other book sends [false, "book", id] to add it.
							if (isCollect) {
								new FavoriteTask(getActivity(), mCollection)
										.execTask(new Object[] { isCollect, favorite_id });
							} else {
								new FavoriteTask(getActivity(), mCollection)
										.execTask(new Object[] { isCollect, "book", id });
							}
						} else {
							ActivityRequest.goLoginActivity(getActivity());
						}
					}
				});
				// The rank is shown as two digits below ten: position 0 shows "01", position 8
				// shows "09", and position 9 shows "10".
				tv_no.setText(pos + 1 < 10 ? "0" + (pos + 1) : "" + (pos + 1));
				// The first three rows get the highlight colour.
				tv_no.setTextColor(pos < 3 ? getResources().getColor(
						R.color._fa8100) : getResources().getColor(
						R.color._898989));
				tv_name.setText(name);
				// Runs last so the panel state matches the id that was just bound.
				switchMore();
			}

			/**
			 * Shows the extra panel only when this row's id equals showMoreID, and records this
			 * view as showMoreHoldView so the next toggle can collapse it.
			 */
			public void switchMore() {
				moreView.setVisibility(showMoreID == id ? View.VISIBLE
						: View.GONE);
				if(showMoreID == id){
					showMoreHoldView =  this;
				}
			}

		}

		@Override
		protected ListFooterLoadView initListFooterLoadView(ListView mListView) {
			return null;
		}

		@Override
		protected void onExecutEndSuccess(Object result, boolean hasNextPage) {
			Log.d("debug", "call onExecutEndSuccess");
			if (result!= null) {
				Collection<?> os;
				if (type == Type.Sales) {
					RankSalesTo rt = (RankSalesTo) result;
					titleBarView.setLeftStr(rt.title);
					os = rt.books;
				} else {
					RankNewNrrivalsTo rt = (RankNewNrrivalsTo) result;
					titleBarView.setLeftStr(rt.title);
					os = rt.books;
				}
				binDataAuto(resoulist, os, false);
			} else {
				binDataAuto(resoulist, null, false);				
			}
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Each creation replaces the static collection that the row listeners use for
			// FavoriteTask.
			mCollection = new TaskCollection(getActivity());
			mOwnCollection = mCollection;
			isLogin = MyApplication.getInstance_2(getActivity()).checkLogin(getActivity());
			// typeId indexes Type.values(); a value outside 0–1 throws
			// ArrayIndexOutOfBoundsException.
			type = Type.values()[getArguments().getInt("typeId")];
			String argTitle = getArguments().getString("title");
			type.title = argTitle != null ? argTitle : getString(type.titleId);
			Log.d("debug", "title = "+type.title);
			mImageViewLoadHelpMin = new ImageViewLoadHelp(getActivity(),
					getResources().getDimensionPixelSize(R.dimen.dp100px));

		}

		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			titleBarView = TitleBarView.initfrom(this);
			titleBarView.setLeftStr(type.title);
			titleBarView.setBtnRightIc(R.drawable.ic_player_bar_btn);
			mlistView.setDivider(new ColorDrawable(Color.rgb(247, 247, 247)));
			mlistView.setDividerHeight(getResources().getDimensionPixelSize(
					R.dimen.dp2px));
			setAdapter(new MAdapter());

		}

		@Override
		public void onDestroy() {
			if (mImageViewLoadHelpMin!=null) {
				mImageViewLoadHelpMin.destroy();
				mImageViewLoadHelpMin = null;
			}
			// A later fragment may have already put its own collection in the static field, and
			// that collection must stay.
			if (mCollection == mOwnCollection) {
				mCollection = null;
			}
			mOwnCollection = null;
			super.onDestroy();
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_more:
				HoldView hv = (HoldView) v.getTag();
				// This toggles the panel. With showMoreID at 5, clicking row 5 sets it to -1 and
				// collapses the panel. Clicking row 7 sets it to 7, re-evaluates the previously
				// expanded view through showMoreHoldView, and then expands row 7.
				showMoreID = showMoreID==hv.id?-1:hv.id;
				if (showMoreHoldView != null) {
					showMoreHoldView.switchMore();					
				}
				hv.switchMore();
				break;
			default:
				break;
			}
		}
		@Override
		public void onClickLeft(View v) {
			getActivity().onBackPressed();
		}

		@Override
		public void onClickRight(View v) {
			// Playback resumes from PlayerActivity's static current fields only while PlayService
			// is running; otherwise a tip is shown.
			if (!MyApplication
					.getInstance_2(getActivity())
					.getRZBridge()
					.isServiceRunning(
							PlayService.class,
							getActivity())) {
				ViewHelp.showTips(
						getActivity(),
						getResources()
								.getString(R.string.tsg_player_not_start));
			} else {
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
		// 一键分享
		public void OneKeyShare(String type, final long object_id,String object_title,String object_cover) {
			// Every link is Api.URLHOST + "share/book/" + object_id; for example, id 42 gives
			// URLHOST followed by "share/book/42". The cover is used as the image URL.
			OnekeyShare oks = new OnekeyShare();
			 oks.setTitle("我在百听，我在听《"+object_title+"》");
	         oks.setTitleUrl(Api.URLHOST+"share/book/"+object_id);
	         oks.setText("我在百听，我在听《"+object_title+"》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"+ Api.URLHOST+"share/book/"+object_id);
	         oks.setUrl(Api.URLHOST+"share/book/"+object_id);
	         oks.setComment("我在百听，我在听《"+object_title+"》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"+ Api.URLHOST+"share/book/"+object_id);
	         oks.setSite("我在百听，我在听《"+object_title+"》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"+ Api.URLHOST+"share/book/"+object_id);
	         oks.setSiteUrl(Api.URLHOST+"share/book/"+object_id);
	          	oks.setImageUrl(object_cover);
	          	oks.setCallback(new PlatformActionListener() {

					@Override
					public void onError(Platform arg0, int arg1, Throwable arg2) {
						Log.e("BOO", "回调失败");
					}

					@Override
					public void onComplete(Platform platform, int arg1, HashMap<String, Object> hashmap) {
						// After a completed share, the bridge is notified and ShareTask records
						// the share, using the base class's mTaskCollection rather than
						// mCollection.
						MyApplication.getInstance_2(getActivity()).getRZBridge()
								.goShare(getActivity(), null);
						new ShareTask(getActivity(), mTaskCollection).execTask(new Object[]{"book", object_id, platform.getName()});
					}

					@Override
					public void onCancel(Platform arg0, int arg1) {
						Log.e("BOO", "分享取消");
					}
				});
	          
	         // 启动分享GUI
	        oks.show(getActivity());
		}
		
		class FavoriteTask extends ATask<Object[], Void, ResponEntity<Object>> {
			private Context mContext;

			public FavoriteTask(Context c, TaskCollection mTaskCollection) {
				super(FavoriteTask.class.getSimpleName(), c, mTaskCollection);
				this.mContext = c;
			}

			@Override
			public ResponEntity<Object> onExecuting(Object[] param) {
				// param[0] chooses the call. When it is true, param[1] is the favorite id passed
				// to unCollection. When it is false, param[1] is the object kind and param[2] is
				// the book id passed to addCollect.
				return (Boolean) param[0] ? ResponEntity.fromJson(
						Api.unCollection(mContext, param[1].toString(), this),
						AccountSimpleEntity.class) : ResponEntity.fromJson(Api
						.addCollect(mContext, (String) param[1],
								String.valueOf(param[2]), this),
						AccountSimpleEntity.class);
			}

			@Override
			public void onEnd(ResponEntity<Object> result, boolean isCancel) {
				// Uses the same "Loading.." tag that the click handler used when it showed the
				// progress bar.
				ViewHelp.disProgressBar("Loading..");
				// No tip is shown when the response has no data.
				AccountSimpleEntity entity = (AccountSimpleEntity) result
						.getData();
				if (entity != null) {
					ViewHelp.showTips(
							mContext,
							entity.favorite != null ? getResources().getString(
									R.string.tips_collect_success)
									: getResources().getString(
											R.string.tips_collectCance_success));

					new MAdapter().notifyDataSetChanged();
				}
				// This runs on every outcome, including failure, and reloads the list from the
				// first page so that each row's favorite icon and favorite_id come from fresh
				// server data.
				getListViewHelp().binDataFail();
				requestRefresh(getFirstPageIndex());
			}
		}
		// 分享后增加分享次数task
		class ShareTask extends ATask<Object[], Void, ResponEntity<Object>> {
			private Context mContext;

			public ShareTask(Context c, TaskCollection mTaskCollection) {
				super(ShareTask.class.getSimpleName(), c, mTaskCollection);
				this.mContext = c;
			}

			@Override
			public ResponEntity<Object> onExecuting(Object[] param) {
				// param is ["book", book id, platform name], all converted to strings.
				return ResponEntity.fromJson(
						Api.addShareCount(mContext, param[0].toString(),
								param[1].toString(), param[2].toString(), this),
						AddShareCountEntity.class);
			}

			@Override
			public void onEnd(ResponEntity<Object> result, boolean isCancel) {
				AddShareCountEntity data = (AddShareCountEntity) result
						.getData();
			}
		}


		
	}
	@Override
	protected Fragment createFragment(Bundle savedInstanceState) {
		// A missing extra defaults to 0, which is the ordinal of NewNrrivals.
		return RankSalesFragment.getInstance(getIntent().getIntExtra("typeId", 0));
	}
}
