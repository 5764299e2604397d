/*
 * Shows a fixed six-row ranking summary built from one ranking response, loaded either from a
 * phone cache file or from the network. getParam decides whether the cache may be used and marks
 * the fragment busy. onExecuting then reads or fetches the JSON and caches fresh successes, and
 * onExecutEndSuccess stores the parsed response that the adapter reads. Each row is a HoldView
 * that fills itself by position from that response and is tagged with the matching entry of types,
 * which the click listener turns into a sales or authors ranking screen. The wrapping
 * RanksFragmentWarp reads isLoading and is asked to remove this fragment once each load ends.
 */
package com.fendabex.langrui.ui.tsg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fendabex.comlib.FXBM;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.ui.view.ListFooterLoadView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.help.CacheFileHelp;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.RankTsgTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.rank.RankAuthorsActivity;
import com.fendabex.langrui.ui.rank.RankSalesActivity;

import java.util.ArrayList;
import java.util.List;

public class RanksFragment extends LoadListFragmentM<Object[]> {
	public RanksFragment() {
		// Starts idle; isLoading is true only while a request runs, from getParam until
		// onExecutEnd.
		setlayoutResID(R.layout.fragment_common_list_notitle);
		isLoading = false;
	}

	public static RanksFragment getInstance() {
		RanksFragment f = new RanksFragment();
		return f;
	}

	@Override
	protected ResponEntity<Object> onExecuting(Object[] param,
			StopAble stopAble) {
		// param comes from getParam: index 0 is the application context and index 1 is the Boolean
		// cache flag.
		Context context = ((Context) param[0]);
		boolean isUseCache = (Boolean) param[1];
		com.fendabex.comlib.netapi.Result r = null;
		// A cache hit is wrapped as a Result with code 200 so it parses the same way as a network
		// reply.
		if (isUseCache) {
			String content = CacheFileHelp.getCacheInFileAtPhone(context,
					RanksFragment.class.getName());
			if (content != null)
				r = new com.fendabex.comlib.netapi.Result(200 , content);
		}
		// With no cache file, or with caching off, the data comes from the network and the flag is
		// cleared so the reply can be saved below.
		if (r == null) {
			isUseCache = false;
			r = Api.getRankTsg(((Context) param[0]), stopAble);

		}
		ResponEntity<Object> re = ResponEntity.fromJson(r, RankTsgTo.class);
		// Only network replies that parse as successful are written to the cache file, keyed by
		// this class name, so a cached read never rewrites the file.
		if (!isUseCache && re.getIsSuccess()) {
			CacheFileHelp.saveCacheInFileAtPhone(context,
					RanksFragment.class.getName(), r.content);
		}
		return re;
	}

	@Override
	protected Object[] getParam(int pageindex) {
		// Marks the fragment busy before the request, so the wrapper's isCanRemoveFragment reports
		// false during the load.
		isLoading = true;
		boolean isUseCache = false;
		// The cache is tried only on a refresh while no response is held yet, and only while the
		// application still flags cached data for this class.
		if (getListViewHelp().getIsRefresh()) {
			if (mRankTsgTo == null) {
				isUseCache = MyApplication.getInstance_2(getActivity())
						.getHaveCacheData(getClass());
			}

		}

		return new Object[] { getActivity().getApplicationContext(), isUseCache };
	}

