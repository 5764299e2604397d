/*
 * Wraps a long list of remote calls as RxJava Observables, so callers never touch the underlying
 * service object directly. Every method does the same two steps: it calls the same-purpose method
 * on the object that the parent Api returns from getService(), then passes the resulting
 * Observable through the inherited applySchedulers and returns it. The class declares no fields,
 * so whatever state the calls share lives in Api. Arguments are forwarded without checks, so
 * empty, null, zero or negative values reach the service unchanged.
 */
package com.garveto.baitingsdk.model;

import com.garveto.baitingsdk.entity.AccountTransactionPurchaseEntity;
import com.garveto.baitingsdk.entity.AddShareCountEntity;
import com.garveto.baitingsdk.entity.AuthorDetailEntity;
import com.garveto.baitingsdk.entity.BgmEntity;
import com.garveto.baitingsdk.entity.BgmsEntity;
import com.garveto.baitingsdk.entity.BindSocialEntity;
import com.garveto.baitingsdk.entity.BookCommentsEntity;
import com.garveto.baitingsdk.entity.BookPurchaseEntity;
import com.garveto.baitingsdk.entity.BookTopicListDetailEntity;
import com.garveto.baitingsdk.entity.BookmarkEntity;
import com.garveto.baitingsdk.entity.BoothAuthCheckEntity;
import com.garveto.baitingsdk.entity.BoothAuthRequestEntity;
import com.garveto.baitingsdk.entity.BoothBookCoupons;
import com.garveto.baitingsdk.entity.BoothPermisstionsEntity;
import com.garveto.baitingsdk.entity.BoothSettingsTo;
import com.garveto.baitingsdk.entity.CancleLikeEntity;
import com.garveto.baitingsdk.entity.ChooseChannelEntity;
import com.garveto.baitingsdk.entity.CommentLikeEntity;
import com.garveto.baitingsdk.entity.Couponlist;
import com.garveto.baitingsdk.entity.DownloadEntity;
import com.garveto.baitingsdk.entity.EBooksSimpleEntity;
import com.garveto.baitingsdk.entity.EventDetialEntity;
import com.garveto.baitingsdk.entity.FavoriteTo;
import com.garveto.baitingsdk.entity.FeedBackDetailEntity;
import com.garveto.baitingsdk.entity.FeedBackEntity;
import com.garveto.baitingsdk.entity.GoogleOrderEntity;
import com.garveto.baitingsdk.entity.HisenseOrderEntity;
import com.garveto.baitingsdk.entity.HistoryBookEntity;
import com.garveto.baitingsdk.entity.HuaWeiOrderEntity;
import com.garveto.baitingsdk.entity.LrcUrlEntrty;
import com.garveto.baitingsdk.entity.MsgPreKeyEntity;
import com.garveto.baitingsdk.entity.NormalEntity;
import com.garveto.baitingsdk.entity.OrderInfoEntity;
import com.garveto.baitingsdk.entity.PromoEntity;
import com.garveto.baitingsdk.entity.RecordBookEntity;
import com.garveto.baitingsdk.entity.RecordSectionEntity;
import com.garveto.baitingsdk.entity.RecordTopicEntity;
import com.garveto.baitingsdk.entity.RecorderDetailEntity;
import com.garveto.baitingsdk.entity.ReferralEntity;
import com.garveto.baitingsdk.entity.RemoteCommandsTestEntity;
import com.garveto.baitingsdk.entity.RemoteResultsEntity;
import com.garveto.baitingsdk.entity.ServiceCode;
import com.garveto.baitingsdk.entity.TermsEntity;
import com.garveto.baitingsdk.entity.UpLoadEntity;
import com.garveto.baitingsdk.entity.UpdateApkEntity;
import com.garveto.baitingsdk.entity.VipAlertEntity;
import com.garveto.baitingsdk.entity.WxOrderInfoEntity;
import com.garveto.baitingsdk.rawbody.BindEmailCodeEntity;
import com.garveto.baitingsdk.rawbody.BindEmailRawEntity;
import com.garveto.baitingsdk.rawbody.BindSkipRawEntity;
import com.garveto.baitingsdk.rawbody.BindUserRawEntity;
import com.garveto.baitingsdk.rawbody.GoogleOrderRawEntity;
import com.garveto.baitingsdk.rawbody.GoogleValidatEntity;
import com.garveto.baitingsdk.rawbody.HisenseOrderRawEntity;
import com.garveto.baitingsdk.rawbody.HuaWeiLoginEntity;
import com.garveto.baitingsdk.rawbody.HuaWeiOrderRawEntity;
import com.garveto.baitingsdk.rawbody.HuaWeiOrderValidateEntity;
import com.garveto.baitingsdk.rawbody.HuaWeiOrderValidatesEntity;
import com.garveto.baitingsdk.rawbody.OrderValidateEntity;
import com.garveto.baitingsdk.rawbody.SocialLoginEntity;
import com.garveto.baitingsdk.rawbody.UnBindSocialRawEntity;
import com.garveto.baitingsdk.rawbody.WeiXinLoginEntity;
import com.garveto.baitingsdk.to.AccountRecordDetailsTo;
import com.garveto.baitingsdk.to.AccountTransactionPurchaseTo;
import com.garveto.baitingsdk.to.AccountTransactionRechargeTo;
import com.garveto.baitingsdk.to.ActHistoryTo;
import com.garveto.baitingsdk.to.BPChannelDetailTo;
import com.garveto.baitingsdk.to.BPCoversTo;
import com.garveto.baitingsdk.to.BannersTo;
import com.garveto.baitingsdk.to.BookBoundCategotyTo;
import com.garveto.baitingsdk.to.BookBoundDetailTo;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.to.BookFavoriteTo;
import com.garveto.baitingsdk.to.BookHistoryTo;
import com.garveto.baitingsdk.to.BookPurchaseTo;
import com.garveto.baitingsdk.to.BookReViewDetailTo;
import com.garveto.baitingsdk.to.BooklistFavoriteTo;
import com.garveto.baitingsdk.to.BoothADSTo;
import com.garveto.baitingsdk.to.BoothFAQTo;
import com.garveto.baitingsdk.to.BoothHomeTo;
import com.garveto.baitingsdk.to.CategotyDetailAllTo;
import com.garveto.baitingsdk.to.CategotyDetailTo;
import com.garveto.baitingsdk.to.ChannelSectionto;
import com.garveto.baitingsdk.to.Channelto;
import com.garveto.baitingsdk.to.ChanneltoV2;
import com.garveto.baitingsdk.to.CheckinTo;
import com.garveto.baitingsdk.to.CouponTo;
import com.garveto.baitingsdk.to.EBookColumnsTo;
import com.garveto.baitingsdk.to.EBookListTo;
import com.garveto.baitingsdk.to.EBookUrl;
import com.garveto.baitingsdk.to.EbooksCategoriesItemTo;
import com.garveto.baitingsdk.to.EbooksCategoriesTo;
import com.garveto.baitingsdk.to.EbooksTo;
import com.garveto.baitingsdk.to.EpubBookUrl;
import com.garveto.baitingsdk.to.FeedBackRepliesTo;
import com.garveto.baitingsdk.to.FeedBacksTo;
import com.garveto.baitingsdk.to.GoogleProductTo;
import com.garveto.baitingsdk.to.HotSearchKeywordTo;
import com.garveto.baitingsdk.to.HuaWeiProductsTo;
import com.garveto.baitingsdk.to.LablesTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.NotificationsMsgTo;
import com.garveto.baitingsdk.to.PopUpsTo;
import com.garveto.baitingsdk.to.ProductsTo;
import com.garveto.baitingsdk.to.RankListensTo;
import com.garveto.baitingsdk.to.RankRecordersTo;
import com.garveto.baitingsdk.to.RankSalesTo;
import com.garveto.baitingsdk.to.RankTsgTo;
import com.garveto.baitingsdk.to.RecordChannelItemto;
import com.garveto.baitingsdk.to.RecordChannelto;
import com.garveto.baitingsdk.to.RecordChanneltoV2;
import com.garveto.baitingsdk.to.RecordTopicTo;
import com.garveto.baitingsdk.to.RegisterTo;
import com.garveto.baitingsdk.to.RelateBooksTo;
import com.garveto.baitingsdk.to.RemoteCommandsTo;
import com.garveto.baitingsdk.to.RepliesMsgTo;
import com.garveto.baitingsdk.to.ReplyReViewDetailTo;
import com.garveto.baitingsdk.to.SearchResultTo;
import com.garveto.baitingsdk.to.SubscriptionProductTo;
import com.garveto.baitingsdk.to.SysMsgTo;
import com.garveto.baitingsdk.to.TipsTo;
import com.garveto.baitingsdk.to.TmallCoupons;
import com.garveto.baitingsdk.to.TsgBookBoundTo;
import com.garveto.baitingsdk.to.TvChannelDetailTo;
import com.garveto.baitingsdk.to.TvChannelTo;
import com.garveto.baitingsdk.to.VipSubscriptionBooksTo;
import com.garveto.baitingsdk.to.WeXinLoginTo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;

