/*
 * Shows a chapter's lyric text in a scrolling TextView, highlights the line that matches the
 * playback position and drives a small play bar. State arrives through EventBus: sticky events
 * hand over the book details, section id and player service as soon as initView registers, and
 * then hasLrc, setView and lrcShow either parse the local lyric file or ask the presenter for its
 * URL and wait for the download. A one-second Timer posts a refresh event; its handler reads the
 * service position, moves the seek bar and posts a seek event, which onLrcseekEvent turns into a
 * background highlight and an optional scroll. Play-button taps and seek-bar drags go to the
 * player service, and onDestroy removes the sticky events, unregisters and cancels the timer.
 */
package com.garveto.hdbaiting.ui.play.lrc;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.hdbaiting.IPlayerService;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.download.BookTabEntity;
import com.garveto.hdbaiting.download.DownloadBiz;
import com.garveto.hdbaiting.entity.SectionLrcsEntity;
import com.garveto.hdbaiting.eventBus.DownUrlSucsEvent;
import com.garveto.hdbaiting.eventBus.IsPauseEvent;
import com.garveto.hdbaiting.eventBus.LrcEvent;
import com.garveto.hdbaiting.eventBus.LrcFinishEvent;
import com.garveto.hdbaiting.eventBus.LrcSeekBarRefreshEvent;
import com.garveto.hdbaiting.eventBus.LrcServiceEvent;
import com.garveto.hdbaiting.eventBus.LrcseekEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.service.PlayerService;
import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.utils.FileUtil;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.widget.lrc.CustomUrlSpan;
import com.garveto.hdbaiting.widget.lrc.LrcEntry;
import com.garveto.hdbaiting.widget.lrc.LrcUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LrcActivity extends BaseActivity<lrcContract.Presenter> implements lrcContract.View {

    private static final String tag = LrcActivity.class.getSimpleName();
    @BindView(R.id.lv_lrc)
    public TextView mLvLrc;
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.ff_top_right)
    FrameLayout ff_top_right;
    @BindView(R.id.tv_player_top_title)
    TextView tv_player_top_title;
    /**
     * While true, onLrcseekEvent keeps highlighting but skips its auto-scroll; it is public
     * static, so code outside this class can set it, and the seek handler resets it to false.
     */
    public static boolean mIsClick = false;
    @BindView(R.id.playbar_riv_play_cover)
    ImageView mPlaybarRivPlayCover;
    @BindView(R.id.playbar_tv_play_section_title)
    TextView mPlaybarTvPlaySectionTitle;
    @BindView(R.id.playbar_tv_play_time)
    TextView mPlaybarTvPlayTime;
    @BindView(R.id.playbar_tv_total_time)
    TextView mPlaybarTvTotalTime;
    @BindView(R.id.playbar_sb_quick_player_bar)
    SeekBar mPlaybarSbQuickPlayerBar;
    @BindView(R.id.playbar_iv_play)
    ImageView mPlaybarIvPlay;
    @BindView(R.id.ll_fm_albums_top_bar)
    LinearLayout ll_fm_albums_top_bar;
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.lrc_view)
    LinearLayout lrc_view;
    /**
     * Set only by hasLrc from the sticky LrcEvent; setView closes the screen when it is false, and
     * both the refresh listener and onLrcseekEvent do nothing without it.
     */
    private boolean mHasLrc;
    private BookDetailTo mBookDetailTo;
    private long mSectionId;
    private int mOffset;
    private LrcUtils mLrcUtils;
    private List<LrcEntry> mLrcEntryList;
    private SpannableStringBuilder mSpannableStringBuilder;
    /**
     * With mCurLrcTime, brackets the currently highlighted line as [mCurLrcTime, mNextLrcTime);
     * both start at 0, so the first seek event never falls inside the range.
     */
    private long mNextLrcTime = 0;
    private long mCurLrcTime;
    private Layout layout;
    private float mStartY;
    private int page = 0;
    @BindView(R.id.scrollView)
    PullToRefreshScrollView scrollView;
    /**
     * Kept parallel to mLrcEntryList: index i here is the styled text of entry i, which lets
     * onLrcseekEvent map a matched entry back to its span and its offset.
     */
    private List<SpannableString> mSpannableStringList;
    private SectionLrcsEntity mLrcsEntity;
    private Timer timer;
    private LrcPresenter mLrcPresenter;
    private IPlayerService service;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLrcFinishEvent(LrcFinishEvent event) {
        // The flag only decides whether the "chapter finished" tip is shown; the screen closes in
        // both cases.
        boolean isB=event.isB();
        if(isB)
        {
            ViewHelp.showTips(mContext,"当前章节已播放完成");
        }
        LogUtil.e(tag, "当前章节已播放完成 返回");
        finish();
    }

    /**
     * 根据暂停状态切换播放按钮图标
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void IsPauseEvent(IsPauseEvent event) {
        boolean isPause=event.isPause();
        if(isPause)
        {
            mPlaybarIvPlay.setImageResource(R.drawable.f_icon03_play);

        }else{
            mPlaybarIvPlay.setImageResource(R.drawable.f_icon03_stop);

        }
    }
    /**
     * Fired once a second by ProgressTask. setProgress makes the seek-bar listener refresh the
     * time label with fromUser false, and the posted LrcseekEvent drives the lyric highlight.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLrcSeekBarRefreshEvent(LrcSeekBarRefreshEvent event){
        try {
            if (service != null) {
                mPlaybarSbQuickPlayerBar.setProgress(service.getSeekPosition());
                EventBus.getDefault().post(new LrcseekEvent(service.getSeekPosition()));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sticky, so the event posted before this screen existed is delivered during register in
     * initView; that is what fills mBookDetailTo and mHasLrc before initView reads them.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MainThread)
    public void onLrcEvent(LrcEvent event){
        LogUtil.e(tag,"onLrcEvent ====== ");
        mBookDetailTo = event.getBookDetailTo();
        mSectionId = event.getSubId();
        mOffset = event.getOffset();
        //查询当前章节是否包含lrc歌词
        hasLrc(mSectionId);

    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onLrcServiceEvent(LrcServiceEvent event) {
       service = event.getService();
        LogUtil.e(tag, "servoce == " + service);
    }

    /**
     * 下载歌词成功
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDownUrlSucsEvent(DownUrlSucsEvent event) {
        LogUtil.e(tag,"下载成功显示 ====== "+event.getPath());
        // Rebuilds the lyric text from the newly saved file; this closes both the first-load path
        // in setView and the pull-to-refresh path.
        lrcShow();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLrcseekEvent(LrcseekEvent event){
        if(mHasLrc && mLrcEntryList.size()>0) {
            int offset = event.getSeekPosition();
            //文本不为null
            if (mLrcEntryList != null) {
                //视图已经生成
                if (scrollView.getHeight() > 0) {
                    // 当前时间早于第一句时间，不做处理
                    if (event.getSeekPosition() < mLrcEntryList.get(0).getTime()) {
                        return;
                    }
                    //如果当前时间属于之前时间区间，则当前时间计算无意义
                    if (event.getSeekPosition() >= mCurLrcTime && event.getSeekPosition() < mNextLrcTime) {
                        mIsClick = false;
                        return;
                    }

                    BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(getResources().getColor(R.color.bg_titlebar2));
                    SpannableString spannableString = null;

                    int start = 0;
                    //找到所有高亮或者背景的span
                    BackgroundColorSpan[] bgSpans = mSpannableStringBuilder.getSpans(0, mSpannableStringBuilder.length(), BackgroundColorSpan.class);
                    //全部删除
                    for (BackgroundColorSpan span : bgSpans) {
                        mSpannableStringBuilder.removeSpan(span);
                    }

                    for (int i = 0; i < mLrcEntryList.size(); i++) {
                        LrcEntry current = mLrcEntryList.get(i);
                        LrcEntry next = i + 1 == mLrcEntryList.size() ? null : mLrcEntryList.get(i + 1);

                        // These are reassigned on each pass, so after the break they hold the
                        // matched line's bounds; with no next line the upper bound is
                        // Long.MAX_VALUE, so a seek past the last line stays on it.
                        mCurLrcTime = current.getTime();
                        mNextLrcTime = next == null ? Long.MAX_VALUE : next.getTime();

                        // A line matches when current <= offset < next. The last line matches
                        // from its time on.
                        if ((offset >= current.getTime() && next != null && offset < next.getTime()) || (offset >= current.getTime() && (next == null))) {
                            spannableString = mSpannableStringList.get(i);
                            //将此span加入到总文本中
                            spannableString.setSpan(backgroundColorSpan,0,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            //不断获取当前的底部y坐标
                            int bottomy = getbottomY(mSpannableStringBuilder.subSequence(0, start + mSpannableStringList.get(i).length()).toString());
                            //页号
                            int crrentPage = 0;
                            if (scrollView.getHeight() != 0) {
                                crrentPage = scrollView.getScrollY() / scrollView.getHeight();
                            }
                            int ycrrentPage = 0;
                            int ybottom = 0;
                            boolean flag = false;
                            if (scrollView.getRefreshableView().getScrollY() != 0) {
                                // Example: with an inner scroll of 800 and a bottom of 1500, the
                                // divisor is 1000, giving ycrrentPage 1 and ybottom 500; with a
                                // view height of 1200, 500 is below 1000, so flag is set and no
                                // scroll happens.
                                ycrrentPage = (bottomy / (scrollView.getRefreshableView().getScrollY() + 200));
                                ybottom = bottomy % (scrollView.getRefreshableView().getScrollY() + 200);
                            }
                            if (ycrrentPage >= 1 && ycrrentPage < 3 && ybottom > 0 && ybottom < (scrollView.getHeight() - 200)) {
                                flag = true;
                            }
                            // Scrolls only once the line's bottom reaches near the view's height,
                            // and then places that bottom 200 pixels below the top of the visible
                            // area.
                            if (bottomy >= scrollView.getHeight() - 30 && !mIsClick && !flag) {
                                page = crrentPage;
                                scrollView.getRefreshableView().scrollTo(0, bottomy - 200);
                                mIsClick = false;
                            }
                            break;
                        }
                        //累计之前各句的长度，作为当前句的起始位置
                        start += mSpannableStringList.get(i).length();
                    }
                    if (spannableString != null) {
                        // Puts the matched line, now carrying the background span, back at its own
                        // offset; the text length is unchanged, so the offsets of the other lines
                        // stay valid.
                        mSpannableStringBuilder.replace(start, spannableString.length() + start, spannableString);
                        mLvLrc.setText(mSpannableStringBuilder);
                    }
                }
            }
        }
    }

    /**
     * Returns the pixel bottom of the line holding str's end, or 0 before the TextView has a
     * layout. onLrcseekEvent passes the text from the start up to the line's end, so a repeated
     * lyric line resolves to its own copy.
     */
    private int getbottomY(String str) {
        mLvLrc = (TextView) findViewById(R.id.lv_lrc);
        int bottomy = 0;
        int a_begin = mLvLrc.getText().toString().indexOf(str);
        int a_end = a_begin + str.length();

        Rect rect = new Rect();
        layout = mLvLrc.getLayout();
        if (layout != null) {
            // Takes the line that holds the prefix's end offset, which is the last text line of
            // the matched lyric when it wraps; its bottom comes from the line bounds.
            int line = layout.getLineForOffset(a_end);
            layout.getLineBounds(line, rect);
            bottomy = rect.bottom;
        }
        return bottomy;
    }

    @Override
    public String setVbText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_fragment_lrc2);
    }

    @Override
    public void initView() {
        // Registration must come first: it delivers the sticky LrcEvent and LrcServiceEvent, and
        // the title line and setBar below depend on the fields those events fill.
        EventBus.getDefault().register(this);
        initApi();
        mLrcPresenter = new LrcPresenter(this);
        createPresenter(mLrcPresenter);
        mLrcUtils = new LrcUtils();
        mLrcEntryList = new ArrayList<LrcEntry>();
        mLvLrc = (TextView) findViewById(R.id.lv_lrc);
        ff_top_right.setVisibility(View.GONE);
        layout = mLvLrc.getLayout();
        // Lets the TextView pass taps to clickable spans in its text; addA attaches one
        // CustomUrlSpan, carrying the line's time, to each lyric line.
        mLvLrc.setMovementMethod(LinkMovementMethod.getInstance());
        //设置顶部文本
        tv_player_top_title.setText(mBookDetailTo.book.title);
        //lrc歌词
        setView();
        LogUtil.e(tag, "service initivew = " + service);
        setBar();

        // Pull-to-refresh always finishes its animation after one second. With lyrics present it
        // deletes any local copy and requests the URL again, so the file is downloaded fresh and
        // shown through onDownUrlSucsEvent.
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<ScrollView> refreshView) {
                refreshView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                    }
                }, 1000);

                if(mHasLrc)
                {
                    boolean lrctxtExit= FileUtil.fileExists(mContext,mSectionId);
                    if(lrctxtExit)
                    {
                        LogUtil.e(tag,"文本已下载，删除");
                        FileUtil.fileDel(mContext,mSectionId);
                    }
                    LogUtil.e(tag,"文件未下载，提示下载");
                    showLoadingDialog();
                    mLrcPresenter.getLrcUrl(mSectionId);
                }
            }
        });


    }

    private void lrcDel() {

    }

    private void setBar() {
        // The cover from the book details is the default; a downloaded book stored under the
        // player's current book id supplies its own cover instead.
        String cover = mBookDetailTo.book.cover;
        BookTabEntity bookTabEntity = DownloadBiz.getBookByBookID(mContext, (int) PlayerService.mBookId);
        if (bookTabEntity != null) {
            cover = bookTabEntity.getCover();
        }
        //封面
        ImageLoaderUtils.display3(mContext, mPlaybarRivPlayCover, cover);
        //标题
        if (mLrcsEntity != null) {
            mPlaybarTvPlaySectionTitle.setText(mLrcsEntity.section.title);
        }
        //进度条
        if (service != null) {
            if (timer == null) {
                timer = new Timer();
            }
            //立即开始，每隔一段时间执行一次
            timer.schedule(new LrcActivity.ProgressTask(), 0, 1000);
            try {
                mPlaybarSbQuickPlayerBar.setMax(service.getDuration());
                mPlaybarSbQuickPlayerBar.setProgress(service.getSeekPosition());
                //获取到总时间
                mPlaybarTvTotalTime.setText(DateHelp.musicTime(service.getDuration() / 1000));
                mPlaybarTvPlayTime.setText(DateHelp.musicTime(service.getSeekPosition() / 1000));
                boolean isplay = service.isPlaying();
                if (isplay) {
                    mPlaybarIvPlay.setImageResource(R.drawable.f_icon03_stop);
                } else {
                    mPlaybarIvPlay.setImageResource(R.drawable.f_icon03_play);

                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only posts an event, because touching views from the Timer thread would not be allowed; the
     * seek bar and text update in onLrcSeekBarRefreshEvent.
     */
    private class ProgressTask extends TimerTask {
        @Override
        public void run() {
            EventBus.getDefault().post(new LrcSeekBarRefreshEvent(1));
        }
    }

    private void setView() {
        if (mHasLrc) {
            //文件是否下载
            boolean lrctxtExit = FileUtil.fileExists(mContext, mSectionId);
            if (lrctxtExit) {
                LogUtil.e(tag, "文本已下载，免费");
                /**已下载，文本在本地，直接解析*/
                lrcShow();
            } else {
                LogUtil.e(tag, "文件未下载，提示下载");
                showLoadingDialog();
                mLrcPresenter.getLrcUrl(mSectionId);
            }
        } else {
            LogUtil.e(tag, "没有lrc 返回");
            finish();
        }
    }

    /**
     * 显示文本
     */
    private void lrcShow() {
        // Both containers are replaced on every call, so repeated downloads or refreshes do not
        // append a second copy of the lyrics.
        mSpannableStringList = new ArrayList<SpannableString>();
        mSpannableStringBuilder = new SpannableStringBuilder();
        //解析lrc歌词
        mLrcUtils.loadLrc(mContext, mSectionId);
        // If the file fails to parse, the previous entry list and the on-screen text are left
        // unchanged.
        if (mLrcUtils.mIsExistsLrc) {
            mCurLrcTime = 0;
            mNextLrcTime = 0;
            //通过文件获取到文本
            mLrcEntryList = mLrcUtils.getLyrics();
            for (LrcEntry entry : mLrcEntryList) {
                SpannableString spannableString = addA(entry);
                //得到全部文本
                mSpannableStringList.add(spannableString);
                mSpannableStringBuilder.append(spannableString);
            }
            mLvLrc.setText(mSpannableStringBuilder);
        }
    }

    private void hasLrc(long sectionId) {
        // A section id of -1, or a book without lyric sections, means no lyrics; mHasLrc is never
        // reset to false here, so it only keeps an earlier true.
        if (sectionId == -1 || mBookDetailTo.section_lrcs == null) {
            mHasLrc = false;
        } else {
            List<SectionLrcsEntity> lrcs = mBookDetailTo.section_lrcs;
            for (SectionLrcsEntity lrc : lrcs) {
                // The loop does not stop at a match, so when several entries share the section id,
                // the last one is kept in mLrcsEntity.
                if (sectionId == lrc.section.id) {
                    mHasLrc = true;
                    mLrcsEntity=lrc;
                }
            }
        }
    }

    @Override
    public void bindEvent() {
        ll_top_back.setOnClickListener(this);

        mPlaybarSbQuickPlayerBar.setOnSeekBarChangeListener(new LrcActivity.MyOnSeekBarChangeListener());
        mPlaybarIvPlay.setOnClickListener(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e(tag,"onDestroy ====");
        // Removing both sticky events keeps a later instance of this screen from receiving a stale
        // book or service when it registers.
        LrcEvent lrcEvent = EventBus.getDefault().getStickyEvent(LrcEvent.class);
        if(lrcEvent != null)
            EventBus.getDefault().removeStickyEvent(lrcEvent);
        LrcServiceEvent lrcServiceEvent = EventBus.getDefault().getStickyEvent(LrcServiceEvent.class);
        if(lrcServiceEvent != null)
            EventBus.getDefault().removeStickyEvent(lrcServiceEvent);
        EventBus.getDefault().unregister(this);
        // Cancelling the timer stops further refresh events after the screen has unregistered.
        if(timer!=null)
        {
            timer.cancel();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                LogUtil.e(tag, "ll_top_back 点击返回");
                finish();
                break;
            case R.id.playbar_iv_play:
                change_play_state();
                break;
            default:
                break;
        }
    }

    private void change_play_state() {
        try {
            if (service != null) {
                // The icon shows the state after the tap: the play icon once paused and the stop
                // icon once playback resumes.
                if (service.isPlaying()) {
                    mPlaybarIvPlay.setImageResource(R.drawable.f_icon03_play);
                    service.pause();
                } else {
                    mPlaybarIvPlay.setImageResource(R.drawable.f_icon03_stop);
                    service.replay();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getLrcUrlSuccess(String path) {
        // The section id doubles as the download's name, which ties the saved file to the FileUtil
        // checks that use the same id.
        MainActivity.downLoadManager.downLrc(path, String.valueOf(mSectionId));
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    class MyOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek the service; the position is then read back and posted, so the
            // lyric highlight jumps to wherever playback actually landed.
            if (fromUser) {
                try {
                    service.seekTo(progress);
                    EventBus.getDefault().post(new LrcseekEvent(service.getSeekPosition()));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // Runs for timer-driven updates too, so the elapsed-time label follows every progress
            // change.
            mPlaybarTvPlayTime.setText(DateHelp.musicTime(progress / 1000));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    private SpannableString addA(LrcEntry entry) {
        SpannableString spannableString = new SpannableString(entry.text);
        // The span covers the whole line; its time lets each line of text be matched to its moment
        // in playback.
        spannableString.setSpan(new CustomUrlSpan(this, entry.getTime()), 0, entry.text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
