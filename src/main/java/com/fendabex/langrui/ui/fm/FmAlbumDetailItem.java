/*
 * Public-field holder for the views of one episode row, including a quick bar with collect,
 * comment and share containers; it has no logic of its own.
 */
package com.fendabex.langrui.ui.fm;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 电台信息<br>
 * 
 */
public class FmAlbumDetailItem {


	public RelativeLayout mRlItem;
	public ImageView iv_fm_albums;
	public TextView mTvPos;
	public TextView mTvTitle;
	public TextView mTvPlayCount;
	public TextView mTvTime;
	public LinearLayout mLlQuickBar;
	public LinearLayout mLlCollect;
	public LinearLayout mLlComment;
	public LinearLayout mLlShare;
	public FrameLayout mFfMore;
}
