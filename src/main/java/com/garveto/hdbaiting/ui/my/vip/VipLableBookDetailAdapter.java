/*
 * Shows products as rows with each book's title, description and cover image, and opens a detail
 * screen when a row is tapped. The list is kept by reference, so its owner changes it and notifies
 * the adapter. A bundle opens the editor-picks list detail screen and any other book opens the
 * book detail screen, both tagged "my".
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garveto.baitingsdk.to.CategotyDetailTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import java.util.List;

public class VipLableBookDetailAdapter extends RecyclerView.Adapter<VipLableBookDetailAdapter.MyViewHolder> {

    private Context mContext;
    private List<CategotyDetailTo.Product> list;
    private LayoutInflater mLayoutInflater;

    public VipLableBookDetailAdapter(List<CategotyDetailTo.Product> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's size attributes from the XML are not applied
        // and the layout manager supplies default layout params instead.
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_tsg_referrals_redactor, null));
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CategotyDetailTo.Product product = list.get(position);
        holder.title.setText(product.book.title);
        holder.tv_content.setText(product.book.description);

        // Hidden on every bind, so a recycled row never shows it.
        holder.tv_free_listen.setVisibility(View.GONE);

        if (product != null) {
            // The thumbnail is preferred; the full cover is used only when the thumbnail is null.
            // Both show ic_bitmap_loading while loading.
            if (product.book.thumbnail != null) {
                ImageLoaderUtils.display(mContext, holder.cover, product.book.thumbnail, R.drawable.ic_bitmap_loading);
            } else {
                ImageLoaderUtils.display(mContext, holder.cover, product.book.cover, R.drawable.ic_bitmap_loading);
            }
        }

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // product is final and captured here, so the click acts on the product bound to
                // this row at bind time.
                if (product.book.is_bundle) {
                    ActivityRequest.goEditorPicksListDetailActivity(mContext, product.book.id, product.book.title, "my");
                } else {
                    // is_bundle is always false on this branch.
                    ActivityRequest.goBookDetailActivity(mContext, product.book.is_bundle, product.book.id, "my");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size() > 0 ? list.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView type;
        public TextView title;
        public TextView tv_free_listen;
        public TextView tv_content;
        public ImageView cover;
        public LinearLayout ll;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_name);
            tv_free_listen = (TextView) itemView.findViewById(R.id.tv_free_listen);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            title = (TextView) itemView.findViewById(R.id.tv_name);
            cover = (ImageView) itemView.findViewById(R.id.img);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }

}
