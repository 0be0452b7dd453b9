/*
 * Runs on the main thread and calls onCityLocated when a background thread sends arg1 = 1; it
 * ignores every other value.
 */
package com.fennovo.gx;

import android.os.Handler;
import android.os.Message;

class LocationHandler extends Handler {
final LeadPageActivity activity;

	LocationHandler(LeadPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
			case 1:
				activity.onCityLocated();
				break;
		}
	}
}
