/*
 * Declares the app's HTTP endpoints as a Retrofit interface. They cover accounts and sign-in,
 * channels and search, books, recordings and comments, e-books, coupons and store payments,
 * feedback, and remote control of a playback booth. A caller builds a Retrofit instance with a
 * base URL, a body converter and an RxJava call adapter, then calls create on this interface to
 * get a proxy. Each method returns a cold rx.Observable: subscribing sends one request built from
 * the annotations, and the converter turns the reply body into the declared type. The interface
 * keeps no state, and no method declares a header.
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
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    //region 基础公共接口
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("api/v2/account/login")
    Observable<LoginTo> login(@Field("username") String username,
                              @Field("password") String password,
                              @Field("device_uuid") String device_uuid,
                              @Field("client_id") String client_id);

    /**
     * 注销
     */
    @FormUrlEncoded
    @POST("api/v2/account/logout")
    Observable<String> loginout(@Field("password") String password);

    /**
     * 删除账号
     */
    @FormUrlEncoded
    @POST("api/v2/account/delete")
    Observable<String> deleteAccount(@Field("password") String password);

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("api/v2/account/update/info")
    Observable<LoginTo> changeUserInfo(@Field("nickname") String nickname,
                                       @Field("gender") String gender,
                                       @Field("email") String email,
                                       @Field("country") String country,
                                       @Field("province") String province,
                                       @Field("city") String city);

    /**
     * Sends a bare GET and reads the reply into LoginTo. login, syncAccount, the phone logins and
     * many payment validations return the same type, so one code path can store the account data
     * from any of them. No argument names the user, so which account comes back depends on what
     * the wrapping client sends beyond this interface. Each subscription sends a new request, so a
     * caller that subscribes twice fetches the account twice.
     */
    @GET("api/v2/account")
    Observable<LoginTo> getUserInfo();

    /**
     * 同步账号信息
     */
    @GET("api/v2/account/sync")
    Observable<LoginTo> syncAccount();

    /**
     * 更新头像
     */
    @Multipart
    @POST("api/v2/account/update/head")
    Observable<LoginTo> changeFace(@Part("headImage") RequestBody description,
                                   @Part MultipartBody.Part file);

    /**
     * 获取请求验证码所需的预备key
     */
    @GET("api/v2/account/request_code/pre")
    Observable<MsgPreKeyEntity> getMsgPreKey();

    /**
     * 请求验证码
     */
    @FormUrlEncoded
    @POST("api/v2/account/request_code/{key}")
    Observable<ServiceCode> requestCode(@Field("phone") String phone,
                                        @Field("zone") String zone,
                                        @Field("type") String type,
                                        @Path("key") String key);

    /**
     * 更新手机号码
     */
    @FormUrlEncoded
    @POST("api/v2/account/update/phone")
    Observable<LoginTo> updatePhone(@Field("service") String service,
                                    @Field("platform") String platform,
                                    @Field("phone") String phone,
                                    @Field("zone") String zone,
                                    @Field("code") String code);

    /**
     * 更新邮箱
     */
    @FormUrlEncoded
    @POST("api/v2/account/update/email")
    Observable<LoginTo> updateEmail(@Field("email") String email,
                                    @Field("code") String code);

    /**
     * 快速注册
     */
    @FormUrlEncoded
    @POST("api/v2/account/signup/phone")
    Observable<RegisterTo> regsiterPhone(@Field("service") String service,
                                         @Field("platform") String platform,
                                         @Field("phone") String phone,
                                         @Field("zone") String zone,
                                         @Field("code") String code,
                                         @Field("password") String pwd,
                                         @Field("device_uuid") String device_uuid,
                                         @Field("referral_code") String referral_code);

    /**
     * 邮箱注册
     */
    @FormUrlEncoded
    @POST("api/v2/account/signup/email")
    Observable<RegisterTo> regsiterEmail(@Field("email") String email,
                                         @Field("code") String code,
                                         @Field("password") String pwd,
                                         @Field("referral_code") String referral_code);

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("api/v2/account/login/phone")
    Observable<LoginTo> phoneLogin(@Field("service") String service,
                                   @Field("platform") String platform,
                                   @Field("phone") String phone,
                                   @Field("zone") String zone,
                                   @Field("password") String code,
                                   @Field("device_uuid") String device_uuid);

    /**
     * 快速登录
     */
    @FormUrlEncoded
    @POST("api/v2/account/auth/phone")
    Observable<LoginTo> phoneFastLogin(@Field("service") String service,
                                       @Field("platform") String platform,
                                       @Field("phone") String phone,
                                       @Field("zone") String zone,
                                       @Field("code") String code,
                                       @Field("device_uuid") String device_uuid);

    /**
     * 跳过绑定
     */
    @POST("api/v2/account/auth/social/bind/skip")
    Observable<LoginTo> bindSkip(@Body BindSkipRawEntity body);

    /**
     * 获取后台支持的所有栏目
     */
    @GET("api/v2/channels/all")
    Observable<ChanneltoV2> getChannelsAllV2();

    /**
     * Shares its GET route with getChannelsAllV2 but asks the converter for Channelto instead of
     * ChanneltoV2. The request is byte-for-byte the same; only the parsing differs. The class a
     * caller chooses decides which fields of the response it can see, and switching between the
     * two methods changes no server behaviour. The same split exists for getChannels and
     * getChannelsV2 on the shorter channels route. A body that does not fit the chosen class fails
     * in the converter and reaches the subscriber as onError, not as an HTTP error.
     */
    @GET("api/v2/channels/all")
    Observable<Channelto> getChannelsAll();

    /**
     * 获取栏目内容简介
     */
    @GET("api/v2/channels")
    Observable<Channelto> getChannels();

    /**
     * 获取栏目内容简介
     */
    @GET("api/v2/channels")
    Observable<ChanneltoV2> getChannelsV2();

    /**
     * 自定义栏目
     */
    @POST("api/v2/channels/customize")
    Observable<String> chooseChannels(@Body ChooseChannelEntity body);

    /**
     * 获取对应Channel栏目内容
     */
    @GET("api/v2/channels/{id}")
    Observable<ChannelSectionto> getChannelSections(@Path("id") String id, @Query("last_section") String last_section);

    /**
     * 获取搜索补全关键字
     */
    @GET("api/v2/search/suggestion")
    Observable<String[]> getSearchSuggestion(@Query("keyword") String keyword);

    /**
     * 获取热门搜索词汇
     */
    @GET("api/v2/search/hot_keywords")
    Observable<HotSearchKeywordTo> hotSearch();

    /**
     * 搜索
     */
    @GET("api/v2/search")
    Observable<SearchResultTo> getSearchResult(@Query("keyword") String keyword, @Query("type") String type, @Query("num") int num, @Query("page") int page);

    /**
     * 获取VIP标签详情
     */
    @GET("api/v2/book_vip/labels/{id}")
    Observable<CategotyDetailTo> getVipLabelDetail(@Path("id") String id, @Query("vip") String vip, @Query("num") int num, @Query("page") int page);

    /**
     * 获取labels
     */
    @GET("api/v2/labels")
    Observable<LablesTo> getLabels();

    /**
     * 根据资源类型获取labels
     */
    @GET("api/v2/labels")
    Observable<LablesTo> getLabels(@Query("resource_type") int resource_type);

    /**
     * VIP订阅会员所有labels
     */
    @GET("api/v2/book_vip/labels")
    Observable<LablesTo> getVipSubscsriptipnLabels();

    /**
     * 获取vip提示
     */
    @GET("api/v2/btad/vip/promo")
    Observable<VipAlertEntity> getAdVipAlert();

    /**
     * 获取弹窗
     */
    @GET("api/v2/popups")
    Observable<PopUpsTo> getPopUps(@Query("start_at") String start_at);

    /**
     * 获取排行榜综合排行
     */
    @GET("api/v2/ranks")
    Observable<RankTsgTo> getRankTsg();

    /**
     * 获取排行榜销量排行
     */
    @GET("api/v2/ranks/sales")
    Observable<RankSalesTo> getRankSales();

    /**
     * 获取排行榜收费达人
     */
    @GET("api/v2/ranks/recorders")
    Observable<RankRecordersTo> getRankRecorders();

    /**
     * 获取排行榜听单排行
     */
    @GET("api/v2/ranks/listening")
    Observable<RankListensTo> getRankListens();

    /**
     * 获取专辑详情
     */
    @GET("api/v2/books/{book_id}")
    Observable<BookDetailTo> getBookDetails(@Path("book_id") String book_id);

    /**
     * 获取歌词地址
     */
    @GET("api/v2/download")
    Observable<LrcUrlEntrty> getLrcUrl(@Query("id") String book_id,
                                       @Query("type") String type//“book”专辑“section”音频
    );

    /**
     * 获取相关有声书
     */
    @GET("api/v2/books/{book_id}/related_books")
    Observable<RelateBooksTo> getRelatedBooks(@Path("book_id") String book_id);

    /**
     * 获取相关书单
     */
    @GET("api/v2/books/{book_id}/related_booklists")
    Observable<TsgBookBoundTo> getRelatedBookLists(@Path("book_id") String book_id);

    /**
     * 获取对标书籍栏目详情
     */
    @GET("api/v2/booth/bp/channels/{channel_id}")
    Observable<BPChannelDetailTo> getBPChannelById(@Path("channel_id") String channel_id, @Query("page") int page, @Query("num") int num);

    /**
     * 获取对标书籍栏目信息
     */
    @GET("api/v2/booth/bp/channels")
    Observable<Channelto> getBPChannels();

    /**
     * 获取对标书籍banner
     */
    @GET("api/v2/booth/bp/banners")
    Observable<BannersTo> getBPBanners();

    /**
     * 获取对标书籍封面
     */
    @GET("api/v2/booth/bp/covers")
    Observable<BPCoversTo> getBPCovers();

    /**
     * 获取ownvoice栏目列表
     */
    @GET("api/v2/booth/record/channels")
    Observable<RecordChannelto> getRecordChannels();

    /**
     * Pairs with getRecordChannels in the same way: the route and verb match, and only the result
     * type RecordChanneltoV2 differs, so moving a caller between the two changes how the body is
     * read, not what is sent. The method has no parameters, so every subscription issues an
     * identical GET with no paging. Channel items are then loaded one channel at a time through
     * getRecordChannelItems on the sibling route that takes the channel id.
     */
    @GET("api/v2/booth/record/channels")
    Observable<RecordChanneltoV2> getRecordChannelsV2();

    /**
     * 获取ownvoice栏目下的节目列表.
     */
    @GET("api/v2/booth/record/channels/{id}")
    Observable<RecordChannelItemto> getRecordChannelItems(@Path("id") String channel_id, @Query("num") int page, @Query("page") int num);

    /**
     * 获取评论支持分页
     */
    @GET("api/v2/comments")
    Observable<BookCommentsEntity> getComment(@Query("type") String type_book_id,
                                              @Query("id") String book_id,
                                              @Query("num") int page,
                                              @Query("page") int num);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("api/v2/comments")
    Observable<NormalEntity> addComment(@Field("type") String type,
                                        @Field("id") String target_id,
                                        @Field("content") String content);

    /**
     * 删除评论
     */
    @DELETE("api/v2/comments/{comment_id}")
    Observable<String> delComment(@Path("comment_id") String comment_id);

    /**
     * 获取ownvoice栏目下的主题下的节目列表.
     */
    @GET("api/v2/booth/record/books/{id}")
    Observable<RecordBookEntity> getRecordBook(@Path("id") String id);

    /**
     * 获取ownvoice栏目下的主题下的节目列表.
     */
    @GET("api/v2/booth/record/books/{hash_id}")
    Observable<RecordBookEntity> getRecordBookBYHashID(@Path("hash_id") String id);

    /**
     * 获取ownvoice栏目下的某节目的详情.
     */
    @GET("api/v2/booth/record/sections/{id}")
    Observable<RecordSectionEntity> getRecordSection(@Path("id") String id);

    /**
     * 获取ownvoice栏目下的某主题的详情.
     */
    @GET("api/v2/booth/record/topics/{id}")
    Observable<RecordTopicEntity> getRecordTopic(@Path("id") String id);

    /**
     * 获取ownvoice栏目下的bgms.
     */
    @GET("api/v2/booth/record/bgms")
    Observable<BgmsEntity> getBgms();

    /**
     * 获取ownvoice栏目下的单个bgm.
     */
    @GET("api/v2/booth/record/bgms/{id}")
    Observable<BgmEntity> getBgm(@Path("id") String id);

    /**
     * 更新密码
     */
    @FormUrlEncoded
    @POST("api/v2/account/update/password")
    Observable<Object> changePwd(@Field("old") String oldp, @Field("new") String newp);

    /**
     * 验证密码
     */
    @FormUrlEncoded
    @POST("api/v2/account/verify_password")
    Observable<String> verifyPassword(@Field("password") String newp);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("api/account/forgot/request")
    Observable<LoginTo> forgetPwd(@Field("email") String email);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("api/account/forgot/reset")
    Observable<LoginTo> resetPwd(@Field("email") String email,
                                 @Field("code") String code,
                                 @Field("password") String password);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("api/v2/account/forgot/reset/email")
    Observable<LoginTo> emailResetPwd(@Field("email") String email,
                                      @Field("code") String code,
                                      @Field("password") String password);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("api/v2/account/forgot/reset/phone")
    Observable<LoginTo> phoneResetPwd(@Field("service") String service,
                                      @Field("platform") String platform,
                                      @Field("zone") String zone,
                                      @Field("phone") String phone,
                                      @Field("code") String code,
                                      @Field("password") String password);
    //endregion

    //region 获取图书信息
    /**
     * 获取书签
     */
    @GET("api/v2/bookmark")
    Observable<List<BookmarkEntity>> getBookMark(@Query("id") String id,
                                                 @Query("type") String type//* “book”专辑“section”音频
    );

    /**
     * 添加书签
     */
    @FormUrlEncoded
    @POST("api/v2/bookmark")
    Observable<BookmarkEntity> addBookMark(@Field("id") String id,
                                           @Field("type") String type,
                                           @Field("position") int position);


    /**
     * 删除书签
     */
    @DELETE("api/v2/bookmark")
    Observable<String> deleteBookMark(@Query("id") String id);

    /**
     * 获取播放地址
     */
    @GET("api/v2/play")
    Observable<DownloadEntity> getPlayUrl(@Query("id") String id,
                                          @Query("type") String type//“book”专辑“section”音频
    );

    /**
     * 获取专辑下载地址
     */
    @GET("api/v2/download")
    Observable<DownloadEntity> getDownloadUrl(@Query("id") String id,
                                              @Query("type") String type//“book”专辑“section”音频
    );

    /**
     * 上传观看时长
     */
    @FormUrlEncoded
    @POST("api/v2/history")
    Observable<HistoryBookEntity> postPlayHistory(@Field("type") String type,//* “book”专辑“section”音频
                                                  @Field("id") String id,
                                                  @Field("position") int position);

    /**
     * 添加点赞
     */
    @FormUrlEncoded
    @POST("api/v2/like")
    Observable<CommentLikeEntity> addlike(@Field("type") String type_link_book_id,
                                          @Field("id") String book_id);

    /**
     * 取消点赞
     */
    @DELETE("api/v2/like")
    Observable<CancleLikeEntity> cancelike(@Query("id") String book_id);

    /**
     * 记录分享次数
     */
    @FormUrlEncoded
    @POST("api/v2/share")
    Observable<AddShareCountEntity> addShareCount(@Field("id") String id,
                                                  @Field("type") String type,
                                                  @Field("share_type") String share_type);

    /**
     * 获取我的录音
     */
    @GET("api/v2/account/records")
    Observable<AccountRecordDetailsTo> getMyRecords();

    /**
     * 删除我的录音
     */
    @DELETE("api/v2/account/records")
    Observable<String> deleteMyRecord(@Query("id") String book_id);

    /**
     * 获取书籍评论详情详情
     */
    @GET("api/v2/comments/{comment_id}")
    Observable<BookReViewDetailTo> getCommentDetail(@Path("comment_id") String comment_id);

    /**
     * 获取评论下面的回复列表
     */
    @GET("api/v2/comments/{comment_id}/replies")
    Observable<ReplyReViewDetailTo> getCommentReplay(@Path("comment_id") String comment_id,
                                                     @Query("num") int page,
                                                     @Query("page") int num);

    /**
     * 添加回复
     */
    @FormUrlEncoded
    @POST("api/v2/comments/replies")
    Observable<NormalEntity> addReplay(@Field("comment_id") String comment_id, @Field("content") String content);

    /**
     * 删除回复
     */
    @DELETE("api/v2/comments/replies")
    Observable<Object> delReplay(@Query("id") String comment_id);

    /**
     * 上传录音
     */
    @Multipart
    @POST("api/v2/booth/record/upload")
    Observable<UpLoadEntity> upload(@Part("file") RequestBody description,
                                    @Part MultipartBody.Part file,
                                    @Part("record_section_id") String record_section_id);

    /**
     * 传入map和 List<MultipartBody.Part>number 和上传的文件list列表
     */
    @Multipart
    @POST("api/v2/booth/record/upload")
    Observable<UpLoadEntity> uploadMap(@PartMap Map<String, RequestBody> params,
                                       @Part List<MultipartBody.Part> files,
                                       @Part("record_section_id") String record_section_id);

    /**
     * 传入map和 List<MultipartBody.Part>number 和上传的文件list列表
     */
    @Multipart
    @POST("api/v2/booth/record/upload")
    Observable<UpLoadEntity> uploadMap(@PartMap Map<String, RequestBody> params,
                                       @Part List<MultipartBody.Part> files);



    /**
     * 获取更新信息
     */
    @FormUrlEncoded
    @POST("api/v2/checkupdates")
    Observable<UpdateApkEntity> updateaApk(@Field("package_name") String packageName,//Android市场 appstore	APP ID
                                           @Field("platform") String platform,//：固定值， android、apple
                                           @Field("device") String device,//可选值 phone, pad, androidtv, appletv, ipod, other
                                           @Field("channel") String channel,//： 用于区分不同渠道  共同或不同
                                           @Field("installed_build") int installed_build,//(非必填）：  build number
                                           @Field("installed_version") String installed_version//(非必填） , 可为空或版本  version多个系统检查更新
    );

    /**
     * 打赏
     */
    @FormUrlEncoded
    @POST("api/v2/account/tip")
    Observable<AccountTransactionPurchaseEntity> addTip(@Field("product_type") String product_type,//订单类型（书籍打赏 book，课程打赏 course）
                                                        @Field("product_id") String product_id,
                                                        @Field("amount") int amount//打赏价格（以分为单位）
    );

    /**
     * 获取每日签到信息
     */
    @GET("api/v2/account/checkin")
    Observable<CheckinTo> getCheckin();

    /**
     * 每日签到
     */
    @POST("api/v2/account/checkin")
    Observable<CheckinTo> postCheckin();

    //endregion

    //region 用户相关
    /**
     * 获取用户书籍听书历史.
     */
    @GET("api/v2/account/book/history")
    Observable<BookHistoryTo> getBookHistoryList(@Query("num") int page,
                                                 @Query("page") int num);

    /**
     * 获取用户活动收藏.
     */
    @GET("api/v2/account/event/favorite")
    Observable<ActHistoryTo> getActCollectionList(@Query("num") int page,
                                                  @Query("page") int num);

    /**
     * 获取用户书籍收藏.
     */
    @GET("api/v2/account/book/favorite")
    Observable<BookFavoriteTo> getBookCollectList(@Query("num") int page,
                                                  @Query("page") int num);

    /**
     * 获取用户书单收藏.
     */
    @GET("api/v2/account/booklist/favorite")
    Observable<BooklistFavoriteTo> getBooklistCollectList(@Query("num") int page,
                                                          @Query("page") int num);

    /**
     * 获取交易购买记录
     */
    @GET("api/v2/account/book/purchase")
    Observable<BookPurchaseTo> getBookPurchaseList(@Query("num") int page,
                                                   @Query("page") int num);

    /**
     * 清空用户听书历史.
     */
    @POST("api/v2/account/book/history/clean")
    Observable<String> deleteAllHistory();

    /**
     * 取消收藏.
     */
    @DELETE("api/v2/favorite")
    Observable<FavoriteTo> cancleCollect(@Query("id") String id);

    /**
     * 删除用户听书历史.
     */
    @DELETE("api/v2/history")
    Observable<String> deleteBookHistory(@Query("id") String id);

    /**
     * 添加收藏.
     */
    @FormUrlEncoded
    @POST("api/v2/favorite")
    Observable<FavoriteTo> addCollect(@Field("type") String type, @Field("id") String id);

    /**
     * 绑定微信账号
     */
    @POST("api/v2/account/social/bind/weixin")
    Observable<WeXinLoginTo> bindWeiXin(@Body WeiXinLoginEntity body);

    /**
     * 绑定华为账号
     */
    @POST("api/v2/account/social/bind/huawei")
    Observable<WeXinLoginTo> bindHuaWei(@Body HuaWeiLoginEntity body);

    /**
     * 绑定已有邮箱
     */
    @POST("api/v2/account/auth/social/bind/email")
    Observable<LoginTo> bindEmail(@Body BindEmailRawEntity body);

    /**
     * 绑定邮箱验证码
     */
    @POST("api/v2/account/auth/social/bind/email/code")
    Observable<LoginTo> bindEmailCode(@Body BindEmailCodeEntity body);

    /**
     * 用户账号的社交账号绑定接口
     */
    @POST("api/v2/account/auth/social/bind/user")
    Observable<LoginTo> bindUser(@Body BindUserRawEntity body);
    //endregion

    //region 社交登录相关接口
    /**
     * 用户账号的社交账号绑定接口(通用接口)
     */
    @POST("api/v2/account/social/bind")
    Observable<LoginTo> bindSocial(@Body SocialLoginEntity body);

    /**
     * 用户的社交账号登录接口(通用登录接口)
     */
    @POST("api/v2/account/auth/social")
    Observable<LoginTo> socialLogin(@Body SocialLoginEntity body);

    /**
     * 解绑社交账号接口（用于解绑如微信、华为等其他第三方平台账号）(通用接口)
     */
    @POST("api/v2/account/social/unbind")
    Observable<LoginTo> unbindSocial(@Body UnBindSocialRawEntity body);

    /**
     * 微信登录接口
     */
    @POST("api/v2/account/auth/social/weixin")
    Observable<WeXinLoginTo> weiXinLogin(@Body WeiXinLoginEntity body);

    /**
     * 经由手机号码验证的首次登录绑定流程 - 绑定第三方账号
     */
    @POST("api/v2/account/auth/social/bind")
    Observable<LoginTo> bindSocialLogin(@Body BindSocialEntity body);

    /**
     * 华为登录接口
     */
    @POST("api/v2/account/auth/social/huawei")
    Observable<WeXinLoginTo> huaweiLogin(@Body HuaWeiLoginEntity body);
    //endregion

    //region eBooks接口

    /**
     * lr ebooks列表
     */
    @GET("api/v2/ebooks")
    Observable<EbooksTo> getEbooksLRList(@Query("num") int page, @Query("page") int num);

    /**
     * lr栏目信息
     */
    @GET("api/v2/ebooks/categories")
    Observable<EbooksCategoriesTo> getEbooksLRCategory();

    /**
     * lr 根据hasdid 获取栏目下的ebooks
     */
    @GET("api/v2/ebooks/categories/{category_id}/items")
    Observable<EbooksCategoriesItemTo> getEbooksLRCategoryItemsByHashID(@Path("category_id") String category_id,
                                                                        @Query("page") int page,
                                                                        @Query("num") int num);

    /**
     * lr 根据hasdid 获取栏目下的ebooks
     */
    @GET("api/v2/ebooks/categories/{category_id}/items")
    Observable<EbooksCategoriesItemTo> getEbooksLRCategoryItems(@Path("category_id") String category_id,
                                                                @Query("page") int page,
                                                                @Query("num") int num);

    /**
     * lr 根据hasdid 获取单本ebooks
     */
    @GET("api/v2/ebooks/{ebook_id}")
    Observable<EBooksSimpleEntity> getEbooksLRByHashId(@Path("ebook_id") String ebook_id);

    /**
     * lr 根据hasdid 获取ebook包
     */
    @GET("api/v2/ebooks/packages/{package_id}")
    Observable<EBooksSimpleEntity> getEbooksLRPackageByHashID(@Path("package_id") String package_id);


    /**
     * lr 根据id 获取ebook包
     */
    @GET("api/v2/ebooks/packages/{package_id}")
    Observable<EBooksSimpleEntity> getEbooksLRPackageByID(@Path("package_id") String package_id);


    /**
     * lr 根据hasdid 获取包下的ebooks
     */
    @GET("api/v2/ebooks/packages/{package_id}/items")
    Observable<EbooksCategoriesItemTo> getEbooksLRPackageItemsByHashID(@Path("package_id") String package_id,
                                                                       @Query("page") int page, @Query("num") int num);

    /**
     * lr 根据id 获取包下的ebooks
     */
    @GET("api/v2/ebooks/packages/{package_id}/items")
    Observable<EbooksCategoriesItemTo> getEbooksLRPackageItemsByID(@Path("package_id") String package_id, @Query("page") int page, @Query("num") int num);

    /**
     * lr 获取ebook所属的包
     */
    @GET("api/v2/ebooks/{ebook_id}/packages")
    Observable<EbooksCategoriesItemTo> getEbooksLRPackageItemsByID(@Path("ebook_id") String ebook_id);

    /**
     * 获取ebookUrl
     */
    @GET("api/v2/externals/ccpdb/books/{book_id}/url")
    Observable<EBookUrl> getEBookUrl2(@Path("book_id") String book_id);


    /**
     * 获取ebookColumns
     */
    @GET("api/v2/externals/ccpdb/columns")
    Observable<EBookColumnsTo> getEBookColumns2();


    /**
     * ebook 搜索
     */
    @GET("api/v2/externals/ccpdb/search")
    Observable<EBookListTo> eBookSearch(@Query("q") String key, @Query("page") int page, @Query("num") int num);


    /**
     * 获取eBookListById,根据栏目coulmn_id 获取 eBookList
     */
    @GET("api/v2/externals/ccpdb/columns/{column_id}/books")
    Observable<EBookListTo> getEBookListById2(@Path("column_id") String column_id, @Query("page") int page, @Query("num") int num);

    /**
     * 获取EpubbookUrl
     */
    @GET("api/v2/externals/ccpdb/books/{book_id}/epub")
    Observable<EpubBookUrl> getEBookEpubUrl(@Path("book_id") String book_id);

    //endregion

    //region Vip订阅会员接口
    /**
     * vip所有有声书
     */
    @GET("api/v2/book_vip/selected")
    Observable<VipSubscriptionBooksTo> getVipSubscriptionBooks(@Query("num") int page, @Query("page") int num);


    /**
     * vip精彩新书
     */
    @GET("api/v2/book_vip/new_arrivals")
    Observable<VipSubscriptionBooksTo> getVipSubscriptionNewBooks(@Query("num") int page, @Query("page") int num);

    //endregion

    //region 买提币相关接口
    //天猫Coupon
    @GET("api/v2/associates/tmall_coupons")
    Observable<TmallCoupons> getTmallCoupons();

    /**
     * 获取优惠券
     */
    @GET("api/v2/account/coupons")
    Observable<CouponTo> getCoupon();

    /**
     * 获取有效优惠券
     */
    @GET("api/v2/account/coupons/valid")
    Observable<CouponTo> getCouponValid();

    /**
     * 获取失效优惠券
     */
    @GET("api/v2/account/coupons/invalid")
    Observable<CouponTo> getCouponInvalid();

    /**
     * 兑换码
     */
    @FormUrlEncoded
    @POST("api/v2/account/coupons/redeem")
    Observable<Couponlist> couponsRedeem(@Field("code") String code);

    /**
     * 获取交易购买信息/支付
     */
    @GET("api/v2/account/transaction/purchase")
    Observable<AccountTransactionPurchaseTo> getPurchaseLogList(@Query("num") int page,
                                                                @Query("page") int num);

    /**
     * 获取交易充值信息/支付/支付状态
     */
    @GET("api/v2/account/transaction/recharge")
    Observable<AccountTransactionRechargeTo> getPaymentLogList(@Query("num") int page,
                                                               @Query("page") int num);

    /**
     * 兑换提币码
     */
    @FormUrlEncoded
    @POST("api/v2/account/redeem")
    Observable<PromoEntity> redeemPromoCode(@Field("code") String code);

    /**
     * 兑换VIP订阅码
     */
    @FormUrlEncoded
    @POST("api/v2/account/redeem")
    Observable<LoginTo> redeeVipSubscriptionCode(@Field("code") String code);

    /**
     * 获取提币中心介绍
     */
    @GET("api/v2/account/recharge/tips/{platform}")
    Observable<TipsTo> rechargeTips(@Path("platform") String platform);

    /**
     * 获取订阅提示
     */
    @GET("api/v2/account/subscriptions/tips/{platform}")
    Observable<TipsTo> subscriptionsTips(@Path("platform") String type);



    /**
     * 获取订阅产品
     */
    @GET("api/v2/account/subscriptions")
    Observable<SubscriptionProductTo> getSubscribtionProducts();

    /**
     * 获取产品列表
     */
    @GET("api/account/recharge/mmpay/products")
    Observable<ProductsTo> getMMProductsList();

    /**
     * 获取产品列表
     */
    @GET("api/v2/account/recharge/products")
    Observable<ProductsTo> getProductsList();


    /**
     * 应用内购买开发者付款 下订单接口
     */
    @FormUrlEncoded
    @POST("api/v2/account/buy")
    Observable<BookPurchaseEntity> buy(@Field("product_type") String type,//* “book”专辑“section”音频
                                       @Field("product_id") String id,
                                       @Field("coupon_id") String coupon_id);


    /**
     * 应用内购买开发者付款 下订单接口
     */
    @FormUrlEncoded
    @POST("api/v2/account/recharge/alipay/order")
    Observable<OrderInfoEntity> alipayOrderProduct(@Field("id") String id);

    /**
     * 应用内购买开发者 验证支付结果 接口
     */
    @FormUrlEncoded
    @POST("api/v2/account/recharge/alipay/validate")
    Observable<LoginTo> alipayValidateOrderResult(@Field("result") String result,
                                                  @Field("sign_type") String type,
                                                  @Field("sign") String id);


    /**
     * 应用内购买开发者付款 下订单接口
     */
    @FormUrlEncoded
    @POST("api/v2/account/recharge/weixin/app_order")
    Observable<WxOrderInfoEntity> wxOrderProduct(@Field("id") String id,
                                                 @Field("trade_type") String trade_type,
                                                 @Field("device_type") String device_type);

    /**
     * 应用内购买开发者付款 验证订单接口
     */
    @POST("api/v2/account/recharge/weixin/validate")
    Observable<LoginTo> wechatOrderValidate(@Body OrderValidateEntity body);


    /**
     * 获取商品列表
     */
    @GET("api/v2/account/recharge/googleplay/products")
    Observable<GoogleProductTo> getGoodgleProductsList(@Query("bundle_identifier") String bundle_identifier);

    /**
     * 获取商品列表
     */
    @GET("api/v2/account/recharge/googleplay/products")
    Observable<GoogleProductTo> getGoodgleProductsList();

    /**
     * 获取订阅商品列表
     */
    @GET("api/v2/account/subscriptions/googleplay")
    Observable<SubscriptionProductTo> getGoogleSubscribtionProducts(@Query("bundle_identifier") String bundle_identifier);

    /**
     * 获取订阅商品列表
     */
    @GET("api/v2/account/subscriptions/googleplay")
    Observable<SubscriptionProductTo> getGoogleSubscribtionProducts();

    /**
     * 应用内购买开发者付款 验证订单接口
     */
    @FormUrlEncoded
    @POST("api/v2/account/recharge/googleplay/validate")
    Observable<LoginTo> googleValidate(@Field("INAPP_PURCHASE_DATA") String INAPP_PURCHASE_DATA,
                                       @Field("INAPP_DATA_SIGNATURE") String INAPP_DATA_SIGNATURE);

    /**
     * 应用内购买开发者付款 验证订单接口 new
     */
    @POST("api/v2/account/pay/googleplay/validate")
    Observable<LoginTo> googleValidate(@Body GoogleValidatEntity body);

    /**
     * 应用内购买开发者付款 下订单接口 new
     */
    @POST("api/v2/account/pay/googleplay/order")
    Observable<GoogleOrderEntity> getGoogleOrder(@Body GoogleOrderRawEntity body);

    //endregion

    //region 设置相关接口
    /**
     * 清除密码
     */
    @FormUrlEncoded
    @POST("api/v2/booth/auth/clear_password")
    Observable<String> clearUserPWD(@Field("password") String newp);


    /**
     * 验证密码
     */
    @FormUrlEncoded
    @POST("api/v2/booth/auth/verify_password")
    Observable<String> verifyUserPWD(@Field("password") String newp);

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("api/v2/booth/auth/set_password")
    Observable<String> setUserPWD(@Field("password") String newp);
    //endregion

    //region 活动相关接口
    /**
     * 获取活动列表
     */
    @GET("api/v2/events")
    Observable<List<EventDetialEntity>> getEventsList(@Query("num") int num,
                                                      @Query("page") int page
    );

    /**
     * 获取活动详情
     */
    @GET("api/v2/events/{event_id}")
    Observable<EventDetialEntity> getEventDetial(@Path("event_id") String event_id);

    //endregion

    //region 反馈相关信息
    /**
     * 反馈（带图片）
     */
    @Multipart
    @POST("api/v2/feedbacks/")
    Observable<FeedBackEntity> feedback(@PartMap Map<String, RequestBody> params,
                                        @Part List<MultipartBody.Part> files);

    /**
     * 获取我的反馈列表
     */
    @GET("api/v2/feedbacks/")
    Observable<FeedBacksTo> getMyFeedBacks(@Query("page") int page,
                                           @Query("num") int num
    );

    /**
     * 获取我的反馈列表的详情
     */
    @GET("api/v2/feedbacks/{feedback_id}/")
    Observable<FeedBackDetailEntity> getMyFeedBackDetail(@Path("feedback_id") String feedback_id);

    /**
     * 获取反馈回复
     */
    @GET("api/v2/feedbacks/{feedback_id}/replies/")
    Observable<FeedBackRepliesTo> getMyFeedBackReplyDetail(@Path("feedback_id") String feedback_id,
                                                           @Query("page") int page,
                                                           @Query("num") int num
    );

    /**
     * 用于上传反馈用户补充回复
     */
    @Multipart
    @POST("api/v2/feedbacks/{feedback_id}/replies/")
    Observable<FeedBackDetailEntity> feedbackToReply(@Path("feedback_id") String feedback_id,
                                                     @PartMap Map<String, RequestBody> params,
                                                     @Part List<MultipartBody.Part> files);
    //endregion

    //region 点播机外放接口
    /**
     * 获取点播机权限
     */
    @GET("api/v2/booth/permissions")
    Observable<BoothPermisstionsEntity> getBoothPermissions();

    /**
     * 请求点播机授权
     */
    @GET("api/v2/booth/auth/request")
    Observable<BoothAuthRequestEntity> getBoothAuthRequest();

    /**
     * 检查点播机授权
     */
    @GET("api/v2/booth/auth/check")
    Observable<BoothAuthCheckEntity> getBoothAuthCheck(@Query("token") String token);

    /**
     * 获取点播机设置
     */
    @GET("api/v2/booth/settings")
    Observable<BoothSettingsTo> getBoothSettings();

    /**
     * 获取点播机广告
     */
    @GET("api/v2/booth/ads")
    Observable<BoothADSTo> getBoothAds();

    /**
     * 获取书籍优惠券
     */
    @GET("api/v2/booth/book_coupons/{id}")
    Observable<BoothBookCoupons> getBoothBookCoupons(@Path("id") String id);

    /**
     * 获取录音主题优惠券
     */
    @GET("api/v2/booth/record_topic_coupons/{id}")
    Observable<BoothBookCoupons> getBoothRecordBookCoupons(@Path("id") String id);

    //endregion

    //region 远程控制接口
    /**
     * 获取点播机首页
     */
    @GET("api/v2/booth/home")
    Observable<BoothHomeTo> getBoothHome();

    /**
     * 发送心跳
     */
    @GET("api/v2/booth/remote/heartbeat")
    Observable<Response<Void>> getHeartBeat();


    /**
     * 获取远程控制的指令
     */
    @GET("api/v2/booth/remote/commands")
    Observable<RemoteCommandsTo> getCommands();

    /**
     * 发送测试指令
     */
    @POST("api/v2/booth/remote/commands")
    Observable<Object> getCommandsTest(@Body RemoteCommandsTestEntity body);

    /**
     * 上传控制结果/反馈
     */
    @POST("api/v2/booth/remote/results")
    Observable<Object> remoteResults(@Body RemoteResultsEntity body);

    //endregion

    //region 邀请码接口
    /**
     * 邀请码
     */
    @GET("api/v2/account/referral")
    Observable<ReferralEntity> getReferralCode();
    //endregion

    //region 部门接口

    @FormUrlEncoded
    @POST("api/account/recharge/mmpay/validate")
    Observable<LoginTo> MMValidate(@Field("order_id") String order_id,
                                   @Field("order_type") String order_type,
                                   @Field("pay_code") String pay_code);

    /**
     * Fetches one author by the identifier placed in the author_id path segment, and reads the
     * reply into AuthorDetailEntity. Retrofit percent-encodes the value before substituting it, so
     * characters such as spaces cannot spill into the query string. A null identifier is rejected
     * with IllegalArgumentException and no request is sent. There is no paging or query, so a
     * subscriber gets at most one onNext before completing.
     */
    @GET("api/v2/authors/{author_id}")
    Observable<AuthorDetailEntity> getAuthorInfo(@Path("author_id") String author_id);

    /**
     * Follows the same single-identifier pattern as the author lookup above, with the value placed
     * in the recorder_id segment and the reply read into RecorderDetailEntity. The two lookups are
     * independent requests on separate routes. A screen that shows both must subscribe to each, or
     * combine them with RxJava operators such as zip, which waits for both. With zip, an error in
     * either request cancels the pair.
     */
    @GET("api/v2/recorders/{recorder_id}")
    Observable<RecorderDetailEntity> getRecoderInfo(@Path("recorder_id") String recorder_id);


    @POST("api/v2/account/recharge/huawei_pay/order")
    Observable<HuaWeiOrderEntity> getHuaWeiOrder(@Body HuaWeiOrderRawEntity body);


    /**
     * Returns Observable<Object>, so the converter produces an untyped value instead of an entity
     * class, and a caller can only read it loosely or ignore it. An error status still arrives as
     * onError. A subscriber that only needs to know whether the server accepted the data can
     * therefore treat onCompleted as success. Its body type is the plural-named validate entity,
     * distinct from the one the plain validate route below takes.
     */
    @POST("api/v2/account/recharge/huawei_pay/order_validate")
    Observable<Object> getHuaWeiOrderValidate(@Body HuaWeiOrderValidatesEntity body);


    /**
     * Unlike the order_validate route just above, which yields an untyped result, this validate
     * route returns LoginTo. That is the same account type that login and getUserInfo produce, so
     * a successful validation can refresh the stored account, for example its balance, in one
     * step. The body class differs from the one order_validate accepts. The compiler keeps the two
     * calls apart, so passing the wrong entity does not compile.
     */
    @POST("api/v2/account/recharge/huawei_pay/validate")
    Observable<LoginTo> huaWeiOrderValidate(@Body HuaWeiOrderValidateEntity body);

    /**
     * Lists one store's purchasable products for the application bundle named in the bundle_id
     * query parameter. If the argument is null, Retrofit leaves the parameter out and sends a bare
     * GET to the products route; what the server returns then is decided on its side. The result
     * type is shared with the subscriptions lookup below, so one parser handles both lists.
     */
    @GET("api/v2/account/recharge/huawei_pay/products")
    Observable<HuaWeiProductsTo> getHuaWeiProducts(@Query("bundle_id") String bundle_id);

    /**
     * Uses the same bundle_id query and the same result class as the product list above, but
     * targets a separate subscriptions route. The response types are identical, so a caller can
     * only tell one-off products from subscriptions by which method it called. It must keep that
     * distinction itself if both lists are shown together.
     */
    @GET("api/v2/account/recharge/huawei_pay/subscriptions")
    Observable<HuaWeiProductsTo> getHuaWeiSubscriptions(@Query("bundle_id") String bundle_id);

    //endregion

    @POST("api/v2/account/recharge/hisense_pay/order")
    Observable<HisenseOrderEntity> getHisenseOrder(@Body HisenseOrderRawEntity body);

    /**
     * Validates a payment for one store by posting an OrderValidateEntity as the body and reading
     * back LoginTo. wechatOrderValidate and miOrderValidate take the same body type and return the
     * same type. Code that fills the validation object can therefore be shared across the three,
     * and only the chosen route decides which store's payment is checked.
     */
    @POST("api/v2/account/recharge/hisense_pay/validate")
    Observable<LoginTo> hisenseOrderValidate(@Body OrderValidateEntity body);

    /**
     * Takes the same request type and returns the same order type as the order method that sits
     * just before the previous validate call, but posts them to a different recharge route. Code
     * that builds the body and reads the order can serve both stores unchanged. The store is
     * chosen purely by which of the two methods is invoked.
     */
    @POST("api/v2/account/recharge/mi_pay/order")
    Observable<HisenseOrderEntity> getMiOrder(@Body HisenseOrderRawEntity body);

    /**
     * Mirrors the previous validate method with identical body and result types on a different
     * route. Calling the wrong member of an order and validate pair still compiles, because the
     * types match. The route is the only thing telling the stores apart, so a caller must pair
     * this validate call with the order method on the same route. A successful reply is LoginTo,
     * like the other validation calls.
     */
    @POST("api/v2/account/recharge/mi_pay/validate")
    Observable<LoginTo> miOrderValidate(@Body OrderValidateEntity body);

    /**
     * Signs a device in by serial number. The single argument is sent as the form field
     * serial_number, and the reply is LoginTo, so it can feed the same account-handling code as
     * the password and code logins. If the argument is null, Retrofit drops the field and posts an
     * empty form body instead of failing on the client. The outcome of that request is left to the
     * server.
     */
    @FormUrlEncoded
    @POST("api/v2/account/auth/org-device")
    Observable<LoginTo> orgDeviceLogin(@Field("serial_number") String phone);

    /**
     * Sends the same single serial_number form field as orgDeviceLogin, but to the bind route one
     * segment deeper, and also returns LoginTo. The request shapes are identical, so only the
     * chosen method decides whether the server is asked to sign in or to bind. A null argument
     * again produces an empty form body.
     */
    @FormUrlEncoded
    @POST("api/v2/account/auth/org-device/bind")
    Observable<LoginTo> orgDeviceBind(@Field("serial_number") String phone);

    /**
     * Adds a third serial-number entry point, on the serial-device route rather than under
     * org-device. The request shape and result type match the two methods above, so the three
     * differ only in path. Swapping one for another compiles without complaint and changes which
     * server operation runs.
     */
    @FormUrlEncoded
    @POST("api/v2/account/auth/serial-device")
    Observable<LoginTo> serialDeviceLogin(@Field("serial_number") String phone);


    /**
     * 获取书单分类
     */
    @GET("api/v2/booklists/categories")
    Observable<List<BookBoundCategotyTo>> getTsgBookListCategories();

    /**
     * 获取书单列表
     */
    @GET("api/v2/booklists")
    Observable<TsgBookBoundTo> getBookLists(@Query("num") int num,
                                            @Query("page") int page);

    /**
     * 获取书单详情
     */
    @GET("api/v2/booklists/{booklist_id}")
    Observable<BookBoundDetailTo> getBookListDetail(@Path("booklist_id") String booklist_id);

    /**
     * 获取全部有声书
     */
    @GET("api/v2/books")
    Observable<List<CategotyDetailAllTo>> getTotalBook(@Query("num") int num,
                                                       @Query("page") int page);

    /**
     * 获取标签详情
     */
    @GET("api/v2/labels/{label_id}")
    Observable<CategotyDetailTo> getLabelDetail(@Path("label_id") String id,
                                                @Query("num") int num,
                                                @Query("page") int page);

    /**
     * 获取标签详情
     */
    @GET("api/v2/labels/{id}")
    Observable<CategotyDetailTo> getLabelDetailBooth(@Path("id") String id,
                                                     @Query("num") int num,
                                                     @Query("page") int page,
                                                     @Query("resource_type") int resource_type);


    /**
     * Fetches the TV channel list with no parameters into TvChannelTo. Unlike most detail lookups
     * in this interface, the TV detail methods that follow take a numeric channel id instead of a
     * string. Code moving from this list to a detail call must therefore pass the id as a long.
     */
    @GET("api/v2/tv/channels")
    Observable<TvChannelTo> getTvChannels();

    /**
     * Loads one TV channel by numeric id. Retrofit turns the long into text with String.valueOf,
     * so 42L becomes the path tv/channels/42. A primitive long cannot be null, so this call cannot
     * hit the null-path rejection that the String-keyed detail methods can. No num or page is
     * sent, so the request carries no paging information at all.
     */
    @GET("api/v2/tv/channels/{id}")
    Observable<TvChannelDetailTo> getTvChannelDetail(@Path("id") long channel_id);

    /**
     * Overloads the previous method on the same route and adds num and page as query parameters.
     * Because they are primitive ints, both are always sent, including zero. A caller that wants
     * the unpaged request must use the other overload rather than pass zeros. For example, channel
     * 42 with num 20 and page 1 yields tv/channels/42?num=20&page=1, with the query keys in
     * declaration order.
     */
    @GET("api/v2/tv/channels/{id}")
    Observable<TvChannelDetailTo> getTvChannelDetail(@Path("id") long channel_id,
                                                     @Query("num") int num,
                                                     @Query("page") int page);

    /**
     * Pages through comment messages using num and page query parameters, appended in that order.
     * For example, num 20 and page 2 give account/message/comments?num=20&page=2. Both values are
     * primitive ints and are always sent. The reply is read into SysMsgTo.
     */
    @GET("api/v2/account/message/comments")
    Observable<SysMsgTo> getSendMsgList(@Query("num") int num,
                                        @Query("page") int page);

    /**
     * Uses the same num and page paging as the comment messages above, but on the replies route,
     * and reads the result into RepliesMsgTo. The two lists are separate requests with separate
     * types. Showing both needs two subscriptions, and each list keeps its own page counter.
     */
    @GET("api/v2/account/message/replies")
    Observable<RepliesMsgTo> getReceiveMsgList(@Query("num") int num,
                                               @Query("page") int page);

    /**
     * Requests notifications with no num or page, so a single GET returns whatever the server
     * sends for that route, with no client-side paging. The result is read into
     * NotificationsMsgTo, a different class from the SysMsgTo used for comment messages.
     */
    @GET("api/v2/account/message/notifications")
    Observable<NotificationsMsgTo> getSysMsgList();

    /**
     * Fetches the booth FAQ into BoothFAQTo. The method takes no parameters, so repeated
     * subscriptions send identical requests. Any reuse of an earlier answer has to come from HTTP
     * caching in the client or from the caller keeping the result.
     */
    @GET("api/v2/booth/faq")
    Observable<BoothFAQTo> getBoothFAQ();


    /**
     * Lists the booth's recording topics into RecordTopicTo with a parameter-free GET. A single
     * topic is fetched separately by getRecordTopic, which puts its id into the path of the
     * sibling topics route. Ids taken from this list can therefore be passed straight to that
     * call.
     */
    @GET("api/v2/booth/record/topics")
    Observable<RecordTopicTo> getBoothTopic();

    //获取验证码支持不同的业务
    @FormUrlEncoded
    @POST("api/v2/account/request_code/email/{key}")
    Observable<String> requestCodeEmail(@Field("email") String phone,
                                        @Field("type") String type,
                                        @Path("key") String key);

    /**
     * 获取专题详情
     */
    @GET("api/v2/topic")
    Observable<BookTopicListDetailEntity> getBookTopicListDetail(@Query("id") String id);

    /**
     * 获取服务条款
     */
    @GET("api/v2/terms")
    Observable<TermsEntity> terms();

}
