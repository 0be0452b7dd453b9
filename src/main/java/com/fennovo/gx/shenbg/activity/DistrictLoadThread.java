package com.fennovo.gx.shenbg.activity;

import com.fennovo.gx.shenbg.parser.ResponseParser;

class DistrictLoadThread extends Thread {
	final TabMainActivity activity;
	String districtId = "";

	public DistrictLoadThread(TabMainActivity activity,
			String districtId) {
		this.activity = activity;
		this.districtId = districtId;
	}

	public void run() {
		String zoneInfo = this.activity.apiClient.get(districtId);
		ResponseParser parser = new ResponseParser(zoneInfo);
		this.activity.areaList = parser.parseGeoZones();
	}
}
