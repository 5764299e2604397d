/*
 * Builds the header shown above a radio's episode list and routes its taps to an
 * IFmalbumDetailsTopListener. initView inflates the layout, stores each child view in a public
 * field for the owner to fill, and wires share, subscribe and host-info clicks to onClick. Share
 * and subscribe are gated by a login flag read at construction and again in initView, so a login
 * made after that is not seen by onClick.
 */
package com.fendabex.langrui.ui.fm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.widget.OvalImageView;
import com.makeramen.RoundedImageView;

public class FmAlbumDetailTopItem extends View implements View.OnClickListener {

	public FrameLayout mFlShare;
	public FrameLayout mFlSub;
	public RoundedImageView mIvCover;
	public OvalImageView mIvHostFace;

	public LinearLayout mLlHostInfo;
	public TextView mTvHostName;
	public TextView mTvShareCount;
	public TextView mTvSubCount;
	public TextView mTvDescription;
	public TextView mTvTitle;
	public TextView mTvTotalCount;

	/**
	 * May be null, so every callback is null-checked.
	 */
	private IFmalbumDetailsTopListener listener;
	private Context mContext;

	private boolean isLogin;

	public FmAlbumDetailTopItem(Context context,
			IFmalbumDetailsTopListener listen) {
		super(context);
		mContext = context;
		listener = listen;
		isLogin = MyApplication.getInstance_2(context).checkLogin(context);
	}

	/**
	 * Inflates a new header each call and repoints all fields at it.
	 */
	public View initView() {

		isLogin = MyApplication.getInstance_2(getContext()).checkLogin(
				getContext());

		View view = LayoutInflater.from(mContext).inflate(
				R.layout.item_fm_albums_details_top, null);
		mFlShare = (FrameLayout) view
				.findViewById(R.id.ff_fm_albums_top_share);
		mFlSub = (FrameLayout) view.findViewById(R.id.ff_fm_albums_top_sub);
		mIvCover = (RoundedImageView) view
				.findViewById(R.id.iv_fm_albums_top_img);
		mIvHostFace = (OvalImageView) view
				.findViewById(R.id.iv_fm_albums_top_face);
		mLlHostInfo = (LinearLayout) view
				.findViewById(R.id.ll_fm_albums_top_anchor_info);
		mTvHostName = (TextView) view
				.findViewById(R.id.tv_fm_albums_top_anchor);
		mTvShareCount = (TextView) view
				.findViewById(R.id.tv_fm_albums_top_share_count);
		mTvSubCount = (TextView) view
				.findViewById(R.id.tv_fm_albums_top_sub_count);
		mTvDescription = (TextView) view
				.findViewById(R.id.tv_albums_top_text);
		mTvTitle = (TextView) view.findViewById(R.id.tv_fm_albums_top_titile);
		mTvTotalCount = (TextView) view.findViewById(R.id.tv_albums_top_count);
		// 设置圆角
		mIvCover.setCornerRadius(mContext.getResources().getDimension(
				R.dimen.corner_radius_10px));

		mFlShare.setOnClickListener(this);
		mFlSub.setOnClickListener(this);
		mLlHostInfo.setOnClickListener(this);
		return view;
	}

	public void setData() {
	}

	public void updateData() {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// 分享
		case R.id.ff_fm_albums_top_share:
			// A logged-out user gets a fixed sign-in tip instead of the callback.
			if (isLogin) {
				if (listener != null) {
					listener.onShareClick();
				}
			} else {
				ViewHelp.showTips(mContext, "请注册或登录");
			}
			break;
		case R.id.ff_fm_albums_top_sub:
			if (isLogin) {
				if (listener != null) {
					listener.onSubClick();
				}
			} else {
				ViewHelp.showTips(mContext, "请注册或登录");
			}
			break;
		case R.id.ll_fm_albums_top_anchor_info:
			// The host-info tap reaches the listener without any login check.
			if (listener != null) {
				listener.onUserClick();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Callbacks the header's owner implements; the activity handles share and subscribe and leaves
	 * onUserClick empty.
	 */
	public interface IFmalbumDetailsTopListener {
		public void onShareClick();

		public void onSubClick();

		public void onUserClick();

	}

}
