/*
 * Each public method makes one backend call through the service object from getService(),
 * inherited from Api, and passes it through applySchedulers before handing back an rx Observable.
 * Most methods forward their arguments unchanged. The paged lists choose between a first-page call
 * and a "More" call that carries a cursor or last id, using a sentinel to mean the first page: the
 * string "null", the string "-1", or the long -1. A few methods reorder arguments for the service,
 * add fixed values such as "section_lrc" or "book", or choose values from the device type. Apart
 * from the fixed client_id string, the class keeps no state, so calls do not depend on each
 * other's order.
 */
package com.garveto.hdbaiting.api;

import android.content.Context;

import com.garveto.baitingsdk.entity.BindSocialEntity;
import com.garveto.baitingsdk.rawbody.SocialLoginEntity;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.entity.AccountSimpleEntity;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.entity.AuthorDetailEntity;
import com.garveto.hdbaiting.entity.BanlanceEntity;
import com.garveto.hdbaiting.entity.BookCommentsEntity;
import com.garveto.hdbaiting.entity.BookTopicListDetailEntity;
import com.garveto.hdbaiting.entity.BookmarkEntity;
import com.garveto.hdbaiting.entity.CancleFavoriteEntity;
import com.garveto.hdbaiting.entity.CancleRadioSubEntity;
import com.garveto.hdbaiting.entity.CommentLikeEntity;
import com.garveto.hdbaiting.entity.Couponlist;
import com.garveto.hdbaiting.entity.DownloadEntity;
import com.garveto.hdbaiting.entity.EditorsPicksentity;
import com.garveto.hdbaiting.entity.EventsEntity;
import com.garveto.hdbaiting.entity.FavoriteEntity;
import com.garveto.hdbaiting.entity.HistoryBookEntity;
import com.garveto.hdbaiting.entity.LrcUrlEntrty;
import com.garveto.hdbaiting.entity.OrderInfoEntity;
import com.garveto.hdbaiting.entity.PayNowEntity;
import com.garveto.hdbaiting.entity.PromoEntity;
import com.garveto.hdbaiting.entity.RecommendationEntity;
import com.garveto.hdbaiting.entity.RecorderDetailEntity;
import com.garveto.hdbaiting.entity.ReferralEntity;
import com.garveto.hdbaiting.entity.ServiceCode;
import com.garveto.hdbaiting.entity.SubscribeRadioEntity;
import com.garveto.hdbaiting.entity.TermsEntity;
import com.garveto.hdbaiting.entity.TipSucsEntity;
import com.garveto.hdbaiting.entity.UpdateApkEntity;
import com.garveto.hdbaiting.entity.UpdatePassWordEntity;
import com.garveto.hdbaiting.entity.WxOrderInfoEntity;
import com.garveto.hdbaiting.to.AccountTransactionPurchaseTo;
import com.garveto.hdbaiting.to.AccountTransactionRechargeTo;
import com.garveto.hdbaiting.to.ActHistoryTo;
import com.garveto.hdbaiting.to.BookBoundCategotyTo;
import com.garveto.hdbaiting.to.BookBoundDetailTo;
import com.garveto.hdbaiting.to.BookBoundFavoriteTo;
import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.to.BookFavoriteTo;
import com.garveto.hdbaiting.to.BookHistoryTo;
import com.garveto.hdbaiting.to.BookPurchaseTo;
import com.garveto.hdbaiting.to.BookReViewDetailTo;
import com.garveto.hdbaiting.to.CategotyDetailAllTo;
import com.garveto.hdbaiting.to.CategotyDetailTo;
import com.garveto.hdbaiting.to.ChannelSectionto;
import com.garveto.hdbaiting.to.Channelto;
import com.garveto.hdbaiting.to.CheckinTo;
import com.garveto.hdbaiting.to.CouponTo;
import com.garveto.hdbaiting.to.EventListTo;
import com.garveto.hdbaiting.to.FmDetailsTo;
import com.garveto.hdbaiting.to.FmHistoryTo;
import com.garveto.hdbaiting.to.FmListTo;
import com.garveto.hdbaiting.to.HotSearchKeywordTo;
import com.garveto.hdbaiting.to.LablesTo;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.to.NotificationsMsgTo;
import com.garveto.hdbaiting.to.ProductsTo;
import com.garveto.hdbaiting.to.RankAuthorsTo;
import com.garveto.hdbaiting.to.RankListensTo;
import com.garveto.hdbaiting.to.RankNewNrrivalsTo;
import com.garveto.hdbaiting.to.RankRecordersTo;
import com.garveto.hdbaiting.to.RankSalesTo;
import com.garveto.hdbaiting.to.RankSpendsTo;
import com.garveto.hdbaiting.to.RankTsgTo;
import com.garveto.hdbaiting.to.ReferralsDiyTo;
import com.garveto.hdbaiting.to.ReferralsTo;
import com.garveto.hdbaiting.to.RegisterTo;
import com.garveto.hdbaiting.to.RepliesMsgTo;
import com.garveto.hdbaiting.to.ReplyReViewDetailTo;
import com.garveto.hdbaiting.to.SearchResultTo;
import com.garveto.hdbaiting.to.SysMsgTo;
import com.garveto.hdbaiting.to.TsgBookBoundTo;
import com.garveto.hdbaiting.to.TsgCategotyTo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Extends Api only to reach getService() and applySchedulers(). Each method builds one service
 * call and returns the wrapped result without subscribing to it or handling its errors, so outcome
 * and failure handling belong to the caller.
 */
