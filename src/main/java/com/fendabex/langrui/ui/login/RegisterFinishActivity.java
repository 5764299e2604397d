package com.fendabex.langrui.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.fendabex.langrui.R;

/**
 * Tells the user that the sign-up is done; the button closes the screen.
 */
public class RegisterFinishActivity extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_finish_older);
		findViewById(R.id.btn_register_finish).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
