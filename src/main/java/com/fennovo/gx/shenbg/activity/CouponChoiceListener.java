/*
 * Picking a coupon row copies that coupon's label, id and balance onto SubmitOrderActivity. The
 * dialog's items must follow the order of activity.coupons, because `which` indexes straight into
 * that list.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

import com.fennovo.gx.shenbg.entity.Coupon;

class CouponChoiceListener implements DialogInterface.OnClickListener{
	final SubmitOrderActivity activity;

	CouponChoiceListener(final SubmitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.couponName = ((Coupon) activity.coupons.get(which)).getName() + "--余额：" + ((Coupon) activity.coupons.get(which)).getBalance();
		activity.couponId = ((Coupon) activity.coupons.get(which)).getCouponId();
		activity.couponAmount = ((Coupon) activity.coupons.get(which)).getBalance();
	}
}
