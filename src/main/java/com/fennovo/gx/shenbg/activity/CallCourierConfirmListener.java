/*
 * Positive button of the call-courier dialog. It puts the courier's number into a dialer intent,
 * so the user still has to press call.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

//呼叫配送员：打开拨号界面（ACTION_DIAL needs no CALL_PHONE permission）
class CallCourierConfirmListener implements DialogInterface.OnClickListener{

	final OrderDetailsClickListener listener;
	CallCourierConfirmListener(OrderDetailsClickListener l){
		listener = l;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// deliveryMan is the courier's phone number shown in the dialog.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + listener.activity.deliveryMan));
		listener.activity.startActivity(intent);
	}

}
