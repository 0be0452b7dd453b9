/*
 * Runs on the thread that created it and turns the save result in msg.arg1 into a dialog: 0
 * reports failure, 1 reports success, and any other value is ignored.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.view.LoadingDialog;

class AddressSaveHandler extends Handler {
	final AddAddressActivity activity;

	AddressSaveHandler(AddAddressActivity activity) {
		super();

		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 0: { // 保存失败
			// The loading dialog is dismissed before the result dialog appears, in both cases.
			LoadingDialog.dismiss();
			AlertDialog.Builder alert = new AlertDialog.Builder(activity);
			alert.setTitle("新地址保存失败,请重新添加");
			alert.setPositiveButton("确定", new EmptyDialogClickListener(this));
			alert.show();
			break;
		}
		case 1: { // 保存成功
			LoadingDialog.dismiss();
			AlertDialog.Builder alert = new AlertDialog.Builder(activity);
			alert.setTitle("新地址保存成功");
			alert.setPositiveButton("确定", new ExitDialogListener(this));
			alert.show();
			break;
		}
		}
	}
}
