/*
 * Shows one of four ranking lists (recorders, listening time, spending, authors) in a fragment,
 * picked by the "typeId" intent extra, which is the ordinal of Type. getParam builds the request
 * values, onExecuting uses the ordinal to choose the response class for parsing the rank API's
 * JSON, and onExecutEndSuccess takes the title and person list from that typed result into
 * resoulist. MAdapter draws each entry through HoldView, which binds fields differently per type.
 * Only recorder and author rows open a detail screen when tapped. The title text is stored on the
 * shared enum constant, so fragments of the same type share it.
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
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.ui.view.ListFooterLoadView;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.AuthorSimpleEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.service.PlayService;
import com.fendabex.langrui.to.RankAuthorsTo;
import com.fendabex.langrui.to.RankListensTo;
import com.fendabex.langrui.to.RankRecordersTo;
import com.fendabex.langrui.to.RankSpendsTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.player.PlayerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RankAuthorsActivity extends BaseFragmentWrapActivity {

	@Override
	protected Fragment createFragment(Bundle savedInstanceState) {
		// A missing extra gives 0, which is the Recorder ordinal.
		return RankAuthorFragment.getInstance(getIntent().getIntExtra("typeId",
				0));

	}


	public static class RankAuthorFragment extends
			LoadListFragmentM<Object[]>  implements TitleBarView.TitlebarBC {
		/**
		 * Assigned in onCreate; getParam, the views and the adapter all read it afterwards.
		 */
		private Type type;
		/**
		 * Filled by binDataAuto and read directly by MAdapter and HoldView.
		 */
		private final List<Object> resoulist = new ArrayList<Object>();

		private ImageViewLoadHelp mImageViewLoadHelpMin;

		public static RankAuthorFragment getInstance(int typeId) {
			RankAuthorFragment f = new RankAuthorFragment();
			Bundle data = new Bundle();
			data.putInt("typeId", typeId);
			f.setArguments(data);

			return f;
		}

		@Override
		protected ResponEntity<Object> onExecuting(Object[] param, StopAble sa) {
			// The param array is laid out by getParam as [Context, type string, ordinal]; if the
			// ordinal matches no branch, t stays null.
			java.lang.reflect.Type t = null;
			// The element is a boxed Integer from getParam and is unboxed by this cast.
			int typeid = (int) param[2];
			if (typeid == Type.Author.ordinal()) {
				Log.d("debug", "type ==Author ");
				t = RankAuthorsTo.class;
			} else if (typeid == Type.Recorder.ordinal()) {
				Log.d("debug", "type ==Recorder ");
				t = RankRecordersTo.class;
			} else if (typeid == Type.Listening.ordinal()) {
				Log.d("debug", "type ==Listening ");

				t = RankListensTo.class;
			} else if (typeid == Type.Spending.ordinal()) {
				Log.d("debug", "type ==Spending ");
				t = RankSpendsTo.class;
			}

			// The type string picks which ranking the API returns, and t picks the class its JSON
			// is parsed into.
			return ResponEntity.fromJson(Api.getRankAuthors((Context) param[0],
					sa, (String) param[1]), t);
		}
		@Override
		protected Object[] getParam(int pageindex) {

			// The page index is not used, so every call sends the same three values in the order
			// onExecuting reads them.
			return new Object[]{getActivity().getApplication(),
					type.typeStr, type.ordinal()};
		}

		@Override
		protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
			Log.d("debug", "call onExecutEndSuccess  11");
			// The cast below must match the class onExecuting chose for the same type, or it
			// throws ClassCastException.
			if (r != null) {
				Collection<?> os = null;
				if (type == Type.Author) {
					RankAuthorsTo to = (RankAuthorsTo) r;
					// The server's title replaces the one set in onViewCreated.
					titleBarView.setLeftStr(to.title);
					os = to.authors;
				} else if (type == Type.Recorder) {
					RankRecordersTo to = (RankRecordersTo) r;
					titleBarView.setLeftStr(to.title);
					os = to.recorders;
				} else if (type == Type.Listening) {
					RankListensTo to = (RankListensTo) r;
					titleBarView.setLeftStr(to.title);
					os = to.persons;
				} else if (type == Type.Spending) {
					RankSpendsTo to = (RankSpendsTo) r;
					titleBarView.setLeftStr(to.title);
					os = to.persons;
				}
				// After a result arrives, false is passed for the last argument; only the null
				// branch passes hasNextPage on.
				binDataAuto(resoulist,
						os, false);
			} else {
				binDataAuto(resoulist, null, hasNextPage);
			}
		}

		@Override
		protected boolean getIsNoData(ResponEntity<?> r) {
			// The response is never reported as empty here.
			return false;
		}

		@Override
		protected ListFooterLoadView initListFooterLoadView(ListView mListView) {

			return null;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);

			// typeId indexes Type.values(), so 3 gives Author and a value outside 0 to 3 throws
			// ArrayIndexOutOfBoundsException.
			type = Type.values()[getArguments().getInt("typeId")];
			// getInstance puts no "title", so on that path this falls back to the type's string
			// resource; the result is written onto the enum constant.
			type.title = getArguments().getString("title", getString(type.titleId));
			// Loads avatars at the dp100px size; released in onDestroy.
			mImageViewLoadHelpMin = new ImageViewLoadHelp(getActivity(),
					getResources().getDimensionPixelSize(R.dimen.dp100px));

		}

		TitleBarView titleBarView;

		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {

			super.onViewCreated(view, savedInstanceState);
			// The title bar is created from the fragment, which receives its left and right clicks
			// through TitlebarBC.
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
			// Nulled after destroy so a second call does nothing.
			if (mImageViewLoadHelpMin != null) {
				mImageViewLoadHelpMin.destroy();
				mImageViewLoadHelpMin = null;
			}
			super.onDestroy();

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
			public View getView(int pos, View v, ViewGroup parent) {
				// A recycled row is always a HoldView because getView returns only HoldView
				// instances.
				HoldView hv = (HoldView) v;
				if (hv == null) {
					hv = new HoldView(getActivity());
				}
				hv.bindata(resoulist.get(pos), pos);
				// Read after bindata, so it holds the id of the row just bound.
				final long id = hv.authorId;
				// Listening and Spending rows get no click listener.
				if(type==Type.Recorder){
					hv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ActivityRequest.goRecorderDetailActivity(getActivity(), id);
						}
					});
				}else if(type==Type.Author){
					hv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ActivityRequest.goAuthorDetailActivity(getActivity(), id);
						}
					});
				}

				return hv;
			}
		}

		private class HoldView extends LinearLayout {
			/**
			 * Set only when binding a Recorder or Author entry.
			 */
			private  long authorId;


			private TextView tv_name,tv_price,tv_no;
			private TextView view1;

			private ImageView img_head;

			private TextView tv_money;

			public HoldView(Context context) {

				super(context);

				this.setOrientation(VERTICAL);
				LayoutInflater.from(context).inflate(
						R.layout.item_rank_authors, this);

                tv_name=(TextView)findViewById(R.id.tv_name);
                tv_price=(TextView)findViewById(R.id.tv_price);
                tv_no=(TextView)findViewById(R.id.tv_no);
                view1 =(TextView)findViewById(R.id.view1);
                img_head  =(ImageView)findViewById(R.id.img_head);
               tv_money  =(TextView)findViewById(R.id.tv_money);

			}


			/**
			 * The cast of r depends on type: AuthorSimpleEntity for Recorder and Author, the
			 * Person class of RankListensTo or RankSpendsTo otherwise.
			 */
			public void bindata(Object r, int pos) {
				String name = null,head=null;

				if(type==Type.Recorder||type==Type.Author) {
					AuthorSimpleEntity rt = (AuthorSimpleEntity) r;
					name = rt.name;
					head = rt.head;
                   view1.setText(getResources().getString(R.string.renqi));
                    tv_price.setText("100");
					this.authorId=rt.id;
				}else if(type==Type.Listening){
					RankListensTo.Person rt = ( RankListensTo.Person) r;
					name = rt.account.nickname;
					head = rt.account.head;
					view1.setText(getResources().getString(R.string.listening_time));
					// Seconds are split into hours, minutes and seconds; hours are not wrapped.
					// For example, 90061 gives 25时1分1秒.
					int t =rt.total_listening;
					int h=(t/3600);
					int m=(t/60%60);
					int s=t%60;
					tv_price.setText(h+"时"+m+"分"+s+"秒");

				}else if(type==Type.Spending){
					RankSpendsTo.Person rt = (RankSpendsTo.Person) r;
					name = rt.account.nickname;
					head = rt.account.head;
                    view1.setText(getResources().getString(R.string.pay_time));
					// The spending total is shown as a plain number followed by the 朗币 label.
					tv_price.setText(rt.total_spending+"");
					tv_money.setText("朗币");
				}

               // Rank is pos plus one, padded to two digits below 10: pos 0 shows "01", pos 9
               // shows "10".
               tv_no.setText(pos+1< 10?"0"+(pos+1):""+(pos+1));
				// The first three rows (pos 0 to 2) use the highlight colour; the rest use grey.
				tv_no.setTextColor(pos<3?getResources().getColor(R.color._fa8100):getResources().getColor(R.color._898989));
                mImageViewLoadHelpMin.setImage(img_head, head);
                tv_name.setText(name);

			}

		}

		@Override
		public void onClickLeft(View v) {
			// The left title bar button acts as the back key.
			getActivity().onBackPressed();
			
		}

		@Override
		public void onClickRight(View v) {

			// The right button reopens the player only while PlayService runs; otherwise a tip
			// says the player has not started.
			if (!MyApplication.getInstance_2(getActivity()).getRZBridge()
					.isServiceRunning(PlayService.class, getActivity())) {
				ViewHelp.showTips(getActivity(), getResources().getString(
						R.string.tsg_player_not_start));
			} else {
				// Replays the item held in PlayerActivity's static fields.
				MyApplication.getInstance_2(getActivity()).getRZBridge()
						.play(getActivity(), PlayerActivity.type, PlayerActivity.currentId, PlayerActivity.currentTitle,
								PlayerActivity.currentCover, PlayerActivity.subId);
			}
			
		}
	}

	/**
	 * typeId values are these ordinals, so the order matters: Recorder 0, Listening 1, Spending 2,
	 * Author 3.
	 */
	public enum Type {

		Recorder("recorder",R.string.recorder), Listening("listening",R.string.tips_rank_title_listening),
		Spending("spending",R.string.tips_rank_title_spending), Author("author",R.string.tips_rank_title_author);
		Type(String typeStr,int titleId) {
			this.typeStr = typeStr;
			this.titleId = titleId;
		}

		public int titleId;
		/**
		 * Mutable and set from onCreate, so the last fragment created for a type decides its text.
		 */
		public String title;
		/**
		 * Sent to the rank API to select the ranking.
		 */
		public String typeStr;
	}
	

}
