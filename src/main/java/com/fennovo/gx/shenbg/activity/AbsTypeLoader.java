package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.parser.ResponseParser;

class AbsTypeLoader implements Runnable {
	final TabMainActivity activity;
	String cityCode = null;
	
	AbsTypeLoader(TabMainActivity activity, String cityCode) {
		this.activity = activity;
		this.cityCode = cityCode;
	}

	public void run() {
		String url = this.activity.apiClient.get(cityCode);

		ResponseParser parser = new ResponseParser(url);
		this.activity.bannerData = parser.parseAdvertises();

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
