/*
 * Shows one radio's detail page: a header with cover, host, counts and description above a
 * pull-to-refresh list of its episodes, all filled from one details request keyed by the radio id
 * from the launching intent. Taps in the header and the rows come back through the listener
 * interfaces and start background tasks for subscribing, favoriting episodes and counting shares.
 * Each of these tasks reloads the details when its reply carries usable data, which replaces mTo
 * and the list. Every task gets the same TaskCollection, and only the most recently started load
 * may apply its result.
 */
package com.fendabex.langrui.ui.fm;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.adapter.FmAlbumDetailAdapter;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.entity.AddShareCountEntity;
import com.fendabex.langrui.entity.EpisodesEntity;
import com.fendabex.langrui.entity.SubscribeRadioEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.service.PlayService;
import com.fendabex.langrui.to.FmDetailsTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.BaseFragmentActivity;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.common.ReViewsActivity;
import com.fendabex.langrui.ui.player.PlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 电台详情
 * 
 */
public class FmAlbumDetailActivity extends BaseFragmentActivity implements
		FmAlbumDetailAdapter.IFmAlbumDetailListener,
		FmAlbumDetailTopItem.IFmalbumDetailsTopListener, View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {
	/**
	 * Simple class name, sent as the last argument of the share-count request.
	 */
	private final String tag = FmAlbumDetailActivity.class.getSimpleName();

	/**
	 * Null until the first GetFmDataTask succeeds, and replaced on every successful reload. The click
	 * handlers read it, including episode lists indexed by the adapter position.
	 */
	private FmDetailsTo mTo;
	// 布局
	private PullToRefreshListView mFmList;
	// view
	private FmAlbumDetailTopItem Topitem;

	/**
	 * Passed to every task this activity starts.
	 */
	private TaskCollection mCollection;

	/**
	 * The load whose result is current; GetFmDataTask.onEnd ignores any other task and clears this
	 * field once the current one finishes.
	 */
	private GetFmDataTask mGetDataTask;
	private FmAlbumDetailAdapter mAdapter;
	
	/**
	 * Key that pairs the subscription progress bar shown in onSubClick with its dismissal in
	 * SubsrcibeFm.onEnd.
	 */
	private final String Id_subscribe = "Id_subscribe";
	// ids
	private long radio_id;
	/**
	 * Empty list bound to the adapter until the first load swaps in the radio's own episode list
	 * through setData.
	 */
	private List<EpisodesEntity> mDataList = new ArrayList<EpisodesEntity>();

	private ImageViewLoadHelp mImageViewLoadHelp = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fm_albums_details);

		// Created before initData, because every task constructor receives it.
		mCollection = new TaskCollection(this);

		// Falls back to -1 when the intent has no radio_id extra, and that value is sent as is in
		// the details request.
		radio_id = getIntent().getLongExtra("radio_id", -1);

		mImageViewLoadHelp = new ImageViewLoadHelp(this, 300);
		mImageViewLoadHelp.setLoadingImagScaleType(ImageView.ScaleType.CENTER_CROP);
		mImageViewLoadHelp.setNotImagScaleType(ImageView.ScaleType.CENTER_CROP);
		// initView must run before initData, since the load's onEnd writes into the list, adapter
		// and header built there.
		initView();
		initData();
	}

	private void initView() {

		mFmList = (PullToRefreshListView) this
				.findViewById(R.id.lvfm_albums_details_list);
		// Only pull-from-start is enabled, and a pull lands in onPullDownToRefresh, which reloads.
		mFmList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mFmList.setOnRefreshListener(this);

		this.findViewById(R.id.ll_top_back).setOnClickListener(this);
		this.findViewById(R.id.ff_top_right).setOnClickListener(this);

		// The activity is the adapter's listener for row taps and quick-bar taps.
		mAdapter = new FmAlbumDetailAdapter(this, this);
		mAdapter.setData(mDataList);

		mFmList.setAdapter(mAdapter);

		// The activity keeps the header holder so that each finished load can write straight into
		// its public view fields.
		Topitem = new FmAlbumDetailTopItem(this, this);
		mFmList.getRefreshableView().addHeaderView(Topitem.initView());

	}

	private void initData() {
		// Cancelling the pending load and replacing mGetDataTask means any result still in flight
		// is dropped by GetFmDataTask.onEnd.
		if (mGetDataTask != null) {
			mGetDataTask.cancel();
		}
		mGetDataTask = new GetFmDataTask(this, mCollection);
		mGetDataTask.execTask(new Object[] { Long.valueOf(radio_id) });
	}

	private void refreshData() {

		// Same steps as initData; reached from a pull-down.
		if (mGetDataTask != null) {
			mGetDataTask.cancel();
		}
		mGetDataTask = new GetFmDataTask(this, mCollection);
		mGetDataTask.execTask(new Object[] { Long.valueOf(radio_id) });
	}

	@Override
	public void onQuickBarClick(int type, int pos) {
		// - 0 点击收藏
		// - 1 点击评论
		// - 2 点击分享
		boolean isLogin = MyApplication.getInstance_2(this).checkLogin(this);
		// Sharing and favoriting need a login, but the comment check below sits outside this
		// branch, so it runs whether or not the user is logged in.
		if (!isLogin) {
			ViewHelp.showTips(this, getResources()
					.getString(R.string.tsg_please_registor_or_login));
		} else {
			if (type == FmAlbumDetailAdapter.ITEM_SHARE) {
				// pos indexes mTo.radio.episodes, and an episode share still uses the radio's
				// cover image.
				OneKeyShare("episode", mTo.radio.episodes.get(pos).episode.id,
						pos, mTo.radio.cover);
			} else {
				if (type == FmAlbumDetailAdapter.ITEM_COLLECT) {
					long episodeId = mTo.radio.episodes.get(pos).episode.id;
					// An episode that is already a favorite is removed by its favorite record id.
					// Otherwise it is added with type "episode" and the episode id. Either task
					// reloads the details after a usable reply, so the row shows the new state.
					if (mTo.radio.episodes.get(pos).account.is_favorite()) {

						new CancelCollectTask(
								FmAlbumDetailActivity.this, mCollection)
								.execTask(new Object[] { Long.valueOf(mTo.radio.episodes.get(pos).account.favorite.id) });

					} else {

						new AddCollectTask(FmAlbumDetailActivity.this,
								mCollection).execTask(new Object[] {
								"episode", Long.valueOf(episodeId) });

					}
				}

			}
		}
		if (type == FmAlbumDetailAdapter.ITEM_COMMENT) {
			ActivityRequest
					.goReViewCommentsActivity(this, ReViewsActivity.Type.episode,
							mTo.radio.episodes.get(pos).episode.id);
		}

	}

	@Override
	public void onItemClick(int pos) {
		// Hands the radio's id, title and cover plus the tapped episode's id to the bridge's play
		// call; both long ids are cast to int here.
		MyApplication
				.getInstance_2(this)
				.getRZBridge()
				.play(this, "episode",
						(int) mTo.radio.id,
						mTo.radio.title,
						mTo.radio.cover,
						(int) mTo.radio.episodes.get(pos).episode.id);
	}

	// 分享全部
	@Override
	public void onShareClick() {

		// Shares the whole radio; pos is passed as 0 because OneKeyShare reads pos only for
		// episodes.
		OneKeyShare("radio", radio_id, 0, mTo.radio.cover);

	}

	/**
	 * Builds and shows a ShareSDK one-key share dialog. Every link is Api.URLHOST + "share/" +
	 * type + "/" + objectId, so type "episode" with id 42 gives URLHOST followed by
	 * share/episode/42. The same sentence, holding the title and the link, fills text, comment and
	 * site.
	 */
	private void OneKeyShare(final String type, final long objectId, int pos,
			String objectCover) {
		OnekeyShare oks = new OnekeyShare();

		String obj_title;
		if ("radio".equals(type)) {
			obj_title = mTo.radio.title;
		} else {
			obj_title = mTo.radio.episodes.get(pos).episode.title;
		}

		// title标题
		oks.setTitle("我在百听，我在听《" + obj_title + "》");
		// titleUrl是标题的网络链接
		oks.setTitleUrl(Api.URLHOST + "share/" + type + "/" + objectId);
		// text是分享文本
		oks.setText("我在百听，我在听《"
				+ obj_title
				+ "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"
				+ Api.URLHOST + "share/" + type + "/" + objectId);
		// url
		oks.setUrl(Api.URLHOST + "share/" + type + "/" + objectId);
		// comment是我对这条分享的评论
		oks.setComment("我在百听，我在听《"
				+ obj_title
				+ "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"
				+ Api.URLHOST + "share/" + type + "/" + objectId);
		// site
		oks.setSite("我在百听，我在听《"
				+ obj_title
				+ "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"
				+ Api.URLHOST + "share/" + type + "/" + objectId);
		// siteUrl
		oks.setSiteUrl(Api.URLHOST + "share/" + type + "/" + objectId);
		oks.setImageUrl(objectCover);
		// 回调监听器，在分享动作完成时执行相关的操作
		oks.setCallback(new PlatformActionListener() {

			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				Log.e("BOO", "回调失败");
			}

			@Override
			public void onComplete(Platform platform, int arg1,
					HashMap<String, Object> arg2) {
				// On a completed share the bridge is told, and ShareTask sends the type, the id,
				// the platform name and this activity's tag to the share counter.
				MyApplication.getInstance_2(FmAlbumDetailActivity.this)
						.getRZBridge()
						.goShare(FmAlbumDetailActivity.this, null);

				// 分享统计
				new ShareTask(FmAlbumDetailActivity.this, mCollection)
						.execTask(new Object[] { type, Long.valueOf(objectId),
								platform.getName(), tag });
			}

			@Override
			public void onCancel(Platform arg0, int arg1) {
				Log.e("BOO", "分享取消");
			}
		});
		// 启动分享GUI
		oks.show(this);
	}

	@Override
	public void onSubClick() {
		// When the user is already subscribed, the subscription record id is sent with false,
		// which makes SubsrcibeFm unsubscribe. Otherwise the radio id is sent with true, which
		// subscribes. The progress bar under Id_subscribe stays up until that task's onEnd.
		if (mTo.account.is_subscription()) {
			ViewHelp.showProgressBar(this,
					"取消"
							+ getResources().getString(
									R.string.tips_subscription)+"中.......",Id_subscribe);
				new SubsrcibeFm(this, mCollection).execTask(new Object[] {
						Long.valueOf(mTo.account.subscription.id), Boolean.valueOf(false) });

		} else {
			ViewHelp.showProgressBar(this,
					getResources().getString(R.string.tips_subscription)+"中.......",Id_subscribe);
			new SubsrcibeFm(this, mCollection).execTask(new Object[] {
					Long.valueOf(mTo.radio.id), Boolean.valueOf(true) });
		}
	}

	@Override
	public void onUserClick() {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ll_top_back:
			goBack();
			break;
		case R.id.ff_top_right:
			goPlayer();
			break;

		default:
			break;
		}

	}
	
	
	private void goBack(){
		this.finish();
	}
	
	/**
	 * Reopens the player only while PlayService is running, replaying with the type, id, title,
	 * cover and sub id held in PlayerActivity's static fields.
	 */
	private void goPlayer(){
		if (!MyApplication
				.getInstance_2(this)
				.getRZBridge()
				.isServiceRunning(PlayService.class,
						this)) {
			ViewHelp.showTips(this,
					getResources().getString(
							R.string.tsg_player_not_start));
			
		} else {
			MyApplication
					.getInstance_2(this)
					.getRZBridge()
					.play(this,
							PlayerActivity.type,
							PlayerActivity.currentId,
							PlayerActivity.currentTitle,
							PlayerActivity.currentCover, PlayerActivity.subId);
			
			
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshData();

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	/**
	 * onExecuting fetches the details for the radio id in param[0] and parses them as FmDetailsTo;
	 * onEnd applies them to the header and the list.
	 */
	class GetFmDataTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private Context context;

		public GetFmDataTask(Context ctx, TaskCollection mTaskCollection) {
			super(GetFmDataTask.class.getSimpleName(), ctx, mTaskCollection);

			context = ctx;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {

			return ResponEntity.fromJson(
					Api.getFmDetails(context, param[0].toString(), this),
					FmDetailsTo.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> response, boolean isCancel) {
			// A cancelled or superseded load returns before touching the UI, and leaves the
			// refresh indicator to the newer task.
			if (isCancel || mGetDataTask != this) {
				return;
			}
			mGetDataTask = null;
			mFmList.onRefreshComplete();

			FmDetailsTo to = (FmDetailsTo) response.getData();
			// A reply missing radio, account or stat is rejected and the previous mTo and list
			// stay. The server message is shown only when a body was parsed at all.
			if (to == null || to.radio == null || to.account == null
					|| to.stat == null) {
				if (to != null) {
					ViewHelp.showTips(context, to.msg);
				}
			} else {
				mTo = to;
				// 设置信息

				// 设置头部
				Topitem.mTvHostName.setText("主播：" + mTo.radio.host.name);

				Topitem.mTvShareCount.setText("" + mTo.stat.count_of_share);
				Topitem.mTvSubCount.setText(""
						+ mTo.stat.count_of_subscription);

				// The subscription count is tinted with one color while the user is subscribed and
				// another otherwise.
				Topitem.mTvSubCount.setTextColor(mTo.account
						.is_subscription() ? FmAlbumDetailActivity.this
						.getResources().getColor(R.color._fa8100)
						: FmAlbumDetailActivity.this.getResources().getColor(
								R.color._969696));
				Topitem.mTvTitle.setText(mTo.radio.title);
				// The episode total is the list size, so 12 episodes give 共12期.
				Topitem.mTvTotalCount.setText("共" + mTo.radio.episodes.size()
						+ "期");
				Topitem.mTvDescription.setText(mTo.radio.description);

				// The adapter now holds the reply's own episode list, the same list the click
				// handlers index by pos.
				mAdapter.setData(mTo.radio.episodes);
				mAdapter.notifyDataSetChanged();
				mImageViewLoadHelp.setImage(Topitem.mIvCover,
						mTo.radio.cover);
				mImageViewLoadHelp.setImage(Topitem.mIvHostFace,
						mTo.radio.host.head);
			}
		}
	}

	class SubsrcibeFm extends ATask<Object[], Void, ResponEntity<Object>> {

		private Context context;

		public SubsrcibeFm(Context ctx, TaskCollection mTaskCollection) {
			super(SubsrcibeFm.class.getSimpleName(), ctx, mTaskCollection);

			context = ctx;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// param[1] selects the call: true subscribes using the radio id in param[0], and false
			// unsubscribes using the subscription record id.
			if ((Boolean)param[1]) {
				return ResponEntity.fromJson(Api.subscribeRadio(context,
						(Long) param[0], this),
						SubscribeRadioEntity.class);
			}else {
				return 	ResponEntity.fromJson(Api.unSubscribeRadio(context,
						(Long) param[0], this),
						SubscribeRadioEntity.class);
			}
		}

		@Override
		public void onEnd(ResponEntity<Object> response, boolean isCancel) {
			// The bar is dismissed even when the task was cancelled.
			ViewHelp.disProgressBar(Id_subscribe);
			SubscribeRadioEntity entity = (SubscribeRadioEntity) response
					.getData();
			// A returned subscription means the user is now subscribed and none means
			// unsubscribed. Either way the details reload, so the header count and color follow.
			if (entity != null) {
				if (entity.subscription != null) {
					ViewHelp.showTips(context,
							FmAlbumDetailActivity.this.getResources().getString(R.string.tips_subscription)+"成功");
				} else {
					ViewHelp.showTips(context,
							"取消"+FmAlbumDetailActivity.this.getResources().getString(R.string.tips_subscription)+"成功");
				}
				initData();
			}

		}
	}

	class AddCollectTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context context;

		public AddCollectTask(Context ctx, TaskCollection mTaskCollection) {
			super(AddCollectTask.class.getSimpleName(), ctx, mTaskCollection);
			// The progress bar appears as soon as the task is constructed, under key "1", which
			// CancelCollectTask also uses.
			ViewHelp.showProgressBar(ctx, FmAlbumDetailActivity.this
					.getResources().getString(R.string.loading_ing),
					"1");
			context = ctx;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			return ResponEntity
					.fromJson(Api.addCollect(context, (String) param[0],
							param[1].toString(), this),
							AccountSimpleEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> response, boolean isCancel) {
			ViewHelp.disProgressBar("1");
			AccountSimpleEntity entity = (AccountSimpleEntity) response.getData();
			// Success needs a favorite record in the reply; only then are the details reloaded.
			if (entity != null && entity.favorite != null) {
				ViewHelp.showTips(
						context,
						FmAlbumDetailActivity.this.getResources().getString(
								R.string.tips_collect_success));

				// 重新加载数据
				initData();
			} else {
				ViewHelp.showTips(
						context,
						FmAlbumDetailActivity.this.getResources().getString(
								R.string.tips_collect_fial));
			}

		}
	}
	
	class CancelCollectTask extends
			ATask<Object[], Void, ResponEntity<Object>> {

		private Context context;

		public CancelCollectTask(Context ctx,
				TaskCollection mTaskCollection) {
			super( CancelCollectTask.class.getSimpleName(), ctx,
					mTaskCollection);
			ViewHelp.showProgressBar(ctx, FmAlbumDetailActivity.this.getResources()
					.getString(R.string.loading_ing), "1");
			context = ctx;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// param[0] is the favorite record id, not the episode id.
			return ResponEntity.fromJson(
					Api.unCollection(context, param[0].toString(),
							this), AccountSimpleEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> response, boolean isCancel) {
			ViewHelp.disProgressBar("1");
			// The success tip and the reload happen only when a response body came back.
			AccountSimpleEntity data = (AccountSimpleEntity) response.getData();
			if (data != null) {
				ViewHelp.showTips(context, FmAlbumDetailActivity.this.getResources()
						.getString(R.string.tips_collectCance_success));
				initData();
			}

		}
	}
	
	class ShareTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context mContext;

		public ShareTask(Context ctx, TaskCollection mTaskCollection) {
			super(ShareTask.class.getSimpleName(), ctx, mTaskCollection);

			mContext = ctx;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// Sends type, object id, platform name and tag, all as strings.
			return ResponEntity.fromJson(Api.addShareCount(mContext,
					param[0].toString(), param[1].toString(),
					param[2].toString(), this), AddShareCountEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> response, boolean isCancel) {


			AddShareCountEntity addShareCountEntity = (AddShareCountEntity) response.getData();
			if (addShareCountEntity != null) {
				// The new share count is written into mTo at once, and a full reload follows.
				mTo.stat.count_of_share = addShareCountEntity.count_of_share;
				
				initData();

			}
		}

	}
}
