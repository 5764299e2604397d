/*
 * Static launchers that each build an explicit Intent for one screen, copy the caller's arguments
 * into extras under string keys, and start it from the given Context. The key names and value
 * types written here must match what each target screen reads, since a value stored as a long
 * comes back only through a long getter. Enum arguments travel as their ordinal. Several methods
 * are shortcuts that fill in fixed arguments and delegate to a fuller overload. Login, setting,
 * register and referral screens go through UIHelp with a request code so the caller can match the
 * returned result, while the rest are fire-and-forget.
 */
package com.fendabex.langrui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.fendabex.langrui.help.UIHelp;
import com.fendabex.langrui.init.WelcomeActivity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.ui.act.ActivityDetailsActivity;
import com.fendabex.langrui.ui.book.AwardToAuthorActivity;
import com.fendabex.langrui.ui.book.BookBoundCategotyActivity;
import com.fendabex.langrui.ui.book.BookBoundDetailActivity;
import com.fendabex.langrui.ui.book.BookBoundsActivity;
import com.fendabex.langrui.ui.book.BookDetailActivity;
import com.fendabex.langrui.ui.book.BookEvaluateCommitActivity;
import com.fendabex.langrui.ui.book.ReViewCommentsActivity;
import com.fendabex.langrui.ui.common.AddCommentActivity;
import com.fendabex.langrui.ui.common.ReViewDetailActivity;
import com.fendabex.langrui.ui.common.ReViewsActivity;
import com.fendabex.langrui.ui.common.ReViewsGoodActivity;
import com.fendabex.langrui.ui.common.ReplyCommentActivity;
import com.fendabex.langrui.ui.download.DownloadCatalogyActivity;
import com.fendabex.langrui.ui.download.DownloadMangerActivity;
import com.fendabex.langrui.ui.fm.FmAlbumDetailActivity;
import com.fendabex.langrui.ui.login.EmailRegisterActivity;
import com.fendabex.langrui.ui.login.FindPwdActivity;
import com.fendabex.langrui.ui.login.LoginActivity;
import com.fendabex.langrui.ui.login.RegisterActivity;
import com.fendabex.langrui.ui.login.RegisterFinishActivity;
import com.fendabex.langrui.ui.login.RegisterGuideActivity;
import com.fendabex.langrui.ui.login.ResetPwdActivity;
import com.fendabex.langrui.ui.my.MyActActivity;
import com.fendabex.langrui.ui.my.MyBookActivity;
import com.fendabex.langrui.ui.my.MyFmActivity;
import com.fendabex.langrui.ui.my.SignSuccessActivity;
import com.fendabex.langrui.ui.player.BookmarkActivity;
import com.fendabex.langrui.ui.player.ImagePagerActivity;
import com.fendabex.langrui.ui.player.PlayerActivity;
import com.fendabex.langrui.ui.player.RadiosBookmarkActivity;
import com.fendabex.langrui.ui.rank.RankAuthorsActivity;
import com.fendabex.langrui.ui.rank.RankSalesActivity;
import com.fendabex.langrui.ui.search.MoreSearchActivity;
import com.fendabex.langrui.ui.search.SearchActivity;
import com.fendabex.langrui.ui.setting.FeedbackActivity;
import com.fendabex.langrui.ui.setting.LanguageSettingActivity;
import com.fendabex.langrui.ui.setting.SettingActivity;
import com.fendabex.langrui.ui.setting.ShareBindSetActivity;
import com.fendabex.langrui.ui.setting.TermsActivity;
import com.fendabex.langrui.ui.tsg.BestAuthorsListActivity;
import com.fendabex.langrui.ui.tsg.BookListClassifyActivity;
import com.fendabex.langrui.ui.tsg.CategotyDetailActivity;
import com.fendabex.langrui.ui.tsg.EditorPicksListDetailActivity;
import com.fendabex.langrui.ui.tsg.EditorsPicksListActivity;
import com.fendabex.langrui.ui.tsg.ReferralsDiyActivity;
import com.fendabex.langrui.ui.tsg.TopicListDetailActivity;
import com.fendabex.langrui.ui.user.AuthorDetailsActivity;
import com.fendabex.langrui.ui.user.RecorderDetailsActivity;
import com.fendabex.langrui.ui.user.UserDetailsActivity;
import com.fendabex.langrui.ui.userCenter.AreaChooseActivity;
import com.fendabex.langrui.ui.userCenter.EditPwdActivity;
import com.fendabex.langrui.ui.userCenter.InvitationActivity;
import com.fendabex.langrui.ui.userCenter.MyAccountActivity;
import com.fendabex.langrui.ui.userCenter.MyRankActivity;
import com.fendabex.langrui.ui.userCenter.PayViewActivity;
import com.fendabex.langrui.ui.userCenter.PromoActivity;
import com.fendabex.langrui.ui.userCenter.PurchaseHistoryActivity;
import com.fendabex.langrui.ui.userCenter.SystemMsgActivity;
import com.fendabex.langrui.ui.userCenter.UserInfoActivity;

