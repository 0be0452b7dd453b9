/*
 * Dialog button that reloads the order list: shows the loading dialog, marks the load as the first
 * one and as started, then calls loadOrders again.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

import com.fennovo.gx.view.LoadingDialog;

//订单列表刷新按钮的监听器
class OrderListRetryListener implements DialogInterface.OnClickListener {

	final OrderListActivity activity;

	OrderListRetryListener(OrderListActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LoadingDialog.show(activity);
		activity.firstLoad = true;
		activity.startFlag = true; // 订单列表开始加载标志：true为开始加载，false为结束加载
		activity.loadOrders();
	}

}
