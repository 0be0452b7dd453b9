/*
 * Closes the given dialog on click. UpdateHandler attaches it to the update dialog's no-update
 * button, so declining only closes the dialog.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {
	final UpdateHandler updateHandler;

	DismissClickListener(UpdateHandler updatehandler, Dialog dialog) {
		updateHandler = updatehandler;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

	private final Dialog dialog;
}
