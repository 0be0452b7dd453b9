/*
 * Closes the update dialog built by UpdateHandler when its "no update" button is tapped; nothing
 * else changes.
 */
package com.fennovo.gx;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
final UpdateHandler owner;
	private final Dialog dialog;
	CancelClickListener(UpdateHandler owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
