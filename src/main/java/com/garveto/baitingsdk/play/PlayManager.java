/*
 * Coordinates audiobook playback on top of a bound PlayService. playSection stores the requested
 * book, section, offset and type. If the service is not bound yet, it binds and starts it, and
 * onServiceConnected replays the stored request. Otherwise it picks a source: a decrypted
 * downloaded file, a section from the offline zip package, or a URL from ServicePresenter, and
 * each route ends in mService.play. The loaded book details, the currentPosition index into their
 * sections and mSectionId are shared by pre/next, the entitlement checks and the copies saved to
 * SPUtils. PlayService reports every state through onStateChanged, which drives audio focus, the
 * noisy receiver, the notification, the media session and auto-advance before forwarding to the
 * registered callbacks.
 */
package com.garveto.baitingsdk.play;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.garveto.baitingsdk.BaiTingSDK;
import com.garveto.baitingsdk.Constant;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.download.db.DownloadDBManager;
import com.garveto.baitingsdk.download.db.entity.BookTabEntity;
import com.garveto.baitingsdk.download.db.entity.SectionTabEntity;
import com.garveto.baitingsdk.download.encrypt.AESFileUtils;
import com.garveto.baitingsdk.entity.BookSectionEntity;
import com.garveto.baitingsdk.entity.DownloadEntity;
import com.garveto.baitingsdk.entity.HistoryBookEntity;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.presenter.ServicePresenter;
import com.garveto.baitingsdk.receiver.RemoteControlReceiver;
import com.garveto.baitingsdk.receiver.SimpleBroadcastReceiver;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.util.BaitingSDkLogger;
import com.garveto.baitingsdk.util.CacheFileHelp;
import com.garveto.baitingsdk.util.FileUtil;
import com.garveto.baitingsdk.util.GetNetTimeCallBack;
import com.garveto.baitingsdk.util.NetworkHelper;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.baitingsdk.util.StringUtils;
import com.garveto.baitingsdk.util.TimeHelper;
import com.garveto.baitingsdk.util.Url2Bitmap;
import com.garveto.baitingsdk.util.zip.IZipCallback;
import com.garveto.baitingsdk.util.zip.MyZipManager;
import com.garveto.baitingsdk.util.zip.ZipUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The service's state listener is this object, so every player state passes through onStateChanged
 * before the Callback list sees it; init must run before the first getInstance because the
 * constructor already reads preferences through getContext.
 */
public class PlayManager implements PlayService.PlayStateChangeListener {

    /**
     * Permission string checked and requested by requestNotificationPermission, only on API 33 and
     * later.
     */
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    /**
     * Lazily created by getInstance; the static context below is filled only by init, so static
     * helpers such as noNet and isNoNetPadsp work without an instance.
     */
    private static PlayManager sManager;
    private static Context mContext;

    /**
     * Compared against "padsp" and Constant.PADSP to switch to offline-package behaviour when
     * there is no network; any other value uses the online paths.
     */
    public static String mChannel = "phone";
    private String tag = "PlayManager";
    private static String lang;

    /**
     * Null until onServiceConnected and again after release or a disconnect; play requests made
     * while it is null are kept in the fields below and replayed once the binding connects.
     */
    private PlayService mService;
    /**
     * Starts empty, so the first playSection always compares unequal and counts as a book change,
     * forcing details and cover to be loaded.
     */
    private String mBookId = "";
    private String mSectionId = "";
    /**
     * Start position in milliseconds handed to mService.play; pre and next reset it to 0, while
     * playSecondSection restores it from the saved FLOAT_PLAY_offset.
     */
    private int mOffset;
    /**
     * Only "section" leads to online or offline-package playback; other types can only play
     * sections that are already downloaded.
     */
    private String mType;
    /**
     * Path of the decrypted temporary copy of a downloaded section; a null result is reported to
     * callbacks as a deleted file.
     */
    private String tempPath;
    /**
     * Cover art put into media session metadata; getBitmap fills it, sometimes from a background
     * thread, and onShutdown recycles it.
     */
    private Bitmap mBitmap;
    private BookDetailTo mBookDetailTo;
    private LoginTo mUserinfo;
    private NotificationCompat.Builder mBuilder;
    private BluetoothAdapter mBluetoothAdapter;

    private boolean mBookIdChanded = true;  //与上次播放的书不同时为true
    /**
     * Index into mBookDetailTo.sections; pre, next and cancleBuySection may push it to -1 or to
     * the list size for a moment before it is corrected or clamped.
     */
    private int currentPosition;
    /**
     * When true, setBookData starts playback after details arrive; when false and a player exists,
     * it only saves and refreshes.
     */
    private boolean mIsReplay = false;
    /**
     * Set by ProgressTask after a successful tick and cleared when it has nothing to report;
     * startProgressCallback schedules a new task only while it is false.
     */
    private boolean isProgressUpdating = false;
    /**
     * Entitlement result for downloaded sections: 1 plays, 2 shows the login-required toast, 3
     * shows the expired-membership toast.
     */
    private int isPlay;
    /**
     * Last state reported by the service; release resets it to 0.
     */
    private int mState = 0;
    /**
     * Sleep-timer duration the running TimerTask last counted from; a mismatch with mStopTime
     * makes the task restart its count.
     */
    private int mCurrentStopTime;
    /**
     * Sleep-timer minutes: 0 means off, -1 means stop when the current section completes, a
     * positive value means count down.
     */
    private int mStopTime;
    /**
     * Drives ProgressTask; kept separate from mTimer, which runs the sleep timer.
     */
    private Timer timer;
    private NotificationAgent mNotifyAgent = null;
    private BookSectionEntity mBookSectionEntity;
    /**
     * True only during the next(false) call made from STATE_COMPLETED, so the no-network branch of
     * playSection can pause and step back to the finished section.
     */
    private boolean mIsCompletion = false;
    /**
     * 1 after pre and 2 after next; position_correct uses it to undo that step when the new
     * section cannot be played.
     */
    private int preOrNextstate = 0;

    /**
     * Created by init and shared by all network calls; unsubscribe releases its work on shutdown.
     */
    private static ServicePresenter sServicePresenter;
    private TimerTask mTimeTask;
    private Timer mTimer;
    /**
     * Registered for call-state events only below API 31; replaced on each start and removed in
     * onShutdown.
     */
    private MyPhoneStateListener mMyPhoneStateListener;

    /**
     * Copy-on-write so the Timer thread can iterate it for progress while the UI registers and
     * unregisters callbacks.
     */
    private List<Callback> mCallbacks = new CopyOnWriteArrayList<>();
    /**
     * 0 advances until the last section, 1 wraps from the last section back to the first;
     * persisted under SP_KEY_PLAYER_MODEL.
     */
    private int mPlayModel;

    /**
     * Created without an explicit Looper, so it runs work on the looper of the thread that first
     * built the manager; play_down and the sleep timer post to it. A message with what 1 is turned
     * into a toast with code 1.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Toast("文件不合法", 1);
            }
        }
    };

    /**
     * On connect: keeps the service, registers this object as listener, creates the media session,
     * reloads the play model and replays the request stored by playSection unless something is
     * already playing.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mService = ((PlayService.PlayBinder) binder).getService();
            mService.setPlayStateChangeListener(PlayManager.this);
            BaitingSDkLogger.e(tag, "onServiceConnected");
            startRemoteControl();
            initPlayerConfig();
            if (!isPlaying()) {
                // mService is now set, so this call skips the binding branch and resolves the
                // stored request.
                playSection(mBookId, mSectionId, mOffset, mType);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the listener before dropping the reference stops a dead service from
            // reporting into this manager.
            BaitingSDkLogger.e(tag, "onServiceDisconnected " + name);
            mService.setPlayStateChangeListener(null);
            mService = null;
        }
    };

    public PlayManager() {
        // getContext throws IllegalStateException here if init has not run, so the singleton
        // cannot be created before init.
        mPlayModel = SPUtils.getInstance(getContext()).getValues("SP_KEY_PLAYER_MODEL", 0).intValue();
    }

    /**
     * Synchronized so that concurrent first calls still create one shared instance.
     */
    public static synchronized PlayManager getInstance() {
        if (null == sManager) {
            sManager = new PlayManager();
        }
        return sManager;
    }

