/*
 * Lists downloaded radio programmes by title and host, reusing rows through a holder kept in each
 * view's tag. The list is fixed by the constructor. It must not be null, because getCount reads
 * its size directly.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.download.RadioTabEntity;

import java.util.List;

public class DownLoadRadiosAdapter extends BaseAdapter {
    private Context context;
    private List<RadioTabEntity> list;
    
    public DownLoadRadiosAdapter(Context context,List<RadioTabEntity> listRadios){
    	this.context = context;
    	this.list = listRadios;
	}
    
	
    public int getCount() {
        // Unlike the book adapter, there is no null guard here: a null list throws
        // NullPointerException.
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) { 
        ViewHolder mHolder;
        // Rows are inflated and cached only when there is none to recycle. Binding then runs for
        // every row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_download_catagory, null);
            mHolder = new ViewHolder();
            mHolder.iv_cover = (ImageView) convertView.findViewById(R.id.img_head);
            mHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            mHolder.tv_authror_recorder_or_host = (TextView) convertView.findViewById(R.id.tv_author_recorder_or_host);
            convertView.setTag(mHolder);

        } else {
            mHolder = (ViewHolder) convertView.getTag();

        }
        RadioTabEntity entity = list.get(position);
        mHolder.tv_title.setText(entity.getTitle());
        // The host line is built by concatenation, so a null host shows as "null".
        mHolder.tv_authror_recorder_or_host.setText("主播"+"："+entity.getHost());
        return convertView;
    }

    public class ViewHolder {
        private ImageView iv_cover;
        private TextView tv_title,tv_authror_recorder_or_host;
    }
}
