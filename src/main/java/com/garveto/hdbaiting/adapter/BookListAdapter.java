/*
 * Fills one list row per BookBaseEntity with its cover image, title and description, and hides the
 * wrap_1 block and the free-listen label. A tap on the row opens the book list detail screen for
 * the item's id, but only when the network status is not NOT_NETWORK.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.ViewHolder;
import com.garveto.hdbaiting.entity.BookBaseEntity;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.ui.ActivityRequest;

import java.util.List;

public class BookListAdapter extends CommonAdapter<BookBaseEntity> {
    public BookListAdapter(Context context, int layoutId, List<BookBaseEntity> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Binds one entity into the row held by viewHolder; every visible part is set on each call, so
     * a reused row keeps nothing from the item it showed before.
     */
    @Override
    protected void convert(ViewHolder viewHolder, final BookBaseEntity item, int position) {
        viewHolder.setBackgroundRes(R.id.ll, R.drawable.sl_common_selector);
        ImageView img = viewHolder.getView(R.id.img);
        viewHolder.setImageUrl(R.id.img, item.cover);
        // Both the wrap_1 block and the free-listen label are hidden on every bind, so no row
        // shows them, whatever state a reused row had.
        viewHolder.getView(R.id.wrap_1).setVisibility(View.GONE);
        TextView tv_free_listen = viewHolder.getView(R.id.tv_free_listen);
        tv_free_listen.setVisibility(View.GONE);
        viewHolder.setText(R.id.tv_name, item.title);
        viewHolder.setText(R.id.tv_content, item.description);
        viewHolder.getView(R.id.tv_free_listen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the tap does nothing and shows no message.
                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
                    ActivityRequest.goBookListDetailActivity(mContext, item.id);
                }
            }
        });
        // The whole row (ll) uses the same network check and opens the same detail screen with the
        // item's id.
        viewHolder.setOnClickListener(R.id.ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkHelper.getInstance(MyApplication.getInstance()).getStatus() != NetworkHelper.NOT_NETWORK) {
                    ActivityRequest.goBookListDetailActivity(mContext, item.id);
                }
            }
        });
    }
}
