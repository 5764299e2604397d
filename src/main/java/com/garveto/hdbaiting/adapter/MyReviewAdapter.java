/*
 * Binds a list of comments, each with its author, like count, reply count and up to five inline
 * replies, and turns taps on them into navigation, likes or deletion. convert hands each
 * BookReViewDetailTo to bindata, which fills the row and stores the row object as the tag of every
 * clickable view, so one shared onClick can route by view id. Reply and header taps open the reply
 * detail screen for the comment, chosen by the Type given to the constructor. On phones, like,
 * unlike and delete are posted as ReviewFavorEvent codes. Otherwise this adapter calls the
 * SdkPresenter set through setPresenter and, on success, posts AddComSuccessEvent.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.BookCommentEntity;
import com.garveto.baitingsdk.entity.BookCommentsEntity;
import com.garveto.baitingsdk.entity.CancleLikeEntity;
import com.garveto.baitingsdk.entity.CommentLikeEntity;
import com.garveto.baitingsdk.entity.ReplyCommentEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.presenter.SdkPresenter;
import com.garveto.baitingsdk.to.BookReViewDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;
import com.garveto.hdbaiting.eventBus.AddComSuccessEvent;
import com.garveto.hdbaiting.eventBus.ReviewFavorEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Type;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.widget.MyListview;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MyReviewAdapter extends CommonAdapter<BookReViewDetailTo> implements View.OnClickListener {


    /**
     * Must be set through setPresenter before a like, unlike or delete runs on a non-phone device,
     * because those paths call it directly.
     */
    private SdkPresenter mSdkPresenter;
    private String tag = "MyReviewAdapter";
    private LoginTo userinfo;
    /**
     * Cached at construction, so logging in later does not change it for this adapter instance.
     */
    private boolean isLogin;
    /**
     * Its s string picks the detail screen in every navigation branch. A value other than book,
     * booklist, episode or event makes those taps do nothing.
     */
    private Type type;

    public MyReviewAdapter(Context context, int layoutId, List<BookReViewDetailTo> datas, Type type) {
        super(context, layoutId, datas);
        userinfo = UserInfoDao.getUserData(context);
        isLogin = MyApplication.getInstance().checkLogin(context);
        this.type = type;
    }


    @Override
    protected void convert(ViewHolder holder, BookReViewDetailTo bookReViewDetailTo, int position) {
        bindata(holder, bookReViewDetailTo, position);
    }

    /**
     * 书评页数据绑定
     *
     * @param holder       ViewHolder
     * @param recyclerData data
     * @param position
     */
    private void bindata(ViewHolder holder,
                         BookReViewDetailTo recyclerData, int position) {

        // VIP authors get the badge and a highlighted name color. Both branches set both
        // properties, so a recycled row does not keep the other state.
        if (recyclerData.comment.account.vip) {

            holder.setVisible(R.id.img_vip, true);
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color._fa8100));
        } else {
            holder.setVisible(R.id.img_vip, false);
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color._969696));
        }

        ImageView headImg = holder.getView(R.id.img_head);//头像
        TextView favorTv = holder.getView(R.id.tv_favor);//点赞
        ImageLoaderUtils.displayCircleImg(mContext, headImg, recyclerData.comment.account.head);
        holder.setText(R.id.tv_name, recyclerData.comment.account.nickname);
        holder.setText(R.id.tv_contents, recyclerData.comment.content);
        holder.setText(R.id.tv_date, DateHelp.timeTrimMs(recyclerData.comment.created_at));
        holder.setText(R.id.tv_favor, recyclerData.stat.count_of_like + "");
        // A non-null like on the row's account marks the comment as already liked by the current
        // user. It drives this color, the icon below and the unlike path in tv_favor.
        holder.setTextColor(R.id.tv_favor, recyclerData.account.like != null ? mContext.getResources().getColor(R.color._fa8100) : mContext.getResources().getColor(R.color._969696));
        Drawable favor = recyclerData.account.like != null ? mContext.getResources().getDrawable(R.drawable.ic_favor_p) : mContext.getResources().getDrawable(R.drawable.ic_favor);
        // setCompoundDrawables draws a drawable using its existing bounds, so the bounds are first
        // set to the drawable's minimum size.
        favor.setBounds(0, 0, favor.getMinimumWidth(), favor.getMinimumHeight());
        favorTv.setCompoundDrawables(favor, null, null, null);
        holder.setText(R.id.tv_msg, recyclerData.stat.count_of_reply + "");
        // The delete link is shown only when the signed-in user's nickname matches the comment
        // author's. With no user data the visibility is left as the recycled row had it.
        if (userinfo != null) {
            if (userinfo.account.nickname.equals(recyclerData.comment.account.nickname)) {
                holder.setVisible(R.id.tv_date_delete, true);
            } else {
                holder.setVisible(R.id.tv_date_delete, false);
            }
        }
        MyListview myListview = (MyListview) holder.getView(R.id.lv_replay);
        holder.setVisible(R.id.line, true);
        // Each bind builds a fresh reply adapter for the nested list, and the list is hidden when
        // the comment has no replies.
        if (recyclerData.replies.size() > 0) {
            myListview.setVisibility(View.VISIBLE);
            MyReplayAdapter myReplayAdapter = new MyReplayAdapter(recyclerData.replies, recyclerData);
            myListview.setAdapter(myReplayAdapter);
        } else {
            myListview.setVisibility(View.GONE);
        }
        // The row object goes into each clickable view's tag, so onClick, which is shared by all
        // rows, can tell which comment was tapped.
        holder.setTag(R.id.tv_msg, recyclerData);
        holder.setTag(R.id.tv_favor, recyclerData);
        holder.setTag(R.id.tv_date_delete, recyclerData);
        holder.setTag(R.id.content_head, recyclerData);
        holder.setOnClickListener(R.id.tv_msg, this);
        holder.setOnClickListener(R.id.tv_favor, this);
        holder.setOnClickListener(R.id.tv_date_delete, this);
        holder.setOnClickListener(R.id.content_head, this);
    }

    /**
     * With isClear true the latest page replaces the list; otherwise it is appended. Either way
     * the whole list is redrawn.
     */
    public void setData(BookCommentsEntity datas, boolean isClear) {
        if (isClear) {
            mDatas.clear();
        }
        LogUtil.e(tag, "mDatas.size == " + mDatas.size());
        mDatas.addAll(datas.latest);
        this.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Every clickable view got its row object as tag in bindata, so this is the comment that
        // was tapped.
        BookCommentEntity recyclerData = (BookCommentEntity) v.getTag();
        switch (v.getId()) {
            case R.id.tv_msg://评论
                tv_msg(recyclerData.comment.id);
                break;
            case R.id.tv_favor://点赞
                tv_favor(recyclerData);
                break;
            case R.id.tv_date_delete://删除
                tv_delete(recyclerData);
                break;
            case R.id.content_head://跳转回复详情页面
                // The header tap opens the same reply detail screen as tv_msg, mapping type.s to
                // the matching Type constant.
                if ("book".equals(type.s)) {
                    LogUtil.e(tag, "跳转详情页");
                    ActivityRequest.goReViewReplyDetailActivity(mContext, Type.book, recyclerData.comment.id);
                } else if ("booklist".equals(type.s)) {
                    ActivityRequest.goReViewReplyDetailActivity(mContext, Type.booklist, recyclerData.comment.id);
                } else if ("episode".equals(type.s)) {
                    ActivityRequest.goReViewReplyDetailActivity(mContext, Type.episode, recyclerData.comment.id);
                } else if ("event".equals(type.s)) {
                    ActivityRequest.goReViewReplyDetailActivity(mContext, Type.event, recyclerData.comment.id);
                }
                break;
        }
    }

    /**
     * Deletion runs only after the user confirms the dialog. Only the onNext path posts
     * AddComSuccessEvent.
     */
    private void delCom(final String id) {
        ViewHelp.showAlertDialog(mContext, mContext.getResources().getString(R.string.tips_confim_del) + "?", mContext.getResources().getString(R.string.confirm), mContext.getResources().getString(R.string.cancel), new Runnable() {
            @Override
            public void run() {
                LogUtil.e(tag, "event.getId( = " + id);
                mSdkPresenter.delComment(id, new DataCallback<String>() {
                    @Override
                    public void onError(String error) {
                        // The error path only shows the server message, and the list is not
                        // refreshed.
                        super.onError(error);
                        ViewHelp.showTips(mContext, error);
                        LogUtil.e(tag, "onError111 = " + error);
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.e(tag, "onnext =  " + s);
                        ViewHelp.showTips(mContext, mContext.getResources().getString(R.string.success_to_delete));
                        EventBus.getDefault().post(new AddComSuccessEvent());
                    }
                });

            }
        }, null);
    }

    private void addLike(String id) {
        mSdkPresenter.addlike("comment", id, new DataCallback<CommentLikeEntity>() {
            @Override
            public void onNext(CommentLikeEntity addLikeEntity) {
                // A missing entity or a like without a creation time counts as failure and leaves
                // the list alone. Only a success posts AddComSuccessEvent, so listeners can
                // reload.
                if (addLikeEntity == null || addLikeEntity.like.created_at == null) {
                    ViewHelp.showTips(mContext, mContext.getString(R.string.tips_favor_fial));
                } else {
                    ViewHelp.showTips(mContext, mContext.getString(R.string.tips_favor_success));
                    EventBus.getDefault().post(new AddComSuccessEvent());
                }

            }
        });
    }

    public void setPresenter(SdkPresenter mSdkPresenter) {
        this.mSdkPresenter = mSdkPresenter;
    }

    /**
     * Takes the like's own id, not the comment id; tv_favor passes account.like.id.
     */
    private void cancleLike(String id) {
        mSdkPresenter.cancleLike(id, new DataCallback<CancleLikeEntity>() {
            @Override
            public void onNext(CancleLikeEntity cancleLikeEntity) {
                // Only onNext is handled, so the tip and the refresh event come only after a
                // successful unlike.
                ViewHelp.showTips(mContext, mContext.getString(R.string.tips_favorCance_success));
                EventBus.getDefault().post(new AddComSuccessEvent());
            }
        });
    }

    /**
     * Users who are not logged in are sent to login. On phones a ReviewFavorEvent with code 3
     * carries the comment id to whichever component handles it; otherwise the confirm-then-delete
     * flow in delCom runs here.
     */
    private void tv_delete(BookCommentEntity recyclerData) {
        if (isLogin) {
            if (MyApplication.getIsPhone(mContext)) {
                EventBus.getDefault().post(new ReviewFavorEvent(3, recyclerData.comment.id));
            } else {
                delCom(recyclerData.comment.id);
            }
        } else {
            ActivityRequest.goLoginActivity(mContext);
        }
    }

    private void tv_favor(BookCommentEntity recyclerData) {
        if (isLogin) {
            // User data is reloaded on each tap, so the account type reflects the latest stored
            // login. If none is stored, the tap does nothing.
            userinfo = UserInfoDao.getUserData(mContext);
            if (userinfo != null) {
                // Only personal accounts may like; any other account type gets a notice instead.
                if ("personal".equals(userinfo.account.account_type)) {
                    // On phones, code 1 with the like id means unlike and code 2 with the comment
                    // id means like, matching the direct cancleLike and addLike calls made on
                    // other devices.
                    if (recyclerData.account.like != null) {
                        if (MyApplication.getIsPhone(mContext)) {
                            EventBus.getDefault().post(new ReviewFavorEvent(1, recyclerData.account.like.id));
                        } else {
                            cancleLike(recyclerData.account.like.id);
                        }
                    } else {
                        if (MyApplication.getIsPhone(mContext)) {
                            EventBus.getDefault().post(new ReviewFavorEvent(2, recyclerData.comment.id));
                        } else {
                            addLike(recyclerData.comment.id);
                        }
                    }
                } else {
                    ViewHelp.showTips(mContext, mContext.getResources().getString(R.string.toast_organizational));
                }
            }
        } else {
            ActivityRequest.goLoginActivity(mContext);
        }
    }

    /**
     * Maps type.s to a Type constant and opens the reply detail screen for the given comment id.
     */
    private void tv_msg(String id) {
        if ("book".equals(type.s)) {
            LogUtil.e(tag, "跳转详情页");
            ActivityRequest.goReViewReplyDetailActivity(mContext, Type.book, id);
        } else if ("booklist".equals(type.s)) {
            ActivityRequest.goReViewReplyDetailActivity(mContext, Type.booklist, id);
        } else if ("episode".equals(type.s)) {
            ActivityRequest.goReViewReplyDetailActivity(mContext, Type.episode, id);
        } else if ("event".equals(type.s)) {
            ActivityRequest.goReViewReplyDetailActivity(mContext, Type.event, id);
        }
    }

    /**
     * Backs the nested reply list of one comment. It keeps the parent comment so reply targets can
     * be compared with its author and the more strip can open its detail.
     */
    private class MyReplayAdapter extends BaseAdapter {

        private List<ReplyCommentEntity> replyCommentEntities;
        private BookReViewDetailTo bookReViewDetailTo;

        public MyReplayAdapter(List<ReplyCommentEntity> replies, BookReViewDetailTo recyclerData) {

            replyCommentEntities = replies;
            bookReViewDetailTo = recyclerData;
        }

        @Override
        public int getCount() {
            // Caps the list at six rows: five replies plus a sixth row that also shows the more
            // strip. Example: 8 replies give 6 rows, and 5 replies give 5 rows with no strip.
            if (replyCommentEntities == null) {
                return 0;
            } else if (replyCommentEntities.size() > 5) {
                return 6;
            }
            return replyCommentEntities.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i_p, View view, ViewGroup viewGroup) {
            ReplayHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.com_replay_item, null);
                holder = new ReplayHolder(view);
                view.setTag(holder);
            } else {
                holder = (ReplayHolder) view.getTag();
            }
            // Given getCount, index 5 is the only one that reaches the else branch. That row still
            // shows reply 5's text, along with the more strip, which carries the parent comment as
            // its tag.
            if (i_p < 5) {
                holder.r_ll_more.setVisibility(View.GONE);
            } else {
                holder.r_ll_more.setVisibility(View.VISIBLE);
                holder.r_ll_more.setOnClickListener(holder);
                holder.r_ll_more.setTag(bookReViewDetailTo);
            }
            ReplyCommentEntity recyclerData = replyCommentEntities.get(i_p);
            holder.r_tv_name1.setText(recyclerData.comment.account.nickname);
            holder.r_tv_content.setText(recyclerData.comment.content);
            // When the reply answers the top-level author, the "reply to" name pair is hidden;
            // otherwise the target's nickname is shown.
            if (recyclerData.reply_to_whom.nickname.equals(bookReViewDetailTo.comment.account.nickname)) {
                holder.r_tv_name2.setVisibility(View.GONE);
                holder.r_tv_replay.setVisibility(View.GONE);
            } else {
                holder.r_tv_name2.setVisibility(View.VISIBLE);
                holder.r_tv_replay.setVisibility(View.VISIBLE);
                holder.r_tv_name2.setText(replyCommentEntities.get(i_p).reply_to_whom.nickname);
            }
            return view;
        }

        /**
         * Serves both as the cache of a reply row's child views and as the click handler for that
         * row's more strip.
         */
        private class ReplayHolder implements View.OnClickListener {
            public TextView r_tv_name1;
            public TextView r_tv_replay;
            public TextView r_tv_name2;
            public TextView r_tv_mao;
            public TextView r_tv_content;
            public LinearLayout r_ll_more;

            public ReplayHolder(View inflate) {
                r_tv_name1 = (TextView) inflate.findViewById(R.id.r_tv_name1);
                r_tv_replay = (TextView) inflate.findViewById(R.id.r_tv_replay);
                r_tv_name2 = (TextView) inflate.findViewById(R.id.r_tv_name2);
                r_tv_mao = (TextView) inflate.findViewById(R.id.r_tv_mao);
                r_tv_content = (TextView) inflate.findViewById(R.id.r_tv_content);
                r_ll_more = (LinearLayout) inflate.findViewById(R.id.r_ll_more);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.r_ll_more:
                        // The tag is the parent comment set in getView, and its detail screen is
                        // chosen from type.s in the same way as the other navigation taps.
                        BookReViewDetailTo recyclerData = (BookReViewDetailTo) v.getTag();
                        if ("book".equals(type.s)) {
                            LogUtil.e(tag, "跳转详情页");
                            ActivityRequest.goReViewReplyDetailActivity(mContext, Type.book, recyclerData.comment.id);
                        } else if ("booklist".equals(type.s)) {
                            ActivityRequest.goReViewReplyDetailActivity(mContext, Type.booklist, recyclerData.comment.id);
                        } else if ("episode".equals(type.s)) {
                            ActivityRequest.goReViewReplyDetailActivity(mContext, Type.episode, recyclerData.comment.id);
                        } else if ("event".equals(type.s)) {
                            ActivityRequest.goReViewReplyDetailActivity(mContext, Type.event, recyclerData.comment.id);
                        }
                        break;
                }
            }
        }
    }

}
