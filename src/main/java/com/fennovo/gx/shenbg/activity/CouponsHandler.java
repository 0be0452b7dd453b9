/*
 * Shows the coupons fetched by CouponsLoadThread once it posts arg1 0. An empty list swaps the
 * list for the empty view; otherwise a new CouponAdapter fills it.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fennovo.gx.shenbg.adapter.CouponAdapter;
import com.fennovo.gx.view.LoadingDialog;

class CouponsHandler extends Handler {
	final CouponsActivity activity;

	CouponsHandler(CouponsActivity activity) {
		super();

		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 0: { // 加载优惠券信息
			if (activity.couponList.size() == 0) {
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.couponListView.setVisibility(View.GONE);
			} else {
				activity.couponAdapter = new CouponAdapter(activity,
						activity.couponList);
				activity.couponListView.setAdapter(activity.couponAdapter);
			}
			// The loading dialog is dismissed on both paths.
			LoadingDialog.dismiss();
			break;
		}
		}
	}
}
