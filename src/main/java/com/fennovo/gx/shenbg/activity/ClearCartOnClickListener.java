package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ClearCartOnClickListener implements DialogInterface.OnClickListener {
	final SubmitOrderActivity activity;

	ClearCartOnClickListener(final SubmitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// Deletes only this store's cart rows. db is closed here, so the activity must not query
		// it afterwards.
		activity.db.execSQL("DELETE FROM goodsList WHERE storeID = ?", new Object[] { activity.storeId });
		activity.db.close();
		Intent intent = new Intent(activity, OrderListActivity.class);
		activity.startActivityForResult(intent, 1);
	}
}
