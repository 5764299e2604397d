/*
 * Shows book bounds as a two-column grid inside a paged list, with each page loaded through the
 * list base class. getParam packs the context, category ID, last loaded item ID and a cache flag
 * into an Object[]. onExecuting fetches the page from the cache file or from Api.getBookBounds_Tsg
 * and parses it, and onExecutEndSuccess merges it into resoulist, which MAdapter and HoldView read
 * to draw rows. A category ID of -1 gives a single page with no footer and a header label that
 * opens the category screen. isLoading is true while a load runs, and the wrapper fragment reads
 * it.
 */
package com.fendabex.langrui.ui.tsg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.BookBaseEntity;
import com.fendabex.langrui.help.CacheFileHelp;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.TsgBookBoundTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class BookBoundsFragment extends LoadListFragmentM<Object[]>
		implements View.OnClickListener {

	/**
	 * Inflated in onViewCreated and kept hidden until the first non-null result;
	 * onExecutEndSuccess dereferences it, so results must not arrive before the view exists.
	 */
	View headView;
	/**
	 * Items loaded so far, in load order; the adapter, HoldView and getParam all read it, and only
	 * binDataAuto fills it.
	 */
	private final List<BookBaseEntity> resoulist = new ArrayList<BookBaseEntity>();
	/**
	 * True from getParam until onExecutEnd; BookBoundsFragmentWarp refuses removal while it is
	 * set.
	 */
	public boolean isLoading = false;

	ImageViewLoadHelp mImageViewLoadHelp;
	private long BookBoundCategotyID;
	/**
	 * HoldView has exactly two cells per row, so this count and those arrays must change together.
	 */
	private final int column = 2;
	/**
	 * Pixel width of one grid cell, computed in onCreate and also used as the cover image height.
	 */
	int item_width;

	public BookBoundsFragment() {
		super();
		this.setlayoutResID(R.layout.fragment_common_list_notitle);
		mImageViewLoadHelp = null;
		BookBoundCategotyID = -1;
		item_width = 0;
	}

	public static BookBoundsFragment getInstance() {
		return getInstance(-1, null);
	}

	public static BookBoundsFragment getInstance(long BookBoundCategotyID,
			String typeName) {
		BookBoundsFragment f = new BookBoundsFragment();
		Bundle data = new Bundle();
		data.putLong("BookBoundCategotyID", BookBoundCategotyID);
		data.putString("typeName", typeName);
		f.setArguments(data);
		return f;
	}

	protected boolean getIsNoData(ResponEntity<?> r) {
		return false;
	};

	/**
	 * params follow getParam's order: context, category ID, last ID, use-cache flag. The cache
	 * entry is keyed by the class name alone, so every category ID shares it. A network reply is
	 * written back only when it parses as success, and a cache hit is never rewritten.
	 */
	@Override
	protected ResponEntity<Object> onExecuting(Object[] params, StopAble sa) {
		long BookBoundCategotyID = (Long) params[1];
		Context context = (Context) params[0];
		Result r = null;

		boolean isUseCache = (Boolean) params[3];
		if (isUseCache) {
			String content = CacheFileHelp.getCacheInFileAtPhone(context,
					BookBoundsFragment.class.getName());
			if (content != null) {
				// Cached content is wrapped as a 200 result so it goes through the same parser as
				// a network reply.
				r = new Result(200, content);
			}

		}
		// Falls back to the network when the cache was not asked for or gave nothing; clearing the
		// flag lets the success check below save this reply.
		if (r == null) {
			isUseCache = false;
			Long last = (Long) params[2];
			if (BookBoundCategotyID == -1) {
				BookBoundCategotyID = -1;
			}
			r = Api.getBookBounds_Tsg(context, sa, last, BookBoundCategotyID);
		}

		ResponEntity<Object> re = ResponEntity.fromJson(r,
				TsgBookBoundTo.class);
		if (!isUseCache && re.getIsSuccess()) {
			CacheFileHelp.saveCacheInFileAtPhone(context,
					BookBoundsFragment.class.getName(), r.content);
		}
		return re;

	}

	/**
	 * The cache is used only on a refresh with an empty list, and only when the application
	 * reports cached data for this class; an append always goes to the network. The else binds to
	 * the inner if.
	 */
	@Override
	protected Object[] getParam(int pageindex) {
		isLoading = true;
		boolean isUseCache = false;
		if (getListViewHelp().getIsRefresh())

			if (CollectionHelp.isEmpty(resoulist)) {
				isUseCache = MyApplication.getInstance_2(getActivity())
						.getHaveCacheData(this.getClass());
			} else {
				isUseCache = false;
			}
		// The last-ID slot is -1 on a refresh, which asks for the first page; otherwise it holds
		// the ID of the last loaded item.
		long last = -1l;
		if (!getListViewHelp().getIsRefresh() && !CollectionHelp.isEmpty(resoulist)) {
			last = resoulist.get(resoulist.size() - 1).id;
		}
		return new Object[] { getActivity().getApplicationContext(),
				BookBoundCategotyID, last, isUseCache };
	}

	/**
	 * With ID -1 no footer is created. onExecutEndSuccess also forces hasNextPage false for that
	 * ID, so the all-categories view never pages.
	 */
	@Override
	protected ListFooterLoadView initListFooterLoadView(ListView mListView) {
		return BookBoundCategotyID == -1 ? null : super
				.initListFooterLoadView(mListView);
	}

	@Override
	protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
		super.onExecutEnd(r, isCancel);
		isLoading = false;
		new Handler().post(new Runnable() {

			@Override
			public void run() {
			}
		});
	}

	/**
	 * A non-null result clears the application's cached-data mark for this class, so getParam's
	 * check no longer finds it. With no result, binDataAuto is still called, with null.
	 */
	@Override
	protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
		if (BookBoundCategotyID == -1) {
			hasNextPage = false;
		}

		if (r != null) {
			MyApplication.getInstance_2(getActivity()).removeHaveCacheData(
					this.getClass());
			headView.setVisibility(View.VISIBLE);
			TsgBookBoundTo bo = (TsgBookBoundTo) r;

			binDataAuto(resoulist, bo, hasNextPage);
		} else {
			binDataAuto(resoulist, null, hasNextPage);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FXBM.D();
		BookBoundCategotyID = getArguments().getLong("BookBoundCategotyID");

		// The cell width splits the screen after column + 1 gaps of the spacing dimension; e.g. a
		// 1080 px screen with a 30 px gap gives (1080 - 90) / 2 = 495 px per cell.
		int spacing = getResources().getDimensionPixelSize(R.dimen.dp22px);
		spacing = spacing * (column + 1);
		item_width = (getResources().getDisplayMetrics().widthPixels - spacing)
				/ column;

		// The image loader is sized to one cell and released in onDestroy.
		mImageViewLoadHelp = new ImageViewLoadHelp(getActivity(), item_width);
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
		view.setBackgroundResource(R.color.bg_global);
		headView = (ViewGroup) getActivity()
				.getLayoutInflater()
				.inflate(R.layout.view_tsg_bookbound_head, mlistView, false);

		headView.setVisibility(View.GONE);
		// For ID -1 the label opens the category screen via onClick; otherwise the label is hidden
		// and the title shows the typeName argument.
		if (BookBoundCategotyID == -1) {

			headView.findViewById(R.id.tv_lable_item).setOnClickListener(this);
		} else {

			headView.findViewById(R.id.tv_lable_item).setVisibility(View.GONE);
			((TextView) headView.findViewById(R.id.tv_title_item))
					.setText(getArguments().getString("typeName"));

		}

		ViewHelp.addHeaderView(mlistView,
				ViewHelp.warpFrameLayout(getActivity(), headView));

		setAdapter(new MAdapter());
	}

	/**
	 * Only the header label is registered, so any click opens the category screen whatever the
	 * view ID.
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
	 * Each row holds column items; getSize reports the count of resoulist, and each row view is a
	 * HoldView.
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
		protected void binDataToGridItem(View ListItemView, int columnIndex,
				int gridPos, final boolean isHideGridItem) {
			((HoldView) ListItemView).bindata(columnIndex, gridPos,
					isHideGridItem);

		}

	}

	/**
	 * One grid row with two fixed cells; indices 0 and 1 match the column index passed to bindata.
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

			// Makes each cover as tall as a cell is wide.
			for (ImageView i : img_heads) {
				i.getLayoutParams().height = item_width;
				i.requestLayout();
			}
		}

		/**
		 * A hidden cell becomes INVISIBLE, which keeps its space in the row, unlike GONE.
		 * Otherwise pos indexes resoulist, and a click opens the detail screen for that item's ID.
		 */
		public void bindata(final int column, final int pos,
				final boolean isHideGridItem) {

			if (isHideGridItem) {
				contentViews[column].setVisibility(View.INVISIBLE);
			} else {
				final BookBaseEntity bb = resoulist.get(pos);
				contentViews[column].setVisibility(View.VISIBLE);
				contentViews[column].setOnClickListener(new OnClickListener() {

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

}
