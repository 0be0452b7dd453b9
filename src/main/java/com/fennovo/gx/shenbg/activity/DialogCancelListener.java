/*
 * Holds the AdapterDeleteClickListener that built the dialog, but the click callback never reads
 * it.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

//不删除收货地址：只关闭对话框
class DialogCancelListener implements DialogInterface.OnClickListener {

	final AdapterDeleteClickListener listener;

	DialogCancelListener(AdapterDeleteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
