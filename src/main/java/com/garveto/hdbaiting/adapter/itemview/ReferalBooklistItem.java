/*
 * Binds the list row at view type 10, a grid of book lists. isForViewType checks the shared
 * typeMapPos entry for the position. convert then casts the row data to a List of BookBaseEntity
 * and hands it to a nested CommonAdapter. That adapter draws each book list as a cell with cover,
 * title and description that opens its detail screen.
 */
package com.garveto.hdbaiting.adapter.itemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.ItemViewDelegate;
import com.garveto.hdbaiting.adapter.baseadapter.ViewHolder;
import com.garveto.hdbaiting.entity.BookBaseEntity;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.tsg.ReferralsFragment;
import com.garveto.hdbaiting.widget.GridViewForReferal;

import java.util.List;

public class ReferalBooklistItem implements ItemViewDelegate<Object> {
    private Context context;
    private List<ReferralsFragment.ViewType> typeMapPos;

    public ReferalBooklistItem(List<ReferralsFragment.ViewType> typeMapPos, Context context) {
        this.typeMapPos = typeMapPos;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_tsg_referrals;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Only type 10 matches, and typeMapPos must have an entry for every position.
        return typeMapPos.get(position).viewType == 10;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        GridViewForReferal view = (GridViewForReferal) holder.getView(R.id.gridview);
        // One column on phones; other screens keep the column count from the layout.
        if (MyApplication.getIsPhone(context)) {
            view.setNumColumns(1);
        }

        List<BookBaseEntity> contant = (List<BookBaseEntity>) o;
        CommonAdapter adapter = new CommonAdapter(context, R.layout.item_tsg_referrals_redactor, contant) {
            @Override
            protected void convert(ViewHolder viewHolder, Object item, int position) {
                final BookBaseEntity o = (BookBaseEntity) item;
                viewHolder.setBackgroundRes(R.id.ll, R.drawable.sl_common_selector);
                ImageView view1 = (ImageView) viewHolder.getView(R.id.img);
                viewHolder.setImageUrl(R.id.img, o.cover);
                // This cell layout is shared with editor picks, so wrap_1 and the free-listen
                // button are hidden for book lists.
                viewHolder.getView(R.id.wrap_1).setVisibility(View.GONE);
                TextView tv_free_listen = (TextView) viewHolder.getView(R.id.tv_free_listen);
                tv_free_listen.setVisibility(View.GONE);
                viewHolder.setText(R.id.tv_name, o.title);
                // On non-phone screens the description is hidden, but its text is still set just
                // below.
                if (!MyApplication.getIsPhone(ReferalBooklistItem.this.context))
                    viewHolder.getView(R.id.tv_content).setVisibility(View.GONE);
                viewHolder.setText(R.id.tv_content, o.description);

                // Both listeners open the book list detail by id, using mContext inherited from
                // CommonAdapter. The free-listen view was hidden above, so in practice only the ll
                // tap is reachable.
                viewHolder.getView(R.id.tv_free_listen).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.goBookListDetailActivity(mContext, o.id);
                    }
                });
                viewHolder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.goBookListDetailActivity(mContext, o.id);
                    }
                });
            }
        };
        view.setAdapter(adapter);
    }
}
