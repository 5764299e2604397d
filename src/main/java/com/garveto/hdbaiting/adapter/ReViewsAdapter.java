/*
 * Builds and shows a comment list in which String entries are section headers and
 * BookCommentEntity entries are comments. The static getListFor and getListMore flatten a
 * BookCommentsEntity into that mixed list, and getView picks a ReViewHoldTitleView or a
 * ReViewHoldView for each entry, in step with getItemViewType. Header rows offer an add-comment
 * link, and comment rows show author, text, date, rating, and like and reply counts. Clicks check
 * login and account type, then either open screens through ActivityRequest for the adapter's type
 * string or report like, unlike and delete actions to the IActivityListener with the ITEM_ codes.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.BookCommentEntity;
import com.garveto.baitingsdk.entity.BookCommentsEntity;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.help.CollectionHelp;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Type;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.widget.OvalImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 书籍评论列表
 *
 */
public class ReViewsAdapter extends BaseAdapter {
	/**
	 * Mixed list of header Strings and BookCommentEntity rows, normally built by getListFor or
	 * getListMore, and replaced whole by setData.
	 */
	List<Object> reViewList;
	private Context context;
	/**
	 * Cached user, read at construction and re-read on each like click. Comment rows compare its
	 * nickname to decide whether the delete link shows.
	 */
	private LoginTo userinfo;
	private final String tag = "ReViewsAdapter";
	/**
	 * type and object_id belong to this adapter; its ReViewHoldTitleView rows read them.
	 */
	private String type;
	/**
	 * Action codes passed as the first argument of IActivityListener.onQucikBarClick.
	 */
	public static final Integer ITEM_ADD = 1;
	public static final Integer ITEM_COMMENT_LIKE = 2;
	public static final Integer ITEM_COMMENT_LIKE_CANCEL = 3;
	public static final Integer ITEM_COMMENT_DELETE = 4;
	/**
	 * Sent to the add-comment screen as the target id; it stays "-1" with the shorter constructor.
	 */
	private String  object_id = "-1";
	/**
	 * Overwritten by every comment-row bind, so it holds the id of the comment bound most
	 * recently, not of any clicked row.
	 */
	public String id;
	private IActivityListener listener;
	private boolean isLogin;

	/**
	 * 设置接收事件的接口
	 *
	 */
	public interface IActivityListener {
		/**
		 * 快速栏点击事件
		 *
		 */
		void onQucikBarClick(Integer type, Integer position, String id);
	}

	/**
	 * This constructor leaves type null, object_id "-1" and listener null. Like and delete clicks
	 * are therefore not reported.
	 */
	public ReViewsAdapter(Context ctx, List<Object> list) {
		reViewList = list;
		this.context = ctx;
		userinfo = UserInfoDao.getUserData(ctx);
		isLogin = MyApplication.getInstance().checkLogin(ctx);
	}

	public ReViewsAdapter(Context ctx, List<Object> list,String id,String type,IActivityListener l) {
		listener =l;
		this.type = type;
		object_id =id;
		reViewList = list;
		this.context = ctx;
		userinfo = UserInfoDao.getUserData(ctx);
		isLogin = MyApplication.getInstance().checkLogin(ctx);
	}

	public void setData(List<Object> fatas) {
		reViewList = fatas;
		notifyDataSetChanged();
	}

	@Override
	public int getViewTypeCount() {
		// Two row types, header (0) and comment (1). ListView only hands back a recycled view of
		// the same type, which is what lets getView cast holdView straight to the matching class.
		return 2;
	}
	@Override
	public int getItemViewType(int position) {
		return (reViewList.get(position) instanceof String) ? 0 : 1;
	}

