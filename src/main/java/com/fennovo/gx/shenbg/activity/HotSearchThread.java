/*
 * Loads hot-search labels off the UI thread. run posts geoZoneId, parses the reply into the
 * activity's params map and copies its "goods" and "store" lists into hotGoods and hotStores, then
 * sends arg1 1 to dataHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.List;

class HotSearchThread extends Thread {
	final TabSearchActivity activity;

	public HotSearchThread(TabSearchActivity activity, String geoZoneId) {
		super();
		this.activity = activity;
		this.geoZoneId = geoZoneId;
	}

	@Override
	public void run() {
		HttpApiClient apiClient = new HttpApiClient(
				"http://m.shop.example/cityBird/o2omarket/appurl/getHotSearchList.action");
		String resultString = apiClient.postGeoZone(geoZoneId);
		ResponseParser parser = new ResponseParser(resultString);
		activity.params = parser.parseHotSearch();
		// A null map or a wrong type is only logged. The message is still sent, so the loading
		// dialog closes and the lists keep their earlier values.
		try {
			activity.hotGoods = (List) activity.params.get("goods");
			activity.hotStores = (List) activity.params.get("store");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message message = new Message();
		message.arg1 = 1;
		activity.dataHandler.sendMessage(message);
	}

	String geoZoneId;
}