/**
 * Adds only forwarding methods to Api; nothing here caches results, retries or transforms the
 * items. Changing how requests are scheduled or built therefore means changing Api, not this
 * class.
 */
public class ApiWrapper extends Api {

    public Observable<BookDetailTo> getBookDetails(String id) {
        return applySchedulers(getService().getBookDetails(id));
    }

    /**
     * Paged call: page and size go to the service unchanged with no bounds check here. For
     * example, page 0 or size -1 is sent exactly as given, and what it means is left to the
     * service.
     */
    public Observable<TsgBookBoundTo> getBookLists(int page, int size) {
        return applySchedulers(getService().getBookLists(page, size));
    }

    /**
     * The item is a bare List of BookBoundCategotyTo rather than a wrapper object, so there are no
     * paging fields to follow and no page or size to pass.
     */
    public Observable<List<BookBoundCategotyTo>> getTsgBookListCategories() {
        return applySchedulers(getService().getTsgBookListCategories());
    }


    /**
     * Looks up a single BookBoundDetailTo by the string id as given. It differs from getBookLists
     * above, which pages and returns a TsgBookBoundTo.
     */
    public Observable<BookBoundDetailTo> getBookListDetail(String id) {
        return applySchedulers(getService().getBookListDetail(id));
    }

    public Observable<AuthorDetailEntity> getAuthorInfo(String authorId) {
        return applySchedulers(getService().getAuthorInfo(authorId));
    }

    /**
     * The misspelling getRecoderInfo appears both here and in the service method it calls, so a
     * rename has to change both sides together.
     */
    public Observable<RecorderDetailEntity> getRecoderInfo(String recorderId) {
        return applySchedulers(getService().getRecoderInfo(recorderId));
    }

    /**
     * The four rank calls that follow take no arguments. They differ only in which service method
     * they invoke and which result type they yield, and none of them pages.
     */
    public Observable<RankSalesTo> getRankSales() {
        return applySchedulers(getService().getRankSales());
    }

    public Observable<RankRecordersTo> getRankRecorders() {
        return applySchedulers(getService().getRankRecorders());
    }

    public Observable<RankListensTo> getRankListens() {
        return applySchedulers(getService().getRankListens());
    }

    public Observable<RankTsgTo> getRankTsg() {
        return applySchedulers(getService().getRankTsg());
    }

    /**
     * Spelled getLables here but calls the service's getLabels with no argument. The overload just
     * below adds an int type, and both yield LablesTo.
     */
    public Observable<LablesTo> getLables() {
        return applySchedulers(getService().getLabels());
    }

    public Observable<LablesTo> getLabels(int type) {
        return applySchedulers(getService().getLabels(type));
    }

    /**
     * lableId chooses the label, and the page and size pair that follows is forwarded in the same
     * order to page through its entries.
     */
    public Observable<CategotyDetailTo> getLabelDetail(String lableId, int page, int size) {
        return applySchedulers(getService().getLabelDetail(lableId, page, size));
    }

    /**
     * This is the label lookup narrowed by an int boothId. Its fourth parameter is named prePage
     * but fills the same slot that size fills in getLabelDetail, and it is forwarded as is.
     */
    public Observable<CategotyDetailTo> getLabelDetailBooth(String lableId, int boothId, int page, int prePage) {
        return applySchedulers(getService().getLabelDetailBooth(lableId, boothId, page, prePage));
    }


    /**
     * A String vipId sits between lableId and the paging pair, and the four values keep that order
     * in the service call.
     */
    public Observable<CategotyDetailTo> getVipLabelDetail(String lableId, String vipId, int page, int size) {
        return applySchedulers(getService().getVipLabelDetail(lableId, vipId, page, size));
    }

    /**
     * The item is a bare List of BookmarkEntity for the id and type strings. type is free text
     * here, so its allowed values are decided by the service, not checked in this class.
     */
    public Observable<List<BookmarkEntity>> getBookMark(String id, String type) {
        return applySchedulers(getService().getBookMark(id, type));
    }

    /**
     * Takes the mark's own id instead of the id and type pair used to list or add marks, and the
     * reply is only a plain String.
     */
    public Observable<String> deleteBookMark(String markId) {
        return applySchedulers(getService().deleteBookMark(markId));
    }