/**
 * Most methods set no FLAG_ACTIVITY_NEW_TASK, so they expect an Activity context; the platform
 * rejects starting an activity from a plain application context without that flag.
 */
public class ActivityRequest {

	public static void goReViewsGoodActivity(Context context){
		Intent intent = new Intent(context, ReViewsGoodActivity.class);
		context.startActivity(intent);
	};
	
	/**
	 * 分类详情
	 * @param url
	 * @param id
	 * @param sort
	 */
	public static void goCategotyDetailActivity(Context context,String url,int id,int sort){
		// url, id and sort go in as String, int and int extras; because the url comes from the
		// caller, the same screen serves both a single category and the all-books listing built by
		// goCategotyDetailAllActivity.
		Intent intent=new Intent(context, CategotyDetailActivity.class);
		intent.putExtra("url",url);
		intent.putExtra("id",id);
		intent.putExtra("sort", sort);
		context.startActivity(intent);
	};
	public static void goCategotyDetailActivity(Context context,String url,int id){
		// Shortcut that fixes sort at 0.
		goCategotyDetailActivity(context, url, id, 0);
	};
	/**
	 * 查看专题
	 * @param context
	 * @param topic_id
	 */
	public static void goTopicListDetailActivity(Context context,long topic_id) {
		Intent intent = new Intent(context, TopicListDetailActivity.class);
		// The url is Api.URLHOST followed by "api/topic"; topic_id is stored as a long, so reading
		// it back as an int on the receiving side yields the default instead.
		intent.putExtra("url",Api.URLHOST+"api/topic");
		intent.putExtra("topic_id",topic_id);
		context.startActivity(intent);
	}

