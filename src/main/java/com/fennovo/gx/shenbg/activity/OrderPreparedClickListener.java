/*
 * OK button of the dialog for cancel code 3, the merchant already preparing: shows the spinner and
 * reloads the detail through FetchOrderDetailThread.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

import com.fennovo.gx.view.LoadingDialog;

//订单已准备完成
class OrderPreparedClickListener implements DialogInterface.OnClickListener{

	final OrderDetailsCancelHandler handler;
	OrderPreparedClickListener(OrderDetailsCancelHandler h){
		handler = h;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {  
		//刷新订单详情
		LoadingDialog.show(handler.activity);
		new FetchOrderDetailThread(handler.activity, handler.activity.orderId).start();
	} 

}
