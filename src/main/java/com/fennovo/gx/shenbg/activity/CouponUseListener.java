/*
 * Confirms the coupon: it sets couponChosen, sets walletFlag to 0 so the wallet is not applied
 * too, then posts arg1 2 so OrderUpdateHandler reprices and shows couponName.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;
import android.os.Message;

/**
 * 点击选择优惠券按钮，将钱包选项修改并刷新界面
 */
class CouponUseListener implements DialogInterface.OnClickListener {
	final SubmitByBuyNowActivity activity;
	CouponUseListener(SubmitByBuyNowActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.couponChosen = true;
		activity.walletFlag = 0;
		Message msg = new Message();
		msg.arg1 = 2;
		activity.refreshHandler.sendMessage(msg);
	}
}
