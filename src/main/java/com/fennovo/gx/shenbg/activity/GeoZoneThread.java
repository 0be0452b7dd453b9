/*
 * Looks up the zone for a substation and a coordinate pair on a background thread, then reports
 * back to the location screen. run posts the request, parses the reply into a map, and copies its
 * name and ID into the shared AppData fields that LocationHandler reads next.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

class GeoZoneThread extends Thread {

		double longitude;

		double latitude;

		String substationId;
		final LocationActivity activity;

		public GeoZoneThread(LocationActivity activity, String substationId,
				double longitude, double latitude) {
			this.activity =activity;
			this.substationId = substationId;
			this.longitude = longitude;
			this.latitude = latitude;
		}

		@Override
		public void run() {
			HttpApiClient apiClient = new HttpApiClient(
					"http://m.shop.example/app/o2omarket/appurl/getGeoZone.action");
			String resultMsg = apiClient.postGeoZoneByLocation(this.substationId,
					this.longitude, this.latitude);
			ResponseParser parser = new ResponseParser(resultMsg);
			Map result = parser.parseIdNameMap();
			try {
				System.out.println("appdata.zoneName1 = " + AppData.geoZoneName);
				AppData.geoZoneName = (String) result
						.get("name");
				AppData.geoZoneId = (String) result.get("ID");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The message with arg1 of 1 is sent even when reading the map threw. LocationHandler
			// therefore always dismisses its loading dialog and checks the zone name.
			Message msg = new Message();
			msg.arg1 = 1;
			this.activity.uiHandler.sendMessage(msg);
		}
	}