public class ApiWrapper extends Api {

    String client_id = "123";

    /**
     * The token is forwarded unchanged. A null or empty token reaches the service as it is,
     * because nothing here checks it.
     */
    public Observable<String> loginout(String token) {
        return applySchedulers(getService().loginout(token));
    }

    public Observable<ReferralsTo> referal() {
        return applySchedulers(getService().referal());
    }

    /**
     * Takes a String id. getBookDetails further down takes a long id and calls a different service
     * method, though both return BookDetailTo.
     */
    public Observable<BookDetailTo> bookDetail(String id) {
        return applySchedulers(getService().bookDetail(id));
    }

    /**
     * The first-page sentinel is the four-character string "null", not a null reference. Passing
     * "null" calls getBookHistoryList(); any other value, e.g. "42", goes to
     * getBookHistoryListMore("42"). A real null is not equal to "null", so it takes the More
     * branch and is forwarded as null.
     */
    public Observable<BookHistoryTo> getBookHistoryList(String cursor) {
        if (!"null".equals(cursor)) {
            return applySchedulers(getService().getBookHistoryListMore(cursor));
        }
        return applySchedulers(getService().getBookHistoryList());
    }

    /**
     * Follows the same "null" sentinel rule as the book history list. The paged service method is
     * spelled getBookColloctListMore, but the first-page one is getBookCollectList, so a rename
     * must keep both names apart.
     */
    public Observable<BookFavoriteTo> getBookColloctList(String cursor) {
        if (!"null".equals(cursor)) {
            return applySchedulers(getService().getBookColloctListMore(cursor));
        }
        return applySchedulers(getService().getBookCollectList());
    }

    /**
     * Purchased books use the same "null" first-page sentinel. Example: "null" calls
     * getBookPurchaseList(), and "abc" calls getBookPurchaseListMore("abc").
     */
    public Observable<BookPurchaseTo> getBookPurchaseList(String cursor) {
        if (!"null".equals(cursor)) {
            return applySchedulers(getService().getBookPurchaseListMore(cursor));
        }
        return applySchedulers(getService().getBookPurchaseList());
    }

    /**
     * Takes no arguments, so whatever the service clears is chosen server-side rather than per
     * item.
     */
    public Observable<String> deleteBookHistory() {
        return applySchedulers(getService().deleteHistory());
    }

    /**
     * The int argument goes to unCollectionBook as it is. Its meaning as an id or a kind is set by
     * the service signature, not here.
     */
    public Observable<FavoriteEntity> unCollectionBook(int type) {
        return applySchedulers(getService().unCollectionBook(type));
    }

    /**
     * Uses the "null" sentinel. The service names are spelled getFmHistroyList and
     * getFmHistroyListMore, and these spellings must match the service exactly.
     */
    public Observable<FmHistoryTo> getFmHistoryList(String cursor) {
        if (!"null".equals(cursor)) {
            return applySchedulers(getService().getFmHistroyListMore(cursor));
        }
        return applySchedulers(getService().getFmHistroyList());
    }


    /**
     * Subscriptions return FmHistoryTo like the radio history, with the same "null" sentinel. For
     * example, cursor "7" calls getFmSubscriptionListMore("7").
     */
    public Observable<FmHistoryTo> getFmSubscriptionList(String cursor) {
        if (!"null".equals(cursor)) {
            return applySchedulers(getService().getFmSubscriptionListMore(cursor));
        }
        return applySchedulers(getService().getFmSubscriptionList());
    }

    /**
     * The same "null" rule picks between getFmFavoritetionList() and
     * getFmFavoritetionListMore(cursor). The result type is shared with the other radio lists.
     */
    public Observable<FmHistoryTo> getFmFavoritetionList(String cursor) {
        if (!"null".equals(cursor)) {
            return applySchedulers(getService().getFmFavoritetionListMore(cursor));
        }
        return applySchedulers(getService().getFmFavoritetionList());
    }