    /**
     * The argument order is id, type, then the int position. No clamping is done, so a negative
     * position reaches the service unchanged. postPlayHistory further down takes type before id,
     * so do not copy call sites between the two.
     */
    public Observable<BookmarkEntity> addBookMark(String id, String type, int currentPlayPositon) {
        return applySchedulers(getService().addBookMark(id, type, currentPlayPositon));
    }

    public Observable<BookReViewDetailTo> getCommentDetail(String commentId) {
        return applySchedulers(getService().getCommentDetail(commentId));
    }

    /**
     * The string named replay goes first, followed by page and size, which matches the order of
     * the service method.
     */
    public Observable<ReplyReViewDetailTo> getCommentReplay(String replay, int page, int size) {
        return applySchedulers(getService().getCommentReplay(replay, page, size));
    }

    /**
     * The type and id pair names what the comments belong to, using the same two-string shape as
     * addComment, addCollect and addlike. Paging values follow.
     */
    public Observable<BookCommentsEntity> getComment(String type, String id, int page, int size) {
        return applySchedulers(getService().getComment(type, id, page, size));
    }

    /**
     * The reply is a NormalEntity, whereas delComment below yields a String, so code handling both
     * must expect different item types.
     */
    public Observable<NormalEntity> addComment(String type, String id, String content) {
        return applySchedulers(getService().addComment(type, id, content));
    }

    public Observable<String> delComment(String commentId) {
        return applySchedulers(getService().delComment(commentId));
    }

    public Observable<NormalEntity> addReplay(String parentId, String reply) {
        return applySchedulers(getService().addReplay(parentId, reply));
    }

    /**
     * The item type is Object, so no typed fields come back. Callers can only act on the
     * Observable's completion or error.
     */
    public Observable<Object> delReplay(String replyId) {
        return applySchedulers(getService().delReplay(replyId));
    }

    /**
     * Adding takes a type and id pair, but cancleCollect below takes only bookId and carries no
     * type. Both report a FavoriteTo.
     */
    public Observable<FavoriteTo> addCollect(String type, String id) {
        return applySchedulers(getService().addCollect(type, id));
    }

    public Observable<FavoriteTo> cancleCollect(String bookId) {
        return applySchedulers(getService().cancleCollect(bookId));
    }


    /**
     * This call and the next three lists share one shape: an int page and an int size forwarded
     * unchanged. Each yields its own result type.
     */
    public Observable<BookHistoryTo> getBookHistoryList(int page, int size) {
        return applySchedulers(getService().getBookHistoryList(page, size));
    }

    public Observable<BookFavoriteTo> getBookCollectList(int page, int size) {
        return applySchedulers(getService().getBookCollectList(page, size));
    }

    public Observable<BooklistFavoriteTo> getBooklistCollectList(int page, int size) {
        return applySchedulers(getService().getBooklistCollectList(page, size));
    }

    public Observable<BookPurchaseTo> getBookPurchaseList(int page, int size) {
        return applySchedulers(getService().getBookPurchaseList(page, size));
    }


    /**
     * Named deleteAllBookHistory here but calls the service's deleteAllHistory. deleteBookHistory
     * further down removes one entry by bookId instead.
     */
    public Observable<String> deleteAllBookHistory() {
        return applySchedulers(getService().deleteAllHistory());

    }

    /**
     * The three strings go in the order bookId, productId, type. Because all three are String, a
     * swapped call site still compiles, so keep this order exactly.
     */
    public Observable<BookPurchaseEntity> buy(String bookId, String productId, String type) {
        return applySchedulers(getService().buy(bookId, productId, type));
    }

    public Observable<ActHistoryTo> getActCollectionList(int page, int size) {
        return applySchedulers(getService().getActCollectionList(page, size));
    }

    /**
     * Unlike most paged calls in this class, the item is a bare List of EventDetialEntity, with no
     * wrapper carrying paging data.
     */
    public Observable<List<EventDetialEntity>> getEventsList(int page, int size) {
        return applySchedulers(getService().getEventsList(page, size));
    }

    public Observable<EventDetialEntity> getEventDetial(String actId) {
        return applySchedulers(getService().getEventDetial(actId));
    }

    /**
     * getReceiveMsgList yields RepliesMsgTo while getSendMsgList yields SysMsgTo. Read results by
     * these types, not by the method names.
     */
    public Observable<RepliesMsgTo> getReceiveMsgList(int page, int size) {
        return applySchedulers(getService().getReceiveMsgList(page, size));
    }

    public Observable<SysMsgTo> getSendMsgList(int page, int size) {
        return applySchedulers(getService().getSendMsgList(page, size));
    }

    /**
     * Takes no paging values, and its item is NotificationsMsgTo rather than the SysMsgTo returned
     * by getSendMsgList.
     */
    public Observable<NotificationsMsgTo> getSysMsgList() {
        return applySchedulers(getService().getSysMsgList());
    }

    /**
     * getPlayUrl and getDownloadUrl take the same id and type pair and both yield a
     * DownloadEntity. Only the service method differs, so one handler can consume either result.
     */
    public Observable<DownloadEntity> getPlayUrl(String id, String type) {
        return applySchedulers(getService().getPlayUrl(id, type));
    }

    public Observable<DownloadEntity> getDownloadUrl(String id, String type) {
        return applySchedulers(getService().getDownloadUrl(id, type));
    }

    /**
     * The caller supplies account, password and type, but the fourth argument is always the
     * literal string "123". That value cannot be changed from outside this method; editing it here
     * changes it for every caller.
     */
    public Observable<LoginTo> login(String account, String password, String type) {
        return applySchedulers(getService().login(account, password, type, "123"));
    }

    /**
     * Six strings are forwarded in the order phone, code, deviceId, channelId, version, sign. sign
     * is built by the caller, and nothing here computes or checks it.
     */
    public Observable<LoginTo> phoneFastLogin(String phone, String code, String deviceId, String channelId, String version, String sign) {
        return applySchedulers(getService().phoneFastLogin(phone, code, deviceId, channelId, version, sign));
    }

    /**
     * Uses the same six-slot order as phoneFastLogin, with password in the second slot where the
     * fast path puts code.
     */
    public Observable<LoginTo> phoneLogin(String phone, String password, String deviceId, String channelId, String version, String sign) {
        return applySchedulers(getService().phoneLogin(phone, password, deviceId, channelId, version, sign));
    }


    /**
     * Eight strings in a fixed order. Because every slot is a String, swapping for example gender
     * and birthday compiles without complaint, so match the parameter order exactly.
     */
    public Observable<RegisterTo> regsiterPhone(String phone, String password, String channelId, String nickname, String gender, String birthday, String code, String sign) {
        return applySchedulers(getService().regsiterPhone(phone, password, channelId, nickname, gender, birthday, code, sign));
    }

