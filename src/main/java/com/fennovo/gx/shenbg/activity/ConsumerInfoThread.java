/*
 * Fetches the user's wallet balance for the activity. The constructor posts the user ID, parses
 * the reply with parseWallet, stores the "wallet" entry in walletBalance and sends arg1 1 to
 * dataHandler so the member view can be filled.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.Map;

class ConsumerInfoThread extends Thread {
	final TabMoreActivity activity;

	// The wallet request runs in the constructor, on the caller's thread.
	public ConsumerInfoThread(TabMoreActivity activity, String userID) {
		super();
		this.activity = activity;
		this.userId = userID;
		HttpApiClient apiClient = new HttpApiClient(
				"http://m.shop.example/cityBird/o2omarket/appurl/getConsumerInfo.action");
		String result = apiClient.postConsumerInfo(userID);
		ResponseParser parser = new ResponseParser(result);
		Map map = parser.parseWallet();
		// If the map is null or the entry is not a String, the exception is swallowed,
		// walletBalance keeps its previous value and the message is still sent.
		try {
			activity.walletBalance = (String) map.get("wallet");
		} catch (Exception e) {
		}
		Message message = new Message();
		message.arg1 = 1;
		activity.dataHandler.sendMessage(message);
	}

	String userId;
}
