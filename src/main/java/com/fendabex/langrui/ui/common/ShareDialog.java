/*
 * Shows a share dialog with seven targets and, on a tap, shares the given text and URL through
 * ShareSDK before closing. Each row maps to one ITEM_ constant. Only Weibo, QQ, QZone and Renren
 * resolve to a ShareSDK platform, so the WeChat, Moments and SMS rows close the dialog without
 * sharing anything.
 */
package com.fendabex.langrui.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.fendabex.langrui.R;

public class ShareDialog
		extends Dialog
		implements View.OnClickListener {
	private String shareText, shareUrl;

	public ShareDialog(Context context, String shareText, String shareUrl) {
		super(context);
		this.shareText = shareText;
		this.shareUrl = shareUrl;
		initView();
	}

	/**
	 * requestWindowFeature runs before setContentView, as Android requires. Taps outside do not
	 * dismiss the dialog, so it closes through a row tap or the back key.
	 */
	private void initView() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_share_dialog);
		findViewById(R.id.rl_dialog_share_moments).setOnClickListener(this);
		findViewById(R.id.rl_dialog_share_qq).setOnClickListener(this);
		findViewById(R.id.rl_dialog_share_qzone).setOnClickListener(this);
		findViewById(R.id.rl_dialog_share_renren).setOnClickListener(this);
		findViewById(R.id.rl_dialog_share_sina).setOnClickListener(this);
		findViewById(R.id.rl_dialog_share_sms).setOnClickListener(this);
		findViewById(R.id.rl_dialog_share_wechat).setOnClickListener(this);

		setCanceledOnTouchOutside(false);
	}

	/**
	 * Item codes read by onShare. onClick writes the same numbers as literals, so both places must
	 * change together.
	 */
	public static final int ITEM_WECHAT = 0;
	public static final int ITEM_MOMENTS = 1;
	public static final int ITEM_QQ = 2;
	public static final int ITEM_QZONE = 3;
	public static final int ITEM_WEIBO = 4;
	public static final int ITEM_RENREN = 5;
	public static final int ITEM_SMS = 6;

	@Override
	public void onClick(View v) {
		// Starts at 1, the Moments code, so an unmatched view id behaves like Moments and shares
		// nothing.
		int item = 1;
		switch (v.getId()) {
		case R.id.rl_dialog_share_wechat:
			item = 0;
			break;
		case R.id.rl_dialog_share_moments:
			item = 1;
			break;
		case R.id.rl_dialog_share_qq:
			item = 2;
			break;
		case R.id.rl_dialog_share_qzone:
			item = 3;
			break;
		case R.id.rl_dialog_share_sina:
			item = 4;
			break;
		case R.id.rl_dialog_share_renren:
			item = 5;
			break;
		case R.id.rl_dialog_share_sms:
			item = 6;
			break;
		default:
			break;
		}
		onShare(item);
		// The dialog is dismissed after the share starts, whether or not a platform was found.
		dismiss();
	}

	private void onShare(int item) {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setText(shareText);
		sp.setUrl(shareUrl);
		// Stays null for items that have no platform mapping, and that skips the share call.
		Platform pf = null;
		if (item == ITEM_WEIBO) {
			pf = ShareSDK.getPlatform(SinaWeibo.NAME);
		} else if (item == ITEM_QQ) {
			pf = ShareSDK.getPlatform(QQ.NAME);
		} else if (item == ITEM_QZONE) {
			pf = ShareSDK.getPlatform(QZone.NAME);
		} else if (item == ITEM_RENREN) {
			pf = ShareSDK.getPlatform(Renren.NAME);
		}

		if(pf != null) {
			pf.share(sp);
		}
	}
}
