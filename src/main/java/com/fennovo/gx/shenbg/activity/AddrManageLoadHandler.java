/*
 * Runs on the handler's thread once addresses are loaded: for arg1 1 it binds a new
 * AddrManageAdapter over activity.addresses to the list view and closes the loading dialog.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.view.LoadingDialog;

/** 加载数据 */
class AddrManageLoadHandler extends Handler {
	final AddrManageActivity activity;
	/** 回调 -- 加载地址列表*/
	AddrManageLoadHandler(AddrManageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message message) {
		// Any other arg1 is ignored.
		switch(message.arg1) {
		case 1:
			activity.adapter = new AddrManageAdapter(activity, activity.getApplicationContext(), activity.addresses);
			activity.listView.setAdapter(activity.adapter);
			LoadingDialog.dismiss();
			break;
		}
	}
}