    public Observable<SubscribeRadioEntity> unSubscribeRadio(int type) {
        return applySchedulers(getService().unSubscribeRadio(type));
    }

    /**
     * Event collections also use the "null" sentinel. Any other string, including an empty one, is
     * treated as a cursor for the next page.
     */
    public Observable<ActHistoryTo> getActCollectionList(String cursor) {
        if (!"null".equals(cursor)) {
            return applySchedulers(getService().getActCollectionListMore(cursor));
        }
        return applySchedulers(getService().getActCollectionList());
    }

    /**
     * Unlike the lists above, the first-page sentinel here is the string "-1". Passing "null"
     * would be sent as a cursor to getReceiveMsgListMore, so callers must use the sentinel that
     * matches each list.
     */
    public Observable<RepliesMsgTo> getReceiveMsgList(String cursor) {
        if (!"-1".equals(cursor)) {
            return applySchedulers(getService().getReceiveMsgListMore(cursor));
        }
        return applySchedulers(getService().getReceiveMsgList());
    }

    /**
     * Uses the "-1" sentinel. For example, "-1" calls getSendMsgList(), and "15" calls
     * getSendMsgListMore("15").
     */
    public Observable<SysMsgTo> getSendMsgList(String cursor) {
        if (!"-1".equals(cursor)) {
            return applySchedulers(getService().getSendMsgListMore(cursor));
        }
        return applySchedulers(getService().getSendMsgList());
    }

    /**
     * No paging parameter, so the whole system message list comes back from one call.
     */
    public Observable<NotificationsMsgTo> getSysMsgList() {
        return applySchedulers(getService().getSysMsgList());
    }

    public Observable<CheckinTo> postCheckin() {
        return applySchedulers(getService().postCheckin());
    }

    public Observable<FmListTo> getRadios() {
        return applySchedulers(getService().getRadios());
    }

    public Observable<FmDetailsTo> getRadioById(long id) {
        return applySchedulers(getService().getRadioById(id));
    }

    /**
     * Purchase log paging uses the "null" sentinel, not "-1".
     */
    public Observable<AccountTransactionPurchaseTo> getPurchaseLogList(String cursor) {
        if (!"null".equals(cursor)) {
            return applySchedulers(getService().getPurchaseLogListMore(cursor));
        }
        return applySchedulers(getService().getPurchaseLogList());
    }

    /**
     * Recharge history uses the "null" sentinel as well. "null" fetches the first page, and any
     * other cursor fetches the page after it.
     */
    public Observable<AccountTransactionRechargeTo> getPaymentList(String cursor) {
        if (!"null".equals(cursor)) {
            return applySchedulers(getService().getPaymentListMore(cursor));
        }
        return applySchedulers(getService().getPaymentList());
    }

    public Observable<ProductsTo> getProductsList() {
        return applySchedulers(getService().getProductsList());
    }

    /**
     * Fetches a separate product list from getProductsList, and its orders are validated through
     * MMvalidateOrder below.
     */
    public Observable<ProductsTo> getMMProductsList() {
        return applySchedulers(getService().getMMProductsList());
    }

    public Observable<PromoEntity> redeemPromoCode(String number) {
        return applySchedulers(getService().redeemPromoCode(number));
    }

    public Observable<Couponlist> couponsRedeem(String couponCode) {
        return applySchedulers(getService().couponsRedeem(couponCode));
    }

    public Observable<TsgCategotyTo> getTsgCategotys() {
        return applySchedulers(getService().getTsgCategotys());
    }

    /**
     * The text part and file part are built by the caller and forwarded as they are. The result is
     * a LoginTo, like the other profile calls.
     */
    public Observable<LoginTo> changeFace(RequestBody requestBody, MultipartBody.Part file) {
        return applySchedulers(getService().changeFace(requestBody, file));
    }

    public Observable<LoginTo> getUserInfo() {
        return applySchedulers(getService().getUserInfo());
    }

    /**
     * The six fields are forwarded in the same order. A null field is passed on as null, and how
     * the server treats it is up to the service.
     */
    public Observable<LoginTo> changeUserInfo(String nickname, String gender, String birthday, String signature, String area, String avatar) {
        return applySchedulers(getService().changeUserInfo(nickname, gender, birthday, signature, area, avatar));
    }

    public Observable<CancleRadioSubEntity> cancleSub(int type) {
        return applySchedulers(getService().cancleSub(type));
    }

