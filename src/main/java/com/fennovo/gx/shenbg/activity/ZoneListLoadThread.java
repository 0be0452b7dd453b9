/*
 * Fetches the zone list from url on a background thread, parses it into LocationActivity.zoneList
 * and posts arg1 2 to uiHandler. zoneList is set before that message is sent.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.parser.ResponseParser;

class ZoneListLoadThread extends Thread {

		String url = "";
		final LocationActivity activity;

		public ZoneListLoadThread(LocationActivity activity, String url) {
			this.activity = activity;
			this.url = url;
		}

		@Override
		public void run() {
			String result = activity.fetcher
					.get(url);
			ResponseParser parser = new ResponseParser(result);
			this.activity.zoneList = parser.parseGeoZones();
			Message msg = new Message();
			msg.arg1 = 2;
			this.activity.uiHandler.sendMessage(msg);
		}
	}
