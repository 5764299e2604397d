/*
 * A countdown timer that locks a clickable container and its label while it runs. Each tick
 * disables the container, swaps its background and shows the remaining seconds in red followed by
 * a resend hint. onFinish makes the container clickable again and restores the send text and
 * highlight colour. Only the five-argument constructor sets the activity and views that both
 * callbacks use.
 */
package com.fendabex.langrui.ui.widget;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendabex.langrui.R;

public class VertificationCodeWidget extends CountDownTimer{

	private Activity mActivity;
	private LinearLayout mLinearLayout;
	private TextView mTextView;
	public VertificationCodeWidget(Activity mActivity, long millisInFuture,long countDownInterval,LinearLayout linearLayout,TextView textView){
		super(millisInFuture, countDownInterval);
		this.mActivity = mActivity;
		this.mLinearLayout = linearLayout; 
		this.mTextView = textView;
	}
	
	public VertificationCodeWidget(
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	@Override
	public void onFinish() {
		// Clickability comes back only when the countdown ends, so the container stays locked for
		// the whole interval.
		mLinearLayout.setClickable(true);
		mLinearLayout.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.d2_duihuan_bg));
		mTextView.setText(mActivity.getResources().getString(R.string.get_code_again));
		mTextView.setText(mActivity.getResources().getString(R.string.send_authcode));
		mTextView.setTextColor(mActivity.getResources().getColor(R.color._fa8100)); 
	}

	@Override
	public void onTick(long millisUntilFinished) {
		mLinearLayout.setClickable(false);
		mLinearLayout.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.d2_unchoice_bg));
		// Remaining time is cut down to whole seconds, so 59500 ms shows 59.
		mTextView.setText(Html.fromHtml("<font color = red>"+millisUntilFinished/1000 
				+"</font>"+mActivity.getResources().getString(R.string.getcode_again)));
			mTextView.setTextColor(mActivity.getResources().getColor(R.color._696969)); 
	}

}
