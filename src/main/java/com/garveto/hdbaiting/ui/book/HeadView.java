/*
 * Binds a book-detail header layout to one BookDetailTo and handles the clicks on it. The
 * constructor looks up the widgets and registers listeners, binData fills them and sets a tag on
 * the buy button, and onClick later reads that stored book and tag. Because clicks dereference
 * mBookDetailTo, binData must run before any click can be handled. Download-all skips sections
 * already listed in sectionTabEntitys or already queued in MainActivity.downLoadManager. Sections
 * with no URL are fetched through the presenter, which must be set first; the URL comes back
 * through getDownloadUrlSuccess.
 */
package com.garveto.hdbaiting.ui.book;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.download.DownLoadInfo;
import com.garveto.hdbaiting.download.SectionTabEntity;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.entity.BookSectionEntity;
import com.garveto.hdbaiting.entity.CommentLikeEntity;
import com.garveto.hdbaiting.entity.DownloadEntity;
import com.garveto.hdbaiting.entity.PayNowEntity;
import com.garveto.hdbaiting.eventBus.AddBookCollectEvent;
import com.garveto.hdbaiting.eventBus.CancleBookCollectEvent;
import com.garveto.hdbaiting.eventBus.PlayEvent;
import com.garveto.hdbaiting.eventBus.RefreshFloatEvent;
import com.garveto.hdbaiting.eventBus.ShareEvent;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.BookBoundFavoriteTo;
import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.ui.commom.Type;
import com.garveto.hdbaiting.ui.my.change.SettingActivity;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.widget.Share;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * Extends View only to reach getResources and to act as the click listener and presenter callback;
 * the widgets it drives live in the inflated layout passed to the constructor.
 */
public class HeadView extends View implements View.OnClickListener, BookDetailsContract.View {
    private Context context;

    //判断是否是批量下载
    public TextView btn_choose;
    /**
     * Flipped on each btn_choose click and used only to pick that button's label.
     */
    private boolean isBatchDown = false;

    private ImageView img_head;//封面
    private TextView tv_title;//书籍名称
    private TextView tv_recoder, tv_content, tv_total_price, tv_price, tv_like, tv_share, tv_review;
    private TextView btn_1, btn_2;
    private View mView;
    /**
     * Must be set via setPresenter before download-all reaches a section that has no URL, or the
     * getDownloadUrl call dereferences null.
     */
    private BookDetailsPresenter presenter;
    /**
     * Stored by binData; every click handler reads the book, sections, pricing or account from
     * this object.
     */
    private BookDetailTo mBookDetailTo;
    /**
     * Recomputed at the start of every click, so tv_like and showShare see the current login
     * state.
     */
    private boolean isLogin;
    public RelativeLayout rltab;//tab划栏
    private TextView tv_status, tv_down_all; //完成状态、全部下载
    /**
     * Sections already downloaded; when null, downloadAll skips both duplicate checks and queues
     * every free or purchased section.
     */
    private List<SectionTabEntity> sectionTabEntitys;//已下载tab列表
    private LoginTo userinfo;

    /**
     * Every widget is looked up in the given view, so that layout must contain each id, or the
     * setOnClickListener calls below throw NullPointerException. userinfo is read here and again on
     * every click, so a later login or account switch is seen by the click handlers.
     */
    public HeadView(Context context, View view) {
        super(context);
        this.context = context;
        this.mView = view;
        userinfo = UserInfoDao.getUserData(context);
        btn_1 = (TextView) view.findViewById(R.id.btn_1);//试听
        btn_2 = (TextView) view.findViewById(R.id.btn_2);//购买 打赏
        img_head = (ImageView) view.findViewById(R.id.img_head);//书的封面
        tv_title = (TextView) view.findViewById(R.id.tv_title);//书的名称
        tv_content = (TextView) view.findViewById(R.id.tv_content);//集数
        tv_recoder = (TextView) view.findViewById(R.id.tv_recoder);//作者、录音师（电台）
        tv_total_price = (TextView) view.findViewById(R.id.tv_total_price);//总原价
        tv_price = (TextView) view.findViewById(R.id.tv_price);//总价
        tv_like = (TextView) view.findViewById(R.id.tv_like);//收藏
        tv_share = (TextView) view.findViewById(R.id.tv_share);//share
        tv_review = (TextView) view.findViewById(R.id.tv_review);//评论数
        btn_choose = (TextView) view.findViewById(R.id.btn_choose);//批量下载
        rltab = (RelativeLayout) view.findViewById(R.id.rl_tab);//tab
        tv_status = (TextView) view.findViewById(R.id.tv_status);//完成状态
        tv_down_all = (TextView) view.findViewById(R.id.tv_down_all);//全部下载
        tv_down_all.setOnClickListener(this);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_review.setOnClickListener(this);
        tv_like.setOnClickListener(this);

    }

