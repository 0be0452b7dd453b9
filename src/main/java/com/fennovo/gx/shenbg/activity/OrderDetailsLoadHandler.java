/*
 * Applies a finished detail load on the main thread. It builds a new OrderItemAdapter over
 * cartItems, attaches it to contentList, fills the order header and dismisses the spinner.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.shenbg.adapter.OrderItemAdapter;
import com.fennovo.gx.view.LoadingDialog;

class OrderDetailsLoadHandler extends Handler{

	final OrderDetailsActivity activity;
	OrderDetailsLoadHandler(OrderDetailsActivity orderDetailsActivity){
		activity = orderDetailsActivity;
	}
	//刷新订单列表信息
	@Override
	public void handleMessage(Message msg) {
		// Only arg1 1 is handled, and FetchOrderDetailThread always sends 1.
		switch (msg.arg1) {
		case 1:
			activity.orderAdapter = new OrderItemAdapter(activity, activity.cartItems);
			activity.contentList.setAdapter(activity.orderAdapter);
			activity.orderAdapter.notifyDataSetChanged();
			activity.fillOrderInfo();
			LoadingDialog.dismiss();
			break;
		}
		
	}
	
}
