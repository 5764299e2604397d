/*
 * Row view that inflates the author layout into itself and fills the name and round head image
 * from a SimpleIdAndNameEntity. SearchActivity uses it for both authors and recorders and attaches
 * its own click listener.
 */
package com.fendabex.langrui.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.SimpleIdAndNameEntity;
import com.makeramen.RoundedImageView;

public class SearchAuthorItem extends RelativeLayout {

	private Context mContext;
	private RelativeLayout mRlMain;
	private ImageViewLoadHelp mImageViewLoadHelp = null;
	private SimpleIdAndNameEntity mAuthoEntity;

	public SearchAuthorItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SearchAuthorItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * The entity and image helper are set before initView, which binds text and image only when an
	 * entity exists; the XML constructors reach initView with none, so they give an unfilled row.
	 */
	public SearchAuthorItem(Context context, SimpleIdAndNameEntity ent) {
		super(context);
		mAuthoEntity = ent;
		mImageViewLoadHelp = new ImageViewLoadHelp(context, 300);
		mImageViewLoadHelp.setLoadingImagScaleType(ImageView.ScaleType.CENTER_CROP);
		mImageViewLoadHelp.setNotImagScaleType(ImageView.ScaleType.CENTER_CROP);
		initView(context);
	}

	private void initView(Context context) {
		mContext = context;
		// Inflated with no parent, so the layout root's own layout params are dropped and addView
		// gives it default ones.
		mRlMain = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_search_author, null);
		RoundedImageView iv = (RoundedImageView)mRlMain.findViewById(R.id.iv_search_author_face);
		TextView tv = (TextView) mRlMain.findViewById(R.id.tv_search_author_name);
		if (mAuthoEntity != null) {
			tv.setText(mAuthoEntity.name);
			mImageViewLoadHelp.setImage(iv, mAuthoEntity.head);
		}
		addView(mRlMain);
	}
	
	
}
