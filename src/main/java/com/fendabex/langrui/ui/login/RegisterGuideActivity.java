package com.fendabex.langrui.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.fendabex.langrui.R;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.Constant;

/**
 * Lets the user choose how to sign up: with a phone number or an e-mail address. When the sign-up
 * succeeds, shows the finish screen and answers RESULT_OK, so the sign-in screen that opened this
 * one closes too.
 */
public class RegisterGuideActivity extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_guide_older);
		findViewById(R.id.ll_player_top_back).setOnClickListener(this);
		findViewById(R.id.btn_register_by_phone).setOnClickListener(this);
		findViewById(R.id.btn_register_by_email).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_register_by_phone) {
			ActivityRequest.goRegisterActivity(this);
		} else if (id == R.id.btn_register_by_email) {
			ActivityRequest.goEmailRegisterActivity(this);
		} else if (id == R.id.ll_player_top_back) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && (requestCode == Constant.PHONE_REGISTER_REQUESTCODE
				|| requestCode == Constant.EMAIL_REGISTER_REQUESTCODE)) {
			ActivityRequest.goRegisterFinishActivity(this);
			setResult(RESULT_OK);
			finish();
		}
	}
}
