package com.garveto.hdbaiting.init;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.garveto.hdbaiting.R;

/**
 * The launcher: shows the splash picture, then after two seconds runs MyRunable, which checks the
 * licence and goes on to the privacy dialog and the welcome guide, or to the main screen.
 */
public class SplashScreen extends Activity {
    public static final String tag = SplashScreen.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        setContentView(R.layout.activity_splash_layout);
        new Handler(Looper.getMainLooper()).postDelayed(new MyRunable(this), 2000);
    }
}
