/*
 * Plays audio for two kinds of content: book sections (type "section") and radio episodes (type
 * "episode"). Sections chosen through events go to PlayManager; episodes, and anything sent to
 * playSection directly, play in this service's own MediaPlayer. A request runs through
 * playSection, which either decrypts a downloaded section or loads the book or radio details with
 * getData. setMediaplayerToPlay then takes the entry at currentPosition, checks network, purchase
 * and mobile-data settings, and requests a play URL; mediaPlayerPlay prepares a fresh player whose
 * prepared callback starts at the saved offset. The public static fields hold the current ids,
 * index, type and mode, and progress and details are also written to preferences and the server.
 * Commands arrive by main-thread EventBus events, the bound IPlayerService stub and notification
 * intents, and a sleep timer in onAlarmStopEvent can pause playback after some minutes or at the
 * end of the current entry.
 */
package com.garveto.hdbaiting.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.hdbaiting.IPlayerService;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.ApiWrapper;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.download.AESFileUtils;
import com.garveto.hdbaiting.download.BookTabEntity;
import com.garveto.hdbaiting.download.DownloadBiz;
import com.garveto.hdbaiting.download.SectionTabEntity;
import com.garveto.hdbaiting.entity.BookSectionEntity;
import com.garveto.hdbaiting.entity.DownloadEntity;
import com.garveto.hdbaiting.entity.EpisodesEntity;
import com.garveto.hdbaiting.entity.HistoryBookEntity;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.eventBus.AlarmDialogEvent;
import com.garveto.hdbaiting.eventBus.BitmapEvent;
import com.garveto.hdbaiting.eventBus.BroadcastEvent;
import com.garveto.hdbaiting.eventBus.CanclePaySectionEvent;
import com.garveto.hdbaiting.eventBus.ClickSpanEvent;
import com.garveto.hdbaiting.eventBus.DestoryEvent;
import com.garveto.hdbaiting.eventBus.HideTimesEvent;
import com.garveto.hdbaiting.eventBus.IsPauseEvent;
import com.garveto.hdbaiting.eventBus.LoginOutEvent;
import com.garveto.hdbaiting.eventBus.LoginSuccessEvent;
import com.garveto.hdbaiting.eventBus.LrcFinishEvent;
import com.garveto.hdbaiting.eventBus.NoWifiPlayEvent;
import com.garveto.hdbaiting.eventBus.NotifiStopPlayEvent;
import com.garveto.hdbaiting.eventBus.PayCurSectionSucEvent;
import com.garveto.hdbaiting.eventBus.PlayAvtivityEvent;
import com.garveto.hdbaiting.eventBus.PlayEvent;
import com.garveto.hdbaiting.eventBus.RefreshServiceSectionEvent;
import com.garveto.hdbaiting.eventBus.SaveOffsetEvent;
import com.garveto.hdbaiting.eventBus.ServiceDetialUIEvent;
import com.garveto.hdbaiting.eventBus.ShowTimesEvent;
import com.garveto.hdbaiting.eventBus.StopPlayEvent;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.receiver.SimpleBroadcastReceiver;
import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.to.FmDetailsTo;
import com.garveto.hdbaiting.ui.FloatView;
import com.garveto.hdbaiting.ui.my.change.SettingActivity;
import com.garveto.hdbaiting.ui.play.StopPlayAlarmDialog;
import com.garveto.hdbaiting.ui.play.dialog.DialogActivity;
import com.garveto.hdbaiting.ui.play.lrc.LrcActivity;
import com.garveto.hdbaiting.ui.play.player.PlayActivity;
import com.garveto.hdbaiting.utils.AppUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.MySubscriber;
import com.garveto.hdbaiting.utils.SPUtils;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.utils.Url2Bitmap;
import com.garveto.hdbaiting.widget.MyNotification;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 说明：播放的service
 */
public class PlayerService extends Service {
    public static final String tag = PlayerService.class.getSimpleName();
    /**
     * mBookId stays -1 until a book or radio is requested; sectionId is the id of the playing
     * section or episode, which setSectionposition and setRadioPosition look up in the loaded
     * list.
     */
    public static long mBookId = -1, sectionId;// 当前播放章节的id
    /**
     * Index into the loaded section or episode list, -1 until first set; savePlaySP turns -1 into
     * 0, and pre and next undo their one-step move when it would leave the list.
     */
    public static int currentPosition = -1;// 当前播放位置
    /**
     * Only "section" and "episode" are acted on; for any other value getData and getDownload do
     * nothing.
     */
    public static String mType;// 类型 section绘本 episode fm
    /**
     * Set by playSection to 1 for sections and 2 for episodes.
     */
    public static int mPlayModle;//记录当前是播放书籍还是fm 1 为书籍 2为fm
    private BookSectionEntity mBookSectionEntity;//当前播放的章节
    private BookDetailTo mBookDetailTo;// 当前章节页面数据之
    private FmDetailsTo mFmDetailsTo;// 当前fm所有数据
    private EpisodesEntity mEpisodesEntity;//fm集实体类
    private AudioManager mAudioManager;
    private ApiWrapper mApiWrapper;
    private MediaPlayer mediaPlayer;
    /**
     * Start position in milliseconds from the last playSection call; the prepared listener passes
     * it to play, so every freshly prepared player seeks there.
     */
    private int offset;
    private CompositeSubscription mCompositeSubscription;
    /**
     * When true, a getData response starts playback even if a player exists; when false and a
     * player exists, the response only refreshes the UI.
     */
    private boolean mIsReplay = false;//判断是第一次播放还是切换直播方式
    /**
     * Updated by playSection for sections only; false lets setMediaplayerToPlay reuse mBitmap
     * instead of loading the cover again.
     */
    private boolean mBookIdChanded = true;// 判断书籍id是否改变
    /**
     * True only while the completion listener runs next(), so playSection can step the index back
     * if the automatic advance fails offline.
     */
    private boolean mIsCompletion = false;// 判断是否是自动播放下一首
    private MyNotification mMyNotification;
    private NotificationCompat.Builder mBuilder;
    private Bitmap mBitmap;// 通知栏显示得到得到bitmap
    private TimerTask mTimeTask;
    private Timer mTimer;
    /**
     * Sleep-timer setting in minutes from AlarmDialogEvent: 0 is off, -1 stops at the end of the
     * current entry, any other value counts down.
     */
    private int mStopTime;
    /**
     * The setting the running timer task last took up; when it differs from mStopTime, the task
     * restarts its count.
     */
    private int mCurrentStopTime;
    /**
     * Path of the decrypted copy of a downloaded section, written on the worker thread in
     * playSection.
     */
    private String tempPath;