    public Observable<SubscribeRadioEntity> addSub(int type) {
        return applySchedulers(getService().addSub(type));
    }

    public Observable<UpdatePassWordEntity> changePwd(String oldPassword, String newPassword) {
        return applySchedulers(getService().changePwd(oldPassword, newPassword));
    }

    /**
     * The collectable type string and id are forwarded. cancleCollect takes only the id and
     * returns a different entity type.
     */
    public Observable<BookBoundFavoriteTo> addCollect(String collectable_type, long collectable_id) {
        return applySchedulers(getService().addCollect(collectable_type, collectable_id));
    }

    public Observable<CancleFavoriteEntity> cancleCollect(long id) {
        return applySchedulers(getService().cancleCollect(id));
    }

    public Observable<TermsEntity> terms() {
        return applySchedulers(getService().terms());
    }

    public Observable<String> feedBack(String content, String platform) {
        return applySchedulers(getService().feedBack(content, platform));
    }

    /**
     * Here the sentinel is the long -1. lastId -1 calls getCategotyDetailAllTo(order); any other
     * value, e.g. 300, calls getCategotyDetailAllToMore(300, order). The sort order goes to both
     * branches, and the result is a List rather than a single CategotyDetailTo.
     */
    public Observable<List<CategotyDetailAllTo>> getCategotyDetailAllTo(long lastId, String order) {
        if (lastId != -1) {
            return applySchedulers(getService().getCategotyDetailAllToMore(lastId, order));
        }
        return applySchedulers(getService().getCategotyDetailAllTo(order));
    }

    /**
     * This and the five category methods after it share one shape: lastId -1 means the first page
     * for typeId, and any other lastId is passed with typeId and order to the matching More call.
     * Example: (-1, 3, "hot") calls getGenreCategotyDetailTo(3, "hot").
     */
    public Observable<CategotyDetailTo> getGenreCategotyDetailTo(long lastId, int typeId, String order) {
        if (lastId != -1) {
            return applySchedulers(getService().getGenreCategotyDetailToMore(lastId, typeId, order));

        }
        return applySchedulers(getService().getGenreCategotyDetailTo(typeId, order));
    }

    /**
     * Follows the same lastId -1 rule as the genre list, with age-based service calls. (120, 2,
     * order) calls getAgeCategotyDetailToMore(120, 2, order).
     */
    public Observable<CategotyDetailTo> getAgeCategotyDetailTo(long lastId, int typeId, String order) {
        if (lastId != -1) {
            return applySchedulers(getService().getAgeCategotyDetailToMore(lastId, typeId, order));
        }
        return applySchedulers(getService().getAgeCategotyDetailTo(typeId, order));
    }

    /**
     * Same paging rule, with dialect service calls.
     */
    public Observable<CategotyDetailTo> getDialectCategotyDetailTo(long lastId, int typeId, String order) {
        if (lastId != -1) {
            return applySchedulers(getService().getDialectCategotyDetailToMore(lastId, typeId, order));
        }
        return applySchedulers(getService().getDialectCategotyDetailTo(typeId, order));
    }

    /**
     * Same paging rule, with style service calls.
     */
    public Observable<CategotyDetailTo> getStyleCategotyDetailTo(long lastId, int typeId, String order) {
        if (lastId != -1) {
            return applySchedulers(getService().getStyleCategotyDetailToMore(lastId, typeId, order));
        }
        return applySchedulers(getService().getStyleCategotyDetailTo(typeId, order));
    }

    /**
     * Same paging rule, with special-category service calls.
     */
    public Observable<CategotyDetailTo> getSpecialCategotyDetailTo(long lastId, int typeId, String order) {
        if (lastId != -1) {
            return applySchedulers(getService().getSpecialCategotyDetailToMore(lastId, typeId, order));
        }
        return applySchedulers(getService().getSpecialCategotyDetailTo(typeId, order));
    }

    /**
     * Same paging rule, with publisher service calls. These six methods differ only in which pair
     * of service methods they call.
     */
    public Observable<CategotyDetailTo> getPublisherCategotyDetailTo(long lastId, int typeId, String order) {
        if (lastId != -1) {
            return applySchedulers(getService().getPublisherCategotyDetailToMore(lastId, typeId, order));
        }
        return applySchedulers(getService().getPublisherCategotyDetailTo(typeId, order));
    }

