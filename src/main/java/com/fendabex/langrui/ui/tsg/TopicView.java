/*
 * Shows a pair of cover images side by side for a topics, specials or publishers section. bindata
 * tags each image with its CoverBaseEntity and loads the cover; a slot with no entry becomes
 * invisible but keeps its space. A tap on an image reads that tag and opens the topic list detail
 * page for the entity's id, or shows a refresh tip when the tag is empty.
 */
package com.fendabex.langrui.ui.tsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.CoverBaseEntity;
import com.fendabex.langrui.ui.ActivityRequest;

import java.util.List;

class TopicView extends LinearLayout implements View.OnClickListener {

	private ReferralsFragment.ViewType type;

	public TopicView(Context context, ImageViewLoadHelp referralsImageViewLoadHelp) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		LayoutInflater.from(context).inflate(
				R.layout.item_tsg_referrals_topics, this);
		imageViewLoadHelp = referralsImageViewLoadHelp;
		img_left = (ImageView) findViewById(R.id.img_left);

		img_right = (ImageView) findViewById(R.id.img_right);

		img_left.setOnClickListener(this);
		img_right.setOnClickListener(this);
	}

	/**
	 * The type is saved for onClick, which uses it to decide where a tap leads.
	 */
	public void bindata(List<CoverBaseEntity> covers, ReferralsFragment.ViewType type) {
		this.type = type;
		// Tags are cleared first so that a slot whose binding fails has a null tag and so shows
		// the tip on click.
		img_left.setTag(null);
		img_right.setTag(null);
		img_left.setVisibility(View.VISIBLE);
		img_right.setVisibility(View.VISIBLE);
		if (!CollectionHelp.isEmpty(covers)) {

			try {
				CoverBaseEntity left = covers.get(0);
				img_left.setTag(left);
				imageViewLoadHelp.setImage(img_left, left.cover);
			} catch (Exception e) {
				img_left.setImageDrawable(null);
				img_left.setVisibility(View.INVISIBLE);
			}

			// With only one cover, get(1) throws and the right image is hidden; for example, a
			// list of size 1 shows the left image and leaves the right one invisible with a null
			// tag.
			try {
				CoverBaseEntity right = covers.get(1);
				img_right.setTag(right);
				imageViewLoadHelp.setImage(img_right, right.cover);
			} catch (Exception e) {
				img_right.setImageDrawable(null);
				img_right.setVisibility(View.INVISIBLE);
			}
		} else {
			// For a null or empty list both images are cleared and hidden, but they keep their
			// layout space.
			img_left.setImageDrawable(null);
			img_right.setImageDrawable(null);
			img_left.setVisibility(View.INVISIBLE);
			img_right.setVisibility(View.INVISIBLE);
		}
	}

	private ImageView img_left;
	private ImageView img_right;
	private ImageViewLoadHelp imageViewLoadHelp;

	@Override
	public void onClick(View v) {
		CoverBaseEntity entity = (CoverBaseEntity) v.getTag();
		if (entity == null) {
			ViewHelp.showTips(getContext(), getResources().getString(
					R.string.not_complete_datas_please_refresh));
		} else {
			// Topics, specials and publishers all open the same detail page with the entity id;
			// any other type does nothing.
			if (type == ReferralsFragment.ViewType.topics) {
				ActivityRequest.goTopicListDetailActivity(getContext(), entity.id);
			} else if (type == ReferralsFragment.ViewType.specials) {
				ActivityRequest.goTopicListDetailActivity(getContext(), entity.id);
			} else if (type == ReferralsFragment.ViewType.publishers) {
				ActivityRequest.goTopicListDetailActivity(getContext(), entity.id);
			}
		}

	}
}
