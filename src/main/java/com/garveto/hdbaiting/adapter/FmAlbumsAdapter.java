/*
 * Lists RadiosEntity items as rows showing a cover image, title, subtitle, host name and total
 * play count. The list starts empty, and setData swaps it without asking for a redraw. getView
 * reuses rows through a ViewHolder kept as the view's tag.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.entity.RadiosEntity;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class FmAlbumsAdapter extends BaseAdapter {

    private final String tag = "FmAlbumsAdapter";
    private List<RadiosEntity> mDataList;

    /**
     * The list must not be null, because getCount reads its size directly.
     */
    public void setData(List<RadiosEntity> data) {
        this.mDataList = data;
    }

    private Context mContext;

    public FmAlbumsAdapter(Context context) {
        // Starting with an empty list keeps getCount at zero before the first setData.
        mDataList = new ArrayList<>();
        this.mContext = context;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fm_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RadiosEntity entity = mDataList.get(position);

        // The host name follows a fixed label prefix and needs radio.host to be non-null.
        holder.mTvFmListAnchor.setText("主播：" + entity.radio.host.name);

        // Converted to a String so setText does not take the number as a resource id.
        holder.mTvFmListPlayCount.setText(entity.stat.total_count_of_play + "");

        holder.mTvFmListMainTitle.setText(entity.radio.title);

        holder.mTvFmListSecondTitle.setText(entity.radio.subtitle);

        // The cover is reloaded on every bind, so a recycled row shows the new item's image
        // instead of the old one.
        ImageLoaderUtils.display3(mContext, holder.mIvFmListImg, entity.radio.cover);

        return convertView;
    }

    /**
     * Non-static inner holder whose fields ButterKnife.bind fills from the row view.
     */
    public class ViewHolder {
        @BindView(R.id.iv_fm_list_img)
        ImageView mIvFmListImg;
        @BindView(R.id.tv_fm_list_main_title)
        TextView mTvFmListMainTitle;
        @BindView(R.id.tv_fm_list_second_title)
        TextView mTvFmListSecondTitle;
        @BindView(R.id.tv_fm_list_anchor)
        TextView mTvFmListAnchor;
        @BindView(R.id.tv_fm_list_play_count)
        TextView mTvFmListPlayCount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
