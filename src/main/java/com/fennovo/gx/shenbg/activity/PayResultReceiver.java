/*
 * Broadcast receiver tied to one OrderListActivity; it reads errCode from the intent extras and
 * shows a dialog on the list for codes 0, -2 and -1, ignoring all others.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

//微信支付的回调广播
public class PayResultReceiver extends BroadcastReceiver {

		final OrderListActivity activity;
		public PayResultReceiver(OrderListActivity a){
			activity = a;
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			// getExtras must not return null here; a missing errCode reads as 0 and takes the
			// first case.
			int result = bundle.getInt("errCode");
			switch (result) {
			case 0:
				activity.showDialog("");
				break;
			case -2:
				activity.showDialog("");
				break;
			case -1:
				activity.showDialog("");
				break;
			}
		}
	}
