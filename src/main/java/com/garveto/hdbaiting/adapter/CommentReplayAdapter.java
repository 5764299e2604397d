/*
 * A RecyclerView adapter that shows one review as a header row at position 0, with its replies in
 * the rows below. setData must run first, because getItemCount reports no rows while the review is
 * null. Clicks never change data here; they post greenrobot EventBus events (like, cancel like,
 * delete comment, delete reply, reply to review, reply to reply) for a subscriber to act on. Each
 * bound entity is stored as a view tag, so the click listeners set once in each holder can find
 * the row's current item. The logged-in user, read at construction, decides whether delete
 * controls show on the user's own items.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.ReplyCommentEntity;
import com.garveto.baitingsdk.to.BookReViewDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.AddComLikeEvent;
import com.garveto.hdbaiting.eventBus.CancelComLikeEvent;
import com.garveto.hdbaiting.eventBus.DeleteMyCommentEvent;
import com.garveto.hdbaiting.eventBus.DeleteMyReplayEvent;
import com.garveto.hdbaiting.eventBus.ReplayCommentEvent;
import com.garveto.hdbaiting.eventBus.ReplayReviewEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 精彩书评评论适配器
 * */
public class CommentReplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private HeadVH mHeadVH;
    private Context mContext;
    private String tag="CommentReplayAdapter";
    /**
     * Loaded once in the constructor and reloaded on each like tap. When it is null, bind methods
     * leave the delete controls' visibility as the layout or a previous bind left it.
     */
    private LoginTo userinfo;
    /**
     * Source of the header row; while null, getItemCount returns 0, so nothing is bound.
     */
    private BookReViewDetailTo mBookReViewDetailTo;//数据

    //评论数据集合
    private final List<ReplyCommentEntity> mReplies;//数据

    public  CommentReplayAdapter(Context mContext){
        this.mContext=mContext;
        mReplies = new ArrayList<>();
        userinfo=UserInfoDao.getUserData(this.mContext);
    }

    /**
     * viewType 1 comes from getItemViewType for position 0 and gets the header layout; viewType 2
     * is used for every other position and gets the reply layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View convertView;
        if (viewType==1){
            convertView=LayoutInflater.from(mContext).inflate(R.layout.comment_heaad,parent,false);
            mHeadVH=new HeadVH(convertView);
            return mHeadVH;
        }else if(viewType==2){
            convertView=LayoutInflater.from(mContext).inflate(R.layout.item_book_review_detail,parent,false);
            return new ReplayVH(convertView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch is by holder class, and reply rows shift the index down by one to skip the
        // header: adapter position 3 binds mReplies.get(2).
        if (holder instanceof HeadVH){
            HeadVH headVH=(HeadVH)holder;
            bindHeads(mBookReViewDetailTo,headVH,position);
        }else if (holder instanceof ReplayVH){
            ReplayVH replayVH=(ReplayVH)holder;
            bindatas(mReplies,replayVH,position-1);
        }
    }

    //回复列表项的数据绑定
    private void bindatas(List<ReplyCommentEntity> replies,ReplayVH holder,int position) {


        // The index was already shifted by the caller, so it runs from 0 to mReplies.size()-1.
        final ReplyCommentEntity entity = replies.get(position);

        //判断是否是会员改变用户名的颜色
        if (entity.comment.account.vip){
            holder.img_vip.setVisibility(View.VISIBLE);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color._fa8100));
        }else{
            // Both branches set the icon and the colour, since a reused holder would otherwise
            // keep the previous row's VIP styling. Non-VIP reply names use _39393a, while the
            // header uses _969696.
            holder.img_vip.setVisibility(View.GONE);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color._39393a));
        }

        ImageLoaderUtils.displayCircleImg(mContext,holder.img_head,entity.comment.account.head);
        holder.tv_name.setText(entity.comment.account.nickname);
        // Shows the nickname of the user being replied to, followed by a full-width colon.
        holder.tv_name1.setText(entity.reply_to_whom.nickname+"：");
        holder.tv_date.setText(DateHelp.timeTrimMs(entity.comment.created_at));
        holder.tv_content.setText(entity.comment.content);

        // Ownership is decided by comparing nicknames, not ids, so any reply whose author nickname
        // equals the logged-in nickname shows a delete button.
        if (userinfo!=null){
            if (userinfo.account.nickname.equals(entity.comment.account.nickname)){
                holder.tv_delete.setVisibility(View.VISIBLE);
            }else{
                holder.tv_delete.setVisibility(View.GONE);
            }
        }

        // ReplayVH.onClick reads these tags to get the entity bound to the row at click time,
        // because its listeners were attached once in the constructor.
        holder.tv_delete.setTag(entity);
        holder.ll_more.setTag(entity);
    }


    //头布局的绑定
    private void bindHeads(final BookReViewDetailTo bookReViewDetailTo,HeadVH holder,int position) {

        //判断是否是会员改变用户名的颜色
        if (bookReViewDetailTo.comment.account.vip){
            holder.img_vip.setVisibility(View.VISIBLE);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color._fa8100));
        }else{
            holder.img_vip.setVisibility(View.GONE);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color._969696));
        }

        // As with replies, the delete control shows only when the header author's nickname matches
        // the logged-in user's nickname.
        if (userinfo!=null){
            if (userinfo.account.nickname.equals(bookReViewDetailTo.comment.account.nickname)){
                holder.tv_date_delete.setVisibility(View.VISIBLE);
            }else{
                holder.tv_date_delete.setVisibility(View.GONE);
            }
        }

        ImageLoaderUtils.displayCircleImg(mContext,holder.img_head,bookReViewDetailTo.comment.account.head);
        holder.tv_name.setText(bookReViewDetailTo.comment.account.nickname);//昵称
        holder.tv_contents.setText(bookReViewDetailTo.comment.content);
        holder.tv_date.setText(DateHelp.timeTrimMs(bookReViewDetailTo.comment.created_at));

        // The listener is rebuilt on each bind so it captures the current review. Confirming runs
        // the Runnable, which posts DeleteMyCommentEvent with the comment id; cancel passes no
        // action.
        holder.tv_date_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //删除弹出框
                ViewHelp.showAlertDialog(mContext,mContext.getResources().getString(R.string.tips_confim_del)+"?", mContext.getResources().getString(R.string.confirm),  mContext.getResources().getString(R.string.cancel), new Runnable() {
                    @Override
                    public void run() {
                        EventBus eventBus=EventBus.getDefault();
                        DeleteMyCommentEvent deleteMyCommentEvent=new DeleteMyCommentEvent(bookReViewDetailTo.comment.id);
                        eventBus.post(deleteMyCommentEvent);
                    }
                }, null);

            }
        });

        // Counts are turned into strings first, because TextView.setText(int) would treat a number
        // as a string resource id.
        holder.tv_favor.setText(bookReViewDetailTo.stat.count_of_like+"");//点赞评论数
        // A non-null account.like means the current user has already liked this review; that state
        // picks the orange or grey colour and the filled or empty icon.
        holder.tv_favor.setTextColor(bookReViewDetailTo.account.like!=null?mContext.getResources().getColor(R.color._fa8100):mContext.getResources().getColor(R.color._969696));
        Drawable  drawable=bookReViewDetailTo.account.like!=null?mContext.getResources().getDrawable(R.drawable.ic_favor_p):mContext.getResources().getDrawable(R.drawable.ic_favor);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tv_favor.setCompoundDrawables(drawable, null,null , null);
        // HeadVH.onClick reads the review back from these tags.
        holder.tv_favor.setTag(bookReViewDetailTo);
        holder.content_head.setTag(bookReViewDetailTo);
        holder.tv_msg.setText(bookReViewDetailTo.stat.count_of_reply+"");//回复数



    }

    @Override
    public int getItemCount() {

        // Row count is replies plus one for the header: 4 replies give 5 rows. Before setData it
        // is 0, so bindHeads never sees a null review.
        if (mBookReViewDetailTo==null){
            return 0;
        }
        return mReplies.size()+1;
    }

    /**
     * Replaces the header review and copies to.replies into the adapter's own list. A null replies
     * list makes addAll throw NullPointerException. notifyDataSetChanged rebinds every row,
     * including the header.
     */
    public void setData(BookReViewDetailTo to){

        this.mBookReViewDetailTo=to;
        mReplies.clear();
        mReplies.addAll(to.replies);
        notifyDataSetChanged();
    }

    //替换回复列表并刷新
    public void setReplayData(List<ReplyCommentEntity> data){

        // Swaps only the replies and keeps the header review. If setData has never run,
        // getItemCount stays 0 and these replies are not shown.
        mReplies.clear();
        mReplies.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Must stay in step with onCreateViewHolder and with the position-1 shift in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {

        if (position==0){
            return 1;
        }else {
            return 2;
        }
    }

    /**
     * Holds the header views; one listener serves both the like button and the header area, and it
     * tells them apart by view id.
     */
    private class HeadVH extends  RecyclerView.ViewHolder implements View.OnClickListener {

        public LinearLayout content_head;
        public ImageView img_head;//头像
        public TextView tv_name;//名字
        public TextView tv_date;//发表时间
        public TextView tv_contents;//具体内容
        public TextView tv_date_delete;
        public TextView tv_favor;//点赞数
        public TextView tv_msg;//消息数
        public ImageView img_vip;

        public HeadVH(View view){
            super(view);
            content_head=(LinearLayout)view.findViewById(R.id.content_head);
            img_head=(ImageView)view.findViewById(R.id.img_head);
            tv_name=(TextView)view.findViewById(R.id.tv_name);
            tv_contents=(TextView)view.findViewById(R.id.tv_contents);
            tv_favor=(TextView)view.findViewById(R.id.tv_favor);
            tv_msg=(TextView)view.findViewById(R.id.tv_msg);
            tv_date_delete=(TextView)view.findViewById(R.id.tv_date_delete);
            tv_date=(TextView)view.findViewById(R.id.tv_date);
            img_vip=(ImageView)view.findViewById(R.id.img_vip);
            // Attached once per holder; the review each click acts on comes from the view tag set
            // in bindHeads.
            tv_favor.setOnClickListener(this);
            content_head.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            if (v.getId()==R.id.tv_favor){
                // When checkLogin returns false, the login screen opens instead of a like.
                if(MyApplication.getInstance().checkLogin(mContext)){

                    BookReViewDetailTo bookReViewDetailTo = (BookReViewDetailTo)v.getTag();
                    // Re-reads the stored user, since it may have changed after construction (for
                    // example through the login screen above). The refreshed field is also used by
                    // later binds.
                    userinfo= UserInfoDao.getUserData(mContext);//及时动态更新用户资料

                    if (userinfo!=null){
                        // Only an account_type of "personal" may like; other types get a toast. If
                        // no user data is stored, the tap does nothing.
                        if( "personal".equals(userinfo.account.account_type)){//个人用户才允许点赞
                            //点赞还是取消点赞
                            if (bookReViewDetailTo.account.like==null){
                                EventBus eventBus=EventBus.getDefault();
                                AddComLikeEvent event=new AddComLikeEvent(bookReViewDetailTo.comment.id);
                                eventBus.post(event);
                            }else{

                                LogUtil.e(tag,bookReViewDetailTo.account.like.id);
                                EventBus eventBus=EventBus.getDefault();
                                CancelComLikeEvent event=new CancelComLikeEvent( bookReViewDetailTo.account.like.id);
                                eventBus.post(event);
                            }
                        }else{
                            ViewHelp.showTips(mContext,mContext.getResources().getString(R.string.toast_organizational));
                        }
                    }
                }else{
                    ActivityRequest.goLoginActivity(mContext);
                }
            }else if(v.getId()==R.id.content_head){
                // Tapping the header area posts ReplayCommentEvent with the whole review, to start
                // a reply to it.
                BookReViewDetailTo bookReViewDetailTo = (BookReViewDetailTo)v.getTag();
                EventBus eventBus=EventBus.getDefault();
                ReplayCommentEvent event=new ReplayCommentEvent(bookReViewDetailTo);
                eventBus.post(event);
            }

        }
    }

    /**
     * Holds a reply row's views; the delete button and the ll_more area share one listener, which
     * branches on view id.
     */
    private class ReplayVH extends  RecyclerView.ViewHolder implements View.OnClickListener {

        public LinearLayout ll_more;
        public ImageView img_head;//头像
        public ImageView img_vip;
        public TextView tv_name;//用户名
        public TextView tv_date;//发表时间
        public TextView tv_content;
        public TextView tv_delete;//删除发表评论
        public TextView tv_replay; //回复评论
        public TextView tv_name1;//回复谁

        public ReplayVH(View view){
            super(view);
            ll_more=(LinearLayout)view.findViewById(R.id.ll_more);
            img_head=(ImageView)view.findViewById(R.id.img_head);
            img_vip=(ImageView)view.findViewById(R.id.img_vip);
            tv_name=(TextView)view.findViewById(R.id.tv_name);
            tv_date=(TextView)view.findViewById(R.id.tv_date);
            tv_delete=(TextView)view.findViewById(R.id.tv_delete);
            tv_replay=(TextView)view.findViewById(R.id.tv_replay);
            tv_content=(TextView)view.findViewById(R.id.tv_content);
            tv_name1=(TextView)view.findViewById(R.id.tv_name1);

            tv_delete.setOnClickListener(this);
            ll_more.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId()==R.id.tv_delete){
                // The entity comes from the tag set in bindatas, so it matches the row as last
                // bound.
                final ReplyCommentEntity replyCommentEntity=(ReplyCommentEntity)v.getTag();

                //删除弹出框
                ViewHelp.showAlertDialog(mContext,mContext.getResources().getString(R.string.tips_confim_del)+"?", mContext.getResources().getString(R.string.confirm),  mContext.getResources().getString(R.string.cancel), new Runnable() {
                    @Override
                    public void run() {
                        EventBus eventBus=EventBus.getDefault();
                        // Sends the reply entity's own id, not the id of the review it belongs to.
                        DeleteMyReplayEvent deleteMyReplayEvent=new DeleteMyReplayEvent(replyCommentEntity.id);
                        eventBus.post(deleteMyReplayEvent);
                    }
                }, null);
            }else if (v.getId()==R.id.ll_more){

                // Tapping the reply area posts ReplayReviewEvent with the tapped reply, to start a
                // reply to that reply.
                ReplyCommentEntity reply=(ReplyCommentEntity)v.getTag();
                EventBus eventBus=EventBus.getDefault();
                ReplayReviewEvent event=new ReplayReviewEvent(reply);
                eventBus.post(event);
            }

        }
    }
}
