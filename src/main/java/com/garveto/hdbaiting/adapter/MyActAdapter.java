/*
 * Shows a user's activity history as rows with an event title and a publish time, and tapping a
 * row opens that event's detail page. The constructor receives the list and keeps it by reference;
 * UnCollection and clear shrink it in place and refresh. Each row's cancel text reports the row
 * position and the history entry id to IMyCollectListener, but only if the user was logged in when
 * the adapter was built. A separate more button toggles an expandable panel through the shared
 * onClick.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.entity.ActHistoryEntity;
import com.garveto.hdbaiting.entity.OptType;
import com.garveto.hdbaiting.ui.ActivityRequest;

import java.util.List;

public class MyActAdapter extends BaseAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context mContext;
    private OptType mCurrBarType;
    private boolean isLogin;
    private List<ActHistoryEntity> mDataList;
    private IMyCollectListener listener;

    public MyActAdapter(Context context, IMyCollectListener listener, List<ActHistoryEntity>
            dataList) {
        // Login state is read once here and never refreshed, so logging in or out later does not
        // change what the cancel button does.
        isLogin = MyApplication.getInstance().checkLogin(context);
        this.mContext = context;
        this.listener = listener;
        this.mDataList = dataList;
    }

    public void setBarType(OptType type) {
        this.mCurrBarType = type;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty here, though getItem, UnCollection and clear still need
        // a non-null list.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void UnCollection(int pos) {
        // Positions from the cancel callback are the positions at bind time, so pos must still
        // match the row when this is called.
        mDataList.remove(pos);

        notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHoler holder = null;
        if (convertView == null) {
            holder = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collect_expand_layout, null);
            holder.flMore = (FrameLayout) convertView.findViewById(R.id.ff_collect_more);
            holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_collect_img);
            holder.rlMore = (RelativeLayout) convertView.findViewById(R.id.rl_collect_more);
            holder.tvCount = (TextView) convertView.findViewById(R.id.tv_collect_count);
            holder.tvHost = (TextView) convertView.findViewById(R.id.tv_collect_host);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_collect_title);
            holder.llCancleCollect = (LinearLayout) convertView.findViewById(R.id.ll_collect_cancle);
            holder.tvUpdateStatus = (TextView) convertView.findViewById(R.id.tv_collect_update_status);
            holder.llUpdateStatus = (LinearLayout) convertView.findViewById(R.id.ll_collect_update_status);
            holder.tvCancelCollect = (TextView) convertView.findViewById(R.id.tv_collect_cancel);
            holder.flMore.setOnClickListener(this);
            // The per-row listener set in every bind below replaces this one, so onClick never
            // receives cancel clicks.
            holder. tvCancelCollect.setOnClickListener(this);
            holder.flMore.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHoler) convertView.getTag();
        }
        final ActHistoryEntity entity = mDataList.get(position);
        holder.tvUpdateStatus.setVisibility(View.GONE);
        holder.llUpdateStatus.setVisibility(View.GONE);
        holder.tvTitle.setText(entity.event.title);

        holder.tvCount.setVisibility(View.GONE);
        // Collapsing the panel on every bind stops an expanded state from carrying over when a row
        // view is recycled for another entry.
        holder.rlMore.setVisibility(View.GONE);
        // Keeps the first 17 characters of created_at; a shorter string makes substring throw.
        holder.tvHost.setText("发布时间 ："+entity.created_at.substring(0,17));
        holder.tvCancelCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(isLogin){
                    long id1 = entity.id;
                    // The long id is narrowed to int, so values above Integer.MAX_VALUE wrap. The
                    // listener must be non-null whenever isLogin is true.
                    listener.onItemClick(position, (int) id1);
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ActivityRequest.goActivityDetails(mContext,String.valueOf(entity.event.id));
            }
        });


        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ff_collect_more:
                // The more button carries its row's holder as a tag, which was set when the row
                // was inflated.
                ViewHoler holder = (ViewHoler) v.getTag();
                if (holder.rlMore.getVisibility() != View.VISIBLE) {
                    holder.rlMore.setVisibility(View.VISIBLE);
                } else {
                    holder.rlMore.setVisibility(View.GONE);
                }
                break;
        }
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
    public void clear(){
        mDataList.clear();
        notifyDataSetChanged();
    }
    class ViewHoler {
        TextView tvCount, tvTitle, tvHost, tvUpdateStatus, tvCancelCollect;
        ImageView ivImg;
        FrameLayout flMore;
        LinearLayout llCancleCollect, llUpdateStatus;
        RelativeLayout rlMore;

    }

    public interface IMyCollectListener {
        void onItemClick(int pos, int id);

    }
}
