package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.entity.ExpressPrice;
import com.fennovo.gx.shenbg.parser.ResponseParser;

class CityLoadThread extends Thread {

		String areaId ="";
		final KDActivity activity;

		public CityLoadThread(KDActivity activity, String expressId) {
			this.activity = activity;
			this.areaId = expressId;
		}

		@Override
		public void run() {
			String jsonString = this.activity.fetcher
					.get(this.areaId);
			ResponseParser parser = new ResponseParser(jsonString);
			this.activity.spareList = parser.parseExpressPrices();
			this.activity.provinceNames = new String[this.activity.spareList.size()];
			for (int i = 0; i < this.activity.spareList.size(); i++) {
				this.activity.provinceNames[i] = ((ExpressPrice) this.activity.spareList
						.get(i)).getName();
			}
			this.activity.provinceId = this.activity.spareList.isEmpty() ? 0 : ((ExpressPrice) this.activity.spareList
					.get(0)).getId();
			Message msg = new Message();
			msg.arg1 = 2;
			this.activity.spinnerUpdateHandler.sendMessage(msg);
		}
	}
