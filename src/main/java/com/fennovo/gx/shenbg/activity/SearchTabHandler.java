/*
 * Applies search-screen updates on the UI thread, keyed on arg1. Case 0 darkens the selected tab
 * and greys the other according to storeTabSelected. Case 1 fills the goods and store grids from
 * hotGoods and hotStores, then dismisses the loading dialog.
 */
package com.fennovo.gx.shenbg.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.shenbg.adapter.HotLabelAdapter;
import com.fennovo.gx.view.LoadingDialog;

class SearchTabHandler extends Handler {
	final TabSearchActivity activity;

	SearchTabHandler(TabSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.arg1) {
		case 0:
			if (activity.storeTabSelected) {
				activity.storeTab.setTextColor(Color.BLACK);
				activity.goodsTab.setTextColor(Color.GRAY);
			} else {
				activity.storeTab.setTextColor(Color.GRAY);
				activity.goodsTab.setTextColor(Color.BLACK);
			}
			break;

		case 1:
			activity.goodsAdapter = new HotLabelAdapter(activity,
					activity.hotGoods);
			activity.goodsGrid.setAdapter(activity.goodsAdapter);
			activity.storeAdapter = new HotLabelAdapter(activity,
					activity.hotStores);
			activity.storeGrid.setAdapter(activity.storeAdapter);
			// The dialog is dismissed only after both adapters are set, so the grids are already
			// filled when it goes.
			LoadingDialog.dismiss();
			break;
		}
	}
}
