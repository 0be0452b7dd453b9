/*
 * Negative button of the coupon dialog. It holds SubmitOrderActivity but changes nothing, so
 * couponChosen and useWallet keep their values.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

class CouponCancelListener implements DialogInterface.OnClickListener {
	final SubmitOrderActivity activity;

	CouponCancelListener(final SubmitOrderActivity activity) {
		this.activity = activity;
	}

	/**
	 * Does nothing; the dialog button closes the dialog on its own.
	 */
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
	}
}
