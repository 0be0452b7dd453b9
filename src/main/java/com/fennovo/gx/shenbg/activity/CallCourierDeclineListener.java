/*
 * Negative button of the call-courier dialog; its empty body does nothing, so the dialog just
 * closes.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

//取消呼叫配送员
class CallCourierDeclineListener implements DialogInterface.OnClickListener{

	final OrderDetailsClickListener listener;
	CallCourierDeclineListener(OrderDetailsClickListener l){
		listener = l;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
