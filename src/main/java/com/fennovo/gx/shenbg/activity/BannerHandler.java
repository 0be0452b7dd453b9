/*
 * Runs on the handler's thread and moves the banner pager to the page BannerTickRunnable last
 * computed, taken modulo the banner count so the index stays in range.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
	final TabMainActivity activity;

	BannerHandler(TabMainActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (this.activity.bannerViews.isEmpty()) return; // a zone reload cleared the banner after the tick
		this.activity.bannerPager.setCurrentItem(this.activity.currentPage
				% this.activity.bannerViews.size());
	}
}
