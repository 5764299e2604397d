/*
 * Binds the list row at view type 4, a grid of recorder entries. The owning adapter asks
 * isForViewType about a position, which looks up the row kind in the shared typeMapPos list. It
 * then calls convert with that row's data, a List of Hot_recorders. convert fills a
 * GridViewForReferal through a nested CommonAdapter whose own convert binds one recorder per cell:
 * the name, the avatar, and up to three product covers, each wired to a detail screen.
 */
package com.garveto.hdbaiting.adapter.itemview;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.ItemViewDelegate;
import com.garveto.hdbaiting.adapter.baseadapter.ViewHolder;
import com.garveto.hdbaiting.to.ReferralsTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.tsg.ReferralsFragment;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.widget.GridViewForReferal;

import java.util.List;

/**
 * Holds no row data of its own, because the data arrives as the convert argument. typeMapPos must
 * have an entry for every position the adapter asks about, or get throws.
 */
public class ReferalActorTopItem implements ItemViewDelegate<Object> {
    private Context context;
    /**
     * Overwritten on each isForViewType call with the entry just checked, whether or not it
     * matched; nothing shown here reads it.
     */
    ReferralsFragment.ViewType type;
    /**
     * Position-indexed list of row kinds, shared with the caller; this class only reads it.
     */
    private List<ReferralsFragment.ViewType> typeMapPos;

    public ReferalActorTopItem(List<ReferralsFragment.ViewType> typeMapPos, Context context) {
        this.typeMapPos = typeMapPos;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_tsg_referrals;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // The kind comes from the shared map, because item is a plain Object.
        int viewType = typeMapPos.get(position).viewType;
        type = typeMapPos.get(position);
        return viewType == 4;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        GridViewForReferal view = (GridViewForReferal) holder.getView(R.id.gridview);
        // One column on phones and two on other screens, chosen on every bind.
        if (MyApplication.getIsPhone(context)) {
            view.setNumColumns(1);
        } else {
            view.setNumColumns(2);
        }

        // Unchecked cast: the caller must put a List of Hot_recorders at this position, or a
        // ClassCastException surfaces when a cell is bound.
        List<ReferralsTo.Hot_recorders> hot_recorderses = (List<ReferralsTo.Hot_recorders>) o;
        // A new inner adapter is built on every bind, so the grid always shows this row's current
        // list.
        CommonAdapter adapter = new CommonAdapter(context, R.layout.item_tsg_actor_top, hot_recorderses) {
            @Override
            protected void convert(ViewHolder viewHolder, Object item, int position) {
                final ReferralsTo.Hot_recorders ro = (ReferralsTo.Hot_recorders) item;
                viewHolder.setText(R.id.tv_name, ro.recorder.name);
                Log.d("debug", "images.length = " + ro.products.size());

                // Three fixed cover slots, so products past index 2 are not shown.
                final ImageView[] imgs = {
                        (ImageView) viewHolder.getView(R.id.view1),
                        (ImageView) viewHolder.getView(R.id.view2),
                        (ImageView) viewHolder.getView(R.id.view3),
                };
                ImageView img_head = (ImageView) viewHolder.getView(R.id.img_head);
                img_head.setContentDescription("主播"+ro.recorder.name+"封面");
                // The avatar and view4 both open the same recorder detail screen by recorder id.
                img_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.goRecorderDetailActivity(ReferalActorTopItem.this.context, ro.recorder.id);
                    }
                });
                viewHolder.setOnClickListener(R.id.view4, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.goRecorderDetailActivity(ReferalActorTopItem.this.context, ro.recorder.id);
                    }
                });
                // A bundle opens the editor-picks list with its title, and a single book opens
                // book detail. A product whose book is null does nothing.
                imgs[0].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ro.products.get(0).book!=null) {
                            if (ro.products.get(0).book.is_bundle) {
                                ActivityRequest.goEditorPicksListDetailActivity(ReferalActorTopItem.this.context, ro.products.get(0).book.id, ro.products.get(0).book.title);
                            } else {
                                ActivityRequest.goBookDetailActivity(ReferalActorTopItem.this.context, ro.products.get(0).book.is_bundle, ro.products.get(0).book.id);
                            }
                        }
                    }
                });
                imgs[1].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ro.products.get(1).book!=null) {
                            if (ro.products.get(1).book.is_bundle) {
                                ActivityRequest.goEditorPicksListDetailActivity(ReferalActorTopItem.this.context, ro.products.get(1).book.id, ro.products.get(1).book.title);
                            } else {
                                ActivityRequest.goBookDetailActivity(ReferalActorTopItem.this.context, ro.products.get(1).book.is_bundle, ro.products.get(1).book.id);
                            }
                        }
                    }
                });
                imgs[2].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ro.products.get(2).book!=null) {
                            if (ro.products.get(2).book.is_bundle) {
                                ActivityRequest.goEditorPicksListDetailActivity(ReferalActorTopItem.this.context, ro.products.get(2).book.id, ro.products.get(2).book.title);
                            } else {
                                ActivityRequest.goBookDetailActivity(ReferalActorTopItem.this.context, ro.products.get(2).book.is_bundle, ro.products.get(2).book.id);
                            }
                        }
                    }
                });
                Glide.with(ReferalActorTopItem.this.context).load(ro.recorder.head).into(img_head);

                // Each slot is first made visible again, because the cell may be recycled from one
                // that hid it. If the recorder has two products, get(2) throws and the third slot
                // turns INVISIBLE, which keeps its space so the cell layout does not shift.
                for (int i = 0; i < imgs.length; i++) {
                    imgs[i].setVisibility(View.VISIBLE);
                    try {
                        ImageLoaderUtils.display(ReferalActorTopItem.this.context, imgs[i], ro.products.get(i).book.cover);
                    }catch (Exception e){
                        imgs[i].setVisibility(View.INVISIBLE);
                    }
                }
            }
        };
        // Replaces any adapter left on the recycled grid.
        view.setAdapter(adapter);
    }

}