    /**
     * Two -1 sentinels give four cases. (5, 80) calls getBookListsMore(5, 80); (-1, 80) calls
     * getBookLists1More(80); (5, -1) calls getBookLists(5); (-1, -1) calls getBookLists1(). So -1
     * for categoryId selects the uncategorised service calls, not a category with id -1.
     */
    public Observable<TsgBookBoundTo> getTsgBookList(long categoryId, long lastId) {
        if (lastId != -1) {
            if (categoryId != -1) {
                return applySchedulers(getService().getBookListsMore(categoryId, lastId));
            }
            return applySchedulers(getService().getBookLists1More(lastId));
        }

        if (categoryId != -1) {
            return applySchedulers(getService().getBookLists(categoryId));
        }
        return applySchedulers(getService().getBookLists1());
    }

    public Observable<List<BookBoundCategotyTo>> getTsgBookListCategories() {
        return applySchedulers(getService().getTsgBookListCategories());
    }

    public Observable<LoginTo> syncAccount() {
        return applySchedulers(getService().syncAccount());
    }


    /**
     * Same arguments as getPlayUrl and the same DownloadEntity result, but it calls a separate
     * service method.
     */
    public Observable<DownloadEntity> getDownloadUrl(long id, String type) {
        return applySchedulers(getService().getDownloadUrl(id, type));
    }


    public Observable<DownloadEntity> getPlayUrl(long id, String type) {
        return applySchedulers(getService().getPlayUrl(id, type));
    }

    public Observable<RankTsgTo> getRankTsg() {
        return applySchedulers(getService().getRankTsg());
    }

    /**
     * Returns a raw String array of suggestions rather than a wrapper object.
     */
    public Observable<String[]> getSearchSuggestion(String keyword) {
        return applySchedulers(getService().getSearchSuggestion(keyword));
    }

    /**
     * The test is the reverse of the other paged methods: lastId -1 goes to the first-page call
     * getSearchResult(keyword, type). Any other lastId, e.g. 50, calls
     * getSearchResultMore(keyword, type, 50).
     */
    public Observable<SearchResultTo> getSearchResult(String keyword, String type, long lastId) {
        if (lastId == -1) {
            return applySchedulers(getService().getSearchResult(keyword, type));
        }
        return applySchedulers(getService().getSearchResultMore(keyword, type, lastId));
    }

    public Observable<List<BookmarkEntity>> getFmMark(long id, String type) {
        return applySchedulers(getService().getFmMark(id, type));
    }

    public Observable<List<EventListTo>> getActList() {
        return applySchedulers(getService().getActList());
    }

    /**
     * like returns a CommentLikeEntity, while actlike with the same arguments returns an
     * AccountSimpleEntity. The right one depends on which kind of item is liked.
     */
    public Observable<CommentLikeEntity> like(String type, long id) {
        return applySchedulers(getService().like(type, id));
    }

    public Observable<AccountSimpleEntity> actlike(String type, long id) {
        return applySchedulers(getService().actlike(type, id));
    }

    /**
     * The wrapper name is cancleLike, but the service method it calls is cancelike.
     */
    public Observable<String> cancleLike(long id) {
        return applySchedulers(getService().cancelike(id));
    }

    public Observable<String> deleteFmMark(long id) {
        return applySchedulers(getService().deleteFmMark(id));
    }

    public Observable<AccountSimpleEntity> addEventCollect(String collect_type, long collect_id) {
        return applySchedulers(getService().addEventCollect(collect_type, collect_id));
    }

    /**
     * The part_index int is forwarded with the section id and bookmark type, and the created
     * BookmarkEntity comes back.
     */
    public Observable<BookmarkEntity> addBookMark(long section_id, String bookmark_type, int part_index) {
        return applySchedulers(getService().addBookMark(section_id, bookmark_type, part_index));
    }


    public Observable<EventListTo> getActDetails(long id) {
        return applySchedulers(getService().getActDetails(id));
    }

    /**
     * The six strings are forwarded in their declared order, including the three ip location
     * fields.
     */
    public Observable<LoginTo> phoneFastLogin(String mobile, String code, String nickname, String ip_country, String ip_region, String ip_city) {
        return applySchedulers(getService().phoneFastLogin(mobile, code, nickname, ip_country, ip_region, ip_city));
    }

    /**
     * The platform value is forwarded as it is, so it must match what the service accepts.
     */
    public Observable<LoginTo> phoneLogin(String mobile, String pwd, String ip_country, String ip_region, String ip_city, String platform) {
        return applySchedulers(getService().phoneLogin(mobile, pwd, ip_country, ip_region, ip_city, platform));
    }

    /**
     * Registration without an SMS code, but with optional recommend and coupon codes.
     * regsiterPhone below instead takes ccode and code.
     */
    public Observable<RegisterTo> regsiterPhone2(String mobile, String pwd, String recommend_code, String ip_country, String ip_region, String ip_city, String coupon_code, String platform) {
        return applySchedulers(getService().regsiterPhone2(mobile, pwd, recommend_code, ip_country, ip_region, ip_city, coupon_code, platform));
    }

