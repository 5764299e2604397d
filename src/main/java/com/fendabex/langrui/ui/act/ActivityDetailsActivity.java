/*
 * Shows the details of one event, fetched by the "eventId" intent extra, and lets a logged-in user
 * like, favorite or comment on it. onCreate reads the login state once, binds the views and calls
 * initData, whose fetch task stores its result in mEventTo and fills the screen. The click
 * handlers and the four toggle tasks all read mEventTo, so nothing happens on like, favorite or
 * comment until a fetch has succeeded. The add tasks refetch through initData after success, while
 * the cancel tasks adjust the shown count locally and clear the matching account record. Every
 * task shows or dismisses the shared progress bar under the key "1".
 */
package com.fendabex.langrui.ui.act;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.service.PlayService;
import com.fendabex.langrui.to.CollectTo;
import com.fendabex.langrui.to.EventListTo;
import com.fendabex.langrui.to.LikeTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.common.ReViewsActivity;
import com.fendabex.langrui.ui.player.PlayerActivity;

public class ActivityDetailsActivity extends Activity implements View.OnClickListener {

	private LinearLayout mLlTopBack;
	private FrameLayout mFlTopRight;

	private ImageViewLoadHelp mImageViewLoadHelp = null;

	private TextView tv_event_content;
	private TextView tv_event_date;
	private TextView tv_event_title;
	private ImageView iv_event_cover;
	/**
	 * Set once in onCreate; nothing in this class updates it later, so logging in elsewhere does
	 * not unlock the buttons here.
	 */
	private boolean isLogin;
	private RelativeLayout mRlCollect;
	private RelativeLayout mRlComment;
	private RelativeLayout mRlLike;

	private TextView mTvCollcetCount;
	private TextView mTvCommentCount;
	private TextView mTvLikeCount;

	private ImageView mIvCollcetCount;
	private ImageView mIvCommentCount;
	private ImageView mIvLikeCount;
	private TaskCollection mCollection;

