/*
 * Turns each server endpoint into one static method. Each method joins URLHOST and a path into the
 * address, turns its arguments into name/value pairs through p and last, and hands them to get,
 * post or delete, which choose the HttpRequest call for that HTTP method. The caller's StopAble is
 * passed through unchanged so that the request can be stopped. Each Result comes straight from
 * HttpRequest, except in changeFace, which builds it from FileUpload's answer. No state is shared
 * between calls except URLHOST, which is read from the system properties once, when the class is
 * first loaded.
 */
package com.fendabex.langrui.netapi;

import android.content.Context;

import com.fendabex.comlib.help.FileUpload;
import com.fendabex.comlib.netapi.HttpRequest;
import com.fendabex.comlib.netapi.Result;
import com.fendabex.frame.NameValueP;
import com.fendabex.frame.task.ProgressData;
import com.fendabex.frame.task.ProgressUpAble;
import com.fendabex.frame.task.StopAble;

/**
 * The server calls of the older version. Each blocks its thread and gives the server's answer
 * (status and body) for ResponEntity.fromJson, or null when the call failed. The server is the
 * setting baiting.api.url (as for the program); paths are the server's first API ("api/...").
 * A parameter whose value is null is left out of the request; a paging cursor of -1 means the
 * first page and is left out too.
 */
public class Api {

	/** The server's address, ending with "/". */
	public static final String URLHOST = System.getProperty("baiting.api.url", "http://127.0.0.1:8765/");

	/**
	 * Converts any value to its text with String.valueOf, so a long 42 becomes "42". A null value
	 * stays null instead of becoming the text "null", which String.valueOf would give.
	 */
	private static NameValueP p(String name, Object value) {
		return new NameValueP(name, value == null ? null : String.valueOf(value));
	}

	/** A paging cursor: -1 (or "-1") is the first page and sends nothing. */
	private static NameValueP last(String name, Object cursor) {
		// Compares the cursor's text form, so a Long -1, an int -1 and the String "-1" all count
		// as the first page. A null cursor, as getBookBounds_Tsg's Long may be, takes the same
		// path. For example, last("last", 120L) sends last=120, while last("last", -1L) gives a
		// pair with a null value.
		return cursor == null || "-1".equals(String.valueOf(cursor)) ? p(name, null) : p(name, cursor);
	}

	private static Result get(Context c, String url, StopAble sa, NameValueP... params) {
		// An empty varargs array is passed on as null rather than as a zero-length array.
		return HttpRequest.getStringGet(c, url, params.length == 0 ? null : params, sa);
	}

	private static Result post(Context c, String url, StopAble sa, NameValueP... params) {
		// Unlike get and delete, the pairs go on exactly as given, so a call with no parameters,
		// such as postCheckin, passes an empty array.
		return HttpRequest.getString(c, url, params, sa);
	}

	private static Result delete(Context c, String url, StopAble sa, NameValueP... params) {
		// Handles an empty array the same way get does: it becomes null.
		return HttpRequest.getStringDelete(c, url, params.length == 0 ? null : params, sa);
	}

	// ------------------------------------------------------------------ account

	public static Result login(Context c, StopAble sa, String username, String password, String client_id) {
		return post(c, URLHOST + "api/account/login", sa, p("username", username), p("password", password),
				p("client_id", client_id));
	}

	/** Signs up with a user name (an e-mail address) and password. */
	public static Result regsiter(Context c, String username, String password, String email, String nickname,
			String country, String city, String referral_code, StopAble sa) {
		return post(c, URLHOST + "api/account/signup", sa, p("username", username), p("password", password),
				p("email", email), p("nickname", nickname), p("country", country), p("city", city),
				p("referral_code", referral_code));
	}

	public static Result regsiterPhone(Context c, String phone, String password, String zone, String code,
			String device_uuid, String client_id, String referral_code, StopAble sa) {
		return post(c, URLHOST + "api/account/signup/phone", sa, p("phone", phone), p("code", code),
				p("password", password), p("zone", zone), p("device_uuid", device_uuid), p("client_id", client_id),
				p("referral_code", referral_code));
	}

	/** Asks for a code by e-mail to set a new password. */
	public static Result forgetPwd(Context c, String email, StopAble sa) {
		return post(c, URLHOST + "api/account/forgot/request", sa, p("email", email));
	}

	public static Result resetPwd(Context c, String code, String password, String email, StopAble sa) {
		// The second step after forgetPwd: the code that was sent by e-mail goes with the same
		// email and the new password.
		return post(c, URLHOST + "api/account/forgot/reset", sa, p("email", email), p("code", code),
				p("password", password));
	}

