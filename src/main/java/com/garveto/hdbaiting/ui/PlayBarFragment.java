/*
 * Shows the bottom play bar, mirrors the shared PlayManager playback in it and sends user commands
 * back to it. initView registers with EventBus and the PlayManager callback list, and onDestroy
 * undoes both. When FLOAT_IS_PLAY is set, initView restores the last book from SharedPreferences:
 * the FLOAT_PLAY_DETIAL JSON, a section index and a millisecond offset. Clicks re-read that JSON.
 * If the play service exists they drive PlayManager directly; otherwise they start a section from
 * the stored index. PlayManager callbacks update the seek bar, icons and loading dialog, and the
 * purchase and delete prompts appear only while HdPlayActivity is not in the foreground.
 */
package com.garveto.hdbaiting.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.download.DownloadService;
import com.garveto.baitingsdk.download.db.DownloadDBManager;
import com.garveto.baitingsdk.download.db.entity.BookTabEntity;
import com.garveto.baitingsdk.entity.AccountSimpleEntity;
import com.garveto.baitingsdk.entity.BookPurchaseEntity;
import com.garveto.baitingsdk.entity.BookmarkEntity;
import com.garveto.baitingsdk.entity.FavoriteTo;
import com.garveto.baitingsdk.entity.NormalEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.play.PlayService;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.AlarmDialogEvent;
import com.garveto.hdbaiting.eventBus.DeleteSectionEvent;
import com.garveto.hdbaiting.eventBus.HideTimesEvent;
import com.garveto.hdbaiting.eventBus.PlayBarEvent;
import com.garveto.hdbaiting.eventBus.RefreshBookEvent;
import com.garveto.hdbaiting.eventBus.ShowTimesEvent;
import com.garveto.hdbaiting.eventBus.SpeedChangeEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.commom.Type;
import com.garveto.hdbaiting.ui.play.StopPlayAlarmDialog;
import com.garveto.hdbaiting.ui.play.player.HdPlayActivity;
import com.garveto.hdbaiting.utils.AppUtil;
import com.garveto.hdbaiting.utils.AudioUtil;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.PermissionsStorageChoose;
import com.garveto.hdbaiting.utils.SnackBarUtil;
import com.garveto.hdbaiting.utils.TimeUtil;
import com.garveto.hdbaiting.utils.permission.PermissionsActivity;
import com.garveto.hdbaiting.utils.permission.PermissionsChecker;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class PlayBarFragment extends BaseFragment implements PlayManager.Callback, PlayService.PlayStateChangeListener {

	private String tag = PlayBarFragment.class.getSimpleName();

	/**
	 * JSON of a BookDetailTo read from FLOAT_PLAY_DETIAL; an empty string means no book is stored,
	 * and onClick then shows a tip instead of acting.
	 */
	private String mBookstr;
	/**
	 * Index into the stored book's sections, used when no play service exists; go_pre and go_next
	 * keep it within 0 to size-1, and it must be a valid index or sections.get throws.
	 */
	private int mPosition;
	/**
	 * Stored playback offset in milliseconds; it seeds the seek bar and is handed to playSection
	 * and goPlayActivity when the service is absent.
	 */
	private int mOffset;
	/**
	 * Created in initView; shown while a section loads and dismissed by onToast, by state 4 or 5
	 * in onStateChanged, or by the dialog buttons of the buy and delete prompts.
	 */
	private ProgressDialog mDialogLoading;
	/**
	 * Current seek bar position in whole seconds, recomputed on every progress change.
	 */
	private int length;
	/**
	 * Parsed copy of mBookstr, refreshed by onClick and onBuy; goList, go_comment, go_add_like and
	 * go_add_mark read it, so they rely on onClick having parsed it first.
	 */
	private BookDetailTo mBookDetailTo;
	/**
	 * Static, so every instance shares it; overwritten from the stored book in initView and on
	 * state 4, and its favorite field drives the like toggle.
	 */
	public static AccountSimpleEntity account;

	/**
	 * Speed button, shown only on API level 23 and above.
	 */
	@BindView(R.id.play_speed)
	LinearLayout play_speed;

	@BindView(R.id.play_tv_speed)
	TextView play_tv_speed;

	@BindView(R.id.playbar_iv_clock)
	ImageView playbar_iv_clock;

	@BindView(R.id.playbar_tv_gang)
	TextView playbar_tv_gang;

	@BindView(R.id.playbar_iv_play)
	ImageView playbar_iv_play;

	@BindView(R.id.playbar_iv_mark)
	ImageView playbar_iv_mark;

	@BindView(R.id.playbar_iv_next)
	ImageView playbar_iv_next;

	@BindView(R.id.playbar_iv_list)
	ImageView playbar_iv_list;

	@BindView(R.id.playbar_iv_pre)
	ImageView playbar_iv_pre;

	@BindView(R.id.playbar_iv_zan)
	ImageView playbar_iv_zan;

	@BindView(R.id.playbar_iv_comment)
	ImageView playbar_iv_comment;

	@BindView(R.id.playbar_riv_play_cover)
	ImageView playbar_riv_play_cover;

	@BindView(R.id.playbar_ll_zan)
	LinearLayout playbar_ll_zan;

	@BindView(R.id.playbar_ll_mark)
	LinearLayout playbar_ll_mark;

	@BindView(R.id.playbar_ll_comment)
	LinearLayout playbar_ll_comment;

	@BindView(R.id.playbar_ll_clock)
	LinearLayout playbar_ll_clock;

	@BindView(R.id.playbar_ll_list)
	LinearLayout playbar_ll_list;

	@BindView(R.id.playbar_ll_float)
	LinearLayout playbar_ll_float;

	@BindView(R.id.playbar_tv_play_book_title)
	TextView playbar_tv_play_book_title;

	@BindView(R.id.playbar_tv_play_title)
	TextView playbar_tv_play_title;

	@BindView(R.id.playbar_tv_play_time)
	TextView playbar_tv_play_time;

	@BindView(R.id.tv_quick_play_middle_time)
	TextView tv_quick_play_middle_time;

	@BindView(R.id.playbar_tv_total_time)
	TextView playbar_tv_total_time;

	/**
	 * Progress and max are milliseconds; for example, a restored 300 s section gives a max of
	 * 300000.
	 */
	@BindView(R.id.playbar_sseekbar)
	SeekBar playbar_sseekbar;

	/**
	 * Media volume slider whose range is the device's maximum media volume; used only in the
	 * integrated flavor.
	 */
	@BindView(R.id.playbar_voice_bar)
	SeekBar playbar_voice_bar;

	@BindView(R.id.playbar_ll_voice)
	LinearLayout playbar_ll_voice;

	/**
	 * Action buttons row, visible only in flavors that are neither integrated nor the pad build.
	 */
	@BindView(R.id.ll_button)
	LinearLayout ll_button;

	private LoginTo userinfo;

	/**
	 * Handles the event that onDelete posts. When the player activity is not in front, it pauses
	 * playback and asks whether to delete the stored download. On confirm it first checks read
	 * permissions: if they are missing it shows a snackbar and opens the permission screen without
	 * deleting. Otherwise it removes the section's download task and posts RefreshBookEvent for
	 * the current book. When the player activity is in front, nothing happens here.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onDeleteSectionEvent(final DeleteSectionEvent event) {
		LogUtil.e(tag, "playbar onDeleteSectionEvent");
		if (!AppUtil.isForeground(mContext, HdPlayActivity.class.getName())) {
			PlayManager.getInstance().pause(true);
			ViewHelp.showAlertDialogT(mContext, getString(R.string.tips),
					"当前下载文件已失效，请删除下载文件后重新播放或重新下载，需要为您删除下载文件吗？", getString(R.string.confirm),
					getString(R.string.cancel),
					new Runnable() {
						@Override
						public void run() {
							String[] permissions = PermissionsStorageChoose.getPermissionsRead();
							PermissionsChecker mPermissionsChecker = new PermissionsChecker(mContext);
							// 缺少权限时, 进入权限配置页面
							if (mPermissionsChecker.lacksPermissions(permissions)) {
								SnackBarUtil.show(mContext, playbar_riv_play_cover, getString(R.string.storage_instructions), getString(R.string.storage_delete));
								PermissionsActivity.startActivityForResult(mContext, 0, permissions);
							} else {
								// The loading dialog is dismissed only on the path that actually
								// deletes, not on the permission path.
								if (mDialogLoading != null && mDialogLoading.isShowing()) {
									mDialogLoading.dismiss();
								}
								DownloadService.getDownloadManager().removeASectionTaskBySectionId(event.getSectionId());
								EventBus.getDefault().post(new RefreshBookEvent(PlayManager.getInstance().getBookId()));
							}
						}
					},
					new Runnable() {
						@Override
						public void run() {
							if (mDialogLoading != null && mDialogLoading.isShowing()) {
								mDialogLoading.dismiss();
							}
						}
					});
		}

	}

	/**
	 * Shows the loading dialog on request; the null check covers events that arrive before
	 * initView creates it.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onPlayBarEvent(PlayBarEvent event) {
		if(mDialogLoading != null) {
			mDialogLoading.show();
		}
	}

	/**
	 * Forwards the chosen stop time to PlayManager, which later reports back through onShowAlarm
	 * and onHideAlarm.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onAlarmDialogEvent(AlarmDialogEvent event) {
		PlayManager.getInstance().setAlarm(event.getStopTime());
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onSpeedChangeEvent(SpeedChangeEvent event) {
		// Uses the same "x" plus speed form that the speed cycle in onClick compares against.
		play_tv_speed.setText("x" + PlayManager.getInstance().getSpeed());
	}

	@Override
	public int onSetLayoutId() {
		return R.layout.float_botom_play_layout;
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		// Registration must come before the restore below so that state and progress callbacks
		// from PlayManager reach this bar; onDestroy unregisters both.
		EventBus.getDefault().register(this);
		PlayManager.getInstance().registerCallback(this);

		mDialogLoading = new ProgressDialog(mContext, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		mDialogLoading.setCanceledOnTouchOutside(true);
		mDialogLoading.setMessage(getString(R.string.loading_wait));
		// The icon follows the current playing state, because the bar may be created while audio
		// is already running.
		if(PlayManager.getInstance().isPlaying()){
			playbar_iv_play.setImageResource(R.drawable.pause);
		}else{
			playbar_iv_play.setImageResource(R.drawable.play);
		}
		if (Build.VERSION.SDK_INT >= 23) {
			play_speed.setVisibility(View.VISIBLE);
		}else {
			play_speed.setVisibility(View.GONE);
		}

		userinfo = UserInfoDao.getUserData(mContext);

		// Integrated flavor shows the volume slider instead of the action buttons, the pad flavor
		// hides both, and every other flavor shows only the buttons.
		if (FlavorUtil.isIntegrated()) {
			ll_button.setVisibility(View.GONE);
			playbar_ll_voice.setVisibility(View.VISIBLE);
			setVoiceSeekBar();
		} else if(FlavorUtil.isPadSP()){
			ll_button.setVisibility(View.GONE);
			playbar_ll_voice.setVisibility(View.GONE);
		} else {
			ll_button.setVisibility(View.VISIBLE);
			playbar_ll_voice.setVisibility(View.GONE);
		}

		// Restore runs only when FLOAT_IS_PLAY is true; otherwise mBookstr is cleared.
		if (SPUtils.getInstance(mContext).getValues("FLOAT_IS_PLAY", false)) {
			mBookstr = SPUtils.getInstance(mContext).getString("FLOAT_PLAY_DETIAL", "");
			mPosition = SPUtils.getInstance(mContext).getInt("FLOAT_PLAY_POSITION", 0);
			mOffset = SPUtils.getInstance(mContext).getInt("FLOAT_PLAY_offset", 0);
			// Titles, duration and cover are filled only when JSON was stored; the time label and
			// seek bar below are set in either case.
			if (!"".equals(mBookstr)) {
				BookDetailTo bookDetailTo = new Gson().fromJson(mBookstr, BookDetailTo.class);
				account = bookDetailTo.account;

				String book_title = bookDetailTo.book.title;
				// mPosition comes straight from preferences and is used as a list index without a
				// bounds check.
				String play_title = bookDetailTo.sections.get(mPosition).section.title;
				int length = bookDetailTo.sections.get(mPosition).section.length;

				playbar_tv_play_book_title.setText(book_title);
				playbar_tv_play_title.setText(play_title);
				playbar_tv_total_time.setText(DateHelp.musicTime(length));
				// Section length is in seconds, so multiplying by 1000 puts the seek bar in
				// milliseconds to match mOffset.
				playbar_sseekbar.setMax(length * 1000);
                String cover = bookDetailTo.book.cover;
                // A book found in the local download database uses its stored cover instead of the
                // one in the JSON.
                BookTabEntity bookTabEntity = DownloadDBManager.INSTANCE.getBookTabEntity(bookDetailTo.book.id);
                if (bookTabEntity != null) {
                    cover = bookTabEntity.getCover();
                }
				LogUtil.e(tag, "bookDetailTo.book.cover1111111111111 == " + cover);
				ImageLoaderUtils.display(mContext, playbar_riv_play_cover, cover);
			}
			// Converts milliseconds to seconds for the label; for example, an offset of 65000
			// shows 65 s.
			playbar_tv_play_time.setText(DateHelp.musicTime(mOffset / 1000));
			playbar_sseekbar.setProgress(mOffset);
		} else {
			mBookstr = "";
		}
	}

	private void setVoiceSeekBar() {
		// Starts the slider at the current media volume so it matches the system level.
		playbar_voice_bar.setMax(AudioUtil.getInstance(mContext).getMediaMaxVolume());
		playbar_voice_bar.setProgress(AudioUtil.getInstance(mContext).getMediaVolume());
		playbar_voice_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only drags by the user change the volume, so the setProgress call above does not
				// write the volume back.
				if (fromUser) {
					AudioUtil.getInstance(mContext).setMediaVolume(progress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	@Override
	public void onDestroy() {
		// Unregistering stops EventBus and PlayManager from calling into a destroyed fragment.
		EventBus.getDefault().unregister(this);
		PlayManager.getInstance().unregisterCallback(this);
		super.onDestroy();
		if (mDialogLoading != null && mDialogLoading.isShowing()) {
			mDialogLoading.dismiss();
		}
	}
	@Override
	public void bindEvent() {
		// The fragment itself is the click listener, and onClick dispatches on the view id.
		playbar_ll_float.setOnClickListener(this);
		playbar_iv_pre.setOnClickListener(this);
		playbar_iv_play.setOnClickListener(this);
		playbar_iv_next.setOnClickListener(this);
		playbar_ll_mark.setOnClickListener(this);
		playbar_ll_zan.setOnClickListener(this);
		playbar_ll_comment.setOnClickListener(this);
		playbar_ll_clock.setOnClickListener(this);
		playbar_ll_list.setOnClickListener(this);
		play_speed.setOnClickListener(this);

		playbar_sseekbar.setOnSeekBarChangeListener(new MyOnSeekBarChangeListener());
	}

	@Override
	public void onClick(View v) {
		// Re-reads the stored JSON on every click so each action sees the latest book, and fills
		// mBookDetailTo for the helper methods.
		mBookstr = SPUtils.getInstance(mContext).getString("FLOAT_PLAY_DETIAL", "");
		mBookDetailTo = new Gson().fromJson(mBookstr, BookDetailTo.class);
		if (!"".equals(mBookstr)) {
			switch (v.getId()) {
				case R.id.playbar_ll_mark:
					go_add_mark();
					break;
				case R.id.playbar_ll_zan:
					go_add_like();
					break;
				case R.id.playbar_iv_pre:
					go_pre();
					break;
				case R.id.playbar_iv_next:
					go_next();
					break;
				case R.id.playbar_ll_float:
					// Debounces taps so that repeated taps do not open the player screen several
					// times.
					if (!TimeUtil.isFastClick()) {
						go_playActivity();
					}
					break;
				case R.id.playbar_iv_play:
					go_play();
					break;
				case R.id.playbar_ll_comment:
					go_comment();
					break;
				case R.id.playbar_ll_clock:
					showAlarmDialog();
					break;
				case R.id.playbar_ll_list:
					goList();
					break;
				case R.id.play_speed:
					// Cycles the speed by its label, going 1.0 to 1.25 to 1.5 to 2.0 and back to
					// 1.0; a label matching none of the four leaves both the speed and the label
					// unchanged.
					String speed = play_tv_speed.getText().toString();
					if ("x1.0".equals(speed)) {
						PlayManager.getInstance().setSpeed(1.25f);
						play_tv_speed.setText("x1.25");
					} else if ("x1.25".equals(speed)) {
						PlayManager.getInstance().setSpeed(1.5f);
						play_tv_speed.setText("x1.5");
					} else if ("x1.5".equals(speed)) {
						PlayManager.getInstance().setSpeed(2.0f);
						play_tv_speed.setText("x2.0");
					} else if ("x2.0".equals(speed)) {
						PlayManager.getInstance().setSpeed(1.0f);
						play_tv_speed.setText("x1.0");
					}
					break;
			}
		} else {
			ViewHelp.showTips(mContext, getString(R.string.try_lisen));
		}
	}

	private void showAlarmDialog() {
		StopPlayAlarmDialog dialog = new StopPlayAlarmDialog(mContext);
		dialog.show();
	}

	private void goList() {
		// Depends on mBookDetailTo parsed in onClick.
		ActivityRequest.goListMarkActivity(mContext, mBookDetailTo.book.id);
	}

	private void go_comment() {
		Type type = Type.book;
		ActivityRequest.goReViewCommentsActivity(mContext, type, mBookDetailTo.book.id);
	}

	/**
	 * Toggles the book's favorite for logged-in personal accounts. If account.favorite is set, it
	 * cancels by that id and clears it; otherwise it adds a "book" favorite and stores the
	 * returned id, so the next tap cancels it. Other account types get a tip, and a null user
	 * record does nothing.
	 */
	private void go_add_like() {
		if (MyApplication.getInstance().checkLogin(mContext)) {
			userinfo = UserInfoDao.getUserData(mContext);
			LogUtil.e(tag, "userinfo == " + userinfo);
			if (userinfo != null) {
				String account_type = userinfo.account.account_type;
				if ("personal".equals(account_type)) {
					LogUtil.e(tag, "account == " + account.favorite);
					if (account.favorite != null) {
						mSdkPresenter.cancleCollect(account.favorite.id, new DataCallback<FavoriteTo>() {
							@Override
							public void onNext(FavoriteTo favoriteTo) {
								ViewHelp.showTips(mContext, getResources().getString(R.string.tips_collectCance_success));
								account.favorite = null;
								playbar_iv_zan.setSelected(false);
							}
						});
					} else {
						mSdkPresenter.addCollect("book", mBookDetailTo.book.id, new DataCallback<FavoriteTo>() {
							@Override
							public void onNext(FavoriteTo favoriteTo) {
								// A response without a favorite counts as failure and leaves
								// account.favorite null.
								if (favoriteTo != null && favoriteTo.favorite != null) {
									ViewHelp.showTips(mContext, getResources().getString(R.string.tips_collect_success));
									account.favorite = new NormalEntity();
									account.favorite.id = favoriteTo.favorite.id;
									playbar_iv_zan.setSelected(true);
								} else {
									ViewHelp.showTips(mContext, getResources().getString(R.string.tips_collect_fial));
								}
							}
						});
					}
				} else {
					ViewHelp.showTips(mContext, getResources().getString(R.string.toast_organizational));
				}
			}
		} else {
			ViewHelp.showTips(mContext, getString(R.string.login_or_regist));
		}
	}

	/**
	 * Adds a section bookmark for logged-in personal accounts at the current seek bar position in
	 * seconds; for example, progress 90500 bookmarks second 90.
	 */
	private void go_add_mark() {
		if (MyApplication.getInstance().checkLogin(mContext)) {
			userinfo = UserInfoDao.getUserData(mContext);
			if (userinfo != null) {
				String account_type = userinfo.account.account_type;
				if ("personal".equals(account_type)) {
					// When the service exists, its position replaces the stored index so the
					// bookmark targets the section actually playing.
					if (!PlayManager.getInstance().isServiceNull()) {
						mPosition = PlayManager.getInstance().getPosition();
					}

					mSdkPresenter.addBookMark(
							mBookDetailTo.sections.get(mPosition).section.id,
							"section",
							playbar_sseekbar.getProgress() / 1000,
							new DataCallback<BookmarkEntity>() {
								@Override
								public void onNext(BookmarkEntity data) {
									// A bookmark with no id counts as a failure and shows the busy
									// tip.
									if (data.id != null) {
										ViewHelp.showTips(mContext, getString(R.string.add_bookmark_sc));
									} else {
										ViewHelp.showTips(mContext, getString(R.string.busy));
									}
								}
							});
				} else {
					ViewHelp.showTips(mContext, getResources().getString(R.string.toast_organizational));
				}
			}
		} else {
			ViewHelp.showTips(mContext, getString(R.string.login_or_regist));
		}
	}

	private void go_play() {
		// With a live service the button toggles between pause and resume. Without one it shows
		// the loading dialog and starts the stored section at mOffset; state 4 or onToast later
		// dismisses the dialog.
		if (!PlayManager.getInstance().isServiceNull()) {
			if (PlayManager.getInstance().isPlaying()) {
				playbar_iv_play.setImageResource(R.drawable.pause);
				PlayManager.getInstance().pause(true);
			} else {
				playbar_iv_play.setImageResource(R.drawable.play);
				PlayManager.getInstance().rePlay();
			}
		} else {
			mDialogLoading.show();
			BookDetailTo bookDetalTo = new Gson().fromJson(mBookstr, BookDetailTo.class);
			PlayManager.getInstance().playSection(bookDetalTo.book.id, bookDetalTo.sections.get(mPosition).section.id, mOffset);
		}
	}

	private void go_playActivity() {
		mBookstr = SPUtils.getInstance(mContext).getString("FLOAT_PLAY_DETIAL", "");
		BookDetailTo bookDetailTo = new Gson().fromJson(mBookstr, BookDetailTo.class);
		// A running service already knows its book, so the player opens without arguments;
		// otherwise the stored book, section and offset are passed on.
		if (!PlayManager.getInstance().isServiceNull()) {
			ActivityRequest.goPlayerActivity2(mContext);
		} else {
			ActivityRequest.goPlayActivity(mContext, bookDetailTo.book.id, bookDetailTo.sections.get(mPosition).section.id, mOffset);
		}

	}

	private void go_pre() {
		if (!PlayManager.getInstance().isServiceNull()) {
			mDialogLoading.show();
			PlayManager.getInstance().pre();
		} else {
			// Without a service, steps back and clamps at 0, so on the first section it replays
			// that section from its start, since no offset is passed.
			mPosition--;
			if (mPosition < 0) {
				mPosition = 0;
			}
			mDialogLoading.show();
			BookDetailTo bookDetalTo = new Gson().fromJson(mBookstr, BookDetailTo.class);
			PlayManager.getInstance().playSection(bookDetalTo.book.id, bookDetalTo.sections.get(mPosition).section.id);
		}
	}

	private void go_next() {
		// Shows the loading dialog first; next(true) leads to a state change or a toast that
		// dismisses it.
		if (!PlayManager.getInstance().isServiceNull()) { // 播放服务存在时，直接播放下一段
			mDialogLoading.show();
			PlayManager.getInstance().next(true);
		} else {
			mDialogLoading.show();
			BookDetailTo bookDetalTo = new Gson().fromJson(mBookstr, BookDetailTo.class);
			// Steps forward and clamps at the last index; for example, with 10 sections index 9
			// stays at 9 and replays.
			mPosition++;
			if (mPosition >= bookDetalTo.sections.size()) {
				mPosition = bookDetalTo.sections.size() - 1;
			}
			PlayManager.getInstance().playSection(bookDetalTo.book.id, bookDetalTo.sections.get(mPosition).section.id);

		}
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onProgress(int position, int max) {
		// The max is reset only when it changes. setProgress fires the seek listener with fromUser
		// false, so the labels update without seeking back.
		if (playbar_sseekbar.getMax() != max) {
			playbar_sseekbar.setMax(max);
		}
		playbar_sseekbar.setProgress(position);
	}

	@Override
	public void onToast(String msg, int length) {
		// Any toast from PlayManager ends a pending load, so the dialog is closed before the tip.
		if (mDialogLoading != null && mDialogLoading.isShowing()) {
			mDialogLoading.dismiss();
		}
		ViewHelp.showTips(mContext, msg);
	}

	@Override
	public void onStateChanged(int state) {
		// Only states 4 and 5 change the UI; the other codes are only logged.
		switch (state) {
			case 8:
				LogUtil.e(tag, "释放状态");
				break;
			// Closes any loading dialog and shows the play icon.
			case 5:
				LogUtil.e(tag, "暂停状态");
				if (mDialogLoading != null && mDialogLoading.isShowing()) {
					mDialogLoading.dismiss();
				}
				playbar_iv_play.setImageResource(R.drawable.play);
				break;
			case 6:
				LogUtil.e(tag, "停止状态");
				break;
			case -1:
				LogUtil.e(tag, "错误状态");
				break;
			case 7:
				LogUtil.e(tag, "播放完一首状态");
				break;
			// Closes the loading dialog, refreshes the speed label and pause icon, and reloads the
			// titles and cover from the stored JSON using PlayManager's position rather than
			// mPosition.
			case 4:
				LogUtil.e(tag, "启动状态");
				if (mDialogLoading != null && mDialogLoading.isShowing()) {
					mDialogLoading.dismiss();
				}
				play_tv_speed.setText("x" + PlayManager.getInstance().getSpeed());
				playbar_iv_play.setImageResource(R.drawable.pause);
				if (SPUtils.getInstance(mContext).getValues("FLOAT_IS_PLAY", false)) {
					String bookstr = SPUtils.getInstance(mContext).getString("FLOAT_PLAY_DETIAL", "");
					if (!"".equals(bookstr)) {
						BookDetailTo bookDetailTo = new Gson().fromJson(bookstr, BookDetailTo.class);
						account = bookDetailTo.account;

						String book_title = bookDetailTo.book.title;
						String play_title = bookDetailTo.sections.get(PlayManager.getInstance().getPosition()).section.title;
                        String cover = bookDetailTo.book.cover;
                        BookTabEntity bookTabEntity = DownloadDBManager.INSTANCE.getBookTabEntity(bookDetailTo.book.id);
                        if (bookTabEntity != null) {
                            cover = bookTabEntity.getCover();
                        }
						LogUtil.e(tag, "bookDetailTo.book.cover == " + cover);
						playbar_tv_play_book_title.setText(book_title);
						playbar_tv_play_title.setText(play_title);
						ImageLoaderUtils.display(mContext, playbar_riv_play_cover, cover);
					}
				}
				break;
		}
	}

	/**
	 * Turns millisecond progress into second labels on every change, and seeks only on user drags;
	 * for example, a max of 300000 shows a total of 300 s.
	 */
	private class MyOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			length = progress / 1000;
			if (fromUser) {
				PlayManager.getInstance().seekTo(progress);
			}
			playbar_tv_play_time.setText(DateHelp.musicTime(length));
			playbar_tv_total_time.setText(DateHelp.musicTime(seekBar.getMax() / 1000));
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	@Override
	public void onBuy() {
		LogUtil.e(tag, "播放页在前台 ==== " + AppUtil.isForeground(mContext, HdPlayActivity.class.getName()));
		// Acts only when the player activity is not in front. Underage users and users who are not
		// logged in are refused: the dialog is closed and the pending purchase is cancelled
		// through cancleBuySection.
		if (!AppUtil.isForeground(mContext, HdPlayActivity.class.getName())) {
			if (SPUtils.getInstance(mContext).getBoolean("underage", false)) {
				ViewHelp.showTips(mContext, getString(R.string.underage_no_use));
				if (mDialogLoading != null && mDialogLoading.isShowing()) {
					mDialogLoading.dismiss();
				}
				PlayManager.getInstance().cancleBuySection();
			} else {
				if (MyApplication.getInstance().checkLogin(mContext)) {
					LogUtil.e(tag, "PlayManager.getInstance().getPosition() == " + PlayManager.getInstance().getPosition());
					mBookstr = SPUtils.getInstance(mContext).getString("FLOAT_PLAY_DETIAL", "");
					mBookDetailTo = new Gson().fromJson(mBookstr, BookDetailTo.class);
					// The prompt shows the price of the section at PlayManager's current position;
					// confirming pays for that section and refreshData(true) reloads the playback
					// data, while cancelling drops the purchase.
					ViewHelp.showAlertDialog(mContext,
							mContext.getResources().getString(R.string.tips_confim) + "花" +
							mBookDetailTo.sections.get(PlayManager.getInstance().getPosition()).pricing.price + mContext.getResources().getString(R.string.lang_bi) + mContext.getResources().getString(R.string.buy),
							mContext.getResources().getString(R.string.confirm),
							mContext.getResources().getString(R.string.cancel),
							new Runnable() {
								@Override
								public void run() {
									mSdkPresenter.paySection(mBookDetailTo.sections.get(PlayManager.getInstance().getPosition()).section.id,
											new DataCallback<BookPurchaseEntity>() {
												@Override
												public void onNext(BookPurchaseEntity data) {
													PlayManager.getInstance().refreshData(true);
												}
											});
								}
							}, new Runnable() {
								@Override
								public void run() {
									if (mDialogLoading != null && mDialogLoading.isShowing()) {
										mDialogLoading.dismiss();
									}
									PlayManager.getInstance().cancleBuySection();
								}
							});
				} else {
					ViewHelp.showTips(mContext, getString(R.string.login_listen));
					if (mDialogLoading != null && mDialogLoading.isShowing()) {
						mDialogLoading.dismiss();
					}
					PlayManager.getInstance().cancleBuySection();
				}
			}
		}
	}

	@Override
	public void onShowAlarm(int minute) {
		// Rebroadcasts the remaining minutes so other views can show the countdown.
		EventBus.getDefault().post(new ShowTimesEvent(minute));
	}

	@Override
	public void onHideAlarm() {
		// Besides notifying listeners, it resets the int that StopPlayAlarmDialog keeps under its
		// tag to 0; commit writes it synchronously.
		EventBus.getDefault().post(new HideTimesEvent(1));

		SharedPreferences preferences = mContext.getSharedPreferences(StopPlayAlarmDialog.tag, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(StopPlayAlarmDialog.tag, 0);
		editor.commit();
	}

	@Override
	public void onDelete(String sectionId) {
		LogUtil.e(tag, "播放页在前台 ==== " + AppUtil.isForeground(mContext, HdPlayActivity.class.getName()));
		// The event returns to onDeleteSectionEvent in this class on the main thread, which
		// decides whether to prompt.
		EventBus.getDefault().post(new DeleteSectionEvent(sectionId));

	}

	@Override
	public void onShutdown() {

	}
}
