/*
 * Fetches the user's referral code and reward amount when the screen opens, and lets the user
 * share them. GetInvitationCodeTask runs behind a progress bar keyed by the tag; on success it
 * stores the code and amount in fields and shows the code. Tapping the invite row copies the code
 * to the clipboard and opens a one-key share panel built from those same fields. A result code of
 * 1 shows the server message and closes the screen instead.
 */
package com.fendabex.langrui.ui.userCenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.ReferralEntity;
import com.fendabex.langrui.help.FileHelp;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.ui.MyApplication;

import java.util.HashMap;

public class InvitationActivity extends Activity implements View.OnClickListener {
	private final String tag = InvitationActivity.class.getSimpleName();
	private LinearLayout mLlInvitation;
	private TextView mTvInvationCode;
	private TaskCollection mCollection;
	/**
	 * Both stay null until GetInvitationCodeTask succeeds; invationFriend and showShare read them.
	 */
	private String code;
	private Integer amount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invitation);
		mCollection = new TaskCollection(this);
		initData();
		initView();
	}

	private void initData() {
		ViewHelp.showProgressBar(this, getResources().getString(R.string.gaining_invite_code), tag);
		// The request takes no parameters, so an empty array is passed.
		new GetInvitationCodeTask(this, mCollection).execTask(new Object[0]);
	}

	/**
	 * 初始化界面.
	 */
	private void initView() {
		mLlInvitation = (LinearLayout) findViewById(R.id.ll_invitation_friend);
		mTvInvationCode = (TextView) findViewById(R.id.tv_invitation_code);
		mLlInvitation.setOnClickListener(this);
		findViewById(R.id.ll_top_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ll_top_back:
			goBack();
			break;
		case R.id.ll_invitation_friend:
			invationFriend();
			break;
		default:
			break;
		}

	}

	/**
	 * 跳到上级界面.
	 */
	private void goBack() {
		finish();
	}

	/**
	 * 邀请你的朋友.
	 */
	@SuppressLint("NewApi")
	private void invationFriend() {
		ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// The code is put on the clipboard first, and then the share panel opens with the same
		// code and amount.
		clipboardManager.setText(code);
		showShare(code, amount);
	}

	/**
	 * Every link field repeats the same registration address, built from Api.URLHOST with the code
	 * as the referralCode query parameter and a fixed source value. The text, comment and site
	 * fields also state the reward; for example, code "AB12" with amount 50 puts both "AB12" and
	 * "50" into the message.
	 */
	private void showShare(String code, Integer amount) {
		OnekeyShare oks = new OnekeyShare();
		// title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
		oks.setTitle("我在百听，我在听《百听》");
		// titleUrl是标题的网络链接，仅在人人网和QQ空间使用
		oks.setTitleUrl(Api.URLHOST + "signup?referralCode=" + code + "&source=androidref");
		// text是分享文本，所有平台都需要这个字段
		oks.setText("我在百听，我在听《百听》,使用我的邀请码 " + code + "注册百听，注册即可获赠" + amount + "朗币"
				+ Api.URLHOST + "signup?referralCode=" + code + "&source=androidref");
		// url仅在微信（包括好友和朋友圈）中使用
		oks.setUrl(Api.URLHOST + "signup?referralCode=" + code + "&source=androidref");
		// comment是我对这条分享的评论，仅在人人网和QQ空间使用
		oks.setComment("我在百听，我在听《百听》,使用我的邀请码 " + code + "注册百听，注册即可获赠" + amount + "朗币");
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite("我在百听，我在听《百听》,使用我的邀请码 " + code + "注册百听，注册即可获赠" + amount + "朗币");
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl(Api.URLHOST + "signup?referralCode=" + code + "&source=androidref");

		// imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
		oks.setImagePath(FileHelp.saveFile(
				BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_square),
				"ic_launcher_square.png"));

		// 设置分享事件回调
		oks.setCallback(new PlatformActionListener() {

			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				Log.e("BOO", "回调失败");
			}

			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
				// Only completed shares are reported through the bridge's goShare; errors and
				// cancels are only logged.
				MyApplication.getInstance_2(InvitationActivity.this).getRZBridge()
						.goShare(InvitationActivity.this, null);
			}

			@Override
			public void onCancel(Platform platform, int action) {
				Log.e("BOO", "分享取消");
			}
		});

		oks.show(InvitationActivity.this);

	}

	/**
	 * 获取邀请好友的邀请码.
	 */
	class GetInvitationCodeTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context c;

		public GetInvitationCodeTask(Context c, TaskCollection mTaskCollection) {
			super(GetInvitationCodeTask.class.getSimpleName(), c, mTaskCollection);
			this.c = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			return ResponEntity.fromJson(Api.getReferralCode(c, this), ReferralEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			// The bar is dismissed before the result is inspected, so it closes on either outcome.
			ViewHelp.disProgressBar(InvitationActivity.this.tag);
			ReferralEntity entity = (ReferralEntity) r.getData();
			if (entity.code == 1) {
				ViewHelp.showTips(c, entity.msg);
				InvitationActivity.this.finish();
			} else {
				// These fields feed later shares; the visible text shows only the code.
				code = entity.referral_code;
				amount = entity.amount;
				mTvInvationCode.setText(code);
			}
		}
	}

}
