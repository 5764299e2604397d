/*
 * Binds a list of system-message items to list rows, picking one of two row layouts from the
 * current OptType. Callers push data with setData and switch the mode with setBarType. getView
 * then casts each item to ReplyCommentEntity for OPT_LEFT, to SysMsgEntity for OPT_CENTER, and to
 * CommentEntity for any other type, including before any type is set. The list contents must
 * therefore match the chosen type, or the cast in getView fails. Avatars are loaded with Glide and
 * cropped by CircleTransform, and tapping a reply area in OPT_LEFT opens the reply-comment screen
 * for that comment.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.entity.CommentEntity;
import com.garveto.hdbaiting.entity.OptType;
import com.garveto.hdbaiting.entity.ReplyCommentEntity;
import com.garveto.hdbaiting.entity.SysMsgEntity;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.widget.CircleTransform;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgAdapter extends BaseAdapter implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private final String tag = SystemMsgAdapter.class.getSimpleName();
    /**
     * Holds the list given to setData by reference, so later changes the caller makes to that list
     * show after the next notify.
     */
    private List<Object> resoulist = new ArrayList<>();
    private Context mContext;
    private IMyCollectListener listener;
    /**
     * Null until setBarType is called. getView treats null like any type other than OPT_LEFT and
     * OPT_CENTER and uses the plain layout.
     */
    private OptType mCurrBarType;

    /**
     * Reloaded from UserInfoDao each time an OPT_CENTER comment row is bound, and only its account
     * head is read.
     */
    private LoginTo userinfo;

    /**
     * The notification that makes rows rebind with the new type is the one from setData, which
     * runs after the type is stored. The data must already match the new mode when it fires.
     */
    public void setBarType(OptType barType) {
        notifyDataSetChanged();
        mCurrBarType = barType;
        setData(resoulist);
    }

    /**
     * Replaces the backing list and asks the attached list view to rebind.
     */
    public void setData(List<Object> tolist) {
        this.resoulist = tolist;
        notifyDataSetChanged();
    }


    public SystemMsgAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * Row-click callback that carries the row position.
     */
    public interface IMyCollectListener {
        void onItemClick(int postion);
    }


    /**
     * Row ids are positions, so they change after setData or a removal.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return resoulist.get(position);
    }

    @Override
    public int getCount() {
        return resoulist.size();
    }

    /**
     * List.remove shifts later items down, so every position after the removed one drops by one
     * before the rebind.
     */
    private void UnCollection(int position) {
        resoulist.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // OPT_LEFT and OPT_CENTER share the comment layout with avatar, nick names and time. Every
        // other type uses the text-and-time layout in the outer else branch.
        if (mCurrBarType == OptType.OPT_LEFT || mCurrBarType == OptType.OPT_CENTER) {
            final ViewHoler holder;
            if (view != null && view.getTag() != null
                    && view.getTag().equals(ViewHoler.class)) {
                holder = (ViewHoler) view.getTag();
            } else {

                // Inflated with a null parent, so the root's layout parameters from the XML are
                // not applied. The holder is stored as the view tag.
                holder = new ViewHoler();
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.item_sys_msg_comment, null);
                holder.mFace = (ImageView) view.findViewById(R.id.iv_sys_msg_face);
                holder.mLlReply = (LinearLayout) view.findViewById(R.id.ll_sys_msg_reply);

                holder.mSprit = (TextView) view.findViewById(R.id.tv_sys_msg_comment_spilt);
                holder.mTvContent = (TextView) view
                        .findViewById(R.id.tv_sys_msg_comment_text);
                holder.mTvNick1 = (TextView) view.findViewById(R.id.tv_sys_msg_comment_nick1);
                holder.mTvNick2 = (TextView) view.findViewById(R.id.tv_sys_msg_comment_nick2);

                holder.mTvTime = (TextView) view.findViewById(R.id.tv_sys_msg_time);
                // The reply area is tagged with the position only at inflation. The click listener
                // below captures its entity directly and does not read this tag.
                holder.mLlReply.setTag(position);
                view.setTag(holder);
            }

            // OPT_LEFT rows show a single nick name (the person replied to) with that person's
            // avatar, and the separator and second nick are hidden.
            if (mCurrBarType == OptType.OPT_LEFT) {
                holder.mTvNick2.setVisibility(View.GONE);
                holder.mSprit.setVisibility(View.GONE);

                final ReplyCommentEntity entity = (ReplyCommentEntity) resoulist.get(position);
                if (entity != null) {
                    holder.mTvTime.setText(entity.comment.created_at);
                    holder.mTvNick1.setText(entity.reply_to_whom.nickname);
                    LogUtil.e("head",entity.reply_to_whom.head);
                    Glide.with(mContext).load(entity.reply_to_whom.head)
                            .placeholder(R.drawable.ic_bitmap_loading)
                            .error(R.drawable.ic_bitmap_load_err)
                            .transform(new CircleTransform(mContext))
                            .crossFade()
                            .into(holder.mFace);
                    holder.mTvContent.setText(entity.comment.content);
                    // A new listener is set on each bind. A tap opens the reply screen for the
                    // comment of the bound row, passing its id as a string.
                    holder.mLlReply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityRequest.goReplyCommentActivity(mContext,String.valueOf(entity.comment.id));
                        }
                    });
                }


            } else {
                // OPT_CENTER rows hide the reply area and show the separator and second nick.
                holder.mLlReply.setVisibility(View.GONE);
                holder.mTvNick2.setVisibility(View.VISIBLE);
                holder.mSprit.setVisibility(View.VISIBLE);
                SysMsgEntity sysMsgEntity = (SysMsgEntity) resoulist.get(position);
                if (sysMsgEntity != null) {
                    // A comment entry takes precedence, and reply is read only when comment is
                    // null. An entry with neither leaves the row's texts unset.
                    if (sysMsgEntity.comment != null) {
                        holder.mTvTime.setText(sysMsgEntity.comment.created_at);
                        holder.mTvContent.setText(sysMsgEntity.comment.content);

                        // The avatar here is the logged-in user's own head from the stored login
                        // data, not a value from the entity.
                        userinfo = UserInfoDao.getUserData(mContext);
                        Glide.with(mContext).load(userinfo.account.head)
                                .placeholder(R.drawable.ic_bitmap_loading)
                                .error(R.drawable.ic_bitmap_load_err)
                                .transform(new CircleTransform(mContext))
                                .crossFade()
                                .into(holder.mFace);
                        holder.mSprit.setText("评论了");
                        // The target title comes from the book when present, otherwise from the
                        // event. With no product, the second nick keeps its inflated text.
                        if (sysMsgEntity.comment.product != null) {
                            if (sysMsgEntity.comment.product.book != null) {
                                holder.mTvNick2.setText(sysMsgEntity.comment.product.book.title);
                            } else {
                                holder.mTvNick2.setText(sysMsgEntity.comment.product.event.title);
                            }
                        }


                    } else if (sysMsgEntity.reply != null) {
                        holder.mTvTime.setText(sysMsgEntity.reply.comment.created_at);
                        holder.mTvContent.setText(sysMsgEntity.reply.comment.content);
                        // For replies the second nick is the person replied to. Neither the
                        // separator label nor the avatar is set on this path.
                        if (sysMsgEntity.reply.reply_to_whom != null) {
                            holder.mTvNick2.setText(sysMsgEntity.reply.reply_to_whom.nickname);
                        }
                    }
                }
            }
        } else {
            final SysMsgViewHolder holder;
            if (view != null && view.getTag() != null
                    && view.getTag().equals(SysMsgViewHolder.class)) {
                holder = (SysMsgViewHolder) view.getTag();
            } else {
                view = LayoutInflater.from(mContext).inflate(
                        R.layout.item_sys_msg, null);
                holder = new SysMsgViewHolder();
                holder.mTvText = (TextView) view.findViewById(R.id.tv_sys_msg_text);
                holder.mTvTime = (TextView) view.findViewById(R.id.tv_sys_msg_time);
                view.setTag(holder);
            }
            // Other modes expect plain CommentEntity items and show only their content and time.
            CommentEntity commentEntity = (CommentEntity) resoulist.get(position);
            if (commentEntity != null) {
                holder.mTvTime.setText(commentEntity.created_at);
                holder.mTvText.setText(commentEntity.content);
            }
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Does not empty the list. It only asks the list view to rebind from the current data.
     */
    public void clear() {
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }

    /**
     * Views of the plain item_sys_msg row.
     */
    class SysMsgViewHolder {
        TextView mTvText;
        TextView mTvTime;

    }


    /**
     * Views of the item_sys_msg_comment row, where mSprit is the label between the two nick names.
     */
    class ViewHoler {
        TextView mTvNick1;
        ImageView mFace;
        TextView mTvNick2;
        LinearLayout mLlReply;     // 回复条目的点击区域，仅在 OPT_LEFT 时使用
        TextView mTvTime;
        TextView mSprit;
        TextView mTvContent;
    }
}
