/*
 * Opens the app's screens from any code that holds a Context. Most methods build an Intent for one
 * target activity, attach the extras that screen reads, and call startActivity. Several first
 * choose the target: by build flavor through FlavorUtil, by language (the saved setting, then the
 * device locale) for login and sign-up, by a privacy flag for web pages, and by
 * MyApplication.getIsPhone. On tablets the detail screens are not started as activities; an
 * EventBus event is posted instead, picked by the `from` page tag. Nothing is kept between calls,
 * and preferences are only read, never written.
 */
package com.garveto.hdbaiting.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.GoBookDetailCategryEvent;
import com.garveto.hdbaiting.eventBus.GoBookDetailMyEvent;
import com.garveto.hdbaiting.eventBus.GoBookDetailSearchEvent;
import com.garveto.hdbaiting.eventBus.GoBookFragmentHDEvent;
import com.garveto.hdbaiting.eventBus.GoBookListFragmentHDEvent;
import com.garveto.hdbaiting.eventBus.GoBookListFragmentHDMyEvent;
import com.garveto.hdbaiting.eventBus.GoBookListFragmentHDSearchEvent;
import com.garveto.hdbaiting.eventBus.GoCategryDetailFragmentHDEvent;
import com.garveto.hdbaiting.eventBus.GoPersonalHDEvent;
import com.garveto.hdbaiting.eventBus.GoPersonalHDSearchEvent;
import com.garveto.hdbaiting.eventBus.GoTopicDetailFragmentHDEvent;
import com.garveto.hdbaiting.eventBus.GoVipBooksDetailEvent;
import com.garveto.hdbaiting.eventBus.GoVipNewBooksDetailEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.init.WelcomeActivity;
import com.garveto.hdbaiting.ui.active.ActiveDetailActivity;
import com.garveto.hdbaiting.ui.book.BookDetailsActivity;
import com.garveto.hdbaiting.ui.book.TipActivity;
import com.garveto.hdbaiting.ui.commom.AddCommentActivity;
import com.garveto.hdbaiting.ui.commom.ReViewCommentsActivity;
import com.garveto.hdbaiting.ui.commom.ReViewDetailActivity;
import com.garveto.hdbaiting.ui.commom.Type;
import com.garveto.hdbaiting.ui.coupon.PayBookCouponActivity;
import com.garveto.hdbaiting.ui.my.AppAboutActivity;
import com.garveto.hdbaiting.ui.my.BuyVipAlertActivity;
import com.garveto.hdbaiting.ui.my.CheckPasswordActivity;
import com.garveto.hdbaiting.ui.my.CheckSuccessActivity;
import com.garveto.hdbaiting.ui.my.DailyBookMarkActivity;
import com.garveto.hdbaiting.ui.my.DownloadCatalogyActivity;
import com.garveto.hdbaiting.ui.my.DownloadManagerActivity;
import com.garveto.hdbaiting.ui.my.DownloadbookSectionDetailActivity;
import com.garveto.hdbaiting.ui.my.ReplyCommentActivity;
import com.garveto.hdbaiting.ui.my.TermsActivity;
import com.garveto.hdbaiting.ui.my.TmallCouponUtil;
import com.garveto.hdbaiting.ui.my.UpdateApkActivity;
import com.garveto.hdbaiting.ui.my.UpdatePhoneActivity;
import com.garveto.hdbaiting.ui.my.WxPayErCodeActivity;
import com.garveto.hdbaiting.ui.my.change.AreaChooseActivity;
import com.garveto.hdbaiting.ui.my.change.BindingPhoneActivity;
import com.garveto.hdbaiting.ui.my.change.ChangeheadActivity;
import com.garveto.hdbaiting.ui.my.change.LanguageSettingActivity;
import com.garveto.hdbaiting.ui.my.coupon.TsCardActivity;
import com.garveto.hdbaiting.ui.my.coupon.VipSubscriptionRedeemActivity;
import com.garveto.hdbaiting.ui.my.feedback.FeedBackActivity;
import com.garveto.hdbaiting.ui.my.mydata.FeedBackRepliesActivity;
import com.garveto.hdbaiting.ui.my.mydata.MyCollectActivity;
import com.garveto.hdbaiting.ui.my.mydata.MyCouponsTabActivity;
import com.garveto.hdbaiting.ui.my.mydata.MyFeedBackActivity;
import com.garveto.hdbaiting.ui.my.mydata.MyHistoryActivity;
import com.garveto.hdbaiting.ui.my.mydata.MyMsgV2Activity;
import com.garveto.hdbaiting.ui.my.mydata.MyPopupsBookmarkActivity;
import com.garveto.hdbaiting.ui.my.mydata.MyPurchasedBookActivity;
import com.garveto.hdbaiting.ui.my.mydata.MyRecordsActivity;
import com.garveto.hdbaiting.ui.my.mydata.MyTransationLogActivity;
import com.garveto.hdbaiting.ui.my.pay.PayViewActivity;
import com.garveto.hdbaiting.ui.my.pay.PayWayEntity;
import com.garveto.hdbaiting.ui.my.pay.VipSubscribtionActivity;
import com.garveto.hdbaiting.ui.my.pwd.ChooseFindPwdWayActivity;
import com.garveto.hdbaiting.ui.my.pwd.EditPwdActivity;
import com.garveto.hdbaiting.ui.my.pwd.EmailLoginActivity;
import com.garveto.hdbaiting.ui.my.pwd.FindPwdByEmailActivity;
import com.garveto.hdbaiting.ui.my.pwd.FindPwdByPhoneActivity;
import com.garveto.hdbaiting.ui.my.pwd.InputLoginActivity;
import com.garveto.hdbaiting.ui.my.pwd.PhoneFastLoginV2Activity;
import com.garveto.hdbaiting.ui.my.pwd.PhoneLoginRegisterActivity;
import com.garveto.hdbaiting.ui.my.pwd.SNLoginActivity;
import com.garveto.hdbaiting.ui.my.underage.UnderageActivity;
import com.garveto.hdbaiting.ui.my.underage.UnderageCloseActivity;
import com.garveto.hdbaiting.ui.my.underage.UnderageLimitActivity;
import com.garveto.hdbaiting.ui.my.underage.UnderagePwdActivity;
import com.garveto.hdbaiting.ui.my.underage.UnderagePwdConfirmActivity;
import com.garveto.hdbaiting.ui.my.vip.VipBooksActivity;
import com.garveto.hdbaiting.ui.my.vip.VipNewBooksActivity;
import com.garveto.hdbaiting.ui.my.vip.VipSubscribtionCenterActivity;
import com.garveto.hdbaiting.ui.my.vip.VipSubscribtionDetailActivity;
import com.garveto.hdbaiting.ui.play.BookList.BookListMarkActivity;
import com.garveto.hdbaiting.ui.play.player.HdPlayActivity;
import com.garveto.hdbaiting.ui.play.player.PlayActivity;
import com.garveto.hdbaiting.ui.search.MoreSearchActivity;
import com.garveto.hdbaiting.ui.search.SearchV2Activity;
import com.garveto.hdbaiting.ui.tsg.AuthorDetailsActivity;
import com.garveto.hdbaiting.ui.tsg.BestAuthorListActivity;
import com.garveto.hdbaiting.ui.tsg.BookBundleActivity;
import com.garveto.hdbaiting.ui.tsg.BookListActivity;
import com.garveto.hdbaiting.ui.tsg.BooklistCategotyActivity;
import com.garveto.hdbaiting.ui.tsg.BooklistDetailV2Activity;
import com.garveto.hdbaiting.ui.tsg.CategotyDetailActivity;
import com.garveto.hdbaiting.ui.tsg.EditorsPicksListActivity;
import com.garveto.hdbaiting.ui.tsg.RankAuthorsActivity;
import com.garveto.hdbaiting.ui.tsg.RankSalesActivity;
import com.garveto.hdbaiting.ui.tsg.RecorderDetailsActivity;
import com.garveto.hdbaiting.ui.tsg.ReferalsDiyActivity;
import com.garveto.hdbaiting.ui.tsg.TopicListDetailActivity;
import com.garveto.hdbaiting.utils.AppInfoUtil;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.widget.zxingscan.QRcodeActivity;

