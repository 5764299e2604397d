/*
 * Builds one referral tile from a referral item that holds a radio entry, a book, or both. The
 * tile has a cover image with a status mark, a title and an optional content line. The static
 * getItemH gives a tile size from the screen width, and the constructor fixes the cover height
 * from the shared image loader. bindata resets and refills the views on every call, so one
 * instance can be bound again to another item.
 */
package com.fendabex.langrui.ui.tsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.to.ReferralsTo;

class ItemReferralsView extends LinearLayout  {

	/**
	 * Takes the screen width, subtracts four times the dp20px dimension and splits the rest in
	 * three with integer division; for example, a 1080 px screen and a 20 px dimension give (1080
	 * - 80) / 3 = 333.
	 */
	public static int getItemH(Context context) {
		int width = context.getResources().getDisplayMetrics().widthPixels
				- context.getResources().getDimensionPixelSize(
						R.dimen.dp20px)
				* 4;

		return width / 3;
	}

	
	private ImageView img_head;
	private ImageView img_status;
	private TextView tv_title;
	private TextView tv_content;
	private ImageViewLoadHelp imageViewLoadHelp;

	public ItemReferralsView(Context context,
			ImageViewLoadHelp imageViewLoadHelp) {
		super(context);
		this.imageViewLoadHelp = imageViewLoadHelp;
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_tsg_referrals_item, this);
		img_head = (ImageView) findViewById(R.id.img_head);
		img_status = (ImageView) findViewById(R.id.img_status);
		// The cover and its parent container both take the loader's height before any binding
		// happens.
		img_head.getLayoutParams().height = imageViewLoadHelp.getHeight();
		((View) img_head.getParent()).getLayoutParams().height = imageViewLoadHelp
				.getHeight();
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_content = (TextView) findViewById(R.id.tv_content);
	}

	public void bindata(ReferralsTo.Content item, ReferralsFragment.ViewType type) {

		this.setTag(item);
		// Clears what an earlier bind left behind, since the content line and the status mark are
		// only set again on some branches.
		tv_content.setVisibility(View.VISIBLE);
		tv_content.setText("");	 	
		img_status.setImageDrawable(null);
		final String title;
		final String imageUrl;
		// A radio entry wins over a book for the title and cover. The continue mark appears
		// whenever a book is present and its status is not final.
		if(item.radio!=null){
			title=item.radio.title;
			imageUrl=item.radio.cover;
			if(item.book!=null && !item.book.isStatusFinal()){
				img_status.setImageResource(R.drawable.ic_book_state_continue_mark);
			}
		}else{
			title=item.book.title;
			imageUrl=item.book.cover;
			if(!item.book.isStatusFinal()){
				img_status.setImageResource(R.drawable.ic_book_state_continue_mark);
			}
		}
		tv_title.setText(title);
 
			
		imageViewLoadHelp.setImage(img_head,
				imageUrl);
		 
		 	// Only best_authors shows the content line, as a label plus the host or author name;
		 	// new_arrivals and every other type hide it.
		 	if (type == ReferralsFragment.ViewType.new_arrivals) {
					tv_content.setVisibility(View.GONE);
			} else if (type == ReferralsFragment.ViewType.best_authors) {
			if(item.radio!=null){
				tv_content.setText(getContext().getString(R.string.recommend)+"："+item.radio.host.name);
			}else{
				tv_content.setText(getContext().getString(R.string.author)+"："+item.book.author.name);
			}
		} else {
			tv_content.setVisibility(View.GONE);
		}
	}
}
