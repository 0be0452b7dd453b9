/*
 * OK button of the dialog shown for cancel code 0: shows the loading spinner and reloads the order
 * detail through FetchOrderDetailThread.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

import com.fennovo.gx.view.LoadingDialog;

class OrderCancelTipClickListener implements DialogInterface.OnClickListener{

	final OrderDetailsCancelHandler handler;
	OrderCancelTipClickListener(OrderDetailsCancelHandler h){
		handler = h;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		LoadingDialog.show(handler.activity);
		new FetchOrderDetailThread(handler.activity, handler.activity.orderId).start();
	} 

}
