/*
 * Dismisses the dialog passed to the constructor whenever the clicked view is tapped, and changes
 * no state on the activity.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 点击关闭当前dialog
 */
class DismissDialogListener implements View.OnClickListener {
	final SubmitByBuyNowActivity activity;
	private final Dialog dialog;
	DismissDialogListener(SubmitByBuyNowActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
