/*
 * Binds one recommendation category row at view type 2: a coloured two-line tag, a go button and
 * four product covers. isForViewType checks the shared typeMapPos entry. convert casts the row
 * data to a ReferralsTo.Recommendation and wires each control to a screen. The tag and the go
 * button open the category by id and name. Each cover opens a bundle list or book detail, or
 * starts radio through RZBridge when the product has no book.
 */
package com.garveto.hdbaiting.adapter.itemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.ItemViewDelegate;
import com.garveto.hdbaiting.adapter.baseadapter.ViewHolder;
import com.garveto.hdbaiting.to.ReferralsTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.ui.tsg.ReferralsFragment;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import java.util.List;

public class ReferalDiyItem implements ItemViewDelegate<Object> {
    /**
     * Starts at -1; nothing shown here reads it.
     */
    private int DiyReferralsViewIndex = -1;
    private Context context;
    /**
     * Three background drawables for the tag, cycled by row position.
     */
    static final int[] colors = {R.drawable.bg_corners_8979d9_12, R.drawable.bg_corners_49a9d7_12, R.drawable.bg_corners_57be8a_12};
    /**
     * Overwritten by every isForViewType call with the entry just checked.
     */
    ReferralsFragment.ViewType type;
    private List<ReferralsFragment.ViewType> typeMapPos;

    public ReferalDiyItem(List<ReferralsFragment.ViewType> typeMapPos, Context context) {
        this.typeMapPos = typeMapPos;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_tsg_referrals_diy;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        int viewType = typeMapPos.get(position).viewType;
        type = typeMapPos.get(position);
        // Counts every call, matching or not. The tag colour follows the row's position instead.
        DiyReferralsViewIndex++;
        return viewType == 2;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        final ReferralsTo.Recommendation ro = (ReferralsTo.Recommendation) o;

        TextView tv_type = (TextView) holder.getView(R.id.tv_type);
        // Position modulo 3 picks the colour. Position 7 gives 7 % 3 = 1, the second drawable, so
        // adjacent rows differ.
        tv_type.setBackgroundResource(colors[position % colors.length]);
        try {
            // Puts the first two characters on two lines and drops any characters after them. For
            // a one-character name such as "A", subSequence(1, 2) throws and the catch shows the
            // whole name instead.
            tv_type.setText(ro.name.subSequence(0, 1) + "\n" + ro.name.subSequence(1, 2));
        } catch (Exception e) {
            tv_type.setText(ro.name);
        }
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag and the go button both open the same category screen, by label.
                ActivityRequest.goCategotyDetailForReferalActivity2(context, String.valueOf(ro.id), ro.name, "");
            }
        });
        holder.getView(R.id.go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRequest.goCategotyDetailForReferalActivity2(context, String.valueOf(ro.id), ro.name, "");
            }
        });
        // Four fixed cover slots, matching product indexes 0 to 3.
        final ImageView[] imgs = {
                (ImageView) holder.getView(R.id.view1),
                (ImageView) holder.getView(R.id.view2),
                (ImageView) holder.getView(R.id.view3),
                (ImageView) holder.getView(R.id.view4),
        };

        // A product whose book is null is treated as radio and opened through RZBridge. Otherwise
        // a bundle opens the editor-picks list and a single book opens its detail screen.
        imgs[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ro.products.get(0).book != null) {
                    if (ro.products.get(0).book.is_bundle) {
                        ActivityRequest.goEditorPicksListDetailActivity(context, ro.products.get(0).book.id, ro.products.get(0).book.title);
                    } else {
                        ActivityRequest.goBookDetailActivity(context, ro.products.get(0).book.is_bundle, ro.products.get(0).book.id);
                    }
                } else {
                    RZBridge.getInstance(context).goRadio(context);
                }
            }
        });
        imgs[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ro.products.get(1).book != null) {
                    if (ro.products.get(1).book.is_bundle) {
                        ActivityRequest.goEditorPicksListDetailActivity(context, ro.products.get(1).book.id, ro.products.get(1).book.title);
                    } else {
                        ActivityRequest.goBookDetailActivity(context, ro.products.get(1).book.is_bundle, ro.products.get(1).book.id);
                    }
                } else {
                    RZBridge.getInstance(context).goRadio(context);
                }
            }
        });
        imgs[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ro.products.get(2).book != null) {
                    if (ro.products.get(2).book.is_bundle) {
                        ActivityRequest.goEditorPicksListDetailActivity(context, ro.products.get(2).book.id, ro.products.get(2).book.title);
                    } else {
                        ActivityRequest.goBookDetailActivity(context, ro.products.get(2).book.is_bundle, ro.products.get(2).book.id);
                    }
                } else {
                    RZBridge.getInstance(context).goRadio(context);
                }
            }
        });
        imgs[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ro.products.get(3).book != null) {
                    if (ro.products.get(3).book.is_bundle) {
                        ActivityRequest.goEditorPicksListDetailActivity(context, ro.products.get(3).book.id, ro.products.get(3).book.title);
                    } else {
                        ActivityRequest.goBookDetailActivity(context, ro.products.get(3).book.is_bundle, ro.products.get(3).book.id);
                    }
                } else {
                    RZBridge.getInstance(context).goRadio(context);
                }
            }
        });
        // Each slot is made visible again for recycled rows. A missing product or a null book
        // throws inside the try, so with three products the fourth slot turns INVISIBLE and keeps
        // its space. The content description is set only when display returns without throwing.
        for (int i = 0; i < imgs.length; i++) {
            imgs[i].setVisibility(View.VISIBLE);
            try {
                ImageLoaderUtils.display(context, imgs[i], ro.products.get(i).book.cover);
                imgs[i].setContentDescription(ro.products.get(i).book.title+"封面");
            } catch (Exception e) {
                imgs[i].setVisibility(View.INVISIBLE);
            }
        }
    }
}
