/*
 * Dispatches messages by arg1. Case 1 sets up and fills the banner pager, then loads categories.
 * Case 2 loads categories only. Case 5 stops the location client and starts the geo-zone lookup.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

class TabMainMessageHandler extends Handler {
	final TabMainActivity activity;

	TabMainMessageHandler(TabMainActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		switch (message.arg1) {
		default:
			return;
		case 1:
			this.activity.initBannerPager();
			this.activity.populateBanner();
			this.activity.loadStoreCategories();
			break;
		case 5:
			activity.locationClient.stop();
			this.activity.startGeoZoneLookup();
			break;
		case 2:
			this.activity.loadStoreCategories();
			break;
		}
	}
}
