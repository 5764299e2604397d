/*
 * Runs the audio player screen for one book. It reads the book id, section id, start offset and
 * entry mode from the intent, then loads the book detail. For a downloaded section the detail
 * comes from the local caches; otherwise it comes from the network through mSdkPresenter. It then
 * fills the header, attaches the pager and starts playback through the PlayManager singleton, with
 * which it registers as callback. Playback progress, state changes, purchase prompts, alarm
 * changes and deletions come back through the callback methods; several are relayed over EventBus
 * to main-thread subscribers here or to the pager fragments. The pager shows one to three pages,
 * depending on whether the current section has lyrics and the book has images.
 */
package com.garveto.hdbaiting.ui.play.player;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.download.DownloadService;
import com.garveto.baitingsdk.download.db.DownloadDBManager;
import com.garveto.baitingsdk.download.db.entity.SectionTabEntity;
import com.garveto.baitingsdk.entity.AccountSimpleEntity;
import com.garveto.baitingsdk.entity.BookPurchaseEntity;
import com.garveto.baitingsdk.entity.BookmarkEntity;
import com.garveto.baitingsdk.entity.FavoriteTo;
import com.garveto.baitingsdk.entity.NormalEntity;
import com.garveto.baitingsdk.entity.SectionLrcsEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.play.PlayService;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.util.CacheFileHelp;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.AlarmDialogEvent;
import com.garveto.hdbaiting.eventBus.DeleteSectionEvent;
import com.garveto.hdbaiting.eventBus.HideTimesEvent;
import com.garveto.hdbaiting.eventBus.IsPauseEvent;
import com.garveto.hdbaiting.eventBus.RefreshBookEvent;
import com.garveto.hdbaiting.eventBus.RefreshSectionTLEvent;
import com.garveto.hdbaiting.eventBus.RefreshSectionTLEvent2;
import com.garveto.hdbaiting.eventBus.ShowTimesEvent;
import com.garveto.hdbaiting.eventBus.ToastEvent;
import com.garveto.hdbaiting.eventBus.ViewPagerRefreshEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Type;
import com.garveto.hdbaiting.ui.play.StopPlayAlarmDialog;
import com.garveto.hdbaiting.utils.AppUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.NotificationUtil;
import com.garveto.hdbaiting.utils.PermissionsStorageChoose;
import com.garveto.hdbaiting.utils.SnackBarUtil;
import com.garveto.hdbaiting.utils.permission.PermissionsActivity;
import com.garveto.hdbaiting.utils.permission.PermissionsChecker;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import jp.wasabeef.glide.transformations.BlurTransformation;

