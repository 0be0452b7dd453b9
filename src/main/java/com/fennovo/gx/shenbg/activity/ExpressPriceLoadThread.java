/*
 * Loads the price list on a worker thread. It fills activity.priceList and a parallel
 * provinceNames array, sets provinceId to the first entry's id (or 0 when the list is empty) and
 * sends arg1 2 to spinnerUpdateHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.entity.ExpressPrice;
import com.fennovo.gx.shenbg.parser.ResponseParser;

class ExpressPriceLoadThread extends Thread {

		String url ="";
		final KDActivity activity;

		public ExpressPriceLoadThread(KDActivity activity, String url) {
			this.activity = activity;
			this.url = url;
		}

		@Override
		public void run() {
			String jsonString = this.activity.fetcher
					.get(this.url);
			ResponseParser parser = new ResponseParser(jsonString);
			this.activity.priceList = parser.parseExpressPrices();
			this.activity.provinceNames = new String[this.activity.priceList.size()];
			for (int i = 0; i < this.activity.priceList.size(); i++) {
				this.activity.provinceNames[i] = ((ExpressPrice) this.activity.priceList
						.get(i)).getName();
			}
			this.activity.provinceId = this.activity.priceList.isEmpty() ? 0 : ((ExpressPrice) this.activity.priceList
					.get(0)).getId();
			// arg1 2 tells the shared handler this is the price list; arg1 1 marks the company
			// list.
			Message msg = new Message();
			msg.arg1 = 2;
			this.activity.spinnerUpdateHandler.sendMessage(msg);
		}
	}
