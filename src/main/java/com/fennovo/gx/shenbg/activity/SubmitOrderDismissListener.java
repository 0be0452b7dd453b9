/*
 * Ties a button to one Dialog shown by SubmitOrderActivity, so that the button works as that
 * dialog's close control.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.Dialog;
import android.view.View;

class SubmitOrderDismissListener implements View.OnClickListener{
	final SubmitOrderActivity activity;
	private final Dialog dialog;

	SubmitOrderDismissListener(final SubmitOrderActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Closes the dialog without saving anything.
		dialog.dismiss();
	}
}
