/*
 * Confirm button of the order-success dialog. It reaches the activity through the handler that
 * built the dialog and finishes the screen.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

class OrderSuccessDialogListener implements DialogInterface.OnClickListener {

		final OrderResultHandler owner;

		OrderSuccessDialogListener(OrderResultHandler owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			this.owner.activity.finish();
		}
	}
