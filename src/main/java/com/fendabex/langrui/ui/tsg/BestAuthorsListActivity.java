/*
 * Lists editor-recommended works in a paged list whose rows each hold up to three entries. The
 * activity passes its intent's "url" extra to the fragment, which loads pages through
 * Api.getEditorsPicksmore using last as a cursor: -1 on a first load or refresh, otherwise the
 * book id of the last entry of the previous page. Each page is split into rows of three and handed
 * to binDataAuto. ReferralsView draws each row as a GridView whose cells are HoldViews. Tapping a
 * cell opens the book's detail screen, and the title bar either goes back or resumes the player.
 */
package com.fendabex.langrui.ui.tsg;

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
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.EditorsPicksentity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.CategotyDetailAllTo;
import com.fendabex.langrui.to.CategotyDetailTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.player.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 名家荐作-列表
 */
public class BestAuthorsListActivity extends BaseFragmentWrapActivity {
	private static final String tag = BestAuthorsListActivity.class
			.getSimpleName();

	@Override
	protected Fragment createFragment(Bundle savedInstanceState) {
		return BestAuthorsListFragment.getInstance(getIntent().getStringExtra(
				"url"));
	}

	public static class BestAuthorsListFragment extends
			LoadListFragmentM<Object[]> implements View.OnClickListener,
			TitleBarView.TitlebarBC {
		private final List<EditorsPicksentity> resoulist = new ArrayList<EditorsPicksentity>();
		private ImageViewLoadHelp mImageViewLoadHelp;

		/**
		 * The url travels in the fragment's arguments so onCreate can read it back into the url
		 * field.
		 */
		public static BestAuthorsListFragment getInstance(String url) {
			BestAuthorsListFragment f = new BestAuthorsListFragment();
			Bundle data = new Bundle();
			data.putString("url", url);
			f.setArguments(data);
			return f;
		}

		@Override
		protected ResponEntity<Object> onExecuting(Object[] param, StopAble sa) {
			return ResponEntity
					.fromJson(
							Api.getEditorsPicksmore((Context) param[0], sa,
									param[1].toString(), last),
							new TypeToken<List<EditorsPicksentity>>() {
							}.getType());
		}

		private String url;
		/**
		 * Paging cursor: -1 asks for the first page, and any other value is the id of the last
		 * book already shown.
		 */
		private long last = -1L;

		@Override
		protected Object[] getParam(int pageindex) {
			// pageindex is not used here; which page comes back depends on last.
			return new Object[] {
					(getActivity()).getApplication(), url, last
			};
		}

		@Override
		protected boolean getIsNoData(ResponEntity<?> r) {
			// Always false, so this check never marks a reply as having no data.
			return false;
		}

		List<Object> newls = new ArrayList<Object>();
		List<EditorsPicksentity> bookSimpleEntities;

		@Override
		protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
			Log.d(tag, "call onExecutEndSuccess");
			if (r != null) {
				bookSimpleEntities = (List<EditorsPicksentity>) r;
				newls = new ArrayList<Object>();
				// Groups the page into rows of three; for example, 7 entries become rows of 3, 3
				// and 1.
				newls = addListToResoulist(3, bookSimpleEntities, newls);

				// Keeps bookSimpleEntities non-null after a reply, because onAppendTaskAllowRun
				// reads it to find the next cursor.
				if (bookSimpleEntities == null) {
					bookSimpleEntities = new ArrayList<EditorsPicksentity>();
				}
				// binDataAuto adds the rows of newls to resoulist, which MAdapter both counts
				// and reads.
				binDataAuto(resoulist, newls, hasNextPage);
			} else {
				// A null result still reaches binDataAuto with no rows, so hasNextPage is passed
				// on to the base class.
				binDataAuto(resoulist, null, hasNextPage);
			}
		}

