/*
 * Shows a section's timed lyrics or plain text, or a purchase panel when access is not granted.
 * Event bus events supply the section, book and prices. isBuy then decides access from the cached
 * section lyric entity, the login state and the subscription expiry. setView either shows the
 * cached file or requests a download URL, and the view is redrawn when the download event arrives.
 * Playback progress from PlayManager is reposted as seek events, and remove_text recolors and may
 * scroll to the line whose time range holds the position. Events arrive only after initView
 * registers the fragment, and initView also creates the entry list and the lyric loader that the
 * handlers use.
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
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.baitingsdk.cache.UserInfoDao;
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
import com.garveto.hdbaiting.eventBus.ViewPagerRefreshEvent;
import com.garveto.hdbaiting.help.FileHelp;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.utils.FileUtil;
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
 * Of the PlayManager callbacks, only onProgress does any work; the others are empty.
 */
public class LrcFragment extends BaseFragment implements PlayManager.Callback{
    private String tag = "LrcFragment";

    @BindView(R.id.lrc_view)
    FrameLayout lrc_view;
    @BindView(R.id.scrollView)
    PullToRefreshScrollView scrollView;
    @BindView(R.id.lv_lrc)
    TextView lv_lrc;
    @BindView(R.id.lrc_buy)
    RelativeLayout lrc_buy;
    @BindView(R.id.lrc_tv_buy_sub)
    TextView lrc_tv_buy_sub;
    @BindView(R.id.lrc_tv_buy_book)
    TextView lrc_tv_buy_book;

    /**
     * This is the section lyric entity for mSectionId, set as a side effect of hasLrc and of the
     * book-detail refetch in isBuy. The branches of isBuy read it without a null check, so they
     * run only after hasLrc returns true.
     */
    private SectionLrcsEntity mLrcsEntity;
    private BookDetailTo mBookDetailTo;
    private List<LrcEntry> mLrcEntryList;
    /**
     * Both ids start at "-1" until an event supplies real values. The section id also names the
     * cached .lrc and .txt files.
     */
    private String mSectionId = "-1";
    private boolean isBuy;//文本是否购买
    /**
     * Together these hold the range of the highlighted line. remove_text returns early while
     * progress stays at or above mCurLrcTime and below mNextLrcTime.
     */
    private long mNextLrcTime = 0;//下一句歌词的时间
    private long mCurLrcTime;//当前歌词的时间
    /**
     * This is fetched again in getbottomY, because a TextView's layout is null until it has been
     * laid out.
     */
    private Layout mLayout;
    /**
     * Tapping a span sets this, so the seek it starts does not auto-scroll the text. remove_text
     * clears it once progress falls inside the current range.
     */
    public boolean isClick = false;
    private String mBookId = "-1";
    /**
     * The builder holds the whole displayed text. The list keeps each line's span by entry index,
     * so one line can be recolored and spliced back at its offset.
     */
    private SpannableStringBuilder mSpannableStringBuilder;
    private List<SpannableString> mSpannableStringList;
    /**
     * These are the section and whole-book text prices from RefreshSectionTLEvent, and the
     * purchase dialogs quote them.
     */
    private double mPrice,mBookPrice;