    /**
     * The account value is sent in the service's first position, where the mobile number goes in
     * regsiterPhone2.
     */
    public Observable<RegisterTo> regsiterPhone(String account, String pwd, String ccode, String code, String ip_country, String ip_region, String ip_city, String platform) {
        return applySchedulers(getService().regsiterPhone(account, pwd, ccode, code, ip_country, ip_region, ip_city, platform));
    }

    /**
     * The wrapper takes (method, mobile, ccode), but the service is called as (mobile, method,
     * ccode). The swap here matches the service signature, so callers must keep the wrapper's
     * order.
     */
    public Observable<ServiceCode> requestCode(String method, String mobile, String ccode) {
        return applySchedulers(getService().requestCode(mobile, method, ccode));
    }

    public Observable<BookDetailTo> getBookDetails(long id) {
        return applySchedulers(getService().getBookDetails(id));
    }

    public Observable<RankSalesTo> getRankSales() {
        return applySchedulers(getService().getRankSales());
    }

    public Observable<RankNewNrrivalsTo> getRankNewNrrivals() {
        return applySchedulers(getService().getRankNewNrrivals());
    }

    public Observable<RankAuthorsTo> getRankAuthors() {
        return applySchedulers(getService().getRankAuthors());
    }

    public Observable<RankRecordersTo> getRankRecorders() {
        return applySchedulers(getService().getRankRecorders());
    }

    /**
     * Buys by collectable type and id. The same PayNowEntity result type is returned by buyLrc.
     */
    public Observable<PayNowEntity> paySection(String collectable_type, long collectable_id) {
        return applySchedulers(getService().paySection(collectable_type, collectable_id));
    }

    public Observable<RankListensTo> getRankListens() {
        return applySchedulers(getService().getRankListens());
    }

    public Observable<RankSpendsTo> getRankSpends() {
        return applySchedulers(getService().getRankSpends());
    }

    public Observable<ReferralEntity> getReferralCode() {
        return applySchedulers(getService().getReferralCode());
    }

    public Observable<BookBoundDetailTo> getBookListDetail(long id) {
        return applySchedulers(getService().getBookListDetail(id));
    }

    /**
     * The int product id goes to orderProduct as it is.
     */
    public Observable<OrderInfoEntity> orderProduct(int id) {
        return applySchedulers(getService().orderProduct(id));
    }

    /**
     * The device type picks both the trade type and the properties tag. On a phone the call is
     * wxOrder(id, "APP", "phone"); otherwise it is wxOrder(id, "NATIVE", "pad"). The early "phone"
     * value is overwritten only on the second path.
     */
    public Observable<WxOrderInfoEntity> wxOrderProduct(Context context, int id) {
        String properties = "phone";
        if (MyApplication.getIsPhone(context)) {
            return applySchedulers(getService().wxOrder(id, "APP", properties));
        }
        properties = "pad";
        return applySchedulers(getService().wxOrder(id, "NATIVE", properties));
    }

    /**
     * Sends the order uuid, platform and receipt and returns the resulting balance.
     */
    public Observable<BanlanceEntity> validateOrderResult(String order_uuid, String platform, String received_receipt) {
        return applySchedulers(getService().validateOrderResult(order_uuid, platform, received_receipt));
    }

    /**
     * Same arguments and result as validateOrderResult, but it calls the service's MMValidate.
     */
    public Observable<BanlanceEntity> MMvalidateOrder(String order_uuid, String platform, String received_receipt) {
        return applySchedulers(getService().MMValidate(order_uuid, platform, received_receipt));
    }

    public Observable<BookReViewDetailTo> getCommentDetail(long id) {
        return applySchedulers(getService().getCommentDetail(id));
    }

    /**
     * The result type is the nested EventsEntity.Account.Like, not a comment type. Callers read
     * the response through that class.
     */
    public Observable<EventsEntity.Account.Like> addComment(String method, long id, String content, String ip_country, String ip_region, String ip_city) {
        return applySchedulers(getService().addComment(method, id, content, ip_country, ip_region, ip_city));
    }

    public Observable<String> delComment(long id) {
        return applySchedulers(getService().delComment(id));
    }

    /**
     * This and the next three lists use the long -1 sentinel. For example, -1 calls
     * getEditorsPicksList(), and 25 calls getEditorsPicksListMore(25).
     */
    public Observable<List<EditorsPicksentity>> getEditorsPicksList(long lastId) {
        if (lastId != -1) {
            return applySchedulers(getService().getEditorsPicksListMore(lastId));
        }
        return applySchedulers(getService().getEditorsPicksList());
    }

