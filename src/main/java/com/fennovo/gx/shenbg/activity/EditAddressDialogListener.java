/*
 * Closes the address-editing screen when the success dialog's button is pressed, reaching the
 * activity through the handler that built the dialog.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

class EditAddressDialogListener implements DialogInterface.OnClickListener {
	final EditAddressHandler handler;

	EditAddressDialogListener(EditAddressHandler handler) {
		super();

		this.handler = handler;
	}

	public void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}
}
