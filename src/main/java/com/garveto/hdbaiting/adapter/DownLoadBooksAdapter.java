/*
 * Lists downloaded books with a title, a combined author and narrator line, and a cover loaded
 * through ImageLoaderUtils. Rows are reused through a holder kept in each view's tag. setData
 * swaps the list and refreshes the view, and a null list counts as zero rows.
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
import com.garveto.hdbaiting.download.BookTabEntity;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import java.util.List;

public class DownLoadBooksAdapter extends BaseAdapter {
    private Context context;
    private List<BookTabEntity> list;
    
    public DownLoadBooksAdapter(Context context, List<BookTabEntity> listBooks) {
    	this.context = context;
    	this.list = listBooks;
	}
    
    public void setData(List<BookTabEntity> listBooks) {
    	this.list = listBooks;
        notifyDataSetChanged();
	}
	
    public int getCount() {
        // A null list gives zero rows, so the view shows as empty instead of throwing.
        return (list == null ) ? 0 : list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) { 
        ViewHolder mHolder;
        // Rows are inflated and cached only when the view has none to recycle. The binding below
        // runs in both cases, so a reused row shows the current item.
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
        BookTabEntity entity = list.get(position);
        mHolder.tv_title.setText(entity.getTitle());
        // Author and narrator are joined into one line. A null value from either getter prints as
        // the text "null".
        mHolder.tv_authror_recorder_or_host.setText("作者："+entity.getAuthor()+" "+"播音: "+ entity.getRecorder());
        ImageLoaderUtils.display(context, mHolder.iv_cover, entity.getCover());
        return convertView;
    }


    public class ViewHolder {
        private ImageView iv_cover;
        private TextView tv_title,tv_authror_recorder_or_host;
    }

  
}
