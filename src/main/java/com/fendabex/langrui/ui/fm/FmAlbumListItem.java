/*
 * Holds the view references for one album row: cover image, title, second title, host and play
 * count.
 */
package com.fendabex.langrui.ui.fm;

import android.widget.TextView;

import com.makeramen.RoundedImageView;

public class FmAlbumListItem {

	public RoundedImageView mIvCover;
	public TextView mTvTitle;
	public TextView mTvSecondTitle;
	public TextView mTvHost;
	public TextView mTvPlayCount;

}
