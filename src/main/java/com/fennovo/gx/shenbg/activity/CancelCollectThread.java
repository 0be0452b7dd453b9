package com.fennovo.gx.shenbg.activity;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

/**
 * Sends the cancel-collect request for this store, user and type on a worker thread, because
 * Android forbids network calls on the main thread.
 */
class CancelCollectThread extends Thread {
	String storeId;
	String userId;
	int collectType;

	final CollectStoreActivity activity;

	public CancelCollectThread(CollectStoreActivity activity, String storeId,
			String userId, int collectType) {
		super();

		this.activity = activity;

		this.storeId = storeId;
		this.userId = userId;
		this.collectType = collectType;
	}

	public void run() {
		HttpApiClient httpClient = new HttpApiClient(
				"http://m.mall.example/shop/o2omarket/appurl/delMyCollect.action");
		String rep = httpClient.postDeleteCollects(storeId, userId, collectType);
		ResponseParser parser = new ResponseParser(rep);
	}
}