    public static synchronized void setLang(String lang) {
        PlayManager.lang = lang;
    }

    /**
     * Stores the application context, language and channel and creates the presenter; call it once
     * from the Application before any other use.
     */
    public static void init(Application context, String language, String channel) {
        mContext = context;
        lang = language;
        mChannel = channel;
        sServicePresenter = new ServicePresenter();
    }

    /**
     * Every context-dependent path goes through this check, so use before init fails fast with a
     * clear message instead of a null context.
     */
    public static Context getContext() {
        if (null == mContext) {
            throw new IllegalStateException("请先在全局Application中调用 PlayManager.init() 初始化！");
        }
        return mContext;
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed; the result arrives later through
     * mConnection, not before this returns.
     */
    private void bindPlayService() {
        Intent intent = new Intent(getContext(), PlayService.class);
        getContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Only unbinds once a connection has delivered the service; unbinding a connection that never
     * bound is avoided this way.
     */
    public void unbindPlayService() {
        if (mService != null) {
            getContext().unbindService(mConnection);
        }
    }

    /**
     * On Android O and later a background start must use startForegroundService, and the system
     * then expects startForeground; notification() provides that when playback starts.
     */
    private void startPlayService() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            getContext().startForegroundService(new Intent(getContext(), PlayService.class));
        } else {
            getContext().startService(new Intent(getContext(), PlayService.class));
        }
    }

    /**
     * Paired with unbindPlayService in release so the started service actually stops.
     */
    private void stopPlayService() {
        Intent intent = new Intent(getContext(), PlayService.class);
        getContext().stopService(intent);
    }


    /**
     * 传入音频资源，需先 bind service,创建播放器
     *
     * @param bookId
     * @param sectionId
     */
    public void playSection(String bookId, String sectionId) {
        // Convenience overloads: offset defaults to 0 and type to "section".
        playSection(bookId, sectionId, 0, "section");
    }

    public void playSection(String bookId, String sectionId, int offset) {
        playSection(bookId, sectionId, offset, "section");
    }

    public void playSection(String bookId, String sectionId, String type) {
        BaitingSDkLogger.e(tag, "type ==  " + type);
        playSection(bookId, sectionId, 0, type);
    }

    /**
     * Resolves a play request. With a service it tries a downloaded copy first, then refuses when
     * offline (except the padsp channel), then for "section" either reuses loaded details or
     * fetches them through getData. Example: a second call for the same book with details loaded
     * goes straight to setSectionposition and setMediaplayerToPlay with no network request.
     */
    public void playSection(final String bookId, final String sectionId, final int offset, final String type) {
        BaitingSDkLogger.e(tag, "playSection");
        BaitingSDkLogger.e(tag, "playSection mService=" + mService);

        //当前的id和前一个id比较
        mBookIdChanded = !this.mBookId.equals(bookId);
        // The change flag is computed before mBookId is overwritten; it decides whether cached
        // details and the cover bitmap can be reused.
        this.mBookId = bookId;
        this.mSectionId = sectionId;
        this.mOffset = offset;
        this.mType = type;

        BaitingSDkLogger.e(tag, "mBookId == " + mBookId);
        BaitingSDkLogger.e(tag, "mSectionId == " + mSectionId);
        BaitingSDkLogger.e(tag, "mOffset == " + mOffset);
        BaitingSDkLogger.e(tag, "mType == " + mType);

        if (mService != null) {
            // Returns null both for a section that is not downloaded and for any database error.
            final SectionTabEntity sectionTabEntity = isDownLoad(mSectionId);
            BaitingSDkLogger.e(tag, "sectionTabEntity == " + sectionTabEntity);
            if (null != sectionTabEntity) {
                // Decryption does file work, so it runs on a new thread; play_down later posts the
                // actual player call back to the handler.
                new Thread() {
                    @Override
                    public void run() {
                        //文件解密
                        tempPath = AESFileUtils.testAESJieMi(sectionTabEntity.getLocPath(), sectionTabEntity.getSecKey(), getContext());
                        BaitingSDkLogger.e("tempPath  3  ", tempPath + "");
                        // A null path means decryption produced no file, which callbacks see as a
                        // deleted download through onDelete.
                        if (null != tempPath) {
                            BaitingSDkLogger.e("tempPath  4  ", "播放下载");
                            //播放已下载
                            String bookStr = SPUtils.getInstance(mContext).getString(mBookId, "null");
                            BaitingSDkLogger.e(tag, "bookStr == " + bookStr);

                            //从sp获取数据
                            if (!"null".equals(bookStr)) {
                                // The literal "null" is the default passed to getString, so this
                                // branch runs only when JSON was stored under the book id.
                                mBookDetailTo = new Gson().fromJson(bookStr, BookDetailTo.class);
                            }

                            //获取文件缓存的数据
                            String cacheInFileAtPhone = CacheFileHelp.getCacheInFileAtPhone(getContext(), mBookId + "_bookdetailto");
                            BaitingSDkLogger.e(tag, "cacheInFileAtPhone == " + cacheInFileAtPhone);
                            // The file cache is read after preferences, so when both exist the
                            // file copy replaces the preference copy.
                            if (null != cacheInFileAtPhone) {
                                BookDetailTo bookDetailTo = new Gson().fromJson(cacheInFileAtPhone, BookDetailTo.class);
                                mBookDetailTo = bookDetailTo;
                            }
                            // The index must be set before sub_isPlay, which reads pricing and
                            // purchase data at currentPosition.
                            setSectionposition(mSectionId);
                            getBitmap();
                            sub_isPlay(tempPath);

                        } else {
                            showFileDeleteDialog(mSectionId);
                        }
                    }
                }.start();

            } else if (noNet() && !"padsp".equals(mChannel)) {
                // Only sections without a downloaded copy reach here; off the padsp channel
                // nothing can be fetched without a network.
                Toast("请连接网络后重试", 2);

                // During auto-advance next(false) has already moved the index forward; pausing and
                // stepping back keeps it on the section that just finished.
                if (mIsCompletion) {
                    pause(true);
                    currentPosition--;
                }

            } else if ("section".equals(type)) {
                BaitingSDkLogger.e(tag, "播放章节");
                //播放在线，或和离线包
                if (mBookDetailTo != null && !mBookIdChanded) {
                    // Details are already loaded for this book, so only the index is recomputed
                    // and no network request is made.
                    setSectionposition(mSectionId);
                    BaitingSDkLogger.e(tag, "currentposition== " + currentPosition);
                    setMediaplayerToPlay();
                } else {
                    //请求数据
                    BaitingSDkLogger.e(tag, "数据为null，获取数据");
                    // Tells setBookData to start playback once the fetched details arrive instead
                    // of only refreshing.
                    mIsReplay = true;
                    getData();
                }
            }
        } else {

            // The request stays in the fields set above; bindPlayService leads to
            // onServiceConnected, which calls playSection again.
            BaitingSDkLogger.e(tag, "dispatch mService == null");
            bindPlayService();
            startPlayService();
        }

    }

    /**
     * Undoes the pre/next step before notifying, so the index stays on the section that was
     * playing before the failed one.
     */
    private void showFileDeleteDialog(String sectionId) {
        position_correct();

        for (Callback callback : mCallbacks) {
            callback.onDelete(sectionId);
        }
    }

