/*
 * Wraps each remote call of a reading and listening service in a public method whose body asks the
 * inherited mApiWrapper for the matching call, subscribes to it with a subscriber that
 * newMySubscriber builds from the caller's DataCallback, and registers the resulting rx
 * Subscription with the inherited mCompositeSubscription. No method returns a value: the result,
 * typed by the callback's type argument, reaches the caller only through that callback. Apart from
 * buyLrc and paySection, which fill in a fixed type string and an empty timestamp before
 * delegating to buy, every method passes its arguments unchanged to the mApiWrapper method of the
 * same name. The only state involved is the two inherited members, which all these methods share;
 * the class itself keeps no fields and needs no call order.
 */
package com.garveto.baitingsdk.presenter;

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
import com.garveto.baitingsdk.model.DataCallback;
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

import rx.Subscription;

public class SdkPresenter extends BaseCommonPresenter {


    /**
     * bookId is forwarded as given, with no null or empty check here, so any validation has to
     * happen in mApiWrapper or on the server; the BookDetailTo is delivered only through
     * dataCallback.
     */
    public void getBookDetails(String bookId, DataCallback<BookDetailTo> dataCallback) {
        // subscribe takes the subscriber newMySubscriber builds around dataCallback and returns
        // the rx Subscription, the only handle on this call; every other method repeats these same
        // two steps.
        Subscription subscription = mApiWrapper.getBookDetails(bookId).subscribe(newMySubscriber(dataCallback));
        // Adding the handle to the inherited mCompositeSubscription keeps it referenced after the
        // method returns; without this line the Subscription would be discarded here and nothing
        // in this class could reach it again.
        mCompositeSubscription.add(subscription);
    }