@SuppressWarnings("unused")
public class PlayActivity extends BaseActivity implements
        PlayManager.Callback, PlayService.PlayStateChangeListener {

    /**
     * Log tag used by every LogUtil call in this class.
     */
    public static final String tag = PlayActivity.class.getSimpleName();

    /**
     * Intent extra key for the start offset that initData reads into offset and getData passes to
     * playSection in normal mode.
     */
    public final static String length_offset = "length";

    public final static String tag_id = "id";

    /**
     * Intent extra key for a type value; initData does not read it.
     */
    public final static String tag_type = "type";

    public static final String sub_id = "subId";

    @BindView(R.id.view_pager) ViewPager view_pager;

    @BindView(R.id.play_tv_book_name) TextView play_tv_book_name;

    @BindView(R.id.play_list) LinearLayout play_list;

    @BindView(R.id.play_time) LinearLayout play_time;

    @BindView(R.id.play_speed) LinearLayout play_speed;

    @BindView(R.id.play_comment) LinearLayout play_comment;

    @BindView(R.id.play_add_like) LinearLayout play_add_like;

    /**
     * Account block of the loaded book, copied from mBookDetailTo.account in getData. Its favorite
     * field drives the like icon, and go_collect replaces it after each toggle so the next press
     * does the opposite. It is static, so one value is shared by every instance of this activity.
     */
    public static AccountSimpleEntity account;

    @BindView(R.id.play_iv_like) ImageView play_iv_like;

    @BindView(R.id.play_add_mark) LinearLayout play_add_mark;

    @BindView(R.id.play_ll_back) LinearLayout play_ll_back;

    @BindView(R.id.play_iv_share) ImageView play_iv_share;

    @BindView(R.id.play_tv_speed) TextView play_tv_speed;// 播放倍速

    @BindView(R.id.ff_next_5s) FrameLayout ff_next_5s;

    @BindView(R.id.ff_pre_5s) FrameLayout ff_pre_5s;

    @BindView(R.id.ff_quick_previous) FrameLayout ff_quick_previous;

    @BindView(R.id.ff_quick_play) FrameLayout ff_quick_play;

    @BindView(R.id.ff_quick_next) FrameLayout ff_quick_next;

    @BindView(R.id.sb_quick_player_bar) SeekBar sb_quick_player_bar;

    @BindView(R.id.iv_quick_play) ImageView iv_quick_play;

    @BindView(R.id.tv_quick_play_curr_time) TextView tv_quick_play_curr_time;

    @BindView(R.id.tv_quick_play_middle_time) TextView tv_quick_play_middle_time;

    @BindView(R.id.tv_quick_play_end_time) TextView tv_quick_play_end_time;

    @BindView(R.id.play_rg_point) RadioGroup play_rg_point;

    @BindView(R.id.play_rb_point1) RadioButton play_rb_point1;

    @BindView(R.id.play_rb_point2) RadioButton play_rb_point2;

    @BindView(R.id.play_rb_point3) RadioButton play_rb_point3;

    @BindView(R.id.play_ll_btn) LinearLayout play_ll_btn;

    @BindView(R.id.fl_play) FrameLayout fl_play;

    /**
     * Id of the book shown here. initData replaces the default with the intent extra, which is
     * null when the extra is absent. It keys the cached book detail, the favorite request and the
     * comment and list screens.
     */
    private String currentId = "-1";

    private String mCover;

    /**
     * Id of the section being played. onStateChanged moves it to PlayManager's current section
     * when playback switches, and hasLrc, getCount and createFragment all read it, so it decides
     * the page layout.
     */
    private String subId = "-1";

    private BookDetailTo mBookDetailTo;

    private LoginTo userinfo;

    /**
     * Lyrics entry found by the most recent successful hasLrc call. onPlay and isBuyLrc read it
     * only right after hasLrc returned true for subId, so it always matches the section they ask
     * about.
     */
    private SectionLrcsEntity mLrcsEntity = null;

    private PlayAdapter mPlayAdapter;

    private ProgressDialog mDialogLoading;

    /**
     * True until the first start-state callback has run onPlay. onNewIntent sets it back to true
     * so that a section opened by the new intent refreshes the pages even when its id equals the
     * old subId.
     */
    private boolean isFirst = true;

    /**
     * Start position handed to playSection. In resume mode initData overwrites it with the saved
     * FLOAT_PLAY_offset preference.
     */
    private int offset;

    /**
     * Current playback position in whole seconds, written by the seek bar listener on every
     * progress change. collectFm sends it as the bookmark position.
     */
    private int length;

    /**
     * When true, getData only refreshes the cover, title and like icon and skips attaching the
     * adapter and starting playback. onRefresh sets it and onNewIntent clears it.
     */
    private boolean mIsRefresh = false;

    /**
     * Set by hasIv when the book has at least one image. Together with hasLrc it decides the page
     * count, the dot indicator and what page 1 shows.
     */
    private boolean mHasIv = false;

    /**
     * Cache of the pager fragments, indexed by page position (0 to 2). initView allocates it and
     * createFragment fills it lazily.
     */
    private Fragment[] mFragment;

    @BindView(R.id.play_lrc_guide) RelativeLayout play_lrc_guide;

    /**
     * 进入方式: null为普通播放, second为续播已保存的章节
     */
    public String mAction;

    @BindView(R.id.guide_btn) Button guide_btn;

    /**
     * Screen size used as the Glide target size in set_bg. initView fills it, so set_bg must not
     * run before initView.
     */
    private DisplayMetrics mMetrics;

    /**
     * Reacts to a deleted or invalid download of the current section only while this screen is in
     * the foreground. It pauses playback, then asks the user. On confirm it needs read-storage
     * permission: with it, the section's download task is removed, a RefreshBookEvent for this
     * book is posted and the screen closes. Without it, a snackbar explains why and the permission
     * screen opens with request code 0, leaving this screen open. On cancel the screen just
     * closes. The event is posted by onDelete.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDeleteSectionEvent(final DeleteSectionEvent event) {
        // 删除当前播放的文件，跳转到书籍列表
        LogUtil.e(tag, "play onDeleteSectionEvent");
        // When the screen is in the background the event is dropped, so neither pause nor dialog
        // happens.
        if (AppUtil.isForeground(mContext, PlayActivity.class.getName())) {
            PlayManager.getInstance().pause(true);
            ViewHelp.showAlertDialogT(mContext,
                    getString(R.string.tips),
                    "当前下载文件已失效，请删除下载文件后重新播放或重新下载，需要为您删除下载文件吗？",
                    getString(R.string.confirm),
                    getString(R.string.cancel),
                    new Runnable() {
                        @Override
                        public void run() {
                            String[] permissions = PermissionsStorageChoose.getPermissionsRead();
                            PermissionsChecker checker = new PermissionsChecker(mContext);
                            // lacksPermissions returning false means every read permission is
                            // already granted.
                            if (!checker.lacksPermissions(permissions)) {
                                DownloadService.getDownloadManager().removeASectionTaskBySectionId(event.getSectionId());
                                EventBus.getDefault().post(new RefreshBookEvent(currentId));
                                PlayActivity.this.finish();
                            }else{
                                SnackBarUtil.show(mContext,
                                        play_ll_back,
                                        getString(com.garveto.hdbaiting.R.string.storage_instructions),
                                        getString(R.string.storage_delete));
                                PermissionsActivity.startActivityForResult(mContext, 0, permissions);
                            }
                        }
                    },
                    new Runnable() {
                        @Override
                        public void run() {
                            PlayActivity.this.finish();
                        }
                    });
        }

    }

    /**
     * Shows text relayed by onToast on the main thread. A flag of 2 gives a short tip and 1 a long
     * tip; any other value shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onToastEvent(ToastEvent event) {
        LogUtil.e(tag, "toast====");
        if (event.getI() == 2)
            ViewHelp.showTips(mContext, event.getS());
        else if (event.getI() == 1)
            ViewHelp.showTipsLong(mContext, event.getS());
    }

    /**
     * Sticky subscriber, so on registration it gets the last posted IsPauseEvent and the play
     * button matches the real state straight away. The paused state shows the play icon and the
     * playing state shows the stop icon, each with its spoken label.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void IsPauseEvent(IsPauseEvent event) {
        if (event.isPause()) {
            iv_quick_play.setImageResource(R.drawable.f_icon03_play);
            iv_quick_play.setContentDescription("播放按钮");
        } else {
            iv_quick_play.setImageResource(R.drawable.f_icon03_stop);
            iv_quick_play.setContentDescription("暂停按钮");
        }
    }

    /**
     * Passes the stop time carried by the event to PlayManager, which arms the sleep timer.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAlarmDialogEvent(AlarmDialogEvent event) {
        PlayManager.getInstance().setAlarm(event.getStopTime());
    }

    /**
     * Hides the countdown label; onHideAlarm posts this event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHideTimesEvent(HideTimesEvent event) {
        tv_quick_play_middle_time.setVisibility(View.GONE);
    }

    /**
     * Shows the countdown label posted by onShowAlarm. A stop time of -1 shows the
     * stop-after-section text; any other value is formatted by DateHelp.musicTime.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowTimesEvent(ShowTimesEvent event) {
        if (event.getStopTime() == -1) {
            tv_quick_play_middle_time.setText(getString(R.string.stop_section)+getString(R.string.pause));
        } else {
            tv_quick_play_middle_time.setText(DateHelp.musicTime(event.getStopTime()));
        }
        tv_quick_play_middle_time.setVisibility(View.VISIBLE);
    }

    /**
     * Spoken page text: the current-page prefix followed by the book title shown in the header.
     */
    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + play_tv_book_name.getText();
    }

    /**
     * Locks the screen to portrait only below Android O. It registers with PlayManager and
     * EventBus before any data loads, so callbacks and events that arrive during loading are not
     * lost. It also keeps the screen on while the player is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e(tag, "onCreate ============");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Created here but attached to the pager only in getData, because getCount and
        // createFragment need the book detail.
        mPlayAdapter = new PlayAdapter(getSupportFragmentManager());
        PlayManager.getInstance().registerCallback(this);
        setContentView(R.layout.activity_player);
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);// 页面切换动画
        EventBus.getDefault().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Reuses this screen for a new play request. Clearing isFirst and mIsRefresh makes the next
     * load behave like a first load, setIntent makes initData read the new extras, and
     * setContentView inflates a fresh layout.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isFirst = true;
        mIsRefresh = false;
        setIntent(intent);
        setContentView(R.layout.activity_player);
    }

    /**
     * Sets up the loading dialog, hides the speed button below API 23 and shows the current speed.
     * initData then starts loading, so mMetrics and mDialogLoading must already exist when it
     * runs. It also sets the spoken labels of the control buttons.
     */
    @Override
    public void initView() {
        LogUtil.e(tag, "initView ============");
        mMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(mMetrics);
        mFragment = new Fragment[3];
        // Loading dialog shown from initData and before previous or next. It is dismissed by
        // onStateChanged, onToast, set_bg in resume mode, the buy paths and onDestroy.
        mDialogLoading = new ProgressDialog(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        mDialogLoading.setCanceledOnTouchOutside(false);// 点击外部不消失
        mDialogLoading.setMessage(getString(R.string.loading_wait));
        //低版本隐藏播放倍数按钮
        if (Build.VERSION.SDK_INT >= 23) {
            play_speed.setVisibility(View.VISIBLE);
        } else {
            play_speed.setVisibility(View.GONE);
        }
        setSpeedText();
        initData();
        play_tv_book_name.setText(R.string.section_title);
        ff_quick_previous.setContentDescription("上一集按钮");
        ff_quick_next.setContentDescription("下一集按钮");
        ff_next_5s.setContentDescription("快进5秒按钮");
        ff_pre_5s.setContentDescription("快退5秒按钮");
        play_iv_share.setContentDescription("分享按钮");
    }

    /**
     * Shows "x" followed by the float speed, for example 1.25f gives "x1.25" and 1.0f gives
     * "x1.0". onClick compares these exact strings, so the label must stay in this form.
     */
    private void setSpeedText() {
        play_tv_speed.setText("x" + PlayManager.getInstance().getSpeed());
    }

    /**
     * Reads the extras, runs the notification prompt and shows the loading dialog before loading.
     * A null action loads with the intent offset, and "second" first swaps in the saved offset.
     * Any other action loads nothing, and the loading dialog stays up.
     */
    private void initData() {
        // 获取id,type等参数
        LogUtil.e(tag, "initData ======= ");
        mAction = getIntent().getStringExtra("action");
        LogUtil.e(tag, "mAction == " + mAction);
        offset = getIntent().getIntExtra(length_offset, 0);
        subId = getIntent().getStringExtra(sub_id);    //当前播放的音频的id
        currentId = getIntent().getStringExtra(tag_id);    //当前进入PlayActivity的书籍的id
        LogUtil.e(tag, "offset == " + offset);
        LogUtil.e(tag, "subId == " + subId);
        LogUtil.e(tag, "currentId == " + currentId);
        //************** Notification **************
        showNotifation();
        mDialogLoading.show();
        if (mAction == null) {
            getData();
        } else if ("second".equals(mAction)) {
            offset = SPUtils.getInstance(mContext).getInt("FLOAT_PLAY_offset", 0);
            LogUtil.e(tag, "offset == " + offset);
            getData();
        }
    }

    /**
     * Prompts only while the showPlayNotification preference is true (default true). On API 33 and
     * later it checks the POST_NOTIFICATIONS runtime permission: confirm requests it with code
     * 100, and the second button saves false so the prompt never returns. On older versions it
     * checks whether notifications are enabled: confirm opens the settings screen, and cancel
     * saves true, so the prompt returns on the next visit.
     */
    private void showNotifation() {

        boolean show_notifacation = SPUtils.getInstance(mContext).getBoolean("showPlayNotification", true);

        LogUtil.e(tag, "show_notifacation == " + show_notifacation);
        if (show_notifacation) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int hasNotify = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.POST_NOTIFICATIONS);
                if (hasNotify == PackageManager.PERMISSION_DENIED) {
                    //没有通知权限时，提示需要开启通知权限
                    ViewHelp.showAlertDialogT(mContext,
                            getString(R.string.tips),
                            getString(R.string.open_notification),
                            getString(R.string.confirm),
                            getString(R.string.dialog_next_no_alert),
                            new Runnable() {
                                @Override
                                public void run() {
                                    ActivityCompat.requestPermissions(PlayActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
                                }
                            },
                            new Runnable() {
                                @Override
                                public void run() {
                                    SPUtils.getInstance(mContext).save("showPlayNotification", false);
                                }
                            });
                }

            } else {

                LogUtil.e(tag, "NotificationUtil.isNotificationEnabled(mContext) == " + NotificationUtil.isNotificationEnabled(mContext));

                if (!NotificationUtil.isNotificationEnabled(mContext)) {
                    //通知未开启时，提示需要开启通知权限
                    ViewHelp.showAlertDialogT(mContext,
                            getString(R.string.tips),
                            getString(R.string.open_notification),
                            getString(R.string.confirm),
                            getString(R.string.cancel), new Runnable() {
                                @Override
                                public void run() {
                                    NotificationUtil.gotoSet(mContext);
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    SPUtils.getInstance(mContext).save("showPlayNotification", true);
                                }
                            });
                }
            }
        }
    }

    /**
     * Handles only request code 100 with at least one result. A grant is only logged. A denial
     * turns the notification prompt off by saving false, but only when no rationale may be shown
     * any more.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.e(tag, "requestCode == " + requestCode);
        LogUtil.e(tag, "permissions == " + permissions);
        if (requestCode == 100 && grantResults.length > 0) {
            int havePermission = grantResults[0];
            if (havePermission == PackageManager.PERMISSION_GRANTED) {
                LogUtil.e(tag, "111 == ");
            } else if (havePermission == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(PlayActivity.this, Manifest.permission.POST_NOTIFICATIONS)) {
                    //false：拒绝了权限申请，再也不提示了。
                    LogUtil.e(tag, "222 == ");
                    SPUtils.getInstance(mContext).save("showPlayNotification", false);
                }
            }
        }
    }

    /**
     * Loads the book detail, then sets up the header and starts playback. A non-null download row
     * for subId means the section is on the device, and the detail is read from the caches with no
     * network call. Otherwise, with no network the screen closes with a tip. With a network the
     * detail is fetched and the same setup runs in the callback. When neither cache has the book,
     * mBookDetailTo keeps its earlier value, and on a first load nothing else happens.
     */
    private void getData() {
        SectionTabEntity sectionTabEntity = isDownload(subId);
        LogUtil.e(tag, "sectionTabEntity == " + sectionTabEntity);
        if (sectionTabEntity != null) {
            //已下载,读书籍数据,播放。

            String bookStr = SPUtils.getInstance(mContext).getString(currentId + "", "null");
            LogUtil.e(tag, "bookStr == " + bookStr);

            // The default "null" string marks a missing preference entry, so Gson only parses a
            // stored value.
            if (!"null".equals(bookStr))
                mBookDetailTo = new Gson().fromJson(bookStr, BookDetailTo.class);

            // The file cache is read after the preference and replaces it when both exist.
            String cacheInFileAtPhone = CacheFileHelp.getCacheInFileAtPhone(mContext, currentId + "_bookdetailto");
            if (cacheInFileAtPhone != null) {
                mBookDetailTo = new Gson().fromJson(cacheInFileAtPhone, BookDetailTo.class);
            }

            LogUtil.e(tag, "cacheInFileAtPhone ==  " + cacheInFileAtPhone);
            LogUtil.e(tag, "mBookDetailTo ==  " + mBookDetailTo);

            // Skipped when no cache held the book, which leaves the loading dialog showing.
            if (mBookDetailTo != null) {
                //设置模糊图片背景
                mCover = mBookDetailTo.book.cover;
                set_bg(mCover);

                account = mBookDetailTo.account;
                play_tv_book_name.setText(mBookDetailTo.book.title);
                // A non-null favorite means the book is already in the user's favorites, so the
                // filled icon is shown.
                if (account.favorite != null) {
                    play_iv_like.setImageDrawable(getResources().getDrawable(R.drawable.player_collected));
                } else {
                    play_iv_like.setImageDrawable(getResources().getDrawable(R.drawable.player_collect));
                }
                hasIv();

                // A refresh from onRefresh stops here, so playback and the pager are left as they
                // are.
                if (!mIsRefresh) {
                    view_pager.setAdapter(mPlayAdapter);
                    // Posted sticky, so fragments that subscribe later, after the pager creates
                    // them, still receive the book and section id.
                    EventBus.getDefault().postSticky(new ViewPagerRefreshEvent(mBookDetailTo, subId));
                    if (mAction == null) {
                        // Normal mode plays the requested section from offset. Resume mode
                        // restores the saved section index, posts its title and resumes through
                        // playSecondSection. The saved FLOAT_PLAY_POSITION must be a valid index
                        // into sections, otherwise get throws IndexOutOfBoundsException.
                        PlayManager.getInstance().playSection(currentId, subId, offset);
                    } else if ("second".equals(mAction)) {
                        setPointVisibity();
                        int pos = SPUtils.getInstance(mContext).getInt("FLOAT_PLAY_POSITION", 0);
                        EventBus.getDefault().post(new RefreshSectionTLEvent2(mBookDetailTo.sections.get(pos).section.title));
                        PlayManager.getInstance().playSecondSection();
                    }
                }
            }
        } else {
            //播放未下载
            if (NetworkHelper.getInstance(mContext).getStatus() == NetworkHelper.NOT_NETWORK) {
                // exit closes the screen first; the tip is then shown through mContext.
                exit();
                ViewHelp.showTips(mContext, getString(R.string.no_net));
                return;
            }
            // Same setup as the downloaded branch, applied to the fetched book. Here
            // mBookDetailTo.book and account are used with no null check.
            mSdkPresenter.getBookDetails(currentId, new DataCallback<BookDetailTo>() {
                @Override
                public void onNext(BookDetailTo book) {
                    mBookDetailTo = book;
                    mCover = mBookDetailTo.book.cover;
                    set_bg(mCover);

                    account = mBookDetailTo.account;
                    play_tv_book_name.setText(mBookDetailTo.book.title);
                    if (account.favorite != null) {
                        play_iv_like.setImageDrawable(getResources().getDrawable(R.drawable.player_collected));
                    } else {
                        play_iv_like.setImageDrawable(getResources().getDrawable(R.drawable.player_collect));
                    }
                    hasIv();
                    if (!mIsRefresh) {
                        LogUtil.e(tag, "mPlayAdapter == " + String.valueOf(mPlayAdapter));
                        view_pager.setAdapter(mPlayAdapter);
                        EventBus.getDefault().postSticky(new ViewPagerRefreshEvent(mBookDetailTo, subId));

                        if (mAction == null) {
                            PlayManager.getInstance().playSection(currentId, subId, offset);
                        } else if ("second".equals(mAction)) {
                            setPointVisibity();
                            int pos = SPUtils.getInstance(mContext).getInt("FLOAT_PLAY_POSITION", 0);
                            EventBus.getDefault().post(new RefreshSectionTLEvent2(mBookDetailTo.sections.get(pos).section.title));
                            PlayManager.getInstance().playSecondSection();
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads the cover with the Glide 3 API, blurred with radius 50 at sampling 2 and sized to the
     * screen. It falls back to the player_bg drawable on error. The loaded image gets the
     * default_background_a colour drawn over it with SRC_OVER and becomes the player background.
     */
    private void set_bg(String url) {
        Glide.with(mContext)
                .load(url)
                .bitmapTransform(new BlurTransformation(mContext, 50, 2))
                .error(getResources().getDrawable(R.drawable.player_bg))
                .into(new SimpleTarget<GlideDrawable>(mMetrics.widthPixels, mMetrics.heightPixels) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        resource.setColorFilter(getResources().getColor(R.color.default_background_a), PorterDuff.Mode.SRC_OVER);
                        fl_play.setBackgroundDrawable(resource);
                    }
                });

        // In resume mode with a live service that is not playing, the loading dialog is closed
        // here. Otherwise it waits for onStateChanged or onToast.
        if ("second".equals(mAction) && !PlayManager.getInstance().isServiceNull() && !PlayManager.getInstance().isPlaying()) {
            LogUtil.e(tag, "mDialogLoading.isShowing() == " + mDialogLoading.isShowing());
            if (mDialogLoading != null && mDialogLoading.isShowing()) {
                mDialogLoading.dismiss();
            }
        }
    }

    /**
     * Looks up the download record of a section; getData treats a non-null row as a downloaded
     * section.
     */
    public SectionTabEntity isDownload(String sectionId) {
        return DownloadDBManager.INSTANCE.getSectionTabEntity(sectionId);
    }

    /**
     * The activity handles the clicks of every control itself in onClick. The seek bar and pager
     * get their own listeners, declared at the end of this class.
     */
    @Override
    public void bindEvent() {
        play_ll_back.setOnClickListener(this);
        ff_next_5s.setOnClickListener(this);
        ff_pre_5s.setOnClickListener(this);
        ff_quick_next.setOnClickListener(this);
        ff_quick_play.setOnClickListener(this);
        ff_quick_previous.setOnClickListener(this);
        play_iv_share.setOnClickListener(this);
        sb_quick_player_bar.setOnSeekBarChangeListener(new MyOnSeekBarChangeListener());
        play_add_mark.setOnClickListener(this);
        play_add_like.setOnClickListener(this);
        play_comment.setOnClickListener(this);
        play_time.setOnClickListener(this);
        play_list.setOnClickListener(this);
        play_speed.setOnClickListener(this);
        view_pager.addOnPageChangeListener(onPageChangeListener);

        guide_btn.setOnClickListener(this);
    }

    /**
     * Back first closes the lyrics guide overlay if it is visible; otherwise it runs the default
     * handling and exits with the closing animation. It returns false in every case, including for
     * keys other than back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (play_lrc_guide.getVisibility() == View.VISIBLE) {
                play_lrc_guide.setVisibility(View.GONE);
            } else {
                super.onKeyDown(keyCode, event);
                LogUtil.e(tag, "退出播放页");
                //退出播放页
                exit();
            }
        }
        return false;
    }

    private void showAlarmDialog() {
        StopPlayAlarmDialog dialog = new StopPlayAlarmDialog(mContext);
        dialog.show();
    }

    /**
     * Dispatches every control click by view id. Comment and share check for a network first and
     * only show a tip when offline.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_ll_back:
                exit();
                break;
            case R.id.guide_btn:
                play_lrc_guide.setVisibility(View.GONE);
                break;
            case R.id.play_speed:
                // The label text is the speed state. Each press moves one step through x1.0 to
                // x1.25 to x1.5 to x2.0 and back to x1.0, setting the matching rate on
                // PlayManager. A label that matches none of these leaves the speed unchanged.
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
            case R.id.play_time:
                showAlarmDialog();
                break;
            case R.id.play_list:
                goList();
                break;
            case R.id.play_comment:
                if (NetworkHelper.getInstance(this).getStatus() == NetworkHelper.NOT_NETWORK) {
                    ViewHelp.showTips(mContext, getString(R.string.no_net));
                    return;
                }
                go_comment();
                break;
            case R.id.play_add_like:
                go_collect();
                break;
            case R.id.play_add_mark:
                collectFm();
                break;
            case R.id.play_iv_share:
                if (NetworkHelper.getInstance(mContext).getStatus() == NetworkHelper.NOT_NETWORK) {
                    ViewHelp.showTips(mContext, getString(R.string.no_net));
                    return;
                }
                go_share();
                break;
            //*****************************
            //****** 控制区域 *********
            //*****************************
            case R.id.ff_pre_5s:
                //控制区域-快退
                goPre5s();
                break;
            case R.id.ff_next_5s:
                //控制区域-快进
                goNext5s();
                break;
            case R.id.ff_quick_previous:
                //控制区域-上集
                if (mDialogLoading != null) {
                    mDialogLoading.show();
                }
                goPervious();
                break;
            case R.id.ff_quick_play:
                //控制区域-播放、暂停
                change_play_state();
                break;
            case R.id.ff_quick_next:
                //控制区域-下集
                if (mDialogLoading != null) {
                    mDialogLoading.show();
                }
                goNext();
                break;
        }
    }

    private void goList() {
        //书签/评论列表页
        ActivityRequest.goListMarkActivity(mContext, currentId);
    }

    private void go_comment() {
        // 相互评论
        ActivityRequest.goReViewCommentsActivity(mContext, Type.book, currentId);
    }

    /**
     * 收藏/取消收藏
     */
    private void go_collect() {
        // Toggles the book's favorite state. It needs a logged-in user whose account type is
        // "personal"; other account types get the organisation tip. It returns quietly when no
        // book account is loaded yet. After a successful call it updates account.favorite and the
        // icon so the next press does the opposite.
        boolean boo = MyApplication.getInstance().checkLogin(mContext);
        if (boo) {
            userinfo = UserInfoDao.getUserData(mContext);
            LogUtil.e(tag, "userinfo == " + userinfo);
            if (userinfo != null) {
                if ("personal".equals(userinfo.account.account_type)) {
                    if (account == null) {
                        return;
                    }
                    if (account.favorite != null) {
                        //已经收藏，取消收藏
                        LogUtil.e(tag, "account.favorite.id == " + account.favorite.id);
                        mSdkPresenter.cancleCollect(account.favorite.id, new DataCallback<FavoriteTo>() {
                            @Override
                            public void onNext(FavoriteTo master) {
                                ViewHelp.showTips(mContext, getResources().getString(R.string.tips_collectCance_success));
                                account.favorite = null;
                                play_iv_like.setImageDrawable(getResources().getDrawable(R.drawable.player_collect));
                            }
                        });
                    } else {
                        //未收藏，则添加收藏
                        mSdkPresenter.addCollect("book", currentId, new DataCallback<FavoriteTo>() {
                            @Override
                            public void onNext(FavoriteTo t) {
                                if (t != null && t.favorite != null) {
                                    ViewHelp.showTips(mContext, getResources().getString(R.string.tips_collect_success));
                                    // Stores the id of the new favorite, because a later cancel
                                    // sends account.favorite.id.
                                    account.favorite = new NormalEntity();
                                    account.favorite.id = t.favorite.id;
                                    play_iv_like.setImageDrawable(getResources().getDrawable(R.drawable.player_collected));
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
     * Adds a bookmark for the section at PlayManager's current position, at the current position
     * in seconds from length. It needs login, a "personal" account and a loaded book. A response
     * without an id shows the busy message.
     */
    private void collectFm() {
        if (MyApplication.getInstance().checkLogin(this)) {
            userinfo = UserInfoDao.getUserData(mContext);
            if (userinfo != null) {
                if ("personal".equals(userinfo.account.account_type)) {
                    if (mBookDetailTo != null) {
                        mSdkPresenter.addBookMark(mBookDetailTo.sections.get(PlayManager.getInstance().getPosition()).section.id, "section", length, new DataCallback<BookmarkEntity>() {
                            @Override
                            public void onNext(BookmarkEntity entity) {
                                if (entity.id != null) {
                                    ViewHelp.showTips(mContext, getString(R.string.add_bookmark_sc));
                                } else {
                                    ViewHelp.showTips(mContext, "系统忙，请稍后再试");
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
     * Opens the share screen with the book's title, share title, share text, cover, type "book"
     * and id. It needs login and a "personal" account, and returns quietly when no book is loaded.
     */
    private void go_share() {
        if (MyApplication.getInstance().checkLogin(mContext)) {
            userinfo = UserInfoDao.getUserData(mContext);
            if (userinfo != null) {
                if ("personal".equals(userinfo.account.account_type)) {
                    if (mBookDetailTo == null) {
                        return;
                    }
                    String cover = mBookDetailTo.book.cover;
                    String book_id = mBookDetailTo.book.id;
                    String share_description = mBookDetailTo.book.share_description;
                    ActivityRequest.goShareActivity(mContext,
                            mBookDetailTo.book.title,
                            mBookDetailTo.book.share_title,
                            share_description,
                            cover,
                            "book",
                            book_id);
                } else {
                    ViewHelp.showTips(mContext, getResources().getString(R.string.toast_organizational));
                }
            }
        } else {
            ViewHelp.showTips(mContext, getString(R.string.login_or_regist));
        }
    }

    /**
     * Scans every lyrics entry of the book for the given section id and does not stop at the first
     * hit, so mLrcsEntity ends on the last match. It returns false and leaves mLrcsEntity
     * unchanged when the book is not loaded, the id is empty or the book has no lyrics list.
     */
    private boolean hasLrc(String sub_id) {
        boolean b = false;
        if (mBookDetailTo != null && !TextUtils.isEmpty(sub_id) && mBookDetailTo.section_lrcs != null) {
            //有歌词
            for (SectionLrcsEntity entity : mBookDetailTo.section_lrcs) {
                if (sub_id.equals(entity.section.id)) {
                    b = true;
                    mLrcsEntity = entity;
                }
            }
        }
        return b;
    }

    private void hasIv() {
        // Requires a non-null, non-empty image list; otherwise mHasIv keeps its current value.
        if (mBookDetailTo != null && mBookDetailTo.images != null && mBookDetailTo.images.size() > 0) {
            mHasIv = true;    //有图片
        }
        LogUtil.e(tag, "hasIv == " + mHasIv);
    }

    /**
     * 快退5秒
     */
    private void goPre5s() {
        PlayManager.getInstance().pre5s(5);
    }

    /**
     * 快进5秒
     */
    private void goNext5s() {
        PlayManager.getInstance().next5s(5);
    }

    /**
     * 如果播放器正在播放，则暂停，如果播放器当前处于暂停或停止状态，则开始或重新开始播放
     */
    private void change_play_state() {
        LogUtil.e(tag, "PlayManager.getInstance().isPlaying() == " + PlayManager.getInstance().isPlaying());
        // The icon and label change before the PlayManager call; the IsPauseEvent that
        // onStateChanged posts later sets them to the state actually reached.
        if (PlayManager.getInstance().isPlaying()) {
            iv_quick_play.setContentDescription("播放按钮");
            iv_quick_play.setImageResource(R.drawable.f_icon03_play);
            PlayManager.getInstance().pause(true);
        } else {
            iv_quick_play.setContentDescription("暂停按钮");
            iv_quick_play.setImageResource(R.drawable.f_icon03_stop);
            PlayManager.getInstance().rePlay();
        }
    }

    // ************************* 播放控制 **************************

    /**
     * 切换到上一曲
     */
    private void goPervious() {
        PlayManager.getInstance().pre();
    }

    /**
     * 切换到下一曲
     */
    private void goNext() {
        PlayManager.getInstance().next(true);
    }

    /**
     * Closes the screen with the dialog_exit animation and no enter animation for the screen
     * underneath.
     */
    private void exit() {
        finish();
        overridePendingTransition(0, R.anim.dialog_exit);
    }

    @Override
    protected void onDestroy() {
        // Removes the sticky pause event so a later player screen does not start from this
        // screen's stale state.
        IsPauseEvent stickyEvent = EventBus.getDefault().getStickyEvent(IsPauseEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        EventBus.getDefault().unregister(this);

        //释放播放控制对象
        PlayManager.getInstance().unregisterCallback(this);
        // The loading dialog is dismissed last so it is not left attached to the closed window.
        super.onDestroy();
        if (mDialogLoading != null && mDialogLoading.isShowing())
            mDialogLoading.dismiss();
    }

    /**
     * Sets the bar's maximum only when the duration changes, then sets the progress. This calls
     * the seek listener with fromUser false, which refreshes the time labels; the listener treats
     * both values as milliseconds.
     */
    @Override
    public void onProgress(int progress, int duration) {
        if (sb_quick_player_bar.getMax() != duration)
            sb_quick_player_bar.setMax(duration);
        sb_quick_player_bar.setProgress(progress);
    }

    /**
     * Closes the loading dialog and reposts the message as a ToastEvent, which onToastEvent shows
     * on the main thread.
     */
    @Override
    public void onToast(String toast, int i) {
        if (mDialogLoading != null && mDialogLoading.isShowing())
            mDialogLoading.dismiss();
        EventBus.getDefault().post(new ToastEvent(toast, i));
    }

    /**
     * Ignores every state until the book detail is loaded. On the state its log names as start, it
     * posts the current pause state and closes the loading dialog. The first time it always runs
     * onPlay; after that only when PlayManager's current section id differs from subId. For
     * example, with subId "12" and playback moved to section "13", subId becomes "13" and onPlay
     * refreshes the pages. The pause and single-finished states post a paused IsPauseEvent; the
     * rest are only logged.
     */
    @Override
    public void onStateChanged(int state) {
        LogUtil.e(tag, "onStateChanged == " + state);
        if (mBookDetailTo != null) {
            switch (state) {
                case 4:
                    LogUtil.e(tag, "启动状态");
                    LogUtil.e(tag, "isFirst == " + isFirst);
                    LogUtil.e(tag, "subId == " + subId);
                    EventBus.getDefault().postSticky(new IsPauseEvent(!PlayManager.getInstance().isPlaying()));
                    if (mDialogLoading != null && mDialogLoading.isShowing())
                        mDialogLoading.dismiss();
                    if (isFirst) {
                        LogUtil.e(tag, "isFirst === onPlay");
                        isFirst = false;
                        onPlay();
                    } else {
                        String sectionId = mBookDetailTo.sections.get(PlayManager.getInstance().getPosition()).section.id;
                        LogUtil.e(tag, "sectionId == " + sectionId);
                        if (!TextUtils.equals(subId, sectionId)) {
                            LogUtil.e(tag, "sectionId == onPlay");
                            subId = sectionId;
                            onPlay();
                        }
                    }
                    break;
                case 5:
                    if (mDialogLoading != null && mDialogLoading.isShowing())
                        mDialogLoading.dismiss();
                    EventBus.getDefault().postSticky(new IsPauseEvent(true));
                    LogUtil.e(tag, "暂停状态");
                    break;
                case 8:
                    LogUtil.e(tag, "释放状态");
                    break;
                case 6:
                    LogUtil.e(tag, "停止状态");
                    break;
                case 7:
                    LogUtil.e(tag, "播放完一首状态");
                    EventBus.getDefault().postSticky(new IsPauseEvent(true));
                    break;
                case -1:
                    LogUtil.e(tag, "错误状态");
                    break;
            }
        }
    }

    /**
     * Updates the dot indicator, then posts the current section title, its id, whether its lyrics
     * are owned, the lyrics price (0 when the section has none), the book price and the book id to
     * the pages. notifyDataSetChanged makes the pager ask getCount again and reload its pages.
     */
    private void onPlay() {
        LogUtil.e(tag, "PlayManager.getInstance().isPlaying() == " + PlayManager.getInstance().isPlaying());
        LogUtil.e(tag, "PlayManager.getInstance().getPosition() == " + PlayManager.getInstance().getPosition());
        setPointVisibity();
        double lrcPrice = hasLrc(subId) ? mLrcsEntity.pricing.price : 0;
        EventBus.getDefault().post(
                new RefreshSectionTLEvent(mBookDetailTo.sections.get(PlayManager.getInstance().getPosition()).section.title,
                        subId,
                        isBuyLrc(),
                        lrcPrice,
                        mBookDetailTo.pricing.price,
                        currentId));

        mPlayAdapter.notifyDataSetChanged();
    }

    /**
     * Both lyrics and images show all three dots; neither hides the dots and the guide overlay;
     * exactly one shows two dots. The guide is offered whenever dots are shown.
     */
    private void setPointVisibity() {
        if (mHasIv && hasLrc(subId)) {
            play_rg_point.setVisibility(View.VISIBLE);
            play_rb_point3.setVisibility(View.VISIBLE);

            showGuide();
        } else if (!hasLrc(subId) && !mHasIv) {
            play_rg_point.setVisibility(View.GONE);
            play_lrc_guide.setVisibility(View.GONE);
        } else {
            play_rg_point.setVisibility(View.VISIBLE);
            play_rb_point3.setVisibility(View.GONE);

            showGuide();
        }
    }

    /**
     * Shows the lyrics guide once only: the first display saves the lyrc_guide flag as true, and
     * later calls hide the guide.
     */
    private void showGuide() {
        boolean lrc_guide = SPUtils.getInstance(mContext).getBoolean("lrc_guide", false);
        if (lrc_guide) {
            play_lrc_guide.setVisibility(View.GONE);
        } else {
            play_lrc_guide.setVisibility(View.VISIBLE);
            SPUtils.getInstance(mContext).save("lrc_guide", true);
        }
    }

    /**
     * 判定歌词是否被购买
     */
    private boolean isBuyLrc() {

        // Owned means the lyrics are free or already bought on this account; a section without
        // lyrics counts as not owned.
        if (hasLrc(subId)) {
            return mLrcsEntity.pricing.is_free || mLrcsEntity.account.has_purchased;
        }
        return false;
    }

    /**
     * Adds up the prices of all lyrics entries, for example 1.0 and 2.5 give 3.5; it returns 0
     * when the book or its lyrics list is missing.
     */
    private double bookLrcPrice() {
        double price = 0;
        if (mBookDetailTo != null && mBookDetailTo.section_lrcs != null) {
            for (SectionLrcsEntity entity : mBookDetailTo.section_lrcs) {
                price += entity.pricing.price;
            }
        }
        return price;
    }

    /**
     * 刷新书籍数据，不重新设置页面
     */
    @Override
    public void onRefresh() {
        // The flag must be set before getData so it only refreshes the header and like icon and
        // keeps the pager and playback running.
        mIsRefresh = true;
        getData();
    }

    /**
     * 章节未购买时的购买弹框
     */
    @Override
    public void onBuy() {
        // Acts only while the screen is in the foreground with a loaded section list. An underage
        // flag or a logged-out user blocks the purchase with a tip. Otherwise a confirm dialog
        // shows the current section's price. Confirm pays for that section and then asks
        // PlayManager to reload with refreshData(true). Every decline path closes the loading
        // dialog and tells PlayManager through cancleBuySection. When the screen is in the
        // background nothing happens.
        if (AppUtil.isForeground(mContext, PlayActivity.class.getName())) {
            if (mBookDetailTo != null && mBookDetailTo.sections != null) {

                if (SPUtils.getInstance(mContext).getBoolean("underage", false)) {
                    ViewHelp.showTips(mContext, getString(R.string.underage_no_use));
                    if (mDialogLoading != null && mDialogLoading.isShowing())
                        mDialogLoading.dismiss();
                    PlayManager.getInstance().cancleBuySection();
                } else if (MyApplication.getInstance().checkLogin(this)) {
                    ViewHelp.showAlertDialog(mContext,
                            mContext.getResources().getString(R.string.tips_confim)
                                    + "花"
                                    + mBookDetailTo.sections.get(PlayManager.getInstance().getPosition()).pricing.price
                                    + mContext.getResources().getString(R.string.lang_bi)
                                    + mContext.getResources().getString(R.string.buy),
                            mContext.getResources().getString(R.string.confirm),
                            mContext.getResources().getString(R.string.cancel),
                            new Runnable() {
                                @Override
                                public void run() {
                                    //确认购买,购买后刷新。
                                    mSdkPresenter.paySection(mBookDetailTo.sections.get(PlayManager.getInstance().getPosition()).section.id,
                                            new DataCallback<BookPurchaseEntity>() {
                                                @Override
                                                public void onNext(BookPurchaseEntity result) {
                                                    PlayManager.getInstance().refreshData(true);
                                                }
                                            });
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    //不购买
                                    if (mDialogLoading != null && mDialogLoading.isShowing())
                                        mDialogLoading.dismiss();
                                    PlayManager.getInstance().cancleBuySection();
                                }
                            });
                } else {
                    //未登录不允许收听
                    ViewHelp.showTips(mContext, getString(R.string.login_listen));
                    if (mDialogLoading != null && mDialogLoading.isShowing())
                        mDialogLoading.dismiss();
                    PlayManager.getInstance().cancleBuySection();
                }
            }
        }
    }

    @Override
    public void onShowAlarm(int stopTime) {
        // Relays the countdown to onShowTimesEvent on the main thread.
        EventBus.getDefault().post(new ShowTimesEvent(stopTime));
    }

    @Override
    public void onHideAlarm() {
        // Hides the countdown label and resets the stored alarm value, kept under
        // StopPlayAlarmDialog.tag, to 0. commit writes the preference synchronously.
        EventBus.getDefault().post(new HideTimesEvent(1));
        SharedPreferences preferences = getSharedPreferences(StopPlayAlarmDialog.tag, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(StopPlayAlarmDialog.tag, 0);
        edit.commit();
    }

    @Override
    public void onShutdown() {
    }

    @Override
    public void onDelete(String mSectionId) {
        // Relays the deleted section id to onDeleteSectionEvent, which runs on the main thread.
        EventBus.getDefault().post(new DeleteSectionEvent(mSectionId));
    }

    /**
     * Returns the cached fragment for a page or builds it once: page 0 is the title page, page 2
     * the image page. Page 1 is lyrics when the current section has lyrics, otherwise images when
     * the book has images, and otherwise null. For example, lyrics plus images give title, lyrics,
     * images, while images alone give title, images. A page is never rebuilt, because the cache
     * entry is reused.
     */
    private Fragment createFragment(int position) {
        LogUtil.e(tag, "PlayAdapter  createFragment == " + position);

        Fragment f = mFragment[position];
        if (f != null) {
            return f;
        }
        switch (position) {
            case 0:
                f = PlayTitleFragment.newInstance();
                LogUtil.e(tag, "PlayAdapter f ==111  === " + f);
                break;
            case 1:
                if (hasLrc(subId)) {
                    f = LrcFragment.newInstance();
                } else if (mHasIv) {
                    f = IvFragment.newInstance();
                }
                LogUtil.e(tag, "PlayAdapter f ==222 === " + f);
                break;
            case 2:
                f = IvFragment.newInstance();
                LogUtil.e(tag, "PlayAdapter f ==333 === " + f);
                break;
        }
        mFragment[position] = f;
        return f;
    }

    /**
     * Page adapter whose count and contents follow subId and mHasIv.
     */
    private class PlayAdapter extends FragmentPagerAdapter {
        public PlayAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            LogUtil.e(tag, "PlayAdapter  getItemPosition   === ");
            // Returning POSITION_NONE makes each notifyDataSetChanged drop every page and ask the
            // adapter again, so a change in page count takes effect.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            LogUtil.e(tag, "PlayAdapter mFragment[position == " + String.valueOf(mFragment[position]));
            if (mFragment[position] == null) {
                mFragment[position] = createFragment(position);
            }
            return mFragment[position];
        }

        /**
         * Uses the same rule as setPointVisibity: 3 pages with lyrics and images, 1 with neither,
         * 2 with exactly one.
         */
        @Override
        public int getCount() {
            int length;
            if (hasLrc(subId) && mHasIv) {
                length = 3;
            } else if (!hasLrc(subId) && !mHasIv) {
                length = 1;
            } else {
                length = 2;
            }
            return length;
        }
    }

    /**
     * Checks the dot that matches the selected page and shows the playback control row only on
     * page 0.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                play_rb_point1.setChecked(true);
                play_ll_btn.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                play_rb_point2.setChecked(true);
                play_ll_btn.setVisibility(View.GONE);
            } else if (position == 2) {
                play_rb_point3.setChecked(true);
                play_ll_btn.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Progress values are milliseconds. The listener stores whole seconds in length, seeks only
     * for user drags, and rewrites the current and total time labels. It then builds the spoken
     * bar label from those labels, reading minutes from characters 0 to 1 and seconds from
     * characters 3 to 4, so "01:23" gives "01" and "23". The formatted text must be at least five
     * characters long, otherwise subSequence throws.
     */
    class MyOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Integer division drops the fraction, so 83500 ms gives 83 seconds.
            length = progress / 1000;
            if (fromUser)
                PlayManager.getInstance().seekTo(progress);

            tv_quick_play_curr_time.setText(DateHelp.musicTime(length));
            tv_quick_play_end_time.setText(DateHelp.musicTime(seekBar.getMax() / 1000));

            CharSequence curr_time = tv_quick_play_curr_time.getText();
            CharSequence end_time = tv_quick_play_end_time.getText();
            CharSequence curr_minute = curr_time.subSequence(0, 2);
            CharSequence curr_second = curr_time.subSequence(3, 5);
            CharSequence end_minute = end_time.subSequence(0, 2);
            CharSequence end_second = end_time.subSequence(3, 5);
            // The spoken description is updated unless both the total minutes and the total
            // seconds read "00".
            if (!("00".equals(end_minute) && "00".equals(end_second))) {
                sb_quick_player_bar.setContentDescription("总时间" + end_minute + "分" + end_second + "秒已经播放" + curr_minute + "分" + curr_second + "秒");
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
