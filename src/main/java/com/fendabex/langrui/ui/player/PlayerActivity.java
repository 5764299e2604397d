/*
 * Plays audio for two kinds of content: book sections (type "section") and radio episodes (every
 * other type). onCreate reads the intent and fetches details with an ATask subclass. Its onEnd
 * starts playback through MyApplication's notify calls, builds a one- or two-page ViewPager of
 * PlayerFragment and LrcFragment, and sends item data to their static handlers. Playback events
 * arrive through the Observer callbacks and update the seek bar, time labels, pause icon and
 * lyrics. Section lyrics are downloaded to external storage and handed to LrcFragment. Position,
 * type, the detail objects and the last* values are public static, so they outlive the activity.
 */
package com.fendabex.langrui.ui.player;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fendabex.comlib.Config;
import com.fendabex.comlib.down.AESFileUtils;
import com.fendabex.comlib.down.AsyncDownloader;
import com.fendabex.comlib.down.MD5Utils;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.StringUtils;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.widget.HackyViewPager;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.BookSectionEntity;
import com.fendabex.langrui.entity.BookmarkEntity;
import com.fendabex.langrui.entity.DownloadEntity;
import com.fendabex.langrui.entity.EpisodesEntity;
import com.fendabex.langrui.entity.HistoryBookEntity;
import com.fendabex.langrui.help.DateHelp;
import com.fendabex.langrui.help.UIHelp;
import com.fendabex.langrui.mode.Observer;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.service.PlayService;
import com.fendabex.langrui.to.BookDetailTo;
import com.fendabex.langrui.to.FmDetailsTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.BaseFragmentActivity;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.common.StopPlayAlarmDialog;
import com.fendabex.langrui.ui.download.DownloadBiz;
import com.fendabex.langrui.ui.download.SectionTabEntity;
import com.fendabex.langrui.ui.setting.SettingActivity;
import com.fendabex.langrui.ui.widget.ActiviityManagerWidget;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

public class PlayerActivity extends BaseFragmentActivity implements View.OnClickListener, TitleBarView.TitlebarBC, SeekBar.OnSeekBarChangeListener, Observer, StopPlayAlarmDialog.OnDialogListener {

	private final String tag = PlayerActivity.class.getSimpleName();
	public static final String top_title = "title";
	public static final String tag_id = "id";
	public static final String tag_type = "type";

	public static final String sub_id = "subId";

	private HackyViewPager mViewPager;
	public PagerAdapter mAdapter;
	/**
	 * Page count of the pager: 1 for a section without lyrics, otherwise 2. getCount returns it,
	 * so it must be set before the adapter is attached.
	 */
	private int pagecount = 2;
	private FrameLayout mFlTopInfo, mFlTopList;
	private LinearLayout mLlTopBack;
	private FrameLayout mFlCollect, mFlNext, mFlPervious, mFlPause, mFlAlarm;
	private ImageView mIvPauseIcon;
	private SeekBar mSeekBar;
	private TextView mTvTopText, mTvStartTime, mTvEndTime;
	private Fragment curF;
	private Fragment[] mFragments;
	private View mViPlayerItem, mViLrcItem;
	public static BookDetailTo bookCompleteEntity;
	public static FmDetailsTo mFmDetailsTo;
	private MyApplication app = null;
	/**
	 * Becomes true once book details arrive; onProgressChanged switches cover images only after
	 * that.
	 */
	private boolean isLoading = false;
	/**
	 * Value of the "length" intent extra, 0 when absent; initData sets it and nothing else in this
	 * class reads it.
	 */
	public static Integer bookmark;
	/**
	 * Current play position in whole seconds, taken from the seek bar. It stays null until the
	 * first progress change, and goBack then posts no history.
	 */
	Integer length;
	private TaskCollection mCollection;
	public static String currentTitle ="";
	public static String currentCover = "";
	public static String type;
	/**
	 * subId is the chosen section or episode id, -1 when the intent has none; currentId is the
	 * book or radio id, also -1 when absent.
	 */
	public static int subId,currentId;
	/**
	 * lastId, lastType and lastSubId record the item that was open when goBack ran. Being static
	 * they survive finish(), and the detail tasks compare against them to avoid restarting the
	 * same item.
	 */
	public static int lastId;
	public static String lastType;
	public static int lastSubId;
	/**
	 * Index of the current item in the sections or episodes list. onCreate resets it to 0, and the
	 * subId search, goNext and goPervious move it.
	 */
	public static int position;
	/**
	 * Page index last reported by onPageScrolled. 1 means the lyrics page, which onProgressUpdate
	 * relies on before casting curF.
	 */
	private int mCurrPos;
	/**
	 * Track length from onMaxProgressSet, passed to LrcFragment.showLrc together with each
	 * progress value.
	 */
	private int mMaxSize = 0;
	/**
	 * When true the pause drawable is shown; the pause button passes it unchanged to notifyPlay.
	 */
	public static boolean mIsPause;
	public static int pos;
	/**
	 * Path of the decrypted copy of a locally downloaded section, or null when decryption returned
	 * null.
	 */
	private String tempPath;
	
