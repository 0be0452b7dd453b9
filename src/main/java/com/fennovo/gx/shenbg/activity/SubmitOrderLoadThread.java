/*
 * Loads a user's checkout settings in the background and copies them into the activity's fields:
 * wallet balance, deductible amount, pay note, time items and coupons. It also builds display
 * strings for the time and coupon pickers, then posts message 1 to uiHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

class SubmitOrderLoadThread extends Thread {
	final SubmitOrderActivity activity;
	String userId;

	public SubmitOrderLoadThread(SubmitOrderActivity activity,
			String userId) {
		this.activity = activity;
		this.userId = userId;
	}

	public void run() {
		HttpApiClient apiCaller = new HttpApiClient(
				"http://m.market.example/app/o2omarket/appurl/getData.action");
		ResponseParser parser = new ResponseParser(
				apiCaller.postConsumer(userId));
		this.activity.checkoutData = parser.parseSettleInfo();
		
		// Each entry overwrites the same fields, so when several entries come back, the last one's
		// values are kept.
		for (int i=0; i<this.activity.checkoutData.size(); i++) {
			this.activity.walletBalance = this.activity.checkoutData.get(i).getWallet();
			this.activity.walletDeductible = this.activity.checkoutData.get(i).getWalletCost();
			this.activity.payNote = this.activity.checkoutData.get(i).getPayNote();
			this.activity.timeItems = this.activity.checkoutData.get(i).getTimeItems();
			this.activity.timeId = this.activity.timeItems.get(0).getId();
			this.activity.coupons = this.activity.checkoutData.get(i).getPayItems();
			this.activity.timeSlots = new String[this.activity.timeItems.size()];
			// An empty id on the first time item yields a single send-now label in slot 0 and
			// leaves any later slots null. Otherwise each slot reads start--end.
			if(activity.timeId.equals("")){
				this.activity.timeSlots[0] = "立即送出";
			} else {
				for (int j=0; j<this.activity.timeItems.size(); j++) {
					this.activity.timeSlots[j] = this.activity.timeItems.get(j).getStartTime()+"--"+this.activity.timeItems.get(j).getEndTime();
				}
			}
			// With no coupons, the picker gets one no-coupon title and couponId is empty.
			// Otherwise couponId defaults to the first coupon, and each title is the coupon's name
			// plus its balance.
			if(this.activity.coupons.size() == 0) {
				this.activity.couponTitles = new String[1];
				this.activity.couponTitles[0] = "没有可用的优惠券";
				this.activity.couponId = "";
			} else {
				this.activity.couponTitles = new String[this.activity.coupons.size()];
				this.activity.couponId = this.activity.coupons.get(0).getId();
				for (int k=0; k<this.activity.coupons.size(); k++) {
					this.activity.couponTitles[k] = this.activity.coupons.get(k).getName()+",余额："+this.activity.coupons.get(k).getBalance();
				}
			}
		}

		Message message = new Message();
		message.arg1 = 1;
		this.activity.uiHandler.sendMessage(message);
	}
}
