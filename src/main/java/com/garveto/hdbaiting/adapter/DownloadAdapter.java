/*
 * Feeds a list of SectionTabEntity rows into an AdapterView, showing each entry's title and size
 * and, in edit mode, a delete control. The caller supplies the list with setData and toggles edit
 * mode with setEditMode. getView stores each row's position in the tags of its delete and body
 * views, and onClick reads that tag back to tell the IDownAdapter callback which entry was deleted
 * or tapped. A delete also removes the entry from the same list object the caller passed in.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.download.SectionTabEntity;

import java.util.List;

public class DownloadAdapter extends BaseAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context mContext;
    private List<SectionTabEntity> mData;
    private boolean isEdit = false;
    /**
     * Receives row-tap and delete events. It may be null, in which case a delete still happens
     * locally but nobody is notified.
     */
    private IDownAdapter listener;

    public DownloadAdapter(Context context, IDownAdapter listener) {
        this.mContext = context;
        this.listener = listener;
    }

    //用来设置显示还是隐藏，即删除项
    public void setEditMode(boolean edit) {
        // Only stores the flag; rows show or hide the delete control the next time getView binds
        // them.
        this.isEdit = edit;
    }

    /**
     * 显示数据
     *
     * @param mData
     */
    public void setData(List<SectionTabEntity> mData) {
        // Keeps the caller's list by reference, so removals in onClick change it too. It must be
        // set before the adapter is queried, because getCount reads it without a null check.
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_download_layout, null);
            holder.tvSize = (TextView) convertView.findViewById(R.id.tv_down_size);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_down_title);
            holder.llDel = (LinearLayout) convertView.findViewById(R.id.ll_down_del);
            holder.rl_down_section = (RelativeLayout) convertView.findViewById(R.id.rl_down_section);
            // The adapter handles both clicks itself, so each listener is attached once per
            // inflated row rather than on every bind.
            holder.llDel.setOnClickListener(this);
            holder.rl_down_section.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Positions are rewritten on every bind because a recycled row may now stand for a
        // different index.
        holder.llDel.setTag(position);
        holder.rl_down_section.setTag(position);
        SectionTabEntity item = mData.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvSize.setText(item.getFile_size() / 1024 / 1024 + "MB");
        if (isEdit) {//编辑状态显示删除按钮图片
            holder.llDel.setVisibility(View.VISIBLE);
        } else {
            holder.llDel.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvSize;
        TextView tvTitle;
        LinearLayout llDel;
        RelativeLayout rl_down_section;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_down_del:
                // The listener is told before the removal, so pos still indexes the deleted entry
                // in the shared list when the callback runs.
                int pos = (int) v.getTag();
                if (listener != null) {
                    listener.onDelClick(pos);
                }
                mData.remove(pos);
                notifyDataSetChanged();
                break;
            case R.id.rl_down_section:
                int pos1 = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(pos1);
                }
                break;
        }

    }

    public interface IDownAdapter {
        void onItemClick(int pos);

        void onDelClick(int pos);
    }
}