    /**
     * pageNumber and pageSize pass through without a range check, so a zero or negative value
     * reaches mApiWrapper unaltered; getRelatedBookLists yields the same TsgBookBoundTo type, so
     * callers can treat both results alike.
     */
    public void getBookLists(int pageNumber, int pageSize, DataCallback<TsgBookBoundTo> dataCallback) {
        Subscription subscription = mApiWrapper.getBookLists(pageNumber, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }



    /**
     * Takes no arguments and yields a bare List of BookBoundCategotyTo rather than a wrapper
     * object, so there is no paging or total count in the result type.
     */
    public void getTsgBookListCategories(DataCallback<List<BookBoundCategotyTo>> dataCallback) {
        Subscription subscription = mApiWrapper.getTsgBookListCategories().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }



    /**
     * bookListId is a String passed through untouched; the BookBoundDetailTo result type differs
     * from the TsgBookBoundTo that getBookLists returns for the list view.
     */
    public void getBookListDetail(String bookListId, DataCallback<BookBoundDetailTo> dataCallback) {
        Subscription subscription = mApiWrapper.getBookListDetail(bookListId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }



    /**
     * getAuthorInfo and getRecoderInfo both take a plain userId String but yield different types,
     * AuthorDetailEntity here and RecorderDetailEntity there, so which one is called decides how
     * the same id is resolved.
     */
    public void getAuthorInfo(String userId, DataCallback<AuthorDetailEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getAuthorInfo(userId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }



    /**
     * Same shape as getAuthorInfo; only the wrapper call and the RecorderDetailEntity result type
     * differ, and the userId is forwarded without checks.
     */
    public void getRecoderInfo(String userId, DataCallback<RecorderDetailEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getRecoderInfo(userId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }



    /**
     * getRankSales, getRankRecorders, getRankListens and getRankTsg take no paging arguments; each
     * has its own result type, so the four ranking results cannot be handled by one callback type.
     */
    public void getRankSales(DataCallback<RankSalesTo> dataCallback) {
        Subscription subscription = mApiWrapper.getRankSales().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }



    /**
     * Parameterless like the other ranking calls; the RankRecordersTo result arrives whole through
     * dataCallback because there is no page or size argument to limit it.
     */
    public void getRankRecorders(DataCallback<RankRecordersTo> dataCallback) {
        Subscription subscription = mApiWrapper.getRankRecorders().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }



    /**
     * Third of the four parameterless ranking calls; RankListensTo is its own type and is not
     * interchangeable with the sales or recorder ranking results.
     */
    public void getRankListens(DataCallback<RankListensTo> dataCallback) {
        Subscription subscription = mApiWrapper.getRankListens().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }



    /**
     * Last ranking call; its RankTsgTo result is separate from the TsgBookBoundTo used by the book
     * list methods.
     */
    public void getRankTsg(DataCallback<RankTsgTo> dataCallback) {
        Subscription subscription = mApiWrapper.getRankTsg().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }



    /**
     * The variant without a booth id; getLabels below adds an int boothId, and
     * getVipSubscsriptipnLabels also yields LablesTo, so three calls feed the same result type.
     */
    public void getLables(DataCallback<LablesTo> dataCallback) {
        Subscription subscription = mApiWrapper.getLables().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Overload-like sibling of getLables that adds a boothId int; zero or negative ids are
     * forwarded as they are because nothing here checks them.
     */
    public void getLabels(int boothId, DataCallback<LablesTo> dataCallback) {
        Subscription subscription = mApiWrapper.getLabels(boothId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }



    /**
     * labelId comes first, then the page pair; the CategotyDetailTo result is shared with
     * getLabelDetailBooth and getVipLabelDetail.
     */
    public void getLabelDetail(String labelId, int pageNumber, int pageSize, DataCallback<CategotyDetailTo> dataCallback) {
        Subscription subscription = mApiWrapper.getLabelDetail(labelId, pageNumber, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }



    /**
     * boothId sits between labelId and the page pair, and because pageNumber, pageSize and boothId
     * are all ints, swapping any two of them still compiles and is sent as written.
     */
    public void getLabelDetailBooth(String labelId, int boothId, int pageNumber, int pageSize, DataCallback<CategotyDetailTo> dataCallback) {
        Subscription subscription = mApiWrapper.getLabelDetailBooth(labelId, boothId, pageNumber, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Keyed by a labelSlug string plus a vipId rather than a label id, yet it returns the same
     * CategotyDetailTo as the two label detail calls above.
     */
    public void getVipLabelDetail(String labelSlug, String vipId, int pageNumber, int pageSize, DataCallback<CategotyDetailTo> dataCallback) {
        Subscription subscription = mApiWrapper.getVipLabelDetail(labelSlug, vipId, pageNumber, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Reading returns a List and adding returns a single BookmarkEntity. deleteBookMark needs a
     * bookmark id rather than the id and type pair, so the caller must keep that id from
     * an earlier result.
     */
    public void getBookMark(String id, String type, DataCallback<List<BookmarkEntity>> dataCallback) {
        // Note the argument order: this call and addBookMark take id before type, while getComment
        // and addComment take type before id; since both are Strings, mixing the orders compiles
        // and silently swaps the values.
        Subscription subscription = mApiWrapper.getBookMark(id, type).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Fetches one comment by commentId; its replies come separately and paged from
     * getCommentReplay, with a different result type, ReplyReViewDetailTo.
     */
    public void getCommentDetail(String commentId, DataCallback<BookReViewDetailTo> dataCallback) {
        Subscription subscription = mApiWrapper.getCommentDetail(commentId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Replies to one comment, paged; commentId, pageNumber and pageSize are forwarded in that
     * order without bounds checks.
     */
    public void getCommentReplay(String commentId, int pageNumber, int pageSize, DataCallback<ReplyReViewDetailTo> dataCallback) {
        Subscription subscription = mApiWrapper.getCommentReplay(commentId, pageNumber, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * type comes before id here, the reverse of getBookMark; pageNumber and pageSize follow, and
     * the BookCommentsEntity result is what addComment and delComment act on server side.
     */
    public void getComment(String type, String id, int pageNumber, int pageSize, DataCallback<BookCommentsEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getComment(type, id, pageNumber, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Paged favourites of books; getBooklistCollectList is the separate call for favourited book
     * lists, with its own BooklistFavoriteTo type.
     */
    public void getBookCollectList(int pageNumber, int pageSize, DataCallback<BookFavoriteTo> dataCallback) {
        Subscription subscription = mApiWrapper.getBookCollectList(pageNumber, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Paged favourites of book lists, kept apart from getBookCollectList so each result type stays
     * distinct.
     */
    public void getBooklistCollectList(int pageNumber, int pageSize, DataCallback<BooklistFavoriteTo> dataCallback) {
        Subscription subscription = mApiWrapper.getBooklistCollectList(pageNumber, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Paged listening history; deleteBookHistory removes one entry by bookId and
     * deleteAllBookHistory clears everything, neither returning a BookHistoryTo.
     */
    public void getBookHistoryList(int pageNumber, int pageSize, DataCallback<BookHistoryTo> dataCallback) {
        Subscription subscription = mApiWrapper.getBookHistoryList(pageNumber, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Paged purchased books; getPurchaseLogList is a different call that yields transaction
     * records rather than book entries.
     */
    public void getBookPurchaseList(int pageNumber, int pageSize, DataCallback<BookPurchaseTo> dataCallback) {
        Subscription subscription = mApiWrapper.getBookPurchaseList(pageNumber, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Paged list of collected activities, returned as ActHistoryTo; it is unrelated in type to the
     * EventDetialEntity list from getEventsList.
     */
    public void getActCollectionList(int pageNumber, int pageSize, DataCallback<ActHistoryTo> dataCallback) {
        Subscription subscription = mApiWrapper.getActCollectionList(pageNumber, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Unlike most paged calls here, the result is a bare List of EventDetialEntity, so no total or
     * page metadata comes back with it; getEventDetial returns the same entity type for a single
     * item.
     */
    public void getEventsList(int pageNumber, int pageSize, DataCallback<List<EventDetialEntity>> dataCallback) {
        Subscription subscription = mApiWrapper.getEventsList(pageNumber, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Fetches one event by actId into the same EventDetialEntity type that fills getEventsList, so
     * a list item and a detail share one class.
     */
    public void getEventDetial(String actId, DataCallback<EventDetialEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getEventDetial(actId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Paged received messages as RepliesMsgTo; getSendMsgList uses SysMsgTo and getSysMsgList uses
     * NotificationsMsgTo, so the three message calls need three callback types.
     */
    public void getReceiveMsgList(int pageNumber, int pageSize, DataCallback<RepliesMsgTo> dataCallback) {
        Subscription subscription = mApiWrapper.getReceiveMsgList(pageNumber, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Paged like getReceiveMsgList but typed SysMsgTo, so the two are not interchangeable despite
     * the matching parameters.
     */
    public void getSendMsgList(int pageNumber, int pageSize, DataCallback<SysMsgTo> dataCallback) {
        Subscription subscription = mApiWrapper.getSendMsgList(pageNumber, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * No paging arguments, unlike the two message lists above; the whole NotificationsMsgTo
     * arrives in one callback.
     */
    public void getSysMsgList(DataCallback<NotificationsMsgTo> dataCallback) {
        Subscription subscription = mApiWrapper.getSysMsgList().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Takes id then type and yields DownloadEntity; getPlayUrl has the same signature and result
     * type but calls a different wrapper method.
     */
    public void getDownloadUrl(String id, String type, DataCallback<DownloadEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getDownloadUrl(id, type).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The overload without a partner id; the one below forwards a partnerId String, and both yield
     * GoogleProductTo.
     */
    public void getGoodgleProductsList(DataCallback<GoogleProductTo> dataCallback) {
        Subscription subscription = mApiWrapper.getGoodgleProductsList().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Adds partnerId to the call; a null partnerId is passed through as is rather than falling
     * back to the parameterless overload.
     */
    public void getGoodgleProductsList(String partnerId, DataCallback<GoogleProductTo> dataCallback) {
        Subscription subscription = mApiWrapper.getGoodgleProductsList(partnerId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * getMMProductsList yields the same ProductsTo type through a different wrapper method, so the
     * callback type alone does not tell which product list arrived.
     */
    public void getProductsList(DataCallback<ProductsTo> dataCallback) {
        Subscription subscription = mApiWrapper.getProductsList().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * getCoupon, getCouponValid and getCouponInvalid all yield CouponTo with no arguments; only
     * the wrapper call differs between them.
     */
    public void getCoupon(DataCallback<CouponTo> dataCallback) {
        Subscription subscription = mApiWrapper.getCoupon().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Second of the three CouponTo calls; the result type cannot tell it apart from getCoupon or
     * getCouponInvalid.
     */
    public void getCouponValid(DataCallback<CouponTo> dataCallback) {
        Subscription subscription = mApiWrapper.getCouponValid().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Third CouponTo call; like the other two it takes no filter argument and no paging.
     */
    public void getCouponInvalid(DataCallback<CouponTo> dataCallback) {
        Subscription subscription = mApiWrapper.getCouponInvalid().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Paged purchase transactions as AccountTransactionPurchaseTo; addTip returns the single-item
     * AccountTransactionPurchaseEntity type instead.
     */
    public void getPurchaseLogList(int pageNumber, int pageSize, DataCallback<AccountTransactionPurchaseTo> dataCallback) {
        Subscription subscription = mApiWrapper.getPurchaseLogList(pageNumber, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Paged recharge records, typed AccountTransactionRechargeTo, which keeps them apart from the
     * purchase log above.
     */
    public void getPaymentLogList(int pageNumber, int pageSize, DataCallback<AccountTransactionRechargeTo> dataCallback) {
        Subscription subscription = mApiWrapper.getPaymentLogList(pageNumber, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }



    /**
     * Takes no arguments; the ReferralEntity comes back only through dataCallback.
     */
    public void getReferralCode(DataCallback<ReferralEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getReferralCode().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * LoginTo is the result type of this call and of most login, binding, reset and
     * order-validation calls below, so one handler for account state can serve all of them.
     */
    public void getUserInfo(DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.getUserInfo().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Parameterless call yielding a TermsEntity.
     */
    public void terms(DataCallback<TermsEntity> dataCallback) {
        Subscription subscription = mApiWrapper.terms().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * position is an int sent with id and type, in id-then-type order as in getBookMark; the
     * BookmarkEntity that comes back is where deleteBookMark gets its id.
     */
    public void addBookMark(String id, String type, int position, DataCallback<BookmarkEntity> dataCallback) {
        Subscription subscription = mApiWrapper.addBookMark(id, type, position).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * type comes first, then id and commentText; the result is a NormalEntity, not the new
     * comment, so a caller wanting the comment must fetch again with getComment.
     */
    public void addComment(String type, String id, String commentText, DataCallback<NormalEntity> dataCallback) {
        Subscription subscription = mApiWrapper.addComment(type, id, commentText).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Replies are keyed only by commentId and replyText; like addComment, the result is a
     * NormalEntity rather than the reply itself.
     */
    public void addReplay(String commentId, String replyText, DataCallback<NormalEntity> dataCallback) {
        Subscription subscription = mApiWrapper.addReplay(commentId, replyText).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Adding a favourite takes type and id, but cancleCollect takes a single collectId.
     * The caller must keep the id from the FavoriteTo result in order to undo it.
     */
    public void addCollect(String type, String id, DataCallback<FavoriteTo> dataCallback) {
        // Argument order is type then id, matching addComment and getComment rather than
        // getBookMark.
        Subscription subscription = mApiWrapper.addCollect(type, id).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    // Only the second argument is sent; the first is ignored.
    public void buyLrc(String bookId, String sectionId, DataCallback<BookPurchaseEntity> dataCallback) {
        // The purchase type is fixed to "section_lrc" and the timestamp to an empty string; for
        // example buyLrc("b1", "s9") becomes buy("section_lrc", "s9", "").
        buy("section_lrc", sectionId, "", dataCallback);
    }

    /**
     * Fixes the type to "section" and the timestamp to an empty string; paySection("42") becomes
     * buy("section", "42", ""), so it shares buy's BookPurchaseEntity result.
     */
    public void paySection(String sectionId, DataCallback<BookPurchaseEntity> dataCallback) {
        buy("section", sectionId, "", dataCallback);
    }

    /**
     * Common path for buyLrc and paySection; the type string picks what is bought and the
     * timestamp is forwarded as given, which both shown callers set to an empty string.
     */
    public void buy(String type, String id, String timestamp, DataCallback<BookPurchaseEntity> dataCallback) {
        Subscription subscription = mApiWrapper.buy(type, id, timestamp).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Takes captcha alongside the credentials and forwards all three Strings in this order; the
     * session data comes back as LoginTo.
     */
    public void login(String username, String password, String captcha, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.login(username, password, captcha).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * All eight parameters are Strings, so passing them in the wrong order compiles and is sent as
     * written; region, channel, type and arr also appear in phoneFastLogin and phoneLogin in the
     * same relative order.
     */
    public void regsiterPhone(String phone , String password, String code, String region, String channel, String type, String arr, String timezone, DataCallback<RegisterTo> dataCallback) {
        Subscription subscription = mApiWrapper.regsiterPhone(phone , password, code, region, channel, type, arr, timezone).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Uses a code where phoneLogin uses a password, otherwise the same region, channel, type and
     * arr tail; unlike regsiterPhone there is no timezone.
     */
    public void phoneFastLogin(String phone, String code, String region, String channel, String type, String arr, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.phoneFastLogin(phone, code, region, channel, type, arr).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same argument layout as phoneFastLogin with password in place of code; both resolve to
     * LoginTo.
     */
    public void phoneLogin(String phone, String password, String region, String channel, String type, String arr, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.phoneLogin(phone, password, region, channel, type, arr).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Result type is ServiceCode, whereas requestCodeEmail yields a plain String, so the phone and
     * email code requests need different callbacks.
     */
    public void requestCode(String phone , String region, String timestamp, String captcha, DataCallback<ServiceCode> dataCallback) {
        Subscription subscription = mApiWrapper.requestCode(phone , region, timestamp, captcha).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Parameterless; MsgPreKeyEntity reaches the caller only via the callback.
     */
    public void getMsgPreKey(DataCallback<MsgPreKeyEntity>  dataCallback) {
        Subscription subscription = mApiWrapper.getMsgPreKey().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }



    /**
     * Only the username is sent; the call yields a LoginTo like the other password reset calls.
     */
    public void forgetPwd(String username, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.forgetPwd(username).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * username, smsCode and password are forwarded in that order; emailResetPwd and phoneResetPwd
     * are the separate variants keyed by email or phone.
     */
    public void resetPwd(String username, String smsCode, String password, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.resetPwd(username, smsCode, password).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Five Strings in before, after, password order; the old phone and code precede the new ones,
     * and a swap between them would still compile and be sent.
     */
    public void updatePhone(String beforePhone,
                            String beforeCode,
                            String afterPhone,
                            String afterCode,
                            String password, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.updatePhone(beforePhone, beforeCode, afterPhone, afterCode, password).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);

    }

    /**
     * Same three-field shape as resetPwd, but the first value is an email and the code comes
     * second.
     */
    public void emailResetPwd(String email, String code, String password, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.emailResetPwd(email, code, password).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Extends the reset with region, timestamp and captcha after the password, the same trio order
     * that requestCode uses after the phone.
     */
    public void phoneResetPwd(String phone, String code, String password, String region, String timestamp, String captcha, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.phoneResetPwd(phone, code, password, region, timestamp, captcha).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Overload taking two Strings, base64 and sign; the other googleValidate takes a
     * GoogleValidatEntity body, and both yield LoginTo.
     */
    public void googleValidate(String base64, String sign, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.googleValidate(base64, sign).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * redeemPromoCode, redeeVipSubscriptionCode and couponsRedeem each take one code String but
     * yield PromoEntity, LoginTo and Couponlist respectively.
     */
    public void redeemPromoCode(String code, DataCallback<PromoEntity> dataCallback) {
        Subscription subscription = mApiWrapper.redeemPromoCode(code).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Unlike redeemPromoCode, success here comes back as a LoginTo, so account state can be
     * refreshed from it.
     */
    public void redeeVipSubscriptionCode(String code, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.redeeVipSubscriptionCode(code).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Redeems a coupon code into a Couponlist result; the code is forwarded without trimming or
     * checks.
     */
    public void couponsRedeem(String code, DataCallback<Couponlist> dataCallback) {
        Subscription subscription = mApiWrapper.couponsRedeem(code).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * postCheckin and getCheckin both yield CheckinTo; this one calls the posting wrapper method,
     * getCheckin the reading one.
     */
    public void postCheckin(DataCallback<CheckinTo> dataCallback) {
        Subscription subscription = mApiWrapper.postCheckin().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Reads check-in state into the same CheckinTo type that postCheckin returns.
     */
    public void getCheckin(DataCallback<CheckinTo> dataCallback) {
        Subscription subscription = mApiWrapper.getCheckin().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * file is an okhttp RequestBody and image a MultipartBody.Part, the two pieces of a multipart
     * upload; the updated profile comes back as LoginTo.
     */
    public void changeFace(RequestBody file, MultipartBody.Part image, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.changeFace(file, image).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Six String fields in mobile, bio, gender, nickname, location, birthday order; any of them
     * may be null here, since nothing checks them.
     */
    public void changeUserInfo(String mobile, String bio, String gender, String nickname, String location, String birthday, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.changeUserInfo(mobile, bio, gender, nickname, location, birthday).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The callback is typed Object, so the caller gets no specific result type for a password
     * change.
     */
    public void changePwd(String oldPassword, String newPassword, DataCallback<Object> dataCallback) {
        Subscription subscription = mApiWrapper.changePwd(oldPassword, newPassword).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * type is the only int among the arguments; channel, version, versionName, arr and timestamp
     * are Strings sent in this order.
     */
    public void updateaApk(String channel, String version, String versionName, String arr, int type, String timestamp, DataCallback<UpdateApkEntity> dataCallback) {
        Subscription subscription = mApiWrapper.updateaApk(channel, version, versionName, arr, type, timestamp).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Takes the bookmark's own id, not the id and type pair used to add it, and yields a String.
     */
    public void deleteBookMark(String bookmarkId, DataCallback<String> dataCallback) {
        Subscription subscription = mApiWrapper.deleteBookMark(bookmarkId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Deletes by commentId with a String result, while delReplay yields Object for the same kind
     * of delete.
     */
    public void delComment(String commentId, DataCallback<String> dataCallback) {
        Subscription subscription = mApiWrapper.delComment(commentId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Result typed Object, unlike delComment's String; callers cannot share one callback type
     * between the two deletes.
     */
    public void delReplay(String replyId, DataCallback<Object> dataCallback) {
        Subscription subscription = mApiWrapper.delReplay(replyId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Yields a FavoriteTo, the same type addCollect returns, so adding and removing can be handled
     * by one callback type.
     */
    public void cancleCollect(String collectId, DataCallback<FavoriteTo> dataCallback) {
        Subscription subscription = mApiWrapper.cancleCollect(collectId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Clears all history with no arguments; deleteBookHistory removes a single entry by bookId.
     */
    public void deleteAllBookHistory(DataCallback<String> dataCallback) {
        Subscription subscription = mApiWrapper.deleteAllBookHistory().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * getChannels and getChannelsAll yield Channelto, while the V2 variants yield ChanneltoV2;
     * getBPChannels also yields Channelto.
     */
    public void getChannels(DataCallback<Channelto> dataCallback) {
        Subscription subscription = mApiWrapper.getChannels().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * V2 counterpart of getChannels with its own ChanneltoV2 type.
     */
    public void getChannelsV2(DataCallback<ChanneltoV2> dataCallback) {
        Subscription subscription = mApiWrapper.getChannelsV2().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Same result type as getChannels but a separate wrapper call.
     */
    public void getChannelsAll(DataCallback<Channelto> dataCallback) {
        Subscription subscription = mApiWrapper.getChannelsAll().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * V2 counterpart of getChannelsAll, typed ChanneltoV2.
     */
    public void getChannelsAllV2(DataCallback<ChanneltoV2> dataCallback) {
        Subscription subscription = mApiWrapper.getChannelsAllV2().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * channelId then type, both Strings, forwarded unchanged to fetch a ChannelSectionto.
     */
    public void getChannelSections(String channelId, String type, DataCallback<ChannelSectionto> dataCallback) {
        Subscription subscription = mApiWrapper.getChannelSections(channelId,type).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Takes the refresh token as its only input; the String result comes back through
     * dataCallback.
     */
    public void loginout(String refreshToken, DataCallback<String> dataCallback) {
        Subscription subscription = mApiWrapper.loginout(refreshToken).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The password is the only argument and is forwarded as is; the result is a String.
     */
    public void deleteAccount( String password,DataCallback<String> dataCallback) {
        Subscription subscription = mApiWrapper.deleteAccount(password).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Adding a like is keyed by type and id, but cancleLike takes a likeId. The caller
     * must retain the id from the CommentLikeEntity.
     */
    public void addlike(String type, String id, DataCallback<CommentLikeEntity> dataCallback) {
        // Argument order is type then id, as in addCollect.
        Subscription subscription = mApiWrapper.addlike(type , id).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Takes only the likeId; the CancleLikeEntity result differs from the CommentLikeEntity that
     * addlike returns.
     */
    public void cancleLike(String likeId, DataCallback<CancleLikeEntity> dataCallback) {
        Subscription subscription = mApiWrapper.cancleLike(likeId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Creates an order for a product id and yields OrderInfoEntity; alipayValidateOrderResult then
     * takes a separate set of fields and yields LoginTo.
     */
    public void alipayOrderProduct(String id, DataCallback<OrderInfoEntity> dataCallback) {
        Subscription subscription = mApiWrapper.alipayOrderProduct(id).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Three Strings, adyenId, resultStatus and sign, are forwarded in that order; success arrives
     * as LoginTo.
     */
    public void alipayValidateOrderResult(String adyenId,String resultStatus, String sign,  DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.alipayValidateOrderResult(adyenId, resultStatus, sign).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Three Strings id, arr and cid; the WxOrderInfoEntity result is distinct from the
     * OrderInfoEntity of alipayOrderProduct.
     */
    public void wxOrderProduct(String id, String arr,String cid, DataCallback<WxOrderInfoEntity> dataCallback) {
        Subscription subscription = mApiWrapper.wxOrderProduct(id,arr,cid).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * orderId, orderData and signature are forwarded in that order and the result is a LoginTo,
     * like the other validation calls.
     */
    public void MMvalidateOrder(String orderId, String orderData, String signature, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.MMvalidateOrder(orderId, orderData, signature).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Yields ProductsTo, the same type as getProductsList, through a different wrapper method.
     */
    public void getMMProductsList(DataCallback<ProductsTo> dataCallback) {
        Subscription subscription = mApiWrapper.getMMProductsList().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Parameterless; returns account data as LoginTo.
     */
    public void syncAccount(DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.syncAccount().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * sectionId, type and channel are all Strings and go through in that order.
     */
    public void addShareCount(String sectionId, String type,String channel, DataCallback<AddShareCountEntity> dataCallback) {
        Subscription subscription = mApiWrapper.addShareCount(sectionId,type,channel).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * One sectionId in, an LrcUrlEntrty out; no other arguments.
     */
    public void getLrcUrl(String sectionId, DataCallback<LrcUrlEntrty> dataCallback) {
        Subscription subscription = mApiWrapper.getLrcUrl(sectionId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * topicId is passed through to fetch a BookTopicListDetailEntity.
     */
    public void getBookTopicListDetail(String topicId,DataCallback<BookTopicListDetailEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getBookTopicListDetail(topicId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * sec is an int sent with type and id; nothing here bounds it, so zero or negative seconds are
     * forwarded as given.
     */
    public void postPlayHistory(String type, String id, int sec,DataCallback<HistoryBookEntity> dataCallback) {
        Subscription subscription = mApiWrapper.postPlayHistory(type,id,sec).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends a ChooseChannelEntity request body; the result is a String.
     */
    public void chooseChannels(ChooseChannelEntity rawEntity,DataCallback<String> dataCallback) {
        Subscription subscription = mApiWrapper.chooseChannels(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Takes no query; returns HotSearchKeywordTo.
     */
    public void hotSearch(DataCallback<HotSearchKeywordTo> dataCallback) {
        Subscription subscription = mApiWrapper.hotSearch().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }



    /**
     * Same bookId input as getRelatedBookLists, but this yields RelateBooksTo rather than
     * TsgBookBoundTo.
     */
    public void getRelatedBooks( String bookId,DataCallback<RelateBooksTo> dataCallback) {
        Subscription subscription = mApiWrapper.getRelatedBooks( bookId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Yields TsgBookBoundTo, the same type as getBookLists, from a bookId.
     */
    public void getRelatedBookLists(String bookId, DataCallback<TsgBookBoundTo> dataCallback) {
        Subscription subscription = mApiWrapper.getRelatedBookLists( bookId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Sends a SocialLoginEntity body, the same type bindSocial sends; here it yields LoginTo from
     * the login wrapper call.
     */
    public void socialLogin( SocialLoginEntity rawEntity,DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.socialLogin(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Takes a BindSocialEntity rather than a SocialLoginEntity, and returns LoginTo.
     */
    public void bindSocialLogin(BindSocialEntity bindSocialEntity, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.bindSocialLogin(bindSocialEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Result type is WeXinLoginTo rather than LoginTo; huaweiLogin, bindWeiXin and bindHuaWei
     * share this type.
     */
    public void weiXinLogin(WeiXinLoginEntity weiXinLoginEntity, DataCallback<WeXinLoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.weiXinLogin(weiXinLoginEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Despite the different request body, HuaWeiLoginEntity, the result is the same WeXinLoginTo
     * type as weiXinLogin.
     */
    public void huaweiLogin(HuaWeiLoginEntity msg, DataCallback<WeXinLoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.huaweiLogin(msg).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Same SocialLoginEntity body as socialLogin but routed to the bind wrapper method.
     */
    public void bindSocial(SocialLoginEntity socialLoginEntity, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.bindSocial(socialLoginEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Sends a WeiXinLoginEntity to the bind call and yields WeXinLoginTo.
     */
    public void bindWeiXin(WeiXinLoginEntity msg, DataCallback<WeXinLoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.bindWeiXin(msg).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Sends a HuaWeiLoginEntity to the bind call; like bindWeiXin it yields WeXinLoginTo.
     */
    public void bindHuaWei(HuaWeiLoginEntity rawEntity, DataCallback<WeXinLoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.bindHuaWei(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Removes one history entry by bookId, with a String result; compare deleteAllBookHistory.
     */
    public void deleteBookHistory(String bookId,DataCallback<String> dataCallback) {
        Subscription subscription = mApiWrapper.deleteBookHistory(bookId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Takes no arguments and yields TvChannelTo.
     */
    public void getTvChannels( DataCallback<TvChannelTo> dataCallback) {
        Subscription subscription = mApiWrapper.getTvChannels().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Overload without paging; the one below adds pageNum and pageSize, and both yield
     * TvChannelDetailTo.
     */
    public void getTvChannelDetail(int channelId, DataCallback<TvChannelDetailTo> dataCallback) {
        Subscription subscription = mApiWrapper.getTvChannelDetail(channelId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Paged overload; channelId, pageNum and pageSize are all ints, so their order matters and is
     * not checked.
     */
    public void getTvChannelDetail(int channelId,int pageNum,int pageSize, DataCallback<TvChannelDetailTo> dataCallback) {
        Subscription subscription = mApiWrapper.getTvChannelDetail(channelId,pageNum,pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * phase and target are Strings, then the page pair; the SearchResultTo arrives through the
     * callback.
     */
    public void getSearchResult(String phase,String target,int pageNum,int pageSize, DataCallback<SearchResultTo> dataCallback) {
        Subscription subscription = mApiWrapper.getSearchResult(phase,target,pageNum,pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Takes only phase and yields a String array of suggestions rather than a wrapper object.
     */
    public void getSearchSuggestion(String phase, DataCallback<String[]> dataCallback) {
        Subscription subscription = mApiWrapper.getSearchSuggestion(phase).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Parameterless; yields SubscriptionProductTo, the same type as both
     * getGoogleSubscribtionProducts overloads.
     */
    public void getSubscribtionProducts(DataCallback<SubscriptionProductTo> dataCallback) {
        Subscription subscription = mApiWrapper.getSubscribtionProducts().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Overload without a partner id; the next one forwards partnerId.
     */
    public void getGoogleSubscribtionProducts(DataCallback<SubscriptionProductTo> dataCallback) {
        Subscription subscription = mApiWrapper.getGoogleSubscribtionProducts().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Adds partnerId; a null value is forwarded rather than falling back to the overload above.
     */
    public void getGoogleSubscribtionProducts(String partnerId, DataCallback<SubscriptionProductTo> dataCallback) {
        Subscription subscription = mApiWrapper.getGoogleSubscribtionProducts(partnerId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Request-body overload of googleValidate; sends a GoogleValidatEntity and yields LoginTo.
     */
    public void googleValidate(GoogleValidatEntity rawEntity, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.googleValidate(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Sends a GoogleOrderRawEntity and yields GoogleOrderEntity.
     */
    public void getGoogleOrder(GoogleOrderRawEntity rawEntity, DataCallback<GoogleOrderEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getGoogleOrder(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Takes an OrderValidateEntity, the same body type as miOrderValidate and wechatOrderValidate,
     * and yields LoginTo.
     */
    public void hisenseOrderValidate(OrderValidateEntity rawEntity, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.hisenseOrderValidate(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Sends a HisenseOrderRawEntity and yields HisenseOrderEntity; getMiOrder uses these same two
     * types.
     */
    public void getHisenseOrder(HisenseOrderRawEntity rawEntity, DataCallback<HisenseOrderEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getHisenseOrder(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Parameterless; BoothHomeTo comes back through the callback.
     */
    public void getBoothHome( DataCallback<BoothHomeTo> dataCallback) {
        Subscription subscription = mApiWrapper.getBoothHome().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Yields RecordTopicTo with no arguments; getRecordTopic yields the different
     * RecordTopicEntity for one topicId.
     */
    public void getBoothTopic( DataCallback<RecordTopicTo> dataCallback) {
        Subscription subscription = mApiWrapper.getBoothTopic().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * sectionId in, RecordSectionEntity out, with no other arguments.
     */
    public void getRecordSection(String sectionId,  DataCallback<RecordSectionEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getRecordSection(sectionId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * getRecordBook and getRecordBookBYHashID both take a bookId String and yield
     * RecordBookEntity; only the wrapper method differs, so the caller chooses by which kind of id
     * it holds.
     */
    public void getRecordBook(String bookId,  DataCallback<RecordBookEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getRecordBook(bookId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Same signature and result as getRecordBook, routed to the hash-id wrapper call.
     */
    public void getRecordBookBYHashID(String bookId,  DataCallback<RecordBookEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getRecordBookBYHashID(bookId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Single topic by topicId, typed RecordTopicEntity.
     */
    public void getRecordTopic(String topicId,  DataCallback<RecordTopicEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getRecordTopic(topicId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Single-file multipart upload: a RequestBody, one MultipartBody.Part and an uploadType
     * String, yielding UpLoadEntity.
     */
    public void upload(RequestBody requestBody, MultipartBody.Part image,String uploadType,DataCallback<UpLoadEntity> dataCallback) {
        Subscription subscription = mApiWrapper.upload(requestBody,image,uploadType).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Multi-part upload: a map of named RequestBody parts plus a list of file parts, with
     * uploadType forwarded last.
     */
    public void uploadMap(Map<String, RequestBody> map, List<MultipartBody.Part> files,String uploadType, DataCallback<UpLoadEntity> dataCallback) {
        Subscription subscription = mApiWrapper.uploadMap(map,files,uploadType).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Overload without uploadType; it calls the two-argument wrapper method instead of passing a
     * default.
     */
    public void uploadMap(Map<String, RequestBody> map, List<MultipartBody.Part> files, DataCallback<UpLoadEntity> dataCallback) {
        Subscription subscription = mApiWrapper.uploadMap(map,files).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Parameterless list call, BgmsEntity; getBgm fetches one item as BgmEntity.
     */
    public void getBgms(DataCallback<BgmsEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getBgms().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * One bgmId in, BgmEntity out.
     */
    public void getBgm(String bgmId, DataCallback<BgmEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getBgm(bgmId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same OrderValidateEntity body and LoginTo result as hisenseOrderValidate and
     * wechatOrderValidate.
     */
    public void miOrderValidate(OrderValidateEntity rawEntity, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.miOrderValidate(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Third call taking an OrderValidateEntity; only the wrapper method differs.
     */
    public void wechatOrderValidate(OrderValidateEntity rawEntity, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.wechatOrderValidate(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Reuses the HisenseOrderRawEntity body and HisenseOrderEntity result of getHisenseOrder but
     * calls a different wrapper method.
     */
    public void getMiOrder(HisenseOrderRawEntity rawEntity, DataCallback<HisenseOrderEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getMiOrder(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * partnerId in, HuaWeiProductsTo out; getHuaWeiSubscriptions yields the same type.
     */
    public void getHuaWeiProducts(String partnerId, DataCallback<HuaWeiProductsTo> dataCallback) {
        Subscription subscription = mApiWrapper.getHuaWeiProducts(partnerId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Same signature as getHuaWeiProducts, routed to the subscriptions wrapper call.
     */
    public void getHuaWeiSubscriptions(String partnerId, DataCallback<HuaWeiProductsTo> dataCallback) {
        Subscription subscription = mApiWrapper.getHuaWeiSubscriptions(partnerId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Takes HuaWeiOrderValidatesEntity and yields Object, unlike huaWeiOrderValidate below, which
     * takes HuaWeiOrderValidateEntity and yields LoginTo.
     */
    public void getHuaWeiOrderValidate(HuaWeiOrderValidatesEntity rawEntity, DataCallback<Object> dataCallback) {
        Subscription subscription = mApiWrapper.getHuaWeiOrderValidate(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Singular-named body type and a LoginTo result; not interchangeable with
     * getHuaWeiOrderValidate above.
     */
    public void huaWeiOrderValidate(HuaWeiOrderValidateEntity rawEntity, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.huaWeiOrderValidate(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Sends a HuaWeiOrderRawEntity and yields HuaWeiOrderEntity.
     */
    public void getHuaWeiOrder(HuaWeiOrderRawEntity rawEntity, DataCallback<HuaWeiOrderEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getHuaWeiOrder(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * email, timestamp and captcha are forwarded in that order; the result is a plain String, not
     * the ServiceCode of requestCode.
     */
    public void requestCodeEmail(String email , String timestamp, String captcha, DataCallback<String> dataCallback) {
        Subscription subscription = mApiWrapper.requestCodeEmail(email , timestamp, captcha).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * email, password, code and timestamp, all Strings, in that order; yields RegisterTo like
     * regsiterPhone.
     */
    public void regsiterEmail(String email , String password, String code,String timestamp,DataCallback<RegisterTo> dataCallback) {
        Subscription subscription = mApiWrapper.regsiterEmail(email , password,code,timestamp).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * page and size are forwarded as given; getVipSubscriptionNewBooks has the same shape and
     * result type.
     */
    public void getVipSubscriptionBooks(int page, int size, DataCallback<VipSubscriptionBooksTo> dataCallback) {
        Subscription subscription = mApiWrapper.getVipSubscriptionBooks(page, size).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same paging and VipSubscriptionBooksTo result as getVipSubscriptionBooks, routed to a
     * different wrapper method.
     */
    public void getVipSubscriptionNewBooks(int page, int size, DataCallback<VipSubscriptionBooksTo> dataCallback) {
        Subscription subscription = mApiWrapper.getVipSubscriptionNewBooks(page, size).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * No arguments; yields the same LablesTo type as getLables and getLabels.
     */
    public void getVipSubscsriptipnLabels(DataCallback<LablesTo> dataCallback) {
        Subscription subscription = mApiWrapper.getVipSubscsriptipnLabels().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Parameterless; AccountRecordDetailsTo comes back through the callback.
     */
    public void getMyRecords(DataCallback<AccountRecordDetailsTo> dataCallback) {
        Subscription subscription = mApiWrapper.getMyRecords().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Deletes by recorderId with a String result.
     */
    public void deleteMyRecord(String recorderId, DataCallback<String> dataCallback) {
        Subscription subscription = mApiWrapper.deleteMyRecord(recorderId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * page and size in, a bare List of CategotyDetailAllTo out, with no wrapper or total count.
     */
    public void getTotalBook(int page, int size, DataCallback<List<CategotyDetailAllTo>> dataCallback) {
        Subscription subscription = mApiWrapper.getTotalBook(page, size).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends a BindEmailRawEntity and yields LoginTo.
     */
    public void bindEmail( BindEmailRawEntity rawEntity, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.bindEmail(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends a BindEmailCodeEntity and yields LoginTo.
     */
    public void bindEmailCode( BindEmailCodeEntity rawEntity, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.bindEmailCode(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends a BindUserRawEntity and yields LoginTo.
     */
    public void bindUser( BindUserRawEntity rawEntity, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.bindUser(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends a BindSkipRawEntity and yields LoginTo, the same result type as the other bind calls.
     */
    public void bindSkip( BindSkipRawEntity rawEntity, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.bindSkip(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * email and code, both Strings, in that order; yields LoginTo.
     */
    public void updateEmail( String email,String code, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.updateEmail(email,code).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends an UnBindSocialRawEntity and yields LoginTo.
     */
    public void unbindSocial(UnBindSocialRawEntity rawEntity, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.unbindSocial( rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Parameterless; VipAlertEntity comes back through the callback.
     */
    public void getAdVipAlert(DataCallback<VipAlertEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getAdVipAlert().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Parameterless; yields TmallCoupons.
     */
    public void getTmallCoupons(DataCallback<TmallCoupons> dataCallback) {
        Subscription subscription = mApiWrapper.getTmallCoupons().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Parameterless; yields BoothSettingsTo.
     */
    public void getBoothSettings(DataCallback<BoothSettingsTo> dataCallback) {
        Subscription subscription = mApiWrapper.getBoothSettings().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * getBoothBookCoupons and getBoothRecordBookCoupons both yield BoothBookCoupons; this one
     * takes a bookId, the other a recordBookId.
     */
    public void getBoothBookCoupons(String bookId, DataCallback<BoothBookCoupons> dataCallback) {
        Subscription subscription = mApiWrapper.getBoothBookCoupons(bookId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Same result type as getBoothBookCoupons, keyed by a recordBookId instead.
     */
    public void getBoothRecordBookCoupons(String recordBookId, DataCallback<BoothBookCoupons> dataCallback) {
        Subscription subscription = mApiWrapper.getBoothRecordBookCoupons(recordBookId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Parameterless; the BoothAuthRequestEntity result comes back through dataCallback.
     */
    public void getBoothAuthRequest(DataCallback<BoothAuthRequestEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getBoothAuthRequest().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Takes a requestId String and yields BoothAuthCheckEntity; nothing here checks the id before
     * sending.
     */
    public void getBoothAuthCheck(String requestId,DataCallback<BoothAuthCheckEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getBoothAuthCheck(requestId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Parameterless; yields BoothFAQTo.
     */
    public void getBoothFAQ(DataCallback<BoothFAQTo> dataCallback) {
        Subscription subscription = mApiWrapper.getBoothFAQ().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Parameterless; yields BoothADSTo.
     */
    public void getBoothAds(DataCallback<BoothADSTo> dataCallback) {
        Subscription subscription = mApiWrapper.getBoothAds().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Yields RecordChannelto; getRecordChannelsV2 yields the separate RecordChanneltoV2 type.
     */
    public void getRecordChannels(DataCallback<RecordChannelto> dataCallback) {
        Subscription subscription = mApiWrapper.getRecordChannels().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * V2 counterpart of getRecordChannels.
     */
    public void getRecordChannelsV2(DataCallback<RecordChanneltoV2> dataCallback) {
        Subscription subscription = mApiWrapper.getRecordChannelsV2().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * recordChannelId then the page pair; the items come back as RecordChannelItemto.
     */
    public void getRecordChannelItems(String recordChannelId,int pageNum,int pageSize, DataCallback<RecordChannelItemto> dataCallback) {
        Subscription subscription = mApiWrapper.getRecordChannelItems(recordChannelId,pageNum,pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Paged; pageNum and pageSize go through unchecked, yielding FeedBacksTo.
     */
    public void getMyFeedBacks(int pageNum,int pageSize, DataCallback<FeedBacksTo> dataCallback) {
        Subscription subscription = mApiWrapper.getMyFeedBacks(pageNum,pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Multipart submission: a map of named RequestBody fields and a list of file parts, yielding
     * FeedBackEntity.
     */
    public void feedback( Map<String, RequestBody> params, List<MultipartBody.Part> files, DataCallback<FeedBackEntity> dataCallback) {
        Subscription subscription = mApiWrapper.feedback(params,files).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * One feedback by id, typed FeedBackDetailEntity, the same type feedbackToReply returns.
     */
    public void getMyFeedBackDetail(String id,DataCallback<FeedBackDetailEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getMyFeedBackDetail(id).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Paged replies for one feedback id, typed FeedBackRepliesTo.
     */
    public void getMyFeedBackReplyDetail(String id, int pageNum, int pageSize, DataCallback<FeedBackRepliesTo> dataCallback) {
        Subscription subscription = mApiWrapper.getMyFeedBackReplyDetail(id, pageNum, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Adds the feedback id before the same map and file list that feedback takes; yields
     * FeedBackDetailEntity.
     */
    public void feedbackToReply(String id, Map<String, RequestBody> params,
                                List<MultipartBody.Part> files,
                                DataCallback<FeedBackDetailEntity> dataCallback) {
        Subscription subscription = mApiWrapper.feedbackToReply(id, params,files).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * The position String is forwarded unchanged; PopUpsTo comes back.
     */
    public void getPopUps(String position, DataCallback<PopUpsTo> dataCallback) {
        Subscription subscription = mApiWrapper.getPopUps(position).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Parameterless; yields BoothPermisstionsEntity.
     */
    public void getBoothPermissions(DataCallback<BoothPermisstionsEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getBoothPermissions().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Parameterless; yields EBookColumnsTo.
     */
    public void getEBookColumns2( DataCallback<EBookColumnsTo> dataCallback) {
        Subscription subscription = mApiWrapper.getEBookColumns2().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * columnId then page and size; yields EBookListTo, the same type eBookSearch returns.
     */
    public void getEBookListById2(String columnId, int page, int size, DataCallback<EBookListTo> dataCallback) {
        Subscription subscription = mApiWrapper.getEBookListById2(columnId, page, size).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }


    /**
     * keyWord then page and size; an empty or null keyWord is forwarded as is.
     */
    public void eBookSearch(String keyWord,int page, int size, DataCallback<EBookListTo> dataCallback) {
        Subscription subscription = mApiWrapper.eBookSearch(keyWord, page, size).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }


    /**
     * bookId in, EBookUrl out; getEBookEpubUrl takes the same bookId but yields EpubBookUrl.
     */
    public void getEBookUrl2(String bookId,  DataCallback<EBookUrl> dataCallback) {
        Subscription subscription = mApiWrapper.getEBookUrl2(bookId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same input as getEBookUrl2 with the separate EpubBookUrl result type.
     */
    public void getEBookEpubUrl(String bookId,  DataCallback<EpubBookUrl> dataCallback) {
        Subscription subscription = mApiWrapper.getEBookEpubUrl(bookId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * verifyPassword and verifyUserPWD both take a password and yield String but call different
     * wrapper methods.
     */
    public void verifyPassword(String password, DataCallback<String> dataCallback) {
        Subscription subscription = mApiWrapper.verifyPassword(password).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same id and type signature and DownloadEntity result as getDownloadUrl, routed to the play
     * wrapper call.
     */
    public void getPlayUrl(String id, String type, DataCallback<DownloadEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getPlayUrl(id, type).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Yields Channelto, the type getChannels and getChannelsAll also use.
     */
    public void getBPChannels(DataCallback<Channelto> dataCallback) {
        Subscription subscription = mApiWrapper.getBPChannels().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * channelId then the page pair; yields BPChannelDetailTo.
     */
    public void getBPChannelById(String channelId,int pageNum, int pageSize, DataCallback<BPChannelDetailTo> dataCallback) {
        Subscription subscription = mApiWrapper.getBPChannelById(channelId,pageNum,pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Parameterless; yields BannersTo.
     */
    public void getBPBanners(DataCallback<BannersTo> dataCallback) {
        Subscription subscription = mApiWrapper.getBPBanners().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Parameterless; yields BPCoversTo.
     */
    public void getBPCovers(DataCallback<BPCoversTo> dataCallback) {
        Subscription subscription = mApiWrapper.getBPCovers().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * setUserPWD, verifyUserPWD and clearUserPWD each take one password String and yield String;
     * clearUserPWD names its argument oldPassword.
     */
    public void setUserPWD(String password, DataCallback<String> dataCallback) {
        Subscription subscription = mApiWrapper.setUserPWD(password).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Same shape as verifyPassword, but a different wrapper method.
     */
    public void verifyUserPWD(String password, DataCallback<String> dataCallback) {
        Subscription subscription = mApiWrapper.verifyUserPWD(password).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Sends oldPassword as its only argument, with a String result.
     */
    public void clearUserPWD(String oldPassword, DataCallback<String> dataCallback) {
        Subscription subscription = mApiWrapper.clearUserPWD(oldPassword).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The callback receives a retrofit2 Response of Void, which carries the HTTP status and
     * headers but no decoded body.
     */
    public void getHeartBeat(DataCallback<Response<Void>> dataCallback) {
        Subscription subscription = mApiWrapper.getHeartBeat().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Parameterless; yields RemoteCommandsTo.
     */
    public void getCommands(DataCallback<RemoteCommandsTo> dataCallback) {
        Subscription subscription = mApiWrapper.getCommands().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends a RemoteResultsEntity body and yields Object.
     */
    public void remoteResults(RemoteResultsEntity rawEntity, DataCallback<Object> dataCallback) {
        Subscription subscription = mApiWrapper.remoteResults(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends a RemoteCommandsTestEntity body and yields Object, like remoteResults.
     */
    public void getCommandsTest(RemoteCommandsTestEntity rawEntity, DataCallback<Object> dataCallback) {
        Subscription subscription = mApiWrapper.getCommandsTest(rawEntity).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Paged; pageNum and pageSize are forwarded unchanged, yielding EbooksTo.
     */
    public void getEbooksLRList(int pageNum, int pageSize, DataCallback<EbooksTo> dataCallback) {
        Subscription subscription = mApiWrapper.getEbooksLRList(pageNum, pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * packageId in, EBooksSimpleEntity out; getEbooksLRPackageByID and getEbooksLRPackageByHashID
     * yield the same type.
     */
    public void getEbooksLRByHashId(String packageId, DataCallback<EBooksSimpleEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getEbooksLRByHashId(packageId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Parameterless; yields EbooksCategoriesTo.
     */
    public void getEbooksLRCategory(DataCallback<EbooksCategoriesTo> dataCallback) {
        Subscription subscription = mApiWrapper.getEbooksLRCategory().subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * categotyId then the page pair; yields EbooksCategoriesItemTo, the same type as the ByHashID
     * variant and both package item calls.
     */
    public void getEbooksLRCategoryItems( String categotyId, int pageNum, int pageSize, DataCallback<EbooksCategoriesItemTo> dataCallback) {
        Subscription subscription = mApiWrapper.getEbooksLRCategoryItems(categotyId,pageNum,pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Same signature and result as getEbooksLRCategoryItems, routed to the hash-id wrapper call.
     */
    public void getEbooksLRCategoryItemsByHashID(String categotyId, int pageNum, int pageSize, DataCallback<EbooksCategoriesItemTo> dataCallback) {
        Subscription subscription = mApiWrapper.getEbooksLRCategoryItemsByHashID(categotyId,pageNum,pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * packageId in, EBooksSimpleEntity out, via the by-id wrapper call.
     */
    public void getEbooksLRPackageByID( String packageId, DataCallback<EBooksSimpleEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getEbooksLRPackageByID(packageId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Same signature and result as getEbooksLRPackageByID, routed to the hash-id wrapper call.
     */
    public void getEbooksLRPackageByHashID(String packageId,  DataCallback<EBooksSimpleEntity> dataCallback) {
        Subscription subscription = mApiWrapper.getEbooksLRPackageByHashID(packageId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * packageId then the page pair, yielding EbooksCategoriesItemTo.
     */
    public void getEbooksLRPackageItemsByID( String packageId, int pageNum, int pageSize, DataCallback<EbooksCategoriesItemTo> dataCallback) {
        Subscription subscription = mApiWrapper.getEbooksLRPackageItemsByID(packageId,pageNum,pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Hash-id counterpart of getEbooksLRPackageItemsByID with the same arguments and result type.
     */
    public void getEbooksLRPackageItemsByHashID(String packageId, int pageNum, int pageSize, DataCallback<EbooksCategoriesItemTo> dataCallback) {
        Subscription subscription = mApiWrapper.getEbooksLRPackageItemsByHashID(packageId,pageNum,pageSize).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * serialNumber is the only input; yields LoginTo.
     */
    public void serialDeviceLogin( String serialNumber, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.serialDeviceLogin(serialNumber).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * amount is an int sent after name and vipId; nothing here bounds it, and the result is
     * AccountTransactionPurchaseEntity.
     */
    public void addTip(String name, String vipId, int amount, DataCallback<AccountTransactionPurchaseEntity>  dataCallback) {
        Subscription subscription = mApiWrapper.addTip(name,vipId,amount).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * orgDeviceBind and orgDeviceLogin both take a deviceId and yield LoginTo, differing only in
     * the wrapper call.
     */
    public void orgDeviceBind(String deviceId, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.orgDeviceBind(deviceId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same deviceId input and LoginTo result as orgDeviceBind.
     */
    public void orgDeviceLogin(String deviceId, DataCallback<LoginTo> dataCallback) {
        Subscription subscription = mApiWrapper.orgDeviceLogin(deviceId).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * rechargeTips and subscriptionsTips both take a level String and yield TipsTo.
     */
    public void rechargeTips(String level, DataCallback<TipsTo> dataCallback) {
        Subscription subscription = mApiWrapper.rechargeTips(level).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same shape as rechargeTips, routed to the subscriptions tips wrapper call.
     */
    public void subscriptionsTips(String level, DataCallback<TipsTo> dataCallback) {
        Subscription subscription = mApiWrapper.subscriptionsTips(level).subscribe(newMySubscriber(dataCallback));
        mCompositeSubscription.add(subscription);
    }
}
