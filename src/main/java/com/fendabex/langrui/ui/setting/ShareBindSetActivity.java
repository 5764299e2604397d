/*
 * Screen listing Wechat, Sina Weibo and Qzone share-binding rows. onCreate inflates the layout,
 * then wires the back button and each row to onClick, which dispatches by view id to one handler
 * per service. The status text views are looked up alongside the rows.
 */
package com.fendabex.langrui.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendabex.langrui.R;

/**
 * 分享绑定界面
 *
 */
public class ShareBindSetActivity extends Activity implements View.OnClickListener {
	//顶部
	private LinearLayout llTopBack;
	private RelativeLayout rlSina,rlWechat,rlQzone;
	private TextView tvWechat,tvQzone,tvSina;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_layout);
		initTopView();//初始化顶部导航栏组件
		initView();//初始化其他组件

	}

	/**
	 * 初始化顶部导航栏组件
	 */
	private void initTopView() {
		// The back row is part of the shared top bar and simply finishes the activity.
		llTopBack = (LinearLayout) this.findViewById(R.id.ll_top_back);
		llTopBack.setOnClickListener(this);
	}

	/**
	 * 初始化其他组件
	 */
	private void initView() {
		rlQzone= (RelativeLayout) this.findViewById(R.id.rl_share_qzone);
		rlSina= (RelativeLayout) this.findViewById(R.id.rl_share_sina);
		rlWechat= (RelativeLayout) this.findViewById(R.id.rl_share_wechat);
		tvQzone= (TextView) this.findViewById(R.id.tv_share_qzone_status);
		tvSina= (TextView) this.findViewById(R.id.tv_share_weibo_status);
		tvWechat= (TextView) this.findViewById(R.id.tv_share_wechat_status);
		rlWechat.setOnClickListener(this);
		rlQzone.setOnClickListener(this);
		rlSina.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Ids are matched against the views registered in initTopView and initView; anything else
		// falls to default and does nothing.
		switch (v.getId()) {
		case R.id.ll_top_back:
			finish();
			break;
		case R.id.rl_share_wechat:
			//微信分享绑定
			oauthWechat();
			break;
		case R.id.rl_share_sina:
			//新浪微博分享绑定
			oauthSina();
			break;
		case R.id.rl_share_qzone:
			//QQ空间分享绑定
			oauthQzone();
			break;
		default:
			break;
		}
	}

	/**
	 * QQ空间分享绑定
	 */
	private void oauthQzone() {
		//TODO
	}

	/**
	 * 微信分享绑定
	 */
	private void oauthWechat() {
		//TODO
	}

	/**
	 * 新浪微博分享绑定
	 */
	private void oauthSina() {
		//TODO
	}
}
