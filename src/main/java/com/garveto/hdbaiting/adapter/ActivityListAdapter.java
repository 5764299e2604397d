/*
 * Backs a list of events, inflating one row per EventDetialEntity with a cover image, a title, a
 * time and collect, comment and like counters. getView binds a row and stores the row position on
 * each clickable child. onClick reads that position back and reports a type code with the position
 * to the IActivityListener, but only when the user was logged in at construction and is not an
 * organizational account. The login state and the user record are read once in the constructor.
 * setData replaces the whole list and then asks the list to redraw.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.EventDetialEntity;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.active.ActivityItem;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityListAdapter extends BaseAdapter implements View.OnClickListener {

    private final String tag="ActivityListAdapter";
    private Context mContext;
    /**
     * Type codes handed to onQucikBarClick: collect is 0, like is 1 and comment is 2.
     */
    public static final int ITEM_COLLECT = 0;
    public static final int ITEM_LIKE = 1;
    public static final int ITEM_COMMENT = ITEM_LIKE+1;
    private List<EventDetialEntity> mDataList = new ArrayList<>();
    private IActivityListener listener;
    private boolean isLogin;
    private LoginTo userinfo;

    public ActivityListAdapter(Context context, IActivityListener listener) {
        this.listener = listener;
        this.mContext = context;
        // The assignment inside the condition records the login state and loads the stored user
        // only when logged in. Both values are read only here, so onClick and isOrganizational use
        // the state as it was when the adapter was built.
        if (isLogin = MyApplication.getInstance().checkLogin(context))
            userinfo = UserInfoDao.getUserData(context);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityItem holder = null;
        EventDetialEntity item = mDataList.get(position);
        // A new row is inflated and its views are cached in an ActivityItem kept as the row's tag,
        // and a recycled row reuses that holder. Click listeners are attached only once because
        // they read the position from the view tag rather than capturing it.
        if (convertView == null) {
            holder = new ActivityItem();

            convertView =  LayoutInflater.from(mContext).inflate(R.layout.include_activity_item, null);
            holder.mCover = (ImageView) convertView.findViewById(R.id.iv_activity_item_bg);
            holder.mLlCollect = (LinearLayout) convertView.findViewById(R.id.ll_activity_item_collect);
            holder.mLlComment = (LinearLayout) convertView.findViewById(R.id.ll_activity_item_comment);
            holder.mLlLike = (LinearLayout) convertView.findViewById(R.id.ll_activity_item_like);
            holder.mTvCollectCount = (TextView) convertView.findViewById(R.id.tv_activity_item_collect_count);
            holder.mTvCommentCount = (TextView) convertView.findViewById(R.id.tv_activity_item_comment_count);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.time=(TextView)convertView.findViewById(R.id.time);
            holder.mTvLikeCount = (TextView) convertView.findViewById(R.id.tv_activity_item_like_count);
            holder.mIvLikeCount = (ImageView) convertView.findViewById(R.id.iv_activity_item_like_icon);
            holder.mIvCollectCount = (ImageView) convertView.findViewById(R.id.iv_activity_item_collect_icon);

            holder.mLlCollect.setOnClickListener(this);
            holder.mLlComment.setOnClickListener(this);
            holder.mLlLike.setOnClickListener(this);
            holder.mCover.setOnClickListener(this);
            holder.title.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ActivityItem) convertView.getTag();
        }
        // Positions are rewritten on every bind because a recycled row may now show a different
        // item, and onClick relies on this tag under R.id.tag.
        holder.mLlCollect.setTag(R.id.tag, position);
        holder.mLlComment.setTag(R.id.tag, position);
        holder.mLlLike.setTag(R.id.tag, position);
        holder.mCover.setTag(R.id.tag, position);
        holder.title.setTag(R.id.tag, position);

        // A missing account block means this user has no like or favorite, so both icons fall back
        // to the plain drawables and both counts to the _969696 color. When the block is present,
        // a non-null like or favorite switches that pair to the _click drawable and the _fa8100
        // color.
        if (item.account != null) {
            holder.mIvLikeCount.setImageResource(item.account.like == null ?
                    R.drawable.a_icon02_zan : R.drawable.a_icon02_zan_click);
            holder.mIvCollectCount.setImageResource(item.account.favorite == null ?
                    R.drawable.a_icon01_collect : R.drawable.a_icon01_collect_click);
            holder.mTvLikeCount.setTextColor(item.account.like == null ?
                    mContext.getResources().getColor(R.color._969696) : mContext.getResources().getColor(R.color._fa8100));
            holder.mTvCollectCount.setTextColor(item.account.favorite == null ?
                    mContext.getResources().getColor(R.color._969696) : mContext.getResources().getColor(R.color._fa8100));
        } else {
            holder.mIvLikeCount.setImageResource(R.drawable.a_icon02_zan);
            holder.mIvCollectCount.setImageResource(R.drawable.a_icon01_collect);
            holder.mTvLikeCount.setTextColor(mContext.getResources().getColor(R.color._969696));
            holder.mTvCollectCount.setTextColor(mContext.getResources().getColor(R.color._969696));
        }
        // Counts are turned into strings by concatenation, since setText with a bare int would be
        // read as a resource id.
        holder.mTvCollectCount.setText(item.stat.count_of_favorite + "");
        holder.mTvCommentCount.setText(item.stat.count_of_comment + "");
        holder.mTvLikeCount.setText(item.stat.count_of_like + "");
        // On non-phone layouts the title is capped at two lines with an end ellipsis. The trailing
        // newline makes a one-line title still fill two lines.
        if (!MyApplication.getIsPhone(mContext)){
            holder.title.setMaxLines(2);
            holder.title.setEllipsize(TextUtils.TruncateAt.END);
            holder.title.setText(item.event.title + "\n");
        } else {
            holder.title.setText(item.event.title + "");
        }
        holder.time.setText(item.event.event_time+"");
        ImageLoaderUtils.display(mContext, holder.mCover, item.event.cover);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The tag was set as an Integer in getView, so this unboxing cast works only on views
        // bound there.
        int position = (int) v.getTag(R.id.tag);
        // Cover and title clicks end here without notifying the listener.
        switch (id) {
            case R.id.iv_activity_item_bg:
            case R.id.title:
                return;
        }
        // Defaults to collect, and the next switch picks the code from the clicked bar.
        int type = ITEM_COLLECT;
        switch (id){
            case R.id.ll_activity_item_collect:
                type = ITEM_COLLECT;
                break;
            case R.id.ll_activity_item_comment:
                type = ITEM_COMMENT;
                break;
            case R.id.ll_activity_item_like:
                type = ITEM_LIKE;
                break;
        }
        // Nothing is reported when there is no listener or the user was not logged in at
        // construction. Organizational accounts get a tip instead.
        if (listener!= null && isLogin){
            if (isOrganizational()) return;
            listener.onQucikBarClick(type, position);
        }
    }

    /**
     * Returns true and shows the organizational toast when the stored user's account_type is
     * "organizational". With no stored user it returns false without a tip. Callers get the tip as
     * a side effect of the check.
     */
    public boolean isOrganizational() {
        if (userinfo != null)
            if (userinfo.account.account_type.equals("organizational")) {
                ViewHelp.showTips(mContext, mContext.getString(R.string.toast_organizational));
                return true;
            }
        return false;
    }

    public interface IActivityListener {
        void onQucikBarClick(int type, int position);
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not reach the rows until setData is called again.
     */
    public void setData(List<EventDetialEntity> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }
}