    /**
     * Four strings forwarded in order. The first keeps the parameter name phone and is sent
     * unchanged as the service's first argument.
     */
    public Observable<RegisterTo> regsiterEmail(String phone, String password, String code, String sign) {
        return applySchedulers(getService().regsiterEmail(phone, password, code, sign));
    }

    /**
     * This is the only method here whose arguments are reordered. The wrapper takes phone first,
     * but the service receives countryCode first: requestCode(p, c, t, s) reaches the service as
     * (c, p, t, s). Keep the swap if either signature changes.
     */
    public Observable<ServiceCode> requestCode(String phone, String countryCode, String type, String sign) {
        return applySchedulers(getService().requestCode(countryCode, phone, type, sign));
    }

    /**
     * Has no country code, unlike requestCode, and its item is a plain String rather than a
     * ServiceCode. The first parameter keeps the name phone.
     */
    public Observable<String> requestCodeEmail(String phone, String type, String sign) {
        return applySchedulers(getService().requestCodeEmail(phone, type, sign));
    }


    public Observable<LoginTo> forgetPwd(String credential) {
        return applySchedulers(getService().forgetPwd(credential));
    }

    /**
     * The order is credential, newPassword, code. emailResetPwd below puts code before password,
     * so callers moving between the two must reorder their arguments.
     */
    public Observable<LoginTo> resetPwd(String credential, String newPassword, String code) {
        return applySchedulers(getService().resetPwd(credential, newPassword, code));
    }

    /**
     * The new number arrives with its code and country code, while the old number contributes only
     * its code and country code. The five strings keep this order: new phone, new code, new
     * country code, old code, old country code.
     */
    public Observable<LoginTo> updatePhone(String newPhone, String newPhoneCode, String newPhoneCoundtryCode, String oldPhoneCode, String oldPhoneCoundtryCode) {
        return applySchedulers(getService().updatePhone(newPhone, newPhoneCode, newPhoneCoundtryCode, oldPhoneCode, oldPhoneCoundtryCode));
    }

    /**
     * The order here is email, code, password, which is the reverse of resetPwd's
     * password-then-code. A swapped pair compiles silently since all are strings.
     */
    public Observable<LoginTo> emailResetPwd(String email, String code,String password) {
        return applySchedulers(getService().emailResetPwd(email, code,password));
    }

    /**
     * Six strings in the order phone, password, code, deviceId, version, sign. Unlike phoneLogin
     * it has no channelId slot.
     */
    public Observable<LoginTo> phoneResetPwd(String phone, String password,String code,String deviceId,String version,String sign) {
        return applySchedulers(getService().phoneResetPwd(phone, password,code,deviceId,version,sign));
    }

    /**
     * Both this no-argument form and the productIds overload below call the same-named service
     * method. productIds is a single String, so several ids must be joined by the caller in
     * whatever format the service accepts.
     */
    public Observable<GoogleProductTo> getGoodgleProductsList() {
        return applySchedulers(getService().getGoodgleProductsList());
    }

    public Observable<GoogleProductTo> getGoodgleProductsList(String productIds) {
        return applySchedulers(getService().getGoodgleProductsList(productIds));
    }

    /**
     * Two overloads share this name. This one sends id and signature as separate strings; the one
     * further down sends a GoogleValidatEntity body. Both yield a LoginTo.
     */
    public Observable<LoginTo> googleValidate(String id, String signature) {
        return applySchedulers(getService().googleValidate(id, signature));
    }

    public Observable<ProductsTo> getProductsList() {
        return applySchedulers(getService().getProductsList());
    }

    /**
     * getCoupon, getCouponValid and getCouponInvalid take no arguments and share the CouponTo item
     * type. They differ only in which service method is called.
     */
    public Observable<CouponTo> getCoupon() {
        return applySchedulers(getService().getCoupon());
    }

    public Observable<CouponTo> getCouponValid() {
        return applySchedulers(getService().getCouponValid());
    }

    public Observable<CouponTo> getCouponInvalid() {
        return applySchedulers(getService().getCouponInvalid());
    }

    /**
     * The reply is a Couponlist, while redeemPromoCode yields a PromoEntity and
     * redeeVipSubscriptionCode a LoginTo. Each redeem path therefore needs its own result
     * handling.
     */
    public Observable<Couponlist> couponsRedeem(String couponsRedeem) {
        return applySchedulers(getService().couponsRedeem(couponsRedeem));
    }

    public Observable<PromoEntity> redeemPromoCode(String code) {
        return applySchedulers(getService().redeemPromoCode(code));
    }

    public Observable<LoginTo> redeeVipSubscriptionCode(String redeem_code) {
        return applySchedulers(getService().redeeVipSubscriptionCode(redeem_code));
    }


    /**
     * The purchase log and the payment log below page the same way but yield different types:
     * AccountTransactionPurchaseTo and AccountTransactionRechargeTo.
     */
    public Observable<AccountTransactionPurchaseTo> getPurchaseLogList(int page, int size) {
        return applySchedulers(getService().getPurchaseLogList(page, size));
    }


    public Observable<AccountTransactionRechargeTo> getPaymentLogList(int page, int size) {
        return applySchedulers(getService().getPaymentLogList(page, size));
    }

    public Observable<ReferralEntity> getReferralCode() {
        return applySchedulers(getService().getReferralCode());
    }

    /**
     * Takes no arguments, so which account is described is settled outside this method, not by
     * anything passed here.
     */
    public Observable<LoginTo> getUserInfo() {
        return applySchedulers(getService().getUserInfo());
    }

    /**
     * postCheckin and getCheckin both yield CheckinTo and differ only in the service method each
     * invokes.
     */
    public Observable<CheckinTo> postCheckin() {
        return applySchedulers(getService().postCheckin());
    }

    public Observable<CheckinTo> getCheckin() {
        return applySchedulers(getService().getCheckin());
    }

    /**
     * Multipart call: a RequestBody description and one MultipartBody.Part file, both built by the
     * caller. The reply is a LoginTo.
     */
    public Observable<LoginTo> changeFace(RequestBody description, MultipartBody.Part file) {
        return applySchedulers(getService().changeFace(description, file));
    }

    /**
     * Six strings in the order nickname, address, birthday, sex, signature, email. All must be
     * supplied, because this method has no partial-update overload.
     */
    public Observable<LoginTo> changeUserInfo(String nickname, String address, String birthday, String sex, String signature, String email) {
        return applySchedulers(getService().changeUserInfo(nickname, address, birthday, sex, signature, email));
    }

    /**
     * The item type is Object, so success is signalled by the Observable completing rather than by
     * any typed field.
     */
    public Observable<Object> changePwd(String oldPassword, String newPassword) {
        return applySchedulers(getService().changePwd(oldPassword, newPassword));
    }

