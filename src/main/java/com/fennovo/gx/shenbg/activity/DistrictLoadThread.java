/*
 * On a background thread, fetches zone data from the given URL and stores the parsed zones as the
 * activity's areaList, which GeoZoneItemClickListener indexes. It posts no message when done.
 */
package com.fennovo.gx.shenbg.activity;

import com.fennovo.gx.shenbg.parser.ResponseParser;

class DistrictLoadThread extends Thread {
	final TabMainActivity activity;
	String url = "";

	public DistrictLoadThread(TabMainActivity activity,
			String url) {
		this.activity = activity;
		this.url = url;
	}

	public void run() {
		String zoneInfo = this.activity.apiClient.get(url);
		ResponseParser parser = new ResponseParser(zoneInfo);
		this.activity.areaList = parser.parseGeoZones();
	}
}