    /**
     * Entitlement check for a downloaded section; nothing happens when no details are loaded. Free
     * sections play. A logged-in user without a subscription plays. A subscriber plays until
     * network time passes expired_at; after that the purchase flag decides, fetched fresh when
     * online. A logged-out user gets isPlay 2.
     */
    private void sub_isPlay(String finalPath) {
        if (mBookDetailTo != null) {
            if (mBookDetailTo.sections.get(currentPosition).pricing.is_free) { //免费
                BaitingSDkLogger.e(tag, "免费章节===");
                isPlay = 1;
                play_down(finalPath);
            } else {

                //判断登录
                if (BaiTingSDK.getInstance().checkLogin(mContext)) {

                    //登录状态，获取sp会员时间
                    mUserinfo = UserInfoDao.getUserData(mContext);

                    if (null == mUserinfo.subscription) { //非会员  //单独购买
                        isPlay = 1;
                        play_down(finalPath);
                    } else {
                        //会员
                        final String expired_at = mUserinfo.subscription.expired_at;

                        // The result arrives through this callback, so play_down may run on
                        // whatever thread delivers it; that is why the play case posts to the
                        // handler.
                        TimeHelper.getNetTime(new GetNetTimeCallBack() {
                            @Override
                            public void setTime(long curentTime) {
                                BaitingSDkLogger.e(tag, "curentTime ==  " + curentTime);
                                BaitingSDkLogger.e(tag, "expired_at ==  " + expired_at);
                                // Expiry is inclusive: a current time equal to expired_at in
                                // milliseconds still counts as a valid membership.
                                if (curentTime <= TimeHelper.timeToMillis(expired_at)) { //会员等于或小于有效期
                                    BaitingSDkLogger.e(tag, "会员未过期===");
                                    isPlay = 1;
                                    play_down(finalPath);

                                } else {  //其他人，都按非会员处理

                                    BaitingSDkLogger.e(tag, "会员已过期===");
                                    // Status -1 is the same no-network value noNet tests for.
                                    if (NetworkHelper.getInstance(mContext).getStatus() != -1) {  //有网络，重新请求该书断接口，获得是否会员过期||没购买，分别处理

                                        sServicePresenter.getBookDetails(mBookId, new DataCallback<BookDetailTo>() {

                                            @Override
                                            public void onNext(BookDetailTo bookDetailTo) {
                                                mBookDetailTo = bookDetailTo;

                                                //更新
                                                String toJson = new Gson().toJson(bookDetailTo);
                                                // Saves the refreshed details under
                                                // "<bookId>_bookdetailto", the key playSection reads
                                                // back from the file cache.
                                                CacheFileHelp.saveCacheInFileAtPhone(mContext, bookDetailTo.book.id + "_bookdetailto", toJson);


                                                if (mBookDetailTo.sections.get(currentPosition).account.has_purchased) {  //购买过
                                                    BaitingSDkLogger.e(tag, "单独购买，播放===");
                                                    isPlay = 1;
                                                } else {  //没购买
                                                    BaitingSDkLogger.e(tag, "未购买，提示会员过期===");
                                                    isPlay = 3;
                                                }
                                                play_down(finalPath);
                                            }

                                        });

                                    } else {  //没有网络, 只能是1或3
                                        BaitingSDkLogger.e(tag, "没有网络===");

                                        // Offline the last known purchase data decides; a purchase
                                        // counts only when purchased_at is also present, otherwise
                                        // the result is 3.
                                        boolean has_purchased = mBookDetailTo.sections.get(currentPosition).account.has_purchased;
                                        String purchased_at = mBookDetailTo.sections.get(currentPosition).account.purchased_at; //购买时间
                                        if (has_purchased) { //购买过

                                            if (null == purchased_at) {
                                                isPlay = 3;
                                            } else {
                                                isPlay = 1; //正常播放
                                            }
                                        } else {
                                            isPlay = 3; //提示会员过期
                                        }
                                        play_down(finalPath);
                                    }
                                }
                            }
                        });
                    }
                } else {  //未登录
                    BaitingSDkLogger.e(tag, "未登录状态===");
                    isPlay = 2;
                    play_down(finalPath);
                }
            }
        }
    }

