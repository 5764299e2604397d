/*
 * Builds one tappable row with a person's name and avatar, used for both authors and recorders.
 * The constructors set the entity and OptType before initView inflates item_search_author, fills
 * it and adds it as this layout's only child. A tap on the row opens the author detail screen for
 * OPT_3 or the recorder detail screen for OPT_4, passing the entity's id.
 */
package com.garveto.hdbaiting.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.entity.SimpleIdAndNameEntity;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.widget.OvalImageView;

public class SearchAuthorItem extends RelativeLayout implements View.OnClickListener {
	private Context mContext;
	private RelativeLayout mRlMain;
	private SimpleIdAndNameEntity mAuthoEntity;

	SearchFragment.OptType optType;


	public SearchAuthorItem(Context context, SimpleIdAndNameEntity entity, SearchFragment.OptType optType) {
		super(context);
		mAuthoEntity = entity;
		this.optType = optType;
		initView(context);
	}

	public SearchAuthorItem(Context context, SimpleIdAndNameEntity entity) {
		super(context);
		mAuthoEntity = entity;
		initView(context);
	}

	public SearchAuthorItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public SearchAuthorItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		mContext = context;
		mRlMain = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_search_author, null);
		OvalImageView iv = (OvalImageView) mRlMain.findViewById(R.id.iv_search_author_face);
		TextView tv = (TextView) mRlMain.findViewById(R.id.tv_search_author_name);
		// Constructors that take no entity leave the name and avatar unset.
		if (mAuthoEntity != null) {
			tv.setText(mAuthoEntity.name);
			// Glide shows ic_bitmap_load_err when the head image cannot be loaded.
			Glide.with(context).load(mAuthoEntity.head).error(R.drawable.ic_bitmap_load_err).into(iv);
		}
		addView(mRlMain);
		mRlMain.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			// Only the inflated row carries this listener, so navigation depends on that row's id
			// being rl. A row built without an OptType, through the two-argument constructor, does
			// nothing when tapped.
			case R.id.rl:
				if(optType==SearchFragment.OptType.OPT_3){
					ActivityRequest.goAuthorDetailActivity(mContext,mAuthoEntity.id);
				}
				if(optType==SearchFragment.OptType.OPT_4){
					ActivityRequest.goRecorderDetailActivity(mContext,mAuthoEntity.id);
				}

				break;
			default:
				break;
		}
	}
}