import de.greenrobot.event.EventBus;

import java.util.Locale;

/**
 * Every member is static and no instance fields exist, so callers use the class only through its
 * methods and constants.
 */
public class ActivityRequest {
    /**
     * CATEGARY, TSG, MY and SEARCH are the page tags callers pass as `from`. The tablet branches
     * compare them with equals, so only these exact strings post an event; a null or unknown tag
     * posts nothing.
     */
    public static final String CATEGARY = "categary";
    public static final String TSG = "tsg";
    public static final String MY = "my";

    /**
     * SEARCH sends tablet detail requests to the search-page events, such as
     * GoBookDetailSearchEvent and GoPersonalHDSearchEvent.
     */
    public static final String SEARCH = "search";

    /**
     * "days" is stored as an int extra and "last_checkin" as a String. The receiving screen must
     * read each one with the matching getter, or it gets the default value.
     */
    public static void goCheckSuccessActivity(Context context, int days, String last_checkin) {
        Intent intent = new Intent(context, CheckSuccessActivity.class);
        intent.putExtra("days", days);
        intent.putExtra("last_checkin", last_checkin);
        context.startActivity(intent);
    }

    /**
     * Opens the QR scanner with no extras.
     */
    public static void goQRcodeActivity(Context context) {
        Intent intent = new Intent(context, QRcodeActivity.class);
        context.startActivity(intent);
    }


