/*
 * Looks up the geo zone for the substation and coordinates held in AppData and writes its name and
 * id back into AppData. It then posts message 3 to the activity's dataHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;
import java.util.TimerTask;

class GeoZoneTask extends TimerTask {
	final TabMainActivity activity;

	GeoZoneTask(TabMainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		HttpApiClient apiCaller = new HttpApiClient(
				"http://m.market.example/app/o2omarket/appurl/getGeoZone.action");
		ResponseParser parser = new ResponseParser(
				apiCaller.postGeoZoneByLocation(AppData.substationId, AppData.longitude, AppData.latitude));
		Map posMap = parser.parseIdNameMap();
		// Any exception while reading the map is printed and swallowed. Message 3 is still sent,
		// and the handler decides what to do from whatever the AppData fields then hold.
		try {
			AppData.geoZoneName = (String) posMap.get("name");
			AppData.geoZoneId = (String) posMap.get("ID");
		} catch (Exception e) {
			e.printStackTrace();
		}

		Message message = new Message();
		message.arg1 = 3;
		this.activity.dataHandler.sendMessage(message);
	}
}
