/*
 * Fetches a zone's store categories in the background, stores them as the activity's categories
 * and posts message 1. Handling message 1 binds the category grid and then starts the
 * recommended-store load.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

class StoreCategoryThread extends Thread {
	final TabMainActivity activity;
	String zoneId;
	
	public StoreCategoryThread(TabMainActivity activity, String zoneId) {
		this.activity = activity;
		this.zoneId = zoneId;
	}
	
	public void run() {
		HttpApiClient apiCaller = new HttpApiClient("http://m.market.example/app/o2omarket/appurl/getStoreCategory.action");
		ResponseParser parser = new ResponseParser(apiCaller.postGeoZone(zoneId));
		this.activity.categories = parser.parseStoreCategories();
		Message message = new Message();
		message.arg1 = 1;
		this.activity.dataHandler.sendMessage(message);
	}
}
