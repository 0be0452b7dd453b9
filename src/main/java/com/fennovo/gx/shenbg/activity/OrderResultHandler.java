/*
 * Shows the result of an order submission on the UI thread. Code 0 opens a success dialog whose
 * confirm button closes the screen, code 1 shows a toast asking the user to fill in the form
 * again, and other codes are ignored.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class OrderResultHandler extends Handler {

		final KDActivity activity;

		OrderResultHandler(KDActivity activity) {
			this.activity = activity;
		}

		public void handleMessage(Message message) {
			switch (message.arg1) {
			case 0: {
				AlertDialog.Builder dialog = new AlertDialog.Builder(
						this.activity);
				dialog.setTitle("订单提交成功");
				dialog.setPositiveButton("确定", new OrderSuccessDialogListener(this));
				dialog.show();
				break;
			}
			case 1: {
				Toast.makeText(this.activity, "订单提交失败，请重新填写~",
						Toast.LENGTH_LONG).show();
			}
			}
		}
	}
