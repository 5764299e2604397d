/*
 * Declares the backend's HTTP endpoints as Retrofit method signatures, and each one returns an
 * RxJava Observable of its decoded response type. Retrofit generates the implementation from the
 * annotations. The relative paths resolve against the base URL of the Retrofit instance, @Field
 * values form a URL-encoded body, @Query values go into the query string, and @Path values fill
 * URL segments. No state is kept here. Paging is expressed by ...More variants, which add a last
 * or timestamp cursor to the same path as their first-page counterpart. Several paths are declared
 * more than once with different parameters or response types, so the method chosen decides how the
 * same response is decoded.
 */
package com.garveto.hdbaiting.api;

import com.garveto.baitingsdk.entity.BindSocialEntity;
import com.garveto.baitingsdk.rawbody.SocialLoginEntity;
import com.garveto.baitingsdk.to.LoginTo;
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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Has no implementation of its own: Retrofit's create call builds a proxy that turns each
 * annotated method into a request, and the Observable return type needs an RxJava call adapter
 * registered on that Retrofit instance.
 */
public interface ApiService {

    /**
     * Sends the four values as form fields and decodes the reply into the app's LoginTo, the type
     * that most of the account calls below also use.
     */
    @FormUrlEncoded
    @POST("api/account/login")
    Observable<com.garveto.hdbaiting.to.LoginTo> login(@Field("username") String username, @Field("password") String password, @Field("device_uuid") String device_uuid,@Field("client_id")String client_id);