    /**
     * versionCode is the only int among the six arguments. The rest, including sign, are strings
     * prepared by the caller and forwarded in order.
     */
    public Observable<UpdateApkEntity> updateaApk(String channel, String app, String key, String sign, int versionCode, String platform) {
        return applySchedulers(getService().updateaApk(channel, app, key, sign, versionCode, platform));
    }

    public Observable<TermsEntity> terms() {
        return applySchedulers(getService().terms());
    }

    /**
     * getChannels and getChannelsAll yield Channelto, while their V2 forms yield ChanneltoV2.
     * Switching a caller to V2 also means switching the result type it reads.
     */
    public Observable<Channelto> getChannels() {
        return applySchedulers(getService().getChannels());
    }

    public Observable<ChanneltoV2> getChannelsV2() {
        return applySchedulers(getService().getChannelsV2());
    }

    public Observable<Channelto> getChannelsAll() {
        return applySchedulers(getService().getChannelsAll());
    }

    public Observable<ChanneltoV2> getChannelsAllV2() {
        return applySchedulers(getService().getChannelsAllV2());
    }


    /**
     * channelId and type are both strings passed in this order. A swapped call compiles, so check
     * the order at call sites.
     */
    public Observable<ChannelSectionto> getChannelSections(String channelId, String type) {
        return applySchedulers(getService().getChannelSections(channelId, type));
    }

    /**
     * Takes the token explicitly instead of relying on state in Api. The reply is a plain String.
     */
    public Observable<String> loginout(String token) {
        return applySchedulers(getService().loginout(token));
    }

    /**
     * Requires the password as its only argument, and the String reply carries no typed fields.
     */
    public Observable<String> deleteAccount(String password) {
        return applySchedulers(getService().deleteAccount(password));
    }

    public Observable<CommentLikeEntity> addlike(String type, String id) {
        return applySchedulers(getService().addlike(type, id));
    }

    /**
     * Calls the service method spelled cancelike. It takes a like id, not the type and id pair
     * that addlike uses.
     */
    public Observable<CancleLikeEntity> cancleLike(String likeId) {
        return applySchedulers(getService().cancelike(likeId));
    }

    public Observable<OrderInfoEntity> alipayOrderProduct(String productId) {
        return applySchedulers(getService().alipayOrderProduct(productId));
    }

    /**
     * Compared with alipayOrderProduct, this adds an ip and a type string after productId, and it
     * yields WxOrderInfoEntity rather than OrderInfoEntity.
     */
    public Observable<WxOrderInfoEntity> wxOrderProduct(String productId, String ip, String type) {
        return applySchedulers(getService().wxOrderProduct(productId, ip, type));
    }

    /**
     * Three strings in the order orderId, result, test_status, forwarded unchanged.
     */
    public Observable<LoginTo> alipayValidateOrderResult(String orderId, String result, String test_status) {
        return applySchedulers(getService().alipayValidateOrderResult(orderId, result, test_status));
    }

    /**
     * Calls the service method named MMValidate. The three strings go in the order id, invoices,
     * paycode.
     */
    public Observable<LoginTo> MMvalidateOrder(String id, String invoices, String paycode) {
        return applySchedulers(getService().MMValidate(id, invoices, paycode));
    }
    /**
     * Yields the same ProductsTo type as getProductsList, so one product handler can serve both
     * lists.
     */
    public Observable<ProductsTo> getMMProductsList() {
        return applySchedulers(getService().getMMProductsList());
    }

    public Observable<LoginTo> syncAccount() {
        return applySchedulers(getService().syncAccount());
    }

    public Observable<AddShareCountEntity> addShareCount(String id, String type, String shareType) {
        return applySchedulers(getService().addShareCount(id, type, shareType));
    }

    /**
     * Only sectionId comes from the caller. The second argument is always the fixed string
     * "section_lrc", so other kinds cannot be requested through this method.
     */
    public Observable<LrcUrlEntrty> getLrcUrl(String sectionId) {
        return applySchedulers(getService().getLrcUrl(sectionId, "section_lrc"));
    }

    public Observable<BookTopicListDetailEntity> getBookTopicListDetail(String topicId) {
        return applySchedulers(getService().getBookTopicListDetail(topicId));
    }

    /**
     * The order is type, id, then the int currentTime, which is forwarded without range checks.
     */
    public Observable<HistoryBookEntity> postPlayHistory(String type, String id, int currentTime) {
        return applySchedulers(getService().postPlayHistory(type, id, currentTime));
    }

    /**
     * Sends a whole ChooseChannelEntity as one argument and gets back a plain String.
     */
    public Observable<String> chooseChannels(ChooseChannelEntity chooseChannelEntity) {
        return applySchedulers(getService().chooseChannels(chooseChannelEntity));
    }

    public Observable<HotSearchKeywordTo> hotSearch() {
        return applySchedulers(getService().hotSearch());

    }

    public Observable<RelateBooksTo> getRelatedBooks(String bookId) {
        return applySchedulers(getService().getRelatedBooks(bookId));
    }

    /**
     * Takes the same bookId as getRelatedBooks but yields TsgBookBoundTo, the type getBookLists
     * returns, so the same list handling can serve both.
     */
    public Observable<TsgBookBoundTo> getRelatedBookLists(String bookId) {
        return applySchedulers(getService().getRelatedBookLists(bookId));
    }

    /**
     * socialLogin and bindSocial both send a SocialLoginEntity and get a LoginTo. bindSocialLogin
     * below sends a BindSocialEntity instead.
     */
    public Observable<LoginTo> socialLogin(SocialLoginEntity loginEntity) {
        return applySchedulers(getService().socialLogin(loginEntity));
    }


    public Observable<LoginTo> bindSocialLogin(BindSocialEntity loginEntity) {
        return applySchedulers(getService().bindSocialLogin(loginEntity));
    }


    /**
     * weiXinLogin and huaweiLogin, and their bind forms bindWeiXin and bindHuaWei, yield
     * WeXinLoginTo rather than the LoginTo used by the other logins.
     */
    public Observable<WeXinLoginTo> weiXinLogin(WeiXinLoginEntity weiXinLoginEntity) {
        return applySchedulers(getService().weiXinLogin(weiXinLoginEntity));
    }

    public Observable<WeXinLoginTo> huaweiLogin(HuaWeiLoginEntity huaweiLoginEntity) {
        return applySchedulers(getService().huaweiLogin(huaweiLoginEntity));
    }


    public Observable<LoginTo> bindSocial(SocialLoginEntity loginEntity) {
        return applySchedulers(getService().bindSocial(loginEntity));
    }