	/**
	 * Null until the first successful fetch, and kept as it is when a later fetch returns no data.
	 */
	EventListTo mEventTo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.include_activity_details);
		isLogin = MyApplication.getInstance_2(this).checkLogin(this);
		initView();
		initTop();
		initData();

	}

	private void initView() {
		mImageViewLoadHelp = new ImageViewLoadHelp(this, 300);
		mImageViewLoadHelp.setLoadingImagScaleType(ImageView.ScaleType.CENTER_CROP);
		mImageViewLoadHelp.setNotImagScaleType(ImageView.ScaleType.CENTER_CROP);
		tv_event_content = (TextView) findViewById(R.id.tv_event_content);

		tv_event_date = (TextView) findViewById(R.id.tv_event_date);
		tv_event_title = (TextView) findViewById(R.id.tv_event_title);
		iv_event_cover = (ImageView) findViewById(R.id.iv_event_cover);

		mRlCollect = (RelativeLayout) findViewById(R.id.rl_activity_details_bar_collect);
		mRlComment = (RelativeLayout) findViewById(R.id.rl_activity_details_bar_comment);
		mRlLike = (RelativeLayout) findViewById(R.id.rl_activity_details_bar_like);

		mTvCollcetCount = (TextView) findViewById(R.id.tv_activity_details_bar_collect_count);
		mTvCommentCount = (TextView) findViewById(R.id.tv_activity_details_bar_comment_count);
		mTvLikeCount = (TextView) findViewById(R.id.tv_activity_details_bar_like_count);

		mIvCollcetCount = (ImageView) findViewById(R.id.iv_activity_details_bar_collect_icon);
		mIvCommentCount = (ImageView) findViewById(R.id.iv_activity_details_bar_comment_icon);
		mIvLikeCount = (ImageView) findViewById(R.id.iv_activity_details_bar_like_icon);

		mRlCollect.setOnClickListener(this);
		mRlComment.setOnClickListener(this);
		mRlLike.setOnClickListener(this);

	}

	private void initTop() {
		mFlTopRight = (FrameLayout) findViewById(R.id.ff_top_right);

		mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
		mFlTopRight.setOnClickListener(this);
		mLlTopBack.setOnClickListener(this);
	}

	/**
	 * Each call creates a new TaskCollection and replaces mCollection, then loads the event; a
	 * missing extra sends -1 as the id.
	 */
	private void initData() {
		mCollection = new TaskCollection(this);
		new getActivityDetailsTask(this, mCollection)
				.execTask(new Object[] { getIntent().getLongExtra("eventId",
						-1L) });
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ll_top_back:// 返回
			goBack();

			break;
		case R.id.ff_top_right:// 正在播放
			// Reopens the player on whatever PlayerActivity's static fields hold, and only while
			// PlayService is running; otherwise it shows a tip.
			if (!MyApplication.getInstance_2(this).getRZBridge()
					.isServiceRunning(PlayService.class, this)) {
				ViewHelp.showTips(this,
						getResources().getString(R.string.tsg_player_not_start));
			} else {
				MyApplication
						.getInstance_2(this)
						.getRZBridge()
						.play(this, PlayerActivity.type,
								PlayerActivity.currentId,
								PlayerActivity.currentTitle,
								PlayerActivity.currentCover,
								PlayerActivity.subId);
			}

			break;
		case R.id.rl_activity_details_bar_like:// 喜欢
			if (isLogin) {
				if (mEventTo == null) {
					break;
				}
				// A null account counts as not liked, so the click sends a new like rather than a
				// cancel.
				if (mEventTo.account != null && mEventTo.account.is_like()) {
					cancelFavority();
				} else {
					addFavority();
				}
			} else {
				ViewHelp.showTips(this,
						getResources().getString(R.string.tsg_please_registor_or_login));
			}

			break;
		case R.id.rl_activity_details_bar_comment:// 评论
			goComment();

			break;
		case R.id.rl_activity_details_bar_collect:// 收藏
			if (isLogin) {
				if (mEventTo == null) {
					break;
				}
				// Same rule as for likes: with no account record the click adds a favorite.
				if (mEventTo.account != null && mEventTo.account.is_favorite()) {
					CancelCollect();
				} else {
					addCollect();
				}
			} else {
				ViewHelp.showTips(this,
						getResources().getString(R.string.tsg_please_registor_or_login));
			}

			break;
		}
	}

	/**
	 * Needs a login and loaded details; it opens the review list for this event's id.
	 */
	private void goComment() {
		if (isLogin) {
			if (mEventTo == null) {
				return;
			}
			ActivityRequest.goReViewCommentsActivity(this,
					ReViewsActivity.Type.event, mEventTo.event.id);
		} else {
			ViewHelp.showTips(this,
					getResources().getString(R.string.tsg_please_registor_or_login));
		}

	}

	private void goBack() {
		this.finish();
	}

	/**
	 * Loads the event in onExecuting by passing msg[0] as a Long to Api.getActDetails and parsing
	 * the reply as EventListTo, then copies it into the views in onEnd.
	 */
	class getActivityDetailsTask extends
			ATask<Object[], Void, ResponEntity<Object>> {
		private Context context;

		public getActivityDetailsTask(Context c,
				TaskCollection mTaskCollection) {
			super(getActivityDetailsTask.class.getSimpleName(), c,
					mTaskCollection);
			this.context = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] msg) {
			return ResponEntity.fromJson(
					Api.getActDetails(context, (Long) msg[0], this),
					EventListTo.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean run) {
			EventListTo data = (EventListTo) r.getData();
			// keep the previous details when loading failed
			if (data == null) {
				return;
			}
			mEventTo = data;

			// Each counter goes through a StringBuilder so setText gets the number as text.
			mTvCollcetCount.setText(new StringBuilder().append(
					mEventTo.stat.count_of_favorite).toString());

			mTvCommentCount.setText(new StringBuilder().append(
					mEventTo.stat.count_of_comment).toString());

			mTvLikeCount.setText(new StringBuilder().append(
					mEventTo.stat.count_of_like).toString());

			tv_event_title.setText(mEventTo.event.title);
			tv_event_date.setText(mEventTo.event.created_at);
			tv_event_content.setText(mEventTo.event.detail);
			mImageViewLoadHelp.setImage(iv_event_cover, mEventTo.event.cover);
			// Without an account the icons and colors stay as the layout set them; otherwise each
			// one shows the active state when its like or favorite record is non-null.
			if (mEventTo.account != null) {
				mIvLikeCount
						.setImageResource(mEventTo.account.like == null ? R.drawable.a_icon02_like
								: R.drawable.a_icon02_zan_click);
				mIvCollcetCount
						.setImageResource(mEventTo.account.favorite == null ? R.drawable.c_icon02_01
								: R.drawable.c_icon02_01_click);

				mTvLikeCount
						.setTextColor(mEventTo.account.like == null ? getResources()
								.getColor(R.color._969696) : getResources()
								.getColor(R.color._fa8100));

				mTvCollcetCount
						.setTextColor(mEventTo.account.favorite == null ? getResources()
								.getColor(R.color._969696) : getResources()
								.getColor(R.color._fa8100));
			}
		}
	}

	private void addCollect() {
		new AddCollectTask(this, mCollection).execTask(new Object[] {
				"event", mEventTo.event.id });
	}

	/**
	 * Sends the id of the user's existing favorite record, not the event id, so
	 * mEventTo.account.favorite must be set.
	 */
	private void CancelCollect() {
		new CancelCollectTask(this, mCollection)
				.execTask(new Object[] { mEventTo.account.favorite.id });
	}

	private void addFavority() {
		new AddLikeTask(this, mCollection).execTask(new Object[] { "event",
				mEventTo.event.id });
	}

	/**
	 * Like CancelCollect, this sends the id of the like record held in mEventTo.account.like.
	 */
	private void cancelFavority() {
		new CancelLikeTask(this, mCollection)
				.execTask(new Object[] { mEventTo.account.like.id });
	}

	/**
	 * Shows the progress bar as soon as it is built, before execTask, and onEnd dismisses it under
	 * the same key "1".
	 */
	class AddCollectTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context context;
		public String id;

		public AddCollectTask(Context c, TaskCollection mTaskCollection) {
			super(getActivityDetailsTask.class.getSimpleName(), c,
					mTaskCollection);
			ViewHelp.showProgressBar(c, getResources().getString(R.string.loading_ing),
					"1");
			this.context = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] msg) {
			// msg[0] is the target type ("event") and msg[1] is the event id; the id is turned
			// into a String here because Api.addCollect takes it as text.
			id = String.valueOf(msg[1]);
			return ResponEntity.fromJson(Api.addCollect(context, (String) msg[0],
					id, this), AccountSimpleEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean run) {
			ViewHelp.disProgressBar("1");
			AccountSimpleEntity entity = (AccountSimpleEntity) r.getData();
			// On success the counter shows the server's new favorite count, and initData then
			// refetches so mEventTo, including the account.favorite record that a later cancel
			// needs, matches the server.
			if (entity != null) {
				ViewHelp.showTips(context, getResources().getString(R.string.tips_collect_success));
				mTvCollcetCount
						.setText(new StringBuilder().append(
								entity.count_of_favorite).toString());
				mIvCollcetCount
						.setImageResource(R.drawable.c_icon02_01_click);
				mTvCollcetCount
						.setTextColor(getResources().getColor(R.color._fa8100));
				initData();
			} else {
				ViewHelp.showTips(context, getResources().getString(R.string.tips_collect_fial));
			}

		}
	}

	/**
	 * Cancels a favorite by record id and, on success, updates the bar without refetching.
	 */
	class CancelCollectTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context context;

		public CancelCollectTask(Context c, TaskCollection mTaskCollection) {
			super(getActivityDetailsTask.class.getSimpleName(), c,
					mTaskCollection);
			ViewHelp.showProgressBar(c, getResources().getString(R.string.loading_ing),
					"1");
			this.context = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] msg) {
			return ResponEntity.fromJson(
					Api.unCollection(context, msg[0].toString(), this),
					CollectTo.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean run) {
			ViewHelp.disProgressBar("1");
			CollectTo data = (CollectTo) r.getData();
			// On a null result the bar is already dismissed and the screen stays unchanged, with
			// no failure tip.
			if (data == null) {
				return;
			}
			ViewHelp.showTips(context, getResources().getString(R.string.tips_collectCance_success));
			// The count comes from the last fetched stat minus one; for example, a fetched
			// count_of_favorite of 5 shows 4. mEventTo.stat itself is not changed.
			mTvCollcetCount
					.setText(new StringBuilder()
							.append(mEventTo.stat.count_of_favorite - 1)
							.toString());
			mIvCollcetCount.setImageResource(R.drawable.c_icon02_01);
			mTvCollcetCount.setTextColor(getResources().getColor(
					R.color._969696));
			// Dropping the cancelled record keeps mEventTo in step with the bar just reset.
			mEventTo.account.favorite = null;
		}
	}

	class AddLikeTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context context;

		public AddLikeTask(Context c, TaskCollection mTaskCollection) {
			super(getActivityDetailsTask.class.getSimpleName(), c,
					mTaskCollection);
			ViewHelp.showProgressBar(c, getResources().getString(R.string.loading_ing),
					"1");
			this.context = c;
		}

		/**
		 * Unlike addCollect, Api.like takes the task before the type, and it takes the id as a
		 * Long cast from msg[1].
		 */
		@Override
		public ResponEntity<Object> onExecuting(Object[] msg) {
			return ResponEntity.fromJson(Api.like(context, this, (String) msg[0],
					(Long) msg[1]), AccountSimpleEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean run) {
			ViewHelp.disProgressBar("1");
			AccountSimpleEntity entity = (AccountSimpleEntity) r.getData();
			// As with favorites, it shows the returned count_of_like and highlights the icon, then
			// refetches so account.like carries the new record.
			if (entity != null) {
				ViewHelp.showTips(context, getResources().getString(R.string.tips_favor_success));
				mTvLikeCount
						.setText(new StringBuilder().append(
								entity.count_of_like).toString());
				mIvLikeCount
						.setImageResource(R.drawable.a_icon02_zan_click);
				mTvLikeCount
						.setTextColor(getResources().getColor(R.color._fa8100));
				initData();
			} else {
				ViewHelp.showTips(context, getResources().getString(R.string.tips_favor_fial));
			}

		}
	}

	/**
	 * Cancels a like by the id of the user's like record, passed as msg[0] (a Long).
	 */
	class CancelLikeTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context context;

		public CancelLikeTask(Context c, TaskCollection mTaskCollection) {
			super(getActivityDetailsTask.class.getSimpleName(), c,
					mTaskCollection);
			ViewHelp.showProgressBar(c, getResources().getString(R.string.loading_ing),
					"1");
			this.context = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] msg) {
			return ResponEntity.fromJson(
					Api.likeCancel(context, this, (Long) msg[0]), LikeTo.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean run) {
			ViewHelp.disProgressBar("1");
			LikeTo data = (LikeTo) r.getData();
			if (data == null) {
				return;
			}
			ViewHelp.showTips(context, getResources().getString(R.string.tips_favorCance_success));
			// With a fetched count_of_like of 12, this shows 11, taken from the last fetched stat
			// and not from the live value.
			mTvLikeCount.setText(new StringBuilder()
					.append(mEventTo.stat.count_of_like - 1).toString());
			mIvLikeCount.setImageResource(R.drawable.a_icon02_like);
			mTvLikeCount.setTextColor(getResources()
					.getColor(R.color._969696));
			// Clears the like record so mEventTo matches the unhighlighted icon.
			mEventTo.account.like = null;
		}
	}

	/**
	 * Keeps link taps inside the WebView: it loads the URL into the same view and returns true so
	 * the system does not handle it.
	 */
	class CWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

	}

}
