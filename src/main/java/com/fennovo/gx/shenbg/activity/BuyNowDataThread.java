/*
 * A background thread posts the user id to the server and parses the reply into settlement
 * entries. It copies the wallet figures, pay note, delivery time slots and coupons onto fields of
 * SubmitByBuyNowActivity, and builds the label arrays for the time picker and the coupon list.
 * When it is done, it sends arg1 1 to the activity's refreshHandler. The activity's fields are
 * state shared with that handler, so every field is written before the message is sent.
 */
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
	 * The activity whose fields this thread fills, and whose refreshHandler receives the
	 * completion message.
	 */
	final SubmitByBuyNowActivity activity;

	String userId;

	public BuyNowDataThread(SubmitByBuyNowActivity activity, String userId) {
		super();
		this.activity = activity;
		this.userId = userId;
	}

	@Override
	public void run() {
		HttpApiClient apiClient = new HttpApiClient("http://m.shop.example/cityBird/o2omarket/appurl/getData.action");
		// The blocking network call runs on this thread, and its reply string is the only input
		// the parser sees.
		String resultStr = apiClient.postConsumer(userId);

		// 解析数据
		ResponseParser parser = new ResponseParser(resultStr);
		// checkoutData holds SettleInfo entries. Each pass overwrites the same fields, so only the
		// last entry's values remain.
		activity.checkoutData = parser.parseSettleInfo();

		for(int i=0; i < activity.checkoutData.size(); i++) {
			activity.walletBalance = ((SettleInfo) activity.checkoutData.get(i)).getWallet();
			activity.walletDeductible = ((SettleInfo) activity.checkoutData.get(i)).getWalletCost();
			activity.payNote = ((SettleInfo) activity.checkoutData.get(i)).getPayNote();
			activity.timeItems = ((SettleInfo) activity.checkoutData.get(i)).getTimeSlots();
			// timeItems holds the TimeSlot entries here; get(0) throws if the list is empty.
			activity.timeId = ((TimeSlot) activity.timeItems.get(0)).getTimeId();
			activity.coupons = ((SettleInfo) activity.checkoutData.get(i)).getCoupons();
			// One label slot is made for each TimeSlot, so the picker and timeItems share indexes.
			activity.timeSlots = new String[activity.timeItems.size()];
			// When the first slot's id is empty, only index 0 gets a label. With three slots the
			// array is {"立即送出", null, null}.
			if(activity.timeId.equals("")) {
				activity.timeSlots[0] = "立即送出";
			} else {
				for(int j=0; j<activity.timeItems.size(); j++) {
					activity.timeSlots[j] = ((TimeSlot) activity.timeItems.get(j)).getStartTime() + "--" + ((TimeSlot) activity.timeItems.get(j)).getEndTime();
				}
			}
			if(activity.coupons.size() == 0) {
				activity.couponOptions = new String[1];
				activity.couponOptions[0] = "没有可用的优惠券";
				activity.couponId = "";
			} else {
				activity.couponOptions = new String[activity.coupons.size()];
				// With coupons present, the first coupon is preselected, matching option 0 in the
				// list.
				activity.couponId = ((Coupon) activity.coupons.get(0)).getCouponId();
				for(int j=0; j<activity.coupons.size(); j++) {
					// A coupon named "A" with balance 5 gives the label "A,余额：5".
					activity.couponOptions[j] = ((Coupon) activity.coupons.get(j)).getName() + ",余额：" + ((Coupon) activity.coupons.get(j)).getBalance();
				}
			}
		}

		Message message = new Message();
		// The message is sent even when checkoutData is empty, and then the fields keep their
		// earlier values.
		message.arg1 = 1;
		activity.refreshHandler.sendMessage(message);
	}
}
