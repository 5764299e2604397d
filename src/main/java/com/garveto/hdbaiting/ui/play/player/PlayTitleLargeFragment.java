/*
 * Shows the playing section's title and cover and, for a section that has an entry in the book
 * detail's section_lrcs list, either a buy panel or the section's downloaded lyric or plain text.
 * The sticky ViewPagerRefreshEvent supplies the book detail. RefreshSectionTLEvent switches
 * sections, and both go through hasLrc, which also caches the matching entry in mLrcsEntity for
 * the purchase checks. setView then shows the local file through lrcShow, or requests a download
 * whose DownUrlSucsEvent reloads it. Player progress is reposted as LrcseekEvent, and remove_text
 * highlights the matching timed line and may scroll to it. RefreshSectionTLEvent reads
 * mBookDetailTo, so it needs the sticky event to have arrived first.
 */
package com.garveto.hdbaiting.ui.play.player;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.download.db.DownloadDBManager;
import com.garveto.baitingsdk.download.db.entity.BookTabEntity;
import com.garveto.baitingsdk.entity.BookPurchaseEntity;
import com.garveto.baitingsdk.entity.LrcUrlEntrty;
import com.garveto.baitingsdk.entity.SectionLrcsEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.util.CacheFileHelp;
import com.garveto.baitingsdk.util.GetNetTimeCallBack;
import com.garveto.baitingsdk.util.TimeHelper;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.ClickSpanEvent;
import com.garveto.hdbaiting.eventBus.DownUrlSucsEvent;
import com.garveto.hdbaiting.eventBus.LrcseekEvent;
import com.garveto.hdbaiting.eventBus.RefreshSectionTLEvent;
import com.garveto.hdbaiting.eventBus.RefreshSectionTLEvent2;
import com.garveto.hdbaiting.eventBus.ViewPagerRefreshEvent;
import com.garveto.hdbaiting.help.FileHelp;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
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

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as a PlayManager callback, but only onProgress does anything, feeding the lyric
 * highlight.
 */
public class PlayTitleLargeFragment extends BaseFragment implements PlayManager.Callback {

    @BindView(R.id.tv_tit)
    TextView tv_tit;

    /**
     * Header shown when the section has no lyrics; play_lrc2 is the counterpart shown when it has
     * them. Each handler that sets a title sets both tv_section views to the same text.
     */
    @BindView(R.id.tv_section1)
    TextView tv_section1;
    @BindView(R.id.play_head1)
    ImageView play_head1;
    @BindView(R.id.play_lrc1)
    LinearLayout play_lrc1;


    @BindView(R.id.tv_section2)
    TextView tv_section2;
    @BindView(R.id.play_head2)
    ImageView play_head2;
    @BindView(R.id.play_lrc2)
    LinearLayout play_lrc2;


    //词文
    @BindView(R.id.lv_lrc)
    TextView lv_lrc;
    @BindView(R.id.scrollView)
    PullToRefreshScrollView scrollView;

    /**
     * Stays "-1" until an event supplies a section id. Every lookup in hasLrc, the file names and
     * the purchase request use this value.
     */
    private String mSectionId = "-1";
    private LrcUtils mLrcUtils;//歌词工具类
    private List<LrcEntry> mLrcEntryList;//歌词实体类集合
    /**
     * Refetched in getbottomY, because getLayout returns null until lv_lrc has been laid out.
     */
    private Layout mLayout;//布局
    /**
     * mCurLrcTime and mNextLrcTime bound the currently highlighted line's window, from its start
     * up to the next line's start. remove_text returns early while the time stays inside it.
     * lrcShow sets both to 0, so no time fits and the first update after loading always
     * highlights.
     */
    private long mCurLrcTime;//当前播放歌词的时间
    /**
     * Set true by a tapped line. While it is true, remove_text highlights without auto-scrolling.
     * It is cleared once a progress time falls inside the current window.
     */
    public boolean isClick = false;

    private long mNextLrcTime = 0;