    public void setPresenter(BookDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it are seen by
     * downloadAll.
     */
    public void setSectionTabEntitys(List<SectionTabEntity> list) {
        sectionTabEntitys = list;
    }

    public View getView() {
        return mView;
    }

    /**
     * Shows the favorite state: the filled icon and one color set when is_favorite is true, the
     * outline icon and the swapped color set otherwise, plus the favorite count as text.
     */
    public void upLike(BookDetailTo bookDetailTo) {
        Drawable drawable = getResources().getDrawable(bookDetailTo.account.is_favorite() ? R.drawable.sl_ic_like_book_p : R.drawable.sl_ic_like_book);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to the
        // intrinsic size first, or the icon would not appear.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv_like.setCompoundDrawables(null, drawable, null, null);
        tv_like.setTextColor(getResources().getColorStateList(bookDetailTo.account.is_favorite() ? R.color.sl_textcolor_fa8100_898989 : R.color.sl_textcolor_898989_fa8100));
        tv_like.setText("" + bookDetailTo.stat.count_of_favorite);
    }

    public void binData(BookDetailTo bookDetailTo) {
        this.mBookDetailTo = bookDetailTo;
        // Fills every header widget from the book; this is the call that makes the stored book
        // available to the click handlers.
        ImageLoaderUtils.display3(context, img_head, mBookDetailTo.book.cover);
        tv_title.setText(mBookDetailTo.book.title);
        tv_recoder.setText(context.getString(R.string.author) + "：" + mBookDetailTo.book.author.name + "\n" + context.getString(R.string.recorder) + "：" + mBookDetailTo.book.recorder.name);
        // The episode count is the size of the sections list, not a field on the book.
        tv_content.setText(String.format(context.getString(R.string.total_n_section), mBookDetailTo.sections.size()));
        // setFlags replaces the paint flags with strike-through plus anti-alias, so the original
        // price shows crossed out.
        tv_total_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The int cast drops any fractional part, so a raw price of 19.9 shows as 19.
        tv_total_price.setText(String.format(context.getString(R.string.total_book_price), (int) mBookDetailTo.pricing.raw_price));
        // Html.fromHtml renders the discounted price in orange inside the label, followed by the
        // currency word.
        tv_price.setText(Html.fromHtml(context.getString(R.string.total_price) + "：<font color='#fa8100' >" + (int) mBookDetailTo.pricing.price + " </font> " + context.getString(R.string.lang_bi)));
        upLike(mBookDetailTo);
        tv_review.setText("" + mBookDetailTo.stat.count_of_comment);
        tv_share.setText("" + mBookDetailTo.stat.count_of_share);
        tv_status.setText(mBookDetailTo.book.status);

        // Reset to the default try-listen/buy state first, so rebinding a different book does not
        // keep the earlier text and tag.
        btn_1.setVisibility(View.VISIBLE);
        btn_2.setVisibility(View.VISIBLE);
        btn_1.setText(R.string.try_listen);
        btn_2.setText(R.string.buy);
        // The tag holds the string resource id; onClick switches on it instead of on the displayed
        // text.
        btn_2.setTag(R.string.buy);
        if (mBookDetailTo.account.has_purchased) {
            btn_1.setVisibility(View.VISIBLE);
            btn_2.setVisibility(View.VISIBLE);
            btn_2.setText(R.string.has_buy);
            btn_2.setTag(R.string.has_buy);
            btn_2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_corners_898989));
        }
        // A book whose status text matches the serialize string gets the grey background, the same
        // one a purchased book gets.
        if (mBookDetailTo.book.status.equals(getResources().getString(R.string.serialize))) {
            btn_2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_corners_898989));
        }
        // Checked last, so it wins: a book that is both purchased and free ends up with the tip
        // text and tag.
        if (mBookDetailTo.pricing.is_free) {
            btn_2.setText(R.string.tip);
            btn_2.setTag(R.string.tip);
        }
    }

    @Override
    public void onClick(View v) {
        // Login and user data are read again on every click, so logging in or switching accounts
        // after construction takes effect.
        isLogin = MyApplication.getInstance().checkLogin(context);
        userinfo = UserInfoDao.getUserData(context);
        switch (v.getId()) {
            case R.id.btn_choose:
                // Only the label changes; the toggled flag is read nowhere else in this class.
                if (isBatchDown) {//当前是批量下载，改变成原来的可播放状态
                    btn_choose.setText(R.string.batch_choice);
                } else {//当前是可播放状态，改变成批量下载状态
                    btn_choose.setText(context.getString(R.string.cancel) + context.getString(R.string.batch_choice));
                }
                isBatchDown = !isBatchDown;//更改状态
                break;
            case R.id.tv_like://收藏
                tv_like();
                break;
            case R.id.tv_share:
                // Share and comments both need a network; any status other than NOT_NETWORK,
                // including MOBILE, counts as connected.
                if (NetworkHelper.getInstance(context).getStatus() != NetworkHelper.NOT_NETWORK) {
                    showShare();
                } else {
                    ViewHelp.showTips(context, context.getString(R.string.tips_network_no_ok));
                }
                break;
            case R.id.tv_review:
                if (NetworkHelper.getInstance(context).getStatus() != NetworkHelper.NOT_NETWORK) {
                    // Passes the application context, not the activity context, when opening the
                    // comments screen.
                    ActivityRequest.goReViewCommentsActivity(context.getApplicationContext(), Type.book, String.valueOf(mBookDetailTo.book.id));
                } else {
                    ViewHelp.showTips(context, context.getString(R.string.tips_network_no_ok));
                }
                break;
            case R.id.btn_1:
                // Bundles do nothing here; otherwise the first section is played, so the sections
                // list must not be empty.
                if (!mBookDetailTo.book.is_bundle) {
                    RZBridge.getInstance(context).playFMEpisodeService(new PlayEvent(0, mBookDetailTo.book.id, "section", mBookDetailTo.sections.get(0).section.id), new RefreshFloatEvent(mBookDetailTo.book.title, mBookDetailTo.book.cover, mBookDetailTo.sections.get(0).section.title));
                }
                break;
            case R.id.btn_2:
                // The tag was set in binData, so this is one of has_buy, buy or tip; has_buy does
                // nothing on click.
                Integer num = (Integer) v.getTag();
                if (num == R.string.has_buy) {//已购买
                } else if (num == R.string.buy) {//未购买
                    btn_buy();
                } else if (num == R.string.tip) {//免费：打赏
                    go_tip();
                }
                break;
            case R.id.tv_down_all://全部下载
                ViewHelp.showTips(context, "点击了下载");
                SharedPreferences sharedPreferences = context.getSharedPreferences(SettingActivity.tag, Context.MODE_PRIVATE);
                // A missing preference reads as true, so mobile downloads are allowed until the
                // user changes the setting.
                boolean isFlow = sharedPreferences.getBoolean(SettingActivity.tag, true);//获取标签值是否可加载流量，默认可加载
                // The prompt appears only when mobile data is disallowed and the status is MOBILE.
                // Confirming runs downloadAll; cancelling does nothing.
                if (isFlow == false && NetworkHelper.getInstance(context).getStatus() == NetworkHelper.MOBILE) {
                    ViewHelp.showAlertDialog(context, "温馨提示\n当前移动网络是否继续下载", "确定", "取消", new Runnable() {
                        @Override
                        public void run() {
                            downloadAll();
                        }
                    }, null);
                } else {
                    downloadAll();
                }
                break;
            default:
                break;
        }
    }

    private void go_tip() {
        ActivityRequest.goTipActivity(context, String.valueOf(mBookDetailTo.book.id), mBookDetailTo.book.cover, mBookDetailTo.book.title);
    }

    /**
     * A serializing book shows the can-not-buy tip instead of opening the payment screen.
     */
    private void btn_buy() {
        if (mBookDetailTo.book.status.equals(getResources().getString(R.string.serialize))) {
            ViewHelp.showTips(context, getResources().getString(R.string.can_not_buy));
        } else {
            ActivityRequest.goPayBookCouponActivity(context, String.valueOf(mBookDetailTo.book.id));
        }
    }

    /**
     * Logged out opens login; logged in with null user data does nothing; a non-personal account
     * gets the organizational toast. Only personal accounts post an add or cancel favorite event.
     */
    private void tv_like() {
        if (isLogin) {
            if (userinfo != null) {
                if ("personal".equals(userinfo.account.account_type)) {
                    if (mBookDetailTo.account.is_favorite()) {
                        // Cancelling uses the favorite record's id, while adding uses the book id
                        // with the "book" type.
                        EventBus.getDefault().post(new CancleBookCollectEvent(mBookDetailTo.account.favorite.id));
                    } else {
                        EventBus.getDefault().post(new AddBookCollectEvent("book", mBookDetailTo.book.id));
                    }
                } else {
                    ViewHelp.showTips(context, getResources().getString(R.string.toast_organizational));
                }
            }
        } else {
            ActivityRequest.goLoginActivity(context);
        }
    }

    /**
     * 全部下载
     */
    private void downloadAll() {
        for (BookSectionEntity bookSectionEntity : mBookDetailTo.sections) {
            // Starts each section as a download candidate; either duplicate check below clears it.
            boolean mIsDown = true;
            // Sections that are neither free nor purchased are skipped entirely.
            if (bookSectionEntity.pricing.is_free || bookSectionEntity.account.has_purchased) {//免费或已购买
                if (sectionTabEntitys != null) {
                    for (SectionTabEntity section : sectionTabEntitys) {//已下载完成的单集下判断
                        if (section.getSectionID() == bookSectionEntity.section.id) {//区分是否是已下载的URL
                            mIsDown = false;
                            // Nulling the loop variable makes the in-progress check below fail its
                            // null test, so it cannot match again. The reassignment lasts only for
                            // this iteration.
                            bookSectionEntity = null;
                            break;
                        }
                    }
                    // Sections already queued in the shared download manager are skipped, so
                    // pressing download-all twice does not add them again.
                    List<DownLoadInfo> downLoadInfos = MainActivity.downLoadManager.getDownLoadData();
                    for (DownLoadInfo downLoadInfo : downLoadInfos) {//正在下载的单集下判断
                        // A section id of 0 on either side never counts as a match, so
                        // unidentified sections are never treated as in progress.
                        if (bookSectionEntity != null && bookSectionEntity.section != null && bookSectionEntity.section.id != 0 && downLoadInfo != null && downLoadInfo.getSectionId() != 0 && downLoadInfo.getSectionId() == bookSectionEntity.section.id) {//区分是否是正在下载的URL
                            mIsDown = false;
                            bookSectionEntity = null;
                            break;
                        }
                    }
                    // Example: sections 5, 6 and 7 are free, 5 is downloaded and 6 is queued, so
                    // only 7 reaches this point and is added or has its URL requested.
                    if (mIsDown) {
                        // A section that already carries a URL is queued at once; otherwise the
                        // URL is requested first and queued from getDownloadUrlSuccess.
                        if (!StringUtils.isEmpty(bookSectionEntity.section.url)) {
                            MainActivity.downLoadManager.add(mBookDetailTo, bookSectionEntity);
                        } else {
                            // Sets this header as the presenter's view before each request, so the
                            // success callback reaches this class.
                            presenter.setView(this);
                            presenter.getDownloadUrl(bookSectionEntity, bookSectionEntity.section.id, "section");
                        }
                    }
                } else {
                    // Same queue-or-fetch step as above, used when there is no downloaded list to
                    // check against.
                    if (!StringUtils.isEmpty(bookSectionEntity.section.url)) {
                        MainActivity.downLoadManager.add(mBookDetailTo, bookSectionEntity);
                    } else {
                        presenter.setView(this);
                        presenter.getDownloadUrl(bookSectionEntity, bookSectionEntity.section.id, "section");
                    }
                }
            }
        }
    }

    /**
     * Uses the same login and personal-account checks as tv_like, then opens the share panel with
     * the title as both title and text.
     */
    private void showShare() {
        if (isLogin) {
            if (userinfo != null) {
                if ("personal".equals(userinfo.account.account_type)) {
                    Share.showShareBook(context, mBookDetailTo.book.title, mBookDetailTo.book.title, null, mBookDetailTo.book.cover, mBookDetailTo.book.id, new PlatformActionListener() {

                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {//成功
                            // On success the bridge's share hook runs and a ShareEvent carrying
                            // the platform name is posted; errors and cancels are only logged.
                            MyApplication.getInstance().getRZBridge().goShare(context, null);
                            EventBus.getDefault().post(new ShareEvent("book", mBookDetailTo.book.id, platform.getName()));
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {//回调失败
                            LogUtil.e("BOO", "回调失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {//分享取消
                            LogUtil.e("BOO", "分享取消");
                        }
                    });
                } else {
                    ViewHelp.showTips(context, getResources().getString(R.string.toast_organizational));
                }
            }
        } else {
            ActivityRequest.goLoginActivity(context);
        }
    }

    /**
     * Only getDownloadUrlSuccess does work; the other contract callbacks are empty here.
     */
    @Override
    public void getBookSuccess(BookDetailTo bookDetailTo) {

    }

    @Override
    public void paySectionSuccess(PayNowEntity payNowSectionEntity) {

    }

    @Override
    public void addCollectSuccess(BookBoundFavoriteTo radioBoundFavoriteTo) {

    }

    @Override
    public void cancleCollectSuccess() {

    }

    @Override
    public void cancleComLikeSuccess() {

    }

    @Override
    public void addComLikeSuccess(CommentLikeEntity commentLikeEntity) {

    }

    @Override
    public void delCommentSuccess(String s) {

    }

    @Override
    public void getDownloadUrlSuccess(BookSectionEntity bookSectionEntity, DownloadEntity downloadEntity) {
        // Stores the fetched URL on the section object, then queues it with the same add call
        // downloadAll uses when a URL is already present.
        bookSectionEntity.section.url = downloadEntity.url;
        MainActivity.downLoadManager.add(mBookDetailTo, bookSectionEntity);

    }

    @Override
    public void onAddShareCountSuccess(AddShareCountEntity addShareCountEntity) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void unsubscribe() {

    }
}
