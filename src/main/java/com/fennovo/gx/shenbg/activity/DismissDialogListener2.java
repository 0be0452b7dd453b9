package com.fennovo.gx.shenbg.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener2 implements View.OnClickListener{
	final SubmitOrderActivity activity;
	private final Dialog dialog;

	DismissDialogListener2(final SubmitOrderActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Closes the dialog without saving anything.
		dialog.dismiss();
	}
}
