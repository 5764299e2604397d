/*
 * Draws the header row of one section: a title, a clickable label and two dividers. The label's
 * clicks go to the owning ReferralsFragment, and its tag carries the section id so the fragment
 * can tell which section was tapped. bindata picks the label's text and icon from the section.
 */
package com.fendabex.langrui.ui.tsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.o.ValueKeyImpl;

class TitleCommonHoldView extends LinearLayout {

	public TitleCommonHoldView(Context context, ReferralsFragment rf) {
		super(context);
		this.rf=rf;
		setOrientation(LinearLayout.VERTICAL);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_tsg_referrals_title, this);
		tv_title_item = (TextView) findViewById(R.id.tv_title_item);
		tv_lable_item = (TextView) findViewById(R.id.tv_lable_item);
		tv_lable_item.setOnClickListener(rf);
		dividers[0] = findViewById(R.id.divider);
		dividers[1] = findViewById(R.id.divider1);
		// The arrow drawable is stored on the fragment and built only once, so every header row
		// shares it.
		if(rf.ic_more_label_y==null){
			rf.ic_more_label_y = ViewHelp.getDrawableBounds(context, R.drawable.ic_more_label_y);				
		}
	}

	public void bindata(ValueKeyImpl vk, int pos) {
		// The id is narrowed to int and boxed; the fragment's click handler reads it back from
		// this tag.
		tv_lable_item.setTag(Integer.valueOf((int) vk.getID()));
		// Both dividers are reset to visible first because rows are rebound, so an earlier GONE
		// must not carry over; the first section then hides the top divider.
		dividers[0].setVisibility(View.VISIBLE);
		dividers[1].setVisibility(View.VISIBLE);
		if (pos == 0) {
			dividers[0].setVisibility(View.GONE);
		}
		tv_title_item.setText(vk.getName());
		tv_lable_item.setVisibility(View.VISIBLE);
		// The recommendations section is found by comparing the id with that enum constant's
		// ordinal; it gets the "diy" label with no icon.
		if (vk.getID() == ReferralsFragment.ViewType.recommendations.ordinal()) {
			tv_lable_item.setText(R.string.diy);
			tv_lable_item.setCompoundDrawables(null, null, null, null);
		}else if(vk.getName().equals(getResources().getString(R.string.popular_recorder))){
			tv_lable_item.setVisibility(View.GONE);
		} else {
			tv_lable_item.setText(R.string.more);
			tv_lable_item.setCompoundDrawables(null, null,
					rf.ic_more_label_y, null);
		}
	}

	private TextView tv_title_item;
	private TextView tv_lable_item;
	private View[] dividers = new View[2];
	ReferralsFragment rf;

}
