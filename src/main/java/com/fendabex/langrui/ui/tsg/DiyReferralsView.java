/*
 * Builds a clickable row for one ReferralsTo.Recommendation: a two-line type label on a rotating
 * background and up to four cover images. The constructor inflates item_tsg_referrals_diy, keeps
 * the four image views and sets their heights from getItemH. bindata fills the label, covers and
 * divider. onClick sends a cover tap to book detail or, when that product has no book, to the
 * radio screen through RZBridge. A tap elsewhere opens the category detail for the
 * recommendation's id, so bindata must run before any click.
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
import com.fendabex.langrui.to.TsgCategotyTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.RZBridge;

class DiyReferralsView extends LinearLayout implements View.OnClickListener{
	private ImageViewLoadHelp imageViewLoadHelp;
	
	private ImageView[] imgs=new ImageView[4];
	private TextView tv_type;
	private View divider;
	
	/**
	 * Uses the same subtraction as the three-cell version but divides four ways. For example, 1080
	 * px with those dimens at 26, 73, 23 and 86 px leaves 800, giving 200 px per cell.
	 */
	public static int getItemH(Context context){
		int imgslength=4;
		int _86 = context.getResources().getDimensionPixelSize(R.dimen.dp86px);
		int _23 = context.getResources().getDimensionPixelSize(R.dimen.dp23px);
		int _26 = context.getResources().getDimensionPixelSize(R.dimen.dp26px);
		int _73 = context.getResources().getDimensionPixelSize(R.dimen.dp73px);
		int c = (_26 * 2)+_73+(_23 * 3)+_86;
		int w=context.getResources().getDisplayMetrics().widthPixels-c;
		return w/imgslength;
	}
	
	public DiyReferralsView(Context context,ImageViewLoadHelp imageViewLoadHelp) {
		super(context);
		this.imageViewLoadHelp = imageViewLoadHelp;
		setOrientation(LinearLayout.VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.item_tsg_referrals_diy, this);
		divider = findViewById(R.id.divider);
		imgs[0]=(ImageView) findViewById(R.id.view1);
		imgs[1]=(ImageView) findViewById(R.id.view2);
		imgs[2]=(ImageView) findViewById(R.id.view3);
		imgs[3]=(ImageView) findViewById(R.id.view4);
		// Each image's height is forced to the per-cell width, and requestLayout applies the new
		// height.
		int w=getItemH(getContext());
		for(ImageView img:imgs){
			LayoutParams l = (LayoutParams)img.getLayoutParams();
			l.height=w;
			img.requestLayout();
		}
		
		tv_type=(TextView) findViewById(R.id.tv_type);
		
		setBackgroundResource(R.drawable.sl_common_selector);
		setClickable(true);
		setOnClickListener(this);
	}

	/**
	 * The recommendation bound last. It is null before bindata, and onClick reads it.
	 */
	ReferralsTo.Recommendation ro;
	public void bindata(ReferralsTo.Recommendation ro,ReferralsFragment.ViewType nextType,int index){
		this.ro=ro;
		divider.setVisibility(View.VISIBLE);
		if(nextType!=null&&nextType!=ReferralsFragment.ViewType.recommendations)
			divider.setVisibility(View.GONE);
		
		// index % 3 cycles the three backgrounds, so index 4 picks colors[1].
		tv_type.setBackgroundResource(colors[index%colors.length]);
		
		try{
			// Puts the first two characters of the name on separate lines. A name shorter than two
			// characters makes subSequence throw, and the catch then shows the name as it is.
			tv_type.setText(ro.name.subSequence(0, 1)+"\n"+ro.name.subSequence(1, 2));
		}catch (Exception e) {
			tv_type.setText(ro.name);
		}
		
		
		
		// Each of the four slots is reset to visible and then filled from the product at the same
		// index. A missing product throws, and the slot becomes INVISIBLE so it still keeps its
		// space. A product without a book gets a blank image but stays clickable.
		for(int i=0;i<imgs.length;i++){
			imgs[i].setVisibility(View.VISIBLE);
			try{
				if(ro.products.get(i).book!=null)
					imageViewLoadHelp.setImage(imgs[i], ro.products.get(i).book.cover);
				else
					imgs[i].setImageDrawable(null);
				// Cover taps reach this view's onClick, which tells them apart by view id.
				imgs[i].setOnClickListener(this);
			}catch (Exception e) {
				imgs[i].setVisibility(View.INVISIBLE);
			}
		}
	}
	
	static final int [] colors=new int[]{
		R.drawable.bg_corners_8979d9_12,
		R.drawable.bg_corners_49a9d7_12,
		R.drawable.bg_corners_57be8a_12,
	};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view1:
			// Matches bindata: a product with no book sends the tap to the radio screen instead of
			// book detail.
			if(ro.products.get(0).book!=null)
				ActivityRequest.goBookDetailActivity(getContext(),ro.products.get(0).book.is_bundle,ro.products.get(0).book.id);
			else
				RZBridge.getInstance(getContext()).goRadio(getContext());
			break;

		case R.id.view2:
			if(ro.products.get(1).book!=null)
				ActivityRequest.goBookDetailActivity(getContext(),ro.products.get(1).book.is_bundle,ro.products.get(1).book.id);
			else
				RZBridge.getInstance(getContext()).goRadio(getContext());
			break;
			
		case R.id.view3:
			if(ro.products.get(2).book!=null)
				ActivityRequest.goBookDetailActivity(getContext(),ro.products.get(2).book.is_bundle,ro.products.get(2).book.id);
			else
				RZBridge.getInstance(getContext()).goRadio(getContext());
			break;
			
		case R.id.view4:
			if(ro.products.get(3).book!=null)
				ActivityRequest.goBookDetailActivity(getContext(),ro.products.get(3).book.is_bundle,ro.products.get(3).book.id);
			else
				RZBridge.getInstance(getContext()).goRadio(getContext());
			break;
		// A tap on the row itself opens the category detail with production_typeUrl and the
		// recommendation's id narrowed to int.
		default:
			ActivityRequest.goCategotyDetailActivity(getContext(), TsgCategotyTo.production_typeUrl, (int)ro.id);
			break;
		}
	}
}
