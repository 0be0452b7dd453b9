/*
 * Positive button of the cancel-order prompt: starts CancelOrderThread for the detail screen's
 * orderId, read at the moment of the click.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

//取消订单按钮，提交取消订单请求
class CancelOrderConfirmListener implements DialogInterface.OnClickListener{

	final OrderDetailsClickListener listener;
	CancelOrderConfirmListener(OrderDetailsClickListener l){
		listener = l;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		new CancelOrderThread(listener.activity, listener.activity.orderId).start();
	}

}
