/*
 * Feeds a list view with book comments, mixing section header strings and comment rows in one
 * List<Object>. The static getListFor and getListMore build that list from a BookCommentsEntity,
 * and getView picks a header view or a comment view by each element's class. Header rows offer an
 * add-comment link. For books and book lists, that link first fetches purchase details in a
 * background task before opening the add-comment screen. Comment rows open reply details, and they
 * report like, unlike and delete taps to the IActivityListener with an ITEM_ action code. Static
 * fields hold the context, task collection, target type and object id so the static nested view
 * and tasks can read them.
 */
package com.fendabex.langrui.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.netapi.Result;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.adapter.ActivityListAdapter;
import com.fendabex.langrui.biz.UserInfoDao;
import com.fendabex.langrui.entity.BookCommentEntity;
import com.fendabex.langrui.entity.BookCommentsEntity;
import com.fendabex.langrui.help.DateHelp;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.BookBoundDetailTo;
import com.fendabex.langrui.to.BookDetailTo;
import com.fendabex.langrui.to.LoginTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class ReViewsAdapter extends BaseAdapter{

    private final String tag =ActivityListAdapter.class.getSimpleName();

    /**
     * Each comment row's bindata sets this to its comment id, so it holds the id of the row bound
     * most recently, not of any row the user picked.
     */
    public long id;

    /**
     * Action codes handed to IActivityListener.onQucikBarClick to say which tap happened.
     */
    public static final Integer ITEM_ADD =1;
    public static final Integer ITEM_COMMENT_LIKE =2; //评论点赞
    public static final Integer ITEM_COMMENT_LIKE_CANCEL =3; //取消评论赞
    public static final Integer ITEM_COMMENT_DELETE =4; //删除评论

    /**
     * String elements become header rows; every other element is cast to BookCommentEntity in
     * getView.
     */
    List<Object> reViewList;
    static Context context;
    private LoginTo userinfo;
    private boolean isLogin;

    private ImageViewLoadHelp mImageViewLoadHelp;
    private IActivityListener listener;
    private boolean isCancel;

    /**
     * These are static so the static ReViewHoldTitleView and the two static tasks can read them.
     * Each constructor overwrites context and mCollection, and only the three-argument one sets
     * type and object_id, so the values are those of whichever adapter set them last.
     */
    static String type;
    static long object_id;
    static TaskCollection mCollection;

    /**
     * BaseAdapter's default is one type, so this reports two, matching the 0 and 1 from
     * getItemViewType. The list then recycles a header view only into a header row, which keeps
     * the casts in getView valid.
     */
    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return reViewList.get(position) instanceof String ? 0:1;
    }

    /**
     * Used when the list can add comments: type selects the target kind (book, booklist, episode
     * or event) and object_id the item being commented on. The avatar loader is sized from the
     * dp77px dimension.
     */
    public ReViewsAdapter(Context context, List<Object> reViewList,long object_id,String type,IActivityListener listener){
        this.listener=listener;
        this.type=type;
        this.object_id=object_id;
        this.reViewList=reViewList;
        this.context=context;
        userinfo= UserInfoDao.getUserData(context);
        isLogin = MyApplication.getInstance_2(context).checkLogin(context);
        mCollection =new TaskCollection(context);
        mImageViewLoadHelp=new ImageViewLoadHelp(context, context.getResources().getDimensionPixelSize(R.dimen.dp77px));
    }

    /**
     * Sets no type, object_id or listener. Row clicks then act only if an earlier adapter left a
     * matching static type, and like or delete taps do nothing after the login check because
     * listener stays null.
     */
    public ReViewsAdapter(Context context, List<Object> reViewList){
        this.reViewList=reViewList;
        this.context=context;
        userinfo= UserInfoDao.getUserData(context);
        isLogin = MyApplication.getInstance_2(context).checkLogin(context);
        mCollection =new TaskCollection(context);
        mImageViewLoadHelp=new ImageViewLoadHelp(context, context.getResources().getDimensionPixelSize(R.dimen.dp77px));
    }

    /**
     * Builds a header with the count of hottest comments followed by those comments, then the same
     * for the latest ones, skipping null or empty sections. Example: 2 hottest and 5 latest give 9
     * elements, with headers at 0 and 3. When both are empty, the list holds only a placeholder
     * string.
     */
    public static List<Object> getListFor(Context context, BookCommentsEntity mBookCommentsEntity){
        List<Object> newls =new ArrayList<>();
        if(mBookCommentsEntity.hottest!=null&&mBookCommentsEntity.hottest.size()!=0){
            newls.add("    "+context.getString(R.string.tips_ReViewsHottest)+" ("+CollectionHelp.getSize(mBookCommentsEntity.hottest)+")");
            newls.addAll(mBookCommentsEntity.hottest);
        }
        if(mBookCommentsEntity.latest!=null&&mBookCommentsEntity.latest.size()!=0){
            newls.add("    "+context.getString(R.string.tips_ReViewsLatest)+" ("+CollectionHelp.getSize(mBookCommentsEntity.latest)+")");
            newls.addAll(mBookCommentsEntity.latest);
        }
        if((mBookCommentsEntity.latest==null||mBookCommentsEntity.latest.size()==0)&&(mBookCommentsEntity.hottest==null||mBookCommentsEntity.hottest.size()==0)){
            newls.add("    暂无评论");
        }
        return newls;
    }

    /**
     * Page 1 is built like getListFor, except the latest header shows stat.count_of_comment
     * instead of this page's list size. Later pages add latest comments with no header, so they
     * can be appended below the existing rows.
     */
    public static List<Object> getListMore(Context context, BookCommentsEntity mBookCommentsEntity,Integer curPage){
        List<Object> newls =new ArrayList<>();
        if(curPage==1){
            if(mBookCommentsEntity.hottest!=null&&mBookCommentsEntity.hottest.size()!=0){
                newls.add("    "+context.getString(R.string.tips_ReViewsHottest)+" ("+CollectionHelp.getSize(mBookCommentsEntity.hottest)+")");
                newls.addAll(mBookCommentsEntity.hottest);
            }
            if(mBookCommentsEntity.latest!=null&&mBookCommentsEntity.latest.size()!=0){
                newls.add("    "+context.getString(R.string.tips_ReViewsLatest)+" ("+mBookCommentsEntity.stat.count_of_comment+")");
                newls.addAll(mBookCommentsEntity.latest);
            }
            if((mBookCommentsEntity.latest==null||mBookCommentsEntity.latest.size()==0)&&(mBookCommentsEntity.hottest==null||mBookCommentsEntity.hottest.size()==0)){
                newls.add("    暂无评论");
            }
        }else{
            // On later pages, null is returned only when both sections are empty. An empty latest
            // with a non-empty hottest yields an empty list instead.
            if(mBookCommentsEntity.latest!=null&&mBookCommentsEntity.latest.size()!=0){
                newls.addAll(mBookCommentsEntity.latest);
            }else if((mBookCommentsEntity.latest==null||mBookCommentsEntity.latest.size()==0)&&(mBookCommentsEntity.hottest==null||mBookCommentsEntity.hottest.size()==0)){
                return null;
            }
        }
        return newls;
    }

    @Override
    public int getCount() {
        return CollectionHelp.getSize(reViewList);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        // Headers and comments are told apart by runtime class, the same test getItemViewType
        // uses.
        final Object o = reViewList.get(pos);
        if (o instanceof String) {
            ReViewHoldTitleView hv = (ReViewHoldTitleView) convertView;
            if (hv == null) {
                convertView = hv = new ReViewHoldTitleView(context);
            }
            // The position is passed so the header can tell whether it follows a hottest section.
            hv.bindata((String) o,pos);
        } else {
            ReViewHoldView hv = (ReViewHoldView) convertView;
            if (hv == null) {
                convertView = hv = new ReViewHoldView(context);
            }
            hv.bindata((BookCommentEntity)o);
            // This is read after bindata, which sets comment_id, so the click opens the comment
            // now shown in this row. The click listener is replaced on every bind for the same
            // reason.
            final long commentID = hv.comment_id;
            hv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type strings map to ReViewsAdapter's ReViewsActivity.Type values. Any other
                    // value, including null, leaves the tap with no effect.
                    if("book".equals(type)){
                        ActivityRequest.goReViewReplyDetailActivity(context, ReViewsActivity.Type.book,commentID);
                    }else if("booklist".equals(type)){
                        ActivityRequest.goReViewReplyDetailActivity(context, ReViewsActivity.Type.booklist,commentID);
                    }else if("episode".equals(type)){
                        ActivityRequest.goReViewReplyDetailActivity(context, ReViewsActivity.Type.episode,commentID);
                    }else if("event".equals(type)){
                        ActivityRequest.goReViewReplyDetailActivity(context, ReViewsActivity.Type.event,commentID);
                    }
                }
            });
        }
        return convertView;
    }

    public static class ReViewHoldTitleView extends LinearLayout{

        private TextView tv_title;
        private TextView tv_comment;
        private TextView tv_no_data;

        /**
         * Inflates the header layout into this vertical LinearLayout and labels the add-comment
         * link once; bindata only changes visibility and the click handler.
         */
        public ReViewHoldTitleView(Context context) {
            super(context);
            this.setOrientation(VERTICAL);
            LayoutInflater.from(context).inflate(R.layout.item_book_reviews_title, this);
            tv_title=(TextView)findViewById(R.id.tv_title);
            tv_comment=(TextView)findViewById(R.id.tv_comment);
            tv_comment.setText(getResources().getString(R.string.add_comment));
        }

        /**
         * A title equal to the no_datas resource text hides the title and shows the link.
         * Otherwise the link is hidden on the latest header once it sits past position 1, which
         * happens only after a hottest section. With 3 hottest comments, the latest header is at 4
         * and loses the link; with none, it is at 0 and keeps it.
         */
        public void bindata(final String title,int pos) {
            if(title.equals(getResources().getString(R.string.no_datas))){
                tv_title.setVisibility(GONE);
                tv_comment.setVisibility(VISIBLE);
                if(tv_no_data!=null)
                    tv_no_data.setVisibility(VISIBLE);
            }else{
                if(title.contains(getResources().getString(R.string.tips_ReViewsLatest))&&pos>1){
                    tv_comment.setVisibility(GONE);
                }else{
                    tv_comment.setVisibility(VISIBLE);
                }
                tv_comment.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("BOO",object_id+"");
                        // Login is checked at tap time here, as in the comment rows.
                        if(MyApplication.getInstance_2(getContext()).checkLogin(getContext())){
                            // Books and book lists first check purchases in a background task.
                            // Episodes go straight to the add-comment screen, and every other type
                            // is sent as event.
                            if ("book".equals(type)) {
                                new GetBookDetailTask(getContext(), mCollection).execTask(new Object[]{object_id});
                            }else if("booklist".equals(type)){
                                new GetBookBoundDetailTask(getContext(), mCollection).execTask(new Object[]{object_id});
                            }else if("episode".equals(type)){
                                ActivityRequest.goAddCommentActivity(getContext(),"episode",object_id);
                            }else{
                                ActivityRequest.goAddCommentActivity(getContext(),"event",object_id);
                            }
                        }else{
                            ViewHelp.showTips(getContext(), getResources().getString(R.string.tsg_please_registor_or_login));
                        }
                    }
                });
                tv_title.setText(title);
            }
        }
    }

    /**
     * Fetches book details for object_id. In onEnd it opens the add-comment screen only when the
     * book or at least one of its sections is purchased; otherwise it shows a buy prompt.
     */
    static class GetBookDetailTask extends ATask<Object[], Void, ResponEntity<Object>> {

        private Context mContext;

        public GetBookDetailTask(Context context, TaskCollection mTaskCollection) {
            super(GetBookDetailTask.class.getSimpleName(), context, mTaskCollection);
            this.mContext = context;
        }

        @Override
        public ResponEntity<Object> onExecuting(Object[] param) {
            // The array holds object_id autoboxed to Long, so this cast unboxes it; any other
            // element type throws ClassCastException.
            long id = (long) param[0];
            Result result = Api.getBookDetailTo(mContext,this ,id);
            return ResponEntity.fromJson(result, BookDetailTo.class);
        }

        @Override
        public void onEnd(ResponEntity<Object> r, boolean isCancel) {
            final BookDetailTo entity = (BookDetailTo)r.getData();
            // Owning the whole book is enough. Otherwise the loop opens the screen at the first
            // purchased section (sections purchased as no, yes, no stop at index 1), and the tip
            // shows only after every section fails.
            if(!entity.account.has_purchased){
                for(int i=0;i<entity.sections.size();i++){
                    if(entity.sections.get(i).account.has_purchased){
                        // This reads the static object_id at the moment the task ends, not the id
                        // given to onExecuting.
                        ActivityRequest.goAddCommentActivity(getContext(),"book",object_id);
                        return;
                    }
                }
                ViewHelp.showTips(mContext,mContext.getResources().getString(R.string.please_go_to_buy));
            }else{
                ActivityRequest.goAddCommentActivity(getContext(),"book",object_id);
            }
        }
    }

    /**
     * Follows the same flow as GetBookDetailTask for book lists: it checks the list's own purchase
     * first, then each of its products in order.
     */
    static class GetBookBoundDetailTask extends ATask<Object[], Void, ResponEntity<Object>> {

        private Context mContext;

        public GetBookBoundDetailTask(Context context, TaskCollection mTaskCollection) {
            super(GetBookBoundDetailTask.class.getSimpleName(), context, mTaskCollection);
            this.mContext = context;
        }

        @Override
        public ResponEntity<Object> onExecuting(Object[] param) {
            long id = (long) param[0];
            Result result = Api.getBookBoundDetail(mContext,this ,id);
            return ResponEntity.fromJson(result, BookBoundDetailTo.class);
        }

        @Override
        public void onEnd(ResponEntity<Object> r, boolean isCancel) {
            final BookBoundDetailTo entity = (BookBoundDetailTo) r.getData();
            if(!entity.account.has_purchased){
                for(int i=0;i<entity.products.size();i++){
                    if(entity.products.get(i).account.has_purchased){
                        ActivityRequest.goAddCommentActivity(getContext(),"booklist",object_id);
                        return;
                    }
                }
                ViewHelp.showTips(mContext,mContext.getResources().getString(R.string.please_go_to_buy));
            }else{
                ActivityRequest.goAddCommentActivity(getContext(),"booklist",object_id);
            }
        }
    }

   /**
    * This is a non-static inner class because it reads the adapter's listener, userinfo,
    * type and image loader.
    */
   public class ReViewHoldView extends RelativeLayout implements View.OnClickListener {

        private ImageView img_head;
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_date;
        private long comment_id;
        private TextView tv_delete;
        private TextView tv_favor;
        private TextView tv_msg;
        private RatingBar ratingBar1;

        /**
         * Looks up every child once here, so rebinding a recycled row only sets values.
         */
        public ReViewHoldView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.item_book_reviews, this);
            img_head=(ImageView)findViewById(R.id.img_head);
            tv_name=(TextView)findViewById(R.id.tv_name);
            tv_content=(TextView)findViewById(R.id.tv_content);
            tv_date=(TextView)findViewById(R.id.tv_date);
            tv_delete=(TextView)findViewById(R.id.tv_delete);
            tv_favor=(TextView)findViewById(R.id.tv_favor);
            tv_msg=(TextView)findViewById(R.id.tv_msg);
            ratingBar1 = (RatingBar) findViewById(R.id.ratingBar1);
        }

        /**
         * Rebinds every field and listener from be, with the row's tag set to be itself. A
         * recycled row therefore keeps nothing of its earlier comment except the delete link's
         * visibility when userinfo is null.
         */
        public void bindata(final BookCommentEntity be){
            setTag(be);
            comment_id=be.comment.id;
            id=be.comment.id;
            mImageViewLoadHelp.setImage(img_head, be.comment.account.head);
            tv_name.setText(be.comment.account.nickname);
            tv_content.setText(be.comment.content);
            tv_date.setText(DateHelp.timeTrimMs(be.comment.created_at));
            tv_favor.setText(be.stat.count_of_like+"");
            // The colour and heart icon follow be.isLike(), so a liked comment shows the
            // highlighted pair.
            tv_favor.setTextColor(be.isLike()?getResources().getColor(R.color._fa8100):getResources().getColor(R.color._969696));
            Drawable drawable=be.isLike()?getResources().getDrawable(R.drawable.ic_favor_p):getResources().getDrawable(R.drawable.ic_favor);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_favor.setCompoundDrawables(drawable,null,null,null);
            tv_msg.setText(be.stat.count_of_reply+"");
            ratingBar1.setRating(be.comment.stars);

            tv_msg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked at tap time.
                    if(MyApplication.getInstance_2(getContext()).checkLogin(getContext())){
                        if("book".equals(type)){
                            ActivityRequest.goReViewReplyDetailActivity(getContext(), ReViewsActivity.Type.book,be.comment.id);
                        }else if("booklist".equals(type)){
                            ActivityRequest.goReViewReplyDetailActivity(getContext(), ReViewsActivity.Type.booklist,be.comment.id);
                        }else if("episode".equals(type)){
                            ActivityRequest.goReViewReplyDetailActivity(getContext(), ReViewsActivity.Type.episode,be.comment.id);
                        }else if("event".equals(type)){
                            ActivityRequest.goReViewReplyDetailActivity(getContext(), ReViewsActivity.Type.event,be.comment.id);
                        }
                    }else{
                        ViewHelp.showTips(getContext(), getResources().getString(R.string.tsg_please_registor_or_login));
                    }

                }
            });

            //点赞
            tv_favor.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(MyApplication.getInstance_2(getContext()).checkLogin(getContext())){
                        if(listener!=null){
                            // An existing like is cancelled by its like record id,
                            // be.account.like.id, while a new like is sent with the comment id. In
                            // both cases, the tapped view's tag, read as Integer, is passed as the
                            // position.
                            if(be.account.is_like()){
                                listener.onQucikBarClick(ITEM_COMMENT_LIKE_CANCEL,(Integer)v.getTag(),be.account.like.id);
                            }else{
                                listener.onQucikBarClick(ITEM_COMMENT_LIKE,(Integer)v.getTag(),be.comment.id);
                            }
                        }
                    }else {
                        ViewHelp.showTips(getContext(), getResources().getString(R.string.tsg_please_registor_or_login));
                    }
                }
            });

            // The delete link shows only when the stored user's nickname equals the comment
            // author's. With no stored user, the visibility is left as it was.
            if(userinfo!=null){
                if(userinfo.account.nickname.equals(be.comment.account.nickname)){
                    tv_delete.setVisibility(VISIBLE);
                }else{
                    tv_delete.setVisibility(GONE);
                }
            }

            tv_delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(MyApplication.getInstance_2(getContext()).checkLogin(getContext())){
                        if(listener!=null){
                            // The listener gets the delete code, the tapped view's tag as
                            // position, and the comment id.
                            listener.onQucikBarClick(ITEM_COMMENT_DELETE,(Integer) v.getTag(), be.comment.id);
                        }
                    }else{
                        ViewHelp.showTips(getContext(), getResources().getString(R.string.tsg_please_registor_or_login));
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Releases the avatar loader created in the constructor; it does nothing when the loader is
     * null.
     */
    public void destroy() {
        if (mImageViewLoadHelp != null) {
            mImageViewLoadHelp.destroy();
        }
    }

    /**
     * Receives like, unlike and delete taps. action is one of the ITEM_ codes, and commentId is
     * the like record id for ITEM_COMMENT_LIKE_CANCEL and the comment id otherwise.
     */
    public interface IActivityListener{
        void onQucikBarClick(Integer action, Integer position, long commentId);
    }
}