    @Override
    public void onResume() {
        super.onResume();
        setView();
    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onProgress(int progress, int duration) {

        // Each progress tick comes back to this fragment on the main thread through
        // onLrcseekEvent, which moves the highlight.
        EventBus.getDefault().post(new LrcseekEvent(progress));
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onToast(String str, int mode) {

    }

    @Override
    public void onBuy() {

    }

    @Override
    public void onShutdown() {

    }

    @Override
    public void onShowAlarm(int alarm) {

    }

    @Override
    public void onHideAlarm() {

    }

    @Override
    public void onDelete(String id) {

    }

    public static LrcFragment newInstance(String sectionId,boolean b) {
        LrcFragment playFragment = new LrcFragment();
        Bundle bundle=new Bundle();
        bundle.putString("sectionId",sectionId);
        bundle.putBoolean("isBuy",b);
        playFragment.setArguments(bundle);
        return playFragment;
    }

    public static Fragment newInstance() {
        LrcFragment playFragment = new LrcFragment();
        return playFragment;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onViewPagerRefreshEvent(ViewPagerRefreshEvent event) {
        mBookDetailTo = event.getBookDetailTo();
        mBookId = mBookDetailTo.book.id;
        mSectionId = event.getSectionId();
        isBuy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshSectionTLEvent(RefreshSectionTLEvent event) {
        mSectionId = event.getSectionId();
        isBuy = event.isBuyLrc();
        mPrice = event.getPrice();
        mBookPrice = event.getBookPrice();
        mBookId = event.getBookId();
        isBuy();
        LogUtil.e(tag,"isBuy == "+isBuy);
        setView();
        // A new section starts with the text scrolled back to the top.
        scrollView.getRefreshableView().scrollTo(0,0);
    }

    /**
     * This writes the access result to the isBuy field rather than returning it. With no lyric
     * entry for the section, access is false. Logged-out users, and logged-in users with no
     * subscription, get access when the text is free or already purchased. With a subscription,
     * the field changes only inside the time callback, after this method has returned.
     */
    private void isBuy(){
        if (hasLrc(mSectionId)){
            // hasLrc has just pointed mLrcsEntity at this section's entry, and every branch below
            // reads it.
            if (MyApplication.getInstance().checkLogin(mContext)){
                LoginTo loginTo = UserInfoDao.getUserData(mContext);
                if (loginTo.subscription == null){
                    if (!mLrcsEntity.pricing.is_free){
                        if (!mLrcsEntity.account.has_purchased){
                            LogUtil.e(tag,"文本不免费===");
                            isBuy = false;
                        }else{
                            LogUtil.e(tag,"文本免费或已购买===");
                            isBuy = true;
                        }
                    }else{
                        LogUtil.e(tag,"文本免费或已购买===");
                        isBuy = true;
                    }
                }else{
                    String expired_at = loginTo.subscription.expired_at;
                    // isBuy is set only once the time arrives. The check is inclusive, so a time
                    // equal to expired_at in milliseconds still counts as unexpired.
                    TimeHelper.getNetTime(new GetNetTimeCallBack() {
                        @Override
                        public void setTime(long mCurrentTime) {
                            LogUtil.e(tag,"curentTime ==  "+mCurrentTime);
                            LogUtil.e(tag,"expired_at ==  "+expired_at);
                            if (mCurrentTime<= TimeHelper.timeToMillis(expired_at)){//没有过期
                                LogUtil.e(tag,"会员未过期===");
                                isBuy = true;
                            }else{//过期
                                LogUtil.e(tag,"会员已过期===");

                                // NOT_NETWORK is treated as offline, so the cached entity decides. A
                                // paid text counts as bought only when has_purchased is true and
                                // purchased_at is present.
                                if (NetworkHelper.getInstance(mContext).getStatus() == NetworkHelper.NOT_NETWORK){
                                    LogUtil.e(tag,"没有网络===");
                                    // This offline rule is stricter than the logged-out one, since
                                    // a paid text also needs a purchased_at value.
                                    boolean has_purchased = mLrcsEntity.account.has_purchased;//章节歌词是否买过
                                    String purchased_at = mLrcsEntity.account.purchased_at;
                                    LogUtil.e(tag,"has_purchased == "+has_purchased);
                                    LogUtil.e(tag,"purchased_at == "+purchased_at);
                                    if (mLrcsEntity.pricing.is_free){//免费
                                        isBuy = true;
                                    }else{//不免费
                                        if (has_purchased){//买过
                                            if (purchased_at ==null){
                                                isBuy=false;
                                            }else {
                                                isBuy=true;
                                            }
                                        }else{
                                            isBuy = false;
                                        }
                                    }

                                }else{
                                    // Online with an expired subscription, this refetches the book
                                    // details and rewrites the cached JSON under
                                    // "<bookId>_bookdetailto". Access then follows has_purchased
                                    // alone; is_free is not consulted on this path.
                                    mSdkPresenter.getBookDetails(mBookId, new DataCallback<BookDetailTo>() {
                                        @Override
                                        public void onNext(BookDetailTo detailTo) {
                                            mBookDetailTo = detailTo;
                                            Gson gson = new Gson();//重新保存bookdatailto信息
                                            String s = gson.toJson(detailTo);
                                            CacheFileHelp.saveCacheInFileAtPhone(mContext, mBookDetailTo.book.id + "_bookdetailto", s);
                                            // The loop has no break, so the last matching entry
                                            // wins. If none matches, mLrcsEntity keeps the entry
                                            // that hasLrc picked earlier.
                                            for (SectionLrcsEntity sectionLrcsEntity : mBookDetailTo.section_lrcs) {//歌词实体类
                                                if (mSectionId.equals(sectionLrcsEntity.section.id)) {
                                                    mLrcsEntity = sectionLrcsEntity;
                                                }
                                            }
                                            isBuy = mLrcsEntity.account.has_purchased;
                                        }
                                    });
                                }

                            }
                        }
                    });

                }

            }else{
                // Logged out, the rule is the same free-or-purchased check as the no-subscription
                // branch, applied to the cached entity.
                if (!mLrcsEntity.pricing.is_free){
                    if (!mLrcsEntity.account.has_purchased){
                        isBuy = false;
                    }else{
                        isBuy = true;
                    }
                }else{
                    isBuy = true;
                }
            }
        }else{
            // This case also covers book details not yet received, since hasLrc then returns
            // false.
            isBuy = false;
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDownUrlSucsEvent(DownUrlSucsEvent event) {
        LogUtil.e(tag,"下载成功显示 ====== "+event.getPath());
        lrcShow();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickSpanEvent(ClickSpanEvent event) {
        // isClick is set before the seek, so the highlight update below leaves the scroll position
        // where the user tapped.
        isClick = true;
        // The span time is cast to int for both the seek and the highlight.
        PlayManager.getInstance().seekTo((int)event.getTime());
        remove_text((int)event.getTime());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLrcseekEvent(LrcseekEvent event) {
        remove_text(event.getSeekPosition());
    }

    /**
     * This loads the cached .lrc file; its mIsExistsLrc flag tells whether the last loadLrc call
     * found one.
     */
    private LrcUtils mLrcUtils;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(LrcFragment.this);
        PlayManager.getInstance().registerCallback(this);
        mLrcUtils = new LrcUtils();
        mLrcEntryList  = new ArrayList<>();//歌词实体类
        // This may still be null before the first layout pass.
        mLayout = lv_lrc.getLayout();
        // Clickable spans in the text, such as the per-line spans built by addA, receive taps only
        // with a link movement method.
        lv_lrc.setMovementMethod(LinkMovementMethod.getInstance());
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The spinner closes after a fixed 1000 ms, whether or not the download has
                // finished.
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.onRefreshComplete();
                    }
                }, 1000);

                // The old file is removed first so the download replaces it. When offline, getdata
                // only shows the no-network message, and the text is left with nothing cached.
                if (FileUtil.fileExists(mContext, mSectionId)){
                    LogUtil.e(tag,"文本已下载，删除");
                    FileUtil.fileDel(mContext, mSectionId);
                }
                LogUtil.e(tag,"文件未下载，提示下载");
                getdata();
            }
        });

    }
    private void getdata(){
        // Completion comes back as a DownUrlSucsEvent, which triggers lrcShow.
        if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK) {
            mSdkPresenter.getLrcUrl(mSectionId, new DataCallback<LrcUrlEntrty>() {
                @Override
                public void onNext(LrcUrlEntrty lrcUrlEntrty) {
                    LogUtil.e(tag,"lrcUrlEntrty.url == "+lrcUrlEntrty.url);
                    MainActivity.downLoadManager.downLrc(lrcUrlEntrty.url, mSectionId);
                }
            });
        } else {
            lv_lrc.setText(R.string.no_net_lrc);
        }
    }

