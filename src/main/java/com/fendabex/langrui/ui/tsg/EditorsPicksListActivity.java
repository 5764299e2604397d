/*
 * Shows a paged list of editor's picks fetched from the url extra, using the book id of the last
 * item on the previous page as the paging cursor. getParam and onExecuting call
 * Api.getEditorsPicksmore with that url and the field last. The result is parsed into a list of
 * EditorsPicksentity, and onExecutEndSuccess appends it to resoulist for MAdapter.
 * onRefreshTaskAllowRun resets last, and onAppendTaskAllowRun advances it from bookSimpleEntities,
 * the most recent page. HoldView rows open a bundle list for bundles and either play or open the
 * detail page for single books. The right title button resumes the player only when PlayService is
 * running.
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

import com.google.gson.reflect.TypeToken;
import com.fendabex.comlib.FXBM;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.StringUtils;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.comlib.ui.widget.TitleBarView.TitlebarBC;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.EditorsPicksentity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.service.PlayService;
import com.fendabex.langrui.to.CategotyDetailAllTo;
import com.fendabex.langrui.to.CategotyDetailTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.player.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class EditorsPicksListActivity extends BaseFragmentWrapActivity
{
	private static final String tag=EditorsPicksListActivity.class.getSimpleName();
	@Override
	protected Fragment createFragment(Bundle savedInstanceState)
	{
		return EditorsPicksListFragment.getInstance(getIntent().getStringExtra("url"));
	}
	public static class EditorsPicksListFragment extends LoadListFragmentM<Object[]> implements OnClickListener, TitlebarBC
	{
		public static EditorsPicksListFragment getInstance(String url)
		{
			EditorsPicksListFragment fragment = new EditorsPicksListFragment();
			Bundle args = new Bundle();
			args.putString("url", url);
			fragment.setArguments(args);
			return fragment;
		}
		private String url;
		
		private ImageViewLoadHelp mImageViewLoadHelp;
		private final List<EditorsPicksentity> resoulist=new ArrayList<EditorsPicksentity>();
		/**
		 * The last non-null page received; onAppendTaskAllowRun reads its final element to build
		 * the next cursor.
		 */
		List<EditorsPicksentity> bookSimpleEntities;
		
		@Override
		protected ResponEntity<Object> onExecuting(Object[] param, StopAble sa)
		{
			// The cursor is read from the field last, not from param[2]. The TypeToken keeps the
			// generic list type so the JSON parses into a List of EditorsPicksentity.
			return ResponEntity.fromJson(Api.getEditorsPicksmore((Context) param[0],sa,param[1].toString(),last), new TypeToken<List<EditorsPicksentity>>(){}.getType());
		}
		
		@Override
		protected Object[] getParam(int pageindex)
		{
			
			// pageindex is unused; paging depends only on last.
			return new Object[] { getActivity().getApplication() , url, last };
		}
		@Override
		protected void onExecutEndSuccess(Object r, boolean hasNextPage)
		{ Log.d(tag, "call onExecutEndSuccess");
			// A null result binds null, and leaves bookSimpleEntities at its previous page.
			if ( r != null )
			{
				bookSimpleEntities = (List<EditorsPicksentity>) r;
				if ( bookSimpleEntities == null )
					bookSimpleEntities = new ArrayList<EditorsPicksentity>();
				binDataAuto(resoulist, bookSimpleEntities, hasNextPage);
			}
			else
			{
				binDataAuto(resoulist, null, hasNextPage);
			}
		}
		/**
		 * -1 asks for the first page. For example, if a page ends with book ids 10, 7 and 3, the
		 * next append sends last = 3.
		 */
		private long last = -1;
		/**
		 * The superclass runs first, and the cursor is then reset so a refresh starts from the
		 * top.
		 */
		@Override
		protected void onRefreshTaskAllowRun()
		{
			Log.d("ting", "call onRefreshTaskAllowRun");
			super.onRefreshTaskAllowRun();
			last = -1;
		}
		@Override
		protected void onAppendTaskAllowRun(int pageindex)
		{
			Log.d("ting", "call onAppendTaskAllowRun");
			super.onAppendTaskAllowRun(pageindex);
			// A null or empty page leaves last unchanged, so the next append repeats the same
			// cursor.
			if ( bookSimpleEntities != null && bookSimpleEntities.size() != 0 )
				last = bookSimpleEntities.get(bookSimpleEntities.size() - 1).book.id;
		}
		@Override
		protected void onExecutEnd(ResponEntity<Object> r,boolean isCancel)
		{
	        super.onExecutEnd(r, isCancel);
			Log.d("ting","call onExecutEnd");
		}
		@Override
		protected boolean getIsNoData(ResponEntity<?> r)
		{
			FXBM.D();
			// Always false, so this fragment never reports a no-data state from here.
			return false;
		}
		
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			url=getArguments().getString("url");
			// The image loader is sized by dp147px and is destroyed in onDestroy.
			mImageViewLoadHelp = new ImageViewLoadHelp( getActivity().getApplication() , getResources().getDimensionPixelSize( R.dimen.dp147px ) );
		}
		
		@Override
		public void onViewCreated(View view, Bundle savedInstanceState)
		{
			super.onViewCreated(view, savedInstanceState);
			TitleBarView mTitleBarView = TitleBarView.initfrom(this);
			mTitleBarView.setLeftStr(getString(R.string.tips_tsg_title1));
			mTitleBarView.setBtnRightIc(R.drawable.ic_player_bar_btn);
			 mlistView.setDivider(new ColorDrawable( Color.rgb(0xf7, 0xf7, 0xf7)) );
				mlistView.setDividerHeight( getResources().getDimensionPixelSize( R.dimen.dp2px));
			setAdapter(new MAdapter());
			 mlistView.setOnItemClickListener(new OnItemClickListener() {

			    @Override
			    public void onItemClick(AdapterView<?> av, View vv, int position, long id) {
			     try {
			      if (vv.getTag().getClass() == CategotyDetailAllTo.class) {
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
		public void onClickLeft(View v)
		{
			getActivity().onBackPressed();
		}
		
		/**
		 * When PlayService is not running, this shows a tip and returns. Otherwise it resumes from
		 * the static current id, title, cover and sub-id held on PlayerActivity, with an empty
		 * type string.
		 */
		@Override
		public void onClickRight(View v)
		{
			
			if (!  MyApplication.getInstance_2(getActivity()).getRZBridge().isServiceRunning(PlayService.class, getActivity()))
			{
				ViewHelp.showTips(getActivity(),getResources().getString(R.string.tsg_player_not_start));
				return;
			}
				MyApplication.getInstance_2(getActivity()).getRZBridge().play(getActivity(),"",PlayerActivity.currentId,PlayerActivity.currentTitle,PlayerActivity.currentCover,PlayerActivity.subId);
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
		private class MAdapter extends BaseAdapter
		{
			
			@Override
			public int getCount()
			{
				return CollectionHelp.getSize(resoulist);
			}
			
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
		private class HoldView extends LinearLayout implements OnClickListener
		{
			private View	divider;
			private TextView	tv_name;
			private TextView	tv_content;
			private TextView	tv_author;
			private TextView	tv_recorder;
			private ImageView	img;
			/**
			 * Set by bindata and read by onClick to decide where a tap goes.
			 */
			public EditorsPicksentity editorsPicksentity;
			private TextView tv_free;
			
			@SuppressWarnings("deprecation")
			public HoldView(Context context)
			{
				super(context);
				LayoutInflater.from(context).inflate(R.layout.item_tsg_referrals_redactor, this);
				setOrientation(VERTICAL);
				setClickable(true);
				setOnClickListener(this);
				// The selector background gives press feedback, since the row handles its own
				// clicks.
				setBackgroundResource(R.drawable.sl_common_selector);
				 divider = findViewById(R.id.divider);
				tv_name = (TextView) findViewById(R.id.tv_name);
				tv_content = (TextView) findViewById(R.id.tv_content);
				tv_author = (TextView) findViewById(R.id.tv_author);
				tv_recorder = (TextView) findViewById(R.id.tv_recorder);
				img = (ImageView) findViewById(R.id.img);
			    tv_free=(TextView) findViewById(R.id.tv_free_listen);
			    // The free-listen button shares the row's listener, and onClick tells them apart
			    // by view id.
			    tv_free.setOnClickListener(this);
			}
			public void bindata(EditorsPicksentity o)
			{
			  editorsPicksentity=o;
			  // The divider is made visible again on every bind.
			  divider.setVisibility(View.VISIBLE);
				// The defaults are empty so that a reused row whose entity has no book shows
				// blanks instead of the previous row's text.
				String name = "";
				String author = "";
				String recorder = "";
				String content = "";
				String image = "";
				
				if ( editorsPicksentity.book != null )
				{
					name = editorsPicksentity.book.title;
					author = editorsPicksentity.book.author.name;
					recorder = editorsPicksentity.book.recorder.name;
					content = editorsPicksentity.book.description;
					image = editorsPicksentity.book.cover;
				}
				
				tv_name.setText(name);
				tv_author.setText(getContext().getString(R.string.author) + "："+  author);
				tv_recorder.setText(getContext().getString(R.string.recorder) + "：" + recorder);
				tv_content.setText(content);
				if ( editorsPicksentity.book != null )
				{
					tv_free.setTag(editorsPicksentity.book.id);
				}
				// Clearing the image when there is no cover keeps a reused row from showing the
				// previous cover.
				if ( !StringUtils.isEmpty(image) )
				{
					mImageViewLoadHelp.setImage(img, image);
				}
				else
				{
					img.setImageDrawable(null);
				}
				
			}
			
			@Override
			public void onClick(View v)
			{
			// Nothing happens without a bound book, because every branch below needs its id and
			// flags.
			if ( editorsPicksentity == null || editorsPicksentity.book == null )
				return;
			switch (v.getId())
			{
			// For a bundle, free-listen opens the bundle's list with its id and title. For a
			// single book, it plays the book at once with type "section", the id narrowed to int
			// and -1 as the last argument.
			case R.id.tv_free_listen:
			  if(editorsPicksentity.book.is_bundle)
			  {
				ActivityRequest.goEditorPicksListDetailActivity(getContext(),editorsPicksentity.book.id,editorsPicksentity.book.title);
			  }else{
				 MyApplication.getInstance_2(getContext()).getRZBridge().play(getContext(), "section", (int) editorsPicksentity.book.id, editorsPicksentity.book.title, editorsPicksentity.book.cover,-1);
			  }
			  break;
			 
			// A tap anywhere else on the row also opens the bundle list for bundles. For single
			// books it opens the book detail, passing is_bundle, which is false on that path.
			default:
				if(editorsPicksentity.book.is_bundle)
				{
			      ActivityRequest.goEditorPicksListDetailActivity(getContext(),editorsPicksentity.book.id,editorsPicksentity.book.title);
				}else{
		          ActivityRequest.goBookDetailActivity(getContext(),editorsPicksentity.book.is_bundle,editorsPicksentity.book.id);
				}
				break;
			}
			}
		}
	}
}
