/*
 * Renders a topics row of two cover images side by side. isForViewType claims positions whose
 * typeMapPos entry has viewType 0. convert puts the first two CoverBaseEntity items on the left
 * and right images and stores each under the R.id.tag view tag. The class is itself the click
 * listener: it reads that tag back to open the topic list by id.
 */
package com.garveto.hdbaiting.adapter.itemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.ItemViewDelegate;
import com.garveto.hdbaiting.adapter.baseadapter.ViewHolder;
import com.garveto.hdbaiting.entity.CoverBaseEntity;
import com.garveto.hdbaiting.help.CollectionHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.tsg.ReferralsFragment;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;

import java.util.List;

/**
 * 推荐 话题
 */

public class ReferalTopicItem implements ItemViewDelegate<Object>, View.OnClickListener {
    private List<ReferralsFragment.ViewType> typeMapPos;
    private Context context;

    public ReferalTopicItem(List<ReferralsFragment.ViewType> typeMapPos, Context context) {
        this.typeMapPos = typeMapPos;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_tsg_referrals_topics;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        int viewType = typeMapPos.get(position).viewType;
        return viewType == 0;
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {

        List<CoverBaseEntity> list = (List<CoverBaseEntity>) data;
        LogUtil.e("========", list.size() + "");
        ImageView img_left = holder.getView(R.id.img_left);
        ImageView img_right = holder.getView(R.id.img_right);
        img_left.getLayoutParams();
        // Reset to visible because the empty branch below hides both images and rows are reused.
        img_left.setVisibility(View.VISIBLE);
        img_right.setVisibility(View.VISIBLE);
        if (!CollectionHelp.isEmpty(list)) {
            CoverBaseEntity coverBaseEntity = list.get(0);
            img_left.setTag(R.id.tag, coverBaseEntity);
            ImageLoaderUtils.display(context, img_left, coverBaseEntity.cover);
            img_left.setOnClickListener(this);
            img_left.setContentDescription(coverBaseEntity.title+"主题封面");
            // A non-empty list is expected to hold at least two topics, since index 1 fills the
            // right image.
            CoverBaseEntity coverBaseEntity2 = list.get(1);
            ImageLoaderUtils.display(context, img_right, coverBaseEntity2.cover);
            img_right.setTag(R.id.tag, coverBaseEntity2);
            img_right.setOnClickListener(this);
            img_right.setContentDescription(coverBaseEntity2.title+"主题封面");
        } else {
            // Clearing the drawables keeps a reused row from showing the previous row's covers.
            img_left.setImageDrawable(null);
            img_right.setImageDrawable(null);
            img_left.setVisibility(View.INVISIBLE);
            img_right.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public void onClick(View v) {
        // One listener serves both images; the entity comes from the tag that convert attached.
        CoverBaseEntity coverBaseEntity = (CoverBaseEntity) v.getTag(R.id.tag);
        ActivityRequest.goTopicListDetailActivity(context, coverBaseEntity.id);
    }
}
