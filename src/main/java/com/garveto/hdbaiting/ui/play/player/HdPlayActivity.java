/*
 * Screen that plays one book's audio sections and mirrors the shared PlayManager's state. initData
 * reads the intent extras, and getData loads the book detail. For a downloaded section it comes
 * from local caches; otherwise it comes from the server. play_ready then fills the header and
 * background and either starts a section or resumes the "second" session. PlayManager and
 * PlayService callbacks update the seek bar, play icon, loading dialog and section title. Many
 * callbacks are re-posted through EventBus so their UI work runs on the main thread, and sticky
 * events carry state to the pager fragments and to later-registered subscribers.
 */
package com.garveto.hdbaiting.ui.play.player;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.download.DownloadService;
import com.garveto.baitingsdk.download.db.DownloadDBManager;
import com.garveto.baitingsdk.download.db.entity.BookTabEntity;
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
import com.garveto.hdbaiting.eventBus.SpeedChangeEvent;
import com.garveto.hdbaiting.eventBus.ToastEvent;
import com.garveto.hdbaiting.eventBus.ViewPagerRefreshEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Type;
import com.garveto.hdbaiting.ui.play.StopPlayAlarmDialog;
import com.garveto.hdbaiting.utils.AppUtil;
import com.garveto.hdbaiting.utils.AudioUtil;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.PermissionsStorageChoose;
import com.garveto.hdbaiting.utils.SnackBarUtil;
import com.garveto.hdbaiting.utils.permission.PermissionsActivity;
import com.garveto.hdbaiting.utils.permission.PermissionsChecker;
import com.garveto.hdbaiting.widget.lrc.LrcEntry;
import com.garveto.hdbaiting.widget.lrc.LrcUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class HdPlayActivity extends BaseActivity implements PlayManager.Callback, PlayService.PlayStateChangeListener {
    @BindView(R.id.ff_quick_play)
    FrameLayout ff_quick_play;
    @BindView(R.id.ff_quick_next)
    FrameLayout ff_quick_next;
    @BindView(R.id.ff_quick_previous)
    FrameLayout ff_quick_previous;
    @BindView(R.id.ff_pre_5s)
    FrameLayout ff_pre_5s;
    @BindView(R.id.ff_next_5s)
    FrameLayout ff_next_5s;
    @BindView(R.id.fl_play)
    FrameLayout fl_play;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.rl_bottm_quick_bar)
    LinearLayout rl_bottm_quick_bar;
    @BindView(R.id.rl_quick_play_times)
    RelativeLayout rl_quick_play_times;
    @BindView(R.id.sb_quick_player_bar)
    SeekBar sb_quick_player_bar;
    @BindView(R.id.tv_quick_play_end_time)
    TextView tv_quick_play_end_time;
    @BindView(R.id.tv_quick_play_curr_time)
    TextView tv_quick_play_curr_time;
    @BindView(R.id.tv_quick_play_middle_time)
    TextView tv_quick_play_middle_time;
    @BindView(R.id.rl_quick_bar)
    LinearLayout rl_quick_bar;
    @BindView(R.id.iv_quick_play)
    ImageView iv_quick_play;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.play_rg_point)
    RadioGroup play_rg_point;
    @BindView(R.id.play_rb_point1)
    RadioButton play_rb_point1;
    @BindView(R.id.play_rb_point2)
    RadioButton play_rb_point2;
    @BindView(R.id.play_ll_btn)
    LinearLayout play_ll_btn;
    // 返回键
    @BindView(R.id.play_ll_back)
    LinearLayout play_ll_back;
    //分享
    @BindView(R.id.play_iv_share)
    LinearLayout play_iv_share;
    //标记
    @BindView(R.id.play_add_mark)
    LinearLayout play_add_mark;
    //喜欢
    @BindView(R.id.play_add_like)
    LinearLayout play_add_like;
    @BindView(R.id.play_tv_book_name)
    TextView play_tv_book_name;
    @BindView(R.id.play_iv_like)
    ImageView play_iv_like;
    @BindView(R.id.play_comment)
    LinearLayout play_comment;
    @BindView(R.id.play_time)
    LinearLayout play_time;
    @BindView(R.id.play_list)
    LinearLayout play_list;
    @BindView(R.id.play_speed)
    LinearLayout play_speed;

    @BindView(R.id.playbar_voice_bar)
    SeekBar playbar_voice_bar;

    @BindView(R.id.playbar_ll_voice)
    LinearLayout playbar_ll_voice;
    @BindView(R.id.ll_button)
    LinearLayout ll_button;


    @BindView(R.id.play_tv_speed)
    TextView play_tv_speed;

    /**
     * Intent "action" extra. Null starts the requested section at the intent offset, and "second"
     * resumes through PlayManager.playSecondSection using offsets kept in SPUtils.
     */
    private String mAction;
    //当前播放进度（秒）
    private int length;
    /**
     * Cache of pager fragments sized in initView to two slots: slot 0 is the title page and slot 1
     * is the image page. createFragment and PlayAdapter.getItem fill it lazily.
     */
    private Fragment[] mFragment;
    private PlayAdapter mPlayAdapter;

    private String tag = "HdPlayActivity";
    /**
     * Book id. It keys the SPUtils detail cache, the file cache, the download DB lookup and all
     * server calls.
     */
    private String currentId = "-1";
    /**
     * Section id being shown. onStateChanged replaces it when the manager moves to another
     * section, and hasLrc and isBuyLrc look up lyrics by it.
     */
    private String subId = "-1";
    private String mCover;

    private BookDetailTo mBookDetailTo;
    /**
     * Account info of the loaded book, stored statically and assigned in play_ready. go_collect
     * reads and updates its favorite so the like icon stays in step.
     */
    public static AccountSimpleEntity account;


    /**
     * Set by onRefresh so the next play_ready only refreshes the header without re-creating the
     * adapter or restarting playback. onNewIntent clears it.
     */
    private boolean mIsRefresh = false;
    public boolean isClick = false;

    private LoginTo userinfo;


    private ProgressDialog mDialogLoading;
    private SectionLrcsEntity mLrcsEntity;
    private DisplayMetrics mMetrics;
    /**
     * Start offset handed to playSection. It comes from the "length" extra, or from
     * FLOAT_PLAY_offset for the "second" action.
     */
    private int offset;
    private boolean isBuy;

    //歌词滚动
    private List<LrcEntry> mLrcEntryList;
    private LrcUtils mLrcUtils;
    private SpannableStringBuilder mSpannableStringBuilder;
    private List<SpannableString> mSpannableStringList;
    private Layout mLayout;
    private long mNextLrcTime = 0;
    private long mCurLrcTime;
    /**
     * True once the detail contains at least one image. It decides whether the pager has a second
     * page and whether the page dots show.
     */
    private boolean mHasIv = false;
    /**
     * Makes the first "started" state call onPlay unconditionally. Later starts call it only when
     * the section changes.
     */
    private boolean isFirst = true;

    /**
     * Reused instance: clearing isFirst and mIsRefresh makes the next load behave like a fresh
     * start instead of a refresh.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.e(tag, "onNewIntent ====");
        isFirst = true;
        mIsRefresh = false;
        // setIntent must come first so a later getIntent in initData sees the new extras rather
        // than the ones from the first launch.
        setIntent(intent);
        setContentView(R.layout.activity_player_large);
        ButterKnife.bind(this);
    }

    /**
     * Text built from the current-page label followed by whatever book title is shown at the
     * moment of the call.
     */
    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + play_tv_book_name.getText();
    }

    /**
     * Reached through onDelete, which posts this event so the dialog is built on the main thread.
     * The event is ignored unless this screen is in the foreground.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDeleteSectionEvent(final DeleteSectionEvent event) {
        LogUtil.e(tag, "HDplayactivity onDeleteSectionEvent");

        if (AppUtil.isForeground(mContext, HdPlayActivity.class.getName())) {
            // Playback is paused before asking, so the invalid file does not keep playing behind
            // the dialog.
            PlayManager.getInstance().pause(true);
            ViewHelp.showAlertDialogT(mContext, getString(R.string.tips), "当前下载文件已失效，请删除下载文件后重新播放或重新下载，需要为您删除下载文件吗？",
                    getString(R.string.confirm),
                    getString(R.string.cancel),
                    new Runnable() {
                        @Override
                        public void run() {
                            //校验读写权限
                            String[] permissionsRead = PermissionsStorageChoose.getPermissionsRead();
                            PermissionsChecker mPermissionsChecker = new PermissionsChecker(mContext);
                            // Without read permission the user gets a snackbar and a permission
                            // request, and the method returns with nothing removed and the screen
                            // still open.
                            if (mPermissionsChecker.lacksPermissions(permissionsRead)) {
                                SnackBarUtil.show(mContext, play_ll_back, getString(R.string.storage_instructions), getString(R.string.storage_delete));
                                PermissionsActivity.startActivityForResult(mContext, 0, permissionsRead);
                                return;
                            }
                            // Drops the download task for the invalid section. RefreshBookEvent
                            // lets listeners reload this book before the screen closes.
                            DownloadService.getDownloadManager().removeASectionTaskBySectionId(event.getSectionId());
                            EventBus.getDefault().post(new RefreshBookEvent(currentId));
                            finish();
                        }
                    },
                    new Runnable() {
                        // Declining also closes the screen, so both answers leave the player.
                        @Override
                        public void run() {
                            finish();
                        }
                    });
        }


    }


    /**
     * Delivers messages that onToast re-posts from the playback callback. Code 2 shows a short
     * tip, code 1 a long one, and any other code shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onToastEvent(ToastEvent event) {
        LogUtil.e(tag, "toast====");
        if (event.getI() == 2) {
            ViewHelp.showTips(mContext, event.getS());
        } else if (event.getI() == 1) {
            ViewHelp.showTipsLong(mContext, event.getS());
        }

    }

    /**
     * Sticky, so a pause state posted before registration is delivered at register time. The
     * play/pause icon then matches the manager, and a paused player shows the play icon.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void IsPauseEvent(IsPauseEvent event) {
        final boolean pause = event.isPause();
        LogUtil.e(tag, "isPause == " + pause);

        if (pause) {
            iv_quick_play.setImageResource(R.drawable.f_icon03_play);
            iv_quick_play.setContentDescription("播放按钮");
        } else {
            iv_quick_play.setImageResource(R.drawable.f_icon03_stop);
            iv_quick_play.setContentDescription("暂停按钮");
        }
    }


    /**
     * Passes the stop time chosen in StopPlayAlarmDialog straight to the playback manager.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAlarmDialogEvent(AlarmDialogEvent event) {
        PlayManager.getInstance().setAlarm(event.getStopTime());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHideTimesEvent(HideTimesEvent event) {
        tv_quick_play_middle_time.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowTimesEvent(ShowTimesEvent event) {
        // -1 marks the "stop after this section" choice and shows a fixed label. Any other value
        // is formatted as a countdown time.
        if (event.getStopTime() == -1) {
            tv_quick_play_middle_time.setText(getString(R.string.stop_section) + getString(R.string.pause));
        } else {
            tv_quick_play_middle_time.setText(DateHelp.musicTime(event.getStopTime()));
        }
        tv_quick_play_middle_time.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e(tag, "onCreate ============");
        // 绑定回调
        PlayManager.getInstance().registerCallback(this);
        mPlayAdapter = new PlayAdapter(getSupportFragmentManager());
        setContentView(R.layout.activity_player_large);
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
        // EventBus registration comes after setContentView, so a sticky IsPauseEvent delivered at
        // registration finds the layout already inflated.
        EventBus.getDefault().register(this);
        //禁止锁屏
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {

        // The sticky pause event is removed so a later player instance does not start with this
        // instance's stale play/pause state.
        IsPauseEvent event = EventBus.getDefault().getStickyEvent(IsPauseEvent.class);
        // Better check that an event was actually posted before
        if (event != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(event);
        }
        // Unregistering from both EventBus and PlayManager stops callbacks into this destroyed
        // activity and its released views.
        EventBus.getDefault().unregister(this);
        PlayManager.getInstance().unregisterCallback(this);
        super.onDestroy();
        // A dialog still showing when the activity goes would leak its window, so it is dismissed
        // here.
        if (mDialogLoading != null && mDialogLoading.isShowing()) {
            mDialogLoading.dismiss();
        }

    }

    /**
     * Order matters: mMetrics and mDialogLoading must exist before initData, because initData
     * shows the dialog and set_bg uses the screen size for the blurred background.
     */
    @Override
    public void initView() {
        LogUtil.e(tag, "initView ============");
        mMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(mMetrics);
        mDialogLoading = new ProgressDialog(mContext, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        mDialogLoading.setCanceledOnTouchOutside(true);
        mDialogLoading.setMessage(getString(R.string.loading_wait));

        // The speed button is shown only on API 23 and above and hidden on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            play_speed.setVisibility(View.VISIBLE);

        } else {
            play_speed.setVisibility(View.GONE);
        }

        userinfo = UserInfoDao.getUserData(mContext);

        // Integrated builds swap the action button row for a media-volume bar. Other builds show
        // the buttons and hide the volume bar.
        mFragment = new Fragment[2];
        //集成渠道隐藏按钮栏，显示音量条
        if (FlavorUtil.isIntegrated()) {
            ll_button.setVisibility(View.GONE);
            playbar_ll_voice.setVisibility(View.VISIBLE);
            setVoiceSeekBar();
        } else {
            ll_button.setVisibility(View.VISIBLE);
            playbar_ll_voice.setVisibility(View.GONE);
        }

        initData();

        ff_quick_previous.setContentDescription("上一集按钮");
        ff_quick_next.setContentDescription("下一集按钮");
        ff_next_5s.setContentDescription("快进5秒按钮");
        ff_pre_5s.setContentDescription("快退5秒按钮");
        play_iv_share.setContentDescription("分享按钮");
    }

    /**
     * Bar range is the device's media volume range, starting at the current level. Only changes
     * made by the user write the volume back, so setting progress in code never changes it.
     */
    private void setVoiceSeekBar() {
        playbar_voice_bar.setMax(AudioUtil.getInstance(mContext).getMediaMaxVolume());
        playbar_voice_bar.setProgress(AudioUtil.getInstance(mContext).getMediaVolume());
        playbar_voice_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                LogUtil.e(tag, "onProgressChanged ===== ");
                if (b) {
                    LogUtil.e(tag, "fromUser  === onProgressChanged ===== ");
                    AudioUtil.getInstance(mContext).setMediaVolume(i);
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

    /**
     * The loading dialog shown here stays up until a state change, a toast callback, a buy branch
     * or the "second" branch of set_bg dismisses it.
     */
    private void initData() {
        LogUtil.e(tag, "initData ======= ");
        Intent intent = getIntent();
        mAction = intent.getStringExtra("action");
        LogUtil.e(tag, "mAction == " + mAction);
        offset = intent.getIntExtra("length", 0);
        subId = intent.getStringExtra("subId");
        currentId = intent.getStringExtra("id");
        LogUtil.e(tag, "offset == " + offset);
        LogUtil.e(tag, "subId == " + subId);
        LogUtil.e(tag, "currentId == " + currentId);
        mDialogLoading.show();
        if (mAction == null) {
            getData();
        } else if ("second".equals(mAction)) {
            // On resume the intent offset is replaced by the offset saved under FLOAT_PLAY_offset,
            // with 0 when none was saved.
            offset = SPUtils.getInstance(mContext).getInt("FLOAT_PLAY_offset", 0);
            LogUtil.e(tag, "offset == " + offset);
            getData();
        }
    }


    /**
     * A downloaded section loads entirely from local data. Otherwise the detail is fetched, but
     * only when the device has a network.
     */
    private void getData() {

        SectionTabEntity sectionTabEntity = isDownload(subId);

        LogUtil.e(tag, "sectionTabEntity == " + sectionTabEntity);

        if (sectionTabEntity != null) {
            // The string "null" is the fallback when nothing is stored under the book id, so the
            // stored detail is parsed only when a real value exists.
            String bookStr = SPUtils.getInstance(mContext).getString(currentId + "", "null");
            LogUtil.e(tag, "bookStr == " + bookStr);
            if (!"null".equals(bookStr)) {
                mBookDetailTo = new Gson().fromJson(bookStr, BookDetailTo.class);
            }
            //再读取文件缓存，存在时以其为准
            String cacheInFileAtPhone = CacheFileHelp.getCacheInFileAtPhone(mContext, currentId + "_bookdetailto");
            // The file cache is parsed after the preference value, so when both exist the file
            // copy wins.
            if (cacheInFileAtPhone != null) {
                mBookDetailTo = new Gson().fromJson(cacheInFileAtPhone, BookDetailTo.class);
            }
            LogUtil.e(tag, "cacheInFileAtPhone ==  " + cacheInFileAtPhone);
            LogUtil.e(tag, "mBookDetailTo ==  " + mBookDetailTo);
            // If neither local source yields a detail, play_ready is not reached and nothing plays
            // from this branch.
            if (mBookDetailTo != null) {
                mCover = mBookDetailTo.book.cover;
                // The cover stored with the download is looked up by this book's id and
                // replaces the one from the detail.
                BookTabEntity bookTabEntity = DownloadDBManager.INSTANCE.getBookTabEntity(currentId);
                if (bookTabEntity != null) {
                    mCover = bookTabEntity.getCover();
                }
                play_ready();
            }
        } else {
            // With NOT_NETWORK the screen closes, because there is no cached
            // detail to show.
            if (NetworkHelper.getInstance(mContext).getStatus() == NetworkHelper.NOT_NETWORK) {
                // Offline with no downloaded section there is nothing to show, so the screen
                // closes with a no-network tip.
                exit();
                ViewHelp.showTips(mContext, getString(R.string.no_net));
                return;
            }
            // Server path: the cover comes only from the fetched detail, without the download-DB
            // override used on the local path.
            mSdkPresenter.getBookDetails(currentId, new DataCallback<BookDetailTo>() {

                @Override
                public void onNext(BookDetailTo bookDetailTo) {
                    mBookDetailTo = bookDetailTo;
                    mCover = mBookDetailTo.book.cover;

                    play_ready();
                }
            });
        }
    }

    /**
     * Needs mBookDetailTo to be set. hasIv must run before the adapter is attached, because
     * getCount reads mHasIv when the pager first asks for pages.
     */
    private void play_ready() {
        hasIv();
        // Posted sticky so pager fragments created later still receive the detail and the section
        // id when they register.
        EventBus.getDefault().postSticky(new ViewPagerRefreshEvent(mBookDetailTo, subId));
        set_bg(mCover);

        account = mBookDetailTo.account;
        // A non-null favorite means the book is already collected, so the filled like icon is
        // shown.
        if (account.favorite != null) {
            play_iv_like.setImageDrawable(getResources().getDrawable(R.drawable.player_collected));
        }
        play_tv_book_name.setText(mBookDetailTo.book.title);

        // Only the first load attaches the adapter and starts audio. A refresh through onRefresh
        // stops after updating the header.
        if (!mIsRefresh) {
            view_pager.setAdapter(mPlayAdapter);

            if (mAction == null) {
                PlayManager.getInstance().playSection(currentId, subId, offset);
            } else if ("second".equals(mAction)) {
                setPointVisibity();

                // FLOAT_PLAY_POSITION indexes sections, so it must be inside the section list. For
                // example, a saved 3 shows the title of the fourth section.
                int position = SPUtils.getInstance(mContext).getInt("FLOAT_PLAY_POSITION", 0);
                EventBus.getDefault().post(new RefreshSectionTLEvent2(mBookDetailTo.sections.get(position).section.title));

                // Resumes the manager's existing session instead of starting a section at an
                // offset.
                PlayManager.getInstance().playSecondSection();
            }
        }
    }


    /**
     * Loads the cover into a target sized to the whole screen. Blur radius 50 is applied at
     * sampling 2, and the player_bg drawable is used when loading fails.
     */
    private void set_bg(String cover) {
        Glide.with(mContext).load(cover)
                .bitmapTransform(new BlurTransformation(mContext, 50, 2))
                .error(getResources().getDrawable(R.drawable.player_bg))
                .into(new SimpleTarget<GlideDrawable>(mMetrics.widthPixels, mMetrics.heightPixels) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // A color filter is drawn over the blurred cover before it becomes the
                        // root layout's background, dimming it behind the controls.
                        resource.setColorFilter(getResources().getColor(R.color.default_background_a), PorterDuff.Mode.SRC_OVER);
                        fl_play.setBackgroundDrawable(resource);
                    }
                });

        // On the "second" path, with a live service that is not playing, the dialog is dismissed
        // here.
        if ("second".equals(mAction) && !PlayManager.getInstance().isServiceNull() && !PlayManager.getInstance().isPlaying()) {
            LogUtil.e(tag, "mDialogLoading.isShowing() ==== " + mDialogLoading.isShowing());
            if (mDialogLoading != null && mDialogLoading.isShowing()) {
                mDialogLoading.dismiss();
            }
        }
    }

    /**
     * 判断当前章节是否下载过
     *
     * @param sectionId
     */
    public SectionTabEntity isDownload(String sectionId) {

        // Returns the download DB row for the section, or null. getData treats null as "not
        // downloaded" and takes the network path.
        return DownloadDBManager.INSTANCE.getSectionTabEntity(sectionId);
    }

    /**
     * The activity itself handles clicks for every button through onClick. The seek bar and pager
     * get their own listeners.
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

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_ll_back:
                exit();
                break;
            case R.id.ff_quick_play:
                change_play_state();
                break;
            case R.id.ff_quick_previous:
                // Previous/next show the loading dialog first. It is cleared when the new section
                // reports the started state or a toast arrives.
                if (mDialogLoading != null) {
                    mDialogLoading.show();
                }
                goPervious();
                break;
            case R.id.ff_quick_next:
                if (mDialogLoading != null) {
                    mDialogLoading.show();
                }
                goNext();
                break;
            case R.id.ff_pre_5s:
                goPre5s();
                break;
            case R.id.ff_next_5s:
                goNext5s();
                break;
            case R.id.play_iv_share:
                // Share and comment need a network and stop with a tip when offline. The other
                // buttons work offline.
                if (NetworkHelper.getInstance(mContext).getStatus() == NetworkHelper.NOT_NETWORK) {
                    ViewHelp.showTips(mContext, getString(R.string.no_net));
                    return;
                }
                go_share();
                break;
            case R.id.play_add_mark:
                collectFm();
                break;
            case R.id.play_add_like:
                go_collect();
                break;
            case R.id.play_comment:
                if (NetworkHelper.getInstance(this).getStatus() == NetworkHelper.NOT_NETWORK) {
                    ViewHelp.showTips(mContext, getString(R.string.no_net));
                    return;
                }
                go_comment();
                break;
            case R.id.play_time:
                showAlarmDialog();
                break;
            case R.id.play_list:
                goList();
                break;
            case R.id.play_speed:
                // The label text holds the speed: each tap steps x1.0, x1.25, x1.5, x2.0 and back
                // to x1.0. Any other label matches no branch, so the rate stays as it is.
                String speed = play_tv_speed.getText().toString();
                if ("x1.0".equals(speed)) {
                    PlayManager.getInstance().setSpeed(1.25f);
                    play_tv_speed.setText("x1.25");
                } else if ("x1.25".equals(speed)) {
                    PlayManager.getInstance().setSpeed(1.5f);
                    play_tv_speed.setText("x1.5");
                } else if ("x1.5".equals(speed)) {
                    PlayManager.getInstance().setSpeed(2f);
                    play_tv_speed.setText("x2.0");
                } else if ("x2.0".equals(speed)) {
                    PlayManager.getInstance().setSpeed(1f);
                    play_tv_speed.setText("x1.0");
                }

                // The event carries the label read before the switch. For example, tapping at
                // "x1.25" sets the rate to 1.5 but posts "x1.25".
                EventBus.getDefault().post(new SpeedChangeEvent(speed));

                break;
        }
    }

    /**
     * 显示定时列表
     */
    private void showAlarmDialog() {
        StopPlayAlarmDialog dialog = new StopPlayAlarmDialog(mContext);
        dialog.show();
    }

    /**
     * 进入章节列表
     */
    private void goList() {
        // 跳转到段落列表界面
        ActivityRequest.goListMarkActivity(mContext, currentId);

    }


    /**
     * 评论
     */
    private void go_comment() {
        ActivityRequest.goReViewCommentsActivity(mContext, Type.book, currentId);
    }

    /**
     * 收藏
     */
    private void go_collect() {
        // Collecting requires a login and a personal account. The user record is re-read each time
        // so a login made meanwhile counts.
        if (MyApplication.getInstance().checkLogin(mContext)) {
            userinfo = UserInfoDao.getUserData(mContext);
            LogUtil.e(tag, "userinfo == " + userinfo);
            if (userinfo != null) {
                if ("personal".equals(userinfo.account.account_type)) {
                    // account is null until play_ready has run, so taps before the detail loads do
                    // nothing.
                    if (account == null) {
                        return;
                    }
                    // The tap toggles the collection. An existing favorite id is used to cancel
                    // it; otherwise the book is added.
                    if (account.favorite != null) {
                        LogUtil.e(tag, "account.favorite.id == " + account.favorite.id);
                        mSdkPresenter.cancleCollect(account.favorite.id, new DataCallback<FavoriteTo>() {

                            @Override
                            public void onNext(FavoriteTo favoriteTo) {
                                ViewHelp.showTips(mContext, getResources().getString(R.string.tips_collectCance_success));
                                account.favorite = null;
                                play_iv_like.setImageDrawable(getResources().getDrawable(R.drawable.player_collect));
                            }
                        });
                    } else {
                        mSdkPresenter.addCollect("book", currentId, new DataCallback<FavoriteTo>() {

                            @Override
                            public void onNext(FavoriteTo favoriteTo) {
                                if (favoriteTo != null && favoriteTo.favorite != null) {
                                    ViewHelp.showTips(mContext, getResources().getString(R.string.tips_collect_success));
                                    // Keeping the returned favorite id lets the next tap cancel
                                    // the collection without reloading the detail.
                                    account.favorite = new NormalEntity();
                                    account.favorite.id = favoriteTo.favorite.id;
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
     * 标记
     */
    private void collectFm() {
        // Same login and personal-account gate as collecting. The bookmark is placed at the
        // manager's current section.
        if (MyApplication.getInstance().checkLogin(this)) {
            userinfo = UserInfoDao.getUserData(mContext);
            if (userinfo != null) {
                if ("personal".equals(userinfo.account.account_type)) {
                    if (mBookDetailTo != null) {
                        // length is the playback second last reported by the seek bar listener.
                        // For example, a bar at 125400 gives a bookmark at second 125.
                        mSdkPresenter.addBookMark(mBookDetailTo.sections.get(PlayManager.getInstance().getPosition()).section.id, "section", length, new DataCallback<BookmarkEntity>() {

                            @Override
                            public void onNext(BookmarkEntity bookmarkEntity) {
                                if (bookmarkEntity.id != null) {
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
     * 分享
     */
    private void go_share() {
        // Sharing uses the same login and personal-account gate. It needs the detail for the
        // title, share texts, cover and id.
        if (MyApplication.getInstance().checkLogin(mContext)) {
            userinfo = UserInfoDao.getUserData(mContext);
            if (userinfo != null) {
                if ("personal".equals(userinfo.account.account_type)) {
                    if (mBookDetailTo == null) {
                        return;
                    }
                    String cover = mBookDetailTo.book.cover;
                    String bookId = mBookDetailTo.book.id;
                    String description = mBookDetailTo.book.share_description;
                    ActivityRequest.goShareActivity(mContext, mBookDetailTo.book.title, mBookDetailTo.book.share_title, description, cover, "book", bookId);
                } else {
                    ViewHelp.showTips(mContext, getResources().getString(R.string.toast_organizational));
                }
            }
        } else {
            ViewHelp.showTips(mContext, getString(R.string.login_or_regist));
        }
    }

    private void goPre5s() {
        PlayManager.getInstance().pre5s(5);
    }

    private void goNext5s() {
        PlayManager.getInstance().next5s(5);
    }

    /**
     * 更改播放状态
     */
    private void change_play_state() {
        // The icon and content description change before the manager call, so the UI answers the
        // tap at once. The sticky IsPauseEvent later confirms the state.
        LogUtil.e(tag, "PlayManager.getInstance().isPlaying() == " + PlayManager.getInstance().isPlaying());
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

    private void goPervious() {
        PlayManager.getInstance().pre();
    }

    private void goNext() {
        PlayManager.getInstance().next(true);
    }

    /**
     * Progress and max come from the manager. The max is set only when it changes, and setting
     * progress fires MyOnSeekBarChangeListener with fromUser false.
     */
    @Override
    public void onProgress(int progress, int max) {
        if (sb_quick_player_bar.getMax() != max) {
            sb_quick_player_bar.setMax(max);
        }
        sb_quick_player_bar.setProgress(progress);

    }

    /**
     * May be called off the main thread. The message is re-posted as a ToastEvent so onToastEvent
     * shows it on the main thread.
     */
    @Override
    public void onToast(String s, int i) {
        if (mDialogLoading != null) {
            if (mDialogLoading.isShowing()) {
                mDialogLoading.dismiss();
            }
        }
        EventBus.getDefault().post(new ToastEvent(s, i));
    }


    @Override
    public void onStateChanged(int state) {
        LogUtil.e(tag, "onStateChanged == " + state);

        // Without the detail no section titles or ids can be looked up, so every state is ignored
        // until a load succeeds.
        if (mBookDetailTo == null) {
            return;
        }
        switch (state) {
            case -1:
                LogUtil.e(tag, "错误状态");
                break;
            // 4 is the started state. It syncs the pause icon and closes the loading dialog.
            case 4:
                LogUtil.e(tag, "启动状态");
                LogUtil.e(tag, "subId == " + subId);
                EventBus.getDefault().postSticky(new IsPauseEvent(!PlayManager.getInstance().isPlaying()));
                if (mDialogLoading != null) {
                    if (mDialogLoading.isShowing()) {
                        mDialogLoading.dismiss();
                    }
                }
                // The first start always refreshes the pages. Later starts refresh only when the
                // manager's section differs from subId, for example after next or previous, and
                // adopt the new id.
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
            // 5 is the paused state. It closes the dialog and marks the player paused.
            case 5:
                if (mDialogLoading != null) {
                    if (mDialogLoading.isShowing()) {
                        mDialogLoading.dismiss();
                    }
                }
                EventBus.getDefault().postSticky(new IsPauseEvent(true));
                LogUtil.e(tag, "暂停状态");
                break;
            case 6:
                LogUtil.e(tag, "停止状态");
                break;
            // 7 means one section finished. The icon switches to play; the manager drives any move
            // to the next section.
            case 7:
                LogUtil.e(tag, "播放完一首状态");
                EventBus.getDefault().postSticky(new IsPauseEvent(true));

                break;
            case 8:
                LogUtil.e(tag, "释放状态");
                break;
        }
    }

    /**
     * Runs for each newly started section to sync the speed label, dots, title event and pages.
     */
    private void onPlay() {
        // The label is built from the manager's current speed. For example, 1.5 gives "x1.5", one
        // of the labels the speed button cycles through.
        play_tv_speed.setText("x" + PlayManager.getInstance().getSpeed());
        LogUtil.e(tag, "PlayManager.getInstance().isPlaying() == " + PlayManager.getInstance().isPlaying());
        LogUtil.e(tag, "PlayManager.getInstance().getPosition() == " + PlayManager.getInstance().getPosition());
        setPointVisibity();
        // Lyrics price defaults to 0.0 when the section has no lyrics entry. hasLrc also sets
        // mLrcsEntity, which the price read depends on.
        double price = 0.0;
        if (hasLrc(subId)) {
            price = mLrcsEntity.pricing.price;
        }
        // 更新标题
        EventBus.getDefault().post(new RefreshSectionTLEvent(mBookDetailTo.sections.get(PlayManager.getInstance().getPosition()).section.title,
                subId, isBuyLrc(), price, mBookDetailTo.pricing.price, currentId));
        // getItemPosition returns POSITION_NONE, so this call makes the pager rebuild its pages
        // and pick up a changed page count.
        mPlayAdapter.notifyDataSetChanged();
    }

    /**
     * The page dots show only when there is an image page to swipe to.
     */
    private void setPointVisibity() {
        if (mHasIv) {
            play_rg_point.setVisibility(View.VISIBLE);
        } else {
            play_rg_point.setVisibility(View.GONE);
        }
    }

    //判断章节歌词是否购买
    private boolean isBuyLrc() {
        // False when the section has no lyrics entry. Otherwise it is true when the lyrics are
        // free or already bought.
        boolean isBuyLrc = false;
        if (hasLrc(subId)) {
            if (mLrcsEntity.pricing.is_free || mLrcsEntity.account.has_purchased) {
                isBuyLrc = true;
            } else {
                isBuyLrc = false;
            }
        }
        return isBuyLrc;
    }

    //判断是否有歌词
    private boolean hasLrc(String subId) {
        // Scans every lyrics entry and keeps the last one whose section id matches. An empty id, a
        // missing detail or a missing list returns false and leaves mLrcsEntity as it was.
        boolean isNull = false;
        if (mBookDetailTo != null) {
            if (!TextUtils.isEmpty(subId)) {
                if (mBookDetailTo.section_lrcs != null) {
                    for (SectionLrcsEntity sectionLrcsEntity : mBookDetailTo.section_lrcs) {
                        if (subId.equals(sectionLrcsEntity.section.id)) {
                            isNull = true;
                            mLrcsEntity = sectionLrcsEntity;
                        }
                    }
                }
            }
        }
        return isNull;
    }

    /**
     * Called by the manager to reload the detail without restarting playback. mIsRefresh makes
     * play_ready skip the adapter and the start.
     */
    @Override
    public void onRefresh() {
        mIsRefresh = true;
        getData();
    }

    /**
     * Ignored unless this screen is in the foreground. Each branch that does not pay calls
     * cancleBuySection so the manager leaves its pending-purchase state.
     */
    @Override
    public void onBuy() {
        if (AppUtil.isForeground(mContext, HdPlayActivity.class.getName())) {
            // 检查当前用户是否为未成年
            boolean isUnderage = SPUtils.getInstance(mContext).getBoolean("underage", false);
            // The underage flag, false when unset, blocks buying outright.
            if (isUnderage) {
                ViewHelp.showTips(mContext, getString(R.string.underage_no_use));
                if (mDialogLoading != null && mDialogLoading.isShowing()) {
                    mDialogLoading.dismiss();
                }
                PlayManager.getInstance().cancleBuySection();
                return;
            }

            if (MyApplication.getInstance().checkLogin(HdPlayActivity.this)) {
                LogUtil.e(tag, "PlayManager.getInstance().getPosition() == " + PlayManager.getInstance().getPosition());
                // The prompt shows the price of the manager's current section, not of subId, which
                // can lag until the next started state.
                ViewHelp.showAlertDialog(mContext, mContext.getResources().getString(R.string.tips_confim) +
                                "花" + mBookDetailTo.sections.get(PlayManager.getInstance().getPosition()).pricing.price + mContext.getResources().getString(R.string.lang_bi) +
                                mContext.getResources().getString(R.string.buy),
                        mContext.getResources().getString(R.string.confirm), mContext.getResources().getString(R.string.cancel), new Runnable() {
                            @Override
                            public void run() {
                                mSdkPresenter.paySection(mBookDetailTo.sections.get(PlayManager.getInstance().getPosition()).section.id,
                                        new DataCallback<BookPurchaseEntity>() {
                                            @Override
                                            public void onNext(BookPurchaseEntity bookPurchaseEntity) {
                                                // After a successful payment the manager reloads its
                                                // data so the bought section can play.
                                                PlayManager.getInstance().refreshData(true);
                                            }
                                        });
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                // Cancelling the purchase dialog clears the loading dialog and
                                // abandons the pending section.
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

    /**
     * Re-posted so onShowTimesEvent updates the countdown text on the main thread.
     */
    @Override
    public void onShowAlarm(int stopTime) {
        EventBus.getDefault().post(new ShowTimesEvent(stopTime));
    }

    @Override
    public void onHideAlarm() {
        EventBus.getDefault().post(new HideTimesEvent(1));

        // Writes 0 under StopPlayAlarmDialog.tag in the preferences file of the same name. commit
        // writes synchronously before returning.
        SharedPreferences sharedPreferences = getSharedPreferences(StopPlayAlarmDialog.tag, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(StopPlayAlarmDialog.tag, 0);
        editor.commit();
    }


    /**
     * 音频不存在，删除
     *
     * @param subId
     */
    @Override
    public void onDelete(String subId) {
        // Re-posted as an event so the delete prompt in onDeleteSectionEvent runs on the main
        // thread.
        EventBus.getDefault().post(new DeleteSectionEvent(subId));
    }


    private void exit() {
        finish();
        // Set right after finish, so closing plays only the dialog_exit animation on the outgoing
        // screen.
        overridePendingTransition(0, R.anim.dialog_exit);
    }

    /**
     * Back is consumed and routed through exit so it uses the same closing animation as the back
     * button. Other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.e(tag, "onKeyDown: keyCode -- " + keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exit();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Returns the cached fragment for the slot when one exists. Otherwise it builds the title page
     * for 0 or the image page for 1 and caches it. Any other position caches and returns null.
     */
    private Fragment createFragment(int position) {
        LogUtil.e(tag, "PlayAdapter  createFragment == " + position);
        Fragment f = mFragment[position];
        if (f != null) {
            return f;
        }
        switch (position) {
            case 0:

                f = PlayTitleLargeFragment.newInstance();
                LogUtil.e(tag, "PlayAdapter f ==111  === " + f);
                break;
            case 1:
                f = IvFragment.newInstance();
                LogUtil.e(tag, "PlayAdapter f ==222 === " + f);
                break;
            default:
                break;
        }
        mFragment[position] = f;
        return f;
    }

    @Override
    public void onShutdown() {
    }


    /**
     * Page count follows mHasIv. Fragments come from the mFragment cache, so a rebuilt page reuses
     * the same instance.
     */
    private class PlayAdapter extends FragmentPagerAdapter {


        @Override
        public int getItemPosition(Object object) {
            LogUtil.e(tag, "PlayAdapter  getItemPosition   === ");
            // Treating every page as changed lets notifyDataSetChanged in onPlay re-add the pages
            // and honour a new getCount.
            return POSITION_NONE;
        }


        public PlayAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * position is at most 1 because getCount never exceeds 2, matching the two-slot cache.
         */
        @Override
        public Fragment getItem(int position) {
            LogUtil.e(tag, "PlayAdapter mFragment[position == " + mFragment[position]);
            if (mFragment[position] == null) {
                mFragment[position] = createFragment(position);
            }
            return mFragment[position];

        }


        @Override
        public int getCount() {
            if (mHasIv) {
                return 2;
            } else {
                return 1;
            }
        }

    }

    /**
     * Sets mHasIv to true only when the detail lists at least one image. A detail without images
     * leaves the current value unchanged.
     */
    private void hasIv() {
        if (mBookDetailTo != null) {
            if (mBookDetailTo.images != null) {
                if (mBookDetailTo.images.size() > 0) {
                    mHasIv = true;
                }
            }
        }
        LogUtil.e(tag, "hasIv == " + mHasIv);
    }

    /**
     * Keeps the time labels, the bookmark second and the seek bar's spoken description in step
     * with the bar. Only user drags seek the player.
     */
    class MyOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress is in milliseconds. For example, 125400 gives length 125 seconds, which
            // collectFm uses for bookmarks.
            length = progress / 1000;
            if (fromUser) {
                // The player seeks to the raw millisecond progress, while the labels use whole
                // seconds.
                PlayManager.getInstance().seekTo(progress);
            }

            tv_quick_play_curr_time.setText(DateHelp.musicTime(length));
            tv_quick_play_end_time.setText(DateHelp.musicTime(seekBar.getMax() / 1000));
            CharSequence curTime = tv_quick_play_curr_time.getText();
            CharSequence endTime = tv_quick_play_end_time.getText();

            // Reads characters 0–1 as minutes and 3–4 as seconds, so it relies on musicTime giving
            // text of at least five characters in that layout. For example, "02:05" gives "02" and
            // "05".
            CharSequence curM = curTime.subSequence(0, 2);
            CharSequence curS = curTime.subSequence(3, 5);
            CharSequence endM = endTime.subSequence(0, 2);
            CharSequence endS = endTime.subSequence(3, 5);

            // The description is updated unless both the end-minute field and the end-second
            // field read "00".
            if (!("00".equals(endM) && "00".equals(endS))) {
                sb_quick_player_bar.setContentDescription("总时间" + endM + "分" + endS + "秒已经播放" + curM + "分" + curS + "秒");
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }


    /**
     * Keeps the radio dots in step with the swiped page. Only pages 0 and 1 have a dot.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                play_rb_point1.setChecked(true);
            } else if (position == 1) {
                play_rb_point2.setChecked(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


}