    /**
     * Posts a code to api/account/auth/phone, while phoneLogin posts a password to
     * api/account/login/phone; both also send service, platform, phone, zone and device_uuid.
     */
    @FormUrlEncoded
    @POST("api/account/auth/phone")
    Observable<com.garveto.hdbaiting.to.LoginTo> phoneFastLogin(@Field("service") String service,@Field("platform")String platform, @Field("phone") String phone, @Field("zone") String zone,@Field("code")String code, @Field("device_uuid") String device_uuid);
    @FormUrlEncoded
    @POST("api/account/login/phone")
    Observable<com.garveto.hdbaiting.to.LoginTo> phoneLogin(@Field("service") String service,@Field("platform")String platform, @Field("phone") String phone, @Field("zone") String zone,@Field("password")String password, @Field("device_uuid") String device_uuid);
    /**
     * regsiterPhone and regsiterPhone2 post to the same signup path with different field sets:
     * this one adds version and client_id, the second adds service and platform, and each request
     * carries only its own method's fields.
     */
    @FormUrlEncoded
    @POST("api/account/signup/phone")
    Observable<RegisterTo> regsiterPhone(@Field("phone") String phone,@Field("code") String code,@Field("password")String password, @Field("zone") String zone,
                                         @Field("version") String version, @Field("device_uuid") String device_uuid, @Field("client_id") String client_id, @Field("referral_code") String referral_code);
    @FormUrlEncoded
    @POST("api/account/signup/phone")
    Observable<RegisterTo> regsiterPhone2(@Field("service") String service, @Field("platform") String platform, @Field("phone") String phone, @Field("zone") String zone, @Field("code") String code, @Field("password") String password,@Field("device_uuid") String device_uuid, @Field("referral_code") String referral_code);
    /**
     * Email-based reset; phoneResetPwd below posts to a separate path and sends zone and phone
     * where this one sends email.
     */
    @FormUrlEncoded
    @POST("api/account/forgot/reset")
    Observable<com.garveto.hdbaiting.to.LoginTo> resetPwd(@Field("email") String email,@Field("code") String code,@Field("password") String password);
    @FormUrlEncoded
    @POST("api/account/forgot/request")
    Observable<com.garveto.hdbaiting.to.LoginTo> forgetPwd(@Field("email") String email);
    @FormUrlEncoded
    @POST("api/account/forgot/reset/phone")
    Observable<com.garveto.hdbaiting.to.LoginTo> phoneResetPwd(@Field("service") String service, @Field("platform") String platform,@Field("zone") String zone, @Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    /**
     * This interface places no limit on the type value; it goes out as a plain string form field
     * next to phone and zone.
     */
    @FormUrlEncoded
    @POST("api/account/request_code")
    Observable<ServiceCode> requestCode(@Field("phone") String phone, @Field("zone") String zone, @Field("type") String type);
    /**
     * Java does not allow a parameter named new, so the value arrives in parameter news but still
     * goes out under the form field name new.
     */
    @FormUrlEncoded
    @POST("api/account/update/password")
    Observable<UpdatePassWordEntity> changePwd(@Field("old") String old, @Field("new") String news);
    /**
     * Sends code together with phone and zone, the same trio that the phone login and signup calls
     * send.
     */
    @FormUrlEncoded
    @POST("api/account/update/phone")
    Observable<com.garveto.hdbaiting.to.LoginTo> updatePhone(@Field("service") String service, @Field("platform") String platform,@Field("phone") String phone, @Field("zone") String zone, @Field("code") String code);

    /**
     * Sends no parameters and decodes into the same app LoginTo as login.
     */
    @GET("api/account")
    Observable<com.garveto.hdbaiting.to.LoginTo> getUserInfo();

    @GET("api/channels")
    Observable<Channelto> getChannels();

    /**
     * The int id fills the {id} segment, so id 3 requests api/channels/3.
     */
    @GET("api/channels/{id}")
    Observable<ChannelSectionto> getChannelSections(@Path("id") int id);
    /**
     * Next-page overload of the same path that adds last_section as a query parameter; Java picks
     * it by argument count, and a null last_section drops the parameter, which makes the request
     * equal to the one-argument call.
     */
    @GET("api/channels/{id}")
    Observable<ChannelSectionto> getChannelSections(@Path("id") int id, @Query("last_section") String last_section);

    /**
     * like and actlike post identical forms to api/like and differ only in the type the response
     * is decoded into; a body that does not fit the chosen type surfaces as an error on the
     * Observable.
     */
    @FormUrlEncoded
    @POST("api/like")
    Observable<CommentLikeEntity> like(@Field("type") String type, @Field("id") long id);

    @FormUrlEncoded
    @POST("api/like")
    Observable<AccountSimpleEntity> actlike(@Field("type") String type, @Field("id") long id);

    /**
     * Removal sends only the id as a query parameter, with no type field, unlike the POST that
     * added the like.
     */
    @DELETE("api/like")
    Observable<String> cancelike(@Query("id") long id);

    /**
     * The three star ratings are strings, so callers format them; a null rating is dropped from
     * the form, and the reply decodes into the nested EventsEntity.Account.Like type.
     */
    @FormUrlEncoded
    @POST("api/comment")
    Observable<EventsEntity.Account.Like> addComment(@Field("type") String type, @Field("id") long id, @Field("content") String content, @Field("general_star") String general_star, @Field("author_star") String author_star, @Field("recorder_star") String recorder_star);
    /**
     * Sends both comment_id and root_comment_id; because both are primitive longs they can't be
     * null and are always present in the form.
     */
    @FormUrlEncoded
    @POST("api/comment/reply")
    Observable<Object> addReplay(@Field("comment_id") long commentId, @Field("root_comment_id") long rootCommentId, @Field("content") String content);

    /**
     * Deletes through api/comment, while replies use the separate api/comment/reply path below;
     * both take only an id.
     */
    @DELETE("api/comment")
    Observable<String> delComment(@Query("id") long id);

    @DELETE("api/comment/reply")
    Observable<String> delReplay(@Query("id") long id);

    @GET("api/comment")
    Observable<BookReViewDetailTo> getCommentDetail(@Query("id") long id);

    /**
     * There is no separate ...More variant, so the one timestamp parameter covers every page, and
     * a null timestamp leaves it out of the query.
     */
    @GET("api/comment/replies")
    Observable<ReplyReViewDetailTo> getCommentReplay(@Query("id") long id, @Query("timestamp") String timestamp);

    @GET("api/recommendations")
    Observable<ReferralsTo> referal();

    /**
     * Three methods share api/labels/{id}: this one has no cursor, getLabelDetailMore(int,long)
     * adds a last cursor, and getLabelDetailMore(int,int,int) sends num and page instead.
     */
    @GET("api/labels/{id}")
    Observable<CategotyDetailTo> getLabelDetail(@Path("id") int id);

    @GET("api/labels/{id}")
    Observable<CategotyDetailTo> getLabelDetailMore(@Path("id") int id, @Query("last") long last);

    /**
     * Java tells the two getLabelDetailMore overloads apart by argument count, so any two-argument
     * call uses the last-cursor form, even when an int literal is passed.
     */
    @GET("api/labels/{id}")
    Observable<CategotyDetailTo> getLabelDetailMore(@Path("id") int id, @Query("num") int num,@Query("page") int page);

    /**
     * api/books decodes to a bare JSON array of CategotyDetailAllTo rather than a wrapper object,
     * and sort_by is passed through unchecked.
     */
    @GET("api/books")
    Observable<List<CategotyDetailAllTo>> getCategotyDetailAllTo(@Query("sort_by") String sort_by);

    /**
     * Same path and sort_by as the first-page call, plus a last cursor.
     */
    @GET("api/books")
    Observable<List<CategotyDetailAllTo>> getCategotyDetailAllToMore(@Query("last") long last, @Query("sort_by") String sort_by);



    /**
     * The genre, dialect, style, age, special and publisher endpoints all share one pattern: id
     * and sort_by as query parameters, a ...More twin that adds last, and a CategotyDetailTo
     * response.
     */
    @GET("api/genre")
    Observable<CategotyDetailTo> getGenreCategotyDetailTo(@Query("id") int id, @Query("sort_by") String sort_by);

    @GET("api/genre")
    Observable<CategotyDetailTo> getGenreCategotyDetailToMore(@Query("last") long last, @Query("id") int id, @Query("sort_by") String sort_by);

    @GET("api/dialect")
    Observable<CategotyDetailTo> getDialectCategotyDetailTo(@Query("id") int id, @Query("sort_by") String sort_by);

    @GET("api/dialect")
    Observable<CategotyDetailTo> getDialectCategotyDetailToMore(@Query("last") long last, @Query("id") int id, @Query("sort_by") String sort_by);

    @GET("api/style")
    Observable<CategotyDetailTo> getStyleCategotyDetailTo(@Query("id") int id, @Query("sort_by") String sort_by);

    @GET("api/style")
    Observable<CategotyDetailTo> getStyleCategotyDetailToMore(@Query("last") long last, @Query("id") int id, @Query("sort_by") String sort_by);

    @GET("api/age")
    Observable<CategotyDetailTo> getAgeCategotyDetailTo(@Query("id") int id, @Query("sort_by") String sort_by);

    @GET("api/age")
    Observable<CategotyDetailTo> getAgeCategotyDetailToMore(@Query("last") long last, @Query("id") int id, @Query("sort_by") String sort_by);

    @GET("api/special")
    Observable<CategotyDetailTo> getSpecialCategotyDetailTo(@Query("id") int id, @Query("sort_by") String sort_by);

    @GET("api/special")
    Observable<CategotyDetailTo> getSpecialCategotyDetailToMore(@Query("last") long last, @Query("id") int id, @Query("sort_by") String sort_by);

    @GET("api/publisher")
    Observable<CategotyDetailTo> getPublisherCategotyDetailTo(@Query("id") int id, @Query("sort_by") String sort_by);

    @GET("api/publisher")
    Observable<CategotyDetailTo> getPublisherCategotyDetailToMore(@Query("last") long last, @Query("id") int id, @Query("sort_by") String sort_by);

    @GET("api/labels")
    Observable<LablesTo> getLabels();

    @GET("api/topic")
    Observable<BookTopicListDetailEntity> getBookTopicListDetailTo(@Query("id") long id);

    /**
     * getBookDetails and bookDetail call the same api/book endpoint; this one takes a long id,
     * while bookDetail takes a String that is sent verbatim, so a non-numeric string reaches the
     * server unchanged.
     */
    @GET("api/book")
    Observable<BookDetailTo> getBookDetails(@Query("id") long book_id);

    /**
     * A single event decodes into EventListTo, the same element type that getActList returns
     * inside a list.
     */
    @GET("api/event")
    Observable<EventListTo> getActDetails(@Query("id") long id);

    @GET("api/book")
    Observable<BookDetailTo> bookDetail(@Query("id") String id);

    /**
     * addCollect and addEventCollect post identical type and id forms to api/favorite; only the
     * decoded response type differs.
     */
    @FormUrlEncoded
    @POST("api/favorite")
    Observable<BookBoundFavoriteTo> addCollect(@Field("type") String type, @Field("id") long id);

    @FormUrlEncoded
    @POST("api/favorite")
    Observable<AccountSimpleEntity> addEventCollect(@Field("type") String type, @Field("id") long id);
    /**
     * cancleCollect takes a long id and unCollectionBook an int, yet both send id as a query
     * parameter to the same DELETE, so an id above 2147483647 can only be sent through
     * cancleCollect.
     */
    @DELETE("api/favorite")
    Observable<CancleFavoriteEntity> cancleCollect(@Query("id") long id);

    @DELETE("api/favorite")
    Observable<FavoriteEntity> unCollectionBook(@Query("id") int id);

    /**
     * buyBook, buyLrc and paySection all post to api/account/buy; only buyBook sends coupon_id,
     * and when that is null it is omitted, leaving the same two fields the others send.
     */
    @FormUrlEncoded
    @POST("api/account/buy")
    Observable<Object> buyBook(@Field("product_type") String product_type, @Field("product_id") long product_id, @Field("coupon_id") String coupon_id);
    /**
     * Decodes into PayNowEntity, as paySection does with the same two fields.
     */
    @FormUrlEncoded
    @POST("api/account/buy")
    Observable<PayNowEntity> buyLrc(@Field("product_type") String product_type, @Field("product_id") long product_id);

    @GET("api/account/book/history")
    Observable<BookHistoryTo> getBookHistoryList();

    @GET("api/account/book/history")
    Observable<BookHistoryTo> getBookHistoryListMore(@Query("timestamp") String timestamp);

    /**
     * A POST with no body parameter and no fields, so Retrofit sends an empty body.
     */
    @POST("api/account/book/history/clean")
    Observable<String> deleteHistory();

    @GET("api/account/book/favorite")
    Observable<BookFavoriteTo> getBookCollectList();

    @GET("api/account/book/favorite")
    Observable<BookFavoriteTo> getBookColloctListMore(@Query("timestamp") String timestamp);

    @GET("api/account/book/purchase")
    Observable<BookPurchaseTo> getBookPurchaseList();

    @GET("api/account/book/purchase")
    Observable<BookPurchaseTo> getBookPurchaseListMore(@Query("timestamp") String timestamp);

    /**
     * Subscribing posts to api/radio/subscribe, while both removal calls send a DELETE to
     * api/radio/subscription; all three take an int radio id.
     */
    @FormUrlEncoded
    @POST("api/radio/subscribe")
    Observable<SubscribeRadioEntity> addSub(@Field("id") int id);

    /**
     * cancleSub and unSubscribeRadio send the same DELETE; unSubscribeRadio decodes into the
     * SubscribeRadioEntity that addSub returns, and cancleSub into its own entity.
     */
    @DELETE("api/radio/subscription")
    Observable<CancleRadioSubEntity> cancleSub(@Query("id") int id);

    @DELETE("api/radio/subscription")
    Observable<SubscribeRadioEntity> unSubscribeRadio(@Query("id") int id);

    @GET("api/account/event/favorite")
    Observable<ActHistoryTo> getActCollectionList();

    @GET("api/account/event/favorite")
    Observable<ActHistoryTo> getActCollectionListMore(@Query("timestamp") String timestamp);

    /**
     * Decodes to a bare array of events, and this interface declares no cursor variant for it.
     */
    @GET("api/events")
    Observable<List<EventListTo>> getActList();

    /**
     * getEditorsPicks requests the best_authors URL, the same as getBest_authorsList; the
     * editors_picks path is reached only through getEditorsPicksList and getEditorsPicksListMore.
     */
    @GET("api/recommendations/best_authors")
    Observable<List<EditorsPicksentity>> getEditorsPicks();

    @GET("api/recommendations/best_authors")
    Observable<List<EditorsPicksentity>> getBest_authorsList();

    @GET("api/recommendations/new_arrivals")
    Observable<List<EditorsPicksentity>> getNew_arrivalsList();

    @GET("api/recommendations/hot_hits")
    Observable<List<EditorsPicksentity>> getHot_hitsList();

    @GET("api/recommendations/editors_picks")
    Observable<List<EditorsPicksentity>> getEditorsPicksList();

    @GET("api/recommendations/editors_picks")
    Observable<List<EditorsPicksentity>> getEditorsPicksListMore(@Query("last") long last);

    /**
     * Pages the best_authors list with a last cursor and sends exactly the request that
     * getBest_authorsListMore sends.
     */
    @GET("api/recommendations/best_authors")
    Observable<List<EditorsPicksentity>> getEditorsPicksmore(@Query("last") long last);

    @GET("api/recommendations/best_authors")
    Observable<List<EditorsPicksentity>> getBest_authorsListMore(@Query("last") long last);

    @GET("api/recommendations/new_arrivals")
    Observable<List<EditorsPicksentity>> getNew_arrivalsListMore(@Query("last") long last);

    @GET("api/recommendations/hot_hits")
    Observable<List<EditorsPicksentity>> getHot_hitsListMore(@Query("last") long last);

    /**
     * The favorite, subscription and history radio lists each have a first-page call and a ...More
     * twin keyed by timestamp, and all six decode into FmHistoryTo.
     */
    @GET("api/account/radio/favorite")
    Observable<FmHistoryTo> getFmFavoritetionList();

    @GET("api/account/radio/favorite")
    Observable<FmHistoryTo> getFmFavoritetionListMore(@Query("timestamp") String timestamp);

    @GET("api/account/radio/subscription")
    Observable<FmHistoryTo> getFmSubscriptionList();

    @GET("api/account/radio/subscription")
    Observable<FmHistoryTo> getFmSubscriptionListMore(@Query("timestamp") String timestamp);

    @GET("api/account/radio/history")
    Observable<FmHistoryTo> getFmHistroyList();

    @GET("api/account/radio/history")
    Observable<FmHistoryTo> getFmHistroyListMore(@Query("timestamp") String timestamp);

    /**
     * Clears radio history with an empty-body POST, as deleteHistory does for books.
     */
    @POST("api/account/radio/history/clean")
    Observable<String> deleteFmHistory();

    @FormUrlEncoded
    @POST("api/feedback")
    Observable<String> feedBack(@Field("content") String content,@Field("email") String email);

    /**
     * getSearchResultMore repeats keyword and type and adds a long last cursor to the same
     * api/search path.
     */
    @GET("api/search")
    Observable<SearchResultTo> getSearchResult(@Query("keyword") String keyword, @Query("type") String type);

    @GET("api/search")
    Observable<SearchResultTo> getSearchResultMore(@Query("keyword") String keyword, @Query("type") String type, @Query("last") long last);

    @GET("api/search/hot_keywords")
    Observable<HotSearchKeywordTo> hotSearch();

    /**
     * Suggestions decode into a plain String array rather than a wrapper object.
     */
    @GET("api/search/suggestion")
    Observable<String[]> getSearchSuggestion(@Query("keyword") String keyword);

    @GET("api/terms")
    Observable<TermsEntity> terms();

    @GET("api/recorder")
    Observable<RecorderDetailEntity> getRecoderInfo(@Query("id") long id);

    @GET("api/author")
    Observable<AuthorDetailEntity> getAuthorInfo(@Query("id") long id);

    @GET("api/radios")
    Observable<FmListTo> getRadios();

    @GET("api/radio")
    Observable<FmDetailsTo> getRadioById(@Query("id") long id);

    /**
     * Four query parameters and no ...More twin; a null category or timestamp is dropped from the
     * URL.
     */
    @GET("api/comments")
    Observable<BookCommentsEntity> getReViews(@Query("type") String type, @Query("id") long id, @Query("category") String category, @Query("timestamp") String timestamp);

    /**
     * Each ranking has its own path and response type and sends no parameters.
     */
    @GET("api/ranks/sales")
    Observable<RankSalesTo> getRankSales();

    @GET("api/ranks/spending")
    Observable<RankSpendsTo> getRankSpends();

    @GET("api/ranks/new_arrivals")
    Observable<RankNewNrrivalsTo> getRankNewNrrivals();

    @GET("api/ranks/authors")
    Observable<RankAuthorsTo> getRankAuthors();

    @GET("api/ranks/listening")
    Observable<RankListensTo> getRankListens();

    @GET("api/ranks/recorders")
    Observable<RankRecordersTo> getRankRecorders();

    /**
     * installed_build is a primitive int and is always sent, while any string field passed as null
     * is left out.
     */
    @FormUrlEncoded
    @POST("api/checkupdates")
    Observable<UpdateApkEntity> updateaApk(@Field("platform") String platform, @Field("device") String device, @Field("channel") String channel, @Field("installed_build") int build, @Field("installed_version") String version);

    /**
     * Bookmarks are created with id, type and an int position; getFmMark fetches a list for an id
     * and type, and deleteFmMark sends a single id.
     */
    @FormUrlEncoded
    @POST("api/bookmark")
    Observable<BookmarkEntity> addBookMark(@Field("id") long id, @Field("type") String type, @Field("position") int position);

    @GET("api/bookmark")
    Observable<List<BookmarkEntity>> getFmMark(@Query("id") long id, @Query("type") String type);



    @DELETE("api/bookmark")
    Observable<String> deleteFmMark(@Query("id") long id);

    @Multipart
    @POST("api/account/update/head")
    Observable<com.garveto.hdbaiting.to.LoginTo> changeFace(@Part("headImage") RequestBody description, @Part MultipartBody.Part file);


    /**
     * Reports an int position next to the item's type and id as form fields.
     */
    @FormUrlEncoded
    @POST("api/history")
    Observable<HistoryBookEntity> postPlayHistory(@Field("type") String type, @Field("id") long id, @Field("position") int position);


    /**
     * getDownloadUrl and getLrcUrl send the same request to api/download and differ only in
     * decoding; getPlayUrl uses api/play but also decodes into DownloadEntity.
     */
    @GET("api/download")
    Observable<DownloadEntity> getDownloadUrl(@Query("id") long id, @Query("type") String type);

    @GET("api/play")
    Observable<DownloadEntity> getPlayUrl(@Query("id") long id, @Query("type") String type);

    @GET("api/download")
    Observable<LrcUrlEntrty> getLrcUrl(@Query("id") long id, @Query("type") String type);

    @FormUrlEncoded
    @POST("api/share")
    Observable<AddShareCountEntity> addShareCount(@Field("id") long id, @Field("type") String type, @Field("share_type") String shareType);


    /**
     * The only field sent on logout is the password.
     */
    @FormUrlEncoded
    @POST("api/account/logout")
    Observable<String>  loginout(@Field("password") String password);

    @FormUrlEncoded
    @POST("api/account/coupons/redeem")
    Observable<com.garveto.hdbaiting.entity.Couponlist> couponsRedeem(@Field("code") String code);

    @GET("api/account/coupons")
    Observable<CouponTo> getCoupon();

    /**
     * Coupons are removed by code with a POST rather than a DELETE, and the reply is decoded as a
     * generic Object.
     */
    @FormUrlEncoded
    @POST("api/account/coupons/delete")
    Observable<Object> deleteCoupon(@Field("code") String code);

    /**
     * Four methods share api/booklists, either with or without booklist_category_id, and each form
     * has a twin with a last cursor.
     */
    @GET("api/booklists")
    Observable<TsgBookBoundTo> getBookLists(@Query("booklist_category_id")long id);

    @GET("api/booklists")
    Observable<TsgBookBoundTo> getBookLists1();
    @GET("api/booklists")
    Observable<TsgBookBoundTo> getBookLists1More(@Query("last") long last);
    @GET("api/booklists")
    Observable<TsgBookBoundTo> getBookListsMore(@Query("booklist_category_id")long id, @Query("last") long last);

    @GET("api/booklist")
    Observable<BookBoundDetailTo> getBookListDetail(@Query("id") long id);


    @GET("api/booklist/categories")
    Observable<List<BookBoundCategotyTo>> getTsgBookListCategories();

    @GET("api/categories")
    Observable<TsgCategotyTo> getTsgCategotys();

    /**
     * An empty-body POST whose reply decodes into CheckinTo.
     */
    @POST("api/account/checkin")
    Observable<CheckinTo> postCheckin();


    @GET("api/ranks")
    Observable<RankTsgTo> getRankTsg();

    @GET("api/recommendations/genres")
    Observable<ReferralsDiyTo> getReferralsDiyTo();

    /**
     * Each map entry becomes one form field on the POST to the genres customize path; a null key
     * or value in the map makes Retrofit throw while it builds the request.
     */
    @FormUrlEncoded
    @POST("api/recommendations/genres/customize")
    Observable<List<RecommendationEntity>> saveReferralsDiyTo(@FieldMap Map<String, String> params);
    /**
     * amount is a long and, like product_id, is written into the form as a decimal string; the
     * product fields use the same names as the buy calls.
     */
    @FormUrlEncoded
    @POST("api/account/tip")
    Observable<TipSucsEntity> addTip(@Field("product_type") String product_type, @Field("product_id") long product_id, @Field("amount") long amount);


    @GET("api/account/sync")
    Observable<com.garveto.hdbaiting.to.LoginTo> syncAccount();

    /**
     * The unqualified LoginTo here is the SDK class from com.garveto.baitingsdk.to, not the
     * app's own LoginTo. Both share a simple name, so everywhere else in this interface the app's
     * class is written fully qualified. Dropping one of those qualifiers would switch that
     * response to the SDK class.
     */
    @POST("api/account/auth/social")
    Observable<LoginTo> socialLogin(@Body SocialLoginEntity entity);

    /**
     * All six profile values are strings, and any passed as null is left out, so only the non-null
     * ones reach the form body.
     */
    @FormUrlEncoded
    @POST("api/account/update/info")
    Observable<com.garveto.hdbaiting.to.LoginTo> changeUserInfo(@Field("nickname") String nickname, @Field("gender") String gender
            , @Field("email") String email, @Field("country") String country
            , @Field("province") String province, @Field("city") String city);


    /**
     * Like socialLogin, this decodes into the SDK LoginTo; the entity is serialized by the
     * configured converter as the whole request body, not as form fields.
     */
    @POST("api/account/auth/social/bind")
    Observable<LoginTo> bindSocialLogin(@Body BindSocialEntity bindSocialEntity);

    /**
     * orderProduct and validateOrderResult use paired order and validate paths under
     * api/account/recharge/alipay; the first posts an int product id and the second posts result,
     * sign_type and sign.
     */
    @FormUrlEncoded
    @POST("api/account/recharge/alipay/order")
    Observable<OrderInfoEntity> orderProduct(@Field("id") int id);


    @FormUrlEncoded
    @POST("api/account/recharge/alipay/validate")
    Observable<BanlanceEntity> validateOrderResult(@Field("result") String result, @Field("sign_type") String sign_type, @Field("sign") String sign);


    /**
     * The mmpay products come from a separate path, getMMProductsList, which decodes into the same
     * ProductsTo.
     */
    @GET("api/account/recharge/products")
    Observable<ProductsTo> getProductsList();


    @GET("api/account/transaction/recharge")
    Observable<AccountTransactionRechargeTo> getPaymentList();

    /**
     * Sends three string fields and decodes into BanlanceEntity, the same type the alipay and
     * Google Play validators return.
     */
    @FormUrlEncoded
    @POST("api/account/recharge/mmpay/validate")
    Observable<BanlanceEntity> MMValidate(@Field("order_id") String order_id,
                                              @Field("order_type") String order_type,
                                              @Field("pay_code") String pay_code);
    /**
     * Next page of recharge transactions, keyed by timestamp on the same path as getPaymentList.
     */
    @GET("api/account/transaction/recharge")
    Observable<AccountTransactionRechargeTo> getPaymentListMore(@Query("timestamp") String timestamp);


    @GET("api/account/transaction/purchase")
    Observable<AccountTransactionPurchaseTo> getPurchaseLogList();


    /**
     * Purchase transactions page the same way as recharge ones, with a timestamp on a sibling
     * path.
     */
    @GET("api/account/transaction/purchase")
    Observable<AccountTransactionPurchaseTo> getPurchaseLogListMore(@Query("timestamp") String timestamp);


    @FormUrlEncoded
    @POST("api/account/buy")
    Observable<PayNowEntity> paySection(@Field("product_type") String product_type, @Field("product_id") long product_id );


    @GET("api/account/referral")
    Observable<ReferralEntity> getReferralCode();

    /**
     * Posts to api/account/redeem, a different path from the api/account/coupons/redeem that
     * couponsRedeem uses.
     */
    @FormUrlEncoded
    @POST("api/account/redeem")
    Observable<PromoEntity> redeemPromoCode(@Field("code") String code);


    @GET("api/account/message/comments")
    Observable<SysMsgTo> getSendMsgList();

    /**
     * Message lists page with a String last cursor, unlike the long last used by the catalogue and
     * search lists.
     */
    @GET("api/account/message/comments")
    Observable<SysMsgTo> getSendMsgListMore(@Query("last") String last);


    @GET("api/account/message/replies")
    Observable<RepliesMsgTo> getReceiveMsgList();

    @GET("api/account/message/replies")
    Observable<RepliesMsgTo> getReceiveMsgListMore(@Query("last") String last);
    /**
     * Notifications have no ...More variant in this interface.
     */
    @GET("api/account/message/notifications")
    Observable<NotificationsMsgTo> getSysMsgList();

    /**
     * The uppercase names are the form field keys, and Retrofit URL-encodes the purchase data and
     * signature strings as form values.
     */
    @FormUrlEncoded
    @POST("api/account/recharge/googleplay/validate")
    Observable<BanlanceEntity> googleValidate(@Field("INAPP_PURCHASE_DATA") String purchaseData, @Field("INAPP_DATA_SIGNATURE") String sign);
    @GET("api/account/recharge/mmpay/products")
    Observable<ProductsTo> getMMProductsList();
    /**
     * Unlike the alipay order call, this one sends trade_type and device_type along with the int
     * product id and decodes into WxOrderInfoEntity.
     */
    @FormUrlEncoded
    @POST("api/account/recharge/weixin/app_order")
    Observable<WxOrderInfoEntity> wxOrder(@Field("id") int id, @Field("trade_type") String trade_type, @Field("device_type") String device_type);

}