    public static void goAreaChooseActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AreaChooseActivity.class);
        context.startActivity(intent);
    }

    public static void goEditPwdActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EditPwdActivity.class);
        context.startActivity(intent);
    }

    public static void goChangeheadActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChangeheadActivity.class);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if a PhoneFastLoginV2Activity is already in the task, the
     * activities above it are finished and that instance comes to the front, so the user returns
     * to login instead of stacking a new copy. setFlags replaces any flags the intent held before.
     */
    public static void regoLoginActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PhoneFastLoginV2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void goBindingActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BindingPhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * Picks the login screen in three steps. The first flavor check sends the user to email login
     * whatever the language. Otherwise `&&` binds tighter than `||`, so the test reads: (no saved
     * language AND device language is not "zh-CN") OR (a saved language that is not "zhs").
     * Examples: no saved setting on an en_US device gives "en", so email login; a device set to
     * zh_TW gives "zh-TW", so email login; no setting on zh_CN, or a saved "zhs", goes on to the
     * phone-style branch.
     */
    public static void goLoginActivity(Context context) {
        if (FlavorUtil.isOverSeasHuaWei()) {
            goEmail2LoginActivity(context);
        } else if (getLanguage(context) == null && null != getLanguageEnv() && !getLanguageEnv().trim().equals("zh-CN")
                || (null != getLanguage(context) && !"zhs".equals(getLanguage(context)))) {

            // Reached for every non-"zhs" language, including "zh-TW" and plain "zh" from a
            // Chinese locale with an unlisted country, as well as any non-Chinese language.
            goEmail2LoginActivity(context);

        } else {
            // Only the "zh-CN"/"zhs" path gets here. The isPadSP flavor uses SNLoginActivity, and
            // every other flavor uses the phone login/register screen.
            if (FlavorUtil.isPadSP()) {
                goSNLoginActivity(context);
            } else {
                goPhoneLoginActivity(context);
            }
        }
    }

    private static void goSNLoginActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SNLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the same activity as goPhoneRegisterActivity but puts no "isRegister" extra, so the
     * screen sees whatever default it applies when that extra is missing.
     */
    public static void goPhoneLoginActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PhoneLoginRegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * "image" and "freq" are passed through unchanged as String extras.
     */
    public static void goBuyVipAlertActivity(Context context, String image, String freq) {
        Intent intent = new Intent();
        intent.setClass(context, BuyVipAlertActivity.class);
        intent.putExtra("image", image);
        intent.putExtra("freq", freq);
        context.startActivity(intent);
    }

    /**
     * The image, time and link strings for the daily bookmark screen are all passed as String
     * extras.
     */
    public static void goDailyBookMarkActivity(Context context, String image, String time, String link) {
        Intent intent = new Intent();
        intent.setClass(context, DailyBookMarkActivity.class);
        intent.putExtra("image", image);
        intent.putExtra("time", time);
        intent.putExtra("link", link);

        context.startActivity(intent);
    }

    /**
     * Builds a language tag from the default Locale. The country is lower-cased first, so "CN" and
     * "cn" both match. Chinese becomes "zh-CN" or "zh-TW", Portuguese becomes "pt-BR" or "pt-PT",
     * and English becomes Locale.ENGLISH's code, "en". Any other language, or a listed language
     * with an unlisted country, comes back as the bare code: a zh_HK locale gives "zh" and a fr_FR
     * locale gives "fr".
     */
    private static String getLanguageEnv() {
        Locale l = Locale.getDefault();
        String language = l.getLanguage();
        String country = l.getCountry().toLowerCase();
        if ("zh".equals(language)) {
            if ("cn".equals(country)) {
                language = "zh-CN";
            } else if ("tw".equals(country)) {
                language = "zh-TW";
            }
        } else if ("pt".equals(language)) {
            if ("br".equals(country)) {
                language = "pt-BR";
            } else if ("pt".equals(country)) {
                language = "pt-PT";
            }
        } else if ("en".equals(language)) {
            language = Locale.ENGLISH.getLanguage();
        }

        return language;
    }

    /**
     * Reads the language the user chose in settings. The preferences file name and the key are
     * both LanguageSettingActivity.tag, and the result is null when no choice was ever saved,
     * which makes the callers fall back to getLanguageEnv.
     */
    private static String getLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(LanguageSettingActivity.tag, Context.MODE_PRIVATE);
        String languageCode = prefs.getString(LanguageSettingActivity.tag, null);
        return languageCode;
    }

    /**
     * Applies the same flavor and language test as goLoginActivity. isRegisterType is used only on
     * the phone path; the email path ignores it.
     */
    public static void goRegisterActivity(Context context, boolean isRegisterType) {
        if (FlavorUtil.isOverSeasHuaWei()) {
            goEmailRegisterActivity(context);
        } else if (getLanguage(context) == null && null != getLanguageEnv() && !getLanguageEnv().trim().equals("zh-CN")
                || (null != getLanguage(context) && !"zhs".equals(getLanguage(context)))) {

            goEmailRegisterActivity(context);

        } else {
            goPhoneRegisterActivity(context, isRegisterType);
        }
    }

    /**
     * "isRegister" lets the shared phone login/register screen open in sign-up mode (true) or
     * login mode (false).
     */
    public static void goPhoneRegisterActivity(Context context, boolean isRegisterType) {
        Intent intent = new Intent();
        intent.setClass(context, PhoneLoginRegisterActivity.class);
        intent.putExtra("isRegister", isRegisterType);
        context.startActivity(intent);
    }

    /**
     * Unlike the two-argument overload further down, this one sets no "update_email" extra.
     */
    public static void goEmailRegisterActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EmailRegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts WelcomeActivity with no extras.
     */
    public static void goVersionIntroduceActivity(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * The id of the comment to reply to goes under "comment_id".
     */
    public static void goReplyCommentActivity(Context context, String comment_id) {
        Intent intent = new Intent(context, ReplyCommentActivity.class);
        intent.putExtra("comment_id", comment_id);
        context.startActivity(intent);

    }

    /**
     * Phones get PlayActivity and other devices get HdPlayActivity, both with the same extras. The
     * "length" extra is time multiplied by 1000: a call with time 90 sends 90000. With int
     * arithmetic, a time above about 2147483 overflows the product.
     */
    public static void goPlayerActivity(Context context, String bookId, String sectionId, int time) {
        Intent intent = new Intent();
        if (MyApplication.getIsPhone(context)) {
            intent.setClass(context, PlayActivity.class);
        } else {
            intent.setClass(context, HdPlayActivity.class);
        }
        intent.putExtra("id", bookId);
        intent.putExtra("subId", sectionId);
        intent.putExtra("length", 1000 * time);
        context.startActivity(intent);
    }

    /**
     * Same targets and keys as goPlayerActivity, but "length" carries time unchanged. A value
     * meant for one method is therefore 1000 times off in the other.
     */
    public static void goPlayActivity(Context context, String bookId, String sectionId, int time) {
        // LogUtil.e is a trace only and does not affect navigation.
        LogUtil.e("tag","goPlayActivity ====");
        Intent intent = new Intent();
        if (MyApplication.getIsPhone(context)) {
            intent.setClass(context, PlayActivity.class);
        } else {
            intent.setClass(context, HdPlayActivity.class);
        }
        intent.putExtra("id", bookId);
        intent.putExtra("subId", sectionId);
        intent.putExtra("length", time);
        context.startActivity(intent);
    }

    /**
     * Resumes whatever the floating player last held. It works only when the "FLOAT_IS_PLAY"
     * preference is true; otherwise it shows the try_lisen tip and starts nothing.
     */
    public static void goPlayerActivity2(Context context) {
        LogUtil.e("tag","goPlayerActivity22222 ====");
        if (SPUtils.getInstance(context).getValues("FLOAT_IS_PLAY", false)) {
            // The saved book detail is a JSON string and the saved position is an index into its
            // sections. They are read separately, so they must have been stored together to match.
            String scetionJson = SPUtils.getInstance(context).getString("FLOAT_PLAY_DETIAL", "");
            int postion = SPUtils.getInstance(context).getInt("FLOAT_PLAY_POSITION", 0);
            String bookid = "-1";
            String sectionId = "-1";
            // When no JSON was stored, both ids stay "-1" and the player is still opened with
            // them.
            if (!"".equals(scetionJson)){
                // Gson maps the JSON onto BookDetailTo. sections.get(postion) throws
                // IndexOutOfBoundsException if the saved position is not below the number of
                // sections, for example position 5 with 3 sections.
                BookDetailTo bookDetailTo = new Gson().fromJson(scetionJson, BookDetailTo.class);
                bookid = bookDetailTo.book.id;
                sectionId = bookDetailTo.sections.get(postion).section.id;
            }
            Intent intent = new Intent();
            if (MyApplication.getIsPhone(context)) {
                intent.setClass(context, PlayActivity.class);
            } else {
                intent.setClass(context, HdPlayActivity.class);
            }

            intent.putExtra("id", bookid);
            intent.putExtra("subId", sectionId);
            // "action" = "second" is set here instead of "length", which marks this launch as a
            // resume, unlike the two play methods above.
            intent.putExtra("action", "second");
            context.startActivity(intent);
        } else {
            ViewHelp.showTips(context, context.getString(R.string.try_lisen));
        }
    }

    /**
     * The book list id is sent under the key "bookID".
     */
    public static void goListMarkActivity(Context context, String booklistId) {
        Intent intent = new Intent(context, BookListMarkActivity.class);
        intent.putExtra("bookID", booklistId);
        context.startActivity(intent);
    }

    /**
     * 活动详情
     *
     * @param context
     * @param eventID
     */
    public static void goActivityDetails(Context context, String eventID) {
        //launch activity
        Intent intent = new Intent(context, ActiveDetailActivity.class);
        // The event id is sent under "eventId".
        intent.putExtra("eventId", eventID);
        context.startActivity(intent);
    }


    /**
     * 书籍详情
     *
     * @param isHasBounds 是否有奖励
     */
    public static void goBookDetailActivity(Context context, boolean isHasBounds, String bookId, String from) {

        // Phones open BookDetailsActivity with the reward flag and id. Tablets never start an
        // activity here; they post an event to the page named by `from`.
        if (MyApplication.getIsPhone(context)) {
            Intent intent = new Intent(context, BookDetailsActivity.class);
            intent.putExtra("is_Bounds", isHasBounds);
            intent.putExtra("bookId", bookId);
            context.startActivity(intent);
        } else {
            // A null `from`, or one matching none of the four tags, makes the tablet call do
            // nothing.
            if (from != null) {
                if (TSG.equals(from)) {
                    // The false second argument marks a single book.
                    // goEditorPicksListDetailActivity posts the same event classes with true for
                    // an editors' pick bundle.
                    EventBus.getDefault().post(new GoBookFragmentHDEvent(bookId, false));
                } else if (CATEGARY.equals(from)) {
                    EventBus.getDefault().post(new GoBookDetailCategryEvent(bookId, false));
                } else if (MY.equals(from)) {
                    EventBus.getDefault().post(new GoBookDetailMyEvent(bookId, false));

                } else if (SEARCH.equals(from)) {
                    EventBus.getDefault().post(new GoBookDetailSearchEvent(bookId, false));
                }
            }
        }
    }

    /**
     * 编辑精选列表
     */
    public static void goEditorPicksListDetailActivity(Context context, String bookId, String title, String from) {

        // On phones the bundle opens in BookBundleActivity with the title under "title_bar_str".
        // On tablets it shares the book-detail events, told apart by the true flag.
        if (MyApplication.getIsPhone(context)) {
            Intent intent = new Intent(context, BookBundleActivity.class);
            intent.putExtra("bookId", bookId);
            intent.putExtra("title_bar_str", title);
            context.startActivity(intent);
        } else {
            if (from != null) {
                if (TSG.equals(from)) {

                    EventBus.getDefault().post(new GoBookFragmentHDEvent(bookId, true));
                } else if (CATEGARY.equals(from)) {
                    EventBus.getDefault().post(new GoBookDetailCategryEvent(bookId, true));

                } else if (MY.equals(from)) {
                    EventBus.getDefault().post(new GoBookDetailMyEvent(bookId, true));
                } else if (SEARCH.equals(from)) {
                    EventBus.getDefault().post(new GoBookDetailSearchEvent(bookId, true));
                }
            }
        }
    }

    /**
     * 排行榜作者
     */
    public static void goRankAuthorsActivity(Context context, RankAuthorsActivity.Type type, String time) {
        Intent intent = new Intent(context, RankAuthorsActivity.class);
        // The enum's ordinal is sent as an int, so reordering RankAuthorsActivity.Type constants
        // changes the number each type sends. The time string travels under "title".
        intent.putExtra("typeId", type.ordinal());
        intent.putExtra("title", time);
        context.startActivity(intent);
    }

    /**
     * 排行榜销量
     */
    public static void goRankSalesActivity(Context context, RankSalesActivity.Type type, String time) {
        Intent intent = new Intent(context, RankSalesActivity.class);
        // Same scheme as goRankAuthorsActivity: ordinal under "typeId", time under "title".
        intent.putExtra("typeId", type.ordinal());
        intent.putExtra("title", time);
        context.startActivity(intent);

    }

    /**
     * Opens the settings screen whose saved choice getLanguage reads.
     */
    public static void goLanguageActivity(Context context) {
        Intent intent = new Intent(context, LanguageSettingActivity.class);
        context.startActivity(intent);
    }

    public static void goTermsActivity(Context context) {
        Intent intent = new Intent(context, TermsActivity.class);
        context.startActivity(intent);
    }

    public static void goFeedbackActivity(Context context, boolean isReply, String feedbackId) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        // feedbackId is the feedback being replied to.
        intent.putExtra("isReply", isReply);
        // The same "id" key is read by FeedBackRepliesActivity in goMyFeedbackRepliesActivity.
        intent.putExtra("id", feedbackId);
        context.startActivity(intent);
    }

    public static void goMyFeedbackActivity(Context context) {
        Intent intent = new Intent(context, MyFeedBackActivity.class);
        context.startActivity(intent);
    }

    public static void goMyFeedbackRepliesActivity(Context context, String feedbackId) {
        Intent intent = new Intent(context, FeedBackRepliesActivity.class);
        intent.putExtra("id", feedbackId);
        context.startActivity(intent);
    }

    public static void goAboutActivity(Context context) {
        Intent intent = new Intent(context, AppAboutActivity.class);
        context.startActivity(intent);

    }

    /**
     * 邀请好友
     * @param context
     */
    public static void goInvitationActivity(Context context) {
        Intent intent = new Intent();
        // The target is named by string, so it need not be on the compile classpath. If no such
        // activity is declared, startActivity throws ActivityNotFoundException.
        intent.setClassName(context,"com.garveto.hdbaiting.ui.my.InvitationActivity");
        context.startActivity(intent);
    }

    /**
     * 兑换卡界面
     */
    public static void goTsCard(Context context, int showpage) {
        // The int under "showPage" selects which page the card screen shows first.
        Intent intent = new Intent(context, TsCardActivity.class);
        intent.putExtra("showPage",showpage);
        context.startActivity(intent);
    }

    /**
     * 书单详情
     */
    public static void goBookListDetailActivity(Context context, String id, String from) {
        // Phones open BooklistDetailV2Activity. On tablets only the tsg, my and search tags post
        // an event carrying both the id and the tag; the category tag and unknown tags post
        // nothing.
        if (MyApplication.getIsPhone(context)) {
            Intent intent = new Intent(context, BooklistDetailV2Activity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        } else {
            if (from != null) {
                if (TSG.equals(from)) {

                    EventBus.getDefault().post(new GoBookListFragmentHDEvent(id, from));
                } else if (CATEGARY.equals(from)) {
                    // 分类页不处理

                } else if (MY.equals(from)) {
                    EventBus.getDefault().post(new GoBookListFragmentHDMyEvent(id, from));
                } else if (SEARCH.equals(from)) {
                    EventBus.getDefault().post(new GoBookListFragmentHDSearchEvent(id, from));
                }
            }
        }
    }

    /*回复我的评论*/
    public static void goReViewReplyDetailActivity(Context mContext, Type trendsType, String id) {
        Intent intent = new Intent(mContext, ReViewDetailActivity.class);
        intent.putExtra("reViewId", id);
        // The Type enum goes over as its ordinal under "type", so the receiver maps it back by
        // position.
        intent.putExtra("type", trendsType.ordinal());
        mContext.startActivity(intent);

    }

    /*添加评论*/
    public static void goAddCommentActivity(Context mContext, String bookName, String bookId) {
        Intent intent = new Intent(mContext, AddCommentActivity.class);
        intent.putExtra("id", bookId);
        intent.putExtra("type", bookName);
        mContext.startActivity(intent);

    }

    /*去所有评论界面*/
    public static void goReViewCommentsActivity(Context mContext, Type bookType, String bookId) {
        Intent intent = new Intent(mContext, ReViewCommentsActivity.class);
        intent.putExtra("bookId", bookId);
        // The comment Type is sent as an ordinal, as in goReViewReplyDetailActivity.
        intent.putExtra("type", bookType.ordinal());
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, such as
        // the application context, where Android otherwise refuses the launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }

    /*跳转到已下载的某一本书的章节*/
    public static void goDownloadBookSectionDetail(Context mContext, String id, String type, String cover) {
        Intent intent = new Intent(mContext, DownloadbookSectionDetailActivity.class);
        // The id is a String under "ID" here, while goDownloadDetail sends an int under the same
        // key to a different screen.
        intent.putExtra("ID", id);
        intent.putExtra("type", type);
        intent.putExtra("cover", cover);
        mContext.startActivity(intent);

    }

    /**
     * The payment URL is passed as-is under "url" for WxPayErCodeActivity to show.
     */
    public static void goWxpayErcodeActivity(Context context, String url) {
        Intent intent = new Intent(context, WxPayErCodeActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 按标签打开分类详情页
     */
    public static void goCategotyDetailForReferalActivity2(Context context,String lableid,String name,String pageFrom) {
        LogUtil.e("goCategotyDetailForReferalActivity22222", "id == " + lableid);
        // On phones the label opens CategotyDetailActivity with "categotyId" set to "", so the
        // screen goes by "lableId" and "lable_name". On tablets the same label data goes into the
        // event.
        if (MyApplication.getIsPhone(context)) {
            Intent intent = new Intent(context, CategotyDetailActivity.class);
            intent.putExtra("categotyId", "");
            intent.putExtra("lableId", lableid);
            intent.putExtra("lable_name", name);
            intent.putExtra("standard_types_name", pageFrom);
            context.startActivity(intent);
        } else {
            // The event gets an empty category name, the label name and id, sort -1, the page tag
            // and an empty type string. That is the label-mode form of the event posted by
            // goCategotyDetailForReferalActivity.
            EventBus.getDefault().post(new GoCategryDetailFragmentHDEvent("", name, lableid, -1,pageFrom,""));
        }
    }

    public static void goCategotyDetailForReferalActivity(Context context,int sort,String categotyId,String typeIdStr,String categoty) {

        LogUtil.e("goCategotyDetailForReferalActivity", "id == " + categotyId);
        LogUtil.e("goCategotyDetailForReferalActivity", "categoty == " + categoty);
        // Category mode: the phone intent carries sort, category id, type string and category
        // name. On tablets the same values fill the event, with an empty label name and page tag.
        if (MyApplication.getIsPhone(context)) {
            Intent intent = new Intent(context, CategotyDetailActivity.class);
            intent.putExtra("sort", sort);
            intent.putExtra("categotyId", categotyId);
            intent.putExtra("type", typeIdStr);
            intent.putExtra("categoty", categoty);
            context.startActivity(intent);
        } else {
            EventBus.getDefault().post(new GoCategryDetailFragmentHDEvent(categoty, "", categotyId, sort,"",typeIdStr));

        }

    }


    /**
     * 更新手机号
     *
     * @param context
     */
    public static void goUpdataPhoneActivity(Context context) {
        Intent intent = new Intent(context, UpdatePhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens email registration with "update_email" set, so the screen can tell a change of address
     * from a new account.
     */
    public static void goEmailRegisterActivity(Context context, boolean isUpdateemail) {
        Intent intent = new Intent(context, EmailRegisterActivity.class);
        intent.putExtra("update_email", isUpdateemail);
        context.startActivity(intent);
    }

    /**
     * 热门书作者列表
     *
     * @param isHot 是否是热门作者
     */
    public static void goBestAuthorsListActivity(Context context, String isHot) {
        // isHot is a String, not a boolean, and is sent unchanged under "type".
        Intent intent = new Intent(context, BestAuthorListActivity.class);
        intent.putExtra("type", isHot);
        context.startActivity(intent);
    }

    /**
     * 书评单
     */
    public static void goTopicListDetailActivity(Context context, String id) {
        // This method takes no `from` tag. Every tablet call posts GoTopicDetailFragmentHDEvent.
        if (MyApplication.getIsPhone(context)) {
            Intent intent = new Intent(context, TopicListDetailActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        } else {
            EventBus.getDefault().post(new GoTopicDetailFragmentHDEvent(id));

        }
    }

    /**
     *   主播详情
     * @param context
     * @param id
     * @param from
     */
    public static void goRecorderDetailActivity(Context context, String id, String from) {
        // On tablets only the tsg and search tags post an event; category and my post nothing. The
        // true flag marks a narrator, while goAuthorDetailActivity posts the same events with
        // false.
        if (MyApplication.getIsPhone(context)) {
            Intent intent = new Intent();
            intent.setClass(context, RecorderDetailsActivity.class);
            intent.putExtra("recorderId", id);
            context.startActivity(intent);
        } else {
            if (from != null) {
                if (TSG.equals(from)) {

                    EventBus.getDefault().post(new GoPersonalHDEvent(id, true));
                } else if (CATEGARY.equals(from)) {

                } else if (MY.equals(from)) {

                } else if (SEARCH.equals(from)) {
                    EventBus.getDefault().post(new GoPersonalHDSearchEvent(id, true));
                }
            }
        }
    }
      /**
         *  作者详情
         * */
    public static void goAuthorDetailActivity(Context context, String authorId, String from) {
        // The author path mirrors goRecorderDetailActivity: phones get AuthorDetailsActivity and
        // tablets post GoPersonalHDEvent or GoPersonalHDSearchEvent with false.
        if (MyApplication.getIsPhone(context)) {
            Intent intent = new Intent(context, AuthorDetailsActivity.class);
            intent.putExtra("authorId", authorId);
            context.startActivity(intent);
        } else {

            if (from != null) {

                if (TSG.equals(from)) {
                    EventBus.getDefault().post(new GoPersonalHDEvent(authorId, false));
                } else if (CATEGARY.equals(from)) {

                } else if (MY.equals(from)) {

                } else if (SEARCH.equals(from)) {
                    EventBus.getDefault().post(new GoPersonalHDSearchEvent(authorId, false));
                }
            }
        }
    }

    /**
     * CLEAR_TOP returns to an existing PhoneLoginRegisterActivity in the task instead of stacking
     * another, like regoLoginActivity does for fast login.
     */
    public static void regoPhoneLoginRegisterActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PhoneLoginRegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void regoMainActivity(Context context) {
        Intent intent = new Intent();
        // One flavor check chooses a main screen named by string; every other flavor uses
        // MainActivity. goMainActivity below makes the same choice.
        if (FlavorUtil.isHuaWeiOrOverSeasHuaWei()) {
            intent.setClassName(context, "com.garveto.hdbaiting.ui.HuaweiMainActivity");
        } else {
            intent.setClass(context, MainActivity.class);
        }
        context.startActivity(intent);
    }

    /**
     * Chooses the main screen the same way as regoMainActivity, then sets flags so an existing
     * main screen in the task is reused.
     */
    public static void setLangMainActivity(Context context) {
        Intent intent = new Intent();
        if (FlavorUtil.isHuaWeiOrOverSeasHuaWei()) {
            intent.setClassName(context, "com.garveto.hdbaiting.ui.HuaweiMainActivity");
        } else {
            intent.setClass(context, MainActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void goMainActivity(Context context) {
        Intent intent = new Intent();
        if (FlavorUtil.isHuaWeiOrOverSeasHuaWei()) {
            intent.setClassName(context, "com.garveto.hdbaiting.ui.HuaweiMainActivity");
        } else {
            intent.setClass(context, MainActivity.class);
        }
        context.startActivity(intent);
    }

    public static void goSearchActivity(Context context) {
        Intent intent = new Intent(context, SearchV2Activity.class);
        context.startActivity(intent);
    }

    /**
     * The id under "id" is used by PayBookCouponActivity.
     */
    public static void goPayBookCouponActivity(Context context,String id) {
        Intent intent = new Intent(context, PayBookCouponActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * Book id, cover and title are passed for the tip screen to display.
     */
    public static void goTipActivity(Context context, String bookId, String cover, String title) {
        Intent intent = new Intent(context, TipActivity.class);
        intent.putExtra("bookId",bookId);
        intent.putExtra("cover",cover);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    //fromPhone
    public static void goFindPwdByPhoneActivity(Context context) {
        Intent intent = new Intent(context, FindPwdByPhoneActivity.class);
        context.startActivity(intent);
    }
       //fromEmail
    public static void goFindPwdByEmailActivity(Context context) {
        Intent intent = new Intent(context, FindPwdByEmailActivity.class);
        context.startActivity(intent);
    }


    public static void goChooseFindPwdWayActivity(Context context) {
        Intent intent = new Intent(context,ChooseFindPwdWayActivity.class);
        context.startActivity(intent);
    }

    /**
     * A plain fast login with no social account attached.
     */
    public static void goPhoneFastLoginActivity(Context context) {
        Intent intent = new Intent(context,PhoneFastLoginV2Activity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the same fast-login screen with "uid" and "social_platform" set, which links a social
     * login to a phone number.
     */
    public static void goBindFastLogin(Context context,String uid,String from) {
        Intent intent = new Intent(context,PhoneFastLoginV2Activity.class);
        intent.putExtra("uid",uid);
        intent.putExtra("social_platform",from);
        context.startActivity(intent);
    }
    public static void goEmail2LoginActivity(Context context) {
        Intent intent = new Intent(context, EmailLoginActivity.class);
        context.startActivity(intent);
    }

    public static void goUserInfoActivity(Context context) {
        Intent intent = new Intent();
        // Both user-info screens are named by string, so the flavor decides which class must exist
        // in the build.
        if (FlavorUtil.isHuaWeiOrOverSeasHuaWei()){
            intent.setClassName(context,"com.garveto.hdbaiting.ui.my.HuaWeiSignUserInfoActivity");
        }else{
            try {
                intent.setClassName(context,"com.garveto.hdbaiting.ui.my.NoHuaWeiSignUserInfoActivity");
            }catch (Exception ignored){
            }
        }
        context.startActivity(intent);
    }


    /**
     * The parameter names differ from the keys: the first flag goes under "isInvalid" and the
     * second under "isCheck".
     */
    public static void goMyCouponsV2Activity(Context context,boolean fromMyCouponsOutDateAct,boolean isJump2VipSubRedeem) {
        Intent intent = new Intent(context, MyCouponsTabActivity.class);
        intent.putExtra("isInvalid", fromMyCouponsOutDateAct);
        intent.putExtra("isCheck", isJump2VipSubRedeem);
        context.startActivity(intent);
    }

    public static void goVipBooksActivity(Context context) {

        // Phones start VipBooksActivity; tablets post a GoVipBooksDetailEvent that carries no
        // data.
        if (MyApplication.getIsPhone(context)) {
            Intent intent = new Intent(context, VipBooksActivity.class);
            context.startActivity(intent);
        } else {
            EventBus.getDefault().post(new GoVipBooksDetailEvent());
        }
    }

    public static void goVipNewBooksActivity(Context context) {

        // Same phone/tablet split for the new VIP books, using GoVipNewBooksDetailEvent.
        if (MyApplication.getIsPhone(context)) {
            Intent intent = new Intent(context, VipNewBooksActivity.class);
            context.startActivity(intent);
        } else {
            EventBus.getDefault().post(new GoVipNewBooksDetailEvent());
        }
    }

    public static void goMyHistoryActivity(Context context) {
        Intent intent = new Intent(context, MyHistoryActivity.class);
        context.startActivity(intent);
    }

    public static void goMyCollectActivity(Context context) {
        Intent intent = new Intent(context, MyCollectActivity.class);
        context.startActivity(intent);
    }

    public static void goMyPurchaseActivity(Context context) {
        Intent intent = new Intent(context, MyPurchasedBookActivity.class);
        context.startActivity(intent);
    }

    public static void goVipSubscribtionDetailActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, VipSubscribtionDetailActivity.class);
        context.startActivity(intent);
    }

    public static void goVipCenterActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, VipSubscribtionCenterActivity.class);
        context.startActivity(intent);
    }


    public static void goMyMsg2Activity(Context context) {
        Intent intent = new Intent(context, MyMsgV2Activity.class);
        context.startActivity(intent);
    }

    public static void goMyRecordsActivity(Context context) {
        Intent intent = new Intent(context, MyRecordsActivity.class);
        context.startActivity(intent);
    }

    public static void goMyPurchaseHistoryV2Activity(Context context) {
        Intent intent = new Intent(context, MyTransationLogActivity.class);
        context.startActivity(intent);
    }

    public static void goPayViewActivity(Context context) {
        Intent intent = new Intent();
        // The first pair of FlavorUtil checks is tested before the second, so a build matching
        // both gets the first screen. The first two targets are named by string; every other build
        // uses PayViewActivity.
        if (FlavorUtil.isGoogle() || FlavorUtil.isGoogleHd()) {
            intent.setClassName(context, "com.garveto.hdbaiting.ui.my.pay.GooglePayViewActivity");
        }else {
            if (FlavorUtil.isHuaWeiOrOverSeasHuaWei()) {
                intent.setClassName(context, "com.garveto.hdbaiting.ui.my.pay.HuweiPayViewActivity");
            } else {
                intent.setClass(context, PayViewActivity.class);
            }
        }
        Log.e("goPayViewActivity", "==" + PayViewActivity.class.getName());
        context.startActivity(intent);
    }

    public static void getVipSubscribtionActivity(Context context) {
        Intent intent = new Intent();
        // Uses the same flavor order as goPayViewActivity to pick the subscription screen, falling
        // back to VipSubscribtionActivity.
        if (FlavorUtil.isGoogle() || FlavorUtil.isGoogleHd()) {
            intent.setClassName(context, "com.garveto.hdbaiting.ui.my.pay.GoogleVipSubscribtionActivity");
        }else {
            if (FlavorUtil.isHuaWeiOrOverSeasHuaWei()) {
                intent.setClassName(context, "com.garveto.hdbaiting.ui.my.pay.HuaweiVipSubscribtionActivity");
            } else {
                intent.setClass(context, VipSubscribtionActivity.class);
            }
        }
        context.startActivity(intent);
    }

    public static void getVipSubscribtionPayActivity(Context context, PayWayEntity payWayEntity) {
        Intent intent = new Intent();
        intent.setClassName(context,"com.garveto.hdbaiting.ui.my.pay.PayWayActivity");
        // The PayWayEntity is stored as a Serializable inside a Bundle, and the Bundle is stored
        // under "bundle". The receiver must first get the Bundle and then the "PayWayEntity"
        // entry.
        Bundle bd = new Bundle();
        bd.putSerializable("PayWayEntity", payWayEntity);
        intent.putExtra("bundle", bd);
        context.startActivity(intent);
    }

    public static void getVipSubscriptionRedeemActivity(Context context) {
        Intent intent = new Intent(context, VipSubscriptionRedeemActivity.class);
        context.startActivity(intent);
    }

    /**只有符合对应类型的领取资格时才打开天猫优惠券页*/
    public static void goTmallCouponsActivity(Context context, String type, String num) {
        // Stays false for any type other than the four cases, so unknown types open nothing.
        boolean useless = false;

        // A switch on a String calls hashCode, so a null type throws NullPointerException before
        // any check runs.
        switch (type) {
            case "direct":
                useless = TmallCouponUtil.checkDirectCouponQualification(context);
                break;
            case "signup":
                useless = TmallCouponUtil.checkSignUpCouponQualification(context);
                break;
            case "paid":
                // The paid and checkin checks also get num; the direct and signup checks use only
                // the context.
                useless = TmallCouponUtil.checkPaidCouponQualification(context, num);
                break;
            case "checkin":
                useless = TmallCouponUtil.checkCheckinCouponQualification(context, num);
                break;
        }

        // The coupon screen opens only when the matching TmallCouponUtil check returned true, and
        // it receives the same type and num.
        if (useless) {
            Intent intent = new Intent(context, TmallCouponsActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("num", num);
            context.startActivity(intent);
        }
    }

    public static void goShareActivity(Context context, String id, String title, String desc, String icon, String shareType, String from) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.garveto.hdbaiting.ui.ShareActivity");
        intent.putExtra("title",id);
        intent.putExtra("shareTitle",title);
        intent.putExtra("content",desc);
        intent.putExtra("cover",icon);
        intent.putExtra("type",shareType);
        intent.putExtra("id",from);
        context.startActivity(intent);
    }


    public static void goPrivacyPolicyPresonalInfo(Context context) {
        // A package name containing "hd" picks the HD build's privacy page. Both variants then
        // jump to the user-info section of the page.
        if (AppInfoUtil.getAppPackageName(context).contains("hd")){
            goWebViewActivity(context,"https://www.audiobook-app.example/static/privacy-policy-hd.html#user-info");
        }else{
            goWebViewActivity(context,"https://www.audiobook-app.example/static/privacy-policy.html#user-info");
        }

    }

    public static void goPrivacyPolicyThirdInfo(Context context) {
        // The same package-name test picks the third-party SDK section of the matching privacy
        // page.
        if (AppInfoUtil.getAppPackageName(context).contains("hd")){
            goWebViewActivity(context,"https://www.audiobook-app.example/static/privacy-policy-hd.html#3rd-sdk");
        }else{
            goWebViewActivity(context,"https://www.audiobook-app.example/static/privacy-policy.html#3rd-sdk");
        }
    }

    public static void goPrivacyPolicy(Context context) {
        // The full privacy page, chosen by the same "hd" package-name test.
        if (AppInfoUtil.getAppPackageName(context).contains("hd")){
            goWebViewActivity(context,"https://www.audiobook-app.example/static/privacy-policy-hd.html");
        }else{
            goWebViewActivity(context,"https://www.audiobook-app.example/static/privacy-policy.html");
        }
    }

    /**
     * Once "PrivacyGrant" is true, URLs open in the in-app WebViewActivity. Before that, they go
     * to whatever app handles ACTION_VIEW, and the privacy pages above take this path when consent
     * has not been recorded yet.
     */
    public static void goWebViewActivity(Context context,String urlStr) {
        if (SPUtils.getInstance(context).getBoolean("PrivacyGrant",false)){
            Intent intent = new Intent(context,WebViewActivity.class);
            intent.putExtra("url",urlStr);
            context.startActivity(intent);
        }else{
            Uri uri = Uri.parse(urlStr);
            // If no installed app handles the URI, startActivity throws ActivityNotFoundException.
            context.startActivity(new Intent(Intent.ACTION_VIEW,uri));
        }
    }

    public static void goUpdateApkActivity(Context context,String apkname,String apkurl){
        // The APK name and download URL are passed as String extras to the update screen.
        Intent intent = new Intent(context, UpdateApkActivity.class);
        intent.putExtra("apkname",apkname);
        intent.putExtra("apkurl",apkurl);
        context.startActivity(intent);
    }

    public static void goCheckPasswordActivity(Context context) {
        Intent intent = new Intent(context, CheckPasswordActivity.class);
        context.startActivity(intent);
    }

    public static void goUnderageActivity(Context context) {
        Intent intent = new Intent(context, UnderageActivity.class);
        context.startActivity(intent);
    }

    public static void goUnderagePwdActivity(Context context) {
        Intent intent = new Intent(context, UnderagePwdActivity.class);
        context.startActivity(intent);
    }

    public static void goUnderagePwdConfirmActivity(Context context, String pwd) {
        Intent intent = new Intent(context, UnderagePwdConfirmActivity.class);
        // The first password entry travels under "password" so the confirm screen can compare it
        // with a second entry.
        intent.putExtra("password",pwd);
        context.startActivity(intent);
    }

    public static void goUnderageLimitActivity(Context context, int typeID) {
        Intent intent = new Intent(context, UnderageLimitActivity.class);
        // The int under "type" selects which limit the underage screen shows.
        intent.putExtra("type",typeID);
        context.startActivity(intent);
    }

    public static void goUnderageCloseActivity(Context context) {
        Intent intent = new Intent(context, UnderageCloseActivity.class);
        context.startActivity(intent);
    }

    public static void goInputLoginActivity(Context context) {
        Intent intent = new Intent(context, InputLoginActivity.class);
        context.startActivity(intent);
    }

    public static void goBookmarkPoPups(Context context) {
        Intent intent = new Intent(context, MyPopupsBookmarkActivity.class);
        context.startActivity(intent);
    }

    /*
     * The forms that the older library pages (book lists by category, editors' picks, the
     * customised recommendations) call, with numeric ids.
     */
    public static void goBookDetailActivity(Context context, boolean isHasBounds, long bookId) {
        // The numeric overloads convert ids with String.valueOf and pass TSG. On tablets they
        // therefore always post the tsg-page events.
        goBookDetailActivity(context, isHasBounds, String.valueOf(bookId), TSG);
    }

    public static void goEditorPicksListDetailActivity(Context context, long bookId, String title) {
        goEditorPicksListDetailActivity(context, String.valueOf(bookId), title, TSG);
    }

    public static void goRecorderDetailActivity(Context context, long recorderId) {
        goRecorderDetailActivity(context, String.valueOf(recorderId), TSG);
    }

    public static void goTopicListDetailActivity(Context context, long id) {
        // Converts the id with String.valueOf only; the String version takes no page tag.
        goTopicListDetailActivity(context, String.valueOf(id));
    }

    public static void goBookListDetailActivity(Context context, long id) {
        // Converts the id and passes TSG, so on tablets it posts GoBookListFragmentHDEvent.
        goBookListDetailActivity(context, String.valueOf(id), TSG);
    }

    public static void goBooklistActivity(Context context, long id, String typeName) {
        Intent intent = new Intent(context, BookListActivity.class);
        // "id" is stored as a long extra, so BookListActivity must read it with getLongExtra.
        intent.putExtra("id", id);
        intent.putExtra("typeName", typeName);
        context.startActivity(intent);
    }

    public static void goBooklistCategotyActivity(Context context) {
        // Opens the book-list category screen with no extras.
        context.startActivity(new Intent(context, BooklistCategotyActivity.class));
    }

    public static void goEditorsPicksListActivity(Context context) {
        context.startActivity(new Intent(context, EditorsPicksListActivity.class));
    }

    public static void goReferralsDiyActivity(Context context) {
        context.startActivity(new Intent(context, ReferalsDiyActivity.class));
    }

    /*
     * The download list, and the downloaded sections of one book or radio ("books" or "radios").
     */
    public static void goDownloadCatalogy(Context context) {
        // Opens the download list with no extras.
        context.startActivity(new Intent(context, DownloadCatalogyActivity.class));
    }

    /**
     * A radio's episodes. Named by string, like the flavor screens: the radio pages are not
     * needed to build this class.
     */
    public static void goFmAlbumDetalsActivity(Context context, long radioId) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.garveto.hdbaiting.ui.radio.radioRight.FmAlbumDetailActivity");
        // The radio id is stored as a long under "radio_id".
        intent.putExtra("radio_id", radioId);
        context.startActivity(intent);
    }

    public static void goDownloadDetail(Context context, int id, String type, String cover) {
        Intent intent = new Intent(context, DownloadManagerActivity.class);
        // The id is an int under "ID" for DownloadManagerActivity, together with the type and
        // cover strings.
        intent.putExtra("ID", id);
        intent.putExtra("type", type);
        intent.putExtra("cover", cover);
        context.startActivity(intent);
    }

    /*
     * The older search screens: more results of one kind for a keyword, and an author by numeric id.
     */
    public static void goSearchMoreActivity(Context context, String content, String type) {
        Intent intent = new Intent(context, MoreSearchActivity.class);
        // The keyword goes under "content" and the result kind under "type".
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void goAuthorDetailActivity(Context context, long authorId) {
        // Converts the id and passes TSG, so tablets post GoPersonalHDEvent with the author flag
        // false.
        goAuthorDetailActivity(context, String.valueOf(authorId), TSG);
    }
}
