/*
 * Handles the result of deleting an address on the UI thread. arg1 0 closes the loading dialog and
 * shows a failure toast. arg1 1 starts FetchAddressThread to reload the current user's addresses.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fennovo.gx.view.LoadingDialog;

//删除地址处理
class AddrManageDeleteHandler extends Handler {
	final AddrManageActivity activity;

	AddrManageDeleteHandler(AddrManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		// 删除地址出失败
		case 0:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "删除地址失败！", Toast.LENGTH_LONG)
					.show();
			break;
		case 1:
			// The loading dialog is not dismissed on this path.
			new FetchAddressThread(activity, activity.userId).start();
			break;
		default:
			break;
		}
	}
}
