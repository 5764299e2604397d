/*
 * Builds one list row for a ReferralsTo.Comment: the commenter's name and head image, the comment
 * text and, when the comment has a product book, that book's title, author and recorder line and
 * its cover. The constructor inflates item_tsg_book_review and keeps the views it needs. bindata
 * fills them, and binData does the same by unpacking an Object array in the order comment, next
 * view type. A tap on the book block opens a bundle list or a book detail screen, and a tap on the
 * row opens the comment's reply detail.
 */
package com.fendabex.langrui.ui.tsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.to.ReferralsTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.IHoldView;
import com.fendabex.langrui.ui.common.ReViewsActivity;

public class BookReViewGoodView extends LinearLayout implements View.OnClickListener,IHoldView{
	private ImageView img;
	private ImageView head;
	/**
	 * The comment bound last. It is null until bindata runs, and onClick reads its id.
	 */
	ReferralsTo.Comment c;
	private View divider;
	private ImageViewLoadHelp commentImageViewLoadHelp;

	/**
	 * Gives the pixel width of one of three equal cells: the screen width minus two dp26px, one
	 * dp73px, three dp23px and one dp86px, then divided by 3 with integer division. For example,
	 * 1080 px with those dimens at 26, 73, 23 and 86 px gives c = 52+73+69+86 = 280, so
	 * (1080-280)/3 = 266.
	 */
	public static int getItemH(Context context){
		int imgslength=3;
		int _86 = context.getResources().getDimensionPixelSize(R.dimen.dp86px);
		int _23 = context.getResources().getDimensionPixelSize(R.dimen.dp23px);
		int _26 = context.getResources().getDimensionPixelSize(R.dimen.dp26px);
		int _73 = context.getResources().getDimensionPixelSize(R.dimen.dp73px);
		int c = (_26 * 2)+_73+(_23 * 3)+_86;
		int w=context.getResources().getDisplayMetrics().widthPixels-c;
		return w/imgslength;
	}



	public BookReViewGoodView(Context context,ImageViewLoadHelp commentImageViewLoadHelp) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.item_tsg_book_review, this);
		divider = findViewById(R.id.divider);
		img=(ImageView) findViewById(R.id.img);


		head=(ImageView) findViewById(R.id.img_head);
		setClickable(true);
		setOnClickListener(this);
		this.commentImageViewLoadHelp = commentImageViewLoadHelp;
	}

	public void bindata(final ReferralsTo.Comment c, ReferralsFragment.ViewType nextType){
		this.c=c;
		((TextView)findViewById(R.id.tv_name)).setText(c.account.nickname);
		commentImageViewLoadHelp.setImage(head,c.account.head);
		((TextView)findViewById(R.id.tv_content)).setText(c.content);
		// Both product and book must be non-null. Otherwise the else branch clears the title, the
		// cover and the block's click listener, so a view rebound to another comment keeps nothing
		// of the previous book.
		if(c.product!=null&&c.product.book!=null){
			((TextView)findViewById(R.id.tv_title)).setText(c.product.book.title);
			((TextView)findViewById(R.id.tv_content1)).setText(getContext().getString(R.string.author)+":"+c.product.book.author.name+"\n"+getContext().getString(R.string.recorder)+":"+c.product.book.recorder.name);
			commentImageViewLoadHelp.setImage(img,c.product.book.cover);
			((RelativeLayout)findViewById(R.id.rl_book)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Bundle books open the editor-picks list detail with id and title. Other
					// books open book detail, and is_bundle is always false on that path.
					if(c.product.book.is_bundle) {
						ActivityRequest.goEditorPicksListDetailActivity(getContext(), c.product.book.id, c.product.book.title);
					}else {
						ActivityRequest.goBookDetailActivity(getContext(), c.product.book.is_bundle, c.product.book.id);
					}
				}
			});
		}else{
			((TextView)findViewById(R.id.tv_title)).setText("");
			((TextView)findViewById(R.id.tv_content1)).setText("\n");
			img.setImageDrawable(null);
			((RelativeLayout)findViewById(R.id.rl_book)).setOnClickListener(null);
		}

		// The divider is reset to visible first because the same view can be bound again. It is
		// hidden only when a next type is given and is not recommendations, so a null next type
		// keeps it shown.
		divider.setVisibility(View.VISIBLE);
		if(nextType!=null&&nextType!=ReferralsFragment.ViewType.recommendations)
			divider.setVisibility(View.GONE);
	}



	@Override
	public Object binData(Object... data){
		// data[0] must be a Comment and data[1] a ViewType or null. A wrong type throws
		// ClassCastException, and an array shorter than two throws an index error. The result is
		// always null.
		bindata((ReferralsTo.Comment)data[0],(ReferralsFragment.ViewType)data[1]);
		return null;
	}


	@Override
	public void onClick(View v) {
		// Opens the reply detail as a book-type review for the bound comment's id, so bindata must
		// have run before any tap.
		ActivityRequest.goReViewReplyDetailActivity(getContext(), ReViewsActivity.Type.book,c.id);
	}
}