	/**
	 * Both recommendation lists pass only a URL built from Api.URLHOST; they differ just in target
	 * class and path suffix.
	 */
	public static void goEditorsPicksListActivity(Context context) {
		Intent intent=new Intent(context, EditorsPicksListActivity.class);
		intent.putExtra("url",Api.URLHOST+"api/recommendations/editors_picks");
		context.startActivity(intent);
	}
	public static void goBestAuthorsListActivity(Context context) {
		Intent intent=new Intent(context, BestAuthorsListActivity.class);
		intent.putExtra("url",Api.URLHOST+"api/recommendations/best_authors");
		context.startActivity(intent);
	}
	/**
	 * 分类详情（全部书籍）
	 * @param sort
	 */
	public static void goCategotyDetailAllActivity(Context context,int sort){
		// Uses the "api/books" endpoint with id -1 instead of a category id; for example, sort 2
		// produces url URLHOST+"api/books", id -1, sort 2.
		goCategotyDetailActivity(context, Api.URLHOST+"api/books", -1,sort);
		
	};
	/**
	 * 书籍详情
	 * @param context
	 * @param is_Bounds 是否是合辑
	 * @param bookid
	 */
    public static void goBookDetailActivity(Context context,boolean is_Bounds,long bookid){
		// is_Bounds is stored as a boolean and bookId as a long; an int id from a caller is
		// widened to long by the parameter, so the extra is always a long.
		Intent intent = new Intent(context,BookDetailActivity.class);
		intent.putExtra("is_Bounds", is_Bounds);
		intent.putExtra("bookId", bookid);
		context.startActivity(intent);	
	};
	/**
	 * 合辑详情
	 * @param context
	 * @param bookBoundId
	 */
    public static void goBookBoundDetailActivity(Context context,long bookBoundId){
		Intent intent = new Intent(context,BookBoundDetailActivity.class);
		intent.putExtra("bookBoundId", bookBoundId);
		context.startActivity(intent);	
	}; 
	public static void goBookEvaluateCommitActivity(Context context){
		Intent intent = new Intent(context, BookEvaluateCommitActivity.class);
		context.startActivity(intent);
	};
	public static void goAwardToAuthorActivity(Context context,long product_id){
		Intent intent=new Intent(context, AwardToAuthorActivity.class);
		intent.putExtra("product_id", product_id);
		context.startActivity(intent);
	}; 
	 /*
     * 购买书籍
     */
	public static void goBuyBookActivity(Context context){
		Intent intent=new Intent(context, AwardToAuthorActivity.class);
		context.startActivity(intent);
	};
	public static void goRecorderDetailActivity(Context mContext,long recorderId){
		Intent intent = new Intent();
		intent.setClass(mContext,RecorderDetailsActivity.class);
		// The key is the target's simple class name, here "RecorderDetailsActivity", so renaming
		// that class changes the key; the receiving side must look it up the same way.
		intent.putExtra(RecorderDetailsActivity.class.getSimpleName(), recorderId);
		mContext.startActivity(intent);
	}; 
	public static void goAuthorDetailActivity(Context mContext,long authorId){
		Intent intent = new Intent(mContext,AuthorDetailsActivity.class);
		// Same class-name key scheme, giving the key "AuthorDetailsActivity".
		intent.putExtra(AuthorDetailsActivity.class.getSimpleName(), authorId);
		mContext.startActivity(intent);
	}; 
    public static void goEditorPicksListDetailActivity(Context context,long bookid,String title_bar_str) {
    	Intent intent = new Intent(context,EditorPicksListDetailActivity.class);
    	// The argument named bookid is stored under "bookId", next to the string title_bar_str.
    	intent.putExtra("bookId", bookid);
    	intent.putExtra("title_bar_str", title_bar_str);
    	context.startActivity(intent);
	}
    