	public static Result changePwd(Context c, String oldPwd, String newPwd, StopAble sa) {
		// The old and new passwords are sent under the field names old and new.
		return post(c, URLHOST + "api/account/update/password", sa, p("old", oldPwd), p("new", newPwd));
	}

	public static Result getUserInfo(Context c, StopAble sa) {
		return get(c, URLHOST + "api/account", sa);
	}

	public static Result syncAccount(Context c, StopAble sa) {
		return get(c, URLHOST + "api/account/sync", sa);
	}

	public static Result changeUserInfo(Context c, String nickname, String gender, String email, String country,
			String province, String city, StopAble sa) {
		return post(c, URLHOST + "api/account/update/info", sa, p("nickname", nickname), p("gender", gender),
				p("email", email), p("country", country), p("province", province), p("city", city));
	}

	/**
	 * Uploads the picture at imgpath as the user's head; task follows the upload's progress and
	 * can stop it.
	 */
	public static <T extends StopAble & ProgressUpAble<ProgressData<String>>> Result changeFace(Context c,
			String imgpath, T task) {
		// task fills two argument slots of uploadFile. The intersection bound StopAble &
		// ProgressUpAble lets a single object serve both. The picture's local path is the value of
		// the field headImage.
		String body = new FileUpload().uploadFile(URLHOST + "api/account/update/head", null,
				new NameValueP[] { new NameValueP("headImage", imgpath) }, null, task, task, c);
		// FileUpload gives the answer's body but not its status: a body counts as the server's answer
		return body == null ? null : new Result(200, body);
	}

	public static Result getCheckin(Context c, StopAble sa) {
		return get(c, URLHOST + "api/account/checkin", sa);
	}

	public static Result postCheckin(Context c, StopAble sa) {
		// Uses the same path as getCheckin, so the two calls differ only in the HTTP method, and
		// this one sends no parameters.
		return post(c, URLHOST + "api/account/checkin", sa);
	}

	public static Result getReferralCode(Context c, StopAble sa) {
		return get(c, URLHOST + "api/account/referral", sa);
	}

	public static Result feedBack(Context c, String content, String email, StopAble sa) {
		return post(c, URLHOST + "api/feedback", sa, p("content", content), p("email", email));
	}

	public static Result terms(Context c, StopAble sa) {
		return get(c, URLHOST + "api/terms", sa);
	}

	// ------------------------------------------------------------------ money

	public static Result getProductsList(Context c, StopAble sa) {
		return get(c, URLHOST + "api/account/recharge/products", sa);
	}

	public static Result orderProduct(Context c, long id, StopAble sa) {
		return post(c, URLHOST + "api/account/recharge/alipay/order", sa, p("id", id));
	}

	public static Result validateOrderResult(Context c, String result, String sign_type, String sign, StopAble sa) {
		// The three values are passed through as given; nothing is parsed or checked here.
		return post(c, URLHOST + "api/account/recharge/alipay/validate", sa, p("result", result),
				p("sign_type", sign_type), p("sign", sign));
	}

	/** Buys a product (a book, section, episode or VIP) with the account's balance. */
	public static Result buyProduct(Context c, String product_type, String product_id, StopAble sa) {
		return post(c, URLHOST + "api/account/buy", sa, p("product_type", product_type),
				p("product_id", product_id));
	}

	public static Result accountTip(Context c, String product_type, String product_id, String amount, StopAble sa) {
		// amount is sent as the caller's text without any number check, like product_id.
		return post(c, URLHOST + "api/account/tip", sa, p("product_type", product_type), p("product_id", product_id),
				p("amount", amount));
	}

	public static Result getVipDescriptionList(Context c, StopAble sa) {
		return get(c, URLHOST + "api/account/vip", sa);
	}

	public static Result redeemPromoCode(Context c, String code, StopAble sa) {
		return post(c, URLHOST + "api/account/redeem", sa, p("code", code));
	}

	public static Result getMyCoupons(Context c, StopAble sa) {
		return get(c, URLHOST + "api/account/coupons", sa);
	}

	public static Result RedeemCoupons(Context c, StopAble sa, long coupon_id) {
		// The Java parameter is coupon_id, but it is sent under the name id.
		return post(c, URLHOST + "api/account/coupons/redeem", sa, p("id", coupon_id));
	}

	public static Result getPaymentLog(Context c, String timestamp, StopAble sa) {
		// timestamp is a paging value sent as given. Unlike the cursors that go through last, a
		// "-1" here is sent as it is; only null leaves it out.
		return get(c, URLHOST + "api/account/transaction/recharge", sa, p("timestamp", timestamp));
	}

