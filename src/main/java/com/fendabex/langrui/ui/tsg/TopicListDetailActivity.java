/*
 * Hosts a fragment that loads the books of one topic, identified by the topic_id extra, and lists
 * them under a header that shows the topic title. getParam passes the application context and the
 * id to onExecuting, which calls the API and parses the reply into a BookTopicListDetailEntity. On
 * success the header becomes visible, the title is filled in, and the books go into resoulist,
 * which the adapter reads. Tapping a row opens a bundle list or a book detail page, and each row's
 * listen button opens a bundle or starts playback.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.entity.BookTopicListDetailEntity;
import com.fendabex.comlib.netapi.Result;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.BookDetailTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class TopicListDetailActivity extends BaseFragmentWrapActivity {

	public static class ToPicListDetailDetailFragment extends
			LoadListFragmentM<Object[]> implements View.OnClickListener,
			TitleBarView.TitlebarBC {

		private TextView tv_type;
		private String url;
		private long id;
		BookTopicListDetailEntity bookTopicListDetailEntity;
		private ImageViewLoadHelp mImageViewLoadHelp;
		/**
		 * Stores the url and topic id as fragment arguments so they are still there when the
		 * fragment is recreated; a null topic_id would throw when it is unboxed.
		 */
		public static ToPicListDetailDetailFragment getInstance(String url,
				Long topic_id) {
			ToPicListDetailDetailFragment af = new ToPicListDetailDetailFragment();
			Bundle data = new Bundle();
			data.putString("url", url);
			data.putLong("topic_id", topic_id);
			af.setArguments(data);
			return af;
		}

		@Override
		protected ResponEntity<Object> onExecuting(Object[] param,
				StopAble stopAble) {
			// param[1] is the id that getParam boxed into a Long.
			long id = (Long)param[1];
			Log.d(tag, "id = "+id);
			Result json = Api.getBookTopicListDetailTo((Context) param[0], stopAble,id);
			return ResponEntity.fromJson(json,
					BookTopicListDetailEntity.class);
		}

		@Override
		protected Object[] getParam(int pageindex) {
			// The page index is not used, so every load, including an append, asks for the same
			// topic.
			return new Object[] { getActivity().getApplication(),id};
		}

		View headview;

		/**
		 * Set to -1 when a refresh starts and to 0 when an append starts; getIsNoData reports no
		 * data only in the refresh case.
		 */
		int is_has;
		final List<BookTopicListDetailEntity> resoulist = new ArrayList<>();

		@Override
		protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
			Log.d(tag, "call onExecutEndSuccess");
			// A null result still goes to binDataAuto, with no books.
			if(r!=null){
				headview.setVisibility(View.VISIBLE);
				bookTopicListDetailEntity = (BookTopicListDetailEntity) r;
				tv_type.setText(bookTopicListDetailEntity.title);
				if (bookTopicListDetailEntity == null) {
					bookTopicListDetailEntity = new BookTopicListDetailEntity();
				}
				// resoulist is the list the base class fills and the adapter reads, so the rows
				// come from it.
				binDataAuto(resoulist, bookTopicListDetailEntity.books, hasNextPage);
			}else{
				binDataAuto(resoulist, null, hasNextPage);
			}
			
		}
		
		@Override
		protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
			super.onExecutEnd(r, isCancel);
			Log.d(tag, "call onExecutEnd");
		}

		@Override
		protected void onAppendTaskAllowRun(int pageindex) {
			super.onAppendTaskAllowRun(pageindex);
			is_has = 0;
		}

		@Override
		protected void onRefreshTaskAllowRun() {
			super.onRefreshTaskAllowRun();
			is_has = -1;
		}

		@Override
		protected boolean getIsNoData(ResponEntity<?> r) {
			return is_has == -1;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			Log.d("debug", "ToPicListDetailActivity");
			// Only topic_id is read here; the url argument is not used.
			id = getArguments().getLong("topic_id");
			// The image loader is sized from the dp147px dimension and is released in onDestroy.
			mImageViewLoadHelp = new ImageViewLoadHelp(getActivity().getApplication(), getResources().getDimensionPixelSize(com.fendabex.langrui.R.dimen.dp147px));
		}
		
		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			TitleBarView mTitleBarView = TitleBarView.initfrom(this);
			mTitleBarView.setLeftStr(getString(com.fendabex.langrui.R.string.tips_back));
			mTitleBarView.setTitleStr(getString(com.fendabex.langrui.R.string.tips_Topic));
			// The header is inflated with the list as parent but not attached, so its layout
			// params fit the list; it stays hidden until the first successful load.
			headview = getActivity().getLayoutInflater().inflate(com.fendabex.langrui.R.layout.include_editors_picks_detail_head, mlistView, false);
			headview.setVisibility(View.GONE);
			ViewHelp.addHeaderView(mlistView, headview);
			tv_type = (TextView) headview.findViewById(com.fendabex.langrui.R.id.tv_type);
			mlistView.setDivider(new ColorDrawable(Color.rgb(247, 247, 247)));
			mlistView.setDividerHeight(getResources().getDimensionPixelSize(com.fendabex.langrui.R.dimen.dp2px));
			setAdapter(new MAdapter());
			mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Subtracts 2 to map a list position onto resoulist, so it assumes two header
					// rows come before the first book; position 2 opens resoulist[0].
					Object object = resoulist.get(position - 2);
					BookTopicListDetailEntity.Books p = (BookTopicListDetailEntity.Books) object;
					// A bundle opens the picks list page with its id and title; any other book
					// opens the detail page.
					if (p.book.is_bundle) {
						ActivityRequest.goEditorPicksListDetailActivity(getActivity(),
								p.book.id, p.book.title);
					} else {
						ActivityRequest.goBookDetailActivity(getActivity(),
								p.book.is_bundle, p.book.id);
					}
				}

			});
		}

		@Override
		public void onDestroy() {
			if(mImageViewLoadHelp != null){
				mImageViewLoadHelp.destroy();
			}
			super.onDestroy();
		}
		
		@Override
		public void onClick(View v) {
			// No view ids are handled, so clicks sent here do nothing.
			switch (v.getId()) {

			default:
				break;
			}
		}

		private class MAdapter extends BaseAdapter {

			@Override
			public int getCount() {
				return CollectionHelp.getSize(resoulist);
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
			public View getView(int pos, View v, ViewGroup vg) {
				// Reuses the recycled row when the list offers one.
				HoldView h = (HoldView) v;
				if (h == null) {
					h = new HoldView(getActivity());
				}
				h.bindata(resoulist.get(pos));
				return h;
			}

		}

		/**
		 * One list row for a Books entry; it keeps the entry, its book id and its bundle flag so
		 * that the listen button can act on them later.
		 */
		class HoldView extends LinearLayout {
			public BookTopicListDetailEntity.Books p;
			public long id;
			public boolean is_bundle;
			
			private TextView tv_book_title;

			private TextView tv_book_author_name;
			private TextView tv_book_recorder_name;
			private TextView tv_book_is_free_listen;
			private ImageView img_head;
			private BookDetailTo mBookDetailTo;
			public HoldView(Context context) {
				super(context);
				LayoutInflater.from(context).inflate(
						com.fendabex.langrui.R.layout.item_picks_editor_detail, this);
				setOrientation(LinearLayout.VERTICAL);
				tv_book_title = (TextView) findViewById(com.fendabex.langrui.R.id.tv_book_title);
				tv_book_author_name = (TextView) findViewById(com.fendabex.langrui.R.id.tv_book_author_name);
				tv_book_recorder_name = (TextView) findViewById(com.fendabex.langrui.R.id.tv_book_recorder_name);
				tv_book_is_free_listen = (TextView) findViewById(com.fendabex.langrui.R.id.tv_book_is_free_listen);
				img_head = (ImageView) findViewById(com.fendabex.langrui.R.id.img_head);

				// For a bundle the listen button opens the picks list; otherwise it starts
				// playback of the book through the bridge, with the id narrowed to int and the
				// title and cover.
				tv_book_is_free_listen.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (is_bundle) {
							ActivityRequest.goEditorPicksListDetailActivity(
									getContext(), p.book.id, p.book.title);
						} else {
							MyApplication
									.getInstance_2(getActivity())
									.getRZBridge()
									.play(getActivity(), "section",
											(int) p.book.id, p.book.title,
											p.book.cover, -1);
						}
					}
				});
			}

			public void bindata(Object book) {
				// The row's tag holds the raw entry before any check, so even a row whose entry
				// has no book carries it.
				setTag(book);
				p = (BookTopicListDetailEntity.Books) book;
				// With no book the method stops before any text, id or bundle flag is updated.
				if (p.book == null) {
					return;
				}
				id = p.book.id;
				is_bundle = p.book.is_bundle;
				tv_book_title.setText(p.book.title);
					// Builds a two-line caption of the form "<author label>:<name>" then
					// "<recorder label>:<name>", with both labels taken from string resources.
					tv_book_author_name.setText(getString(com.fendabex.langrui.R.string.author) + ":" + p.book.author.name
							+ "\n" + getString(com.fendabex.langrui.R.string.recorder)
							+ ":" + p.book.recorder.name);
	
				mImageViewLoadHelp.setImage(img_head, p.book.cover);
				
				}
		}

		@Override
		public void onClickLeft(View v) {
			// The left title-bar button acts as Back.
			getActivity().onBackPressed();
		}

		@Override
		public void onClickRight(View v) {
		}

	}

	@Override
	protected Fragment createFragment(Bundle savedInstanceState) {
		// A missing topic_id extra becomes -1.
		return ToPicListDetailDetailFragment.getInstance(getIntent()
				.getStringExtra("url"), getIntent().getLongExtra(
				"topic_id", -1L));
	}

	/**
	 * Log tag shared by the fragment's log calls.
	 */
	private static final String tag = TopicListDetailActivity.class
			.getSimpleName();

}
