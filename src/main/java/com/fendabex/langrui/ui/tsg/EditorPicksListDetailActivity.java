/*
 * Loads one bundle's detail from the network and lists the books it contains, below a header that
 * shows the bundle title. The activity passes its "title_bar_str" and "bookId" extras to
 * getInstance, which stores them as fragment arguments; onCreate reads the id back. Each load runs
 * getParam, then onExecuting, which calls Api.getBookDetailTo and parses a BookDetailTo, then
 * onExecutEndSuccess, which binds its books into resoulist. MAdapter renders resoulist through
 * HoldView rows. The static bookCompleteEntity is shared by every instance of the fragment.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.comlib.ui.widget.TitleBarView.TitlebarBC;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.BookEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.BookDetailTo;
import com.fendabex.langrui.to.CategotyDetailAllTo;
import com.fendabex.langrui.to.CategotyDetailTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class EditorPicksListDetailActivity  extends BaseFragmentWrapActivity
{
	private static final String tag=EditorPicksListDetailActivity.class.getSimpleName();
	@Override
	protected Fragment createFragment(Bundle savedInstanceState)
	{
		// A missing "bookId" extra falls back to -1, and that value is passed on as the id to
		// load.
		return EditorPicksListDetailFragment.getInstance(getIntent().getStringExtra("title_bar_str"), getIntent().getLongExtra("bookId", -1));
	}
	public static class EditorPicksListDetailFragment	extends LoadListFragmentM<Object[]> implements OnClickListener , TitlebarBC
	{
		View headview;
		private long id;
		private String url;
		private TextView tv_type;
		private ImageViewLoadHelp mImageViewLoadHelp;
		/**
		 * The argument keys written here must match the ones read in onCreate and onViewCreated.
		 */
		public static EditorPicksListDetailFragment getInstance(String title, long id)
		{
			EditorPicksListDetailFragment fragment = new EditorPicksListDetailFragment();
			Bundle args = new Bundle();
			args.putString("title_bar_str", title);
			args.putLong("bookId", id);
			fragment.setArguments(args);
			return fragment;
		}
		
		/**
		 * Backing list for MAdapter, filled by binDataAuto; final so that the adapter and
		 * getIsNoData always read the same instance.
		 */
		private final List<Object> resoulist=new ArrayList<Object>();
	/**
	 * Static, so it holds the last loaded detail across every instance of this fragment and
	 * outlives each one.
	 */
	public static  BookDetailTo bookCompleteEntity;
		
		
		
		/**
		 * param follows the layout built in getParam: index 0 is a Context and index 1 is the
		 * boxed Long id, unboxed by the cast.
		 */
		@Override
		protected ResponEntity<Object> onExecuting(Object[] param, StopAble sa)
		{
			long  id=(Long) param[1];
			Log.d(tag, "id = "+id);
			return ResponEntity.fromJson(Api.getBookDetailTo((Context) param[0],sa,id), BookDetailTo.class);
		}
		
		/**
		 * pageindex is ignored, so every load asks for the same id.
		 */
		@Override
		protected Object[] getParam(int pageindex)
		{
			if ( bookCompleteEntity!=null )
				bookCompleteEntity = new BookDetailTo();
			return new Object[] { getActivity().getApplication() , id};
		}
		/**
		 * The header was hidden in onViewCreated and only becomes visible here, once a result is
		 * present. A null result still goes to binDataAuto, with null as the new data.
		 */
		@Override
		protected void onExecutEndSuccess(Object r, boolean hasNextPage)
		{ Log.d(tag, "call onExecutEndSuccess");
			if ( r != null )
			{
				headview.setVisibility( View.VISIBLE );
				bookCompleteEntity = (BookDetailTo) r;
				tv_type.setText(bookCompleteEntity.book.title);
				
				if ( bookCompleteEntity == null )
					bookCompleteEntity = new BookDetailTo();
				binDataAuto(resoulist, bookCompleteEntity.books, hasNextPage);
			}
			else
			{
				binDataAuto(resoulist, null, hasNextPage);
			}
		}
		
		@Override
	protected void onExecutEnd(ResponEntity<Object> r,boolean isCancel)
		{
	    super.onExecutEnd(r, isCancel);
			Log.d(tag, "call onExecutEnd");
		}
		/**
		 * Emptiness is judged from the bound list, not from the response.
		 */
		@Override
		protected boolean getIsNoData(ResponEntity<?> r)
		{
			return CollectionHelp.isEmpty(resoulist);
		}
		
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			Log.d("debug", "CategotyDetailActivity");
			id = getArguments().getLong("bookId");
			// The image loader is sized by dp147px and is released in onDestroy.
			mImageViewLoadHelp = new ImageViewLoadHelp( getActivity().getApplication() , getResources().getDimensionPixelSize( R.dimen.dp147px ) );
		}
		
		@Override
		public void onViewCreated(View view, Bundle savedInstanceState)
		{
			super.onViewCreated(view, savedInstanceState);
			TitleBarView mTitleBarView = TitleBarView.initfrom(this);
			mTitleBarView.setLeftStr( getString( R.string.tips_back ) );
			mTitleBarView.setTitleStr(getArguments().getString("title_bar_str"));
			// mlistView is passed only for layout parameters (attach is false). The header is then
			// added through ViewHelp and stays GONE until data arrives.
			headview = getActivity().getLayoutInflater().inflate(R.layout.include_editors_picks_detail_head, mlistView, false);
			headview.setVisibility( View.GONE );
			ViewHelp.addHeaderView(mlistView, headview);
			tv_type = (TextView) headview.findViewById(R.id.tv_type);
			// Pull gestures are disabled, so the list loads once and is never refreshed or
			// appended by the user.
			mPullToRefreshListView.setMode(Mode.DISABLED);
			 mlistView.setDivider(new ColorDrawable( Color.rgb(0xf7, 0xf7, 0xf7)) );
				mlistView.setDividerHeight( getResources().getDimensionPixelSize( R.dimen.dp2px));
			setAdapter(new MAdapter());
			 mlistView.setOnItemClickListener(new OnItemClickListener() {

			    @Override
			    public void onItemClick(AdapterView<?> av, View vv, int position, long id) {
			     try {
			      if (vv.getTag().getClass() == BookDetailTo.class) {
					ActivityRequest.goBookDetailActivity(getActivity(),
							((CategotyDetailAllTo) vv.getTag()).book.is_bundle,
							((CategotyDetailAllTo) vv.getTag()).book.id);
				} else {
					ActivityRequest.goBookDetailActivity(getActivity(),
							((CategotyDetailTo.Product) vv.getTag()).book.is_bundle,
							((CategotyDetailTo.Product) vv.getTag()).book.id);
				}
			     } catch (Exception e) {
			      e.printStackTrace();
			     }
			    }
			   });
		}
		
		/**
		 * The image loader is released before the fragment's own teardown.
		 */
		@Override
		public void onDestroy()
		{
			if ( mImageViewLoadHelp != null )
			{
				mImageViewLoadHelp.destroy();
			}
			super.onDestroy();
		}
		
		
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
			
			default:
				break;
			}
		}
		@Override
		public void onClickLeft(View v)
		{
			getActivity().onBackPressed();
		}
		
		@Override
		public void onClickRight(View v)
		{}
		private class MAdapter extends BaseAdapter
		{
			
			@Override
			public int getCount()
			{
				return CollectionHelp.getSize(resoulist);
			}
			
			/**
			 * Rows carry their data in the view tag, so getItem and getItemId return placeholders.
			 */
			@Override
			public Object getItem(int position)
			{
				return null;
			}
			
			@Override
			public long getItemId(int position)
			{
				return 0;
			}
			
			@Override
			public View getView(int pos, View v, ViewGroup arg2)
			{
				// convertView is cast straight to HoldView because this adapter only ever creates
				// HoldView rows.
				HoldView h = (HoldView) v;
				if ( h == null )
				{
					h = new HoldView(getActivity());
				}
				h.bindata(resoulist.get(pos));
				return h;
			}
		}
		class HoldView extends LinearLayout implements OnClickListener
		{
			public long id;
			public  boolean is_bundle;
			private TextView	tv_book_title;
			private TextView	tv_book_author_name;
			private TextView	tv_book_recorder_name;
			private TextView	tv_book_is_free_listen;
			private ImageView	img_head;
			
			@SuppressWarnings("deprecation")
			public HoldView(Context context)
			{
				super(context);
				LayoutInflater.from(context).inflate(R.layout.item_picks_editor_detail, this);
				setOrientation(VERTICAL);
				setClickable(true);
				setOnClickListener(this);
				tv_book_title = (TextView) findViewById(R.id.tv_book_title);
				tv_book_author_name = (TextView) findViewById(R.id.tv_book_author_name);
				tv_book_recorder_name = (TextView) findViewById(R.id.tv_book_recorder_name);
				tv_book_is_free_listen = (TextView) findViewById(R.id.tv_book_is_free_listen);
				img_head = (ImageView) findViewById(R.id.img_head);
			}
			public void bindata(Object o)
			{
				// The tag is set first, so that onClick and the list's item listener can read the
				// bound object back.
				setTag(o);
				final BookEntity p=(BookEntity) o;
				tv_book_title.setText(p.title);
				// Author and recorder share one TextView, split by a newline, each as
				// "<label>:<name>".
				tv_book_author_name.setText(getString( R.string.author )+":"+p.author.name+"\n"+getString(R.string.recorder)+":"+p.recorder.name);
				mImageViewLoadHelp.setImage(img_head, p.cover);
				// A new listener is set on every bind, replacing the one from this row's previous
				// use. It starts playback with type "section", the id narrowed to int and -1 as
				// the last argument.
				tv_book_is_free_listen.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						switch (v.getId())
						{
						case R.id.tv_book_is_free_listen:
							MyApplication.getInstance_2(getContext()).getRZBridge().play(getContext(), "section", (int) p.id, p.title, p.cover,-1);
							break;
						default:
							break;
						}
						
					}});
			}
			/**
			 * The row itself is the only view registered with this listener, so its id never
			 * matches the free-listen case and a row tap opens the book detail.
			 */
			@Override
			public void onClick(View v)
			{
				BookEntity p=(BookEntity) v.getTag();
				switch (v.getId())
				{
				case R.id.tv_book_is_free_listen:
					break;
				default:
					ActivityRequest.goBookDetailActivity(getContext(),p.is_bundle,p.id);
					break;
				}
			}
		}
	}
	
}