    private String mBookId = "-1";
    private BookDetailTo mBookDetailTo;
    /**
     * Side effect of hasLrc: the section_lrcs entry of the last checked section. Pricing and
     * purchase state are read from it.
     */
    private SectionLrcsEntity mLrcsEntity;

    /**
     * Decides in setView whether the text or the buy panel is visible.
     */
    private boolean isBuy;
    private double mPrice;
    private double mBookPrice;

    @BindView(R.id.lrc_buy)
    RelativeLayout lrc_buy;
    @BindView(R.id.lrc_tv_buy_book)
    TextView lrc_tv_buy_book;
    @BindView(R.id.lrc_tv_buy_sub)
    TextView lrc_tv_buy_sub;

    /**
     * isClick is set before seeking, so the highlight for the tapped time does not scroll the view
     * away from the line the user touched.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickSpanEvent(ClickSpanEvent clickSpanEvent) {
        isClick = true;
        PlayManager.getInstance().seekTo((int) clickSpanEvent.getTime());
        remove_text((int) clickSpanEvent.getTime());
    }

    /**
     * Posted from onProgress, so highlight updates arrive on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLrcseekEvent(LrcseekEvent event) {
        remove_text(event.getSeekPosition());
    }

    /**
     * The downloaded file is only read here. lrcShow decides between .lrc and .txt from what now
     * exists on disk.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDownUrlSucsEvent(DownUrlSucsEvent event) {
        LogUtil.e(PlayActivity.tag, "下载成功显示 ====== " + event.getPath());

        lrcShow();
    }


    /**
     * Sticky, so an event posted before this fragment registered is still delivered during
     * register(). onDestroy removes it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onViewPagerRefreshEvent(ViewPagerRefreshEvent viewPagerRefreshEvent) {
        mBookDetailTo = viewPagerRefreshEvent.getBookDetailTo();
        mBookId = mBookDetailTo.book.id;
        mSectionId = viewPagerRefreshEvent.getSectionId();
        mCover = viewPagerRefreshEvent.getBookDetailTo().book.cover;

        // A local download record's cover overrides the cover from the event. It is looked up by
        // the event's book id: the player may still hold the previous book.
        BookTabEntity bookTabEntity = DownloadDBManager.INSTANCE.getBookTabEntity(mBookId);
        // A null record keeps the cover from the book detail.
        if (bookTabEntity != null) {
            mCover = bookTabEntity.getCover();
        }
        LogUtil.e(PlayActivity.tag, "onViewPagerRefreshEvent mCover == " + mCover);

        ImageLoaderUtils.display(mContext, play_head1, mCover);
        ImageLoaderUtils.display(mContext, play_head2, mCover);

        // Each hasLrc call also refreshes mLrcsEntity for this section.
        if (hasLrc(mSectionId)) {
            play_lrc1.setVisibility(View.GONE);
            play_lrc2.setVisibility(View.VISIBLE);
        } else {
            play_lrc1.setVisibility(View.VISIBLE);
            play_lrc2.setVisibility(View.GONE);
        }

        if (hasLrc(mSectionId)) {
            LogUtil.e(PlayActivity.tag, "hasLrc=====");

            // show_lrc sets isBuy from isBuyLrc and applies it through setView before isBuy()
            // below runs. A later result from isBuy() only shows up at the next setView.
            show_lrc();
        }

        isBuy();
    }


    /**
     * Switches to another section. It reads mBookDetailTo without a null check, so the sticky
     * ViewPagerRefreshEvent must have set it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshSectionTLEvent(RefreshSectionTLEvent event) {

        LogUtil.e(PlayActivity.tag, "event.gettitle =  " + event.getTitle());
        tv_section1.setText(event.getTitle());
        tv_section2.setText(event.getTitle());


        mSectionId = event.getSectionId();
        isBuy = event.isBuyLrc();
        mPrice = event.getPrice();
        mBookPrice = event.getBookPrice();
        mBookId = event.getBookId();

        // Replaces the event's title with the one stored for the player's current position in the
        // book detail's sections list.
        tv_section2.setText(mBookDetailTo.sections.get(PlayManager.getInstance().getPosition()).section.title);
        tv_section1.setText(mBookDetailTo.sections.get(PlayManager.getInstance().getPosition()).section.title);
        if (hasLrc(mSectionId)) {
            LogUtil.e(PlayActivity.tag, "hasLrc=====");
            play_lrc1.setVisibility(View.GONE);
            play_lrc2.setVisibility(View.VISIBLE);

            // Overwrites the purchase flag taken from the event with the local free-or-purchased
            // check.
            isBuy = isBuyLrc();
            setView();
            // Starts a new section's text at the top.
            scrollView.getRefreshableView().scrollTo(0, 0);
        } else {
            // Without lyrics: the large header, and neither the previous text nor the buy panel.
            play_lrc1.setVisibility(View.VISIBLE);
            play_lrc2.setVisibility(View.GONE);
            lv_lrc.setText(null);
            lrc_buy.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Overload for the second event type. It only updates the titles and keeps the section,
     * purchase state and text as they are.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshSectionTLEvent(RefreshSectionTLEvent2 event) {
        LogUtil.e(PlayActivity.tag, "RefreshSectionTLEvent2 ==== ");

        tv_section1.setText(event.getTitle());
        tv_section2.setText(event.getTitle());
    }


    /**
     * 是否已购买
     */
    private void isBuy() {
        if (hasLrc(mSectionId)) {
            if (MyApplication.getInstance().checkLogin(mContext)) {
                LoginTo loginTo = UserInfoDao.getUserData(mContext);
                if (loginTo.subscription == null) {
                    // mLrcsEntity is non-null here because hasLrc has just found and stored the
                    // entry.
                    if (mLrcsEntity.pricing.is_free || mLrcsEntity.account.has_purchased) {
                        LogUtil.e(PlayActivity.tag, "文本免费或已购买===");
                        isBuy = true;
                    } else {
                        LogUtil.e(PlayActivity.tag, "文本不免费===");
                        isBuy = false;
                    }
                } else {
                    final String expired_at = loginTo.subscription.expired_at;
                    TimeHelper.getNetTime(new GetNetTimeCallBack() {
                        @Override
                        public void setTime(long curentTime) {
                            LogUtil.e(PlayActivity.tag, "curentTime ==  " + curentTime);
                            LogUtil.e(PlayActivity.tag, "expired_at ==  " + expired_at);
                            // Inclusive: a network time equal to the expiry instant still counts
                            // as a valid subscription.
                            if (curentTime <= TimeHelper.timeToMillis(expired_at)) {
                                LogUtil.e(PlayActivity.tag, "会员未过期===");
                                isBuy = true;
                            } else {
                                LogUtil.e(PlayActivity.tag, "会员已过期===");

                                // NOT_NETWORK is treated as offline, as in every other network
                                // check in this class.
                                if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK) {
                                    //成功，保存到本地
                                    mSdkPresenter.getBookDetails(mBookId, new DataCallback<BookDetailTo>() {
                                        @Override
                                        public void onNext(BookDetailTo bookDetailTo) {
                                            mBookDetailTo = bookDetailTo;
                                            Gson gson = new Gson();
                                            String json = gson.toJson(bookDetailTo);
                                            // The cache key is the book id followed by
                                            // "_bookdetailto".
                                            CacheFileHelp.saveCacheInFileAtPhone(mContext, bookDetailTo.book.id + "_bookdetailto", json);
                                            // The last entry whose section id matches wins.
                                            for (SectionLrcsEntity sectionLrcsEntity : mBookDetailTo.section_lrcs) {
                                                if (TextUtils.equals(mSectionId, sectionLrcsEntity.section.id)) {
                                                    mLrcsEntity = sectionLrcsEntity;
                                                }
                                            }
                                            // On this path only an actual purchase unlocks the
                                            // text. is_free is not consulted.
                                            isBuy = mLrcsEntity.account.has_purchased;
                                        }
                                    });
                                } else {
                                    LogUtil.e(PlayActivity.tag, "没有网络===");

                                    isBuy = false;
                                }
                            }
                        }
                    });
                }
            } else {
                // Not logged in: same rule as a logged-in user without a subscription.
                if (mLrcsEntity.pricing.is_free || mLrcsEntity.account.has_purchased) {
                    isBuy = true;
                } else {
                    isBuy = false;
                }
            }
        } else {
            isBuy = false;
        }

    }


    /**
     * Cover URL from the book detail, or from the download record when one exists.
     */
    private String mCover;


    public static Fragment newInstance() {
        return new PlayTitleLargeFragment();
    }

    /**
     * EventBus registration can deliver the sticky event right away. show_lrc builds its own
     * helpers, so that path does not depend on the setup below.
     */
    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {

        EventBus.getDefault().register(this);

        PlayManager.getInstance().registerCallback(this);

        mLrcUtils = new LrcUtils();
        // An empty list makes remove_text a no-op until lyrics are loaded.
        mLrcEntryList = new ArrayList<>();
        // May be null at this point. getbottomY fetches the layout again when it needs it.
        mLayout = lv_lrc.getLayout();
        // Needed so clickable spans in lv_lrc receive taps.
        lv_lrc.setMovementMethod(LinkMovementMethod.getInstance());

    }


    @Override
    public void bindEvent() {
        // Both buttons route to onClick below.
        lrc_tv_buy_sub.setOnClickListener(this);
        lrc_tv_buy_book.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lrc_tv_buy_sub:
                buy_sub();
                break;
            case R.id.lrc_tv_buy_book:
                buy_section_lrc();
                break;
        }
    }

    /**
     * 购买vip
     */
    private void buy_sub() {
        // Opens the subscription screen only when a network is available; otherwise it shows a
        // tip.
        if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK) {
            ActivityRequest.getVipSubscribtionActivity(mContext);

        } else {
            ViewHelp.showTips(mContext, getString(R.string.no_net));
        }
    }

    /**
     * 购买文本
     */
    private void buy_section_lrc() {

        // Shows 0 in the prompt when no section entry has been resolved.
        double price = mLrcsEntity != null ? mLrcsEntity.pricing.price : 0;

        if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK) {
            // Confirmation prompt built from resource strings around the price. Login is checked
            // only after the user confirms.
            ViewHelp.showAlertDialog(mContext, getResources().getString(R.string.tips_confim) + "花" + price + getResources().getString(R.string.lang_bi) + getResources().getString(R.string.buy) + getResources().getString(R.string.lrc_text) + "?", getResources().getString(R.string.confirm), getResources().getString(R.string.cancel), new Runnable() {
                @Override
                public void run() {
                    if (MyApplication.getInstance().checkLogin(mContext)) {

                        LogUtil.e(PlayActivity.tag, "subId == " + mSectionId);
                        mSdkPresenter.buyLrc("section_lrc", mSectionId, new DataCallback<BookPurchaseEntity>() {
                            @Override
                            public void onNext(BookPurchaseEntity bookPurchaseEntity) {
                                // A null result leaves the buy panel as it is.
                                if (bookPurchaseEntity != null) {

                                    // Refreshes the player's data, then setView hides the buy
                                    // panel and shows or downloads the text.
                                    PlayManager.getInstance().refreshData(false);

                                    isBuy = true;
                                    ViewHelp.showTips(mContext, getResources().getString(R.string.success_to_buy));

                                    setView();

                                }
                            }
                        });

                    } else {
                        ActivityRequest.goLoginActivity(mContext);
                    }
                }
            }, null);
        } else {
            ViewHelp.showTips(mContext, getString(R.string.no_net));
        }
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.play_title_fragment_large;
    }


    /**
     * Removing the sticky event keeps a later instance from receiving this book's stale event.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        PlayManager.getInstance().unregisterCallback(this);
        ViewPagerRefreshEvent event = EventBus.getDefault().getStickyEvent(ViewPagerRefreshEvent.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * 是否有歌词
     */
    private boolean hasLrc(String mSectionId) {
        boolean hasLrc = false;
        if (mBookDetailTo != null && !TextUtils.isEmpty(mSectionId)  && mBookDetailTo.section_lrcs != null) {
            for (SectionLrcsEntity sectionLrcsEntity : mBookDetailTo.section_lrcs) {
                if (mSectionId.equals(sectionLrcsEntity.section.id)) {
                    hasLrc = true;
                    mLrcsEntity = sectionLrcsEntity;
                }
            }
        }
        return hasLrc;
    }


    /**
     * 显示歌词
     */
    private void show_lrc() {
        scrollView.getRefreshableView().scrollTo(0, 0);

        mLrcUtils = new LrcUtils();
        mLrcEntryList = new ArrayList<>();
        mLayout = lv_lrc.getLayout();

        lv_lrc.setMovementMethod(LinkMovementMethod.getInstance());

        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<ScrollView> refreshView) {
                // The refresh indicator is dismissed after 1000 ms, whether or not the new
                // download has finished.
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                    }
                }, 1000);

                // 删除本地文件
                if (FileUtil.fileExists(mContext, mSectionId)) {
                    LogUtil.e(PlayActivity.tag, "文本已下载，删除");
                    FileUtil.fileDel(mContext, mSectionId);

                }
                LogUtil.e(PlayActivity.tag, "文件未下载，提示下载");

                //重新下载歌词
                getLrc();

            }
        });

        isBuy = isBuyLrc();
        setView();
    }

    //下载歌词
    private void getLrc() {
        if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK) {
            LogUtil.e(PlayActivity.tag, "subId == " + mSectionId);
            mSdkPresenter.getLrcUrl(mSectionId, new DataCallback<LrcUrlEntrty>() {
                @Override
                public void onNext(LrcUrlEntrty lrcUrlEntrty) {
                    MainActivity.downLoadManager.downLrc(lrcUrlEntrty.url, mSectionId);
                }
            });
        } else {
            // Offline, the text view shows a no-network message instead of the text.
            lv_lrc.setText(R.string.no_net_lrc);
        }
    }

    /**
     * 是否购买歌词
     */
    private boolean isBuyLrc() {
        if (hasLrc(mSectionId)) {
            LogUtil.e(PlayActivity.tag, "mLrcsEntity.pricing.is_free == " + mLrcsEntity.pricing.is_free);
            LogUtil.e(PlayActivity.tag, "mLrcsEntity.account.has_purchased == " + mLrcsEntity.account.has_purchased);
            //是否免费,是否已购买
            return mLrcsEntity.pricing.is_free || mLrcsEntity.account.has_purchased;
        }
        return false;

    }

    /**
     * 显示
     */
    private void setView() {

        if (isBuy) {
            lrc_buy.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // Either a timed .lrc file or a plain .txt file counts as downloaded.
            if (FileUtil.fileExists(mContext, mSectionId) || FileUtil.fileExistsTxt(mContext, mSectionId)) {
                LogUtil.e(PlayActivity.tag, "文本已下载，免费");
                lrcShow();
            } else {
                LogUtil.e(PlayActivity.tag, "文件未下载，提示下载");
                getLrc();
            }
        } else {
            lrc_buy.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }


    /**
     * 加载显示歌词
     */
    private void lrcShow() {

        if (isLrc(mSectionId)) {
            mSpannableStringList = new ArrayList<>();
            mSpannableStringBuilder = new SpannableStringBuilder();
            mLrcUtils.loadLrc(mContext, mSectionId);

            // When no lyric file could be loaded, lv_lrc keeps its previous text.
            if (mLrcUtils.mIsExistsLrc) {
                mCurLrcTime = 0;
                mNextLrcTime = 0;
                mLrcEntryList = mLrcUtils.getLyrics();
                for (LrcEntry lrcEntry : mLrcEntryList) {
                    SpannableString spannableString = addA(lrcEntry);
                    mSpannableStringList.add(spannableString);
                    mSpannableStringBuilder.append(spannableString);
                }
                lv_lrc.setText(mSpannableStringBuilder);
            }
        } else {
            LogUtil.e(PlayActivity.tag, "gettxt");

            // isLrc returns false only when the .txt file exists, so getTxt normally finds it
            // here.
            lv_lrc.setText(getTxt());
        }
    }

    // 使用BufferedReader逐行读取文件

    /**
     * 获取文本
     */
    private String getTxt() {
        String result = "";

        String mLrcUtilsPath = FileHelp.getDiskFileDir(mContext) + File.separator + "lrc";
        File mTxtPath = new File(mLrcUtilsPath);
        // Creates the lrc directory on first use so the path is valid later.
        if (!mTxtPath.exists()) {
            mTxtPath.mkdirs();
        }

        File file = new File(mLrcUtilsPath + File.separator + mSectionId + ".txt");

        if (!file.exists()) {
            return null;
        }

        try {
            InputStream instream = new FileInputStream(file);
            InputStreamReader inputreader = new InputStreamReader(instream);
            BufferedReader buffreader = new BufferedReader(inputreader);

            String line;
            //分行读取
            while ((line = buffreader.readLine()) != null) {
                result += "\t\t\t\t" + line + "\n\n";
            }
            instream.close();
        } catch (FileNotFoundException e) {
            LogUtil.d(PlayActivity.tag, "The File doesn't not exist.");
        } catch (IOException e) {
            LogUtil.d(PlayActivity.tag, e.getMessage());
        }
        return result;
    }

    /**
     * The builder's text is always the concatenation of mSpannableStringList in order, and index j
     * in that list matches mLrcEntryList j.
     */
    private SpannableStringBuilder mSpannableStringBuilder;
    private List<SpannableString> mSpannableStringList;

    /**
     * 设置歌词点击事件
     */
    private SpannableString addA(LrcEntry entry) {
        SpannableString spannableString = new SpannableString(entry.text);
        spannableString.setSpan(new CustomUrlSpan(mContext, entry.getTime()), 0, entry.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 是否是歌词
     */
    private boolean isLrc(String mSectionId) {
        boolean islrc = true;
        String mLrcUtilsPath = FileHelp.getDiskFileDir(mContext) + File.separator + "lrc";
        File mTxtPath = new File(mLrcUtilsPath);
        if (!mTxtPath.exists()) {
            mTxtPath.mkdirs();
        }

        File lrc = new File(mLrcUtilsPath + File.separator + mSectionId + ".lrc");
        if (lrc.exists()) {
            islrc = true;
        } else {
            File txt = new File(mLrcUtilsPath + File.separator + mSectionId + ".txt");
            if (txt.exists()) {
                islrc = false;
            } else {
                islrc = true;
            }
        }
        return islrc;
    }

    /**
     * Highlights the lyric line whose time window contains time and may scroll to it. Entries are
     * assumed to be in ascending time order. Entry j owns the window from its own time up to, but
     * not including, the time of entry j+1. The last entry matches from its own time on.
     * Example: with entries at 0, 5000 and 9000 ms, a time of 6000 highlights the second line and
     * a ends at the length of the first line's text.
     */
    private void remove_text(int time) {
        if (mLrcEntryList.size() > 0) {
            if (mLrcEntryList == null) {
                return;
            }

            // A zero height means the view is not laid out yet, so no scroll target can be
            // computed.
            if (scrollView.getHeight() <= 0) {
                return;
            }

            // Before the first line starts, nothing is highlighted.
            if (time < mLrcEntryList.get(0).getTime()) {
                return;
            }

            if (time >= mCurLrcTime && time < mNextLrcTime) {
                isClick = false;
                return;
            }

            int a = 0;
            SpannableString intersectingSpannableString = null;

            //取消其它span
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color._ffffff));
            // Clears the old highlight everywhere in the builder before a new one is applied.
            CharacterStyle[] imageSpans = mSpannableStringBuilder.getSpans(0, mSpannableStringBuilder.length(), ForegroundColorSpan.class);

            for (CharacterStyle foregroundColorSpan1 : imageSpans) {
                mSpannableStringBuilder.removeSpan(foregroundColorSpan1);
            }

            // a accumulates the lengths of the lines before j, which gives line j's start offset
            // in the builder.
            for (int j = 0; j < mLrcEntryList.size(); j++) {

                LrcEntry lrcCurEntry = mLrcEntryList.get(j);
                LrcEntry lrcNextEntry = null;
                if (j + 1 != mLrcEntryList.size()) {
                    lrcNextEntry = mLrcEntryList.get(j + 1);
                }

                mCurLrcTime = lrcCurEntry.getTime();
                // The last line has no successor, so its window is open-ended.
                mNextLrcTime = lrcNextEntry == null ? Long.MAX_VALUE : lrcNextEntry.getTime();

                if ((time >= lrcCurEntry.getTime() && lrcNextEntry != null && (time < lrcNextEntry.getTime())) || (time >= lrcCurEntry.getTime() && lrcNextEntry == null)) {
                    intersectingSpannableString = mSpannableStringList.get(j);
                    intersectingSpannableString.setSpan(foregroundColorSpan, 0, intersectingSpannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    // H is the pixel bottom of the highlighted line, taken from the builder text
                    // from its start to the end of line j.
                    int H = getbottomY(mSpannableStringBuilder.subSequence(0, a + mSpannableStringList.get(j).length()).toString());
                    int scrollY = 0;
                    int h = 0;
                    int boolh = 0;
                    if (scrollView.getHeight() != 0) {
                        scrollY = scrollView.getScrollY() / scrollView.getHeight();
                    }
                    if (scrollView.getRefreshableView().getScrollY() != 0) {
                        // h and boolh are the quotient and remainder of H by the inner scroll
                        // offset plus 200. For example, with H 1000, scroll offset 300 and view
                        // height 800, h is 2 and boolh is 200. Since 200 is below 600,
                        // isScreentTow turns true and the auto-scroll is skipped.
                        h = H / (scrollView.getRefreshableView().getScrollY() + 200);
                        boolh = H % (scrollView.getRefreshableView().getScrollY() + 200);
                    }

                    boolean isScreentTow = false;
                    if (h >= 1 && h < 3 && boolh > 0 && boolh < scrollView.getHeight() - 200) {
                        isScreentTow = true;
                    }
                    // Scrolls only when the line's bottom is within 30 px of the view height or
                    // beyond it, no tap is pending, and the check above did not suppress it. The
                    // line's bottom then lands 500 px below the top.
                    if (H >= scrollView.getHeight() - 30 && !isClick && !isScreentTow) {
                        scrollView.getRefreshableView().scrollTo(0, H - 500);
                        isClick = false;
                    }

                    break;
                } else {
                    a = a + mSpannableStringList.get(j).length();
                }

            }

            if (intersectingSpannableString != null) {
                // Writes the re-spanned line back at its offset so the color span ends up in the
                // builder, then redisplays the text.
                mSpannableStringBuilder.replace(a, a + intersectingSpannableString.length(), intersectingSpannableString);
                lv_lrc.setText(mSpannableStringBuilder);
            }
        }
    }

    /**
     * 当前行高度
     */
    private int getbottomY(String s) {
        int lineId = lv_lrc.getText().toString().indexOf(s) + s.length();
        Rect bounds = new Rect();
        mLayout = lv_lrc.getLayout();
        if (mLayout != null) {
            int line = mLayout.getLineForOffset(lineId);
            mLayout.getLineBounds(line, bounds);
            return bounds.bottom;
        }
        return 0;
    }

    @Override
    public void onStateChanged(int i) {

    }

    /**
     * Forwards the player's position in ms through EventBus, and only when the current section has
     * lyrics.
     */
    @Override
    public void onProgress(int i, int i1) {
        if (hasLrc(mSectionId)) {
            EventBus.getDefault().post(new LrcseekEvent(i));
        }
    }

    /**
     * The remaining PlayManager callbacks have no effect in this fragment.
     */
    @Override
    public void onDelete(String s) {

    }

    @Override
    public void onShowAlarm(int i) {

    }

    @Override
    public void onHideAlarm() {

    }

    @Override
    public void onToast(String s, int i) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onBuy() {

    }

    @Override
    public void onShutdown() {

    }

}
