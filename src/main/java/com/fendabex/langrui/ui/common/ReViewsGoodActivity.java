/*
 * Shows a paged list of good book reviews under a title bar, loading each page through the
 * LoadListFragmentM task cycle. The field last holds the paging state. A value of -1 asks
 * Api.getBookReViews for the first page, and any other value asks Api.getBookReViewsMore for
 * reviews after that id, which is taken from the last comment held in resoulist. Each result is
 * merged into resoulist by binDataAuto, and MAdapter renders that list through reusable HoldView
 * rows. Every resume starts a fresh refresh, and the title bar's right button replays the current
 * player item.
 */
package com.fendabex.langrui.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.GoodBookReviewEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.ReferralsTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.player.PlayerActivity;
import com.fendabex.langrui.ui.tsg.BookReViewGoodView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps ReViewsGoodFragment, which does all of the loading and display.
 */
public class ReViewsGoodActivity extends
		BaseFragmentWrapActivity {
	@Override
	protected Fragment createFragment(Bundle savedInstanceState) {
		return ReViewsGoodFragment.getInstance();
	}

	public static class ReViewsGoodFragment
			extends
			LoadListFragmentM<Object[]>
	implements TitleBarView.TitlebarBC {
		public ReViewsGoodFragment() {
		}

		
		/**
		 * Returns a new fragment with no arguments, so all paging state starts from the field
		 * defaults.
		 */
		public static ReViewsGoodFragment getInstance() {
			final ReViewsGoodFragment f = new ReViewsGoodFragment();
			return f;
		}
		/**
		 * Image loader sized by BookReViewGoodView.getItemH. It is created in onViewCreated and
		 * used by HoldView.bindata for avatars and covers, so it must exist before any row binds.
		 */
		private ImageViewLoadHelp commentImageViewLoadHelp;
		
		/**
		 * param comes from getParam: index 0 is the application context and index 1 is the boxed
		 * last id. Example: a last of -1 fetches the first page, while a last of 205 fetches the
		 * page that follows comment 205. Both responses are parsed as GoodBookReviewEntity.
		 */
		@Override
		protected ResponEntity<Object> onExecuting(Object[] param, StopAble sa) {
			final Context c = (Context) param[0];
			return ((long)param[1]) != -1 ? ResponEntity.fromJson(Api.getBookReViewsMore(c,sa,(long) param[1]),GoodBookReviewEntity.class) : ResponEntity.fromJson(Api.getBookReViews(c,sa),GoodBookReviewEntity.class);
		}
		
		/**
		 * Backing list for MAdapter. binDataAuto fills it, and its tail supplies the id for the
		 * next page.
		 */
		private final List<ReferralsTo.Comment> resoulist = new ArrayList<ReferralsTo.Comment>();
		/**
		 * Paging cursor, where -1 means the first page.
		 */
		private long last = -1;
		/**
		 * On an append with items present, last becomes the id of the tail comment. On a refresh,
		 * last keeps the value onRefreshTaskAllowRun set. pageindex is not read, so paging rests
		 * on the id alone.
		 */
		@Override
		protected Object[] getParam(int pageindex) {
			if(!getListViewHelp().getIsRefresh())
			{
				if(!CollectionHelp.isEmpty(resoulist)) 
				{
					ReferralsTo.Comment o=resoulist.get(resoulist.size()-1);
				last=(long)o.id;
				}
			}
			return new Object[]{getActivity().getApplicationContext(),last};
		}
		List<ReferralsTo.Comment> newls;
		/**
		 * A non-null result is cast to the comment list and merged into resoulist. A null result
		 * still reaches binDataAuto, passed as null, so the list helper can settle its load state.
		 */
		@Override
		protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
			if (r != null) {
				newls=(List<ReferralsTo.Comment>) r;
				if(newls==null)
				{
				newls=new ArrayList<ReferralsTo.Comment>();
				}
				binDataAuto(resoulist, newls, hasNextPage);
			} else {
				binDataAuto(resoulist,null, hasNextPage);
			}
		}
		/**
		 * Always false, so this screen never reports an empty response as the no-data state.
		 */
		@Override
		protected boolean getIsNoData(ResponEntity<?> r)
		{
			
			return false;
		}
		
		/**
		 * Sets the title text and right icon, a light grey divider whose height comes from the
		 * dp2px dimension, then installs MAdapter and the image loader.
		 */
		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			final TitleBarView mTitleBarView = TitleBarView.initfrom(this);
			mTitleBarView.setLeftStr(getString(R.string.tips_tsg_book_review_good));
			mTitleBarView.setBtnRightIc(R.drawable.ic_player_bar_btn);
			mlistView.setDivider(new ColorDrawable(Color.rgb( 247, 247, 247)));
			mlistView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp2px));
			setAdapter(new MAdapter());
			commentImageViewLoadHelp=new ImageViewLoadHelp(getActivity(), BookReViewGoodView.getItemH(getActivity()));	
		}
		
		/**
		 * binDataFail runs before requestRefresh on every resume, so returning to the screen
		 * reloads from the first page.
		 */
		@Override
		public void onResume() {
			getListViewHelp().binDataFail();
			requestRefresh(getFirstPageIndex());
			super.onResume();
		}
		
		/**
		 * Before an append runs, last is recomputed from the tail of resoulist. It falls back to
		 * -1 when the list is empty, so the request starts over.
		 */
		@Override
		protected void onAppendTaskAllowRun(int pageindex) {
			if(resoulist==null||resoulist.size()==0) 
			{
				last=-1l;	
			}
			else 
			{
				last=(long)resoulist.get(resoulist.size()-1).id;	
			}
			super.onAppendTaskAllowRun(pageindex);
		}
		
		/**
		 * A refresh always starts from the first page.
		 */
		@Override
		protected void onRefreshTaskAllowRun() {
				last=-1l;
			super.onRefreshTaskAllowRun();
		}
		
		@Override
		protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
			super.onExecutEnd(r, isCancel);
		}
		
		public class ViewHolder {
		}
		
		/**
		 * Row view inflated from item_tsg_book_review into itself. Its child views are looked up
		 * once in the constructor and reused on each bind.
		 */
		class HoldView extends LinearLayout{
			public HoldView(Context context) {
				super(context);
				LayoutInflater.from(context).inflate(R.layout.item_tsg_book_review, this);
				this.setOrientation(LinearLayout.VERTICAL);
				 rl_book=(RelativeLayout)findViewById(R.id.rl_book);
				 iv_book_cover=(ImageView)findViewById(R.id.img);
				 iv_head=(ImageView)findViewById(R.id.img_head);
				tv_book_authorandrecorder_name=(TextView)findViewById(R.id.tv_content1);
				tv_book_title=(TextView)findViewById(R.id.tv_title);
				tv_nickname=(TextView)findViewById(R.id.tv_name);
				tv_content=(TextView)findViewById(R.id.tv_content);
			}
			private RelativeLayout rl_book;
			private ImageView iv_book_cover;
			private ImageView iv_head;
			private TextView tv_book_authorandrecorder_name;
			private TextView tv_book_title;
			private TextView tv_nickname;
			private TextView tv_content;
			private long reView_id ;
			public ReferralsTo.Comment mComment;
			/**
			 * Overwrites every field a recycled row might still show. When the review has no
			 * product or book, the cover, title and author lines are cleared rather than left over
			 * from an earlier item.
			 */
			public void bindata(final ReferralsTo.Comment item) {
				mComment=item;
				 reView_id = item.id;
				tv_nickname.setText(item.account.nickname);
				tv_content.setText(item.content);
				commentImageViewLoadHelp.setImage(iv_head, item.account.head);
				if(item.product!=null&&item.product.book!=null){
					commentImageViewLoadHelp.setImage(iv_book_cover, item.product.book.cover);
					tv_book_title.setText(item.product.book.title);
					// Builds two lines, the author label and name, then the recorder label and
					// name, joined by a newline.
					tv_book_authorandrecorder_name.setText(getActivity().getString(R.string.author)+":"+item.product.book.author.name+"\n"+getActivity().getString(R.string.recorder)+":"+item.product.book.recorder.name);
				}else{
					iv_book_cover.setImageDrawable(null);
					tv_book_title.setText("");
					tv_book_authorandrecorder_name.setText("");
				}
				// A new listener is set on each bind and captures this item, so a recycled row
				// opens the book of the item it currently shows.
				rl_book.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// a review may come without a book
						if(item.product==null||item.product.book==null)
						{
							return;
						}
						// Bundles open the editor picks list detail by book id and title, and
						// single books open the book detail screen.
						if(item.product.book.is_bundle)
						{
							ActivityRequest.goEditorPicksListDetailActivity(getContext(),item.product.book.id, item.product.book.title);
						}else
						{
							ActivityRequest.goBookDetailActivity(getActivity(),  item.product.book.is_bundle, item.product.book.id);
						}
					}
				});
			}

		}

		/**
		 * getItem and getItemId return placeholders, so code that needs a row's data must read
		 * resoulist directly.
		 */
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
			/**
			 * convertView is cast to HoldView for reuse, which works because this adapter returns
			 * only HoldView rows. The review id is copied into a local, so the click opens the
			 * detail for the item bound at that moment.
			 */
			@Override
			public View getView(int pos, View v, ViewGroup vg) {
				HoldView h = (HoldView) v;
				if (h == null) {
					h = new HoldView(getActivity());
				}
				h.bindata(resoulist.get(pos));
				final long reViewId = h.reView_id;
				h.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ActivityRequest.goReViewDetailActivity(getActivity(), ReViewsActivity.Type.book, reViewId);
					}
				});
				return h;
			}
		}
			/**
			 * Starts playback through the application's bridge, using the current id, title, cover
			 * and sub id that PlayerActivity keeps in static fields.
			 */
			@Override
			public void onClickRight(View v) {
				MyApplication.getInstance_2(getActivity()).getRZBridge()
				.play(getActivity(), "", PlayerActivity.currentId,
						PlayerActivity.currentTitle,
						PlayerActivity.currentCover,PlayerActivity.subId);
			}

			@Override
			public void onClickLeft(View v) {
				getActivity().onBackPressed();
			}

		}

}
