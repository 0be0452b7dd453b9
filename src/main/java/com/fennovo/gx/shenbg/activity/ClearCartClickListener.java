/*
 * Dialog button handler that deletes the goodsList rows whose specID equals the activity's specId,
 * closes the activity's database, then opens OrderListActivity for a result with request code 1.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ClearCartClickListener implements DialogInterface.OnClickListener {
	final SubmitByBuyNowActivity activity;

	ClearCartClickListener(SubmitByBuyNowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.database.execSQL("DELETE FROM goodsList WHERE specID = ?",
				new Object[] { activity.specId });
		activity.database.close();
        Intent intent = new Intent(activity, OrderListActivity.class);
        activity.startActivityForResult(intent, 1);
	}
}
