/*
 * Shows a splash layout for 2000 ms and then routes on the guide flag from SharepreferenceTools.
 * When the flag is set, it records the device uuid and opens MainActivity; otherwise it opens the
 * WelcomeActivity guide pages. In both cases the splash finishes itself.
 */
package com.fendabex.langrui.init;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import com.fendabex.langrui.R;
import com.fendabex.langrui.ui.MainActivity;
import com.fendabex.langrui.ui.widget.SharepreferenceTools;

public class SplashScreen extends Activity {
	public static final String tag=SplashScreen.class.getSimpleName();
	private ImageView guide_splash;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.RGBA_8888);

		setContentView(R.layout.activity_splash_layout);
		guide_splash=(ImageView) findViewById(R.id.iv_splash_guide);

		// The Handler is bound to the thread running onCreate, so the Runnable runs there;
		// finishing right after startActivity keeps the splash off the back stack, so Back does
		// not return to it.
		new Handler().postDelayed(new Runnable(){  
			public void run() {  
				if (SharepreferenceTools.getGuide(SplashScreen.this)) {
					SharepreferenceTools.setDevice_uuid(SplashScreen.this);
					Intent intent=new Intent();
					intent.setClass(SplashScreen.this, MainActivity.class);
					startActivity(intent);
					SplashScreen.this.finish();
				} else {
					Intent intent=new Intent();
					intent.setClass(SplashScreen.this, WelcomeActivity.class);
					startActivity(intent);
					SplashScreen.this.finish();
				}
			}}, 2000 ); 
	}
}
