/*
 * OK button of the dialog for cancel code 4: turns the spinner on, and FetchOrderDetailThread
 * reloads the order. OrderDetailsLoadHandler takes the spinner down when the data arrives.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

import com.fennovo.gx.view.LoadingDialog;

//订单派送中
class OrderDeliveringClickListener implements DialogInterface.OnClickListener{

	final OrderDetailsCancelHandler handler;
	OrderDeliveringClickListener(OrderDetailsCancelHandler h){
		handler = h;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {  
		//刷新订单详情
		LoadingDialog.show(handler.activity);
		new FetchOrderDetailThread(handler.activity, handler.activity.orderId).start();
	} 

}