    public Observable<WeXinLoginTo> bindWeiXin(WeiXinLoginEntity weiXinLoginEntity) {
        return applySchedulers(getService().bindWeiXin(weiXinLoginEntity));
    }

    public Observable<WeXinLoginTo> bindHuaWei(HuaWeiLoginEntity huaweiLoginEntity) {
        return applySchedulers(getService().bindHuaWei(huaweiLoginEntity));
    }

    /**
     * 单点删除历史
     */
    public Observable<String> deleteBookHistory(String bookId) {
        return applySchedulers(getService().deleteBookHistory(bookId));

    }

    public Observable<TvChannelTo> getTvChannels() {
        return applySchedulers(getService().getTvChannels());
    }


    /**
     * The id-only overload sends no paging values. The three-int overload below adds pages and
     * num, so a caller wanting a particular page must use that one.
     */
    public Observable<TvChannelDetailTo> getTvChannelDetail(int id) {
        return applySchedulers(getService().getTvChannelDetail(id));
    }

    public Observable<TvChannelDetailTo> getTvChannelDetail(int id, int pages, int num) {
        return applySchedulers(getService().getTvChannelDetail(id, pages, num));
    }

    /**
     * content and type are strings, pages and num are ints, forwarded in that order. An empty
     * content string is sent as is.
     */
    public Observable<SearchResultTo> getSearchResult(String content, String type, int pages, int num) {
        return applySchedulers(getService().getSearchResult(content, type, pages, num));
    }

    /**
     * The item is a bare String array, with no wrapper object around the suggestions.
     */
    public Observable<String[]> getSearchSuggestion(String content) {
        return applySchedulers(getService().getSearchSuggestion(content));
    }

    public Observable<SubscriptionProductTo> getSubscribtionProducts() {
        return applySchedulers(getService().getSubscribtionProducts());
    }

    /**
     * Both this no-argument form and the productIds overload below yield SubscriptionProductTo.
     * productIds is one String supplied by the caller.
     */
    public Observable<SubscriptionProductTo> getGoogleSubscribtionProducts() {
        return applySchedulers(getService().getGoogleSubscribtionProducts());
    }

    public Observable<SubscriptionProductTo> getGoogleSubscribtionProducts(String productIds) {
        return applySchedulers(getService().getGoogleSubscribtionProducts(productIds));
    }

    public Observable<LoginTo> googleValidate(GoogleValidatEntity body) {
        return applySchedulers(getService().googleValidate(body));
    }

    public Observable<GoogleOrderEntity> getGoogleOrder(GoogleOrderRawEntity body) {
        return applySchedulers(getService().getGoogleOrder(body));
    }

    public Observable<MsgPreKeyEntity> getMsgPreKey() {
        return applySchedulers(getService().getMsgPreKey());
    }

    /**
     * hisenseOrderValidate, miOrderValidate and wechatOrderValidate take the same
     * OrderValidateEntity body and yield LoginTo. The service method chosen is the only
     * difference.
     */
    public Observable<LoginTo> hisenseOrderValidate(OrderValidateEntity body) {
        return applySchedulers(getService().hisenseOrderValidate(body));
    }
    public Observable<LoginTo> miOrderValidate(OrderValidateEntity body) {
        return applySchedulers(getService().miOrderValidate(body));
    }
    public Observable<LoginTo> wechatOrderValidate(OrderValidateEntity body) {
        return applySchedulers(getService().wechatOrderValidate(body));
    }

    /**
     * getHisenseOrder and getMiOrder share HisenseOrderRawEntity as the body type and
     * HisenseOrderEntity as the result type.
     */
    public Observable<HisenseOrderEntity> getHisenseOrder(HisenseOrderRawEntity body) {
        return applySchedulers(getService().getHisenseOrder(body));
    }
    public Observable<HisenseOrderEntity> getMiOrder(HisenseOrderRawEntity body) {
        return applySchedulers(getService().getMiOrder(body));
    }


    public Observable<BoothHomeTo> getBoothHome() {
        return applySchedulers(getService().getBoothHome());
    }


    public Observable<RecordTopicTo> getBoothTopic() {
        return applySchedulers(getService().getBoothTopic());
    }

    public Observable<RecordSectionEntity> getRecordSection(String id) {
        return applySchedulers(getService().getRecordSection(id));
    }

    public Observable<RecordBookEntity> getRecordBook(String id) {
        return applySchedulers(getService().getRecordBook(id));
    }

    /**
     * getRecordBook and this method both yield RecordBookEntity. One takes an id and the other a
     * hash id, both as String, so passing the wrong kind compiles but reaches the wrong service
     * method.
     */
    public Observable<RecordBookEntity> getRecordBookBYHashID(String id) {
        return applySchedulers(getService().getRecordBookBYHashID(id));
    }

    public Observable<RecordTopicEntity> getRecordTopic(String id) {
        return applySchedulers(getService().getRecordTopic(id));
    }

    /**
     * Single-file upload: a description, one file part, then a type string, forwarded in that
     * order.
     */
    public Observable<UpLoadEntity> upload(RequestBody description, MultipartBody.Part file, String type) {
        return applySchedulers(getService().upload(description, file, type));
    }

    /**
     * Multi-part upload with a map of named RequestBody fields and a list of parts. This overload
     * appends a type string; the one below omits it and calls the two-argument service method.
     */
    public Observable<UpLoadEntity> uploadMap(Map<String, RequestBody> body, List<MultipartBody.Part> parts, String type) {
        return applySchedulers(getService().uploadMap(body, parts, type));
    }


    public Observable<UpLoadEntity> uploadMap(Map<String, RequestBody> body, List<MultipartBody.Part> parts) {
        return applySchedulers(getService().uploadMap(body, parts));
    }
    public Observable<BgmsEntity> getBgms() {
        return applySchedulers(getService().getBgms());
    }

    public Observable<BgmEntity> getBgm(String bgmId) {
        return applySchedulers(getService().getBgm(bgmId));
    }

    /**
     * This and getHuaWeiSubscriptions take a single productIds string and yield HuaWeiProductsTo.
     * They differ only in the service method each invokes.
     */
    public Observable<HuaWeiProductsTo> getHuaWeiProducts(String productIds) {
        return applySchedulers(getService().getHuaWeiProducts(productIds));
    }

    public Observable<HuaWeiProductsTo> getHuaWeiSubscriptions(String productIds) {
        return applySchedulers(getService().getHuaWeiSubscriptions(productIds));
    }

    /**
     * Takes the plural-named HuaWeiOrderValidatesEntity and yields an untyped Object.
     * huaWeiOrderValidate below takes HuaWeiOrderValidateEntity and yields a LoginTo, and the
     * names differ by one letter, so choose by entity type.
     */
    public Observable<Object> getHuaWeiOrderValidate(HuaWeiOrderValidatesEntity entity) {
        return applySchedulers(getService().getHuaWeiOrderValidate(entity));
    }