    /**
     * Updates the play/pause image from the player state and keeps the service in the foreground
     * with notification id 1, using the builder made in onBirmapEvent.
     */
    private void notification() {
        mMyNotification.setStateIMG(isPlaying());
        startForeground(1, mBuilder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Releases the player on unbind, so later getters fall back to their defaults (false, 0) until
     * a new entry is prepared.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Log.i(tag, "service onUnbind");
        return super.onUnbind(intent);
    }


    /**
     * Event registration comes first so requests posted right after start reach the service;
     * setListener builds the listeners that mediaPlayerPlay later attaches to each player.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        mApiWrapper = new ApiWrapper();
        mCompositeSubscription = new CompositeSubscription();
        mBookSectionEntity = new BookSectionEntity();
        setListener();
    }


    /**
     * Lyric tap: marks the click for LrcActivity and seeks this service's player to the event
     * time, cast to int.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickSpanEvent(ClickSpanEvent event) {
        LrcActivity.mIsClick = true;
        seekTo((int) event.getTime());
    }

    /**
     * A section or episode chosen anywhere (RZBridge): a book's sections play through the SDK's
     * PlayManager, which the play bar and the player screens follow; a radio's episodes play here.
     * One plays at a time.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPlayEvent(PlayEvent event) {
        playChosen(event.getPosition(), event.getId(), event.getType(), event.getSubId());
    }

    /**
     * Turns the numeric ids into strings so both play events share playChosen.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPlayAvtivityEvent(PlayAvtivityEvent event) {
        playChosen(event.getOffset(), String.valueOf(event.getBookId()), event.getType(), String.valueOf(event.getSubId()));
    }

    /**
     * Keeps one player sounding: a section pauses this service and goes to PlayManager; any other
     * type pauses PlayManager and goes to playSection here, which needs id and subId to parse as
     * longs, or Long.parseLong throws NumberFormatException.
     */
    private void playChosen(int offset, String id, String type, String subId) {
        if ("section".equals(type)) {
            if (isPlaying()) {
                pause();
            }
            PlayManager.getInstance().playSection(id, subId, offset);
        } else {
            if (PlayManager.getInstance().isPlaying()) {
                PlayManager.getInstance().pause(true);
            }
            playSection(offset, Long.parseLong(id), type, Long.parseLong(subId));
        }
    }

    /**
     * Pauses without saving progress, drops the foreground notification when a builder exists, and
     * refreshes the UI. onStartCommand calls it with null; the event is never read.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNotifiStopPlayEvent(NotifiStopPlayEvent event) {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            if (mBuilder != null)
                stopForeground(true);
            sendBroadcastRefresh(1);
        }
    }

    /**
     * Runs the same cleanup as onDestroy: event unregistering, player release, cancelled requests,
     * receiver and timers.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDestoryEvent(DestoryEvent event) {
        onDestroy();
    }

    /**
     * Builds the notification helper on first use; each BitmapEvent replaces mBuilder with one
     * carrying the new title, text and image. setMediaplayerToPlay may post two in a row: a
     * launcher-icon placeholder, then the loaded cover.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBirmapEvent(BitmapEvent event) {
        if (mMyNotification == null)
            mMyNotification = new MyNotification();
        mBuilder = mMyNotification.setNotificationAgent(PlayerService.this, event.getTitle(), event.getText(), event.getBitmap());
    }

    /**
     * Saving needs a player, because savePlayProgress reads its position and duration.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSaveOffsetEvent(SaveOffsetEvent event) {
        if (mediaPlayer != null)
            savePlayProgress();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onStopPlayEvent(StopPlayEvent event) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pause();
        }
    }

    /**
     * An account change reloads details with mIsReplay false, so an existing player gets only a UI
     * refresh, not a restart.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        mIsReplay = false;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginOutEventEvent(LoginOutEvent event) {
        mIsReplay = false;
        getData();
    }

    /**
     * Sleep timer. Values 0 and -1 stop any countdown: 0 hides the timer display, while -1 shows
     * it as -1 and leaves the stop to the completion listener. Other values run a TimerTask once a
     * second that posts the remaining seconds and, once minutes*60 seconds have passed, pauses
     * playback on the main thread and clears the stored setting.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAlarmStopEvent(AlarmDialogEvent event) {
        LogUtil.e(tag, "定时关闭");
        mStopTime = event.getStopTime();
        if (mStopTime == 0 || mStopTime == -1) {
            mCurrentStopTime = mStopTime;
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            if (mTimeTask != null) {
                mTimeTask.cancel();
                mTimeTask = null;
            }
            if (mStopTime == 0)
                EventBus.getDefault().post(new HideTimesEvent(1));//不开启 不显示
            else
                EventBus.getDefault().post(new ShowTimesEvent(-1));//开启 无限
        } else {
            // One-element array so the anonymous task can change the count; it counts seconds
            // since the task started or since the setting last changed.
            final int[] nowTime = {0};
            // An existing task is kept; only the shared fields change, and its next tick sees
            // mCurrentStopTime != mStopTime and restarts the count.
            if (mTimeTask == null) {
                mTimeTask = new TimerTask() {
                    @Override
                    public void run() {
                        LogUtil.e(tag, "mCurrentStopTime == " + mCurrentStopTime);
                        // A new setting while running: the count restarts from 0 against the new
                        // limit. Example: switching from 30 to 10 minutes makes the next tick
                        // count toward 600 seconds from zero.
                        if (mCurrentStopTime != mStopTime) {
                            nowTime[0] = 0;
                            mCurrentStopTime = mStopTime;
                        }
                        // Post-increment, so the first tick (run at once because the delay is 0)
                        // sees 0. With 1 minute the display starts at 60, and the pause is posted
                        // on the tick that sees 60, about a minute later.
                        int time = nowTime[0]++;
                        if (mStopTime != 0 && time >= mStopTime * 60) {
                            // Captured so the posted runnable can check that this task is still
                            // the current one when it runs.
                            final TimerTask task = this;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Does nothing if the timer was stopped or replaced, or the
                                    // setting changed, between posting and running.
                                    if (task != mTimeTask || mCurrentStopTime != mStopTime)
                                        return;
                                    // Stores 0 under the dialog's preference name and key, so the
                                    // stored setting matches the cleared in-memory state.
                                    SharedPreferences sp = getSharedPreferences(StopPlayAlarmDialog.tag, MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putInt(StopPlayAlarmDialog.tag, 0);
                                    editor.commit();
                                    pause();
                                    mStopTime = 0;
                                    mCurrentStopTime = 0;
                                    EventBus.getDefault().post(new HideTimesEvent(1));
                                    if (mTimer != null) {
                                        mTimer.cancel();
                                        mTimer = null;
                                    }
                                    mTimeTask.cancel();
                                    mTimeTask = null;
                                }
                            });
                        } else {
                            // Remaining seconds: with 10 minutes and a count of 125, the event
                            // carries 600 - 125 = 475.
                            int timeStop = mStopTime * 60 - time;// 传递秒单位
                            EventBus.getDefault().post(new ShowTimesEvent(timeStop));
                        }
                    }

                };
            }
            LogUtil.e(tag, "mStopTime == " + mStopTime);
            LogUtil.e(tag, "mTimer == " + mTimer);
            LogUtil.e(tag, "mCurrentStopTime == " + mCurrentStopTime);
            // A Timer starts only when none runs and the setting differs from the one last taken
            // up; it fires the task at once, then every 1000 ms.
            if (mStopTime != 0 && mStopTime != -1 && mTimer == null && mCurrentStopTime != mStopTime) {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                mTimer = new Timer();
                mTimer.schedule(mTimeTask, 0, 1000);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshSectionEvent(RefreshServiceSectionEvent event) {
        LogUtil.e(tag, "刷新service数据");
        // mIsReplay false: with a player already present, the reloaded details only refresh the
        // UI.
        mIsReplay = false;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshSectionEvent(PayCurSectionSucEvent event) {
        LogUtil.e(tag, "播放当前章节支付刷新service");
        // mIsReplay true, so the reloaded details, now showing the purchase, start the current
        // section again.
        mIsReplay = true;
        getData();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCanclePaySectionEvent(CanclePaySectionEvent event) {

        // Only for books with details loaded: steps the index back one, points mBookSectionEntity
        // at that section, pauses and refreshes the UI.
        if ("section".equals(mType) && mBookDetailTo != null) {
            LogUtil.e(tag, "取消购买后，刷新界面");
            currentPosition--;
            mBookSectionEntity = mBookDetailTo.sections.get(currentPosition);
            pause();
            sendBroadcastRefresh(1);
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoWifiPlayEvent(NoWifiPlayEvent event) {
        // Answer from the mobile-data prompt that netWork opens: true requests the play URL for
        // the event's id; false sends a finish request with no message.
        if (event.isNoWifiPlay()) {
            getDownload(event.getId());
        } else {
            sendBroadcastToast(true, null);
        }

    }

    private void setListener() {

        // The three listeners are built once here; mediaPlayerPlay attaches them to every new
        // player.
        mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.e(tag, " 准备播放章节");
                // A player that was released and replaced before it finished preparing is ignored,
                // so only the newest one starts.
                if (mp == mediaPlayer)// 只播放当前的播放器
                    play(offset);
            }
        };
        mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtil.e(tag, "一首播放完成");
                EventBus.getDefault().post(new LrcFinishEvent(true));// 一首播放完毕
                // The -1 setting: clear it in memory and in preferences, pause, and hide the timer
                // display instead of moving on.
                if (mStopTime == -1)// -1 表示播完当前章节后停止
                {
                    mStopTime = 0;
                    SharedPreferences sp = getSharedPreferences(StopPlayAlarmDialog.tag, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt(StopPlayAlarmDialog.tag, 0);
                    editor.commit();
                    pause();
                    EventBus.getDefault().post(new HideTimesEvent(1));
                } else {
                    // The flag is set only around next(), so playSection can tell an automatic
                    // advance from a user request.
                    mIsCompletion = true;
                    next();
                    mIsCompletion = false;
                }
            }
        };
        mOnErrorListener = new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.e(tag, " 播放出错" + what + "===" + extra);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener, which would advance to the next entry.
                return true;
            }
        };
        // Registered once with the listeners; onDestroy unregisters it.
        registerNoisyReceiver();
    }

    public void getData() {
        LogUtil.e(tag, "联网获取数据");
        // Offline, no request is made and only a short toast is shown.
        if (NetworkHelper.getInstance(this).getStatus() == NetworkHelper.NOT_NETWORK) {
            Toast(getString(R.string.net_test), 2);
            return;
        }
        if ("section".equals(mType)) {
            // Book details for mBookId; the subscription joins mCompositeSubscription so onDestroy
            // can cancel it while pending.
            Subscription subscribe = mApiWrapper.getBookDetails(mBookId).subscribe(MySubscriber
                    .newMySubscriber(new SimpleMyCallBack<BookDetailTo>() {
                        @Override
                        public void onError(String exception) {
                            super.onError(exception);
                            LogUtil.e(tag, "onError exception == " + exception);
                        }

                        @Override
                        public void onError(HttpExceptionBean mHttpExceptionBean) {
                            super.onError(mHttpExceptionBean);
                            Toast(mHttpExceptionBean.getMsg(), 2);
                        }

                        @Override
                        public void onNext(BookDetailTo bookDetailTo) {
                            mBookDetailTo = bookDetailTo;
                            // Starts playback when no player exists yet or a restart was asked
                            // for; otherwise it only refreshes the UI with the new details.
                            if (mediaPlayer == null || mIsReplay)// 第一次 直接播放
                            {
                                // Converts the account into the PlayManager side's account type by
                                // writing JSON and parsing it back, which carries over fields with
                                // matching names.
                                PlayActivity.account = new Gson().fromJson(new Gson().toJson(mBookDetailTo.account), com.garveto.baitingsdk.entity.AccountSimpleEntity.class);
                                LogUtil.e(tag, "联网得到数据后播放=======");
                                LogUtil.e(tag, "mBookDetailTo=======" + String.valueOf(mBookDetailTo));
                                // Looks up sectionId in the fetched list; an id that is not found
                                // leaves currentPosition unchanged.
                                setSectionposition(sectionId);
                                setMediaplayerToPlay();
                            } else {
                                sendBroadcastRefresh(1);
                            }
                        }
                    }));
            mCompositeSubscription.add(subscribe);
        } else if ("episode".equals(mType)) {
            // Radio details, with the id narrowed to int for the API call.
            Subscription subscribe = mApiWrapper.getRadioById((int) mBookId).subscribe(MySubscriber.newMySubscriber(new SimpleMyCallBack<FmDetailsTo>() {
                @Override
                public void onNext(FmDetailsTo fmDetailsTo) {
                    mFmDetailsTo = fmDetailsTo;
                    Log.e("tag", "mFmDetailsTo == " + mFmDetailsTo.radio.episodes.size());
                    if (mediaPlayer == null || mIsReplay)// 第一次 直接播放
                    {
                        PlayActivity.account = new Gson().fromJson(new Gson().toJson(mFmDetailsTo.account), com.garveto.baitingsdk.entity.AccountSimpleEntity.class);
                        // Same lookup for episodes before starting the entry at currentPosition.
                        setRadioPosition(sectionId);
                        setMediaplayerToPlay();
                    } else {
                        sendBroadcastRefresh(1);
                    }

                }

                @Override
                public void onError(String exception) {
                    super.onError(exception);
                    LogUtil.e(tag, "onError exception == " + exception);
                }
            }));
            mCompositeSubscription.add(subscribe);
        }


    }

    /**
     * Needs the detail object for mType and a currentPosition inside its list. For sections, the
     * URL step (or buy prompt) runs before the notification texts are read; a paid, unpurchased
     * section returns before a new BitmapEvent, so the notification keeps its old text.
     */
    private void setMediaplayerToPlay() {
        String title = null, text = null, cover = null;
        boolean isFree = true;
        if ("section".equals(mType)) {
            mBookSectionEntity = mBookDetailTo.sections.get(currentPosition);
            sectionId = mBookSectionEntity.section.id.intValue();
            getUrlToPlay();
            title = mBookDetailTo.book.title;
            text = mBookSectionEntity.section.title;
            cover = mBookDetailTo.book.cover;
            // Free sections are playable; otherwise playability is whether the account has bought
            // the section. Episodes leave it true.
            isFree = mBookSectionEntity.pricing.is_free ? true : mBookSectionEntity.account.has_purchased;

        } else if ("episode".equals(mType)) {
            mEpisodesEntity = mFmDetailsTo.radio.episodes.get(currentPosition);
            sectionId = (int) mEpisodesEntity.episode.id;
            // Episodes check the network here; sections do it inside getUrlToPlay.
            if (NetworkHelper.getInstance(PlayerService.this).getStatus() == NetworkHelper.NOT_NETWORK) {
                sendBroadcastToast(true, getString(R.string.net_test));
            } else {
                decideEpisodePlay();
            }
            title = mFmDetailsTo.radio.title;
            text = mEpisodesEntity.episode.title;
            cover = mFmDetailsTo.radio.cover;

        }
        if (!isFree)
            return;
        // Same book and a cover already loaded: the old bitmap is reused and no load starts.
        if (!mBookIdChanded && mBitmap != null) {// 书籍ID未改变 复用已有bitmap
            LogUtil.e(tag, "书籍id不改变  mBitmap == " + mBitmap);
            EventBus.getDefault().post(new BitmapEvent(title, text, mBitmap));
        } else {
            // A launcher-icon placeholder is posted at once, then the cover is loaded on a new
            // thread and posted again; a failed load falls back to the icon.
            EventBus.getDefault().post(new BitmapEvent(title, text, BitmapFactory.decodeResource(
                    getResources(), R.drawable.ic_launcher)));
            final String finalCover = cover;
            final String finalTitle = title;
            final String finalText = text;
            new Thread() {
                public void run() {
                    mBitmap = Url2Bitmap.netPicToBmp(finalCover);
                    LogUtil.e(tag, "bitmap1111 == " + String.valueOf(mBitmap));
                    mBitmap = mBitmap == null ? BitmapFactory.decodeResource(
                            getResources(), R.drawable.ic_launcher) : mBitmap;
                    LogUtil.e(tag, "bitmap2222 == " + String.valueOf(mBitmap));
                    EventBus.getDefault().post(new BitmapEvent(finalTitle, finalText, mBitmap));
                }
            }.start();
        }
    }


    /**
     * Releases all the service holds: event registration, the player (reset then release), pending
     * requests, the unplug receiver, the foreground notification and the sleep timer.
     */
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(tag, "ondestroy ----------");
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mCompositeSubscription != null) {
            LogUtil.e(tag, "onDestroy === mCompositeSubscription");
            mCompositeSubscription.unsubscribe();
        }
        if (mNoisyReceiver != null) {
            mNoisyReceiver.unregister(this);
        }
        if (mBuilder != null)
            stopForeground(true);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimeTask != null) {
            mTimeTask.cancel();
            mTimeTask = null;
        }

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtil.e(tag, "level == " + level);
    }

    /**
     * A null intent, as after a START_STICKY restart, or a missing extra maps to -1 and matches no
     * case. Play/pause toggles between pause and replay, which resumes the existing player without
     * preparing it again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The notification's buttons arrive here through NotifiButtonReceiver.
        switch (intent == null ? -1 : intent.getIntExtra(MyNotification.NOTIFI_BUTTON, -1)) {
            case MyNotification.NOTIFI_BUTTON_PRE:
                pre();
                break;
            case MyNotification.NOTIFI_BUTTON_STOP:
                if (isPlaying()) {
                    pause();
                } else {
                    replay();
                }
                break;
            case MyNotification.NOTIFI_BUTTON_NEXT:
                next();
                break;
            case MyNotification.NOTIFI_BUTTON_DEL:
                // The handler ignores its argument, so null is enough here.
                onNotifiStopPlayEvent(null);
                break;
        }
        // Asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }

    /**
     * The outer instance, through which the binder stub reaches the private methods.
     */
    private PlayerService mService = PlayerService.this;

    /**
     * Each call forwards to the service method of the same name. Calls from another process arrive
     * on a binder thread, not the main thread.
     */
    private IPlayerService.Stub mBinder = new IPlayerService.Stub() {

        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean,
                               float aFloat, double aDouble, String aString) throws RemoteException {
        }

        @Override
        public void playSection(int offset, long bookId, String type, long sectionId) throws RemoteException {
            mService.playSection(offset, bookId, type, sectionId);
        }

        @Override
        public void playSecondSection() throws RemoteException {
            mService.playSecondSection();
        }

        @Override
        public void play(int offset) throws RemoteException {
            mService.play(offset);
        }

        @Override
        public void pause() throws RemoteException {
            mService.pause();
        }

        @Override
        public int getDuration() throws RemoteException {
            return mService.getDuration();
        }

        @Override
        public int getSeekPosition() throws RemoteException {
            return mService.getSeekPosition();
        }

        @Override
        public int getCurrentPosition() throws RemoteException {
            return mService.getCurrentPosition();
        }

        @Override
        public String getSectionTitle() throws RemoteException {
            return mService.getSectionTitle();
        }

        @Override
        public boolean isPlaying() throws RemoteException {
            return mService.isPlaying();
        }

        @Override
        public void next() throws RemoteException {
            mService.next();
        }

        @Override
        public void pre() throws RemoteException {
            mService.pre();
        }

        @Override
        public void seekTo(int offset) throws RemoteException {
            mService.seekTo(offset);
        }

        @Override
        public void replay() throws RemoteException {
            mService.replay();
        }
    };

    /**
     * 播放时先暂停再继续，未播放时暂停，然后延时刷新界面
     */
    private void playSecondSection() {
        // When playing, pause then start resumes at once; when not, it stays paused. Type 2 makes
        // the UI event go out from a separate thread.
        if (mediaPlayer != null) {
            LogUtil.e(tag, "mediaPlayer.isPlaying() == " + mediaPlayer.isPlaying());
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
            sendBroadcastRefresh(2);
        } else {
            Toast(getString(R.string.tsg_player_not_start), 2);
        }
    }

    /**
     * Resumes without preparing again; unlike play it sends no UI refresh, only
     * IsPauseEvent(false).
     */
    private void replay() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            notification();
            EventBus.getDefault().post(new IsPauseEvent(false));
        } else {
            Toast(getString(R.string.tsg_player_not_start), 2);
        }
    }

    /**
     * Offset is in milliseconds; without a player the call is ignored.
     */
    private void seekTo(int offset) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(offset);
        }
    }

    /**
     * Moves one entry back and plays it from 0. At index 0 the step gives -1, so it is undone,
     * playback pauses and a "first entry" toast shows.
     */
    private void pre() {
        currentPosition--;
        if (currentPosition >= 0) {
            if ("section".equals(mType)) {
                if (mBookDetailTo != null) {
                    sectionId = mBookDetailTo.sections.get(currentPosition).section.id.intValue();
                    playSection(0, mBookId, mType, sectionId);
                }
            } else if ("episode".equals(mType)) {
                if (mFmDetailsTo != null) {
                    sectionId = (int) mFmDetailsTo.radio.episodes.get(currentPosition).episode.id;
                    playSection(0, mBookId, mType, sectionId);
                }
            }

        } else {
            currentPosition++;
            pause();
            Toast(getString(R.string.is_first), 2);
        }
    }

    /**
     * Moves one entry forward and plays it from 0. Without details it asks getData to restart, and
     * the response locates the entry by sectionId.
     */
    private void next() {
        currentPosition++;
        LogUtil.e(tag, "next播放currentPosition == " + currentPosition);
        if ("section".equals(mType)) {
            if (mBookDetailTo == null) {
                mIsReplay = true;
                getData();
                return;
            }
            // Example: with 5 sections at index 4 the step gives 5, which is not below 5, so the
            // index goes back to 4, playback pauses and the book-complete message is sent.
            if (currentPosition < mBookDetailTo.sections.size()) {
                sectionId = mBookDetailTo.sections.get(currentPosition).section.id.intValue();
                playSection(0, mBookId, mType, sectionId);
            } else {
                currentPosition--;
                pause();
                sendBroadcastToast(true, getString(R.string.current_book_complete));
            }
        } else if ("episode".equals(mType)) {
            if (mFmDetailsTo == null) {
                mIsReplay = true;
                getData();
                return;
            }

            if (currentPosition < mFmDetailsTo.radio.episodes.size()) {
                sectionId = (int) mFmDetailsTo.radio.episodes.get(currentPosition).episode.id;
                playSection(0, mBookId, mType, sectionId);
            } else {
                currentPosition--;
                pause();
                sendBroadcastToast(true, getString(R.string.current_book_complete));
            }
        }
    }

    /**
     * False when there is no player.
     */
    public boolean isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }

    /**
     * Reads only mBookSectionEntity, which the episode path of setMediaplayerToPlay does not
     * update.
     */
    private String getSectionTitle() {
        return mBookSectionEntity != null ? mBookSectionEntity.section.title : "";
    }

    private int getSeekPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * List index, not a time; getSeekPosition gives the playback position in milliseconds.
     */
    private int getCurrentPosition() {
        return currentPosition;
    }

    private int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    /**
     * Progress is saved before pausing, then the notification image and listeners are told about
     * the pause.
     */
    private void pause() {
        if (mediaPlayer != null) {
            savePlayProgress();
            mediaPlayer.pause();
            notification();
            EventBus.getDefault().post(new IsPauseEvent(true));
        }
    }

    /**
     * 保存播放进度到服务器和本地
     */
    private void savePlayProgress() {
        // Sent to the server only when logged in and online, in whole seconds. Example: 95 500 ms
        // is posted as 95. The local float-view values are stored in milliseconds either way.
        // Callers need a non-null mediaPlayer; the server post is skipped without the detail
        // object for the current type.
        if (MyApplication.getInstance().checkLogin(this) && !(NetworkHelper.getInstance(this).getStatus() == NetworkHelper.NOT_NETWORK)) {
            if ("section".equals(mType)) {
                // Only a valid list index is posted; sectionId is sent as the entry id.
                if (mBookDetailTo != null && currentPosition < mBookDetailTo.sections.size()) {
                    Subscription subscribe = mApiWrapper.postPlayHistory(mType, sectionId, (mediaPlayer.getCurrentPosition()) / 1000).subscribe(
                            MySubscriber.newMySubscriber(new SimpleMyCallBack<HistoryBookEntity>() {
                                @Override
                                public void onNext(HistoryBookEntity entity) {
                                    LogUtil.e(tag, "entity == " + entity.last_played);
                                }
                            }));
                    mCompositeSubscription.add(subscribe);
                }

            } else if ("episode".equals(mType)) {
                if (mFmDetailsTo != null && currentPosition < mFmDetailsTo.radio.episodes.size()) {
                    Subscription subscribe = mApiWrapper.postPlayHistory(mType, sectionId, (mediaPlayer.getCurrentPosition()) / 1000).subscribe(
                            MySubscriber.newMySubscriber(new SimpleMyCallBack<HistoryBookEntity>() {
                                @Override
                                public void onNext(HistoryBookEntity entity) {
                                    LogUtil.e(tag, "entity == " + entity.last_played);
                                }
                            }));
                    mCompositeSubscription.add(subscribe);
                }
            }
        }

        // Float-view preferences: when FLOAT_IS_PLAY is already set the values are updated,
        // otherwise saved; both are in milliseconds.
        SPUtils spUtils = SPUtils.getInstance(this, FloatView.tag);
        LogUtil.e(tag, "mediaPlayer.getCurrentPosition() == " + mediaPlayer.getCurrentPosition());
        if (spUtils.getValues(SPUtils.FLOAT_IS_PLAY, false)) {
            spUtils.update(SPUtils.FLOAT_PLAY_OFFSET, mediaPlayer.getCurrentPosition());
            spUtils.update(SPUtils.FLOAT_PLAY_DURATION, mediaPlayer.getDuration());
        } else {
            spUtils.save(SPUtils.FLOAT_PLAY_OFFSET, mediaPlayer.getCurrentPosition());
            spUtils.save(SPUtils.FLOAT_PLAY_DURATION, mediaPlayer.getDuration());

        }
    }

    /**
     * Starts, then seeks to offset milliseconds; the prepared listener calls it, and offset 0
     * plays from the start.
     */
    private void play(int offset) {
        if (mediaPlayer != null) {
            LogUtil.e(tag, "play ===== ");
            mediaPlayer.start();
            mediaPlayer.seekTo(offset);
            notification();
            sendBroadcastRefresh(1);
        }
    }

    /**
     * ACTION_AUDIO_BECOMING_NOISY fires when output is about to leave headphones for the speaker;
     * playback pauses only if it is running.
     */
    private SimpleBroadcastReceiver mNoisyReceiver = new SimpleBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                LogUtil.e(tag, "耳机拔出，暂停播放");
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pause();
                    sendBroadcastRefresh(1);
                }
            }
        }
    };

    private void registerNoisyReceiver() {
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        mNoisyReceiver.register(this, filter);
    }

    /**
     * Writes state with savePlaySP first, then posts the details for the current type. Type 2
     * posts from a new thread after 200 ms; any other value posts at once.
     */
    private void sendBroadcastRefresh(int type) {
        savePlaySP();
        ServiceDetialUIEvent serviceDetialUIEvent = null;
        if ("section".equals(mType)) {
            serviceDetialUIEvent = new ServiceDetialUIEvent(mBookDetailTo);
        } else if ("episode".equals(mType)) {
            serviceDetialUIEvent = new ServiceDetialUIEvent(mFmDetailsTo);
        }
        if (type == 2)// 传递播放
        {
            final ServiceDetialUIEvent finalServiceDetialUIEvent = serviceDetialUIEvent;
            new Thread() {
                public void run() {
                    try {
                        sleep(200);
                        EventBus.getDefault().post(finalServiceDetialUIEvent);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }.start();
        } else
            EventBus.getDefault().post(serviceDetialUIEvent);
    }

    /**
     * Stores index, type and details as JSON for the float view. Once FLOAT_IS_PLAY is true,
     * values are updated; the first time they are saved and the flag set.
     */
    private void savePlaySP() {
        SPUtils spUtils = SPUtils.getInstance(this, FloatView.tag);
        LogUtil.e(tag, "spUtils.getValues(SPUtils.FLOAT_IS_PLAY,false) == " + String.valueOf(spUtils.getValues(SPUtils.FLOAT_IS_PLAY, false)));

        // Changes the field itself, not only the stored value, so later reads also see 0.
        if (currentPosition == -1)
            currentPosition = 0;
        if (spUtils.getValues(SPUtils.FLOAT_IS_PLAY, false)) {

            spUtils.update(SPUtils.FLOAT_PLAY_POSITION, currentPosition);
            spUtils.update(SPUtils.FLOAT_PLAY_TYPE, mType);
            if ("section".equals(mType)) {
                String s = new Gson().toJson(mBookDetailTo);
                spUtils.update(SPUtils.FLOAT_PLAY_DETIAL, s);
            } else if ("episode".equals(mType)) {
                String s = new Gson().toJson(mFmDetailsTo);
                spUtils.update(SPUtils.FLOAT_PLAY_DETIAL, s);
            }
        } else {
            spUtils.save(SPUtils.FLOAT_PLAY_POSITION, currentPosition);
            spUtils.save(SPUtils.FLOAT_IS_PLAY, true);
            spUtils.save(SPUtils.FLOAT_PLAY_TYPE, mType);
            if ("section".equals(mType)) {
                String s = new Gson().toJson(mBookDetailTo);
                spUtils.save(SPUtils.FLOAT_PLAY_DETIAL, s);
            } else if ("episode".equals(mType)) {
                String s = new Gson().toJson(mFmDetailsTo);
                spUtils.save(SPUtils.FLOAT_PLAY_DETIAL, s);
            }

        }
    }

    /**
     * Entry point for playing one entry. Type, id and offset are stored first because both
     * branches read them later. A downloaded section plays from a decrypted file without the
     * network; otherwise offline stops with a message, and online either loads details (a new book
     * or radio, or none loaded) or plays from the loaded list.
     */
    private void playSection(final int offsets, final long bookId, String type, final long sectionId) {
        mType = type;
        this.sectionId = sectionId;
        this.offset = offsets;
        LogUtil.e(tag, "playSection === sectionId1 == " + sectionId);
        // Only sections are looked up in the download records.
        final SectionTabEntity sectionTabEntity = "section".equals(type) ? isDownload(sectionId) : null;
        if (sectionTabEntity != null) {
            new Thread() {
                public void run() {
                    // Decryption runs on this worker thread; a null path drops the request without
                    // any message.
                    tempPath = AESFileUtils.testAESJieMi(sectionTabEntity.getLocPath(), sectionTabEntity.getSecKey(), PlayerService.this);
                    LogUtil.e("tempPath  3  ", "" + tempPath);
                    if (tempPath == null)
                        return;
                    mPlayModle = 1;
                    mBitmap = null;
                    mBookId = bookId;
                    LogUtil.e("tempPath  4  ", "播放下载");
                    // Book details stored earlier as JSON under the book id; the default "null"
                    // string marks them missing.
                    String bookstr = SPUtils.getInstance(PlayerService.this, SPUtils.BOOKDETAIL).getString(bookId + "", "null");
                    if (!"null".equals(bookstr)) {
                        BookDetailTo bookDetailTo = new Gson().fromJson(bookstr, BookDetailTo.class);
                        mBookDetailTo = bookDetailTo;
                        PlayActivity.account = new Gson().fromJson(new Gson().toJson(mBookDetailTo.account), com.garveto.baitingsdk.entity.AccountSimpleEntity.class);
                        setSectionposition(sectionId);
                    }
                    String cover = null;
                    BookTabEntity bookTabEntity = DownloadBiz.getBookByBookID(PlayerService.this, (int) mBookId);
                    if (bookTabEntity != null)
                        cover = bookTabEntity.getCover();
                    String title = mBookDetailTo != null ? mBookDetailTo.book.title : "";
                    // Uses currentPosition as set by setSectionposition; without saved details
                    // both texts are empty.
                    String text = mBookDetailTo != null ? mBookDetailTo.sections.get(currentPosition).section.title : "";
                    EventBus.getDefault().post(new BitmapEvent(title, text, BitmapFactory.decodeFile(cover)));
                    LogUtil.e(tag, "bookstr == 5  " + bookstr);
                    final String path = tempPath;
                    // Posted to the main-looper handler so the new player is created and started
                    // on the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mediaPlayerPlay(path);
                        }
                    });
                }
            }.start();
            return;
        }
        if (NetworkHelper.getInstance(this).getStatus() == NetworkHelper.NOT_NETWORK) {
            sendBroadcastToast(true, getString(R.string.net_test));
            // An automatic advance that cannot go on offline pauses and steps the index back to
            // the finished entry.
            if (mIsCompletion) {//最后一首无法播放 返回之前位置
                pause();
                currentPosition--;
            }
            return;
        }

        if ("section".equals(type)) {
            mPlayModle = 1;
            // Compared before mBookId changes, so setMediaplayerToPlay knows whether the cover can
            // be reused.
            mBookIdChanded = mBookId == bookId ? false : true;
            // A new book or no details loaded: load them and start on arrival; otherwise the
            // loaded list is used directly.
            if (mBookDetailTo == null || mBookId != bookId) {
                mBookId = bookId;
                mIsReplay = true;
                getData();
            } else {
                setSectionposition(sectionId);
                setMediaplayerToPlay();
            }
        } else if ("episode".equals(type)) {
            mPlayModle = 2;
            // Episodes use the same rule but do not update mBookIdChanded.
            if (mFmDetailsTo == null || mBookId != bookId) {
                mBookId = bookId;
                mIsReplay = true;
                getData();
            } else {
                setRadioPosition(sectionId);
                setMediaplayerToPlay();
            }
        }

    }

    /**
     * Linear search over the episode ids; -1 or no details gives index 0. Example: ids 7, 9, 12
     * with sectionId 9 give index 1. No match leaves currentPosition unchanged, and with duplicate
     * ids the last match wins.
     */
    private void setRadioPosition(long sectionId) {
        if (sectionId == -1 || mFmDetailsTo == null) {
            currentPosition = 0;
        } else {
            int i = 0;
            for (EpisodesEntity entity : mFmDetailsTo.radio.episodes) {

                if (sectionId == entity.episode.id) {
                    currentPosition = i;
                }
                i++;
            }
        }
    }

    /**
     * Same search for sections, comparing against each id's intValue.
     */
    private void setSectionposition(long sectionId) {
        if (sectionId == -1 || mBookDetailTo == null)
            currentPosition = 0;
        else {
            int i = 0;
            for (BookSectionEntity section : mBookDetailTo.sections) {
                if (sectionId == section.section.id.intValue()) {
                    currentPosition = i;
                }
                i++;
            }
        }
    }

    /**
     * The download record for the id narrowed to int; playSection treats null as not downloaded.
     */
    public SectionTabEntity isDownload(long sectionId) {
        SectionTabEntity section = DownloadBiz.getSectioBySectionID(this, (int) sectionId);
        return section;
    }

    private void getUrlToPlay() {
        // Offline sends a finish request with the network message instead of checking price.
        if (NetworkHelper.getInstance(this).getStatus() == NetworkHelper.NOT_NETWORK)
            sendBroadcastToast(true, getString(R.string.net_test));
        else
            decideSectionPlsy();

    }

    private void decideEpisodePlay() {
        // Requests a URL only for an index inside the list with an episode entity set; past the
        // end, a toast shows and playback pauses.
        int size = mFmDetailsTo.radio.episodes.size();
        if (currentPosition < size) {
            if (mEpisodesEntity != null)
                netWork(sectionId);
        } else {
            Toast(getString(R.string.all_toast), 2);
            pause();
        }
    }

    private void decideSectionPlsy() {
        // Free or purchased sections go on to netWork; others open the buy prompt. An index at or
        // past the size does nothing here.
        int size = mBookDetailTo.sections.size();
        if (currentPosition < size) {
            if (mBookSectionEntity != null) {
                if (mBookSectionEntity.pricing.is_free) {// 免费
                    netWork(sectionId);
                } else {
                    if (mBookSectionEntity.account.has_purchased) {
                        netWork(sectionId);// 是否已经购买该章节
                    }else
                        showBuyDialog();

                }
            } else {
                Toast(getString(R.string.all_toast), 2);
                pause();
            }
        }
    }

    /**
     * 显示是否购买该章节dialog
     */
    public void showBuyDialog() {
        // In the background only a long toast naming the book shows. In the foreground, a
        // logged-in user gets DialogActivity mode 1 with the section; others get a login message
        // and playback pauses. FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
        // non-activity context.
        if (AppUtil.isBackground(this)) {
            String title = mBookDetailTo.book.title;
            Toast(String.format(getString(R.string.buy_toast), title), 1);
        } else {
            if (MyApplication.getInstance().checkLogin(this)) {
                Intent intent = new Intent(getBaseContext(), DialogActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("number", 1);
                intent.putExtra("section", mBookSectionEntity);
                getApplication().startActivity(intent);
            } else {
                sendBroadcastToast(true, getString(R.string.login_listen));
                pause();
            }
        }
    }

    /**
     * 发送广播
     *
     * @param isFinish true 表示finishi当前界面
     * @param message  提示消息
     */
    private void sendBroadcastToast(boolean isFinish, String message) {
        // With PlayActivity in front, the message and finish flag go to it as a BroadcastEvent;
        // otherwise a short toast shows.
        LogUtil.e(tag, "AppUtil.isForeground == " + AppUtil.isForeground(this, PlayActivity.class.getName()));
        if (AppUtil.isForeground(this, PlayActivity.class.getName())) {
            EventBus.getDefault().post(new BroadcastEvent(isFinish, message));
        } else {
            Toast(message, 2);
        }
    }


    /**
     * Main-thread handler, so toasts and player work posted from worker and timer threads run on
     * the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * time 1 shows the long tip, any other value the short one; posting lets callers on any thread
     * use it.
     */
    private void Toast(final String message, final int time) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (time == 1) {
                    ViewHelp.showTipsLong(PlayerService.this, message);
                } else {
                    ViewHelp.showTips(PlayerService.this, message);
                }
            }
        });
    }

    /**
     * 判断是否在2/3/4g网络 不在就执行获取url等操作
     */
    private void netWork(long sectionId) {

        // The setting is read from the preference file named by SettingActivity.tag, under the
        // same key.
        SharedPreferences sp = getSharedPreferences(SettingActivity.tag, MODE_PRIVATE);
        boolean b = sp.getBoolean(SettingActivity.tag, true);
        // MOBILE together with a setting turned off (it defaults to true) opens dialog 2 to ask
        // before using this network. Otherwise the URL is fetched directly.
        if (NetworkHelper.getInstance(this).getStatus() == NetworkHelper.MOBILE && !b) {
            Intent intent = new Intent(getBaseContext(), DialogActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("number", 2);
            intent.putExtra("sectionId", sectionId);
            startActivity(intent);
        } else {
            getDownload(sectionId);
        }
    }

    /**
     * Assigned once in setListener and shared by every player mediaPlayerPlay creates.
     */
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;

    /**
     * 得到下载url
     *
     * @param sectionId
     */
    private void getDownload(long sectionId) {
        // Requests the play URL for the id with the current type; MyDownloadUrlCallback starts
        // playback from the reply.
        if ("section".equals(mType)) {
            Subscription subscribe = mApiWrapper.getPlayUrl(sectionId, "section").subscribe(MySubscriber.newMySubscriber(new MyDownloadUrlCallback("section")));
            mCompositeSubscription.add(subscribe);
        } else if ("episode".equals(mType)) {
            Subscription subscribe = mApiWrapper.getPlayUrl(sectionId, "episode").subscribe(MySubscriber.newMySubscriber(new MyDownloadUrlCallback("episode")));
            mCompositeSubscription.add(subscribe);
        }

    }

    /**
     * Handles the play-URL reply: code 1 ends handling, and a non-empty url is passed to
     * mediaPlayerPlay. HTTP errors show the server's message as a short toast.
     */
    private class MyDownloadUrlCallback extends SimpleMyCallBack<DownloadEntity> {
        private String type;

        public MyDownloadUrlCallback(String type) {
            this.type = type;
        }

        @Override
        public void onError(HttpExceptionBean mHttpExceptionBean) {
            super.onError(mHttpExceptionBean);
            Toast(mHttpExceptionBean.getMsg(), 2);
        }

        @Override
        public void onNext(DownloadEntity downloadEntity) {
            if (downloadEntity.code == 1)
                return;
            if (type != "section_lrc") {
                if (!StringUtils.isEmpty(downloadEntity.url)) {
                    mediaPlayerPlay(downloadEntity.url);
                }
                if (downloadEntity.url == null) {
                    return;
                }
            }


        }

    }

    /**
     * The previous player is reset and released before a new one is made, so only one instance
     * exists. Listeners are set before prepareAsync so onPrepared cannot be missed. onPrepared
     * then calls play(offset). The downloaded branch posts its call to the main thread.
     */
    private void mediaPlayerPlay(final String url) {
        // Reset before release stops any current playback before the old player is dropped.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mediaPlayer.setOnErrorListener(mOnErrorListener);
        mediaPlayer.setOnCompletionListener(mOnCompletionListener);
        try {
            // An IOException is only logged; prepareAsync is then never called, so onPrepared
            // never fires and nothing plays.
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();// prepare之后自动播放
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