    public static void goPlayerActivity(Context mContext,String type,int id,String title,String currentCover,int subId){
    	
		Intent intent = new Intent();
		intent.setClass(mContext,PlayerActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("type", type);
		intent.putExtra("title", title);
		intent.putExtra("subId", subId);
		intent.putExtra("cover", currentCover);
		// setFlags replaces the whole flag set with FLAG_ACTIVITY_CLEAR_TOP: if a PlayerActivity
		// already sits in the task, everything above it is finished and that instance is reached,
		// instead of a second player being stacked on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mContext.startActivity(intent);
	}
    /**
     * Same extras and flag as goPlayerActivity plus an int "length" extra; both methods feed the
     * same PlayerActivity, so their keys must stay in step.
     */
    public static void goPlayerActivityfromBookmark(Context mContext,String type,int id,String title,String currentCover,int subId,int length){
    	
		Intent intent = new Intent();
		intent.setClass(mContext,PlayerActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("type", type);
		intent.putExtra("title", title);
		intent.putExtra("subId", subId);
		intent.putExtra("cover", currentCover);
		intent.putExtra("length", length);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mContext.startActivity(intent);
	}

	public static void goActivityDetails(Context context,long eventId) {
		Intent intent=new Intent(context, ActivityDetailsActivity.class);
		intent.putExtra("eventId", eventId);
		context.startActivity(intent);
	};
	
	/**
	 * 所有专辑合集
	 * @param context
	 */
	public static void goFmAlbumDetalsListActivity(Context context){
		// Starts FmAlbumDetailActivity with no radio_id, so the screen sees whatever default it
		// uses for a missing extra.
		context.startActivity(new Intent(context,FmAlbumDetailActivity.class));
	}
	
	public static void goFmAlbumDetalsActivity(Context context,long radio_id){
		Intent intent=new Intent(context, FmAlbumDetailActivity.class);
		intent.putExtra("radio_id",radio_id);
		context.startActivity(intent);
	};
	public static void goReViewReplyDetailActivity(Context context,ReViewsActivity.Type type,long reViewId) {
		Intent intent=new Intent(context, ReViewDetailActivity.class);
		intent.putExtra("reViewId",reViewId);
		// The enum goes in as type.ordinal(), so reordering or inserting ReViewsActivity.Type
		// constants changes what a stored number means on the receiving side.
		intent.putExtra("type", type.ordinal());
		context.startActivity(intent);
	}
  /**
   * Builds the same intent as goReViewReplyDetailActivity: reViewId as a long and type as its
   * ordinal.
   */
  public static void goReViewDetailActivity(Context context,ReViewsActivity.Type type,long reViewId) {
		Intent intent=new Intent(context, ReViewDetailActivity.class);
		intent.putExtra("reViewId",reViewId);
		intent.putExtra("type", type.ordinal());
		context.startActivity(intent);
	}
	/*
     * 回复
     */
	public static void goReplyCommentActivity(Context context,long comment_id) {
		Intent intent=new Intent(context, ReplyCommentActivity.class);
		intent.putExtra("comment_id",comment_id);
		context.startActivity(intent);
	}
	/**
	 * 评论
	 * @param context
	 * @param type
	 * @param id
	 */
	public static void goAddCommentActivity(Context context,String type,long id) {
		Intent intent=new Intent(context, AddCommentActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("type", type);
		// addFlags keeps any flags already set and adds FLAG_ACTIVITY_NEW_TASK, which lets this
		// run with a non-Activity context such as a service or application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	public static void goReViewCommentsActivity(Context context, ReViewsActivity.Type type, long reViewId) {
		Intent intent=new Intent(context, ReViewCommentsActivity.class);
		intent.putExtra("reViewId",reViewId);
		intent.putExtra("type", type.ordinal());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	public static void goReViewCommentsFromPlayerActivity(Context context, ReViewsActivity.Type type, long reViewId) {
		Intent intent=new Intent(context, ReViewCommentsActivity.class);
		intent.putExtra("reViewId",reViewId);
		intent.putExtra("type", type.ordinal());
		// "from" carries the literal string "from"; only this variant sets it, so the target can
		// tell a player launch from goReViewCommentsActivity by whether the extra exists.
		intent.putExtra("from","from");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	/**
	 * 排行-主播排行榜
	 * @param context
	 * @param type
	 * @param title
	 */
	public static void goRankAuthorsActivity(Context context,RankAuthorsActivity.Type type,String title) {
		Intent intent=new Intent(context, RankAuthorsActivity.class);
		// The rank type goes as its ordinal under "typeId", unlike the review launchers, which use
		// "type".
		intent.putExtra("typeId",type.ordinal());
		intent.putExtra("title", title);
		context.startActivity(intent);
	}
	/**
	 * 排行-销量排行榜
	 * @param context
	 * @param type
	 * @param title
	 */
	public static void goRankSalesActivity(Context context,RankSalesActivity.Type type,String title) {
		Intent intent=new Intent(context, RankSalesActivity.class);
		intent.putExtra("typeId",type.ordinal());
		intent.putExtra("title", title);
		context.startActivity(intent);
	}
	/**************************我的***********************************/
	/*
	 *	 个人信息
	 */
	public static void goUserCenter(Context context){
		context.startActivity(new Intent(context, UserInfoActivity.class));
	};

	public static void goEditPwd(Context context){
		
		context.startActivity(new Intent(context, EditPwdActivity.class));
	};
	public static void goResetPwd(Context context,String email){
		Intent intent=new Intent(context, ResetPwdActivity.class);
		intent.putExtra("email",email);
		context.startActivity(intent);
	}
	/*
	 *	 我的收听
	 */
	public static void goMyFm(Context context){
		Intent intent = new Intent();
		intent.setClass(context, MyFmActivity.class);
		context.startActivity(intent);
	};
	public static void goMyBook(Context context){
		Intent intent = new Intent();
    	intent.setClass(context,MyBookActivity.class);
		context.startActivity(intent);
	};
	public static void goMyAct(Context context){
		Intent intent = new Intent();
    	intent.setClass(context,MyActActivity.class);
		context.startActivity(intent);
	};

	public static void goLoginActivity(Context context) {
		// Delegates to UIHelp with request code 100 (LOGIN_REQUESTCODE), so the returned login
		// result can be matched against that code.
		UIHelp.startActivityForResultFromContext(context, new Intent(context, LoginActivity.class), Constant.LOGIN_REQUESTCODE);
	}
	
	public static void goDownloadManger(Context context){
		// The catalogue screen here is DownloadCatalogyActivity; DownloadMangerActivity is the
		// per-item screen that goDownloadDetail opens.
		context.startActivity(new Intent(context, DownloadCatalogyActivity.class));
	};
	public static void goDownloadDetail(Context context,int ID,String type,String cover){
		Intent intent=new Intent(context,  DownloadMangerActivity.class);
		// ID is an int, unlike the long ids used elsewhere; type and cover are strings.
		intent.putExtra("ID", ID);
		intent.putExtra("type",type);
		intent.putExtra("cover",cover);
		context.startActivity(intent);
	};
	public static void goShareBindActivity(Context context){
		context.startActivity(new Intent(context,  ShareBindSetActivity.class));
	};
	
	public static void goVersionIntroduceActivity(Context context){
		
		// goVersionIntroduceActivity opens WelcomeActivity.
		context.startActivity(new Intent(context,  WelcomeActivity.class));
	};
	public static void goTermsActivity(Context context){
		
		context.startActivity(new Intent(context,  TermsActivity.class));
	};
	public static void goMyAccountActivity(Context context){
		
		context.startActivity(new Intent(context,  MyAccountActivity.class));
	};
	public static void goPurchaseHistoryActivity(Context context){
		
		context.startActivity(new Intent(context,PurchaseHistoryActivity.class));
	};
	public static void goPayActivity(Context context){
		
		context.startActivity(new Intent(context,PayViewActivity.class));
	};
	public static void goInvitaitonActivity(Context context){
		
		context.startActivity(new Intent(context,InvitationActivity.class));
	};
	public static void goMyRankActivity(Context context){
		
		context.startActivity(new Intent(context,MyRankActivity.class));
	};
	public static void goPromoActivity(Context context){
		
		context.startActivity(new Intent(context,PromoActivity.class));
	};
	public static void goBookBoundCategotyActivity(Context context){
		Intent intent=new Intent(context, BookBoundCategotyActivity.class);
		context.startActivity(intent);
	};
	public static void goReferralsDiyActivity(Fragment context,int requestcode){
		// getActivity() returns null for a detached fragment, and the Intent constructor then
		// cannot resolve a package, so the fragment must be attached when this runs.
		Intent intent=new Intent(context.getActivity(), ReferralsDiyActivity.class);
		// The request code comes from the caller rather than from Constant, for example
		// REFERRALS_DIY_REQUESTCODE (107).
		UIHelp.startActivityForResultFromFragment(context, intent, requestcode);
	};
	/**
	 * 设置
	 * @param context
	 */
	public static void goSettingActivity(Context context) {
		// Request code 101 (SETTING_REQUESTCODE) marks the result from the settings screen.
		UIHelp.startActivityForResultFromContext(context, new Intent(context, SettingActivity.class), Constant.SETTING_REQUESTCODE);
	}
	
	public static void goLanguageActivity(Context context) {
		context.startActivity(new Intent(context, LanguageSettingActivity.class));
	}
	
	/** 
	 * 意见反馈
	 * @param context
	 */
	public static void goFeedbackActivity(Context context) {
		context.startActivity(new Intent(context, FeedbackActivity.class));
	}
	
	public static void goFindPwdActivity(Context context){
		context.startActivity(new Intent(context, FindPwdActivity.class));
	};
	/**
	 * 引导
	 * @param context
	 */
	public static void goRegisterGuideActivity(Context context) {
		// Request code 103 (RGUIDE_REQUESTCODE).
		UIHelp.startActivityForResultFromContext(context, new Intent(context, RegisterGuideActivity.class), Constant.RGUIDE_REQUESTCODE);
	}
	/**
	 * 完成注册
	 * @param context
	 */
	public static void goRegisterFinishActivity(Context context) {
		context.startActivity(new Intent(context, RegisterFinishActivity.class));
	}
	/**
	 * 手机注册
	 * @param context
	 */
	public static void goRegisterActivity(Context context) {
		// Request code 104 (PHONE_REGISTER_REQUESTCODE), distinct from the email flow's 105, so
		// the caller can tell which registration returned.
		UIHelp.startActivityForResultFromContext(context, new Intent(context, RegisterActivity.class), Constant.PHONE_REGISTER_REQUESTCODE);
	}
	/**
	 * 电邮注册
	 * @param context
	 */
	public static void goEmailRegisterActivity(Context context) {
		UIHelp.startActivityForResultFromContext(context, new Intent(context, EmailRegisterActivity.class), Constant.EMAIL_REGISTER_REQUESTCODE);
	}
	
	public static void goSystemMsgActivity(Context context) {
		context.startActivity(new Intent(context, SystemMsgActivity.class));
	}
	
	public static void goUserDetailsActivity(Context mContext,long userId){
		Intent intent = new Intent();
		intent.setClass(mContext,UserDetailsActivity.class);
		// Class-name key again, here "UserDetailsActivity".
		intent.putExtra(UserDetailsActivity.class.getSimpleName(), userId);
		mContext.startActivity(intent);
	}

	public static void goSearchActivity(Context mContext) {
		mContext.startActivity(new Intent(mContext, SearchActivity.class));
	}
	public static void goSearchMoreActivity(Context mContext,String content,String type) {
		Intent intent = new Intent();
		intent.setClass(mContext,MoreSearchActivity.class);
		intent.putExtra("content", content);
		intent.putExtra("type", type);
		mContext.startActivity(intent);
	}
	/**
	 * Takes an Activity rather than a Context, so it cannot be called from a service or
	 * application context.
	 */
	public static void goBookmarkActivity(Activity context) {
		context.startActivity(new Intent(context, BookmarkActivity.class));		
	}
	public static void goRadiosBookmarkActivity(Activity context) {
		context.startActivity(new Intent(context, RadiosBookmarkActivity.class));
	}

	public static void goSignSuccessActivity(Context context,int day,String last_checkin){
		Intent intent = new Intent(context,SignSuccessActivity.class);
		// The int parameter day is stored under the plural key "days".
		intent.putExtra("days", day);
		intent.putExtra("last_checkin", last_checkin);
		context.startActivity(intent);
	}
	public static void goImagePagerActivity(Context context){
		Intent i=new Intent(context,ImagePagerActivity.class);
		context.startActivity(i);
	};
	public static void goBookBoundsActivity(Context context,Long id,String typeName){
		Intent intent=new Intent(context, BookBoundsActivity.class);
		// Because id is a boxed Long, putExtra resolves to the Serializable overload, so a null id
		// is stored as null rather than throwing on unboxing; getLongExtra on the target then
		// returns its default.
		intent.putExtra("id",id);
		intent.putExtra("typeName",typeName);
		context.startActivity(intent);
	}; 
	public static void goBookListClassifyActivity(Context context,Long id,String typeName){
		Intent intent=new Intent(context, BookListClassifyActivity.class);
		intent.putExtra("id",id);
		intent.putExtra("typeName",typeName);
		context.startActivity(intent);
	}
    public static void goReViewsActivity(Context context,ReViewsActivity.Type type,Long Id){ 
		Intent intent=new Intent(context, ReViewsActivity.class);
		// Same boxed-Long handling under "id", with the review type encoded as its ordinal.
		intent.putExtra("id",Id);
		intent.putExtra("type", type.ordinal());
		context.startActivity(intent);
    };
    public static void goBookReViewsActivity(Context context,Long Id){
    	// Shortcut pinning the type to ReViewsActivity.Type.book.
    	goReViewsActivity(context,ReViewsActivity.Type.book,Id);
    }; 
    public static void goBookBoundReViewsActivity(Context context,Long Id){
    	// Shortcut pinning the type to ReViewsActivity.Type.booklist.
    	goReViewsActivity(context,ReViewsActivity.Type.booklist,Id);
    };
	public static void goAreaChooseActivity(Context context) {
		Intent intent = new Intent();
    	intent.setClass(context,AreaChooseActivity.class);
		context.startActivity(intent);
		
	}
	
}