    public Observable<LoginTo> huaWeiOrderValidate(HuaWeiOrderValidateEntity entity) {
        return applySchedulers(getService().huaWeiOrderValidate(entity));
    }

    public Observable<HuaWeiOrderEntity> getHuaWeiOrder(HuaWeiOrderRawEntity entity) {
        return applySchedulers(getService().getHuaWeiOrder(entity));
    }

    /**
     * getVipSubscriptionBooks and getVipSubscriptionNewBooks page the same way and share the
     * VipSubscriptionBooksTo type.
     */
    public Observable<VipSubscriptionBooksTo> getVipSubscriptionBooks(int page, int size) {
        return applySchedulers(getService().getVipSubscriptionBooks(page, size));
    }

    public Observable<VipSubscriptionBooksTo> getVipSubscriptionNewBooks(int page, int size) {
        return applySchedulers(getService().getVipSubscriptionNewBooks(page, size));
    }

    public Observable<LablesTo> getVipSubscsriptipnLabels() {
        return applySchedulers(getService().getVipSubscsriptipnLabels());
    }

    public Observable<AccountRecordDetailsTo> getMyRecords() {
        return applySchedulers(getService().getMyRecords());
    }

    public Observable<String> deleteMyRecord(String recordId) {
        return applySchedulers(getService().deleteMyRecord(recordId));
    }


    /**
     * Paged, but the item is a bare List of CategotyDetailAllTo rather than a wrapper with paging
     * fields.
     */
    public Observable< List<CategotyDetailAllTo> > getTotalBook( int page, int size) {
        return applySchedulers(getService().getTotalBook( page, size));
    }
    /**
     * Each of the four bind calls takes its own raw body type. The parameter is named
     * bindEmailRawEntity in all four regardless of that type.
     */
    public Observable<LoginTo> bindEmail(BindEmailRawEntity bindEmailRawEntity){
        return applySchedulers(getService().bindEmail(bindEmailRawEntity));
    }
    public Observable<LoginTo> bindEmailCode(BindEmailCodeEntity bindEmailRawEntity){
        return applySchedulers(getService().bindEmailCode(bindEmailRawEntity));
    }
    public Observable<LoginTo> bindUser(BindUserRawEntity bindEmailRawEntity){
        return applySchedulers(getService().bindUser(bindEmailRawEntity));
    }
    public Observable<LoginTo> bindSkip(BindSkipRawEntity bindEmailRawEntity){
        return applySchedulers(getService().bindSkip(bindEmailRawEntity));
    }
    /**
     * Takes the email and a caller-built sign string and yields a LoginTo.
     */
    public Observable<LoginTo> updateEmail(String email,String sign){
        return applySchedulers(getService().updateEmail(email,sign));
    }
    public Observable<LoginTo> unbindSocial(UnBindSocialRawEntity unBindSocialRawEntity){
        return applySchedulers(getService().unbindSocial(unBindSocialRawEntity));
    }

    public Observable<VipAlertEntity> getAdVipAlert() {
        return applySchedulers(getService().getAdVipAlert());
    }
    public Observable<TmallCoupons> getTmallCoupons() {
        return applySchedulers(getService().getTmallCoupons());
    }

    public Observable<BoothSettingsTo> getBoothSettings() {
        return applySchedulers(getService().getBoothSettings());
    }

    /**
     * getBoothBookCoupons and getBoothRecordBookCoupons take boothId as a String, whereas
     * getLabelDetailBooth takes it as an int, so callers holding one form must convert.
     */
    public Observable<BoothBookCoupons> getBoothBookCoupons(String boothId) {
        return applySchedulers(getService().getBoothBookCoupons(boothId));
    }

    public Observable<BoothBookCoupons> getBoothRecordBookCoupons(String boothId) {
        return applySchedulers(getService().getBoothRecordBookCoupons(boothId));
    }

    public Observable<BoothAuthRequestEntity> getBoothAuthRequest() {
        return applySchedulers(getService().getBoothAuthRequest());
    }

    /**
     * authId is a String forwarded unchanged. Nothing in this class links it to the result of
     * getBoothAuthRequest.
     */
    public Observable<BoothAuthCheckEntity> getBoothAuthCheck(String authId) {
        return applySchedulers(getService().getBoothAuthCheck(authId));
    }

    public Observable<BoothFAQTo> getBoothFAQ() {
        return applySchedulers(getService().getBoothFAQ());
    }
    public Observable<BoothADSTo> getBoothAds() {
        return applySchedulers(getService().getBoothAds());
    }
    public Observable<RecordChannelto> getRecordChannels() {
        return applySchedulers(getService().getRecordChannels());
    }
    public Observable<RecordChanneltoV2> getRecordChannelsV2() {
        return applySchedulers(getService().getRecordChannelsV2());
    }

    /**
     * channelId is a String, followed by the page and size ints, all forwarded in order.
     */
    public Observable<RecordChannelItemto> getRecordChannelItems(String channelId,int page ,int size) {
        return applySchedulers(getService().getRecordChannelItems(channelId, page, size));
    }
    public Observable<FeedBacksTo> getMyFeedBacks(int page ,int size) {
        return applySchedulers(getService().getMyFeedBacks(page, size));
    }
    /**
     * Same multipart shape as uploadMap without a type: a map of named fields plus a list of
     * parts, yielding a FeedBackEntity.
     */
    public Observable<FeedBackEntity> feedback(Map<String, RequestBody> body, List<MultipartBody.Part> parts) {
        return applySchedulers(getService().feedback(body, parts));
    }
    public Observable<FeedBackDetailEntity> getMyFeedBackDetail(String id) {
        return applySchedulers(getService().getMyFeedBackDetail(id));
    }
    /**
     * The id parameter is capitalised as Id here. It goes first, ahead of page and size.
     */
    public Observable<FeedBackRepliesTo> getMyFeedBackReplyDetail(String Id, int page, int size) {
        return applySchedulers(getService().getMyFeedBackReplyDetail(Id, page, size));
    }
    /**
     * id goes first, then the field map and part list, mirroring feedback with an added id. The
     * reply is a FeedBackDetailEntity, the same type getMyFeedBackDetail yields.
     */
    public Observable<FeedBackDetailEntity> feedbackToReply(String id,Map<String, RequestBody> body, List<MultipartBody.Part> parts) {
        return applySchedulers(getService().feedbackToReply(id,body, parts));
    }

