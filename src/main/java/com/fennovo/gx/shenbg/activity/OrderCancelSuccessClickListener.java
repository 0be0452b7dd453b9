/*
 * OK button of the cancel-succeeded dialog: shows the spinner and reloads the order detail so the
 * screen shows the new state; the load handler removes the spinner.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

import com.fennovo.gx.view.LoadingDialog;

//订单取消成功
class OrderCancelSuccessClickListener implements DialogInterface.OnClickListener{

	final OrderDetailsCancelHandler handler;
	OrderCancelSuccessClickListener(OrderDetailsCancelHandler h){
		handler = h;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		LoadingDialog.show(handler.activity);
		new FetchOrderDetailThread(handler.activity, handler.activity.orderId).start();
		
	} 

}
