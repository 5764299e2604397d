/*
 * Hosts a fragment that lists the user's book history, favourites or purchases, chosen by three
 * tab labels in a list header, and loads them page by page. The LoadListFragmentM base drives
 * loading: it asks getParam for the tab's arguments, runs onExecuting to call the matching API,
 * and reports success to onExecutEndSuccess, which appends the page to resoulist and hands that
 * list to the adapter. Paging uses a timestamp cursor taken from the last loaded item, so the
 * cursor and the accumulated list must be reset together whenever the tab changes or a refresh
 * starts. On the history tab the title bar's right button clears the rows locally and asks the
 * server to delete the history.
 */
package com.fendabex.langrui.ui.my;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.adapter.MyBookAdapter;
import com.fendabex.langrui.entity.BookFavoriteEntity;
import com.fendabex.langrui.entity.BookHistoryEntity;
import com.fendabex.langrui.entity.BookPurchaseEntity;
import com.fendabex.langrui.entity.OptType;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.BookFavoriteTo;
import com.fendabex.langrui.to.BookHistoryTo;
import com.fendabex.langrui.to.BookPurchaseTo;
import com.fendabex.langrui.to.VIPListTo;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadListFragmentM;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的图书馆
 * 
 */
public class MyBookActivity extends BaseFragmentWrapActivity {

	public static final String tag = MyBookActivity.class.getSimpleName();