		@Override
		protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
			super.onExecutEnd(r, isCancel);
			Log.d(tag, "call onExecutEnd");
			// The cursor is cleared after each task ends; an append sets it again in
			// onAppendTaskAllowRun from the last page received.
			last = -1L ;
		}

		@Override
		protected void onAppendTaskAllowRun(int pageindex) {
			super.onAppendTaskAllowRun(pageindex);
			// Takes the book id of the final entry of the last page, so a page ending with book
			// 512 gives last = 512; an empty or missing page restarts at -1.
			if (bookSimpleEntities != null && bookSimpleEntities.size() != 0) {
				last = bookSimpleEntities.get(
						bookSimpleEntities.size() - 1).book.id;
			} else {
				last = -1L;
			}
		}

		@Override
		protected void onRefreshTaskAllowRun() {
			super.onRefreshTaskAllowRun();
			// A refresh always starts again from the first page.
			last = -1L;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			url = getArguments().getString("url");
			// One image loader serves every row and cell, and onDestroy releases it.
			mImageViewLoadHelp = new ImageViewLoadHelp((getActivity()),
					ItemReferralsView.getItemH((getActivity())));
		}

		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			TitleBarView mTitleBarView = TitleBarView.initfrom(this);
			mTitleBarView
					.setLeftStr(getString(R.string.tips_tsg_best_authors));
			mTitleBarView.setBtnRightIc(R.drawable.ic_player_bar_btn);
			mlistView.setDivider(new ColorDrawable(Color.rgb(247, 247, 247)));
			mlistView
					.setDividerHeight(getResources().getDimensionPixelSize(
							R.dimen.dp2px));
			setAdapter(new MAdapter());
			mlistView
					.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(
								AdapterView<?> parent,
								View itemView,
								int position, long id) {
							// The tag's class decides whether it is read as a CategotyDetailAllTo
							// or a CategotyDetailTo.Product; any exception, such as one from a
							// null tag or a tag of another type, is caught and printed.
							try {
								if (itemView.getTag().getClass() == CategotyDetailAllTo.class) {
									ActivityRequest.goBookDetailActivity(
											BestAuthorsListFragment.this.getActivity(),
											((CategotyDetailAllTo) itemView.getTag()).book.is_bundle,
											((CategotyDetailAllTo) itemView.getTag()).book.id);
								} else {
									ActivityRequest.goBookDetailActivity(
											BestAuthorsListFragment.this.getActivity(),
											((CategotyDetailTo.Product) itemView.getTag()).book.is_bundle,
											((CategotyDetailTo.Product) itemView.getTag()).book.id);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
		}

		@Override
		public void onDestroy() {
			if (mImageViewLoadHelp != null)
				mImageViewLoadHelp.destroy();
			super.onDestroy();
		}

		/**
		 * Splits fromList into rows of columnSize items and appends each row to toList.
		 */
		private List<Object> addListToResoulist(int columnSize,
				List<?> fromList, List<Object> toList) {
			// Each outer pass fills one row. i keeps advancing past listSize, so a short last row
			// still ends the loop. A null fromList leaves toList as it was.
			if (fromList != null) {
				for (int i = 0, listSize = fromList.size(); i < listSize; ) {
					List<Object> subList = new ArrayList<Object>();
					for (int j = 0; j < columnSize; j++) {
						if (i < listSize) {
							subList.add(fromList.get(i));
						}
						i++;
					}
					toList.add(subList);
				}
			}
			return toList;
		}

		@Override
		public void onClick(View v) {
		}

		private class HoldView extends android.widget.LinearLayout {
			/**
			 * Leaves four dp20px gaps and splits the rest into three; for example, (1080 − 4·40) /
			 * 3 = 306 px on a 1080 px screen with 40 px gaps.
			 */
			public int getItemH(Context c) {
				int h = c.getResources().getDimensionPixelSize(
						R.dimen.dp20px);
				return (c.getResources().getDisplayMetrics().widthPixels - h * 4) / 3;
			}

			private ImageView img_head;
			private ImageView img_status;
			private TextView tv_title;
			private ImageViewLoadHelp imageViewLoadHelp;
			private TextView tv_content;

			public HoldView(Context context,
					ImageViewLoadHelp imageViewLoadHelp) {
				super(context);
				this.imageViewLoadHelp = imageViewLoadHelp;
				LayoutInflater.from(context).inflate(
						R.layout.item_tsg_referrals_item, this);
				img_head = (ImageView) findViewById(R.id.img_head);
				img_status = (ImageView) findViewById(R.id.img_status);
				// Both the image and its parent take the loader's height, so every cell is as tall
				// as the images it loads.
				img_head.getLayoutParams().height = imageViewLoadHelp.getHeight();
				((View) img_head.getParent()).getLayoutParams().height = imageViewLoadHelp.getHeight();
				tv_title = (TextView) findViewById(R.id.tv_title);
				tv_content = (TextView) findViewById(R.id.tv_content);
			}

			public void bindata(EditorsPicksentity os) {
				// The entry is stored as the tag so ReferralsView.onItemClick can read it back.
				// Without a book, the title, author and image URL stay empty and the status icon
				// is left unchanged.
				setTag(os);
				String title = "";
				String imageUrl = "";
				String content = "";

				if (os.book != null) {
					title = os.book.title;
					if (null != os.book.author) {
						content = os.book.author.name;
					}
					imageUrl = os.book.cover;
					// Finished books show the end mark, and all others show the continuing mark.
					img_status.setImageResource(os.book.isStatusFinal() ? R.drawable.ic_book_state_end_mark
							: R.drawable.ic_book_state_continue_mark);
				}
				tv_title.setText(title);
				tv_content.setText(getContext().getString(R.string.author)
						+ "：" + content);
				imageViewLoadHelp.setImage(img_head, imageUrl);
			}
		}

		private class MAdapter extends BaseAdapter {
			@Override
			public int getCount() {
				// Counts rows, not entries: each element of resoulist is a sublist of up to three
				// entries.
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
			public View getView(final int pos, View v, ViewGroup vg) {
				// Rows are recycled ReferralsViews, and each one binds a sublist of up to three
				// entries from resoulist.
				ReferralsView h = (ReferralsView) v;
				if (h == null) {
					h = new ReferralsView((getActivity()),
							mImageViewLoadHelp);
				}
				h.bindata((List) ((List<?>) resoulist).get(pos));
				return h;
			}
		}

		@Override
		public void onClickLeft(View v) {
			getActivity().onBackPressed();
		}

		@Override
		public void onClickRight(View v) {
			// Resumes playback with the current values held in PlayerActivity's static fields.
			MyApplication
					.getInstance_2(getActivity())
					.getRZBridge()
					.play(getActivity(), "", PlayerActivity.currentId,
							PlayerActivity.currentTitle,
							PlayerActivity.currentCover, PlayerActivity.subId);
		}

		private class ReferralsView extends FrameLayout implements
				AdapterView.OnItemClickListener {
			private ImageViewLoadHelp referralsImageViewLoadHelp;
			private ReferralsFragment.ViewType type;
			private MAdapter mAdapter;
			private List<EditorsPicksentity> bookSimpleEntities;

			public ReferralsView(Context context,
					ImageViewLoadHelp imageViewLoadHelp) {
				super(context);
				this.referralsImageViewLoadHelp = imageViewLoadHelp;

				LayoutInflater.from(getContext()).inflate(
						R.layout.item_tsg_referrals, this);
				// Each row owns its GridView and adapter, and this view handles clicks on the
				// cells rather than the outer list.
				GridView g = (GridView) findViewById(R.id.gridview);
				mAdapter = new MAdapter();
				g.setAdapter(mAdapter);
				g.setOnItemClickListener(this);
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The tag comes from HoldView.bindata; entries without a book are ignored.
				EditorsPicksentity os = (EditorsPicksentity) view.getTag();
				if (os.book != null)
					ActivityRequest.goBookDetailActivity(getContext(),
							os.book.is_bundle, os.book.id);
			}

			public void bindata(List<EditorsPicksentity> resoulist) {
				// Keeps a reference to the row's sublist and redraws the grid from it.
				this.bookSimpleEntities = resoulist;
				mAdapter.notifyDataSetChanged();
			}

			private class MAdapter extends BaseAdapter {
				@Override
				public int getCount() {
					// The cell count equals the row's size, which is 1 to 3 from
					// addListToResoulist, or 3 before any row is bound.
					return bookSimpleEntities == null ? 3 : bookSimpleEntities
							.size();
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
				public View getView(final int po, View v, ViewGroup vg) {
					HoldView hv = (HoldView) v;
					if (v == null) {
						hv = new HoldView(getContext(),
								referralsImageViewLoadHelp);
					}
					hv.bindata(po >= bookSimpleEntities.size() ? null
							: bookSimpleEntities.get(po));
					return hv;
				}
			}

		}
	}
}
