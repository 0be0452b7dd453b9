package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

import com.fennovo.gx.shenbg.entity.Coupon;

/**
 * Records the coupon picked in a list dialog; the index of the clicked row selects an entry of
 * activity.coupons, and its name, balance and id are stored for the price update later.
 */
class CouponSelectListener implements DialogInterface.OnClickListener {
	final SubmitByBuyNowActivity activity;

	CouponSelectListener(SubmitByBuyNowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes coupons directly, so the dialog rows must be in the same order as that
		// list; the display text joins the name with the balance.
		activity.couponName = ((Coupon) activity.coupons.get(which)).getName() + "--余额："
				+ ((Coupon) activity.coupons.get(which)).getBalance();
		activity.couponId = ((Coupon) activity.coupons.get(which)).getId();
		activity.couponAmount = ((Coupon) activity.coupons.get(which)).getBalance();
	}
}
