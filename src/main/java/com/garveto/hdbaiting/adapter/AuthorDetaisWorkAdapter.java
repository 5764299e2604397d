/*
 * Lists an author's books, one row per AuthorDetailEntity.Books, showing the cover, the recorder
 * name and the title. The list passed to the constructor is kept by reference and read directly by
 * getCount and getView. Each row's click opens either the bundle list or the single book screen.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garveto.baitingsdk.entity.AuthorDetailEntity;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import java.util.List;

public class AuthorDetaisWorkAdapter extends BaseAdapter {
    private final String tag="AuthorDetaisWorkAdapter";
    private Context mContext;
    private List<AuthorDetailEntity.Books> mDataList;
    private IUserDetailsWorkListener listener;

    public AuthorDetaisWorkAdapter(Context context,IUserDetailsWorkListener listener,List<AuthorDetailEntity.Books> mDataList){
        this.mContext = context;
        this.listener = listener;
        // The caller's list is stored, not copied, so changes to it show after
        // notifyDataSetChanged. A null list would make getCount throw.
        this.mDataList = mDataList;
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
        ViewHolder holder = null;
        final AuthorDetailEntity.Books books = mDataList.get(position);
        if (convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_details_works,null);
            holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_user_details_work_img);
            holder.tvHost =(TextView) convertView.findViewById(R.id.tv_user_details_work_host);
            holder.tvTtitle = (TextView) convertView.findViewById(R.id.tv_user_details_work_title);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry leaves a recycled row's earlier contents in place, and its click does
        // nothing.
        if (null != books) {
            ViewGroup.LayoutParams layoutParams = holder.ivImg.getLayoutParams();
            if (!MyApplication.getIsPhone(mContext)) {
                // On non-phone layouts the cover is made square, sized for three across half the
                // screen after four dp20px gaps. With a 1600 px wide screen and a dp20px of 20 px,
                // (800 - 80) / 3 gives 240 px per side. On phones the layout's own size is kept.
                layoutParams.width = (mContext.getResources().getDisplayMetrics().widthPixels/2 - mContext.getResources().getDimensionPixelSize(R.dimen.dp20px)*4)/3;
                layoutParams.height = (mContext.getResources().getDisplayMetrics().widthPixels/2 - mContext.getResources().getDimensionPixelSize(R.dimen.dp20px)*4)/3;
            }
            holder.ivImg.setLayoutParams(layoutParams);
            ImageLoaderUtils.display3(mContext, holder.ivImg, books.book.cover);
            holder.tvHost.setText("播音："+books.book.recorder.name);
            holder.tvTtitle.setText(books.book.title);
        }
        // A new listener is set on every bind so that it captures the Books for the current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (books == null) {
                    return;
                }
                // Bundles open the editor picks list detail with their title, and other books open
                // the book detail screen. Both calls pass null as the last argument.
                if (books.book.is_bundle) {
                    ActivityRequest.goEditorPicksListDetailActivity(mContext, books.book.id, books.book.title, null);
                } else {
                    ActivityRequest.goBookDetailActivity(mContext, books.book.is_bundle, books.book.id,null);
                }
            }
        });
        return convertView;
    }
    public interface IUserDetailsWorkListener{
    }
    class ViewHolder{
        ImageView ivImg;
        TextView tvHost;
        TextView tvTtitle;
    }
}
