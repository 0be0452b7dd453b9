/*
 * Appends a fetched page of orders to dataList on the main thread and refreshes the list display.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.view.LoadingDialog;

class OrderListRefreshHandler extends Handler{

	final OrderListActivity activity;
	OrderListRefreshHandler(OrderListActivity a){
		activity = a;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 0:
			activity.dataList.addAll(activity.orders);// 在主线程追加，列表布局时数据不变
			activity.updateList();// 刷新列表显示
			// Pages hold 10 orders: a page of 10 keeps load-more on, while a page of 7 means it
			// was the last one.
			if (activity.orders.size() < 10) {// 如果服务器端的所有订单都拉取完毕，禁用底部加载按钮
				activity.listView.disableLoadMore();
			}
			// startFlag marks a load that opened the full loading dialog, so only that load
			// dismisses it.
			if (activity.startFlag) {
				LoadingDialog.dismiss(); // 关闭加载动画
				activity.startFlag = false;
			}
			break;
		}
	}
}