	/**
	 * Paged list fragment; this class supplies the request arguments, the API call and the paging
	 * cursor, while the base class decides when to refresh or append.
	 */
	public static class MyBookFragment extends LoadListFragmentM<Object[]>
			implements View.OnClickListener, TitleBarView.TitlebarBC {

		private MyBookAdapter adapter;
		private TitleBarView mTitleBarView;
		private TextView mTvOp1, mTvOp2, mTvOp3;
		private OptType mCurrType = OptType.OPT_LEFT;
		/**
		 * Header row holding the three tab labels; it stays hidden until the first non-null result
		 * arrives.
		 */
		View headview;
		public TaskCollection mCollection;
		/**
		 * Paging cursor sent with each request; null asks for the first page.
		 */
		private String timestamp;
		/**
		 * All items loaded so far for the current tab; the adapter shows this list, and
		 * onAppendTaskAllowRun reads its last element to build the next cursor.
		 */
		private List<Object> resoulist=new ArrayList<Object>();

		public static MyBookFragment getInstance() {

			MyBookFragment f = new MyBookFragment();

			return f;
		}

		/**
		 * Header, adapter and tabs are set up only if the base class created a list; initOptBar
		 * must run before setTabBar because setTabBar colours the labels it finds.
		 */
		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			mCollection = new TaskCollection(getActivity());
			mTitleBarView = TitleBarView.initfrom(this);
			mTitleBarView.setLeftStr(getString(R.string.tips_tsg_my_book));
			if (mlistView != null) {
				headview = getActivity().getLayoutInflater().inflate(
						R.layout.activity_my_book_collect, mlistView, false);
				headview.setVisibility(View.GONE);
				ViewHelp.addHeaderView(mlistView, headview);
				mlistView.setDivider(new ColorDrawable(Color.rgb(247, 247, 247)));
				mlistView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp2px));
				adapter = new MyBookAdapter(getActivity());
				setAdapter(adapter);
				initOptBar();
				setTabBar(mCurrType);
			} else {
				Log.i(tag, "list数据源为空");
			}

		}

	
		private void initOptBar() {
			mTvOp1 = (TextView) headview.findViewById(R.id.tv_my_collect_op1);
			mTvOp2 = (TextView) headview.findViewById(R.id.tv_my_collect_op2);
			mTvOp3 = (TextView) headview.findViewById(R.id.tv_my_collect_op3);
			mTvOp1.setText(getResources().getString(R.string.tips_history));
			mTvOp2.setText(getResources().getString(R.string.tips_collect));
			mTvOp3.setText(getResources().getString(R.string.tips_buyed));
			mTvOp1.setOnClickListener(this);
			mTvOp2.setOnClickListener(this);
			mTvOp3.setOnClickListener(this);
		}

		/**
		 * Only the history tab shows right-hand title text, and that button runs clearData; the
		 * adapter gets the new bar type before forceRefresh so that reloaded rows render for that
		 * tab.
		 */
		private void setTabBar(OptType type) {
			mCurrType = type;
			if (mCurrType == OptType.OPT_LEFT) {
				mTvOp1.setTextColor(getResources()
						.getColor(R.color._ff7f58));
				mTvOp2.setTextColor(getResources()
						.getColor(R.color._898989));
				mTvOp3.setTextColor(getResources()
						.getColor(R.color._898989));
				mTitleBarView.setRightStr(getString(R.string.tips_tsg_claer));
			} else if (mCurrType == OptType.OPT_CENTER) {
				mTvOp1.setTextColor(getResources()
						.getColor(R.color._898989));
				mTvOp2.setTextColor(getResources()
						.getColor(R.color._ff7f58));
				mTvOp3.setTextColor(getResources()
						.getColor(R.color._898989));
				mTitleBarView.setRightStr(null);
			} else {
				mTvOp1.setTextColor(getResources()
						.getColor(R.color._898989));
				mTvOp2.setTextColor(getResources()
						.getColor(R.color._898989));
				mTvOp3.setTextColor(getResources()
						.getColor(R.color._ff7f58));
				mTitleBarView.setRightStr(null);
			}
			adapter.setBarType(mCurrType);
			forceRefresh();
		}

		/**
		 * Resetting the cursor and the list before a switch matters because the list may only hold
		 * items of the current tab's type, which onAppendTaskAllowRun casts by that type.
		 */
		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {

			case R.id.tv_my_collect_op1:
				if (mCurrType != OptType.OPT_LEFT) {
					timestamp=null;
					resoulist.clear();
					setTabBar(OptType.OPT_LEFT);
				}
				break;
			case R.id.tv_my_collect_op2:
				if (mCurrType != OptType.OPT_CENTER) {
					timestamp=null;
					resoulist.clear();
					setTabBar(OptType.OPT_CENTER);
				}
				break;
			case R.id.tv_my_collect_op3:
				if (mCurrType != OptType.OPT_RIGHT) {
					timestamp=null;
					resoulist.clear();
					setTabBar(OptType.OPT_RIGHT);
				}
				break;
			default:
				break;
			}

		}

		private void goBack() {
			getActivity().onBackPressed();
		}

		/**
		 * Empties the visible rows at once, then sends the delete request; the task's result is
		 * not used.
		 */
		private void clearData() {
			adapter.clear();
			new ClearTask(getActivity(), mCollection)
					.execTask();
		}

		/**
		 * Requires resoulist to be non-empty and to hold items of the current tab's type. For
		 * example, with 20 history items loaded, the cursor becomes resoulist.get(19).last_played;
		 * favourites use created_at and purchases use transaction_time.
		 */
		@Override
		protected void onAppendTaskAllowRun(int pageindex) {
			if (mCurrType == OptType.OPT_LEFT) {
				timestamp = ((BookHistoryEntity) resoulist.get(resoulist.size()-1)).last_played;
			} else if (mCurrType == OptType.OPT_CENTER) {
				timestamp = ((BookFavoriteEntity) resoulist.get(resoulist.size()-1)).created_at;
			} else if (mCurrType == OptType.OPT_RIGHT) {
				timestamp = ((BookPurchaseEntity) resoulist.get(resoulist.size()-1)).transaction_time;
			}
			super.onAppendTaskAllowRun(pageindex);
		}

		/**
		 * A refresh restarts from the first page, so the cursor and the accumulated items are both
		 * dropped.
		 */
		@Override
		protected void onRefreshTaskAllowRun() {
				timestamp=null;
				resoulist.clear();
			super.onRefreshTaskAllowRun();
		}

		/**
		 * param[0] is the context and param[1] the tab id from getParam: "1" requests history, "2"
		 * requests favourites, and any other value requests purchases, each parsed into its own
		 * list type.
		 */
		@Override
		protected ResponEntity<Object> onExecuting(Object[] param, StopAble sa) {
			String id=(String) param[1];
			return id.equals("1")?ResponEntity.fromJson(Api
					.getBookHistoryList((Context)param[0], timestamp, sa), BookHistoryTo.class):
						id.equals("2")?	ResponEntity.fromJson(Api
									.getBookCollectList((Context)param[0], timestamp, sa), BookFavoriteTo.class):
										ResponEntity.fromJson(
												Api.getPurchaseList((Context)param[0], timestamp, sa), BookPurchaseTo.class);
		}

		/**
		 * pageindex is not used; the position is carried by timestamp instead.
		 */
		@Override
		protected Object[] getParam(int pageindex) {
			return mCurrType == OptType.OPT_LEFT ? new Object[]{getActivity().getApplication(),"1"} :
				mCurrType == OptType.OPT_CENTER ? new Object[]{getActivity().getApplication(),"2"} :
					new Object[]{getActivity().getApplication(),"3"};
		}

		/**
		 * A non-null page reveals the header, is merged into resoulist through binDataAuto, and is
		 * then given to the adapter; a null result still goes through binDataAuto with no items,
		 * so the base class can finish the paging state.
		 */
		@Override
		protected void onExecutEndSuccess(Object r, boolean hasNextPage) {

			if (r != null) {
				headview.setVisibility(View.VISIBLE);
				if (mCurrType == OptType.OPT_LEFT) {
					BookHistoryTo to = (BookHistoryTo) r;
					 binDataAuto(resoulist, to, hasNextPage);
					adapter.setData(resoulist);
				} else if (mCurrType == OptType.OPT_CENTER) {
					BookFavoriteTo to = (BookFavoriteTo) r;
					 binDataAuto(resoulist, to, hasNextPage);
					adapter.setData(resoulist);
				} else {
					BookPurchaseTo to = (BookPurchaseTo) r;
					 binDataAuto(resoulist, to, hasNextPage);
					adapter.setData(resoulist);
				}
			}else{
				binDataAuto(resoulist, null, hasNextPage);
			}
		}

		@Override
		protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
			super.onExecutEnd(r, isCancel);
			Log.d(tag, "call onExecutEnd");
		}

		/**
		 * Reports every response as having data to the base class.
		 */
		@Override
		protected boolean getIsNoData(ResponEntity<?> r) {
			return false;
		}

		@Override
		public void onClickLeft(View v) {
			goBack();
		}

		@Override
		public void onClickRight(View v) {
			clearData();
		}
		
		/**
		 * Re-applies the current tab, which forces a reload each time the fragment resumes.
		 */
		@Override
		public void onResume() {
			super.onResume();
			setTabBar(mCurrType);
		}
		
		/**
		 * Sends the history delete request in the background; onEnd does nothing with the reply.
		 */
		class ClearTask extends ATask<Object[], Void, ResponEntity<Object>> {
			private Context context;

			public ClearTask(Context c, TaskCollection mTaskCollection) {
				super(ClearTask.class.getSimpleName(), c, mTaskCollection);
				context = c;
			}

			@Override
			public ResponEntity<Object> onExecuting(Object[] param) {
				
				return ResponEntity.fromJson(
						Api.deleteBookHistory( context,this), VIPListTo.class);
			}

			@Override
			public void onEnd(ResponEntity<Object> r, boolean isCancel) {

			}

		}
	}

	/**
	 * The wrapper activity shows one new MyBookFragment and passes it no arguments.
	 */
	@Override
	protected Fragment createFragment(Bundle savedInstanceState) {
		return MyBookFragment.getInstance();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}
}
