package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.entity.CityItem;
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
			String jsonString = this.activity.apiClient
					.postIp(this.areaId);
			ResponseParser parser = new ResponseParser(jsonString);
			this.activity.cityList = parser.parseExpressPrices();
			this.activity.areaNames = new String[this.activity.cityList.size()];
			for (int i = 0; i < this.activity.cityList.size(); i++) {
				this.activity.areaNames[i] = ((CityItem) this.activity.cityList
						.get(i)).getName();
			}
			this.activity.selectedCityId = ((CityItem) this.activity.cityList
					.get(0)).getId();
			Message msg = new Message();
			msg.arg1 = 2;
			this.activity.uiHandler.sendMessage(msg);
		}
	}
