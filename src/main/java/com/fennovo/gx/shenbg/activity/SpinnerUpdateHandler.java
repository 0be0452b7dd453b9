/*
 * Fills the courier form on the UI thread in stages, keyed by arg1. Code 1 binds the company names
 * to their spinner and then loads prices, and code 2 shows the first entry's prices and binds the
 * province spinner. Codes 3 and 4, sent by RadioCheckedListener, switch the first-price text
 * between its file and object values.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.ExpressPrice;
import com.fennovo.gx.view.LoadingDialog;

class SpinnerUpdateHandler extends Handler {

		final KDActivity activity;

		SpinnerUpdateHandler(KDActivity activity) {
			this.activity = activity;
		}

		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 1: {
				this.activity.companyAdapter = new ArrayAdapter(this.activity,
						R.layout.simple_spinner_item,
						this.activity.companyNames);
				this.activity.companyAdapter
						.setDropDownViewResource(R.layout.drop_down_item);
				this.activity.companySpinner
						.setAdapter(this.activity.companyAdapter);
				// Prices are requested only after the company spinner has its adapter.
				this.activity.loadPriceList();
				break;
			}
			case 2: {
				LoadingDialog.dismiss();
				boolean noPrices = this.activity.priceList.isEmpty(); // a courier with no price list yet
				// Both texts fall back to empty strings, so get(0) is never called on an empty
				// list.
				this.activity.firstPriceText.setText(noPrices ? "" : ((ExpressPrice) this.activity.priceList
						.get(0)).getFileFirstPrice());
				this.activity.addPriceText.setText(noPrices ? "" : ((ExpressPrice) this.activity.priceList
						.get(0)).getContinuedHeavyPrice());
				this.activity.provinceAdapter = new ArrayAdapter(this.activity,
						R.layout.simple_spinner_item,
						this.activity.provinceNames);
				this.activity.provinceAdapter
						.setDropDownViewResource(R.layout.drop_down_item);
				this.activity.provinceSpinner
						.setAdapter(this.activity.provinceAdapter);
				break;
			}
			case 3: {
				// With no prices loaded, the current text is left unchanged.
				if (this.activity.priceList.isEmpty()) break;
				this.activity.firstPriceText.setText(((ExpressPrice) this.activity.priceList
						.get(0)).getFileFirstPrice());
				break;
			}
			case 4: {
				if (this.activity.priceList.isEmpty()) break;
				this.activity.firstPriceText.setText(((ExpressPrice) this.activity.priceList
						.get(0)).getObjectFirstPrice());
			}
			}
		}
	}
