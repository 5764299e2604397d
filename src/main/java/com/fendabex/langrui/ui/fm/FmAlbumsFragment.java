/*
 * Shows a pull-to-refresh list of FM albums, sorted by whichever of two tabs is active: hottest or
 * latest. onCreateView inflates the layout and creates the task collection. onViewCreated then
 * binds the list and tab views and calls setBarIndex, which recolours the tabs and calls getData.
 * getData cancels any pending GetFmListTask and starts a new one with the sort string; that task's
 * onEnd stops the refresh spinner and passes the result to the adapter. mCurrType is shared by the
 * tab clicks, the recolouring and the request string, and mGetTask holds the one request in
 * flight.
 */
package com.fendabex.langrui.ui.fm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.adapter.FmAlbumsAdapter;
import com.fendabex.langrui.entity.RadiosEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.FmListTo;
import com.fendabex.langrui.ui.LoadListFragment;

import java.util.ArrayList;
import java.util.List;

public class FmAlbumsFragment extends LoadListFragment<Object[]> implements
		OnClickListener {

	/**
	 * The two sorts the tab bar switches between; getData sends "latest" for TYPE_NEW and
	 * "hottest" for anything else.
	 */
	enum VIEW_TYPE {
		TYPE_HOT , TYPE_NEW,
	}
	
	public static FmAlbumsFragment getInstance(){
		FmAlbumsFragment mFmListFragment = new FmAlbumsFragment();
		return mFmListFragment;
	}
	
	private TextView mTvSortHot,mTvSortNew;
	private PullToRefreshListView mFmListView;
	private FmAlbumsAdapter mAdapter;
	/**
	 * Starts as TYPE_HOT, so the first setBarIndex(TYPE_HOT) from onViewCreated skips the
	 * recolouring branch and only loads data.
	 */
	private VIEW_TYPE mCurrType = VIEW_TYPE.TYPE_HOT;
	private TaskCollection mCollection;
	
	@Override
	public void onViewCreated(View contextView, Bundle savedInstanceState) {
		initView();
		initBar();
		setBarIndex(mCurrType);
	}
	
	/**
	 * Root view cached by onCreateView; initView and initBar find their children through it, so
	 * they must run after onCreateView.
	 */
	private View view = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mCollection = new TaskCollection(getActivity());
		view = inflater.inflate(R.layout.activity_fm_albums, null);
		return view;
	}

	private void initView() {
		mFmListView = (PullToRefreshListView) view
				.findViewById(R.id.lvfm_list);
		mAdapter = new FmAlbumsAdapter(getActivity());
		mFmListView.setAdapter(mAdapter);
		// A pull on the list reloads with the current sort; onEnd calls onRefreshComplete to hide
		// the spinner.
		mFmListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						getData();
					}
				});
	}
	
	
	private void initBar() {
		mTvSortHot = (TextView) view.findViewById(R.id.tv_fm_bar_hot);
		mTvSortNew = (TextView) view.findViewById(R.id.tv_fm_bar_new);
		mTvSortHot.setOnClickListener(this);
		mTvSortNew.setOnClickListener(this);
	}
	
	private GetFmListTask mGetTask;
	private void getData() {
		Log.d(getTag(), "calll getData");
		String type = "hottest";
		if (mCurrType == VIEW_TYPE.TYPE_NEW) {
			type = "latest";
		}
		// Cancels a request still pending, so repeated pulls or tab switches keep only the newest
		// task in mGetTask.
		if (mGetTask != null) {
			mGetTask.cancel();
		}
		mGetTask = new GetFmListTask(getActivity(), mCollection);
		// The single parameter is the sort string, read back as param[0] in onExecuting.
		mGetTask.execTask(new Object[] { type });
	}

	class GetFmListTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private Context mContext;
		public GetFmListTask(Context ctx, TaskCollection mTaskCollection) {
			super(GetFmListTask.class.getSimpleName(), ctx, mTaskCollection);
			mContext = ctx;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			String type = (String) param[0];
			return ResponEntity.fromJson(Api.getFmList(mContext, type, this),
					FmListTo.class);
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			if (mFmListView != null) {
				mFmListView.onRefreshComplete();
			}
			else {
				Log.d(FmAlbumsFragment.this.getTag(), "mFmListView == null");
			}
			// Cleared before the result is handled, so the next getData finds nothing to cancel.
			mGetTask = null;
			List<RadiosEntity> list = (List<RadiosEntity>) r.getData();
			// An empty list only shows the no-data tip and leaves the adapter's current rows in
			// place; a null or non-empty list goes to the else branch.
			if (list != null && list.size() == 0) {
				ViewHelp.showTips(
						mContext,
						getResources().getString(
								R.string.no_datas));
			} else {
				
				// 判断是否有网络
				if(!isNetworkAvailable(mContext)) {
					// Without a connected network the adapter gets an empty list, clearing the
					// rows whatever the reply held.
					list = new ArrayList<RadiosEntity>();
				}
			
				mAdapter.setData(list);
				mAdapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Reloads only when the tapped tab differs from mCurrType, so tapping the active tab does
		// nothing.
		int id = v.getId();
		switch (id) {
		case R.id.tv_fm_bar_hot:
			if (mCurrType != VIEW_TYPE.TYPE_HOT) {
				setBarIndex(VIEW_TYPE.TYPE_HOT);
			}
			break;
		case R.id.tv_fm_bar_new:
			if (mCurrType != VIEW_TYPE.TYPE_NEW) {
				setBarIndex(VIEW_TYPE.TYPE_NEW);
			}
			break;
		default:
			break;
		}
	}

	private void setBarIndex(VIEW_TYPE type) {
		// The active tab gets colour _ff7f58 and the other _898989; getData below runs even when
		// type already matches, which is how the initial load happens.
		if (mCurrType != type) {
			mCurrType = type;
			if (mCurrType == VIEW_TYPE.TYPE_HOT) {
				mTvSortHot.setTextColor(getResources().getColor(R.color._ff7f58));
				mTvSortNew.setTextColor(getResources().getColor(R.color._898989));
			} else {
				mTvSortHot.setTextColor(getResources().getColor(R.color._898989));
				mTvSortNew.setTextColor(getResources().getColor(R.color._ff7f58));
			}
		}
		getData();
	}

	/**
	 * LoadListFragment hook; here it only logs and returns null, and the list itself is loaded by
	 * GetFmListTask.
	 */
	@Override
	protected ResponEntity<Object> onExecuting(Object[] param, StopAble stopAble) {
		Log.d(getTag(), "call onExecuting");
		return null;
	}

	@Override
	protected Object[] getParam(int pageindex) {
		// Wraps the application context as the single parameter, whatever the page index.
		return new Object[] { getActivity().getApplicationContext() };
	}

	@Override
	protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
		
	}

	@Override
	protected boolean getIsNoData(ResponEntity<?> r) {
		return false;
	}

	/**
	 * 判断网络是否链接
	 */
	public static boolean isNetworkAvailable(Context context) {
		// Returns true at the first network entry in state CONNECTED; returns false when the
		// service is missing, the array is null, or no entry is connected.
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			Log.i("NetWorkState", "Unavailabel");
			return false;
		} else {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						Log.i("NetWorkState", "Availabel");
						return true;
					}
				}
			}
		}
		return false;
	}
}
