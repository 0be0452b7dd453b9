/*
 * Positive button of the coupon dialog: it marks a coupon as chosen on SubmitOrderActivity and
 * sets useWallet to 0.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;
import android.os.Message;

class CouponConfirmListener implements DialogInterface.OnClickListener {
	final SubmitOrderActivity activity;

	CouponConfirmListener(final SubmitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// Confirming a coupon turns the wallet off, and arg1 2 redraws the price in the coupon
		// branch.
		activity.couponChosen = true;
		activity.useWallet = 0;
		Message message = new Message();
		message.arg1 = 2;
		// sendMessage queues the redraw, so it runs after this click callback returns, with both
		// fields already set.
		activity.uiHandler.sendMessage(message);
	}
}