    /**
     * Same -1 rule, with the best-authors service calls.
     */
    public Observable<List<EditorsPicksentity>> getBest_authorsList(long lastId) {
        if (lastId != -1) {
            return applySchedulers(getService().getBest_authorsListMore(lastId));
        }
        return applySchedulers(getService().getBest_authorsList());
    }

    /**
     * Same -1 rule, with the new-arrivals service calls.
     */
    public Observable<List<EditorsPicksentity>> getNew_arrivalsList(long lastId) {
        if (lastId != -1) {
            return applySchedulers(getService().getNew_arrivalsListMore(lastId));
        }
        return applySchedulers(getService().getNew_arrivalsList());
    }

    /**
     * Same -1 rule, with the hot-hits service calls.
     */
    public Observable<List<EditorsPicksentity>> getHot_hitsList(long lastId) {
        if (lastId != -1) {
            return applySchedulers(getService().getHot_hitsListMore(lastId));
        }
        return applySchedulers(getService().getHot_hitsList());
    }

    /**
     * Returns Observable of Object, so any typed reading of the reply is up to the caller.
     */
    public Observable<Object> addReplay(long commentable_id, long reply_to_id, String content) {
        return applySchedulers(getService().addReplay(commentable_id, reply_to_id, content));
    }

    /**
     * There is no sentinel check here. The cursor always goes to the single service call, so
     * first-page handling is left to the caller and the service.
     */
    public Observable<ReplyReViewDetailTo> getCommentReplay(long id, String cursor) {
        return applySchedulers(getService().getCommentReplay(id, cursor));
    }

    public Observable<String> delReplay(long id) {
        return applySchedulers(getService().delReplay(id));
    }

    /**
     * The cursor and order are forwarded unchanged, with no sentinel branch. The book argument is
     * a string passed through.
     */
    public Observable<BookCommentsEntity> getReViews(String book, long id, String cursor, String order) {
        return applySchedulers(getService().getReViews(book, id, cursor, order));
    }

    /**
     * The map is forwarded as the service call's argument. Its keys and values are whatever the
     * caller puts in it.
     */
    public Observable<List<RecommendationEntity>> saveReferralsDiyTo(Map<String, String> map) {
        return applySchedulers(getService().saveReferralsDiyTo(map));
    }

    public Observable<ReferralsDiyTo> getReferralsDiyTo() {
        return applySchedulers(getService().getReferralsDiyTo());
    }

    /**
     * The int position is forwarded with the item type and id, and the resulting history entry is
     * returned.
     */
    public Observable<HistoryBookEntity> postPlayHistory(String type, long id, int position) {
        return applySchedulers(getService().postPlayHistory(type, id, position));
    }

    /**
     * The same -1 rule as getEditorsPicksList, but this one calls a different service pair,
     * getEditorsPicks and getEditorsPicksmore. The two are not interchangeable.
     */
    public Observable<List<EditorsPicksentity>> getEditorsPicks(long lastId) {
        if (lastId != -1) {
            return applySchedulers(getService().getEditorsPicksmore(lastId));
        }
        return applySchedulers(getService().getEditorsPicks());
    }

    public Observable<AddShareCountEntity> addShareCount(long id, String shareable_type, String channel) {
        return applySchedulers(getService().addShareCount(id, shareable_type, channel));
    }

    public Observable<BookTopicListDetailEntity> getBookTopicListDetailTo(long id) {
        return applySchedulers(getService().getBookTopicListDetailTo(id));
    }

    public Observable<AuthorDetailEntity> getAuthorInfo(long id) {
        return applySchedulers(getService().getAuthorInfo(id));
    }

    public Observable<RecorderDetailEntity> getRecoderInfo(long id) {
        return applySchedulers(getService().getRecoderInfo(id));
    }

    public Observable<LoginTo> forgetPwd(String phone) {
        return applySchedulers(getService().forgetPwd(phone));
    }

    /**
     * The wrapper takes (mobile, code, pwd), but the service receives (pwd, mobile, code). Callers
     * must follow the wrapper's order.
     */
    public Observable<LoginTo> resetPwd(String mobile, String code, String pwd) {
        return applySchedulers(getService().resetPwd(pwd, mobile, code));
    }

    /**
     * Forwards its six arguments in the order declared, unlike resetPwd.
     */
    public Observable<LoginTo> phoneResetPwd(String mobile, String pwd, String code, String ip_country, String ip_region, String ip_city) {
        return applySchedulers(getService().phoneResetPwd(mobile, pwd, code, ip_country, ip_region, ip_city));
    }

