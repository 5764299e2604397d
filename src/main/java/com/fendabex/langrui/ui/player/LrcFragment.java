/*
 * Player page that shows either a lyric view kept in step with playback or, for non-section items,
 * a text description, plus an episode header with a cover and a subscribe button. Most widgets and
 * the lyric list are static so the static mHandler can update them from messages. One message
 * loads a lyric file into LrcView, one fills the header and description from an EpisodeEntity, and
 * one stores the account's subscription state. showLrc maps a play position to a lyric line index
 * and redraws LrcView. Tapping the subscribe area checks login and the stored state before running
 * SubsrcibeFm.
 */
package com.fendabex.langrui.ui.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fendabex.langrui.entity.EpisodeEntity;
import com.fendabex.langrui.entity.LrcEntity;
import com.fendabex.langrui.entity.SubscribeRadioEntity;
import com.fendabex.langrui.help.LrcProgressHelp;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;
import com.makeramen.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class LrcFragment extends Fragment implements View.OnClickListener {
	private final String tag = LrcFragment.class.getSimpleName();
	/**
	 * Static so the static handler and showLrc share one list; it starts empty, so lrcIndex
	 * returns 0 until a lyric file is read.
	 */
	private static List<LrcEntity> mLrcList = new ArrayList<LrcEntity>();
	private View view = null;
	/**
	 * These static widget references are reassigned by each initView, so they point at the views
	 * of the most recently built fragment.
	 */
	private static LrcView mLrcView;
	private TaskCollection mCollection;
	private static TextView tv_lrc_view;
	private RoundedImageView ivFmAlbumsTopImg;
	private static TextView tvFmName;
	private static TextView tvTitle;
	private static TextView tvAddTime;
	private LinearLayout llFmSubscription;
	/**
	 * Subscription state set by the handler; onClick treats null as not subscribed.
	 */
	private static AccountSimpleEntity account_simple;
	private ImageViewLoadHelp imageViewLoadHelp;
	private RelativeLayout rl_1;

	public LrcFragment() {
	}

	public static LrcFragment getInstance() {
		LrcFragment f = new LrcFragment();
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept and reused, so initView and the visibility setup run only once
		// per fragment instance.
		if (view != null) {
			return view;
		} else {
			view = inflater.inflate(R.layout.fragent_player_lrc_view,
					container, false);
			initView();
			// Only section items keep the lyric view; any other type hides it and shows the text
			// view, which the episode message fills with the description.
			if (!(PlayerActivity.type.equals("section"))) {
				tv_lrc_view.setVisibility(View.VISIBLE);
				mLrcView.setVisibility(View.GONE);
			}
		}
		return view;
	}

	private void initView() {

		mCollection = new TaskCollection(getActivity());

		mLrcView = (LrcView) view.findViewById(R.id.lv_lrc_view);
		tv_lrc_view = (TextView) view.findViewById(R.id.tv_lrc_view);
		ivFmAlbumsTopImg = (RoundedImageView) view
				.findViewById(R.id.iv_fm_albums_top_img);
		tvFmName = (TextView) view.findViewById(R.id.tv_fm_name);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvAddTime = (TextView) view.findViewById(R.id.tv_add_time);
		llFmSubscription = (LinearLayout) view
				.findViewById(R.id.ll_fm_albums_top_type);
		rl_1 = (RelativeLayout) view.findViewById(R.id.rl_1);
		// The header block rl_1 is visible only for episode items.
		if ("episode".equals(PlayerActivity.type)) {
			rl_1.setVisibility(View.VISIBLE);
		} else {
			rl_1.setVisibility(View.GONE);
		}

		imageViewLoadHelp = new ImageViewLoadHelp(getActivity(),
				getResources().getDimensionPixelSize(R.dimen.dp472px));
		imageViewLoadHelp.setImage(ivFmAlbumsTopImg,
				PlayerActivity.currentCover);
		llFmSubscription.setOnClickListener(this);
	}

	private RoundedImageView findViewById(int adaptive_v) {
		return null;
	}

	/**
	 * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
	 * initialises this class. Each case writes to static widgets, so a fragment must have run
	 * initView before messages arrive.
	 */
	public static Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1007:
				// lyrics file downloaded
				initData((String) msg.obj);
				break;
			case 1006:
				// episode details loaded
				EpisodeEntity data = (EpisodeEntity) msg.obj;
				tvFmName.setText(PlayerActivity.currentTitle);
				tvTitle.setText(data.title);
				tvAddTime.setText(data.created);
				tv_lrc_view.setText(data.description);
				break;
			case 1005:
				// subscription state loaded
				account_simple = (AccountSimpleEntity) msg.obj;
				break;
			}
		}

	};

	/**
	 * Parses the lyric file at path into timed lines and replaces both the shared list and the
	 * list held by LrcView.
	 */
	private static void initData(String path) {
		LrcProgressHelp builder = new LrcProgressHelp();
		builder.readLRC(path);
		mLrcList = builder.getLrcList();
		mLrcView.setmLrcList(mLrcList);
	}

	/**
	 * @param currentTime
	 * @param duration
	 */
	private int lrcIndex(int currentTime, int duration) {
		// Picks the last line whose time is at or before currentTime. With line times 0, 5000,
		// 9000: 6000 falls between 5000 and 9000, giving 1; 9500 passes the last-line check,
		// giving 2. A time before the first line, an empty list, or currentTime >= duration all
		// give 0.
		int index = 0;
		if (currentTime < duration) {
			for (int i = 0; i < mLrcList.size(); i++) {
				if (i < mLrcList.size() - 1) {
					if (currentTime < mLrcList.get(i).getLrcTime() && i == 0) {
						index = i;
					}
					if (currentTime >= mLrcList.get(i).getLrcTime()
							&& currentTime < mLrcList.get(i + 1).getLrcTime()) {
						index = i;
					}
				}
				if (i == mLrcList.size() - 1
						&& currentTime >= mLrcList.get(i).getLrcTime()) {
					index = i;
				}
			}
		}
		return index;
	}

	/**
	 * After logging and applying the index, invalidate makes LrcView redraw with the new current
	 * line.
	 */
	public void showLrc(int currentTime, int duration) {
		int index = lrcIndex(currentTime, duration);
		Log.d(tag, "index = " + index);
		mLrcView.setIndex(index);
		mLrcView.invalidate();
	}

	@Override
	public void onClick(View v) {
		// Login is checked for every click, before the switch.
		boolean isLogin = MyApplication.getInstance_2(getActivity()).checkLogin(
				getActivity());
		switch (v.getId()) {
		case R.id.ll_fm_albums_top_type:
			if (isLogin) {
				// If already subscribed, only a tip is shown; otherwise a progress dialog appears
				// and SubsrcibeFm sends the subscription for PlayerActivity.currentId.
				boolean is_subscribe = account_simple != null
						&& account_simple.is_subscription();
				if (is_subscribe) {
					ViewHelp.showTips(getActivity(), "您已经订阅过此电台");
				} else {
					ViewHelp.showProgressBar(getActivity(), "订阅中.......", tag);
					new SubsrcibeFm(getActivity(), mCollection)
							.execTask(new Object[] { Integer.valueOf(PlayerActivity.currentId) });
				}
			} else {
				// When not logged in, the login screen opens instead.
				ActivityRequest.goLoginActivity(getActivity());
			}
			break;
		}
	}

	class SubsrcibeFm extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context context;

		public SubsrcibeFm(Context c, TaskCollection mTaskCollection) {
			super(SubsrcibeFm.class.getSimpleName(), c, mTaskCollection);
			context = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// The id arrives as an Integer, goes through toString and Integer.valueOf, and is
			// widened to long for Api.subscribeRadio.
			long id = Integer.valueOf(param[0].toString());
			return ResponEntity.fromJson(Api.subscribeRadio(context, id, this),
					SubscribeRadioEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			ViewHelp.disProgressBar(tag);
			// Success is shown only when the parsed SubscribeRadioEntity has a non-null
			// subscription; any other result just closes the progress dialog.
			SubscribeRadioEntity data = (SubscribeRadioEntity) r.getData();
			if (data != null) {
				if (data.subscription != null)
					ViewHelp.showTips(context, "订阅成功");
			}
		}
	}
}
