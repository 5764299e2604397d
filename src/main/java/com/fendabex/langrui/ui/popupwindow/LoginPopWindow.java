/*
 * A popup window that shows a login prompt sized from its inner pop_layout's layout params, and
 * opens the login activity when that layout is tapped. Each of its two show methods toggles the
 * popup: it is shown when hidden and dismissed when already visible.
 */
package com.fendabex.langrui.ui.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fendabex.langrui.R;
import com.fendabex.langrui.ui.ActivityRequest;

public class LoginPopWindow extends PopupWindow{
	
	private View conentView;
	private LinearLayout pop_layout;
	private android.view.ViewGroup.LayoutParams lp;

	public LoginPopWindow(final Activity context) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.popup_login, null);
		pop_layout = (LinearLayout) conentView.findViewById(R.id.pop_layout);
		int h = context.getWindowManager().getDefaultDisplay().getHeight();
		int w = context.getWindowManager().getDefaultDisplay().getWidth();
		// Kept as a field because showAtLocation uses its height to place the popup above the
		// anchor view.
		lp = pop_layout.getLayoutParams();
		// Only taps on pop_layout open the login screen.
		conentView.findViewById(R.id.pop_layout).setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ActivityRequest.goLoginActivity(context);
				
			}
		});
		// 设置弹出窗体的View
		this.setContentView(conentView);
		// 设置弹出窗体的宽
		this.setWidth(lp.width);
		// 设置弹出窗体的高
		this.setHeight(lp.height);
		// 设置弹出窗体可获取焦点
		this.setFocusable(true);
		// Together with the focusable flag and the background drawable set below, this lets taps
		// outside the popup close it.
		this.setOutsideTouchable(true);
		this.update();
		// 实例化一个透明的ColorDrawable
		ColorDrawable dw = new ColorDrawable(0);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimationPreview);
	}
	// 显示PopupWindow
	public void showPopupWindow(View parent) {
		// A second call while the popup is visible closes it instead of showing it again.
		if (!this.isShowing()) {
				// 以下拉方式显示popupwindow
				this.showAsDropDown(parent, parent.getLayoutParams().width, 0);
		} else {
			this.dismiss();
		}
	}

	/**
	 * The popup is placed so its bottom edge meets the anchor's top edge: if the anchor is at
	 * screen y 800 and lp.height is 200, the popup is drawn at y 600 with the anchor's x.
	 */
	public void showAtLocation(View parent) {
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		if (!this.isShowing()) {
			this.showAtLocation(parent, 0, location[0],
					location[1]- lp.height);
		} else {
			this.dismiss();
		}
	}
}
