/*
 * Builds a floating bottom play bar. getView inflates float_botom_play_layout, fills it from the
 * last playback state stored in preferences under this class's tag, and wires every control to the
 * same kind of listener. That listener turns clicks and seek bar changes into EventBus events, but
 * posts clicks only while the stored FLOAT_IS_PLAY flag is true. setFMFloatView, setBOOKFloatView
 * and setFloatView refresh the same widgets later, so getView must run first to assign them. The
 * static mFavorite holds the favorite of the item restored last, shared by all instances.
 */
package com.garveto.hdbaiting.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.download.BookTabEntity;
import com.garveto.hdbaiting.download.DownloadBiz;
import com.garveto.hdbaiting.eventBus.FloatPlayBarOnclickEvent;
import com.garveto.hdbaiting.eventBus.FloatSeekBarChangeEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.o.ValueKeyImpl;
import com.garveto.hdbaiting.service.PlayerService;
import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.to.FmDetailsTo;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.SPUtils;

import de.greenrobot.event.EventBus;

public class FloatView extends View {
    private Context mContext;
    public static final String tag = FloatView.class.getSimpleName();
    /** 取消喜欢的图标 */
    private Drawable drawable;
    /** 喜欢的图标 */
    private Drawable drawableclick;
    /** 取消喜欢的颜色 */
    private int color;
    /** 喜欢的颜色 */
    private int colorclick;

    /**
     * Assigned both by the generated binder and by getView; whichever runs last decides which
     * ImageView this field points to.
     */
    @BindView(R.id.playbar_iv_play)
    public ImageView mPlaybarIvPlay;
    public ImageView mPlaybarIvZan;
    public SeekBar mPlaybarSbQuickPlayerBar;
    public TextView mPlaybarTvPlayTime;

    /**
     * Static, so every FloatView shares it; each restore in getView overwrites it with that item's
     * favorite, where null means not liked.
     */
    public static ValueKeyImpl mFavorite;

    /**
     * Resolves both favorite icons and both colors from resources once, up front.
     */
    public FloatView(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        drawableclick = mContext.getResources().getDrawable(R.drawable.ic_like_book_p);
        drawable = mContext.getResources().getDrawable(R.drawable.ic_like_book);
        color = mContext.getResources().getColor(R.color._969696);
        colorclick = mContext.getResources().getColor(R.color._fa8100);
    }


    /**
     * Assigned only in getView; until then these fields are null.
     */
    LinearLayout playbar_ll_float;
    ImageView mPlaybarRivPlayCover;
    ImageView mPlaybarIvPre;
    ImageView mPlaybarIvNext;
    TextView mPlaybarTvPlayTitle;
    TextView mPlaybarTvPlayBookTitle;
    TextView mPlaybarTvTotalTime;
    ImageView mPlaybarIvComment;
    ImageView mPlaybarIvShare;