	public static Result getPurchaseLog(Context c, String timestamp, StopAble sa) {
		return get(c, URLHOST + "api/account/transaction/purchase", sa, p("timestamp", timestamp));
	}

	// ------------------------------------------------------------------ the user's lists

	public static Result getBookHistoryList(Context c, String timestamp, StopAble sa) {
		// The same timestamp rule as the payment logs: only null is left out.
		return get(c, URLHOST + "api/account/book/history", sa, p("timestamp", timestamp));
	}

	public static Result getBookCollectList(Context c, String timestamp, StopAble sa) {
		return get(c, URLHOST + "api/account/book/favorite", sa, p("timestamp", timestamp));
	}

	public static Result getPurchaseList(Context c, String timestamp, StopAble sa) {
		return get(c, URLHOST + "api/account/book/purchase", sa, p("timestamp", timestamp));
	}

	public static Result deleteBookHistory(Context c, StopAble sa) {
		return post(c, URLHOST + "api/account/book/history/clean", sa);
	}

	public static Result getFmHistoryList(Context c, String timestamp, StopAble sa) {
		return get(c, URLHOST + "api/account/radio/history", sa, p("timestamp", timestamp));
	}

	public static Result getFmSubscriptionList(Context c, String timestamp, StopAble sa) {
		return get(c, URLHOST + "api/account/radio/subscription", sa, p("timestamp", timestamp));
	}

	public static Result getFmCollectionList(Context c, String timestamp, StopAble sa) {
		return get(c, URLHOST + "api/account/radio/favorite", sa, p("timestamp", timestamp));
	}

	public static Result deleteFmHistory(Context c, StopAble sa) {
		return post(c, URLHOST + "api/account/radio/history/clean", sa);
	}

	public static Result getActCollectionList(Context c, String timestamp, StopAble sa) {
		return get(c, URLHOST + "api/account/event/favorite", sa, p("timestamp", timestamp));
	}

	public static Result getReceiveMsgList(Context c, String last, StopAble sa) {
		// last goes through the cursor helper, so "-1" or null fetches the first page.
		return get(c, URLHOST + "api/account/message/replies", sa, last("last", last));
	}

	public static Result getSendMsgList(Context c, String last, StopAble sa) {
		return get(c, URLHOST + "api/account/message/comments", sa, last("last", last));
	}

	public static Result getSysMsgList(Context c, StopAble sa) {
		return get(c, URLHOST + "api/account/message/notifications", sa);
	}

	// ------------------------------------------------------------------ favourites, likes, shares

	public static Result addCollect(Context c, String type, String id, StopAble sa) {
		return post(c, URLHOST + "api/favorite", sa, p("type", type), p("id", id));
	}

	/** Removes the favourite with this id. */
	public static Result unCollection(Context c, String id, StopAble sa) {
		// Adding needs both type and id, but removal sends only the id, as a DELETE request.
		return delete(c, URLHOST + "api/favorite", sa, p("id", id));
	}

	public static Result like(Context c, StopAble sa, String type, long id) {
		return post(c, URLHOST + "api/like", sa, p("type", type), p("id", id));
	}

	/** Removes the like with this id. */
	public static Result likeCancel(Context c, StopAble sa, long id) {
		return delete(c, URLHOST + "api/like", sa, p("id", id));
	}

	public static Result commentLike(Context c, StopAble sa, String type, long id) {
		// Passes everything to like unchanged, so liking a comment is the same request as any
		// other like; only the type string differs.
		return like(c, sa, type, id);
	}

	public static Result addShareCount(Context c, String type, String id, String share_type, StopAble sa) {
		return post(c, URLHOST + "api/share", sa, p("id", id), p("type", type), p("share_type", share_type));
	}

	public static Result subscribeRadio(Context c, long id, StopAble sa) {
		return post(c, URLHOST + "api/radio/subscribe", sa, p("id", id));
	}

	public static Result unSubscribeRadio(Context c, long id, StopAble sa) {
		// Subscribing posts to radio/subscribe, while unsubscribing sends a DELETE to
		// radio/subscription: the two paths differ.
		return delete(c, URLHOST + "api/radio/subscription", sa, p("id", id));
	}

	// ------------------------------------------------------------------ comments

	public static Result comment(Context c, StopAble sa, String type, long id, String content) {
		return post(c, URLHOST + "api/comment", sa, p("type", type), p("id", id), p("content", content));
	}

