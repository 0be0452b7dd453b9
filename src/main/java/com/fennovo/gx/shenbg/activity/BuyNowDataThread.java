package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.entity.Coupon;
import com.fennovo.gx.shenbg.entity.SettleInfo;
import com.fennovo.gx.shenbg.entity.TimeSlot;
import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

/**
 * 获取商品信息线程
 */
class BuyNowDataThread extends Thread {
	/**
	 * Runs off the UI thread and writes results straight into the activity's fields, then posts
	 * arg1 1 to refreshHandler.
	 */
	final SubmitByBuyNowActivity activity;

	String requestParam;

	public BuyNowDataThread(SubmitByBuyNowActivity p_activity, String requestParam) {
		super();
		this.activity = p_activity;
		this.requestParam = requestParam;
	}

	@Override
	public void run() {
		HttpApiClient apiClient = new HttpApiClient("http://m.shop.example/cityBird/o2omarket/appurl/getData.action");
		String resultStr = apiClient.postConsumer(requestParam);

		// 解析数据
		ResponseParser parser = new ResponseParser(resultStr);
		// pendingList holds SettleInfo entries. Each pass overwrites the same fields, so only the
		// last entry's values remain.
		activity.pendingList = parser.parseSettleInfo();

		for(int i=0; i < activity.pendingList.size(); i++) {
			activity.basePrice = ((SettleInfo) activity.pendingList.get(i)).getWallet();
			activity.discount = ((SettleInfo) activity.pendingList.get(i)).getWalletCost();
			activity.payNote = ((SettleInfo) activity.pendingList.get(i)).getPayNote();
			activity.couponList = ((SettleInfo) activity.pendingList.get(i)).getTimeSlots();
			// couponList holds the TimeSlot entries here; get(0) throws if the list is empty.
			activity.timeId = ((TimeSlot) activity.couponList.get(0)).getTimeId();
			activity.addrList = ((SettleInfo) activity.pendingList.get(i)).getCoupons();
			activity.timeSlots = new String[activity.couponList.size()];
			// An empty first timeId means immediate delivery: only slot 0 gets a label and the
			// rest of the array stays null.
			if(activity.timeId.equals("")) {
				activity.timeSlots[0] = "立即送出";
			} else {
				for(int j=0; j<activity.couponList.size(); j++) {
					activity.timeSlots[j] = ((TimeSlot) activity.couponList.get(j)).getStartTime() + "--" + ((TimeSlot) activity.couponList.get(j)).getEndTime();
				}
			}
			// With no coupons, one placeholder line is shown and couponId is cleared; otherwise
			// the first coupon is preselected.
			if(activity.addrList.size() == 0) {
				activity.couponOptions = new String[1];
				activity.couponOptions[0] = "没有可用的优惠券";
				activity.couponId = "";
			} else {
				activity.couponOptions = new String[activity.addrList.size()];
				activity.couponId = ((Coupon) activity.addrList.get(0)).getCouponId();
				for(int j=0; j<activity.addrList.size(); j++) {
					activity.couponOptions[j] = ((Coupon) activity.addrList.get(j)).getName() + ",余额：" + ((Coupon) activity.addrList.get(j)).getBalance();
				}
			}
		}

		// Posted only after every field is set, so the UI never sees a partial result.
		Message message = new Message();
		message.arg1 = 1;
		activity.refreshHandler.sendMessage(message);
	}
}
