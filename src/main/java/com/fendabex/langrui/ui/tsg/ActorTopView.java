/*
 * Shows one recorder as a vertical row: a square head image, the name and up to three product
 * cover images, all sized from the screen width by getItemH. bindata stores the record in ro and
 * fills the views, and onClick later reads ro, so bindata must run before any click is handled.
 * Tapping a cover opens the book detail screen, or the radio screen when the product has no book;
 * the head and the arrow open the recorder's home.
 */
package com.fendabex.langrui.ui.tsg;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.to.ReferralsTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.RZBridge;

/**
 * 照片式布局（带有三个图片作品展示的）
 */
class ActorTopView extends LinearLayout implements View.OnClickListener {
	private View divider;
	private ImageView img_head;
	private ImageView[] imgs = new ImageView[3];
	private TextView tv_name;
	private ImageViewLoadHelp imageViewLoadHelp;
	private ReferralsTo.Hot_recorders ro;
	private ImageView ic_clickable_arrow;

	public ActorTopView(Context context, ImageViewLoadHelp imageViewLoadHelp) {
		super(context);
		this.imageViewLoadHelp = imageViewLoadHelp;
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.item_tsg_actor_top, this);
		divider = findViewById(R.id.divider);
		img_head = (ImageView) findViewById(R.id.img_head);
		imgs[0] = (ImageView) findViewById(R.id.view1);
		imgs[1] = (ImageView) findViewById(R.id.view2);
		imgs[2] = (ImageView) findViewById(R.id.view3);
		ic_clickable_arrow = (ImageView) findViewById(R.id.view4);
		ic_clickable_arrow.setOnClickListener(this);
		// The head image becomes a square with side getItemH; the three covers take that height
		// plus dp36px, and the layout keeps control of their width.
		int w = getItemH(getContext());
		ViewHelp.setViewWidthHeigth(img_head, w, w);
		w += context.getResources().getDimensionPixelSize(R.dimen.dp36px);
		for (ImageView img : imgs) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img
					.getLayoutParams();
			params.height = w;
			// The layout params are changed in place, so requestLayout is what makes the new
			// height take effect.
			img.requestLayout();
		}
		tv_name = (TextView) findViewById(R.id.tv_name);
		setBackgroundResource(R.drawable.sl_common_selector);

		img_head.setOnClickListener(this);
		imgs[0].setOnClickListener(this);
		imgs[1].setOnClickListener(this);
		imgs[2].setOnClickListener(this);
	}

	/**
	 * Subtracts fixed paddings from the screen width and splits the rest into four columns: v =
	 * dp86px + 4·dp23px + 4·dp36px. With 86, 23 and 36 px on a 1080 px screen, v = 322 and (1080 −
	 * 322) / 4 = 189 after integer division.
	 */
	public static int getItemH(Context c) {
		int v = c.getResources().getDimensionPixelSize(R.dimen.dp86px);
		int m = c.getResources().getDimensionPixelSize(R.dimen.dp23px);
		int i = c.getResources().getDimensionPixelSize(R.dimen.dp36px);
		v += m * 2 + i * 4 + m * 2;
		return (c.getResources().getDisplayMetrics().widthPixels - v) / 4;
	}

	public void bindata(ReferralsTo.Hot_recorders ro, ReferralsFragment.ViewType nextType) {
		this.ro = ro;
		// The divider is reset to visible first so a GONE from an earlier bind does not carry
		// over; it is hidden only when the next row's type is known and is not hot_recorders.
		divider.setVisibility(VISIBLE);
		if (nextType != null && nextType != ReferralsFragment.ViewType.hot_recorders) {
			divider.setVisibility(GONE);
		}
		tv_name.setText(ro.recorder.name);
		imageViewLoadHelp.setImage(img_head, ro.recorder.head);
		Log.d("debug", "images.length = " + ro.products.size());
		for (int i = 0; i < imgs.length; i++) {
			imgs[i].setVisibility(VISIBLE);
			// When products has fewer than three entries, or an entry or its book is null, the
			// lookup throws and that slot becomes INVISIBLE, which keeps its space in the row.
			try {
				imageViewLoadHelp.setImage(imgs[i], ro.products.get(i).book.cover);
			} catch (Exception e) {
				imgs[i].setVisibility(INVISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A product with a book opens its detail screen using the bundle flag and id; a product
		// without a book opens the radio screen instead.
		case R.id.view1:
			if (ro.products.get(0).book != null)
				ActivityRequest.goBookDetailActivity(getContext(),
						ro.products.get(0).book.is_bundle, ro.products.get(0).book.id);
			else
				RZBridge.getInstance(getContext()).goRadio(getContext());
			break;
		case R.id.view2:
			if (ro.products.get(1).book != null)
				ActivityRequest.goBookDetailActivity(getContext(),
						ro.products.get(1).book.is_bundle, ro.products.get(1).book.id);
			else
				RZBridge.getInstance(getContext()).goRadio(getContext());
			break;
		case R.id.view3:
			if (ro.products.get(2).book != null)
				ActivityRequest.goBookDetailActivity(getContext(),
						ro.products.get(2).book.is_bundle, ro.products.get(2).book.id);
			else
				RZBridge.getInstance(getContext()).goRadio(getContext());
			break;
		case R.id.view4:
			RZBridge.getInstance(getContext()).goRecorderHome(getContext(), ro.recorder.id);
			break;
		case R.id.img_head:
			RZBridge.getInstance(getContext()).goRecorderHome(getContext(), ro.recorder.id);
			break;
		default:
			break;
		}
	}
}
