package com.fennovo.gx.shenbg.activity;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

/**
 * Sends the cancel-collect request for this user, token and type on a worker thread, because
 * Android forbids network calls on the main thread.
 */
class CancelCollectThread extends Thread {
	String userId;
	String token;
	int collectType;

	final CollectStoreActivity activity;

	public CancelCollectThread(CollectStoreActivity activity, String userId,
			String token, int collectType) {
		super();

		this.activity = activity;

		this.userId = userId;
		this.token = token;
		this.collectType = collectType;
	}

	public void run() {
		HttpApiClient httpClient = new HttpApiClient(
				"http://m.mall.example/shop/o2omarket/appurl/delMyCollect.action");
		String rep = httpClient.postDeleteCollects(userId, token, collectType);
		ResponseParser parser = new ResponseParser(rep);
	}
}