    /**
     * When bought, the scroll view shows the cached text or starts a download. When not bought,
     * only the purchase panel is visible.
     */
    private void setView(){
        LogUtil.e(tag,"isBuy == "+isBuy);
            if (isBuy) {
                lrc_buy.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                // A cached .lrc or .txt for the section is enough to skip the download.
                if (FileUtil.fileExists(mContext, mSectionId) || FileUtil.fileExistsTxt(mContext, mSectionId)) {
                    LogUtil.e(tag, "文本已下载，免费");
                    lrcShow();
                } else {
                    LogUtil.e(tag, "文件未下载，提示下载");
                    getdata();
                }
            } else {
                lrc_buy.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            }
    }

    private void lrcShow(){
        // isLrc is also true when neither file exists, so a missing file goes through loadLrc, and
        // the text is not replaced when mIsExistsLrc is false.
        if(isLrc(mSectionId)){//是否是歌词文件
            mSpannableStringList = new ArrayList<>();
            mSpannableStringBuilder = new SpannableStringBuilder();
            mLrcUtils.loadLrc(mContext, mSectionId);
            if (mLrcUtils.mIsExistsLrc){
                // Zeroing both bounds ensures the next remove_text call cannot return early, so
                // the new text is highlighted afresh.
                mCurLrcTime = 0;
                mNextLrcTime = 0;
                mLrcEntryList = mLrcUtils.getLyrics();
                // Each entry becomes one span, appended to the builder in order and stored at the
                // same index in the list; remove_text relies on this pairing.
                for (LrcEntry entry:mLrcEntryList) {
                    SpannableString spannableString = addA(entry);
                    mSpannableStringList.add(spannableString);
                    mSpannableStringBuilder.append(spannableString);
                }
                lv_lrc.setText(mSpannableStringBuilder);
            }
        }else{
            LogUtil.e(tag,"gettxt");
            lv_lrc.setText(getTxt());
        }

    }
    /**
     * This reads the section's .txt cache line by line, indenting each line with four tabs and
     * following it with a blank line. For lines "a" and "b" the result is
     * "\t\t\t\ta\n\n\t\t\t\tb\n\n". It returns null when the file is absent, and whatever was read
     * so far if an IOException occurs.
     */
    private String getTxt(){
        String fileName = mSectionId;
        InputStream inputStream = null;
        String txt = "";
        String sdDir = FileHelp.getDiskFileDir(mContext)+"/lrc";
        File file = new File(sdDir);
        // The lrc directory is created as a side effect even though this only reads.
        if (!file.exists()) {
            file.mkdirs();
        }
        File path = new File(sdDir+"/"+fileName+".txt");
        if(!path.exists()){
            return null;
        }

        try {
            inputStream = new FileInputStream(path);
            InputStreamReader isr = new InputStreamReader(inputStream);
            BufferedReader br = new BufferedReader(isr);
            String str = null;
            while( (str = br.readLine())!=null){
                txt = txt+ "\t\t\t\t" +str+"\n\n";
            }
            inputStream.close();
        } catch (FileNotFoundException e) {
            LogUtil.d(tag, "The File doesn't not exist.");
        } catch (IOException e) {
            LogUtil.d(tag, e.getMessage());
        }
        return txt;
    }
    /**
     * This picks the loader: true when a .lrc exists, false only when just the .txt exists, and
     * true when neither exists.
     */
    private boolean isLrc(String sectionId) {
        String sdDir = FileHelp.getDiskFileDir(mContext)+"/lrc";
        File file = new File(sdDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        File xiangxi = new File(sdDir+"/"+sectionId+".lrc");
        File path = new File(sdDir+"/"+sectionId+".txt");

        if(xiangxi.exists()){
            return true;
        }else{
            if (path.exists()) {
                return false;
            }else {
                return true;
            }
        }
    }

    private SpannableString addA(LrcEntry entry) {
        // The whole of the entry's text is covered by one CustomUrlSpan built with the entry time.
        // Exclusive bounds keep text inserted at either edge outside the span.
        SpannableString spanableInfo = new SpannableString(entry
                .text);
        spanableInfo.setSpan(new CustomUrlSpan(mContext, entry.getTime()), 0,
                entry.text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.play_fragment_lrc;
    }

    @Override
    public void bindEvent() {
        lrc_tv_buy_sub.setOnClickListener(this);
        lrc_tv_buy_book.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lrc_tv_buy_sub://订阅会员
                if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK){
                    ActivityRequest.getVipSubscribtionActivity(mContext);
                }else{
                    ViewHelp.showTips(mContext,getString(R.string.no_net));
                }

                break;
            case R.id.lrc_tv_buy_book://购买
                if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK){
                    buy_section_lrc();
                }else{
                    ViewHelp.showTips(mContext,getString(R.string.no_net));
                }
                break;
        }
    }
    /**
     * 购买整本书的文本
     */
    private void buy_book_lrc() {
        // The dialog quotes mBookPrice. On confirm, it buys with type "book" keyed by mBookId if
        // logged in, and otherwise opens the login screen.
        ViewHelp.showAlertDialog(mContext,
                getResources().getString(R.string.tips_confim) + "花" +
                        mBookPrice + getResources().getString(R.string.lang_bi) + getResources().getString(R.string.buy)
                         + getResources().getString(R.string.lrc_text) + "?",
                getResources().getString(R.string.confirm),
                getResources().getString(R.string.cancel), new Runnable() {
                    @Override
                    public void run() {
                        if (MyApplication.getInstance().checkLogin(mContext)) {
                            mSdkPresenter.buyLrc("book", mBookId, new DataCallback<BookPurchaseEntity>() {
                                @Override
                                public void onNext(BookPurchaseEntity bookPurchaseEntity) {
                                    // A null entity leaves isBuy and the view unchanged.
                                    if (null != bookPurchaseEntity) {
                                        PlayManager.getInstance().refreshData(false);
                                        isBuy = true;
                                        ViewHelp.showTips(mContext,getResources().getString(R.string.success_to_buy));
                                        setView();
                                    }
                                }
                            });
                        } else {
                            ActivityRequest.goLoginActivity(mContext);
                        }
                    }

                }, null);
    }
    /**
     * 购买单个章节的文本
     */
    private void buy_section_lrc() {
        // This follows the whole-book flow but buys type "section_lrc" keyed by mSectionId at
        // mPrice.
        ViewHelp.showAlertDialog(mContext,
                getResources().getString(R.string.tips_confim) + "花" +
                        mPrice + getResources().getString(R.string.lang_bi) + getResources().getString(R.string.buy)
                         + getResources().getString(R.string.lrc_text) + "?",
                getResources().getString(R.string.confirm),
                getResources().getString(R.string.cancel), new Runnable() {
                    @Override
                    public void run() {
                        if (MyApplication.getInstance().checkLogin(mContext)) {
                            mSdkPresenter.buyLrc("section_lrc", mSectionId, new DataCallback<BookPurchaseEntity>() {
                                @Override
                                public void onNext(BookPurchaseEntity bookPurchaseEntity) {
                                    if (null != bookPurchaseEntity) {
                                        PlayManager.getInstance().refreshData(false);
                                        // On success, the field is set directly instead of
                                        // rerunning isBuy(), and setView then shows or downloads
                                        // the text.
                                        isBuy = true;
                                        ViewHelp.showTips(mContext,getResources().getString(R.string.success_to_buy));
                                        setView();
                                    }
                                }
                            });
                        } else {
                            ActivityRequest.goLoginActivity(mContext);
                        }
                    }

                }, null);
    }

    @Override
    public void onDestroy() {
        PlayManager.getInstance().unregisterCallback(this);
        //删除ViewPagerRefreshEvent
        ViewPagerRefreshEvent event = EventBus.getDefault().getStickyEvent(ViewPagerRefreshEvent.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
        EventBus.getDefault().unregister(LrcFragment.this);
        super.onDestroy();
    }

    /**
     * This highlights the line playing at progress, in milliseconds. It clears every color span,
     * finds the entry whose range holds progress, colors that line's span white, and splices it
     * back at the summed length of the lines before it. It returns early when there are no
     * entries, when the view has no height yet, when progress is before the first line, or when
     * progress is still in the current range.
     */
    private void remove_text(int progress){
        if (mLrcEntryList.size() <= 0){
            return;
        }
        if (mLrcEntryList == null){
            return;
        }
        if (scrollView.getHeight()<=0){
            return;
        }
        // Because this returns before the color spans are cleared, any earlier highlight stays as
        // it is.
        if (progress<mLrcEntryList.get(0).getTime()){
            return;
        }
        // For example, with entries at 0, 5000 and 9000 and the 5000 line highlighted, progress
        // 7000 returns here, while progress 9100 moves the highlight.
        if (progress >= mCurLrcTime && progress < mNextLrcTime){
            isClick = false;
            return;
        }

        SpannableString curlrcTxtSpannableString = null;
        int curLength = 0;
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color._ffffff));

        // Clearing every foreground color span first ensures that only one line stays colored.
        ForegroundColorSpan[] colorSpans = mSpannableStringBuilder.getSpans(0, mSpannableStringBuilder.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan foreSpan : colorSpans) {
            mSpannableStringBuilder.removeSpan(foreSpan);
        }
        LrcEntry currentLrc = null,next_currentLrc = null;
        for (int i = 0; i < mLrcEntryList.size(); i++) {
            currentLrc = mLrcEntryList.get(i);
            next_currentLrc = i+1 != mLrcEntryList.size() ? mLrcEntryList.get(i+1):null;
            // These track the entry being tested, so after the break they hold the matched line's
            // range. The last entry's range ends at Long.MAX_VALUE.
            mCurLrcTime = currentLrc.getTime();
            mNextLrcTime = next_currentLrc != null ? next_currentLrc.getTime() : Long.MAX_VALUE;
            // Every line, the last one too, matches from its time inclusive.
            if ((progress >= currentLrc.getTime() && next_currentLrc != null && progress < next_currentLrc.getTime())||
                    (progress >= currentLrc.getTime() && next_currentLrc == null)){//歌词在进行中
                curlrcTxtSpannableString = mSpannableStringList.get(i);
                curlrcTxtSpannableString.setSpan(colorSpan, 0, curlrcTxtSpannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // getbottomY gets the text from the start up to this line's end, so a repeated
                // line resolves to its own copy.
                int currentPosition = getbottomY(mSpannableStringBuilder.subSequence(0, curLength + mSpannableStringList.get(i).length()).toString());

                int a;
                if (scrollView.getHeight()!=0){
                     a =  scrollView.getScrollY()/scrollView.getHeight();
                }
                // b and c are the quotient and remainder of the line bottom against the scroll
                // offset plus 200 px. With offset 300 and a bottom of 900, b is 1 and c is 400;
                // with offset 0, both are 0.
                int b;
                int c;
                if (scrollView.getRefreshableView().getScrollY()!=0){
                    b =  currentPosition /(scrollView.getRefreshableView().getScrollY()+200);
                    c =  currentPosition %(scrollView.getRefreshableView().getScrollY()+200);
                }else{
                    b=0;
                    c=0;
                }

                // Continuing the example, a view 800 px high gives 400 < 600, so isScroll is true
                // and no jump happens.
                boolean isScroll = false;
                if (b >=1 && b <3){
                    if (c>0 && c < scrollView.getHeight()-200){
                        isScroll = true;
                    }
                }
                // Otherwise, once the line bottom passes the view height less 30 and the line was
                // not tapped, the text scrolls so the line bottom sits 500 px below the top.
                if (currentPosition>=scrollView.getHeight()-30 && !isClick && !isScroll){
                    scrollView.getRefreshableView().scrollTo(0,currentPosition -500);
                    isClick = false;
                }
                break;
            }else{
                // The sum of the lengths of the lines before the match gives the match's start
                // offset in the builder.
                curLength+=mSpannableStringList.get(i).length();
            }
        }
        // no line matches
        if (curlrcTxtSpannableString == null){
            return;
        }
        // The recolored span is written back over its own range, so the builder now carries the
        // new color before the view is updated.
        mSpannableStringBuilder.replace(curLength,curlrcTxtSpannableString.length()+curLength,curlrcTxtSpannableString);
        lv_lrc.setText(mSpannableStringBuilder);
    }

    private int getbottomY(String text) {
        // This finds the end of text inside the displayed string and returns the pixel bottom of
        // the layout line holding that offset, or 0 before layout.
        int index = lv_lrc.getText().toString().indexOf(text)+text.length();
        Rect rect = new Rect();
        mLayout = lv_lrc.getLayout();
        if (mLayout != null){
            int line = mLayout.getLineForOffset(index);
            mLayout.getLineBounds(line, rect);
            return rect.bottom;
        }else{
            return 0;
        }
    }

    /**
     * This is a free-or-purchased check on the cached entity only, with no login or subscription
     * check. It returns false when the section has no lyric entry.
     */
    private boolean isBuyLrc(){
        boolean isBuy = false;
        if (hasLrc(mSectionId)){
            if (mLrcsEntity.pricing.is_free){
                isBuy = true;
            }else{
                if (mLrcsEntity.account.has_purchased){
                    isBuy = true;
                }else{
                    isBuy = false;

                }

            }
        }

        return isBuy;
    }
    /**
     * 是否有此章节的歌词
     */
    private boolean hasLrc(String sectionId) {
        boolean has = false;
        // This needs book details already received; a null book, an empty id or a missing list all
        // give false.
        if (mBookDetailTo != null && !TextUtils.isEmpty(sectionId) && mBookDetailTo.section_lrcs != null) {
            for (SectionLrcsEntity sectionLrcsEntity : mBookDetailTo.section_lrcs) {
                // There is no break, so with duplicate section ids the last matching entry becomes
                // mLrcsEntity.
                if (sectionId.equals(sectionLrcsEntity.section.id)) {
                    has = true;
                    mLrcsEntity = sectionLrcsEntity;
                }
            }
        }
        return has;
    }

}
