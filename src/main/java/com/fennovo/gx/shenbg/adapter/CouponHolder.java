/*
 * Caches the four TextViews of one recycled coupon row: remaining, total, used and code.
 */
package com.fennovo.gx.shenbg.adapter;

import android.widget.TextView;

class CouponHolder {
	final CouponAdapter owner;
	TextView usableView;
	TextView totalView;
	TextView usedView;
	TextView codeView;
	CouponHolder(CouponAdapter owner) {
		this.owner = owner;
	}
}
