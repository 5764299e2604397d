package com.garveto.hdbaiting.adapter.baseadapter.lv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garveto.hdbaiting.adapter.baseadapter.MultiItemTypeAdapter;

import java.util.List;

/**
 * A grid or list adapter with one kind of row, inflated from layoutId and bound by convert. The
 * adapter keeps its own copy of the data; addAll and clear change it.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected final int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}
