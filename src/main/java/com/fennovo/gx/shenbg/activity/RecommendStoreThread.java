/*
 * On a background thread, fetches the recommended stores for a zone and consumer and stores them
 * as the activity's storeData. It then posts message 2 so the handler binds them to the store list
 * on its own thread.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

class RecommendStoreThread extends Thread {
	final TabMainActivity activity;
	String areaId, consumerId;
	
	public RecommendStoreThread(TabMainActivity activity, String areaId, String consumerId) {
		this.activity = activity;
		this.areaId = areaId;
		this.consumerId = consumerId;
	}
	
	public void run() {
		HttpApiClient apiCaller = new HttpApiClient("http://m.market.example/app/o2omarket/appurl/getRecommendStoreList.action");
		ResponseParser parser = new ResponseParser(
				apiCaller.postRecommendStoreList(areaId, consumerId));
		this.activity.storeData = parser.parseStores();
		Message message = new Message();
		message.arg1 = 2;
		this.activity.dataHandler.sendMessage(message);
	}
}
