/*
 * Fills a search suggestion list with one text row per string, reusing recycled rows.
 */
package com.fendabex.langrui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendabex.langrui.R;

import java.util.List;

public class SearchTextAdapter extends ArrayAdapter<String> {
    private Context mContext;
    private List<String> mDataList;

    public SearchTextAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        mContext = context;
    }


    /**
     * Items come from this list, not from ArrayAdapter's own storage, so setData must run before
     * the adapter is shown; it does not notify.
     */
    public void setData(List<String> ls) {
        mDataList = ls;
    }


    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public String getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView mTv;
        String key = mDataList.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_text_layout, null);
            mTv = (TextView) convertView.findViewById(R.id.tv_search_key);
            // The TextView itself is the tag, so recycled rows skip the lookup.
            convertView.setTag(mTv);
        } else {
            mTv = (TextView) convertView.getTag();
        }
        mTv.setText(key);
        return convertView;
    }
}
