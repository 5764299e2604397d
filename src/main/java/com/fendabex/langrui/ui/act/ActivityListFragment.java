/*
 * Shows a pull-to-refresh list of events and lets a logged-in user like, unlike, favorite,
 * unfavorite or comment on each row. The base list fragment calls getParam and then onExecuting to
 * fetch the list, and onExecutEndSuccess refills resoulist, which the adapter shares by reference.
 * Row buttons reach onQucikBarClick through the adapter listener. It picks one of four inner tasks
 * by whether the row already holds a like or favorite object, and passes the row position last.
 * Each task's onEnd patches that row in resoulist, shows a tip through showResult and refreshes
 * the adapter.
 */
package com.fendabex.langrui.ui.act;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.adapter.ActivityListAdapter;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.EventListTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.common.ReViewsActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityListFragment extends LoadListFragmentM<Object[]>
		implements ActivityListAdapter.IActivityListener {

	/**
	 * Codes passed to showResult for the cancel tips; showResult uses 0 and 1 for the add tips.
	 * Button clicks are compared with the adapter's own ITEM_ constants, not these.
	 */
	public static final int ITEM_COLLECT = 4;
	public static final int ITEM_LIKE = 5;
	public static final int ITEM_COMMENT = 6;

	private final String tag = ActivityListFragment.class.getSimpleName();

	private ActivityListAdapter adapter;
	/**
	 * Backing list handed to the adapter by reference; refreshes clear and refill it in place, and
	 * the tasks edit rows in it by position.
	 */
	private final List<EventListTo> resoulist = new ArrayList<EventListTo>();

	public boolean isLike;
	public boolean isCollect;
	/**
	 * Set true in getParam before each load; nothing in this class sets it back to false.
	 */
	public boolean isLoading;
	private boolean isLogin;
	private GetFavouriteTask mFavourite;
	private GetFavouriteCancelTask mFavouriteCancel;
	/**
	 * Latest response data from whichever of the four tasks finished last with data; each onEnd
	 * overwrites it.
	 */
	private AccountSimpleEntity mAccountSimpleEntity;
	private GetLikeTask mlike;
	private GetLikeCancelTask mLikeCancelTask;

	public ActivityListFragment() {
		super();
		setlayoutResID(R.layout.fragment_common_list_notitle);

		isLike = false;
		isCollect = false;
		isLoading = false;
	}

	public static ActivityListFragment getInstance() {
		ActivityListFragment f = new ActivityListFragment();

		return f;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
	}

	private void initView() {

		adapter = new ActivityListAdapter(getActivity(), this);
		adapter.setData(resoulist);
		// Pull only from the top, so there is no pull-up paging and each refresh reloads the whole
		// list.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		setAdapter(adapter);
	}

	@Override
	public void onQucikBarClick(int type, int position) {

		// Every action needs checkLogin to pass; otherwise the adapter is redrawn and a login tip
		// is shown.
		if (MyApplication.getInstance_2(getActivity()).checkLogin(getActivity())) {
			if (type == ActivityListAdapter.ITEM_LIKE) {

				// A null like means the event isn't liked yet, so a like is added with type
				// "event" and the event id; otherwise the existing like is cancelled by its id.
				// The position always goes last so onEnd can find the row again.
				if (resoulist.get(position).account.like == null) {
					mlike = new GetLikeTask(getActivity(), mTaskCollection);
					mlike.execTask(new Object[] { "event",
							resoulist.get(position).event.id, position });
				} else {
					mLikeCancelTask = new GetLikeCancelTask(getActivity(),
							mTaskCollection);
					mLikeCancelTask.execTask(new Object[] {
							resoulist.get(position).account.like.id, position });
				}

			} else if (type == ActivityListAdapter.ITEM_COLLECT) {

				// Same toggle for favorites: a null favorite adds one, a present one is cancelled
				// by its own id.
				if (resoulist.get(position).account.favorite == null) {
					mFavourite = new GetFavouriteTask(getActivity(),
							mTaskCollection);
					mFavourite.execTask(new Object[] { "event",
							resoulist.get(position).event.id, position });
				} else {

					mFavouriteCancel = new GetFavouriteCancelTask(
							getActivity(), mTaskCollection);
					mFavouriteCancel.execTask(new Object[] {
							resoulist.get(position).account.favorite.id,
							position });
				}

			} else if (type == ActivityListAdapter.ITEM_COMMENT) {
				// Any exception from opening the comments screen is printed and dropped, leaving
				// the list as it was.
				try {
					ActivityRequest.goReViewCommentsActivity(getActivity(),
							ReViewsActivity.Type.event,
							resoulist.get(position).event.id);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		} else {
			adapter.notifyDataSetChanged();
			ViewHelp.showTips(
					getActivity(),
					getResources().getString(
							R.string.tsg_please_registor_or_login));
		}
	}

	class GetFavouriteTask extends
			ATask<Object[], Void, ResponEntity<Object>> {
		private Context mContext;

		private int position;

		public GetFavouriteTask(Context c, TaskCollection mTaskCollection) {
			super(GetFavouriteTask.class.getSimpleName(), c, mTaskCollection);
			mContext = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// The position is parsed from the text of param[2], e.g. Integer 3 becomes "3" and
			// then 3; onEnd reads this field later to find the row.
			position = Integer.valueOf(param[2].toString());
			return ResponEntity.fromJson(Api.addCollect(mContext, param[0]
					.toString(), param[1].toString(), this),
					AccountSimpleEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {

			// A cancelled task, a null response or a response without data leaves the row
			// unchanged and shows no tip.
			if (isCancel || r == null || r.getData() == null)
				return;
			mAccountSimpleEntity = (AccountSimpleEntity) r.getData();
			showResult(0);
			// The count and the favorite object both come from the server's answer, so after
			// success the row mirrors the server.
			resoulist.get(position).stat.count_of_favorite = mAccountSimpleEntity.count_of_favorite;
			resoulist.get(position).account.favorite = mAccountSimpleEntity.favorite;
			adapter.setData(resoulist);
			adapter.notifyDataSetChanged();

		}
	}

	class GetFavouriteCancelTask extends
			ATask<Object[], Void, ResponEntity<Object>> {
		private Context mContext;

		private int position;

		public GetFavouriteCancelTask(Context c, TaskCollection mTaskCollection) {
			super(GetFavouriteCancelTask.class.getSimpleName(), c,
					mTaskCollection);
			mContext = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// Cancel params are {favorite id, position}, so the position sits at index 1 here, not
			// 2.
			position = Integer.valueOf(param[1].toString());
			return ResponEntity.fromJson(
					Api.unCollection(mContext, param[0].toString(), this),
					AccountSimpleEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {

			if (isCancel || r == null || r.getData() == null)
				return;
			mAccountSimpleEntity = (AccountSimpleEntity) r.getData();
			showResult(ITEM_COLLECT);
			// Unlike the add path, the count is lowered locally instead of read from the response,
			// e.g. 5 favorites become 4; clearing the favorite makes the next click add again.
			resoulist.get(position).stat.count_of_favorite--;
			resoulist.get(position).account.favorite = null;
			adapter.setData(resoulist);
			adapter.notifyDataSetChanged();

		}
	}

	class GetLikeTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context mContext;

		private int position;

		public GetLikeTask(Context c, TaskCollection mTaskCollection) {
			super(GetLikeTask.class.getSimpleName(), c, mTaskCollection);
			mContext = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			position = Integer.valueOf(param[2].toString());
			// The event id is parsed to long for Api.like, which takes the type and id after the
			// task, in a different order from addCollect.
			return ResponEntity.fromJson(
					Api.like(mContext, this, param[0].toString(),
							Long.parseLong(param[1].toString())),
					AccountSimpleEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {

			if (isCancel || r == null || r.getData() == null)
				return;
			mAccountSimpleEntity = (AccountSimpleEntity) r.getData();
			showResult(1);
			resoulist.get(position).stat.count_of_like = mAccountSimpleEntity.count_of_like;
			resoulist.get(position).account.like = mAccountSimpleEntity.like;
			adapter.setData(resoulist);
			adapter.notifyDataSetChanged();

		}
	}

	class GetLikeCancelTask extends
			ATask<Object[], Void, ResponEntity<Object>> {
		private Context mContext;

		private int position;

		public GetLikeCancelTask(Context c, TaskCollection mTaskCollection) {
			super(GetLikeCancelTask.class.getSimpleName(), c, mTaskCollection);
			mContext = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// Params are {like id, position}; the like id is parsed to long for Api.likeCancel.
			position = Integer.valueOf(param[1].toString());
			return ResponEntity.fromJson(
					Api.likeCancel(mContext, this,
							Long.parseLong(param[0].toString())),
					AccountSimpleEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {

			if (isCancel || r == null || r.getData() == null)
				return;
			mAccountSimpleEntity = (AccountSimpleEntity) r.getData();
			showResult(ITEM_LIKE);
			// As with favorites, the like count drops by one locally and the cleared like makes
			// the next click add again.
			resoulist.get(position).stat.count_of_like--;
			resoulist.get(position).account.like = null;
			adapter.setData(resoulist);
			adapter.notifyDataSetChanged();

		}
	}

	@Override
	protected ResponEntity<Object> onExecuting(Object[] param,
			StopAble plugmantaskInterFace2) {
		// The context is param[0] from getParam; param[1], the cached-data value, isn't read here.
		// The JSON is parsed into a List<EventListTo>.
		Context context = (Context) param[0];
		return ResponEntity.fromJson(Api.getActList(context, plugmantaskInterFace2),
				new TypeToken<List<EventListTo>>() {
				}.getType());
	}

	@Override
	protected Object[] getParam(int pageindex) {
		// pageindex isn't used; the params are {application context, cached-data value for this
		// class}.
		isLoading = true;
		return new Object[] { getActivity().getApplicationContext(),
				MyApplication.getInstance_2(getActivity()).getHaveCacheData(
						getClass()) };
	}

	@Override
	protected void onExecutEndSuccess(Object r, boolean hasNextPage) {

		// Old rows are cleared before binding so a refresh replaces them instead of appending; a
		// null result goes to binDataAuto as null without this method clearing the list.
		if (r != null) {
			resoulist.clear();
			List<EventListTo> lt = (List<EventListTo>) r;
			Log.d(tag, "lt = " + lt.size());
			binDataAuto(resoulist, lt, false);

		} else
			binDataAuto(resoulist, null, false);
		adapter.setData(resoulist);
	}

	@Override
	protected boolean getIsNoData(ResponEntity<?> r) {
		// Always false, so the base class never treats a response as empty through this check.
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		adapter.destory();
	}

	// 弹出提示 Toast
	public void showResult(int item) {
		// 0 and 1 are the add tips for favorite and like; ITEM_COLLECT (4) and ITEM_LIKE (5) are
		// the cancel tips; any other value, ITEM_COMMENT included, shows nothing.
		switch (item) {
		case 0:
			ViewHelp.showTips(getActivity(),
					getResources().getString(R.string.tips_collect_success));
			break;
		case 1:
			ViewHelp.showTips(getActivity(),
					getResources().getString(R.string.tips_favor_success));
			break;
		case ITEM_COLLECT:
			ViewHelp.showTips(
					getActivity(),
					getResources().getString(
							R.string.tips_collectCance_success));
			break;
		case ITEM_LIKE:
			ViewHelp.showTips(
					getActivity(),
					getResources().getString(R.string.tips_favorCance_success));
			break;
		default:
			break;
		}
	}
}