	/**
	 * 获取更多评论信息
	 * @param mode 1:最热与最新评论  其他:仅最新评论
	 */
	public static List<Object> getListMore(Context context,BookCommentsEntity entity,Integer mode){
		String newComment =context.getString(R.string.tips_ReViewsLatest);
		String title = "    ";
		List<Object> list = new ArrayList<Object>();
		// mode is an Integer unboxed for this comparison, so a null mode throws. The latest header
		// in this branch shows entity.stat.count_of_comment rather than the number of latest
		// entries added below it.
		if(mode == 1){
			if(entity.hottest !=null && entity.hottest.size()!=0){
				list.add(title+context.getString(R.string.tips_ReViewsHottest) + " (" + CollectionHelp.getSize(entity.hottest) + ")");
				list.addAll(entity.hottest);
			}
			if(entity.latest !=null && entity.latest.size()!=0){
				list.add(title+newComment + " (" + entity.stat.count_of_comment + ")");
				list.addAll(entity.latest);
			}
			if(((entity.latest == null || entity.latest.size() == 0)&&(entity.hottest == null || entity.hottest.size() == 0))){
				list.add(title+"暂无评论");
			}
			return list;
		}
		else {
			// Other modes add only the latest entries, with no header. For example, empty latest
			// with three hottest gives an empty list, while both empty gives null, so callers must
			// handle a null result.
			if(entity.latest != null && entity.latest.size() != 0)
			list.addAll(entity.latest);
			else if(((entity.latest == null || entity.latest.size() == 0)&&(entity.hottest == null || entity.hottest.size() == 0)))
				list = null;
		}
		return list;
	}

