/*
 * Downloads one page of collected stores from url off the main thread and appends it to the
 * activity's storeList, then posts arg1 1 so the handler redraws.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.ArrayList;

class LoadStoreThread extends Thread {
	final CollectStoreActivity activity;

	String url = "";

	public LoadStoreThread(CollectStoreActivity activity, String url) {
		super();

		this.activity = activity;
		this.url = url;
	}

	public void run() {
		String httpResponse = activity.httpClient.get(url);
		ResponseParser parser = new ResponseParser(httpResponse);
		// A first load replaces storeList and later pages append to it, while cachedList holds
		// only this page.
		if (activity.isFirstLoad) {
			activity.storeList = new ArrayList();
		}
		activity.cachedList = parser.parseStores();
		activity.storeList.addAll(activity.cachedList);

		// 发送数据到Handler
		Message msg = new Message();
		msg.arg1 = 1;
		CollectStoreActivity.refreshHandler.sendMessage(msg);
	}
}
