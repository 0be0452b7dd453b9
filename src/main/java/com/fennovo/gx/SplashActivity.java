/*
 * Shows the splash image with a fade-in animation. It then uses a Handler on the main looper to
 * run SplashJumpTask after splashDelay milliseconds.
 */
package com.fennovo.gx;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.fennovo.gx.appdata.AppManager;

public class SplashActivity extends Activity {
	/**
	 * Delay in milliseconds, which is three seconds, before moving on to the lead screen.
	 */
	private final int splashDelay = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.splash);
		ImageView iv=(ImageView)findViewById(R.id.imageView);
		iv.setBackgroundResource(R.drawable.splash);
		iv.setAnimation(AnimationUtils.loadAnimation(this, R.anim.show_alpha));
		
		Handler handler = new Handler();
		handler.postDelayed(new SplashJumpTask(this), splashDelay);
	}
	
}
