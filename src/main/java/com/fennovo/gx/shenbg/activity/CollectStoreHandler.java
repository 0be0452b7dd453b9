/*
 * Applies results from the store list's worker thread and edit-mode toggles on the UI thread,
 * chosen by msg.arg1.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CollectStoreHandler extends Handler {
	final CollectStoreActivity activity;

	CollectStoreHandler(CollectStoreActivity activity) {
		super();

		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.arg1) {
		case 1: {
			activity.updateList();
			// Fewer than 10 stores in the latest page means there is no further page; for example,
			// 7 fetched turns load-more off.
			if (activity.cachedList.size() < 10) {
				activity.listView.disableLoadMore();
			}
			break;
		}
		case 2: {
			// Shows or hides the delete bar to match the edit-mode flag, then redraws rows so
			// their checkboxes follow it too.
			if (CollectsTabActivity.isVisible) {
				activity.deleteLayout.setVisibility(View.VISIBLE);
			} else {
				activity.deleteLayout.setVisibility(View.GONE);
			}

			activity.adapter.notifyDataSetChanged();
			break;
		}
		}
	}
}