	/**
	 * initData runs first, but its tasks' onEnd calls createFragments, which needs mViewPager and
	 * the indicator views assigned in initView. initService comes last and registers this activity
	 * with the application for playback callbacks.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player_view);
		position = 0;
		ActiviityManagerWidget.addDestoryActivity(activity, "PlayerActivity");

		mCollection = new TaskCollection(this);

		initData();
		initTopBar();
		initView();
		initBottomBar();
		initService();
	}

	private void initData() {

		bookmark = getIntent().getIntExtra("length", 0);
		currentTitle = getIntent().getStringExtra(top_title);
		type = getIntent().getStringExtra(tag_type);
		currentCover = getIntent().getStringExtra("cover");
		// A missing type extra falls back to the previous session's type.
		if(StringUtils.isEmpty(type) && !StringUtils.isEmpty(lastType)){
			type = lastType;
		}
		subId = getIntent().getIntExtra(sub_id, -1);
		currentId = getIntent().getIntExtra(tag_id, -1);
		// Only a section with an id loads book details; every other case, including a section
		// without an id, loads radio details.
		if("section".equals(type) && currentId != -1){
			GetBookDetailTask getBookDetailTask = new GetBookDetailTask(
					this, mCollection);
			getBookDetailTask.execTask(new Object[]{currentId});
		}else{
			GetFmDetailsTask getFmDetailsTask = new GetFmDetailsTask(
					this, mCollection);
			getFmDetailsTask.execTask(new Object[]{currentId});
		}
	}

	/**
	 * 初始化界面
	 */
	private void createFragments(boolean ishas) {

		// Example: a section whose has_lrc is false gets one page and hidden tab indicators. A
		// section with lyrics, or any radio episode, gets the player and lyrics pages, and a
		// section with lyrics also requests the lyrics file for subId.
		if (type.equals("section") && !ishas) {
			pagecount = 1;
		} else {
			pagecount = 2;
		}

		// A fresh array is made on each call, so createFragment(0) asks PlayerFragment.getInstance
		// again; getItemPosition returning POSITION_NONE lets the pager drop the old pages.
		mFragments = new Fragment[pagecount];
		mAdapter = new MViewPagerAdapter(getSupportFragmentManager(), mFragments);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOffscreenPageLimit(pagecount - 1);
		mViewPager.setOnPageChangeListener(onPageChangeListener);
		mViewPager.setLocked(false);
		curF = createFragment(0);
		if (type.equals("section") && !ishas) {
			mViPlayerItem.setVisibility(View.GONE);
			mViLrcItem.setVisibility(View.GONE);
		} else {
			mViPlayerItem.setVisibility(View.VISIBLE);
			mViLrcItem.setVisibility(View.VISIBLE);

		}
		if (ishas) {
			getDownloadUrl("section_lrc", subId);
		}

	}

	private void initView() {
		mViewPager = (HackyViewPager) findViewById(R.id.vp_content);
		mViPlayerItem = (View) findViewById(R.id.vi_player_view);
		mViLrcItem = (View) findViewById(R.id.vi_lrc_view);
		mSeekBar = (SeekBar) findViewById(R.id.sb_quick_player_bar);
		mSeekBar.setOnSeekBarChangeListener(this);

		// Sections hide the tab indicators until createFragments knows whether lyrics exist.
		if ("section".equals(type)) {
			mViPlayerItem.setVisibility(View.GONE);
			mViLrcItem.setVisibility(View.GONE);
		}
	}

	/**
	 * 服务开启
	 */
	private void initService() {
		// If PlayService already runs, only a view refresh is requested so the current playback
		// goes on; otherwise the service is started.
		app = (MyApplication) getApplication();
		app.attach(this, PlayerActivity.class.getSimpleName());
		if (!isServiceRunning(PlayService.class)) {
			Intent it = new Intent();
			it.setClass(this, PlayService.class);
			startService(it);
		} else {
			app.notifyRequestViewUpdate();
		}
	}

	private void initBottomBar() {
		mTvEndTime = (TextView) findViewById(R.id.tv_quick_play_end_time);
		mTvStartTime = (TextView) findViewById(R.id.tv_quick_play_curr_time);
		mFlAlarm = (FrameLayout) findViewById(R.id.ff_quick_alarm);
		mFlCollect = (FrameLayout) findViewById(R.id.ff_quick_collect);
		mFlNext = (FrameLayout) findViewById(R.id.ff_quick_next);
		mFlPause = (FrameLayout) findViewById(R.id.ff_quick_pause);
		mFlPervious = (FrameLayout) findViewById(R.id.ff_quick_pervious);
		mIvPauseIcon = (ImageView) findViewById(R.id.iv_quick_pause);
		// The icon follows the static pause flag, which may still hold the state left by an
		// earlier instance.
		if (mIsPause)
			mIvPauseIcon.setImageResource(R.drawable.f_icon11_pause);
		else
			mIvPauseIcon.setImageResource(R.drawable.f_icon11_play);
		mFlAlarm.setOnClickListener(this);
		mFlCollect.setOnClickListener(this);
		mFlNext.setOnClickListener(this);
		mFlPause.setOnClickListener(this);
		mFlPervious.setOnClickListener(this);
	}