    /**
     * Returns a newly inflated layout rather than this View itself; the widget fields point into
     * the copy inflated most recently.
     */
    public View getView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.float_botom_play_layout, null);
        playbar_ll_float = (LinearLayout) view.findViewById(R.id.playbar_ll_float);
        mPlaybarRivPlayCover = (ImageView) view.findViewById(R.id.playbar_riv_play_cover);
        mPlaybarIvPre = (ImageView) view.findViewById(R.id.playbar_iv_pre);
        mPlaybarIvPlay = (ImageView) view.findViewById(R.id.playbar_iv_play);
        mPlaybarIvNext = (ImageView) view.findViewById(R.id.playbar_iv_next);
        mPlaybarTvPlayTitle = (TextView) view.findViewById(R.id.playbar_tv_play_title);
        mPlaybarTvPlayBookTitle = (TextView) view.findViewById(R.id.playbar_tv_play_book_title);
        mPlaybarTvPlayTime = (TextView) view.findViewById(R.id.playbar_tv_play_time);
        mPlaybarTvTotalTime = (TextView) view.findViewById(R.id.playbar_tv_total_time);
        mPlaybarSbQuickPlayerBar = (SeekBar) view.findViewById(R.id.playbar_sb_quick_player_bar);
        mPlaybarIvZan = (ImageView) view.findViewById(R.id.playbar_iv_zan);
        mPlaybarIvComment = (ImageView) view.findViewById(R.id.playbar_iv_comment);
        mPlaybarIvShare = (ImageView) view.findViewById(R.id.playbar_iv_share);

        // Without a stored playing flag, the bar keeps its layout defaults and only gets its
        // listeners.
        Boolean isPlay = SPUtils.getInstance(mContext, tag).getValues("FLOAT_IS_PLAY", false);
        if (isPlay) {
            String type = SPUtils.getInstance(mContext, tag).getValues("FLOAT_PLAY_TYPE", "section");
            String details = SPUtils.getInstance(mContext, tag).getValues("FLOAT_PLAY_DETIAL", "");
            int position = SPUtils.getInstance(mContext, tag).getValues("FLOAT_PLAY_POSITION", 0);
            // Offset and duration are in milliseconds: an offset of 125000 shows as
            // musicTime(125), while the seek bar, whose max is the duration, keeps the raw 125000.
            int mSeekBarOffset = SPUtils.getInstance(mContext, tag).getValues("FLOAT_PLAY_offset", 0);
            int duration = SPUtils.getInstance(mContext, tag).getValues("FLOAT_PLAY_DURATION", 0);
            LogUtil.e(tag, "offset == " + mSeekBarOffset);
            mPlaybarSbQuickPlayerBar.setMax(duration);
            mPlaybarSbQuickPlayerBar.setProgress(mSeekBarOffset);
            mPlaybarTvPlayTime.setText(DateHelp.musicTime(Integer.valueOf(mSeekBarOffset / 1000)));
            // This total time is provisional; both branches below replace it with the item's own
            // length.
            mPlaybarTvTotalTime.setText(DateHelp.musicTime(Integer.valueOf(duration / 1000)));
            // Type defaults to section; any other type than section or episode leaves cover,
            // titles and favorite icon as inflated.
            if ("section".equals(type)) {
                // Details hold the JSON of the whole book or radio detail, and position indexes
                // its section or episode list, so it must lie within that list or get throws.
                BookDetailTo bookDetailTo = new Gson().fromJson(details, BookDetailTo.class);
                if (bookDetailTo != null && bookDetailTo.sections != null) {
                    String cover = bookDetailTo.book.cover;
                    // A downloaded copy of the book, found by its id, supplies the cover in place
                    // of the one in the stored JSON.
                    BookTabEntity bookbyID = DownloadBiz.getBookByBookID(mContext, (int) bookDetailTo.book.id);
                    if (bookbyID != null) {
                        cover = bookbyID.getCover();
                    }
                    ImageLoaderUtils.display3(mContext, mPlaybarRivPlayCover, cover);
                    mPlaybarTvPlayTitle.setText(bookDetailTo.sections.get(position).section.title);
                    mPlaybarTvPlayBookTitle.setText(bookDetailTo.book.title);
                    mPlaybarTvTotalTime.setText(DateHelp.musicTime(Integer.valueOf(bookDetailTo.sections.get(position).section.length)));
                    LogUtil.e(tag,"bookDetailTo.account.favorite == " + bookDetailTo.account.favorite);
                    // A null favorite shows the not-liked icon; any non-null value shows the liked
                    // one.
                    mPlaybarIvZan.setImageDrawable(bookDetailTo.account.favorite == null ? drawable : drawableclick);
                    mFavorite = bookDetailTo.account.favorite;
                }

            } else if ("episode".equals(type)) {
                FmDetailsTo fmDetailsTo = new Gson().fromJson(details, FmDetailsTo.class);
                if (fmDetailsTo != null && fmDetailsTo.radio != null) {
                    ImageLoaderUtils.display3(mContext, mPlaybarRivPlayCover, fmDetailsTo.radio.cover);
                    mPlaybarTvPlayTitle.setText(fmDetailsTo.radio.episodes.get(position).episode.title);
                    mPlaybarTvPlayBookTitle.setText(fmDetailsTo.radio.title);
                    mPlaybarIvZan.setImageDrawable(fmDetailsTo.radio.episodes.get(position).account.favorite == null ? drawable : drawableclick);
                    mFavorite = fmDetailsTo.radio.episodes.get(position).account.favorite;
                    mPlaybarTvTotalTime.setText(DateHelp.musicTime(Long.valueOf(fmDetailsTo.radio.episodes.get(position).episode.length)));
                }
            }
        }
        // Listeners are attached only after the progress is restored, so the setProgress above
        // posts no seek bar event.
        setBase();
        return view;
    }

    private void setBase() {
        // Each control gets its own listener instance; the listener keeps no state, so they all
        // behave alike.
        playbar_ll_float.setOnClickListener(new MyOnclickListen());
        mPlaybarIvPre.setOnClickListener(new MyOnclickListen());
        mPlaybarIvPlay.setOnClickListener(new MyOnclickListen());
        mPlaybarIvNext.setOnClickListener(new MyOnclickListen());
        mPlaybarIvZan.setOnClickListener(new MyOnclickListen());
        mPlaybarIvComment.setOnClickListener(new MyOnclickListen());
        mPlaybarIvShare.setOnClickListener(new MyOnclickListen());

        mPlaybarSbQuickPlayerBar.setEnabled(true);
        mPlaybarSbQuickPlayerBar.setOnSeekBarChangeListener(new MyOnclickListen());
    }

    /**
     * Indexes with the static PlayerService.currentPosition rather than a stored position, and
     * unlike getView leaves the favorite icon and mFavorite unchanged.
     */
    public void setFMFloatView(FmDetailsTo mFmDetailsTo) {
        ImageLoaderUtils.display3(mContext, mPlaybarRivPlayCover, mFmDetailsTo.radio.cover);
        mPlaybarTvPlayTitle.setText(mFmDetailsTo.radio.episodes.get(PlayerService.currentPosition).episode.title);
        mPlaybarTvPlayBookTitle.setText(mFmDetailsTo.radio.title);
        mPlaybarTvTotalTime.setText(DateHelp.musicTime(Long.valueOf(mFmDetailsTo.radio.episodes.get(PlayerService.currentPosition).episode.length)));
    }
    public void setBOOKFloatView(BookDetailTo mBookDetailTo) {
        ImageLoaderUtils.display3(mContext, mPlaybarRivPlayCover, mBookDetailTo.book.cover);
        mPlaybarTvPlayTitle.setText(mBookDetailTo.sections.get(PlayerService.currentPosition).section.title);
        mPlaybarTvPlayBookTitle.setText(mBookDetailTo.book.title);
        mPlaybarTvTotalTime.setText(DateHelp.musicTime(Integer.valueOf(mBookDetailTo.sections.get(PlayerService.currentPosition).section.length)));
    }
    /**
     * Sets cover and titles directly and switches the play button to the f_icon03_stop image, the
     * only place in this class that changes that image.
     */
    public void setFloatView(String cover,String sectionTitle,String title) {
        ImageLoaderUtils.display3(mContext, mPlaybarRivPlayCover, cover);
        mPlaybarTvPlayTitle.setText(sectionTitle);
        mPlaybarTvPlayBookTitle.setText(title);
        mPlaybarIvPlay.setImageResource(R.drawable.f_icon03_stop);
    }

    private class MyOnclickListen implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

        @Override
        public void onClick(View v) {
                // Reads the flag on each click, so it follows the stored state even after the bar
                // was built.
                Boolean isPlay = SPUtils.getInstance(mContext, tag).getValues("FLOAT_IS_PLAY",false);
                if (isPlay) {
                    EventBus.getDefault().post(new FloatPlayBarOnclickEvent(v));
                } else {
                    // No event is posted in this case; the user only sees the try_lisen tip.
                    ViewHelp.showTips(mContext, mContext.getString(R.string.try_lisen));
                }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Posts for every change, programmatic ones included, so subscribers must check
            // fromUser to tell drags from updates.
            EventBus.getDefault().post(new FloatSeekBarChangeEvent(seekBar, progress, fromUser));
        }

        /**
         * Tracking start and stop are ignored; only progress changes reach the bus.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }


}
