/*
 * Reports the outcome of an address edit on the UI thread. arg1 0 shows a failure dialog and 1 a
 * success dialog whose button closes the screen via EditAddressDialogListener; other values do
 * nothing.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.view.LoadingDialog;

class EditAddressHandler extends Handler {
	final EditAddressActivity activity;

	EditAddressHandler(EditAddressActivity activity) {
		super();

		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 0: {
			// Each case dismisses the loading dialog before showing its result.
			LoadingDialog.dismiss();
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("地址修改失败,请重新修改");
			builder.setPositiveButton("确定", new DialogNoOpListener(this));
			builder.show();
			break;
		}
		case 1: {
			LoadingDialog.dismiss();
			AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
			builder2.setTitle("地址修改成功");
			builder2.setPositiveButton("确定", new EditAddressDialogListener(this));
			builder2.show();
			break;
		}
		}
	}
}
