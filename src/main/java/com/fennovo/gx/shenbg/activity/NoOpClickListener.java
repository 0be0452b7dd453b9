package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler whose click does nothing and leaves every activity field as it is.
 */
class NoOpClickListener implements DialogInterface.OnClickListener {
	final SubmitByBuyNowActivity activity;

	NoOpClickListener(SubmitByBuyNowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
