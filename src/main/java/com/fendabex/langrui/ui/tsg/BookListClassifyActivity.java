/*
 * Opens the book list of one category, taken from the intent's "typeName" and "id" extras, as a
 * two-column grid under a title bar. The fragment follows the same page loop as
 * BookBoundsFragment: getParam packs the parameters, onExecuting fetches and parses a page, and
 * onExecutEndSuccess merges it into resoulist for MAdapter and HoldView. The last loaded ID is
 * kept in a field, which the append and refresh hooks set before handing over to the base class.
 * Replies are written to the cache file but never read back here, and the header stays hidden.
 */
package com.fendabex.langrui.ui.tsg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fendabex.comlib.FXBM;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.netapi.Result;
import com.fendabex.comlib.ui.ListToGridAdapter;
import com.fendabex.comlib.ui.view.ListFooterLoadView;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.BookBaseEntity;
import com.fendabex.langrui.help.CacheFileHelp;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.TsgBookBoundTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class BookListClassifyActivity extends BaseFragmentWrapActivity {
	private static final String tag = TopicListDetailActivity.class
			.getSimpleName();

	/**
	 * A missing "id" extra becomes -1, which turns off the list footer and further pages.
	 */
	@Override
	protected Fragment createFragment(Bundle savedInstanceState) {
		return BookListClassifyFragment.getInstance(
				getIntent().getStringExtra("typeName"),
				getIntent().getLongExtra("id", -1));
	}

	public static class BookListClassifyFragment extends
			LoadListFragmentM<Object[]> implements View.OnClickListener,
			TitleBarView.TitlebarBC {

		View headView;
		private final List<BookBaseEntity> resoulist = new ArrayList<BookBaseEntity>();
		/**
		 * ID of the last loaded item, or -1 for the first page; getParam passes it to the request.
		 */
		private Long last = -1l;
		TsgBookBoundTo bo = null;

		ImageViewLoadHelp mImageViewLoadHelp = null;
		private long BookBoundCategotyID = -1;
		private final int column = 2;
		int item_width = 0;

		public BookListClassifyFragment() {
			super();
		}

		/**
		 * putLong unboxes id, so it must not be null.
		 */
		public static BookListClassifyFragment getInstance(String typeName,
				Long id) {
			BookListClassifyFragment f = new BookListClassifyFragment();
			Bundle data = new Bundle();
			data.putString("typeName", typeName);
			data.putLong("BookBoundCategotyID", id);
			f.setArguments(data);
			return f;
		}

		protected boolean getIsNoData(ResponEntity<?> r) {
			return false;
		};

		/**
		 * params are context, category ID, last ID and use-cache flag. The flag is forced false,
		 * so each successful reply is saved under this activity's class name, which every category
		 * shares.
		 */
		@Override
		protected ResponEntity<Object> onExecuting(Object[] params, StopAble sa) {
			long BookBoundCategotyID = (Long) params[1];
			Context context = (Context) params[0];
			Result r = null;

			boolean isUseCache = (Boolean) params[3];

			// The cache is never read here; data always comes from the network
			if (r == null) {
				isUseCache = false;
				r = Api.getBookBounds_Tsg(context, sa, (Long) params[2],
						BookBoundCategotyID);
			}

			ResponEntity<Object> re = ResponEntity.fromJson(r,
					TsgBookBoundTo.class);
			if (!isUseCache && re.getIsSuccess()) {
				CacheFileHelp.saveCacheInFileAtPhone(context,
						BookListClassifyActivity.class.getName(), r.content);
			}
			return re;

		}

		/**
		 * The cache flag is set only on a refresh with an empty list when the application reports
		 * cached data, though onExecuting ignores it for reading. Unlike BookBoundsFragment, last
		 * comes from the field kept by the task hooks.
		 */
		@Override
		protected Object[] getParam(int pageindex) {
			boolean isUseCache = false;
			if (getListViewHelp().getIsRefresh())

				if (CollectionHelp.isEmpty(resoulist)) {
					isUseCache = MyApplication.getInstance_2(getActivity())
							.getHaveCacheData(this.getClass());
				} else {
					isUseCache = false;
				}
			return new Object[] { getActivity().getApplicationContext(),
					BookBoundCategotyID, last, isUseCache };
		}

		/**
		 * With ID -1 no footer is made, and onExecutEndSuccess forces hasNextPage false, so that
		 * case loads one page only.
		 */
		@Override
		protected ListFooterLoadView initListFooterLoadView(ListView mListView) {
			return BookBoundCategotyID == -1 ? null : super
					.initListFooterLoadView(mListView);
		}

		@Override
		protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
			super.onExecutEnd(r, isCancel);
			new Handler().post(new Runnable() {

				@Override
				public void run() {
				}
			});
		}

		/**
		 * A non-null result clears the application's cached-data mark for this class and keeps the
		 * header hidden. A null result is still passed to binDataAuto along with hasNextPage.
		 */
		@Override
		protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
			if (BookBoundCategotyID == -1) {
				hasNextPage = false;
			}

			if (r != null) {
				MyApplication.getInstance_2(getActivity()).removeHaveCacheData(
						this.getClass());
				headView.setVisibility(View.GONE);
				bo = (TsgBookBoundTo) r;
				binDataAuto(resoulist, bo, hasNextPage);
			} else {
				binDataAuto(resoulist, null, hasNextPage);
			}

		}

		/**
		 * On an append, last becomes the ID of the final loaded item, or -1 if nothing is loaded,
		 * before the base class runs the task; e.g. items with IDs 7, 9 and 12 give last = 12.
		 */
		@Override
		protected void onAppendTaskAllowRun(int pageindex) {

			if (resoulist == null || resoulist.size() == 0) {
				last = -1l;
			} else {
				last = resoulist.get(resoulist.size() - 1).id;
			}
			super.onAppendTaskAllowRun(pageindex);
		}

		/**
		 * A refresh always restarts from -1, the first page.
		 */
		@Override
		protected void onRefreshTaskAllowRun() {
			last = -1l;
			super.onRefreshTaskAllowRun();
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			FXBM.D();
			BookBoundCategotyID = getArguments().getLong("BookBoundCategotyID");

			// Same width rule as BookBoundsFragment: screen width minus column + 1 gaps, split
			// between the columns; e.g. 720 px with a 20 px gap gives (720 - 60) / 2 = 330 px.
			int spacing = getResources().getDimensionPixelSize(R.dimen.dp22px);
			spacing = spacing * (column + 1);
			item_width = (getResources().getDisplayMetrics().widthPixels - spacing)
					/ column;

			mImageViewLoadHelp = new ImageViewLoadHelp(getActivity(),
					item_width);
			mImageViewLoadHelp.setLoadingImagScaleType(ScaleType.CENTER_CROP);
			mImageViewLoadHelp.setNotImagScaleType(ScaleType.CENTER_CROP);

		}

		@Override
		public void onDestroy() {
			if (mImageViewLoadHelp != null) {
				mImageViewLoadHelp.destroy();
			}
			mImageViewLoadHelp = null;
			super.onDestroy();
		}

		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			// The title bar shows the typeName argument; its left button goes back and its right
			// button does nothing.
			TitleBarView mTitleBarView = TitleBarView.initfrom(this);
			mTitleBarView.setLeftStr(getArguments().getString("typeName"));
			mTitleBarView.setBtnRightIc(R.drawable.ic_player_bar_btn);

			view.setBackgroundResource(R.color.bg_global);
			headView = (ViewGroup) getActivity()
					.getLayoutInflater()
					.inflate(R.layout.view_tsg_bookbound_head, mlistView, false);

			headView.setVisibility(View.GONE);
			// For ID -1 the header label opens the category screen; otherwise the label is hidden
			// and the title shows typeName, though the header itself is never made visible here.
			if (BookBoundCategotyID == -1) {

				headView.findViewById(R.id.tv_lable_item).setOnClickListener(
						this);
			} else {

				headView.findViewById(R.id.tv_lable_item).setVisibility(
						View.GONE);
				((TextView) headView.findViewById(R.id.tv_title_item))
						.setText(getArguments().getString("typeName"));

			}

			ViewHelp.addHeaderView(mlistView,
					ViewHelp.warpFrameLayout(getActivity(), headView));

			setAdapter(new MAdapter());
		}

		/**
		 * The header label is the only view registered, and any click opens the category screen.
		 */
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			default:
				break;
			}
			ActivityRequest.goBookBoundCategotyActivity(getActivity());
		}

		/**
		 * Grid adapter over resoulist with column items per row, each row drawn by a HoldView.
		 */
		public class MAdapter extends ListToGridAdapter {

			public MAdapter() {
				super(column);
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
			protected int getSize() {
				return CollectionHelp.getSize(resoulist);
			}

			@Override
			protected View createListItemView(int listPos, ViewGroup vg) {
				return new HoldView(getActivity());
			}

			@Override
			protected void binDataToGridItem(View ListItemView,
					int columnIndex, int gridPos,
					final boolean isHideGridItem) {
				((HoldView) ListItemView).bindata(columnIndex, gridPos,
						isHideGridItem);

			}

		}

		/**
		 * Two-cell row; the arrays are sized 2 to match column, and each cover is made item_width
		 * tall.
		 */
		public class HoldView extends LinearLayout {

			private View[] contentViews = new View[2];
			private TextView[] tv_names = new TextView[2];
			private ImageView[] img_heads = new ImageView[2];

			public HoldView(Context context) {
				super(context);
				setOrientation(LinearLayout.HORIZONTAL);
				getActivity().getLayoutInflater().inflate(
						R.layout.item_tsg_book_bound, this);
				contentViews[0] = findViewById(R.id.view1);
				contentViews[1] = findViewById(R.id.view2);
				tv_names[0] = (TextView) findViewById(R.id.tv_name);
				tv_names[1] = (TextView) findViewById(R.id.tv_name1);
				img_heads[0] = (ImageView) findViewById(R.id.img_head);
				img_heads[1] = (ImageView) findViewById(R.id.img_head1);

				for (ImageView i : img_heads) {
					i.getLayoutParams().height = item_width;
					i.requestLayout();
				}
			}

			/**
			 * A hidden cell becomes INVISIBLE so it keeps its place; otherwise the item at pos
			 * fills the cell, and a click opens its detail screen by ID.
			 */
			public void bindata(final int column, final int pos,
					final boolean isHideGridItem) {

				if (isHideGridItem) {
					contentViews[column].setVisibility(View.INVISIBLE);
				} else {
					final BookBaseEntity bb = resoulist.get(pos);
					contentViews[column].setVisibility(View.VISIBLE);
					contentViews[column]
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									ActivityRequest.goBookBoundDetailActivity(
											getActivity(), bb.id);
								}
							});

					tv_names[column].setText(bb.title);

					mImageViewLoadHelp.setImage(img_heads[column], bb.cover);
				}
			}

		}

		/**
		 * Hands the left title button to the activity's back handling.
		 */
		@Override
		public void onClickLeft(View v) {
			getActivity().onBackPressed();
		}

		@Override
		public void onClickRight(View v) {

		}
	}

}