    public Observable<PopUpsTo> getPopUps(String type) {
        return applySchedulers(getService().getPopUps(type));
    }
    public Observable<BoothPermisstionsEntity> getBoothPermissions() {
        return applySchedulers(getService().getBoothPermissions());
    }
    /**
     * getEBookColumns2, getEBookListById2 and getEBookUrl2 carry a 2 suffix that matches the names
     * of the service methods they call.
     */
    public Observable<EBookColumnsTo> getEBookColumns2() {
        return applySchedulers(getService().getEBookColumns2());
    }
    public Observable<EBookListTo> getEBookListById2(String categoryId, int page, int size) {
        return applySchedulers(getService().getEBookListById2(categoryId, page, size));
    }
    public Observable<EBookListTo> eBookSearch(String keyword, int page, int size) {
        return applySchedulers(getService().eBookSearch(keyword, page, size));
    }
    public Observable<EBookUrl> getEBookUrl2(String id) {
        return applySchedulers(getService().getEBookUrl2(id));
    }
    /**
     * Yields EpubBookUrl, whereas getEBookUrl2 yields EBookUrl, so the two book URL results need
     * separate handling.
     */
    public Observable<EpubBookUrl> getEBookEpubUrl(String id) {
        return applySchedulers(getService().getEBookEpubUrl(id));
    }

    /**
     * verifyPassword and verifyUserPWD below call different service methods. Both take one
     * password String and yield a String, so choose by the service method, not by the wrapper
     * name.
     */
    public Observable<String> verifyPassword(String password) {
        return applySchedulers(getService().verifyPassword(password));
    }
    /**
     * Yields the same Channelto type as getChannels, so channel list handling can be shared
     * between them.
     */
    public Observable<Channelto> getBPChannels() {
        return applySchedulers(getService().getBPChannels());
    }
    public Observable<BPChannelDetailTo> getBPChannelById(String id,int page,int size) {
        return applySchedulers(getService().getBPChannelById(id,page,size));
    }
    public Observable<BannersTo> getBPBanners() {
        return applySchedulers(getService().getBPBanners());
    }
    public Observable<BPCoversTo> getBPCovers() {
        return applySchedulers(getService().getBPCovers());
    }

    /**
     * setUserPWD, verifyUserPWD and clearUserPWD each take one password string and yield a plain
     * String. They differ only in the service method invoked.
     */
    public Observable<String> setUserPWD(String password) {
        return applySchedulers(getService().setUserPWD(password));
    }
    public Observable<String> verifyUserPWD(String password) {
        return applySchedulers(getService().verifyUserPWD(password));
    }
    public Observable<String> clearUserPWD(String password) {
        return applySchedulers(getService().clearUserPWD(password));
    }
    /**
     * The item is a retrofit2 Response wrapping Void, so no body is parsed. Callers read the
     * status code and headers from the Response object itself.
     */
    public Observable<Response<Void>> getHeartBeat() {
        return applySchedulers(getService().getHeartBeat());
    }
    /**
     * getCommands yields RemoteCommandsTo, while remoteResults and getCommandsTest send a body and
     * yield an untyped Object.
     */
    public Observable<RemoteCommandsTo> getCommands() {
        return applySchedulers(getService().getCommands());
    }
    public Observable<Object> remoteResults(RemoteResultsEntity body) {
        return applySchedulers(getService().remoteResults(body));
    }
    public Observable<Object> getCommandsTest(RemoteCommandsTestEntity body) {
        return applySchedulers(getService().getCommandsTest(body));
    }
    public Observable<EbooksTo> getEbooksLRList(int page,int size) {
        return applySchedulers(getService().getEbooksLRList(page,size));
    }
    /**
     * Each LR lookup below comes in an id form and a hash id form that call different service
     * methods. Both kinds are Strings, so the compiler cannot catch one passed in place of the
     * other.
     */
    public Observable<EBooksSimpleEntity> getEbooksLRByHashId(String hashid) {
        return applySchedulers(getService().getEbooksLRByHashId(hashid));
    }
    public Observable<EbooksCategoriesTo> getEbooksLRCategory() {
        return applySchedulers(getService().getEbooksLRCategory());
    }
    /**
     * The string id comes first, then the page and size ints. The hash id variant below keeps the
     * same order.
     */
    public Observable<EbooksCategoriesItemTo> getEbooksLRCategoryItems(String id,int page,int size) {
        return applySchedulers(getService().getEbooksLRCategoryItems(id,page,size));
    }
    public Observable<EbooksCategoriesItemTo> getEbooksLRCategoryItemsByHashID(String hashid,int page,int size) {
        return applySchedulers(getService().getEbooksLRCategoryItemsByHashID(hashid,page,size));
    }
    public Observable<EBooksSimpleEntity> getEbooksLRPackageByID(String id) {
        return applySchedulers(getService().getEbooksLRPackageByID(id));
    }
    public Observable<EBooksSimpleEntity> getEbooksLRPackageByHashID(String hashid) {
        return applySchedulers(getService().getEbooksLRPackageByHashID(hashid));
    }
    public Observable<EbooksCategoriesItemTo> getEbooksLRPackageItemsByID(String id,int page,int size) {
        return applySchedulers(getService().getEbooksLRPackageItemsByID(id,page,size));
    }
    public Observable<EbooksCategoriesItemTo> getEbooksLRPackageItemsByHashID(String hashid,int page,int size) {
        return applySchedulers(getService().getEbooksLRPackageItemsByHashID(hashid,page,size));
    }
    /**
     * Sends only the serial number string and yields a LoginTo, like the other login calls.
     */
    public Observable<LoginTo> serialDeviceLogin(String serialNumber) {
        return applySchedulers(getService().serialDeviceLogin(serialNumber));
    }
    /**
     * bookId and section_id are strings and amount is an int, forwarded in that order. amount is
     * not checked here, so zero or negative values reach the service.
     */
    public Observable<AccountTransactionPurchaseEntity> addTip(String bookId,String section_id,int amount) {
        return applySchedulers(getService().addTip(bookId,section_id,amount));
    }

    /**
     * orgDeviceBind and orgDeviceLogin both take a sourceCode string and yield LoginTo. Only the
     * service method differs.
     */
    public Observable<LoginTo> orgDeviceBind(String sourceCode) {
        return applySchedulers(getService().orgDeviceBind(sourceCode));
    }
    public Observable<LoginTo> orgDeviceLogin(String sourceCode) {
        return applySchedulers(getService().orgDeviceLogin(sourceCode));
    }

    /**
     * rechargeTips takes a type string and subscriptionsTips an action string. Both yield TipsTo.
     */
    public Observable<TipsTo> rechargeTips(String type) {
        return applySchedulers(getService().rechargeTips(type));
    }
    public Observable<TipsTo> subscriptionsTips(String action) {
        return applySchedulers(getService().subscriptionsTips(action));
    }

}