    public Observable<String> deleteFmHistory() {
        return applySchedulers(getService().deleteFmHistory());
    }

    /**
     * Takes no platform argument, unlike validateOrderResult and MMvalidateOrder.
     */
    public Observable<BanlanceEntity> googleValidate(String order_uuid, String received_receipt) {
        return applySchedulers(getService().googleValidate(order_uuid, received_receipt));
    }


    /**
     * The current and new passwords are forwarded together with the token and code.
     */
    public Observable<LoginTo> updatePhone(String mobile, String token, String password, String password_new, String code) {
        return applySchedulers(getService().updatePhone(mobile, token, password, password_new, code));
    }

    /**
     * The int version goes next to the string version_sub and the other build details, in the same
     * order.
     */
    public Observable<UpdateApkEntity> updateaApk(String platform, String version_sub, String channel, int version, String engine) {
        return applySchedulers(getService().updateaApk(platform, version_sub, channel, version, engine));
    }

    /**
     * The type is fixed to "section_lrc" and placed after the id.
     */
    public Observable<LrcUrlEntrty> getLrcUrl(long id) {
        return applySchedulers(getService().getLrcUrl(id, "section_lrc"));
    }

    /**
     * Uses the same fixed "section_lrc" type, but the service takes it before the id, the reverse
     * of getLrcUrl.
     */
    public Observable<PayNowEntity> buyLrc(long id) {
        return applySchedulers(getService().buyLrc("section_lrc", id));
    }

    public Observable<LablesTo> getLables() {
        return applySchedulers(getService().getLabels());
    }

    /**
     * The plain first-page call is used only when page is 1 and page_size is at most 10. (7, 10,
     * 1) calls getLabelDetail(7), while (7, 20, 1) or (7, 10, 2) call getLabelDetailMore with both
     * paging values.
     */
    public Observable<CategotyDetailTo> getLabelDetail(int id, int page_size, int page) {
        if (page == 1 && page_size <= 10) {
            return applySchedulers(getService().getLabelDetail(id));
        }
        return applySchedulers(getService().getLabelDetailMore(id, page_size, page));
    }

    /**
     * This overload pages by last id: id2 -1 calls getLabelDetail(id), and any other id2 calls
     * getLabelDetailMore(id, id2). A call with two int arguments resolves here, with the second
     * widened to long.
     */
    public Observable<CategotyDetailTo> getLabelDetail(int id, long id2) {
        if (id2 == -1) {
            return applySchedulers(getService().getLabelDetail(id));
        }
        return applySchedulers(getService().getLabelDetailMore(id, id2));
    }

    public Observable<CouponTo> getCoupon() {
        return applySchedulers(getService().getCoupon());
    }

    /**
     * The item type is fixed to "book", so this buys whole books only.
     */
    public Observable<Object> buyBook(long id, String channel) {
        return applySchedulers(getService().buyBook("book", id, channel));
    }

    public Observable<Object> deleteCoupon(String code) {
        return applySchedulers(getService().deleteCoupon(code));
    }

    /**
     * The tip amount is a long, forwarded with the tipable type and id.
     */
    public Observable<TipSucsEntity> addTip(String tipable_type,long tipable_id, long amount) {
        return applySchedulers(getService().addTip(tipable_type,tipable_id,amount));
    }

    public Observable<Channelto> getChannels() {
        return applySchedulers(getService().getChannels());
    }

    /**
     * A null cursor is not equal to "-1", so it is sent to the two-argument service call.
     */
    public Observable<ChannelSectionto> getChannelSections(int id,String cursor) {
        // -1,  when you are fetching the first page of channel's sections.
        if ("-1".equals(cursor)) {
            return applySchedulers(getService().getChannelSections(id));
        }
        return applySchedulers(getService().getChannelSections(id, cursor));
    }

    public Observable<HotSearchKeywordTo> hotSearch() {
        return applySchedulers(getService().hotSearch());
    }

    /**
     * Uses the SDK's LoginTo by its full name because the imported LoginTo is the app's own class.
     */
    public Observable<com.garveto.baitingsdk.to.LoginTo> socialLogin(SocialLoginEntity socialLoginTo) {
        return applySchedulers(getService().socialLogin(socialLoginTo));
    }

    /**
     * Sends the bind entity and returns the SDK's LoginTo, written in full for the same reason as
     * socialLogin.
     */
    public Observable<com.garveto.baitingsdk.to.LoginTo> bindSocialLogin(BindSocialEntity socialLoginTo) {
        return applySchedulers(getService().bindSocialLogin(socialLoginTo));
    }
}
