/*
 * Binds the section header row at view type 6, a title plus an optional label on the right.
 * convert reads the header's id and name from a ValueKeyImpl. Label taps go to the
 * CommomTitleOnClickListener given to setListener, which tells the sections apart by the integer
 * id stored in the label's tag.
 */
package com.garveto.hdbaiting.adapter.itemview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.ItemViewDelegate;
import com.garveto.hdbaiting.adapter.baseadapter.ViewHolder;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.o.ValueKeyImpl;
import com.garveto.hdbaiting.ui.tsg.ReferralsFragment;

import java.util.List;

public class ReferalCommonTitleItem implements ItemViewDelegate<Object> {
    private Context context;
    /**
     * Must be set before any label is tapped, because the click calls it without a null check.
     */
    CommomTitleOnClickListener listener;
    private List<ReferralsFragment.ViewType> typeMapPos;

    public ReferalCommonTitleItem(List<ReferralsFragment.ViewType> typeMapPos, Context context) {
        this.typeMapPos = typeMapPos;
        this.context = context;
    }

    public void setListener(CommomTitleOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_tsg_referrals_title;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return typeMapPos.get(position).viewType == 6;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        final ValueKeyImpl vk = (ValueKeyImpl) o;
        TextView tv_lable_item = (TextView) holder.getView(R.id.tv_lable_item);
        TextView tv_title_item = (TextView) holder.getView(R.id.tv_title_item);

        // Larger text on non-phone screens: setTextSize takes scaled pixels, so these are 18 and
        // 14 sp.
        if (!MyApplication.isPhone) {
            tv_title_item.setTextSize(18);
            tv_lable_item.setTextSize(14);
        }
        // Cast to int so the listener can read the section id back from the tag.
        tv_lable_item.setTag((int) vk.getID());
        tv_lable_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick(v);
            }
        });
        tv_title_item.setText(vk.getName());

        // Reset to visible first, because a recycled header whose label was hidden would otherwise
        // stay hidden.
        tv_lable_item.setVisibility(View.VISIBLE);
        // The recommendations section gets the diy text and no icon. Two sections, matched by
        // their localized names, show no label. Every other section gets the more text with the
        // icon on the right.
        if (vk.getID() == ReferralsFragment.ViewType.recommendations.ordinal()) {
            tv_lable_item.setText(R.string.diy);
            tv_lable_item.setCompoundDrawables(null, null, null, null);
        } else if (vk.getName().equals(context.getResources().getString(R.string.popular_recorder))
                || vk.getName().equals(context.getResources().getString(R.string.tips_tsg_title0))) {//热门主播
            tv_lable_item.setVisibility(View.GONE);
        } else {
            tv_lable_item.setText(R.string.more);
            tv_lable_item.setCompoundDrawables(null, null, ViewHelp.getDrawableBounds(context, R.drawable.ic_more_label_y), null);
        }
    }
    public interface CommomTitleOnClickListener {
         void OnClick(View v);
    }
}
