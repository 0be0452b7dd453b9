/*
 * Loads banner adverts on a worker thread. It fetches the URL, parses the reply into
 * activity.bannerData and tells appHandler how the load went.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.parser.ResponseParser;

class BannerLoadTask implements Runnable {
	final TabMainActivity activity;
	String url = null;
	
	BannerLoadTask(TabMainActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	public void run() {
		String json = this.activity.apiClient.get(url);

		ResponseParser parser = new ResponseParser(json);
		this.activity.bannerData = parser.parseAdvertises();

		// arg1 2 means no banners were parsed (null or empty), and arg1 1 means at least one was.
		// bannerData is set before either message is sent, so the handler can read it.
		if ((this.activity.bannerData == null)
				|| (this.activity.bannerData.size() == 0)) {
			Message message = new Message();
			message.arg1 = 2;
			this.activity.appHandler.sendMessage(message);
		} else {
			System.out.println("absType.size = " + this.activity.bannerData.size());
			Message message = new Message();
			message.arg1 = 1;
			this.activity.appHandler.sendMessage(message);
		}
	}
}
