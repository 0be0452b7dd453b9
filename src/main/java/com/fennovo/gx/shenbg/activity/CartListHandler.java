/*
 * Rebuilds the cart list on the UI thread once cart data is loaded. A message with arg1 0 closes
 * the loading dialog, refreshes the empty view, wraps storeGroups and goodsByStore in a new
 * CartListAdapter and opens every group; other arg1 values are ignored.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.view.LoadingDialog;

class CartListHandler extends Handler {
	final TabShoppingCartActivity activity;

	CartListHandler(TabShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.arg1) {
		case 0:
			LoadingDialog.dismiss();
			activity.updateEmptyView();
			activity.cartAdapter = new CartListAdapter(activity, activity,
					activity.storeGroups, activity.goodsByStore);
			activity.cartList.setAdapter(activity.cartAdapter);
			activity.cartList.setGroupIndicator(null);
			// groupCount is kept on the activity and bounds the loop below, so every store group
			// starts expanded.
			activity.groupCount = activity.cartList.getCount();
			for (int i = 0; i < activity.groupCount; i++)
				activity.cartList.expandGroup(i);

			break;
		}
	}
}
