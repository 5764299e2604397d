/*
 * Builds one editor's pick row showing a cover, title, author, recorder and blurb for a referral
 * item that holds a book or a radio entry. bindata keeps the item in rc and fills the views. The
 * same instance listens for clicks on the whole row and on the free-listen label. onClick routes
 * by the held item to playback, a picks list, book detail or the radio screen.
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
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.RZBridge;

class RedactorReferralsView extends LinearLayout implements View.OnClickListener {
	private ImageView img;
	private View divider;
	private TextView tv_name;
	private TextView tv_author;
	private TextView tv_recorder;
	private TextView tv_content;
	private TextView tv_free;
	 
	private ImageViewLoadHelp imageViewLoadHelp;
	private Context context;
	/**
	 * Sets the row as its own click listener and makes the free-listen label report to the same
	 * onClick, which tells the two apart by view id.
	 */
	public RedactorReferralsView(Context context,
			ImageViewLoadHelp imageViewLoadHelp) {
		super(context);
		this.context=context;
		this.imageViewLoadHelp = imageViewLoadHelp;
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(
				R.layout.item_tsg_referrals_redactor, this);
		divider = findViewById(R.id.divider);
		setBackgroundResource(R.drawable.sl_common_selector);
		this.setClickable(true);
		this.setOnClickListener(this);
		img = (ImageView) findViewById(R.id.img);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_author = (TextView) findViewById(R.id.tv_author);
		tv_recorder = (TextView) findViewById(R.id.tv_recorder);
		tv_content = (TextView) findViewById(R.id.tv_content);
		tv_free = (TextView) findViewById(R.id.tv_free_listen);
		tv_free.setOnClickListener(this);
	}

	/**
	 * Bound item that onClick reads, so bindata must run before any click.
	 */
	ReferralsTo.Content rc;

	public void bindata(ReferralsTo.Content o, ReferralsFragment.ViewType nextType) {

		 this.rc=o;
		divider.setVisibility(View.VISIBLE);
		// The divider stays only when the next row is also an editor's pick or there is no next
		// type, which separates a run of picks from the section after it.
		if (nextType != null && nextType != ReferralsFragment.ViewType.editors_picks) {
			divider.setVisibility(View.GONE);
		}
		final String name;
		final String author;
		final String recorder;
		final String content;
		final String image;
		// A book takes precedence; for a radio entry the host fills both the author and recorder
		// lines.
		if(o.book!=null){
			name= o.book.title;
			author=o.book.author.name;
			recorder=o.book.recorder.name;
			content=o.content;
			image=o.book.cover;
		 
		}else{
			name= o.radio.title;
			author=o.radio.host.name;
			recorder=o.radio.host.name;
			content=o.content;
			image=o.radio.cover;
		 
		}
		tv_name.setText(name);
		tv_author.setText(getContext().getString(R.string.author) + "："+author);
		tv_recorder.setText(getContext().getString(R.string.recorder)
				+ "："+recorder );
		tv_content.setText(content);
		if(o.book!=null){
			tv_free.setTag(Long.valueOf(o.book.id));
		}
		imageViewLoadHelp.setImage(img, image);
 
	}

	@Override
	public void onClick(View v) {
		// For the free-listen label, a radio entry goes to the radio screen, a bundle book to its
		// picks list, and any other book starts playback with its id narrowed to int.
		if (v.getId() == R.id.tv_free_listen) {
			 if(rc.radio!=null) {
				 RZBridge.getInstance(getContext()).goRadio(getContext());
			 }else {
				 if(rc.book.is_bundle){
					 ActivityRequest.goEditorPicksListDetailActivity(getContext(),  rc.book.id,rc.book.title);
				 } else {
					 MyApplication.getInstance_2(getContext()).getRZBridge().play(getContext(),"section", (int)rc.book.id, rc.book.title, rc.book.cover, -1);
				 }
			 }
			return;
		}
		// A row click opens the picks list for a bundle. Otherwise it opens book detail, where
		// is_bundle is always false. A radio item without a book opens the radio.
		if(rc.book==null){
			RZBridge.getInstance(getContext()).goRadio(getContext());
			return;
		}
		if(rc.book.is_bundle){
			 ActivityRequest.goEditorPicksListDetailActivity(getContext(),  rc.book.id,rc.book.title);
		}else{
			ActivityRequest.goBookDetailActivity(getContext(), rc.book.is_bundle, rc.book.id);
		}
	  
	}
}