	@Override
	protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
		super.onExecutEnd(r, isCancel);
		// Clears the busy flag before the posted removal check, which reads it through
		// isCanRemoveFragment.
		isLoading = false;
		// Posting defers the parent's check to a later message on this thread's looper; the parent
		// must be a RanksFragmentWarp or the cast throws.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				((RanksFragmentWarp) getParentFragment()).removeFragmentIfNeed();
			}
		});
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
		System.out.println("======hasNextPage " + hasNextPage);
		if (r != null) {
			// Dropping the application's cache flag after the first success makes later refreshes
			// go to the network.
			MyApplication.getInstance_2(getActivity()).removeHaveCacheData(
					getClass());
			mRankTsgTo = (RankTsgTo) r;
			// The adapter never reads these one-element lists; rows come from mRankTsgTo and
			// types.
			List<Object> ls = new ArrayList();
			ls.add("");
			List<Object> lss = new ArrayList();
			lss.add("");
			this.binDataAuto(ls, lss, false);
		}else{
			// A null result still goes through binDataAuto, with null lists and no next page.
			this.binDataAuto(null, null, false);
		}
	}

	/**
	 * A response counts as empty when it is missing, has no data, or is not successful.
	 */
	protected boolean getIsNoData(ResponEntity<?> r) {
		return r == null || r.getData() == null || !r.getIsSuccess();
	}

	protected ListFooterLoadView initListFooterLoadView(ListView mListView) {
		return null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setAdapter(new MAdapter());
		mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The plain tag holds one entry of types and the app_logo-keyed tag holds the row
				// title. A RankSalesActivity.Type opens the sales ranking. Any other tag fails
				// that cast, the exception is caught, and the second cast sends it to the authors
				// ranking.
				Object t = view.getTag();
				String title = (String) view.getTag(R.id.app_logo);
				try {
					ActivityRequest.goRankSalesActivity(getActivity(), (RankSalesActivity.Type) t,title);
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {

					ActivityRequest.goRankAuthorsActivity(getActivity(), (RankAuthorsActivity.Type) t,title);
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private class MAdapter extends BaseAdapter {

		private MAdapter() {
			// dividerLeftMax adds the dp190px and dp20px dimensions to the smaller inset; rows
			// that begin a group use the smaller one.
			dividerLeftmix = getResources().getDimensionPixelSize(
					R.dimen.dp22px);

			dividerLeftMax = dividerLeftmix
					+ getResources().getDimensionPixelSize(
							R.dimen.dp190px)
					+ getResources().getDimensionPixelSize(
							R.dimen.dp20px);
		}

		@Override
		public int getCount() {
			// Rows exist only once a response is held, so bindata reads mRankTsgTo only after it
			// is set; from then on the count is six.
			return mRankTsgTo == null ? 0 : types.length;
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
		public View getView(int pos, View convertView, ViewGroup parent) {
			// Every row is a HoldView, so a recycled view can be cast and bound again; bindata
			// reads by position from mRankTsgTo rather than from getItem.
			HoldView h = (HoldView) convertView;
			if (h == null) {
				h = new HoldView(getActivity());
			}
			h.bindata(null, pos);
			return h;
		}

	}

	private class HoldView extends LinearLayout {

		private TextView tv_tips;
		private TextView tv_title;
		private TextView tv_name;
		private TextView tv_name1;
		private TextView tv_name2;
		private ImageView img_head;
		private View divider;

		public HoldView(Context context) {
			super(context);
			LayoutInflater.from(context).inflate(R.layout.item_tsg_ranks, this);
			setOrientation(VERTICAL);
			tv_tips = (TextView) findViewById(R.id.tv_tips);
			tv_title = (TextView) findViewById(R.id.tv_title);
			tv_name = (TextView) findViewById(R.id.tv_name);
			tv_name1 = (TextView) findViewById(R.id.tv_name1);
			tv_name2 = (TextView) findViewById(R.id.tv_name2);
			img_head = (ImageView) findViewById(R.id.img_head);
			divider = findViewById(R.id.divider);
		}

		public void bindata(Object data, int pos) {

			// The click listener reads this tag, so the index order in types must match the switch
			// cases below.
			this.setTag(types[pos]);

			FXBM.D();
			// Default title, replaced in each of cases 0 to 5 and later stored for the click
			// listener.
			String title=getResources().getString(R.string.tsg_fragment_ranks);
			// isF ends up true for positions 0, 2, 3 and 4, which begin a group: they show the tip
			// header and use the short divider inset. Positions 1 and 5 hide the tip and indent
			// the divider by dividerLeftMax.
			boolean isF = false;
			tv_name.setText("");
			tv_name1.setText("");
			tv_name2.setText("");
			switch (pos) {
			case 0:
			case 1:
				isF = (pos == 0) ? true : false;
				if (isF) {
					tv_tips.setText(getResources().getString(
							R.string.tsg_fragment_ranks_work));
					title=mRankTsgTo.sales.title;
					tv_title.setText(mRankTsgTo.sales.title);
					img_head.setImageResource(R.drawable.temp_hot);
					// A list shorter than three stops at the first missing index without error.
					// The names are cleared before the switch, so the views after it stay empty.
					try {
						tv_name.setText(mRankTsgTo.sales.books.get(0).book.title);
						tv_name1.setText(mRankTsgTo.sales.books.get(1).book.title);
						tv_name2.setText(mRankTsgTo.sales.books.get(2).book.title);
					} catch (Exception e) {
					}
				} else {
					title=mRankTsgTo.new_arrivals.title;
					tv_title.setText(mRankTsgTo.new_arrivals.title);
					img_head.setImageResource(R.drawable.temp_hot2);
					try {
						tv_name.setText(mRankTsgTo.new_arrivals.books.get(0).book.title);
						tv_name1.setText(mRankTsgTo.new_arrivals.books.get(1).book.title);
						tv_name2.setText(mRankTsgTo.new_arrivals.books.get(2).book.title);
					} catch (Exception e) {
					}
				}
				break;

			case 2:
				isF = (pos == 2) ? true : false;
				if (isF) {
					title=mRankTsgTo.author.title;
					tv_tips.setText(mRankTsgTo.author.title);
					tv_title.setText(mRankTsgTo.author.title);
					img_head.setImageResource(R.drawable.temp_hot3);
					// Author lines are HTML: the name, then the all_popular label and 100 in grey.
					// A list shorter than three stops filling at the missing index, as with the
					// book lists.
					try {
						tv_name.setText(Html.fromHtml(mRankTsgTo.author.authors.get(0).name
								+ "  <font color='#898989'>"
								+ getResources().getString(R.string.all_popular)
								+ 100));

						tv_name1.setText(Html.fromHtml(mRankTsgTo.author.authors.get(1).name
								+ "  <font color='#898989'>"
								+ getResources().getString(R.string.all_popular)
								+ 100));
						tv_name2.setText(Html.fromHtml(mRankTsgTo.author.authors.get(2).name
								+ "  <font color='#898989'>"
								+ getResources().getString(R.string.all_popular)
								+ 100));
					} catch (Exception e) {
					}
				}
				break;

			case 3:
				isF = (pos == 3) ? true : false;
				if (isF) {
					title=mRankTsgTo.recorder.title;
					tv_tips.setText(mRankTsgTo.recorder.title);
					tv_title.setText(mRankTsgTo.recorder.title);
					img_head.setImageResource(R.drawable.temp_hot4);
					try {

						// Recorder lines use the same HTML format and the same behaviour for short
						// lists as the author rows.
						tv_name.setText(Html.fromHtml(mRankTsgTo.recorder.recorders.get(0).name
								+ "  <font color='#898989'>"
								+ getResources().getString(R.string.all_popular)
								+ 100));

						tv_name1.setText(Html.fromHtml(mRankTsgTo.recorder.recorders.get(1).name
								+ "  <font color='#898989'>"
								+ getResources().getString(R.string.all_popular)
								+ 100));
						tv_name2.setText(Html.fromHtml(mRankTsgTo.recorder.recorders.get(2).name
								+ "  <font color='#898989'>"
								+ getResources().getString(R.string.all_popular)
								+ 100));
					} catch (Exception e) {
					}
				}
				break;
			case 4:
			case 5:
				isF = (pos == 4) ? true : false;
				if (isF) {
					title=mRankTsgTo.listening.title;
					tv_tips.setText(getResources().getString(
							R.string.tsg_fragment_ranks_user));
					tv_title.setText(mRankTsgTo.listening.title);
					img_head.setImageResource(R.drawable.temp_hot5);
					try {
						// Listening and spending rows show account nicknames instead of titles.
						tv_name.setText(mRankTsgTo.listening.persons.get(0).account.nickname);
						tv_name1.setText(mRankTsgTo.listening.persons.get(1).account.nickname);
						tv_name2.setText(mRankTsgTo.listening.persons.get(2).account.nickname);
					} catch (Exception e) {
					}
				} else {
					title=mRankTsgTo.spending.title;
					tv_title.setText(mRankTsgTo.spending.title);
					img_head.setImageResource(R.drawable.temp_hot6);
					try {
						tv_name.setText(mRankTsgTo.spending.persons.get(0).account.nickname);
						tv_name1.setText(mRankTsgTo.spending.persons.get(1).account.nickname);
						tv_name2.setText(mRankTsgTo.spending.persons.get(2).account.nickname);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
			 this.setTag(R.id.app_logo,title);
			MarginLayoutParams l = (MarginLayoutParams) divider
					.getLayoutParams();
			// If the three dimensions were 10, 100 and 5 px, a group start would get a 10 px
			// divider inset and the other rows 115 px.
			l.setMargins(isF ? dividerLeftmix : dividerLeftMax, 0, 0, 0);
			tv_tips.setVisibility(isF ? View.VISIBLE : View.GONE);
		}

	}

	/**
	 * Set only from a non-null parsed response and never cleared in this class; the adapter's
	 * count and every row read from it.
	 */
	private RankTsgTo mRankTsgTo;
	private int dividerLeftmix;
	private int dividerLeftMax;
	/**
	 * RanksFragmentWarp reads this flag to decide whether the fragment can be removed.
	 */
	public boolean isLoading;

	/**
	 * Row order is sales, new arrivals, author, recorder, listening, spending; each position's
	 * entry becomes that row's tag and so picks its click target.
	 */
	private final Object[] types = new Object[] { RankSalesActivity.Type.Sales,
			RankSalesActivity.Type.NewNrrivals, RankAuthorsActivity.Type.Author, RankAuthorsActivity.Type.Recorder,
			RankAuthorsActivity.Type.Listening, RankAuthorsActivity.Type.Spending  };

}