    /**
     * Only result 1 starts playback. Results 2 and 3 undo the pre/next step, set mSectionId to the
     * section now at currentPosition and show a toast, so the UI stays on a playable section.
     */
    private void play_down(final String finalPath) {
        if (isPlay == 1) {   //可播放，发起播放请求
            // Reached from the decryption thread: the player is replaced on the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mediaPlayerPlay(finalPath);
                }
            });

        } else if (isPlay == 2) {
            // The index is corrected before the section is read, so mSectionId matches the
            // corrected position.
            position_correct();
            mBookSectionEntity = mBookDetailTo.sections.get(currentPosition);
            //更新当前正在播放的章节id
            mSectionId = mBookSectionEntity.section.id;
            Toast("此章为付费下载章节，请登录后收听", 1);

        } else if (isPlay == 3) {
            position_correct();
            //更新当前正在播放的章节id
            mBookSectionEntity = mBookDetailTo.sections.get(currentPosition);
            mSectionId = mBookSectionEntity.section.id;
            Toast("您的会员已过期，请购买会员或章节后继续收听", 1);
        }
    }

    /**
     * 上一章节或下一章节的check
     */
    private void position_correct() {
        if (preOrNextstate == 1) {
            currentPosition++;
        } else if (preOrNextstate == 2) {
            currentPosition--;
        }

        if (currentPosition < 0) {
            currentPosition = 0;
        } else {
            if (mBookDetailTo != null && mBookDetailTo.sections != null && currentPosition >= mBookDetailTo.sections.size()) {
                currentPosition = mBookDetailTo.sections.size() - 1;
            }

        }
    }

    /**
     * 断开监听的时候，重新监听进行播放
     */
    public void playSecondSection(){
        if(null!=mService){
            if (mService.isStarted()) {
                pause(false);
                rePlay();
            } else {
                pause(true);
                for (Callback callback : mCallbacks) {
                    callback.onProgress(mService.getPosition(), mService.getDuration());
                }
            }
        }else {
            BaitingSDkLogger.e(tag, "playSecondSection  === mService == null");
            String bookDetailToStr = SPUtils.getInstance(getContext()).getString("FLOAT_PLAY_DETIAL", "");
            int position = SPUtils.getInstance(getContext()).getInt("FLOAT_PLAY_POSITION", 0);
            if(!"".equals(bookDetailToStr)){
                BookDetailTo bookDetailTo = new Gson().fromJson(bookDetailToStr, BookDetailTo.class);
                mBookId = bookDetailTo.book.id;
                // FLOAT_PLAY_POSITION indexes the saved details' own section list, written
                // together with them by savePlaySP.
                mSectionId = bookDetailTo.sections.get(position).section.id;
                // Offset in milliseconds, as written by savePlayProgress from
                // mService.getPosition.
                mOffset = SPUtils.getInstance(getContext()).getInt("FLOAT_PLAY_offset", 0);
                mType = SPUtils.getInstance(getContext()).getString("FLOAT_PLAY_TYPE", "section");
                BaitingSDkLogger.e(tag,"mOffset === "+mOffset);
                bindPlayService();
                startPlayService();
            }else {
                // Shown when no book has ever been saved by savePlaySP.
                Toast("少侠请先试听一章", 2);
            }
        }
    }

    /**
     * 保存当前播放的书籍与章节位置到sp
     */
    public void savePlaySP() {

        //先判断是否有存储记录
        SPUtils instance = SPUtils.getInstance(getContext());
        Boolean flag = instance.getValues("FLOAT_IS_PLAY", false);
        BaitingSDkLogger.e(tag, "是否曾经存储过 == " + String.valueOf(flag));
        if (currentPosition == -1) {
            currentPosition = 0;
        }

        if (flag) {
            //已存在
            instance.update("FLOAT_PLAY_POSITION", currentPosition);
            instance.update("FLOAT_PLAY_DETIAL", new Gson().toJson(mBookDetailTo));
        } else {
            //未存在
            instance.save("FLOAT_PLAY_POSITION", currentPosition);
            instance.save("FLOAT_IS_PLAY", true);
            instance.save("FLOAT_PLAY_DETIAL", new Gson().toJson(mBookDetailTo));
        }
    }

    /**
     * Dereferences mService throughout, so it must only run while a service is bound; pause checks
     * that, and the service callbacks imply it. Online and logged in, it also posts history in
     * whole seconds: 95,500 ms becomes 95. The preferences always get the position and duration in
     * milliseconds.
     */
    public void savePlayProgress() {

        if (BaiTingSDK.getInstance().checkLogin(getContext()) && NetworkHelper.getInstance(getContext()).getStatus() != -1) {
            if (mBookDetailTo != null && currentPosition < mBookDetailTo.sections.size()) {
                sServicePresenter.postPlayHistory("section", mSectionId, mService.getPosition() / 1000, new DataCallback<HistoryBookEntity>() {

                    @Override
                    public void onNext(HistoryBookEntity historyBookEntity) {
                        BaitingSDkLogger.e(tag, "entity == " + historyBookEntity.id);
                    }
                });
            }
        }

        //保存播放进度到sp
        SPUtils instance = SPUtils.getInstance(getContext());
        Boolean flag = instance.getValues("FLOAT_IS_PLAY", false);
        if (flag) {
            //已存储过
            instance.update("FLOAT_PLAY_offset", mService.getPosition());
            instance.update("FLOAT_PLAY_DURATION", mService.getDuration());
            BaitingSDkLogger.e(tag, "savePlayProgress == mService.getPosition() == " + mService.getPosition());
            BaitingSDkLogger.e(tag, "savePlayProgress == mService.getDuration() == " + mService.getDuration());
        } else {
            //未存在
            instance.save("FLOAT_PLAY_offset", mService.getPosition());
            instance.save("FLOAT_PLAY_DURATION", mService.getDuration());
            BaitingSDkLogger.e(tag, "savePlayProgress == mService.getPosition() == " + mService.getPosition());
            BaitingSDkLogger.e(tag, "savePlayProgress == mService.getDuration() == " + mService.getDuration());
        }

    }

    /**
     * 请求数据，用于播放本地数据与更新数据
     */
    public void getData() {
        BaitingSDkLogger.e(tag, "联网获取数据");

        if ("section".equals(mType)) {    //播放章节或刷新

            if (isNoNetPadsp()) {
                try {
                    // The entry name is Constant.ZIP_BOOK followed by the book id and ".json"; an
                    // empty result leaves the current details untouched.
                    String json = ZipUtil.readZipFile(Constant.ZIP_BOOK + mBookId + ".json");
                    if (!StringUtils.isEmpty(json)) {
                        BookDetailTo bookDetailTo = new Gson().fromJson(json, BookDetailTo.class);
                        setBookData(bookDetailTo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String cmsg = e.getMessage();
                    // A missing zip entry or file gets a fixed lost-package message; other
                    // exceptions show their own message.
                    if (e instanceof FileNotFoundException) {
                        cmsg = "离线包已丢失或损坏，请将设备恢复出厂状态或联系客服获取离线数据包。";
                    }
                    Toast(cmsg, 2);

                }
            } else {
                sServicePresenter.getBookDetails(mBookId, new DataCallback<BookDetailTo>() {

                    @Override
                    public void onError(String exception) {
                        super.onError(exception);
                        BaitingSDkLogger.e(tag, "onError exception == " + exception);
                    }

                    @Override
                    public void onError(HttpExceptionEntity exceptionEntity) {
                        super.onError(exceptionEntity);
                        Toast(exceptionEntity.getMsg(), 2);
                    }

                    @Override
                    public void onNext(BookDetailTo bookDetailTo) {
                        setBookData(bookDetailTo);
                    }
                });
            }
        }
    }

    /**
     * Dereferences mService, so it runs only after the binding connected. With an existing player
     * and no replay request it saves and tells callbacks to refresh. Otherwise it positions on
     * mSectionId and starts playback.
     */
    private void setBookData(BookDetailTo bookDetailTo) {
        mBookDetailTo = bookDetailTo;
        if (!mService.isPlayNull() && !mIsReplay) {
            //刷新
            BaitingSDkLogger.e(tag, "刷新界面");
            savePlaySP();
            for (Callback callback : mCallbacks) {
                callback.onRefresh();
            }
        } else {
            BaitingSDkLogger.e(tag, "mBookDetailTo=======" + mBookDetailTo.book.title);
            setSectionposition(mSectionId);
            setMediaplayerToPlay();

        }
    }

    //padsp渠道且没有网络
    public static boolean isNoNetPadsp() {
        return Constant.PADSP.equals(mChannel) && noNet();
    }

    /**
     * Without registered callbacks a message is dropped; the code is passed through unchanged for
     * listeners to interpret.
     */
    private void Toast(String tipMsg, int code) {
        if (!(mCallbacks != null && !mCallbacks.isEmpty())) return;
        for (Callback callback : mCallbacks) {
            callback.onToast(tipMsg, code);
        }
    }

    /**
     * Used both as the preferences file name and as the key inside it; the sleep timer writes 0
     * there when it ends.
     */
    private final String ALARMSTOPTIME = "ALARMSTOPTIME";

    //播放速度设置
    public void setSpeed(float speed){
        if(null!=mService){
            mService.setSpeed(speed);
        }
    }

    //获得当前播放速度
    public float getSpeed(){
        if(null!=mService){
        return mService.mSpeed;
        }
        return 1.0f;
    }


    /**
     * 准备播放
     */
    private void setMediaplayerToPlay() {
        if (!isNoNetPadsp()) {
            getBitmap();
        }

        mBookSectionEntity = mBookDetailTo.sections.get(currentPosition);
        //更新当前正在播放的章节id
        mSectionId = mBookSectionEntity.section.id;
        decideSectionPlay();
    }

    /**
     * 章节是否可以播放
     */

    private void decideSectionPlay() {
        if (currentPosition < mBookDetailTo.sections.size()) {
            if (mBookSectionEntity != null) {
                //章节非空
                if (mBookSectionEntity.pricing.is_free) {
                    //免费的
                    getDownload(mSectionId);
                } else {
                    //收费的
                    //判断当前的章节收费与否
                    if (mBookSectionEntity.account.has_purchased) {//购买过
                        //已购买，播放
                        getDownload(mSectionId);

                    } else {
                        //未购买,提示
                        showBuyDialog();
                    }
                }
            }
        } else {
            Toast("已播放完成提示", 2);
            pause(true);
        }
    }

    /**
     * 购买提示
     */
    private void showBuyDialog() {
        for (Callback callback : mCallbacks) {
            callback.onBuy();
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData(boolean replay) {
        mIsReplay = replay;
        getData();
        for (Callback callback : mCallbacks) {
            callback.onRefresh();
        }
    }

    /**
     * 快退，快进
     */
    public void pre5s(int seconds) {
        if (null != mService) {
            mService.seekTo(mService.getPosition() - seconds * 1000);
        }

    }

    public void next5s(int seconds) {
        if (null != mService) {
            mService.seekTo(mService.getPosition() + seconds * 1000);
        }
    }

    /**
     * 暂停|播放
     */
    private boolean isPausedByUser = true;

    /**
     * Progress is saved before pausing so the stored offset and history match the point where
     * playback stopped.
     */
    public void pause(boolean isKey) {
        BaitingSDkLogger.e(tag, "暂停播放");
        isPausedByUser = isKey;
        if (mService != null) {
            savePlayProgress();
            mService.pausePlayer();
        }
    }

    /**
     * Resumes only when audio focus is granted. If the service exists but has no player, it
     * rebuilds one through playSection with the stored ids and offset.
     */
    public void rePlay() {
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == requestAudioFocus()) {
            if (mService != null) {
                if (mService.mPlayer != null) {
                    mService.resumePlayer();
                } else {
                    playSection(mBookId, mSectionId, mOffset);
                }
            }
        }
    }

    public void seekTo(int progress) {
        if (null != mService) {
            mService.seekTo(progress);
        }
    }

    /**
     * 上一个
     */
    public void pre() {
        preOrNextstate = 1;

        currentPosition--;

        if (currentPosition >= 0) {
            //更新location

            if ("section".equals(mType)) {
                if (mBookDetailTo != null) {
                    mSectionId = mBookDetailTo.sections.get(currentPosition).section.id;
                    playSection(mBookId, mSectionId, 0, mType);
                }
            }
        } else {
            currentPosition++;
            Toast("已经是第一章", 2);
        }

    }

    /**
     * 下一个
     */
    public void next(boolean isManual) {
        preOrNextstate = 2;
        if (isManual) {
            currentPosition++;
        } else {
            // Play models other than 0 and 1 leave the index unchanged on automatic advance.
            switch (getPlayModel()) {
                case 0:
                    currentPosition++;
                    break;
                case 1:  //播完最后一章回到第一章
                    currentPosition++;
                    BaitingSDkLogger.e(tag, "currentPosition111 == " + currentPosition);
                    if (mBookDetailTo != null && currentPosition >= mBookDetailTo.sections.size()) {
                        currentPosition = 0;
                    }
                    BaitingSDkLogger.e(tag, "currentPosition222 == " + currentPosition);
                    break;
            }
        }

        BaitingSDkLogger.e(tag, "next播放currentPosition == " + currentPosition);
        BaitingSDkLogger.e(tag, "next播放booksize == " + (mBookDetailTo != null ? mBookDetailTo.sections.size() : null));

        if ("section".equals(mType)) {

            BaitingSDkLogger.e(tag, "next播放mBookDetailTo == " + mBookDetailTo);

            if (mBookDetailTo != null) {
                if (currentPosition < mBookDetailTo.sections.size()) {
                    mSectionId = mBookDetailTo.sections.get(currentPosition).section.id;
                    playSection(mBookId, mSectionId, 0, mType);
                } else {
                    currentPosition--;
                    Toast("已经是最后一章", 2);
                }
            } else {
                mIsReplay = true;
                getData();
            }

        }
    }

    /**
     * 设置定时器
     */
    public void setAlarm(int time) {
        mStopTime = time;
        BaitingSDkLogger.e(tag, "mStopTime == " + mStopTime);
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

            if (mStopTime == 0) {
                for (Callback callback : mCallbacks) {
                    callback.onHideAlarm();
                }
            } else {
                for (Callback callback : mCallbacks) {
                    callback.onShowAlarm(-1);
                }
            }
            return;
        }
        // A one-element array so the anonymous task can keep its elapsed-second count between
        // runs.
        final int[] nowTime = {0};
        // An existing task is reused; a new duration is picked up because mCurrentStopTime no
        // longer matches, which resets the count.
        if (mTimeTask == null) {
            mTimeTask = new TimerTask() {
                @Override
                public void run() {
                    if (mCurrentStopTime != mStopTime) {
                        nowTime[0] = 0;
                        mCurrentStopTime = mStopTime;
                    }
                    int i = nowTime[0];
                    nowTime[0]++;
                    // Example: 30 minutes reports 1800 down to 1 over the first 1800 ticks and
                    // stops on the tick where i reaches 1800.
                    if (mStopTime == 0 || i < mStopTime * 60) {
                        for (Callback callback : mCallbacks) {
                            callback.onShowAlarm(mStopTime * 60 - i);
                        }
                    } else {
                        // The posted stop checks that this task is still current and the duration
                        // unchanged, so a stop queued by a replaced or cancelled timer has no
                        // effect.
                        final TimerTask task = this;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (task != mTimeTask || mCurrentStopTime != mStopTime)
                                    return;
                                SharedPreferences mSp = getContext().getSharedPreferences(ALARMSTOPTIME, Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = mSp.edit();
                                edit.putInt(ALARMSTOPTIME, 0);
                                edit.commit();

                                pause(true);
                                mStopTime = 0;
                                mCurrentStopTime = 0;
                                for (Callback callback : mCallbacks) {
                                    callback.onHideAlarm();
                                }
                                if (mTimer != null) {
                                    mTimer.cancel();
                                    mTimer = null;
                                }
                                mTimeTask.cancel();
                                mTimeTask = null;
                            }
                        });
                    }
                }
            };
        }
        BaitingSDkLogger.e(tag, "mStopTime == " + mStopTime);
        BaitingSDkLogger.e(tag, "mTimer == " + mTimer);
        BaitingSDkLogger.e(tag, "mCurrentStopTime == " + mCurrentStopTime);
        // A Timer is created only when none is running and the task has not yet taken this
        // duration; a running Timer gets the new value through the task's mismatch check instead.
        if (mStopTime != 0 && mStopTime != -1 && mTimer == null && mCurrentStopTime != mStopTime) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            mTimer = new Timer();
            mTimer.schedule(mTimeTask, 0, 1000);
        }
    }

    /**
     * 获取下载
     */
    private void getDownload(final String currentSectionId) {

        if (isNoNetPadsp()) {    //padsp且没网
            String mp3_name = Constant.ZIP_SECTION + currentSectionId + ".mp3";
            BaitingSDkLogger.e(tag, "mp3_name == " + mp3_name);

            MyZipManager.unzipFile(Constant.ZIP_A_PATH, mp3_name, FileUtil.getDiskCacheDir(mContext) + "/", "cache.mp3", new IZipCallback() {
                @Override
                public void onStart() {
                    BaitingSDkLogger.e(tag, "unzip onStart === ");

                }

                @Override
                public void onProgress(int progress) {
                    BaitingSDkLogger.e(tag, "unzip onProgress === " + progress);

                }

                @Override
                public void onFinish(boolean success) {
                    BaitingSDkLogger.e(tag, "unzip onFinish === " + success);

                    if (success) {
                        String path = FileUtil.getDiskCacheDir(mContext) + "/cache.mp3";
                        BaitingSDkLogger.e(tag, "path == " + path);
                        mediaPlayerPlay(path);
                    } else {  //文件已丢失或损坏
                        Toast("离线包已丢失或损坏，请将设备恢复出厂状态或联系客服获取离线数据包。", 2);
                    }
                }
            });
        } else {
            sServicePresenter.getPlayUrl(currentSectionId, mType, new DataCallback<DownloadEntity>() {

                @Override
                public void onNext(DownloadEntity downloadEntity) {
                    mediaPlayerPlay(downloadEntity.url);
                }

                @Override
                public void onError(HttpExceptionEntity exceptionEntity) {
                    super.onError(exceptionEntity);
                    Toast(exceptionEntity.getMsg(), 2);
                    BaitingSDkLogger.e(tag, "getDownload  onError == " + exceptionEntity.getMsg());

                }
            });
        }
    }

    /**
     * 播放
     *
     * @param url
     */
    private void mediaPlayerPlay(String url) {
        //初始化并播放
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == requestAudioFocus()) {
            //保存到sp
            savePlaySP();
            mService.play(url, mOffset);
        }
    }

    /**
     * Scans every section, so when ids repeat the last match wins. Example: ids [a, b, c] with "c"
     * give 2. An empty id or missing details give 0.
     */
    private void setSectionposition(String sectionid) {
        BaitingSDkLogger.e(tag, "sectionid == " + sectionid);
        BaitingSDkLogger.e(tag, "mBookDetailTo == " + mBookDetailTo);

        if ((!TextUtils.isEmpty(sectionid)) && mBookDetailTo != null) {
            // No match (the "-1" of "the first section") starts the book, not the last one's place.
            currentPosition = 0;
            int i = 0;
            for (BookSectionEntity entity : mBookDetailTo.sections) {
                if (sectionid.equals(entity.section.id)) {
                    currentPosition = i;
                }
                i++;
            }
        } else {
            currentPosition = 0;
        }
    }

    /**
     * Status -1 from NetworkHelper is the only value treated as offline.
     */
    public static boolean noNet() {
        return NetworkHelper.getInstance(getContext()).getStatus() == -1;
    }

    /**
     * 查询已下载的章节，没有时返回null
     */
    private SectionTabEntity isDownLoad(String sectionId) {
        try {
            return DownloadDBManager.INSTANCE.getSectionTabEntity(sectionId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * notifiDel runs first, so progress is saved while the service still exists. Then the player
     * is released and the service unbound and stopped, the sleep timer cancelled and playback
     * state reset, so the next playSection counts as a new book and fetches details again.
     * Callbacks and the progress timer are kept.
     */
    public void release() {
        BaitingSDkLogger.e(tag, "release === ");
        notifiDel();
        if (mService != null) {
            mService.releasePlayer();
            unbindPlayService();
            stopPlayService();
            mService.setPlayStateChangeListener(null);
            mService = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimeTask != null) {
            mTimeTask.cancel();
            mTimeTask = null;
        }
        mState = 0;
        mBookIdChanded = true;
        mBookDetailTo = null;
        isProgressUpdating = false;
        mIsReplay = false;
        mBookSectionEntity = null;
        mIsCompletion = false;
        preOrNextstate = 0;
    }

    /**
     * Pauses as a user action, lets the agent remove its notification, and leaves foreground only
     * if a notification was ever built.
     */
    public void notifiDel() {
        pause(true);
        if (mNotifyAgent != null) {
            mNotifyAgent.notifiDel();
        }
        if (mBuilder != null) {
            if (mService != null) {
                mService.stopForeground(true);
            }
        }
    }

    public boolean isServiceNull() {
        return mService == null;
    }

    /**
     * Reports true while no service is bound.
     */
    public boolean isPlayerNull() {
        return mService != null ? mService.isPlayNull() : true;
    }

    public boolean isPlaying() {
        return mService != null && mService.isPlaying();
    }

    public String getBookId() {
        return mBookId;
    }

    public String getSectionId() {
        return mSectionId;
    }

    /**
     * Returns 0 when no details are loaded; otherwise the price of the section at currentPosition.
     */
    public double getSectionPrice() {
        if (mBookDetailTo == null) {
            return 0.00;
        } else {
            return mBookDetailTo.sections.get(currentPosition).pricing.price;
        }
    }

    public int getSeekPosition() {
        return mService == null ? 0 : mService.getPosition();
    }

    /**
     * Clamps the stored index into range and writes the clamped value back: 0 without details,
     * size-1 when past the end.
     */
    public int getPosition() {
        if (currentPosition < 0 || mBookDetailTo == null || mBookDetailTo.sections == null) {
            currentPosition = 0;
        } else if (currentPosition >= mBookDetailTo.sections.size()) {
            currentPosition = mBookDetailTo.sections.size() - 1;
        }
        return currentPosition;
    }

    /**
     * 取消购买时调用
     */
    public void cancleBuySection() {
        if (mBookDetailTo != null) {

            currentPosition--;

            if (currentPosition < 0) {
                currentPosition = 0;
            } else if (currentPosition >= mBookDetailTo.sections.size()) {
                currentPosition = mBookDetailTo.sections.size() - 1;
            }

            mBookSectionEntity = mBookDetailTo.sections.get(currentPosition);
            mSectionId = mBookSectionEntity.section.id;
            pause(true);
        }

    }

    /**
     * 注册回调
     *
     * @param callback
     */
    public void registerCallback(Callback callback) {
        if (mCallbacks.contains(callback)) return;
        mCallbacks.add(callback);
        startProgressCallback();
    }

    /**
     * While isProgressUpdating is false, each call schedules another one-second ProgressTask on
     * the shared timer, starting at once.
     */
    private void startProgressCallback() {
        BaitingSDkLogger.e(tag, "isProgressUpdating == " + isProgressUpdating);
        if (!isProgressUpdating) {
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new ProgressTask(), 0, 1000);
        }
    }

    /**
     * 反注册回调
     *
     * @param callback
     */
    public void unregisterCallback(Callback callback) {
        if (mCallbacks.contains(callback)) {
            mCallbacks.remove(callback);
        }
    }

    /**
     * Handles each state internally first and then forwards it to every callback, so on completion
     * the next section may already be requested when listeners hear about it.
     */
    @Override
    public void onStateChanged(int state) {
        mState = state;
        switch (state) {

            case PlayService.STATE_ERROR:

                BaitingSDkLogger.e(tag, "错误状态");
                //错误

                unregisterNoisyReceiver();
                releaseAudioFocus();
                setSessionActive(false);
                break;
            case PlayService.STATE_INITIALIZED:
            case PlayService.STATE_PREPARED:
                // Initialized and prepared states push new metadata to the media session, which
                // then updates the notification's playing flag.
                changeMediaSessionMetadata(state);
                break;
            case PlayService.STATE_STARTED:

                BaitingSDkLogger.e(tag, "启动状态");
                registerNoisyReceiver();
                notification(state);
                setSessionActive(true);
                changeMediaSessionState(state);
                startProgressCallback();
                break;

            case PlayService.STATE_PAUSED:
                //暂停播放

                BaitingSDkLogger.e(tag, "暂停状态");
                notification(state);
                changeMediaSessionState(state);
                break;
            case PlayService.STATE_STOPPED:
                //停止
                BaitingSDkLogger.e(tag, "停止状态");
                unregisterNoisyReceiver();
                releaseAudioFocus();
                changeMediaSessionState(state);
                setSessionActive(false);
                break;
            case PlayService.STATE_COMPLETED: //播放完一首
                BaitingSDkLogger.e(tag, "播放完一首状态");
                releaseAudioFocus();
                notification(state);
                changeMediaSessionState(state);

                // -1 means stop after this section: the alarm is cleared and saved as 0, playback
                // paused and callbacks told to hide the alarm. Otherwise the manager advances
                // automatically, with mIsCompletion true only for that call.
                if (mStopTime == -1) {
                    mStopTime = 0;
                    SharedPreferences mSp = getContext().getSharedPreferences(ALARMSTOPTIME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = mSp.edit();
                    edit.putInt(ALARMSTOPTIME, mStopTime);
                    edit.commit();
                    BaitingSDkLogger.e(tag, "定时当前首暂停");
                    pause(true);
                    for (Callback callback : mCallbacks) {
                        callback.onHideAlarm();
                    }
                } else {
                    mIsCompletion = true;
                    next(false);
                    mIsCompletion = false;
                }
                break;

            case PlayService.STATE_RELEASED:
                //释放状态
                BaitingSDkLogger.e(tag, "释放状态");
                // Saves progress first, while the service can still report position and duration.
                savePlayProgress();

                unregisterNoisyReceiver();
                releaseAudioFocus();

                break;
        }

        for (Callback callback : mCallbacks) {
            callback.onStateChanged(state);
        }
    }

    @Override
    public void onShutdown() {
        BaitingSDkLogger.e(tag, "onShutdown ==== ");
        savePlayProgress();
        releaseAudioFocus();

        stopRemoteControl();

        mService.stopForeground(true);

        NotificationManagerCompat.from(getContext()).cancelAll();

        for (Callback callback : mCallbacks) {
            callback.onShutdown();
        }

        try {
            // The phone listener is used only below API 31, matching registerNoisyReceiver.
            if (android.os.Build.VERSION.SDK_INT < 31) {
                TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (mMyPhoneStateListener != null) {
                    tm.listen(mMyPhoneStateListener, PhoneStateListener.LISTEN_NONE);
                }
            }
        } catch (Exception e) {
            BaitingSDkLogger.e(tag, "onShutdown == mMyPhoneStateListener == ");
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimeTask != null) {
            mTimeTask.cancel();
            mTimeTask = null;
        }

        unsubscribe();
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
        System.gc();

    }

    /**
     * Without an agent, notification() returns early and no foreground notification is posted.
     */
    public void setNotificationAgent(NotificationAgent notifyAgent) {
        this.mNotifyAgent = notifyAgent;
    }

    private MediaSessionCompat mMediaSessionCompat;

    public MediaSessionCompat getMediaSessionCompat() {
        return mMediaSessionCompat;
    }

    /**
     * Builds a new media session on each connection, routing media buttons to
     * RemoteControlReceiver. API 31 and later require an explicit mutability flag on the
     * PendingIntent, hence FLAG_IMMUTABLE there. The session is activated and given state 0.
     */
    private void startRemoteControl() {
        ComponentName mMediaButtonReceiverComponentName = new ComponentName(getContext(), RemoteControlReceiver.class);
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);

        PendingIntent mMediaButtonReceiverPendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= 31){
            mMediaButtonReceiverPendingIntent = PendingIntent.getBroadcast(getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }else {
            mMediaButtonReceiverPendingIntent = PendingIntent.getBroadcast(getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        mMediaSessionCompat = new MediaSessionCompat(getContext(), tag, mMediaButtonReceiverComponentName, mMediaButtonReceiverPendingIntent);
        mMediaSessionCompat.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mMediaSessionCompat.setCallback(mSessionCallback);

        setSessionActive(true);

        changeMediaSessionState(0);
    }


    /**
     * Does nothing before startRemoteControl has created the session.
     */
    private void setSessionActive(boolean bt) {
        if (mMediaSessionCompat != null) {
            BaitingSDkLogger.e(tag, "android.os.Build.VERSION.SDK_INT == " + android.os.Build.VERSION.SDK_INT);
            mMediaSessionCompat.setActive(bt);
        }
    }


    /**
     * Maps transport controls onto the manager: play resumes through rePlay, pause is a user
     * pause, skip-next is a manual next, skip-previous is pre and seek passes milliseconds cast to
     * int.
     */
    private MediaSessionCompat.Callback mSessionCallback = new MediaSessionCompat.Callback() {

        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            BaitingSDkLogger.e(tag, "mSessionCallback onMediaButtonEvent mediaButtonEvent=" + mediaButtonEvent.getAction());
            return super.onMediaButtonEvent(mediaButtonEvent);
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            super.onCommand(command, extras, cb);
            BaitingSDkLogger.e(tag, "onCommand === command == " + command);
            if ("nothing".equalsIgnoreCase(command)) {
                BaitingSDkLogger.e(tag, "onCommand === ");
            }
        }

        @Override
        public void onPlay() {
            super.onPlay();
            rePlay();
            BaitingSDkLogger.e(tag, "mSessionCallback onPlay");
        }

        @Override
        public void onPause() {
            pause(true);
            BaitingSDkLogger.e(tag, "mSessionCallback onPause");
        }

        @Override
        public void onSkipToNext() {
            next(true);
            BaitingSDkLogger.e(tag, "mSessionCallback onSkipToNext");
        }

        @Override
        public void onSkipToPrevious() {
            pre();
            BaitingSDkLogger.e(tag, "mSessionCallback onSkipToPrevious");
        }

        @Override
        public void onStop() {
            super.onStop();
            BaitingSDkLogger.e(tag, "mSessionCallback onStop");

        }

        @Override
        public void onSeekTo(long pos) {
            super.onSeekTo(pos);
            seekTo((int) pos);
            BaitingSDkLogger.e(tag, "mSessionCallback onSeekTo pos=" + pos);
        }
    };

    /**
     * Called from onShutdown; onServiceConnected creates a fresh session on the next connection.
     */
    private void stopRemoteControl() {
        if (mMediaSessionCompat != null) {
            mMediaSessionCompat.release();
        }
    }

    /**
     * Runs only while the session is active. The book title goes to title, the author to album and
     * the current section title to artist. Fixed strings are used when the author or the book and
     * sections are missing. The bitmap may still be null while the background cover load runs.
     */
    private void changeMediaSessionMetadata(int state) {
        if (mMediaSessionCompat != null && mMediaSessionCompat.isActive()) {

            BaitingSDkLogger.e(tag, "bitmap == " + mBitmap);


            MediaMetadataCompat metadata;
            final MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            if (mBookDetailTo.book != null && mBookDetailTo.sections != null) {
                if (mBookDetailTo.book.author != null && mBookDetailTo.book.author.name != null) {
                    metadata = builder
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mBookDetailTo.book.title)
                            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, mBookDetailTo.book.author.name)
                            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mBookDetailTo.sections.get(currentPosition).section.title)
                            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, mBitmap)
                            .build();

                } else {
                    metadata = builder
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "百听听书")
                            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "百听听书")
                            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "百听听书")
                            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, mBitmap)
                            .build();
                }
            }else {
                metadata = builder
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "百听听书")
                        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "百听听书")
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "百听听书")
                        .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, mBitmap)
                        .build();
            }

            mMediaSessionCompat.setMetadata(metadata);

            changeMediaSessionState(state);
        }
    }

    /**
     * Reloads only for a new book or a missing bitmap. A downloaded book's cover file is decoded
     * synchronously, and an OutOfMemoryError leaves the previous bitmap in place. Otherwise the
     * thumbnail URL is fetched on a new thread, and metadata built before it finishes uses
     * whatever mBitmap holds.
     */
    private void getBitmap() {
        BookTabEntity bookTabEntity = null;
        try {
            bookTabEntity = DownloadDBManager.INSTANCE.getBookTabEntity(mBookId);
        } catch (Exception e) {
        }
        if (mBookIdChanded || mBitmap == null) {
            if (null != bookTabEntity) {
                try {
                    mBitmap = BitmapFactory.decodeFile(bookTabEntity.getCover());
                } catch (OutOfMemoryError oom) {
                }
                BaitingSDkLogger.e(tag, "bookTabEntity.getCover() == " + bookTabEntity.getCover());
                BaitingSDkLogger.e(tag, "bitmap1111 == " + mBitmap);

            } else {
                new Thread() {
                    @Override
                    public void run() {
                        mBitmap = Url2Bitmap.netPicToBmp(mBookDetailTo.book.thumbnail);
                        BaitingSDkLogger.e(tag, "bitmap2222 == " + mBitmap);
                    }
                }.start();
            }
        }
    }

    /**
     * Only forwards the current playing flag to the notification agent while the session is
     * active; the state value itself is only logged.
     */
    private void changeMediaSessionState(int state) {

        if (mMediaSessionCompat != null && mMediaSessionCompat.isActive()) {

            if (mNotifyAgent != null) {
                mNotifyAgent.afterNotify(isPlaying());
            }

            BaitingSDkLogger.e(tag, "根据播放器状态，修改通知栏状态 state == " + state);

        }
    }

    /**
     * Puts the service in the foreground with notification id 1. On Q and later the local constant
     * supplies the media-playback foreground type to the three-argument startForeground.
     */
    private void notification(final int state) {
        if (mNotifyAgent == null) {
            return;
        }
        mBuilder = mNotifyAgent.getBuilder(getContext(), PlayManager.this, state);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK = 0x00000002;
            mService.startForeground(1, mBuilder.build(), FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            mService.startForeground(1, mBuilder.build());
        }

    }

    /**
     * Posts the agent's notification with id 1 through NotificationManagerCompat without changing
     * the service's foreground state.
     */
    private void notificationLollipop(final int state) {
        BaitingSDkLogger.e(tag, "notificationLollipop === ");
        mBuilder = mNotifyAgent.getBuilder(getContext(), PlayManager.this, state);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());

        notificationManager.notify(1, mBuilder.build());

    }

    /**
     * Same as notification() but always uses the two-argument startForeground.
     */
    private void notificationPreLollipop(int state) {

        mBuilder = mNotifyAgent.getBuilder(getContext(), PlayManager.this, state);
        mService.startForeground(1, mBuilder.build());
    }

    /**
     * On API 33 and later, when the permission is denied and no rationale is due, it opens the
     * settings screen; otherwise it requests with request code 100. Below 33 it opens settings
     * only when notifications are disabled.
     */
    public static void requestNotificationPermission(Activity activity) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            int result = ActivityCompat.checkSelfPermission(activity, POST_NOTIFICATIONS);
            if (result == PackageManager.PERMISSION_DENIED) {

                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, POST_NOTIFICATIONS);
                if (!shouldShowRequestPermissionRationale) {
                    enableNotification(activity);
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{POST_NOTIFICATIONS}, 100);
                }
            }
        } else {
            boolean enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
            if (!enabled) {
                enableNotification(activity);
            }
        }
    }

    /**
     * Opens the app's notification settings with both the standard extras and the
     * "app_package"/"app_uid" extras; if starting that fails, it falls back to the app details
     * screen.
     */
    public static void enableNotification(Context context) {
        try {

            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }


    /**
     * While ringing it pauses only if the ring volume is above 0. During a call it pauses. When
     * the line goes idle it resumes only if the pause was not a user pause, since pause(false)
     * marks these pauses as automatic.
     */
    class MyPhoneStateListener extends android.telephony.PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case android.telephony.TelephonyManager.CALL_STATE_RINGING:

                    AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    int volume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
                    if (volume > 0) {
                        //通过音量大小判断是否有电话进入
                        if (isPlaying()) {
                            //媒体声音暂停
                            pause( false);

                        }
                    }
                    break;
                case android.telephony.TelephonyManager.CALL_STATE_OFFHOOK:
                    if (isPlaying()) {
                        //媒体声音暂停
                        pause( false);
                    }
                    break;
                case android.telephony.TelephonyManager.CALL_STATE_IDLE:
                    if (!isPausedByUser) {
                        //挂断电话且不是用户暂停的
                        rePlay();
                    }
                    break;
            }
        }
    }


    /**
     * On regaining focus it resumes only playback paused automatically. On permanent or transient
     * loss it pauses with isKey false so the next gain can resume. Other focus changes are
     * ignored.
     */
    private AudioManager.OnAudioFocusChangeListener mAfListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            BaitingSDkLogger.e(tag, "onAudioFocusChange = " + focusChange);
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    //重新获得焦点，且不是用户暂停的则继续播放
                    if (!isPausedByUser) {
                        rePlay();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (isPlaying()) {
                        //失去焦点时暂停
                        pause( false);
                    }
                    break;
            }
        }
    };

    /**
     * A headset disconnect or audio turning noisy pauses as a user action, so a later focus gain
     * does not restart sound on the speaker.
     */
    private SimpleBroadcastReceiver mNoisyReceiver = new SimpleBroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                    //蓝牙耳机连接状态改变
                    if (null != mBluetoothAdapter) {
                        // Checks the headset profile as a whole rather than reading the
                        // broadcast's extras.
                        int connectionState = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                        if (connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                            pause( true);
                        }
                    }
                    break;
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    //音频输出即将变为外放，暂停播放
                    pause( true);
                    break;
            }
        }
    };

    /**
     * Requests long-term focus on the music stream with mAfListener; releaseAudioFocus abandons
     * with the same listener, so the two calls match.
     */
    private int requestAudioFocus() {
        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        BaitingSDkLogger.e(tag, "requestAudioFocus by ");
        int result = mAudioManager.requestAudioFocus(mAfListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return result;
    }

    private int releaseAudioFocus() {
        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        BaitingSDkLogger.e(tag, "releaseAudioFocus by ");
        int result = mAudioManager.abandonAudioFocus(mAfListener);
        return result;
    }

    /**
     * 注册广播
     */
    private void registerNoisyReceiver() {
        final IntentFilter noisyFilter = new IntentFilter();
        noisyFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        noisyFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mNoisyReceiver.register(getContext(), noisyFilter);
        try {
            if (android.os.Build.VERSION.SDK_INT < 31) {
                TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (mMyPhoneStateListener != null) {
                    tm.listen(mMyPhoneStateListener, PhoneStateListener.LISTEN_NONE);
                }
                mMyPhoneStateListener = new MyPhoneStateListener();
                tm.listen(mMyPhoneStateListener, MyPhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception e) {
            BaitingSDkLogger.e(tag, "mMyPhoneStateListener = ");
        }
    }


    /**
     * 反注册
     */
    private void unregisterNoisyReceiver() {
        mNoisyReceiver.unregister(getContext());
    }

    /**
     * Refreshes the cached play model from preferences on each connection.
     */
    private void initPlayerConfig() {
        mPlayModel = SPUtils.getInstance(getContext()).getValues("SP_KEY_PLAYER_MODEL", 0).intValue();
    }

    /**
     * Persists the model so getPlayModel, which always rereads preferences, sees it.
     */
    public void setPlayModel(int playModel) {
        mPlayModel = playModel;
        SPUtils.getInstance(getContext()).save("SP_KEY_PLAYER_MODEL", playModel);
    }

    /**
     * Rereads preferences on every call, so a value saved under SP_KEY_PLAYER_MODEL elsewhere
     * replaces the field.
     */
    public int getPlayModel() {
        mPlayModel = SPUtils.getInstance(getContext()).getValues("SP_KEY_PLAYER_MODEL", 0).intValue();
        return mPlayModel;
    }


    /**
     * Runs on the Timer thread and reports position and duration in milliseconds once a second
     * while the player is started. With no callbacks, no service or a stopped player, it clears
     * isProgressUpdating so the next start schedules another task. It is not cancelled and keeps
     * ticking.
     */
    private class ProgressTask extends TimerTask {

        @Override
        public void run() {
            if ((!(mCallbacks != null && !mCallbacks.isEmpty())) || mService == null || !mService.isStarted()) {
                isProgressUpdating = false;
                return;
            }
            try {
                for (Callback callback : mCallbacks) {
                    callback.onProgress(mService.getPosition(), mService.getDuration());
                }
                isProgressUpdating = true;
            } catch (Exception e) {
                BaitingSDkLogger.e(tag, "ProgressTask遍历异常 ==  " + e.getMessage());
            }
        }
    }

    /**
     * Listener for UI updates. onProgress comes from a Timer thread, the rest from whichever
     * thread triggered them. onShowAlarm receives remaining seconds, or -1 in stop-after-section
     * mode. onDelete receives the id of a download that could not be decrypted.
     */
    public interface Callback {
        /**
         * 回调
         *
         * @param progress
         * @param duration
         */
        void onProgress(int progress, int duration);

        /**
         * 回调
         *
         * @param state 播放状态
         */
        void onStateChanged(int state);

        /**
         * 回调
         */
        void onToast(String tipMsg, int code);

        /**
         * 回调
         */
        void onShutdown();

        /**
         * 回调
         */
        void onRefresh();

        /**
         * 回调
         */
        void onBuy();

        /**
         * 回调
         */
        void onDelete(String sectionid);

        /**
         * 回调
         */
        void onShowAlarm(int time);

        /**
         * 回调
         */
        void onHideAlarm();
    }

    /**
     * Called from onShutdown; does nothing if init never created the presenter.
     */
    public void unsubscribe() {
        if (sServicePresenter != null) {
            sServicePresenter.unsubscribe();
        }
    }
}
