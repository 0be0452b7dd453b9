/*
 * Saves the text in the given EditText as activity.message, closes the dialog, then posts arg1 4
 * so OrderUpdateHandler shows the saved remark.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.Dialog;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

/**
 * 点击确定保存input的输入
 */
class RemarkConfirmListener implements View.OnClickListener {
	final SubmitByBuyNowActivity activity;
	private final Dialog dialog;
	private final EditText input;
	RemarkConfirmListener(SubmitByBuyNowActivity activity, EditText input, Dialog dialog) {
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		activity.message = input.getText().toString();
		dialog.dismiss();
		Message msg = new Message();
		msg.arg1 = 4;
		activity.refreshHandler.sendMessage(msg);
	}
}
