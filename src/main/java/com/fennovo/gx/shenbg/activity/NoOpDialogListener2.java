package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

class NoOpDialogListener2 implements DialogInterface.OnClickListener {
	final SubmitOrderActivity activity;

	NoOpDialogListener2(final SubmitOrderActivity activity) {
		this.activity = activity;
	}

	/**
	 * Does nothing; the dialog button closes the dialog on its own.
	 */
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
	}
}
