/*
 * CountDownTimer that, once started, locks a clickable layout and shows the remaining seconds in
 * red before a message, then unlocks it and resets the text color when time runs out. Only the
 * constructor taking an activity and views sets the fields that onTick and onFinish read.
 */
package com.garveto.hdbaiting.widget;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.R;

/**
 * 验证码倒计时控件
 */
public class VertificationCodeWidget extends CountDownTimer {
	private LinearLayout mLinearLayout;
	private Activity mActivity;
	private TextView mTextView;
	/**
	 * Stored and returned for callers only; the timer itself never reads it.
	 */
	private boolean isFirst = true;
	
	public VertificationCodeWidget(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}
	
	public VertificationCodeWidget(Activity activity, long millisInFuture, long countDownInterval,LinearLayout linearLayout,TextView textView) {
		super(millisInFuture, countDownInterval);
		this.mActivity = activity;
		this.mLinearLayout= linearLayout;
		this.mTextView = textView;
	}

	public boolean isFirst(){
		return isFirst;
	}
	
	public void setFirst(boolean isFirst){
		this.isFirst = isFirst;
	}
	
	@Override
	public void onFinish() {
		mLinearLayout.setClickable(true);
		mTextView.setText(mActivity.getResources().getString(R.string.get_code_again));
		mTextView.setText(mActivity.getResources().getString(R.string.send_authcode));
		mTextView.setTextColor(mActivity.getResources().getColor(R.color._ff7f58));
	}

	@Override
	public void onTick(long millisUntilFinished) {

		mLinearLayout.setClickable(false);
		// Integer division truncates, e.g. 59800 ms left shows 59.
		mTextView.setText(Html.fromHtml("<font color = red>" + millisUntilFinished / 1000 + "</font>" +mActivity.getResources().getString(R.string.getcode_again)));
		mTextView.setTextColor(mActivity.getResources().getColor(R.color._9b9b9b));
	}
	 
}