	/** A comment with its stars for the whole, the author and the reader (null: no star given). */
	public static Result evaluate(Context c, StopAble sa, String type, long id, String content, String general_star,
			String author_star, String recorder_star) {
		// Uses the same endpoint as comment with three extra fields, each left out when null. So
		// evaluate with all three stars null sends exactly what comment sends.
		return post(c, URLHOST + "api/comment", sa, p("type", type), p("id", id), p("content", content),
				p("general_star", general_star), p("author_star", author_star), p("recorder_star", recorder_star));
	}

	public static Result commentrReply(Context c, StopAble sa, long comment_id, String root_comment_id,
			String content) {
		// comment_id is sent from a long, and root_comment_id as the caller's text; a null
		// root_comment_id leaves that field out.
		return post(c, URLHOST + "api/comment/reply", sa, p("comment_id", comment_id),
				p("root_comment_id", root_comment_id), p("content", content));
	}

	public static Result deleteComment(Context c, StopAble sa, long id) {
		return delete(c, URLHOST + "api/comment", sa, p("id", id));
	}

	public static Result deleteReply(Context c, StopAble sa, long id) {
		return delete(c, URLHOST + "api/comment/reply", sa, p("id", id));
	}

	public static Result getCommentDetail(Context c, StopAble sa, long id) {
		return get(c, URLHOST + "api/comment", sa, p("id", id));
	}

	public static Result getReplys(Context c, StopAble sa, long id, String timestamp) {
		// The comment's id plus the paging timestamp, which is sent as given unless it is null.
		return get(c, URLHOST + "api/comment/replies", sa, p("id", id), p("timestamp", timestamp));
	}

	/** The comments of a book, book list, radio ... of one category (hottest, latest). */
	public static Result getReViews(Context c, StopAble sa, String type, String id, String category,
			String timestamp) {
		return get(c, URLHOST + "api/comments", sa, p("type", type), p("id", id), p("category", category),
				p("timestamp", timestamp));
	}

	/** The recommended comments of the library's home page. */
	public static Result getBookReViews(Context c, StopAble sa) {
		return get(c, URLHOST + "api/recommendations/comments", sa);
	}

	public static Result getBookReViewsMore(Context c, StopAble sa, long last) {
		// Uses the same path as getBookReViews. With last -1 the request is identical to
		// getBookReViews, because last sends nothing for -1.
		return get(c, URLHOST + "api/recommendations/comments", sa, last("last", last));
	}

	// ------------------------------------------------------------------ catalogue

	public static Result getReferrals(Context c, StopAble sa) {
		return get(c, URLHOST + "api/recommendations", sa);
	}

	public static Result getReferralsDiyTo(Context c, StopAble sa) {
		return get(c, URLHOST + "api/recommendations/genres", sa);
	}

	/** Keeps the genres the user chose for the home page; answers the new recommendations. */
	public static Result saveReferralsDiyTo(Context c, StopAble sa, long[] genres) {
		// Builds one pair per genre, all under the same name genres, so {3, 7} sends genres=3 and
		// genres=7. A null array gives zero pairs, and post then sends an empty array.
		NameValueP[] ps = new NameValueP[genres == null ? 0 : genres.length];
		for (int i = 0; i < ps.length; i++) {
			ps[i] = p("genres", genres[i]);
		}
		return post(c, URLHOST + "api/recommendations/genres/customize", sa, ps);
	}

	/** One more page of a recommendation list; url is its full address. */
	public static Result getEditorsPicksmore(Context c, StopAble sa, String url, long last) {
		// url is used as given, not joined to URLHOST; the only pair added is the cursor.
		return get(c, url, sa, last("last", last));
	}

	public static Result getTsgCategotys(Context c, StopAble sa) {
		return get(c, URLHOST + "api/categories", sa);
	}

	/**
	 * The books of a category; url is the category kind's full address (id -1: all books),
	 * sort_by the order.
	 */
	public static Result getCategotyDetail(Context c, StopAble sa, String url, String sort_by, int id) {
		// id -1 gives a pair with a null value, so only sort_by is sent. For example, id 5 with
		// sort_by "hot" sends id=5 and sort_by=hot.
		return get(c, url, sa, id == -1 ? p("id", null) : p("id", id), p("sort_by", sort_by));
	}

	public static Result getCategotyDetailmore(Context c, StopAble sa, String url, String sort_by, int id,
			long last) {
		// The same pairs as getCategotyDetail plus the cursor. With last -1 it sends exactly what
		// getCategotyDetail sends.
		return get(c, url, sa, id == -1 ? p("id", null) : p("id", id), p("sort_by", sort_by), last("last", last));
	}