	/**
	 * 获取评论信息
	 */
	public static List<Object> getListFor(Context context,BookCommentsEntity entity){
		String hottestComment =context.getString(R.string.tips_ReViewsHottest);
		String newComment =context.getString(R.string.tips_ReViewsLatest);
		String title = "    ";

		List<Object> list = new ArrayList<Object>();
		// For example, 3 hottest and 10 latest give 15 entries: a header ending "(3)", three
		// comments, a header ending "(10)" and ten comments. If both are empty, the list holds a
		// single placeholder header.
		if(entity.hottest !=null && entity.hottest.size()!=0){
			list.add(title+hottestComment + " (" + CollectionHelp.getSize(entity.hottest) + ")");
			list.addAll(entity.hottest);
		}
		if(entity.latest !=null && entity.latest.size()!=0){
		    list.add(title+newComment + " (" + CollectionHelp.getSize(entity.latest) + ")");
			list.addAll(entity.latest);
		}
		if(((entity.latest == null || entity.latest.size() == 0)&&(entity.hottest == null || entity.hottest.size() == 0))){
			list.add(title+"暂无评论");
		}
		return list;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getCount() {
		return CollectionHelp.getSize(reViewList);
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

    public ReViewHoldView mHv;
	@Override
	public View getView(int position, View holdView, ViewGroup parent) {
		Object data = reViewList.get(position);
		if (data instanceof String) {
		// 是 评论标题内容
		ReViewHoldTitleView reViewHoldTitleView = (ReViewHoldTitleView) holdView;
		if (reViewHoldTitleView == null) {
			reViewHoldTitleView = new ReViewHoldTitleView(context);
			holdView = reViewHoldTitleView;
		}
		reViewHoldTitleView.bindata((String) data, position);
	} else {
		// 是 评论 的信息内容
		ReViewHoldView reViewHoldView = (ReViewHoldView) holdView;
		if (reViewHoldView == null) {
			reViewHoldView = new ReViewHoldView(context);
			holdView = reViewHoldView;
		}
		// mHv ends up as the comment view bound last, and commentID is read right after bindata,
		// so it is this row's id and the row click opens that comment.
		mHv = reViewHoldView;
		reViewHoldView.bindata((BookCommentEntity) data);
        final String commentID = mHv.comment_id;
        reViewHoldView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type other than these four strings, including the null left by the shorter
                // constructor, makes the row click do nothing.
                if("book".equals(type)){
                    ActivityRequest.goReViewReplyDetailActivity(context,Type.book,commentID);
                }else if("booklist".equals(type)){
                    ActivityRequest.goReViewReplyDetailActivity(context,Type.booklist,commentID);
                }else if("episode".equals(type)){
                    ActivityRequest.goReViewReplyDetailActivity(context,Type.episode,commentID);
                }else if("event".equals(type)){
                    ActivityRequest.goReViewReplyDetailActivity(context,Type.event,commentID);
                }
            }
        });
	}
	return holdView;
	}

	/**
	 * 评论标题视图Item
	 *
	 */
	public class ReViewHoldTitleView extends LinearLayout {
        private TextView tv_title, tv_comment,tv_no_data;
		private String tag = "ReViewsAdapter";
        private Context context;

		public ReViewHoldTitleView(Context context) {
			super(context);
			this.context = context;
			setOrientation(LinearLayout.VERTICAL);
			LayoutInflater inflater = LayoutInflater.from(context);
			inflater.inflate(R.layout.item_book_reviews_title, this);
			tv_title = (TextView) findViewById(R.id.tv_title);
			tv_comment = (TextView) findViewById(R.id.tv_comment);
			tv_comment.setText(getResources().getString(R.string.add_comment));
		}

		public void bindata(final String title, final int position) {
            // A header equal to the no_datas resource hides its title and shows only the
            // add-comment link.
            if(title.equals(getResources().getString(R.string.no_datas))){
                tv_title.setVisibility(GONE);
                tv_comment.setVisibility(VISIBLE);
                if (tv_no_data != null)
                    tv_no_data.setVisibility(VISIBLE);
            }else {
                // The link shows only on the first header, because a latest header past position 1
                // has a hottest section above it. For example, two hottest comments put the latest
                // header at position 3, which hides its link.
                if(title.contains(getResources().getString(R.string.tips_ReViewsLatest)) && position>1) {
                    tv_comment.setVisibility(GONE);
                }
                else{
                    tv_comment.setVisibility(VISIBLE);
                }
                tv_comment.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(tag,object_id+"");
                        if (MyApplication.getInstance().checkLogin(context)) {

                            LoginTo login = UserInfoDao.getUserData(context);
                            // Only personal accounts reach the add-comment screen; others get a
                            // tip, and if no user data is cached the click does nothing. Unlike
                            // the row click, any type other than book, booklist or episode,
                            // including null, falls back to "event".
                            if (login != null) {
                                if("personal".equals(login.account.account_type)){
                                    if("book".equals(type))
                                        ActivityRequest.goAddCommentActivity(getContext(),"book",object_id);
                                    else if("booklist".equals(type))
                                        ActivityRequest.goAddCommentActivity(getContext(),"booklist",object_id);
                                    else if("episode".equals(type))
                                        ActivityRequest.goAddCommentActivity(getContext(),"episode",object_id);
                                    else
                                        ActivityRequest.goAddCommentActivity(getContext(),"event",object_id);
                                }else {
                                    String tips =getResources().getString(R.string.toast_organizational);
                                    ViewHelp.showTips(context,tips);
                                }
                            }

                        } else {
                            ActivityRequest.goLoginActivity(context);
                        }


                    }
                });
                tv_title.setText(title);

            }

		}
	}

	/**
	 * 评论具体视图Item
	 *
	 */
	public class ReViewHoldView extends RelativeLayout implements View.OnClickListener {
		private OvalImageView img_head;
		public TextView tv_name, tv_content, tv_date, tv_favor ,tv_msg, tv_delete;

		private RatingBar ratingBar1;
        private String comment_id;

        public ReViewHoldView(Context context) {
			super(context);
			LayoutInflater inflater = LayoutInflater.from(context);
			inflater.inflate(R.layout.item_book_reviews, this);
			img_head = (OvalImageView) findViewById(R.id.img_head);
             tv_name = (TextView) findViewById(R.id.tv_name);
			tv_content = (TextView) findViewById(R.id.tv_content);
			tv_date = (TextView) findViewById(R.id.tv_date);
			tv_delete = (TextView) findViewById(R.id.tv_delete);
			tv_favor = (TextView) findViewById(R.id.tv_favor);
			tv_msg = (TextView) findViewById(R.id.tv_msg);
			ratingBar1 = (RatingBar) findViewById(R.id.ratingBar1);
		}

		/**
		 * 绑定数据
		 *
		 */
		 public void bindata(final BookCommentEntity be) {

            // The whole entity becomes the row's tag, and both comment_id and the adapter-wide id
            // take the comment's id.
            setTag(be);
             comment_id = be.comment.id;
            id = be.comment.id;
			ImageLoaderUtils.displayCircleImg(context,img_head, be.comment.account.head);
			tv_name.setText(be.comment.account.nickname);
			tv_content.setText(be.comment.content);
			tv_date.setText(DateHelp.timeTrimMs(be.comment.created_at));
			// A non-null be.account.like marks the comment as liked, giving the highlight color
			// and filled icon, and its id is what an unlike sends.
			tv_favor.setText(be.stat.count_of_like + "");
			tv_favor.setTextColor(be.account.like!=null? getResources().getColor(R.color._fa8100) : getResources().getColor(R.color._969696));
			Drawable drawable = be.account.like!=null? getResources().getDrawable(R.drawable.ic_favor_p) : getResources()
					.getDrawable(R.drawable.ic_favor);
			// setCompoundDrawables draws with the drawable's own bounds, so without this call the
			// icon would have zero size and not appear.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			tv_favor.setCompoundDrawables(drawable, null, null, null);
			tv_msg.setText(be.stat.count_of_reply + "");
			ratingBar1.setRating(be.comment.stars);
			// Listeners are replaced on every bind, so a recycled row's clicks act on the comment
			// it now shows through be.
			tv_msg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(MyApplication.getInstance().checkLogin(context)){
                        LogUtil.e(tag, "回复评论");

                        if("book".equals(type)){
                            ActivityRequest.goReViewReplyDetailActivity(context,Type.book,be.comment.id);
                        }else if("booklist".equals(type)){
                            ActivityRequest.goReViewReplyDetailActivity(context,Type.booklist,be.comment.id);
                        }else if("episode".equals(type)){
                            ActivityRequest.goReViewReplyDetailActivity(context,Type.episode,be.comment.id);
                        }else if("event".equals(type)){
                            ActivityRequest.goReViewReplyDetailActivity(context,Type.event,be.comment.id);
                        }
                    }else{
                        ActivityRequest.goLoginActivity(context);
                    }

                }
            });
			tv_favor.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(MyApplication.getInstance().checkLogin(context)) {
                        // Re-reads the cached user so the account-type check uses the state at
                        // click time. This also updates the adapter field that later binds read
                        // for the delete link.
                        userinfo = UserInfoDao.getUserData(context);
                        if(userinfo !=null){
                            if("personal".equals(userinfo.account.account_type))
                            {
                                // Without a listener the click is ignored. A liked comment sends
                                // ITEM_COMMENT_LIKE_CANCEL with the like's id; otherwise
                                // ITEM_COMMENT_LIKE goes out with the comment id.
                                if (listener != null)
                                    if (be.account.like != null)
                                        listener.onQucikBarClick(ITEM_COMMENT_LIKE_CANCEL, (Integer) v.getTag(), be.account.like.id);
                                    else
                                        listener.onQucikBarClick(ITEM_COMMENT_LIKE, (Integer) v.getTag(), be.comment.id);
                            }else {
                                String tips =getResources().getString(R.string.toast_organizational);
                                ViewHelp.showTips(context,tips);
                            }
                        }
                    }
                    else{
                        ActivityRequest.goLoginActivity(context);
                    }

                }
            });
			// Delete shows only when the cached user's nickname equals the author's. With no
			// cached user, the visibility is left as the layout or the previous bind set it.
			if (userinfo!=null) {
				if (userinfo.account.nickname.equals(be.comment.account.nickname)) {
					tv_delete.setVisibility(VISIBLE);
				} else {
					tv_delete.setVisibility(GONE);
				}
			}
			tv_delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This checks the current login state at click time.
                    if(MyApplication.getInstance().checkLogin(context)) {
                        // Deletion is reported to the listener with the comment id; with no
                        // listener nothing happens.
                        if (listener != null)
                            listener.onQucikBarClick(ITEM_COMMENT_DELETE, (Integer) v.getTag(), be.comment.id);
                    }
                    else{
                        ActivityRequest.goLoginActivity(context);
                    }
                }
            });
		}

		@Override
		public void onClick(View v) {
		}

	}

	public void destroy() {
	}

}
