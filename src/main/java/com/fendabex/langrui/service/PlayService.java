/*
 * Plays lesson or radio audio in the background and keeps the app's observers informed of its
 * progress through MyApplication's notify calls. begin either resumes the current URL or hands a
 * new one to PlayUrlTask, which prepares the MediaPlayer off the calling thread; UpdateTask then
 * posts to mHandler every DEAY ms while audio plays, and mHandler reports the position. When a
 * track completes, the service either stops for the end-of-lesson alarm or moves PlayerActivity's
 * static position to the next playable item. The next item gets its URL directly or through
 * GetDownUrlTask. onAlarmSet turns the stored stop-timer choice into gStopTime and schedules a
 * Timer.
 */
package com.fendabex.langrui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.fendabex.comlib.down.AsyncDownloader;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.StringUtils;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.frame.net.Download;
import com.fendabex.frame.task.ProgressUpAble;
import com.fendabex.langrui.entity.DownloadEntity;
import com.fendabex.langrui.mode.Observer;
import com.fendabex.comlib.netapi.Result;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.common.StopPlayAlarmDialog;
import com.fendabex.langrui.ui.player.LrcFragment;
import com.fendabex.langrui.ui.player.PlayerActivity;
import com.fendabex.langrui.ui.player.PlayerFragment;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class PlayService extends Service implements Observer, AsyncDownloader.DownloadBackCall,
		ProgressUpAble<Download.ProgressData>, MediaPlayer.OnPreparedListener {
	private final String tag = PlayService.class.getSimpleName();
	private MediaPlayer mPlayer;
	private UpdateTask mProgressUpdateTask;
	private MyApplication app = null;
	private TaskCollection mCollcetion;
	private int gStopTime = 0;// 0不设置  -1 本课结束后停止 10 20 30 45 60 90
	private Timer mTimer;
	private TimerTask mTimeTask;
	private final int DEAY = 500;
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mPlayer = new MediaPlayer();
		app = (MyApplication) getApplication();
		mCollcetion = new TaskCollection(app);
		app.attach(this, PlayService.class.getSimpleName());
		app.notifyServiceReady();
		mPlayer.setOnCompletionListener(completionListener);
		
	}

	@Override
	public void onDestroy() {
		// The stop timer is cancelled before the player is released, so a pending alarm cannot act
		// on a released player; detach uses the same name that attach used.
		super.onDestroy();
		if (mTimer != null)
			mTimer.cancel();
		mPlayer.release();
		app.detach(this, PlayService.class.getSimpleName());
		Log.d(tag, "call PlayService onDestory");
	}


	@Deprecated
	@Override
	public void onStartTimeSet(int time) {
	}

	@Deprecated
	@Override
	public void onEndTimeSet(int time) {
	}

	@Deprecated
	@Override
	public void onMaxProgressSet(int max) {

	}

	@Override
	@Deprecated
	public void onProgressUpdate(int progress) {

	}
	
	/**
	 * Holds the URL last passed to begin, so a repeated URL resumes instead of reloading.
	 * PlayUrlTask.onEnd sets it back to an empty string when preparing fails, so a retry with the
	 * same URL loads again.
	 */
	String lasturl = "";
	@Override
	public void begin(String url) {

		// For the same URL the prepared player is just restarted. A pending bookmark is stored in
		// seconds and multiplied to milliseconds, for example 90 becomes 90000, then cleared so it
		// applies only once.
		if (lasturl.equals(url)) {

			mPlayer.start();
			
			if(PlayerActivity.bookmark!=0)
			{
				mPlayer.seekTo(PlayerActivity.bookmark*1000);
				PlayerActivity.bookmark=0;
			}
		} else {

			new PlayUrlTask(this.app, mCollcetion).execTask(new Object[]{url});
		}
		lasturl = url;
	}

	@Override
	public void play(boolean b) {

		// true pauses and false resumes. On resume the lock is shared with UpdateTask, which
		// clears mProgressUpdateTask under the same lock, so a progress thread exists exactly when
		// the field is set.
		if (b) {
			mPlayer.pause();
		} else {

			mPlayer.start();

			synchronized (this) {
				if (mProgressUpdateTask == null) {

					mProgressUpdateTask = new UpdateTask();
					mProgressUpdateTask.start();
				}
			}

		}
	}

	@Override
	public void onProgressSet(int progress) {

		mPlayer.seekTo(progress);
	}

	@Override
	public void onViewUpdateReceive() {

		// Pushes the current duration and position to a view that has just asked for them, so a
		// newly shown screen does not wait for the next tick.
		app.notifyEndTimeSet(mPlayer.getDuration());
		app.notifyMaxProgressSet(mPlayer.getDuration());
		app.notifyStartTimeSet(mPlayer.getCurrentPosition());
		app.notifyProgressUpdate(mPlayer.getCurrentPosition());
	}

	@Deprecated
	@Override
	public void onServiceReady() {

	}

	// =========DownloadBackcall start======//
	@Override
	public void onDownloadSucceed(String fileUrl, String savePath) {
		Log.d(tag, "file downloaed:" + fileUrl + " -- " + savePath);
	}

	@Override
	public void onDownloadFail(String fileUrl, boolean isNotStore) {

		// failed
		Log.d(tag, "file downloaed failed:" + fileUrl + " -- " + isNotStore);
	}

	@Override
	public void progressUpdate(Download.ProgressData data) {

		

	}

	@Override
	public Download.ProgressData getDataInstance(boolean isNew) {
		return null;
	}

	// ============DownloadBackcall end======//
	private String getFileNameFromUrl(String url) {

		if (url.equals(""))
			return "";

		String[] array = url.split("/");

		if (array == null)
			return "";

		return array[array.length - 1];
	}

	/**
	 * Polls the player while it plays and exits when it stops. The last check runs under the
	 * service lock, so a play(false) racing with the exit either sees the field still set and is
	 * served by this loop, or sees null and starts a new thread.
	 */
	class UpdateTask extends Thread {
		@Override
		public void run() {
			super.run();

			while (true) {
			while (mPlayer.isPlaying()) {

				mHandler.sendEmptyMessage(0);

				try {
					Thread.sleep(DEAY); // thread will sleep 500ms
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}

			// If playback restarted between the inner loop ending and taking the lock, the outer
			// loop keeps polling instead of exiting.
			synchronized (PlayService.this) {
				if (!mPlayer.isPlaying()) {
					mProgressUpdateTask = null;
					return;
				}
			}
			}
		}
	}

	/**
	 * Created on the service's main thread, so the position reports it sends reach observers on
	 * that thread, not on the polling thread.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			app.notifyStartTimeSet(mPlayer.getCurrentPosition());
			app.notifyProgressUpdate(mPlayer.getCurrentPosition());
		}
	};

	class PlayUrlTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private Context mContext;
		private boolean mPrepared;

		public PlayUrlTask(Context c, TaskCollection mTaskCollection) {
			super(PlayUrlTask.class.getSimpleName(), c, mTaskCollection);
			mContext = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {

			// param[0] must be the URL string. The player is stopped only while it plays; reset
			// then returns it to idle from any state, so setDataSource can be called.
			String url = (String) param[0];

			Log.d(tag, "load :" + url);

			if (mPlayer.isPlaying()) {

				Log.d(tag, "media is loaded,release resource");
				mPlayer.stop();
			}
			try {
				mPlayer.reset();
				mPlayer.setDataSource(url);
				// prepare blocks, which is why it runs inside the task. Errors below are
				// logged, and onEnd then does not call start.
				mPlayer.prepare();
				mPrepared = true;
				
				// A bookmark in seconds is applied once, right after prepare, before onEnd starts
				// playback.
				if(PlayerActivity.bookmark!=0)
				{
					mPlayer.seekTo(PlayerActivity.bookmark*1000);
					PlayerActivity.bookmark=0;
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The result is not used: success is carried by mPrepared, which onEnd checks.
			return null;
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {

			// On failure the task returns without starting playback. On success it starts the
			// player, reports status 0, and gives the duration as both the end time and the
			// progress maximum.
			ViewHelp.disProgressBar(tag);
			if (!mPrepared) {
				lasturl = "";
				return;
			}
			mPlayer.start();
			app.notifyPlayStatusSet(0);
			app.notifyEndTimeSet(mPlayer.getDuration());

			// in ms
			app.notifyMaxProgressSet(mPlayer.getDuration());

			// Starts the polling thread only if none is running, under the same lock that
			// UpdateTask uses.
			synchronized (PlayService.this) {
				if (mProgressUpdateTask == null) {

					mProgressUpdateTask = new UpdateTask();
					// start control progress update
					mProgressUpdateTask.start();
				}
			}

		}
	}

	// ======在播放页面点击定时的时候通知服务=======//
	@Override
	public void onAlarmSet() {
		SharedPreferences sp = getSharedPreferences(StopPlayAlarmDialog.tag, Context.MODE_PRIVATE);
		// The stored index maps to minutes: 0 gives none, 1 gives -1 (stop after this lesson), and
		// 2 to 7 give 10, 20, 30, 45, 60 and 90. An index outside 0 to 7 leaves gStopTime as it
		// was.
		int index = sp.getInt(StopPlayAlarmDialog.tag, 0);
		switch (index) {
		case 0:
			gStopTime = 0;
			break;
		case 1:
			gStopTime = -1;
			break;
		case 2:
			gStopTime = 10;
			break;
		case 3:
			gStopTime = 20;
			break;
		case 4:
			gStopTime = 30;
			break;
		case 5:
			gStopTime = 45;
			break;
		case 6:
			gStopTime = 60;
			break;
		case 7:
			gStopTime = 90;
			break;
		}

		Log.d(tag, "" + gStopTime);

		// start
		if (gStopTime == 0 || gStopTime == -1) {
			// reset
			if (mTimer != null)
				mTimer.cancel();
			mTimer = null;
		} else {
			// Any earlier timer is cancelled before a new one is built, so only one countdown is
			// pending at a time.
			if (mTimer != null)
				mTimer.cancel();
			mTimer = null;
			// A new task is built for each timer.
			mTimeTask = null;
			if(mTimeTask==null){
			mTimeTask = new TimerTask() {

				@Override
				public void run() {
					// When the timer fires, the stored choice is reset to 0 so the dialog shows no
					// timer, and observers are told to play or pause using
					// PlayerActivity.mIsPause.
					if (gStopTime != 0) {
						// 清空缓存;
						SharedPreferences sp = getSharedPreferences(
								StopPlayAlarmDialog.tag, Context.MODE_PRIVATE);
						SharedPreferences.Editor ed = sp.edit();
						ed.putInt(StopPlayAlarmDialog.tag, 0);
						ed.commit();
						app.notifyPlay(PlayerActivity.mIsPause);
					}
				}
			};
			}
			if (gStopTime != 0 && gStopTime != -1) {

				if (mTimer == null) {
					mTimer = new Timer();
					// Minutes become milliseconds, for example 45 * 60 * 1000 = 2700000, and the
					// task runs once after that delay.
					mTimer.schedule(mTimeTask, gStopTime * 60 * 1000);
				}
			}
		}
	}

	private void stopPlay() {
		if (mPlayer != null) {

			mPlayer.stop();
			mPlayer.release();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {

		mp.start();

	}

	@Deprecated
	@Override
	public void onPlayStatusSet(int status) {

	

	}
	
	class GetDownUrlTask extends ATask<Object[], Void, ResponEntity<Object>> {
		String type;
		private String loadTag = GetDownUrlTask.class.getSimpleName();
		private Context mContext;

		public GetDownUrlTask(Context c, TaskCollection mTaskCollection) {
			super(GetDownUrlTask.class.getSimpleName(), c, mTaskCollection);
			mContext = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// param[0] is the content type and param[1] must be an Integer id. The request result
			// is parsed into a DownloadEntity.
			type = (String) param[0];
			int id = (Integer) param[1];
			Result json = Api.getDownloadUrl(mContext, id, type, this);
			return ResponEntity.fromJson(json, DownloadEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			// The fetched URL is passed to app.notifyBegin, so the next track starts through the
			// observer path, not by calling begin directly.
			DownloadEntity entity = (DownloadEntity) r.getData();
			app.notifyBegin(entity.url);
		}
	}

	MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			// -1 means stop after this lesson: the mode is consumed here, the stored choice is
			// cleared, and auto-advance is skipped.
			if (gStopTime == -1) {
				//播放完自动暂停
				gStopTime = 0;
				
				// clear cache
				SharedPreferences sp = getSharedPreferences(
						StopPlayAlarmDialog.tag, Context.MODE_PRIVATE);
				SharedPreferences.Editor ed = sp.edit();
				ed.putInt(StopPlayAlarmDialog.tag, 0);
				ed.commit();
				app.notifyPlay(PlayerActivity.mIsPause);
			} else {
				// For sections the position moves forward first and is rolled back if the next
				// item cannot play. With 3 sections at position 2 it becomes 3; 3 is not less than
				// the size, so it reverts to 2 and playback stops.
				if (PlayerActivity.type.equals("section")) {
					
					//获取下一条数据
					
					PlayerActivity.position=PlayerActivity.position+1;
					if(PlayerActivity.position>0&&PlayerActivity.bookCompleteEntity!=null&&PlayerActivity.bookCompleteEntity.sections!=null&&PlayerActivity.bookCompleteEntity.sections.size()>PlayerActivity.position){
					// A section that is neither purchased nor free is not auto-played; the
					// position is restored and observers get the current playing state.
					if(PlayerActivity.bookCompleteEntity.sections.get(PlayerActivity.position).account.has_purchased==false&&PlayerActivity.bookCompleteEntity.sections.get(PlayerActivity.position).pricing.is_free==false)
					{
						PlayerActivity.position=PlayerActivity.position-1;
						app.notifyPlay(mPlayer.isPlaying());
					}else
					{
						// Message 1000 carries the new section to PlayerFragment before its audio
						// begins loading.
						Message msg = new Message();
						msg.what=1000;
						msg.obj=PlayerActivity.bookCompleteEntity.sections.get(PlayerActivity.position);
						PlayerFragment.mhandler.sendMessage(msg);
						//process download url or real url
						
						//use real url
						
						if(!StringUtils.isEmpty(PlayerActivity.bookCompleteEntity.sections.get(PlayerActivity.position).section.url))
						{
							app.notifyBegin(PlayerActivity.bookCompleteEntity.sections.get(PlayerActivity.position).section.url);
						}else
						{
							// If the section has no URL, one is fetched by type and id, and
							// GetDownUrlTask.onEnd starts it once the fetch returns.
							new GetDownUrlTask(PlayService.this.app,mCollcetion)
							.execTask(new Object[]{PlayerActivity.type,(int) PlayerActivity.bookCompleteEntity.sections.get(PlayerActivity.position).section.id});
						}
						// subId is updated after the URL request, which already uses the new
						// item's id.
						PlayerActivity.subId=PlayerActivity.bookCompleteEntity.sections.get(PlayerActivity.position).section.id;
					}
					}else
					{
						PlayerActivity.position=PlayerActivity.position-1;
						app.notifyPlay(mPlayer.isPlaying());
					}
				}else
				{
					PlayerActivity.position=PlayerActivity.position+1;
					// For radio, the same forward-then-roll-back rule applies to the episode list.
					// A position of -1 becomes 0 and is rejected by the position>0 test.
					if(PlayerActivity.position>0&&PlayerActivity.mFmDetailsTo.radio.episodes.size()>PlayerActivity.position){
						
						
						//通知Fragment
						Message msg = new Message();
						msg.what=1006;
						msg.obj=PlayerActivity.mFmDetailsTo.radio.episodes.get(PlayerActivity.position).episode;
						PlayerFragment.mhandler.sendMessage(msg);
						
						msg = new Message();
						msg.what=1004;
						msg.obj=PlayerActivity.mFmDetailsTo.radio.episodes.get(PlayerActivity.position).stat;
						PlayerFragment.mhandler.sendMessage(msg);
					
					Message msg_pay = new Message();
					msg_pay.what=1005;
					msg_pay.obj=PlayerActivity.mFmDetailsTo.radio.episodes.get(PlayerActivity.position).account;
					PlayerFragment.mhandler.sendMessage(msg_pay);
					
					//歌词fragment
					Message msg_pay4lrc = new Message();
					msg_pay4lrc.what=1005;
					msg_pay4lrc.obj=PlayerActivity.mFmDetailsTo.radio.episodes.get(PlayerActivity.position).account;
					LrcFragment.mHandler.sendMessage(msg_pay4lrc);
					
					
					//同时通知歌词Fragment
					msg = new Message();
					msg.what=1006;
					msg.obj=PlayerActivity.mFmDetailsTo.radio.episodes.get(PlayerActivity.position).episode;
					LrcFragment.mHandler.sendMessage(msg);
						
						//process download url or real url
						
						//use real url
						
						if(!StringUtils.isEmpty(PlayerActivity.mFmDetailsTo.radio.episodes.get(PlayerActivity.position).episode.url))
						{
							app.notifyBegin(PlayerActivity.mFmDetailsTo.radio.episodes.get(PlayerActivity.position).episode.url);
						}else
						{
							new GetDownUrlTask(PlayService.this.app,mCollcetion)
							.execTask(new Object[]{PlayerActivity.type,(int) PlayerActivity.mFmDetailsTo.radio.episodes.get(PlayerActivity.position).episode.id});
						}
						// subId is set to the new episode's id, cast to int, whether its URL was
						// known or fetched.
						PlayerActivity.subId=(int) PlayerActivity.mFmDetailsTo.radio.episodes.get(PlayerActivity.position).episode.id;
					}else
					{
						PlayerActivity.position=PlayerActivity.position-1;
						app.notifyPlay(mPlayer.isPlaying());
					}
					
				}
			}
		}
	};
}
