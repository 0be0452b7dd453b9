/*
 * Negative button of the cancel-order prompt; the empty body sends nothing and lets the dialog
 * close.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

//放弃取消订单
class CancelOrderDeclineListener implements DialogInterface.OnClickListener{

	final OrderDetailsClickListener listener;
	CancelOrderDeclineListener(OrderDetailsClickListener l){
		listener = l;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