	public static Result getBookBoundCategotys(Context c, StopAble sa) {
		return get(c, URLHOST + "api/booklist/categories", sa);
	}

	/** Book lists, of a category (-1: all), after the cursor last (-1 or null: first page). */
	public static Result getBookBounds_Tsg(Context c, StopAble sa, Long last, long categoryId) {
		// categoryId is compared as a long with -1, and last may be a null Long. Both cases drop
		// their parameter, so (null, -1) asks for the first page of every category.
		return get(c, URLHOST + "api/booklists", sa,
				categoryId == -1 ? p("booklist_category_id", null) : p("booklist_category_id", categoryId),
				last("last", last));
	}

	public static Result getBookBoundDetail(Context c, StopAble sa, long id) {
		return get(c, URLHOST + "api/booklist", sa, p("id", id));
	}

	public static Result getBookDetailTo(Context c, StopAble sa, long id) {
		return get(c, URLHOST + "api/book", sa, p("id", id));
	}

	public static Result getBookTopicListDetailTo(Context c, StopAble sa, long id) {
		return get(c, URLHOST + "api/topic", sa, p("id", id));
	}

	public static Result getRankTsg(Context c, StopAble sa) {
		return get(c, URLHOST + "api/ranks", sa);
	}

	/** A ranking of books (type: sales, spending, new_arrivals, listening). */
	public static Result getRankSales(Context c, StopAble sa, String type) {
		// type goes into the path, not into a parameter, so "sales" gives api/ranks/sales. A null
		// type would be joined as the text "null".
		return get(c, URLHOST + "api/ranks/" + type, sa);
	}

	/** A ranking of people (type: authors, recorders). */
	public static Result getRankAuthors(Context c, StopAble sa, String type) {
		// Builds the same address as getRankSales; the two methods differ only in the types their
		// callers pass.
		return get(c, URLHOST + "api/ranks/" + type, sa);
	}

	public static Result getAuthorInfo(Context c, String id, StopAble sa) {
		return get(c, URLHOST + "api/author", sa, p("id", id));
	}

	public static Result getRecorderInfo(Context c, String id, StopAble sa) {
		return get(c, URLHOST + "api/recorder", sa, p("id", id));
	}

	public static Result getSearchResult(Context c, String keyword, String type, StopAble sa) {
		return get(c, URLHOST + "api/search", sa, p("keyword", keyword), p("type", type));
	}

	public static Result getSearchSuggestion(Context c, String keyword, StopAble sa) {
		return get(c, URLHOST + "api/search/suggestion", sa, p("keyword", keyword));
	}

	public static Result getActList(Context c, StopAble sa) {
		return get(c, URLHOST + "api/events", sa);
	}

	public static Result getActDetails(Context c, long id, StopAble sa) {
		return get(c, URLHOST + "api/event", sa, p("id", id));
	}

	// ------------------------------------------------------------------ radio and playing

	/** The radios, in the order sort_by. */
	public static Result getFmList(Context c, String sort_by, StopAble sa) {
		return get(c, URLHOST + "api/radios", sa, p("sort_by", sort_by));
	}

	public static Result getFmDetails(Context c, String id, StopAble sa) {
		return get(c, URLHOST + "api/radio", sa, p("id", id));
	}

	/** The address of a section's or episode's audio (or lyrics: type "section_lrc"). */
	public static Result getDownloadUrl(Context c, int id, String type, StopAble sa) {
		// id is taken as an int, while most other ids in this class are long; it reaches the
		// request as its decimal text either way.
		return get(c, URLHOST + "api/download", sa, p("id", id), p("type", type));
	}

	public static Result uploadPlayHistory(Context c, int id, String type, int position, StopAble sa) {
		// The int id and position are sent as decimal text, with no change of units in this
		// method.
		return post(c, URLHOST + "api/history", sa, p("type", type), p("id", id), p("position", position));
	}

	public static Result addBookmark(Context c, String id, String type, String position, StopAble sa) {
		// position arrives here already as text, while uploadPlayHistory takes an int; both end up
		// as strings in the request.
		return post(c, URLHOST + "api/bookmark", sa, p("id", id), p("type", type), p("position", position));
	}

	public static Result getBookmark(Context c, String id, String type, StopAble sa) {
		return get(c, URLHOST + "api/bookmark", sa, p("id", id), p("type", type));
	}

	public static Result deleteBookmark(Context c, StopAble sa, long id) {
		// Removal sends only one long id with no type, while getBookmark needs both an id and a
		// type.
		return delete(c, URLHOST + "api/bookmark", sa, p("id", id));
	}
}