	private void initTopBar() {
		mFlTopInfo = (FrameLayout) findViewById(R.id.ff_player_top_info);
		mFlTopList = (FrameLayout) findViewById(R.id.ff_player_top_list);
		mLlTopBack = (LinearLayout) findViewById(R.id.ll_player_top_back);
		mTvTopText = (TextView) findViewById(R.id.tv_player_top_title);
		mTvTopText.setText(getIntent().getStringExtra(top_title));
		mFlTopInfo.setVisibility(View.GONE);
		mFlTopList.setOnClickListener(this);
		mLlTopBack.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes to super and then to goBack; false is returned for every key, back
		// included.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			super.onKeyDown(keyCode, event);
			goBack();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_player_top_back:
			goBack();
			break;
		case R.id.ff_player_top_list:
			goList();
			break;
		case R.id.ff_quick_alarm:
			showAlarmDialog();
			break;
		case R.id.ff_quick_pause:
			// Passes the current pause flag; the icon changes only when onPlayStatusSet or play is
			// called back.
			app.notifyPlay(mIsPause);
			break;
		case R.id.ff_quick_pervious:
			goPervious();
			break;
		case R.id.ff_quick_next:
			goNext();
			break;
		case R.id.ff_quick_collect:
			collectFm();
			break;
		default:
			break;
		}
	}

	/**
	 * Records the current item as last*, reports the play position to the server, then finishes.
	 * History is posted only for a logged-in user when details and length both exist. For example,
	 * with details loaded but no seek bar report yet, length is null and nothing is posted.
	 */
	private void goBack() {
		lastId = currentId;
		lastType = type;
		lastSubId = subId;
		long id = 0;
		Integer lastposition = length;
		if ("section".equals(type)) {
			if (bookCompleteEntity != null && bookCompleteEntity.sections != null) {
				// The id is read at the static position, the index of the item now playing.
				id = bookCompleteEntity.sections.get(position).section.id;
				lastposition = length;
			} else {
				lastposition = null;
			}
		} else {
			if (mFmDetailsTo != null && mFmDetailsTo.radio != null && mFmDetailsTo.radio.episodes != null) {
				id = mFmDetailsTo.radio.episodes.get(position).episode.id;
				lastposition = length;
			} else {
				lastposition = null;
			}
		}

		if (MyApplication.getInstance_2(this).checkLogin(this)&&lastposition!=null) {
			PostPlayHistoryTask postPlayHistoryTask = new PostPlayHistoryTask(this, mCollection);
			postPlayHistoryTask.execTask(new Object[]{type, id, lastposition});
		}
		finish();
	}

	/**
	 * go album info
	 */
	private void goInfo() {
		ActivityRequest.goFmAlbumDetalsListActivity(this);
	}

	private void goList() {
		if ("section".equals(type)) {
			ActivityRequest.goBookmarkActivity(this);
		} else if ("episode".equals(type)) {
			ActivityRequest.goRadiosBookmarkActivity(this);
		}

	}

	private void preLoadSound(final String path) {
		checkWifi(path);
	}

	/**
	 * The preference file and key are both SettingActivity.tag. When that flag is set and the
	 * device is off Wi-Fi, a confirm dialog gates playback, and cancel does nothing. The progress
	 * bar shown under tag is closed by onStartTimeSet or onEndTimeSet.
	 */
	private void checkWifi(final String path) {
		SharedPreferences sp = getSharedPreferences(SettingActivity.tag, Context.MODE_PRIVATE);
		boolean b = sp.getBoolean(SettingActivity.tag, false);
		if (b && !UIHelp.isWifi(this)) {
			ViewHelp.showAlertDialog(this, getResources().getString(R.string.not_wifi_now), getResources().getString(R.string.go_on), getResources().getString(R.string.cancel), new Runnable() {
				@Override
				public void run() {
					ViewHelp.showProgressBar(PlayerActivity.this, getResources().getString(R.string.please_wait_a_moment), tag);
					app.notifyBegin(path);
				}
			}, null);
		} else {
			ViewHelp.showProgressBar(this, getResources().getString(R.string.please_wait_a_moment), tag);
			app.notifyBegin(path);
		}
	}

	private void showAlarmDialog() {
		StopPlayAlarmDialog dialog = new StopPlayAlarmDialog(this, this);
		dialog.show();
	}

	/**
	 * Bookmarks the current item with length in seconds as its position. Both branches read the
	 * details at position, so the matching details must already be loaded.
	 */
	private void collectFm() {
		if (MyApplication.getInstance_2(this).checkLogin(this)) {
			if (type.equals("section")) {
				addBookmarkTask mAtask = new addBookmarkTask(this, mCollection);
				mAtask.execTask(new Object[]{bookCompleteEntity.sections.get(position).section.id, type, length});
			} else if ("episode".equals(type)) {
				addBookmarkTask mAtask = new addBookmarkTask(this, mCollection);
				mAtask.execTask(new Object[]{mFmDetailsTo.radio.episodes.get(position).episode.id, type, length});
			}
		} else {
			ViewHelp.showTips(this, getResources().getString(R.string.tsg_please_registor_or_login));
		}

	}

	/**
	 * position is decremented first. The first check holds only when it went below zero: 0 becomes
	 * -1, is restored to 0, and a tip is shown.
	 */
	private void goPervious() {
		position--;
		if (position <= 0 && position != 0) {
			position++;
			ViewHelp.showTips(this, getResources().getString(R.string.already_first_one));
		} else if (type.equals("section")) {
			if (bookCompleteEntity.sections.get(position).account.has_purchased || bookCompleteEntity.sections.get(position).pricing.is_free) {
				Message msg = new Message();
				msg.what = 1000;
				msg.obj = bookCompleteEntity.sections.get(position);
				PlayerFragment.mhandler.sendMessage(msg);
				
				subId = bookCompleteEntity.sections.get(position).section.id;
				if (!StringUtils.isEmpty(bookCompleteEntity.sections.get(position).section.url))
					preLoadSound(bookCompleteEntity.sections.get(position).section.url);
				else {
					getDownloadUrl(type, subId);
				}
				createFragments(bookCompleteEntity.sections.get(position).section.has_lrc);
			} else {
				ViewHelp.showTips(this, getResources().getString(R.string.please_buy));
				position++;
			}
		} else {
			// Episodes have no purchase check. Episode, stat and account go to PlayerFragment, and
			// account and episode to LrcFragment. Playback then starts as for sections, but the
			// pages are not rebuilt.
			Message msg = new Message();
			msg.what = 1006;
			msg.obj = mFmDetailsTo.radio.episodes.get(position).episode;
			PlayerFragment.mhandler.sendMessage(msg);

			Message msg1 = new Message();
			msg1.what = 1004;
			msg1.obj = mFmDetailsTo.radio.episodes.get(position).stat;
			PlayerFragment.mhandler.sendMessage(msg1);

			Message msg3 = new Message();
			msg3.what = 1005;
			msg3.obj = mFmDetailsTo.radio.episodes.get(position).account;
			PlayerFragment.mhandler.sendMessage(msg3);

			Message msg4 = new Message();
			msg4.what = 1005;
			msg4.obj = mFmDetailsTo.radio.episodes.get(position).account;
			LrcFragment.mHandler.sendMessage(msg4);
			
			Message msg5 = new Message();
			msg5.what = 1006;
			msg5.obj = mFmDetailsTo.radio.episodes.get(position).episode;
			LrcFragment.mHandler.sendMessage(msg5);
			subId = (int) mFmDetailsTo.radio.episodes.get(position).episode.id;
			if (!StringUtils.isEmpty(mFmDetailsTo.radio.episodes.get(position).episode.url))
				preLoadSound(mFmDetailsTo.radio.episodes.get(position).episode.url);
			else {
				getDownloadUrl(type, subId);
			}
		}

	}

	/**
	 * Mirrors goPervious: position is incremented and rolled back when out of range or not
	 * purchased. With 3 sections at position 2, it becomes 3; size 3 is not greater, so it returns
	 * to 2 and the last-item tip shows.
	 */
	private void goNext() {
		position++;
		if (type.equals("section")) {
			if (position > 0 && bookCompleteEntity.sections.size() > position) {
				if (bookCompleteEntity.sections.get(position).account.has_purchased || bookCompleteEntity.sections.get(position).pricing.is_free) {
					Message msg = new Message();
					msg.what = 1000;
					msg.obj = bookCompleteEntity.sections.get(position);
					PlayerFragment.mhandler.sendMessage(msg);
					subId = bookCompleteEntity.sections.get(position).section.id;
					if (!StringUtils.isEmpty(bookCompleteEntity.sections.get(position).section.url))
						preLoadSound(bookCompleteEntity.sections.get(position).section.url);
					else {
						getDownloadUrl(type, subId);
					}
					createFragments(bookCompleteEntity.sections.get(position).section.has_lrc);
				} else {
					ViewHelp.showTips(this, getResources().getString(R.string.please_buy));
					position--;
				}
			} else {
				position--;
				ViewHelp.showTips(this, getResources().getString(R.string.already_last_one));
			}
		} else {
			if (position > 0 && mFmDetailsTo.radio.episodes.size() > position) {
				Message msg = new Message();
				msg.what = 1006;
				msg.obj = mFmDetailsTo.radio.episodes.get(position).episode;
				PlayerFragment.mhandler.sendMessage(msg);

				Message msg1 = new Message();
				msg1.what = 1004;
				msg1.obj = mFmDetailsTo.radio.episodes.get(position).stat;
				PlayerFragment.mhandler.sendMessage(msg1);

				Message msg3 = new Message();
				msg3.what = 1005;
				msg3.obj = mFmDetailsTo.radio.episodes.get(position).account;
				PlayerFragment.mhandler.sendMessage(msg3);

				Message msg4 = new Message();
				msg4.what = 1005;
				msg4.obj = mFmDetailsTo.radio.episodes.get(position).account;
				LrcFragment.mHandler.sendMessage(msg4);
				
				Message msg5 = new Message();
				msg5.what = 1006;
				msg5.obj = mFmDetailsTo.radio.episodes.get(position).episode;
				LrcFragment.mHandler.sendMessage(msg5);
				subId = (int) mFmDetailsTo.radio.episodes.get(position).episode.id;
				if (!StringUtils.isEmpty(mFmDetailsTo.radio.episodes.get(position).episode.url))
					preLoadSound(mFmDetailsTo.radio.episodes.get(position).episode.url);
				else {
					getDownloadUrl(type, subId);
				}

			} else {
				position--;
				ViewHelp.showTips(this, getResources().getString(R.string.already_last_one));
			}
		}

	}

	/**
	 * Returns the cached fragment for a page or creates it. Index 0 is the player page and 1 the
	 * lyrics page; any other index stores null.
	 */
	private Fragment createFragment(int item) {
		Log.d(tag, "create Fragment = " + item);
		Fragment f = null;
		if (mFragments[item] != null) {
			f = mFragments[item];
		} else {
			switch (item) {
			case 0:
				f = PlayerFragment.getInstance();
				break;
			case 1:
				f = LrcFragment.getInstance();
				break;
			}
			mFragments[item] = f;
		}
		return f;
	}

	@Override
	public void onClickLeft(View v) {
	}

	@Override
	public void onClickRight(View v) {

	}

	/**
	 * Matches running services by fully qualified class name.
	 */
	private boolean isServiceRunning(Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName()))
				return true;
		}
		return false;
	}

	/**
	 * curF and mCurrPos follow the scrolled page as well as the selected one, so they change
	 * during a swipe. The indicator colours swap at the same time.
	 */
	private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			curF = mFragments[position];
		}

		@Override
		public void onPageScrolled(int position, float offset, int positionOffsetPixels) {
			if (position == 0) {
				mViPlayerItem.setBackgroundColor(getResources().getColor(R.color._fe8158));
				mViLrcItem.setBackgroundColor(getResources().getColor(R.color._a5a5a5));
			} else {
				mViPlayerItem.setBackgroundColor(getResources().getColor(R.color._a5a5a5));
				mViLrcItem.setBackgroundColor(getResources().getColor(R.color._fe8158));
			}

			curF = mFragments[position];
			mCurrPos = position;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};

	/**
	 * 滑动指定的页面
	 */
	private class MViewPagerAdapter extends FragmentStatePagerAdapter {
		private Fragment fragments[];

		public MViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/** 通过传过来的fragment数组来动态生成内容 */
		public MViewPagerAdapter(FragmentManager fm, Fragment[] fragments) {
			super(fm);
			this.fragments = fragments;
		}

		/**
		 * Stores whatever the base class returns, which may be a restored instance, so mFragments
		 * and curF refer to the fragment actually shown.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return mFragments[position] = (Fragment) super.instantiateItem(container, position);
		}

		@Override
		public Fragment getItem(int i) {
			// Falls back to createFragment, which fills the same slot.
			if (mFragments[i] == null) {
				mFragments[i] = createFragment(i);
			}
			return mFragments[i];
		}

		@Override
		public int getCount() {
			return pagecount;
		}

		/**
		 * Every page counts as changed, so replacing the adapter or its data re-creates the
		 * fragments.
		 */
		@Override
		public int getItemPosition(Object object) {
			return PagerAdapter.POSITION_NONE;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 监听拖动条的实时位置
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress is divided by 1000 to get seconds: 65400 gives 65. For sections, once book
		// details have loaded, the image at index position is checked. When its stored position
		// equals length, its url becomes the cover and is sent to PlayerFragment.
		length = progress / 1000;
		if (type.equals("section") && isLoading && bookCompleteEntity != null&&bookCompleteEntity.images!= null && position <bookCompleteEntity.images.size()) {
			if(bookCompleteEntity.images.get(position).position == length)
			{
				Message msg0 = new Message();
				msg0.what = 1008;
				msg0.obj = bookCompleteEntity.images.get(position).url;
				currentCover = bookCompleteEntity.images.get(position).url;
				PlayerFragment.mhandler.sendMessage(msg0);
			}
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Seeking reaches the service only when the user releases the thumb, not during the drag.
		app.notifyProgressSet(seekBar.getProgress());
	}

	@Override
	public void onStartTimeSet(int time) {
		// Both time callbacks close the progress bar that checkWifi showed under tag, and divide
		// the time by 1000 before formatting.
		ViewHelp.disProgressBar(tag);
		mTvStartTime.setText(DateHelp.musicTime(time / 1000));
	}

	@Override
	public void onEndTimeSet(int time) {
		ViewHelp.disProgressBar(tag);
		mTvEndTime.setText(DateHelp.musicTime(time / 1000));
	}

	@Override
	public void onMaxProgressSet(int max) {
		mSeekBar.setMax(max);
		mMaxSize = max;
	}

	@Override
	public void onProgressUpdate(int progress) {
		mSeekBar.setProgress(progress);
		// When the lyrics page is current, the lyrics advance with the same progress and the track
		// length.
		if (mCurrPos == 1) {
			((LrcFragment) curF).showLrc(progress, mMaxSize);
		}
	}

	@Override
	@Deprecated
	public void begin(String path) {

	}

	@Override
	@Deprecated
	public void onProgressSet(int progress) {
	}

	@Override
	@Deprecated
	public void onViewUpdateReceive() {
	}

	@Override
	public void onServiceReady() {

	}

	@Override
	@Deprecated
	public void play(boolean b) {
		// b true clears the pause flag and shows the play drawable.
		mIsPause = !b;
		if (mIsPause) {
			mIvPauseIcon.setImageResource(R.drawable.f_icon11_pause);
		} else {
			mIvPauseIcon.setImageResource(R.drawable.f_icon11_play);
		}
	}

	/** 获取下载地址 */
	class GetDownUrlTask extends ATask<Object[], Void, ResponEntity<Object>> {

		/**
		 * type below is this task's own field and shadows the activity's static type; onEnd uses
		 * it to choose between lyrics and sound.
		 */
		private String loadTag = GetDownUrlTask.class.getSimpleName();
		private Context mContext;
		String type;

		public GetDownUrlTask(final Context c, TaskCollection mTaskCollection) {
			super(GetDownUrlTask.class.getSimpleName(), c, mTaskCollection);
			mContext = c;
			ViewHelp.showProgressBar(mContext, getResources().getString(R.string.preparing_resources), loadTag);
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			type = (String) param[0];
			int id = (Integer) param[1];
			com.fendabex.comlib.netapi.Result result = Api.getDownloadUrl(mContext, id, type, this);
			return ResponEntity.fromJson(result, DownloadEntity.class);
		}

		/**
		 * Null data returns early, and code 1 does nothing further. A lyrics request, or a
		 * response with an empty url, takes the lyrics branch. A non-null url is then downloaded
		 * to the app's Lrc folder on external storage, named by the MD5 of currentTitle plus subId
		 * with ".lrc". Any other response plays the url.
		 */
		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			ViewHelp.disProgressBar(loadTag);
			DownloadEntity entity = ((DownloadEntity) r.getData());
			if (entity == null) {
				return;
			}
			Log.d(tag, "URL:" + entity.url);
			if (entity.code != 1) {
				if (type == "section_lrc" || StringUtils.isEmpty(entity.url)) {
					if (entity.url != null) {
						downFile(entity.url, Environment.getExternalStorageDirectory() + "/Android/data/" + mContext.getPackageName() + "/Lrc/",
								MD5Utils.string2MD5(currentTitle + subId) + ".lrc");
					}
				} else {
					preLoadSound(entity.url);
				}
			}

		}
	}

	@Override
	public void onDialogDismiss(int index) {
		// The index is not used; any dismissal asks the application to apply the alarm.
		app.notifyAlarmSet();
	}

	@Override
	@Deprecated
	public void onAlarmSet() {

	}

	/** 根据返回来的播放状态处理暂停状态 */
	@Override
	public void onPlayStatusSet(int status) {
		// Status 0 counts as paused: mIsPause becomes true and the pause drawable shows. Any other
		// status shows the play drawable.
		Log.d(tag, "call onPlayStatusSet = " + status);
		if (status != 0) {
			mIsPause = false;
		} else {
			mIsPause = true;
		}
		if (mIsPause) {
			mIvPauseIcon.setImageResource(R.drawable.f_icon11_pause);
		} else {
			mIvPauseIcon.setImageResource(R.drawable.f_icon11_play);
		}

	}

	/**
	 * Fetches the url of a section, episode or lyrics file by id; GetDownUrlTask.onEnd decides
	 * what to do with it.
	 */
	private void getDownloadUrl(String type, int id) {
		GetDownUrlTask getFmDetailsTask = new GetDownUrlTask(this, mCollection);
		getFmDetailsTask.execTask(new Object[]{type, id});
	}

	/** 获取文件 */
	private void downFile(String url, final String dir, final String name) {
		// Creates the target folder first. On success LrcFragment receives dir + name, a full path
		// because dir ends with a slash; failures are ignored.
		File fp = new File(dir);
		if (!fp.exists()) {
			fp.mkdirs();
		}

		AsyncDownloader.getInstance(this).startDown(url, dir, name, new AsyncDownloader.DownloadBackCall() {

			@Override
			public void onDownloadSucceed(String fileUrl, String savePath) {
				Message msg = new Message();
				msg.what = 1007;
				msg.obj = dir + name;
				LrcFragment.mHandler.sendMessage(msg);
			}

			@Override
			public void onDownloadFail(String fileUrl, boolean isNotStore) {

			}
		}, null, ((ThreadPoolExecutor) Config.getTaskExecutor()));
	}

	/** 获取电台详情 */
	class GetFmDetailsTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private String loadTag = GetFmDetailsTask.class.getSimpleName();
		private Context mContext;

		public GetFmDetailsTask(final Context c, TaskCollection mTaskCollection) {
			super(GetFmDetailsTask.class.getSimpleName(), c, mTaskCollection);
			mContext = c;
			ViewHelp.showProgressBar(mContext, getResources().getString(R.string.preparing_resources), loadTag);
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			int id = (Integer) param[0];
			com.fendabex.comlib.netapi.Result result = Api.getFmDetails(mContext, String.valueOf(id), this);
			return ResponEntity.fromJson(result, FmDetailsTo.class);
		}

		/**
		 * Finds the episode matching subId. The loop does not stop, so with duplicate ids the last
		 * index wins, and with no match position keeps its old value. Null details only close the
		 * progress bar.
		 */
		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			ViewHelp.disProgressBar(loadTag);
			mFmDetailsTo = ((FmDetailsTo) r.getData());
			if (subId != -1&&mFmDetailsTo !=null&&mFmDetailsTo.radio!=null&&mFmDetailsTo.radio.episodes!=null) {
				int i = 0;
				for (EpisodesEntity ev : mFmDetailsTo.radio.episodes) {
					if (subId == ev.episode.id) {
						position = i;
						pos = i;
					}
					i++;
				}
			}

			// Playback restarts only when type, radio id or episode id differ from the last
			// session. Leaving and reopening the same episode leaves the running playback
			// untouched.
			if (!type.equals(lastType) || currentId != lastId || lastSubId != subId) {
				if(mFmDetailsTo!=null&&mFmDetailsTo.radio!=null&&mFmDetailsTo.radio.episodes!=null)
				{
					if (!StringUtils.isEmpty(mFmDetailsTo.radio.episodes.get(position).episode.url)) {
						preLoadSound(mFmDetailsTo.radio.episodes.get(position).episode.url);
					} else {
						getDownloadUrl(type, subId);
					}
				}
				
			}

			if(mFmDetailsTo!=null&&mFmDetailsTo.radio!=null&&mFmDetailsTo.radio.episodes!=null)
			{
				// The pager is built before the messages are sent; the episode's data then goes to
				// both fragments.
				createFragments(false);
				Message msg = new Message();
				msg.what = 1006;
				msg.obj = mFmDetailsTo.radio.episodes.get(position).episode;
				PlayerFragment.mhandler.sendMessage(msg);

				Message msg1 = new Message();
				msg1.what = 1004;
				msg1.obj = mFmDetailsTo.radio.episodes.get(position).stat;
				PlayerFragment.mhandler.sendMessage(msg1);

				Message msg3 = new Message();
				msg3.what = 1005;
				msg3.obj = mFmDetailsTo.radio.episodes.get(position).account;
				PlayerFragment.mhandler.sendMessage(msg3);

				Message msg4 = new Message();
				msg4.what = 1005;
				msg4.obj = mFmDetailsTo.radio.episodes.get(position).account;
				LrcFragment.mHandler.sendMessage(msg4);
				
				Message msg5 = new Message();
				msg5.what = 1006;
				msg5.obj = mFmDetailsTo.radio.episodes.get(position).episode;
				LrcFragment.mHandler.sendMessage(msg5);
			}
			
		}
	}

	/** 获取课本详情 */
	class GetBookDetailTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private String loadTag = GetBookDetailTask.class.getSimpleName();
		private Context mContext;

		public GetBookDetailTask(final Context c, TaskCollection mTaskCollection) {
			super(GetBookDetailTask.class.getSimpleName(), c, mTaskCollection);
			mContext = c;
			ViewHelp.showProgressBar(mContext, getResources().getString(R.string.preparing_resources), loadTag);
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			int id = (Integer) param[0];
			com.fendabex.comlib.netapi.Result result = Api.getBookDetailTo(mContext, this, id);
			return ResponEntity.fromJson(result, BookDetailTo.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			isLoading = true;
			bookCompleteEntity = ((BookDetailTo) r.getData());
			// The free-or-purchased check reads the section at the current position before the
			// subId search moves position.
			if (bookCompleteEntity != null && bookCompleteEntity.sections != null && bookCompleteEntity.sections.get(position).section != null) {
				if (bookCompleteEntity.sections.get(position).pricing.is_free || bookCompleteEntity.sections.get(position).account.has_purchased) {
					if (subId != -1) {
						int i = 0;
						for (BookSectionEntity ev : bookCompleteEntity.sections) {
							if (subId == ev.section.id.intValue()) {
								position = i;
							}
							i++;
						}
					}

					if (!type.equals(lastType) || currentId != lastId || lastSubId != subId) {
						subId = bookCompleteEntity.sections.get(position).section.id;
						// A locally downloaded section is decrypted with its stored key and played
						// from the temporary copy. When none exists, or decryption returns null,
						// the section url is streamed or requested.
						SectionTabEntity en = DownloadBiz.getSectioBySectionID(PlayerActivity.this, subId);
						if (en == null) {
							if (!StringUtils.isEmpty(bookCompleteEntity.sections.get(position).section.url))
								preLoadSound(bookCompleteEntity.sections.get(position).section.url);
							else {
								getDownloadUrl(type, subId);
							}
						} else {
							tempPath = AESFileUtils.testAESJieMi(en.getLocPath(), en.getSecKey(), PlayerActivity.this);
							if (tempPath != null)
								app.notifyBegin(tempPath);
							else
								preLoadSound(bookCompleteEntity.sections.get(position).section.url);
						}
					}

				} else {
					ViewHelp.showTips(mContext, getResources().getString(R.string.please_buy));
				}
				// Pages are rebuilt, and section, book stat and account are sent to
				// PlayerFragment, even when the section is not purchased.
				createFragments(bookCompleteEntity.sections.get(position).section.has_lrc);
				Message msg = new Message();
				msg.what = 1000;
				msg.obj = bookCompleteEntity.sections.get(position);
				PlayerFragment.mhandler.sendMessage(msg);

				Message msg1 = new Message();
				msg1.what = 1001;
				msg1.obj = bookCompleteEntity.stat;
				PlayerFragment.mhandler.sendMessage(msg1);

				Message msg3 = new Message();
				msg3.what = 1002;
				msg3.obj = bookCompleteEntity.account;
				PlayerFragment.mhandler.sendMessage(msg3);

				ViewHelp.disProgressBar(loadTag);

			} else {
				ViewHelp.disProgressBar(loadTag);
			}

		}
	}

	/**
	 * position here is the task's own String field and shadows the static index. The task has no
	 * type field, so onExecuting writes the activity's static type with the value collectFm
	 * passed. A result with a non-null id shows a success tip; anything else shows a busy tip.
	 */
	class addBookmarkTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private String loadTag = GetBookDetailTask.class.getSimpleName();
		private Context mContext;
		private String id;
		private String position;

		public addBookmarkTask(final Context c, TaskCollection mTaskCollection) {
			super(addBookmarkTask.class.getSimpleName(), c, mTaskCollection);
			mContext = c;
			ViewHelp.showProgressBar(mContext, getResources().getString(R.string.tips_gainning), loadTag);
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			id = String.valueOf(param[0]);
			type = (String) param[1];
			position = "" + param[2];
			com.fendabex.comlib.netapi.Result result = Api.addBookmark(mContext, id, type, position, this);
			return ResponEntity.fromJson(result, BookmarkEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			ViewHelp.disProgressBar(loadTag);
			BookmarkEntity entity = ((BookmarkEntity) r.getData());
			if (entity != null && entity.id != null) {
				ViewHelp.showTips(mContext, "添加成功");
			} else {
				ViewHelp.showTips(mContext, "系统忙");
			}

		}
	}

	class PostPlayHistoryTask extends ATask<Object[], Void, ResponEntity<Object>> {

		String type;

		private Context mContext;

		public PostPlayHistoryTask(final Context c, TaskCollection mTaskCollection) {
			super(PostPlayHistoryTask.class.getSimpleName(), c, mTaskCollection);
			mContext = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {

			// param[1] arrives as a long id and is converted via its string form: 42L gives "42",
			// then 42. An id outside the int range would throw NumberFormatException.
			type = (String) param[0];
			Integer position = (Integer) param[2];
			com.fendabex.comlib.netapi.Result result = Api
					.uploadPlayHistory(mContext, Integer.valueOf(String.valueOf(param[1])).intValue(), type, position.intValue(), this);
			return ResponEntity.fromJson(result, HistoryBookEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			HistoryBookEntity data = ((HistoryBookEntity) r.getData());

		}
	}
}
