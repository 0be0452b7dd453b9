/*
 * Runs off the main thread. It posts the client IP to the substation endpoint, stores the returned
 * id and name in AppData, and then sends arg1 = 1 to the activity's locationHandler so
 * onCityLocated runs on the main thread.
 */
package com.fennovo.gx;

import android.os.Message;

import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

class CityLookupThread extends Thread {
	final LeadPageActivity activity;
	String clientIp;

	public CityLookupThread(LeadPageActivity activity, String clientIp) {
		this.activity = activity;
		this.clientIp = clientIp;
	}

	@Override
	public void run() {
		String url = "http://m.portal.example/cityBird/citybird/indexApp/getSubstation.action";
		HttpApiClient client = new HttpApiClient(url);
		String responseString = client.postSubstationByIp(clientIp);
		ResponseParser parser = new ResponseParser(responseString);
		Map map = parser.parseIdAndName();
		// Any exception while reading the map is swallowed, so the message below is still sent and
		// the loading dialog still gets dismissed.
		try {
			AppData.substationId = (String) map.get("id");
			AppData.substationName = (String) map.get("name");
		} catch (final Exception e) {
			e.printStackTrace();
		}
		
		Message msg = new Message();
		msg.arg1 = 1;
		activity.locationHandler.sendMessage(msg);
	}

}
