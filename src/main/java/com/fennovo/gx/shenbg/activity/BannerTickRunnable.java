/*
 * Advances the banner page index by one, wrapping at the banner count. It then posts a message so
 * BannerHandler applies the change on its own thread.
 */
package com.fennovo.gx.shenbg.activity;

class BannerTickRunnable implements Runnable {
	final TabMainActivity activity;

	BannerTickRunnable(TabMainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (this.activity.bannerViews.isEmpty()) return; // before the banner loads: a throw here would end the schedule
		synchronized (this.activity.bannerPager) {
			this.activity.currentPage += 1;
			// Example with 3 banners: page 2 becomes 3, then wraps to 0.
			this.activity.currentPage = (this.activity.currentPage % this.activity.bannerViews.size());
			this.activity.bannerHandler.obtainMessage().sendToTarget();
			return;
		}
	}
}
