/*
 * Plain holder for one activity row's views: the cover image, like, collect and comment counts,
 * like and collect icons, and three tappable areas.
 */
package com.fendabex.langrui.ui.act;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivityItem {
	public ImageView mCover;
	
	public TextView mTvLikeCount;
	public TextView mTvCollectCount;
	public TextView mTvCommentCount;
	
	public ImageView mIvLikeCount;
	public ImageView mIvCollectCount;
	
	public LinearLayout mLlLike;
	public LinearLayout mLlCollect;
	public LinearLayout mLlComment;
}
