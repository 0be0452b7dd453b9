/*
 * Opens LeadPageActivity and finishes the splash screen so that back does not return to it.
 */
package com.fennovo.gx;

import android.content.Intent;

class SplashJumpTask implements Runnable {
    final SplashActivity splashActivity;

	SplashJumpTask(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(splashActivity,LeadPageActivity.class);
		splashActivity.startActivity(intent);
		splashActivity.finish();
	}
}
