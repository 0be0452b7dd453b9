package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

class SubmitOrderLoadThread extends Thread {
	final SubmitOrderActivity activity;
	String cityId;

	public SubmitOrderLoadThread(SubmitOrderActivity activity,
			String cityId) {
		this.activity = activity;
		this.cityId = cityId;
	}

	public void run() {
		HttpApiClient apiCaller = new HttpApiClient(
				"http://m.market.example/app/o2omarket/appurl/getData.action");
		ResponseParser parser = new ResponseParser(
				apiCaller.postConsumer(cityId));
		this.activity.couponItems = parser.parseSettleInfo();
		
		for (int i=0; i<this.activity.couponItems.size(); i++) {
			this.activity.minPrice = this.activity.couponItems.get(i).getWallet();
			this.activity.totalPrice = this.activity.couponItems.get(i).getWalletCost();
			this.activity.payNote = this.activity.couponItems.get(i).getPayNote();
			this.activity.timeItems = this.activity.couponItems.get(i).getTimeItems();
			this.activity.timeId = this.activity.timeItems.get(0).getId();
			this.activity.payItems = this.activity.couponItems.get(i).getPayItems();
			this.activity.timeSlots = new String[this.activity.timeItems.size()];
			if(activity.timeId.equals("")){
				this.activity.timeSlots[0] = "立即送出";
			} else {
				for (int j=0; j<this.activity.timeItems.size(); j++) {
					this.activity.timeSlots[j] = this.activity.timeItems.get(j).getStartTime()+"--"+this.activity.timeItems.get(j).getEndTime();
				}
			}
			if(this.activity.payItems.size() == 0) {
				this.activity.couponTitles = new String[1];
				this.activity.couponTitles[0] = "没有可用的优惠券";
				this.activity.couponId = "";
			} else {
				this.activity.couponTitles = new String[this.activity.payItems.size()];
				this.activity.couponId = this.activity.payItems.get(0).getId();
				for (int k=0; k<this.activity.payItems.size(); k++) {
					this.activity.couponTitles[k] = this.activity.payItems.get(k).getName()+",余额："+this.activity.payItems.get(k).getBalance();
				}
			}
		}

		Message message = new Message();
		message.arg1 = 1;
		this.activity.goodsHandler.sendMessage(message);
	}
}
