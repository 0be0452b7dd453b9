/*
 * Handles the collections screen's header: layout_back closes it. iv_search flips the shared
 * edit-mode flag and asks the current tab's list handler to redraw, using goods for "A" and stores
 * otherwise.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;
import android.view.View;

import com.fennovo.gx.R;

class TabClickListener implements View.OnClickListener {
	final CollectsTabActivity activity;

	TabClickListener(CollectsTabActivity activity) {
		super();

		this.activity = activity;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_back:
			activity.finish();
			break;
		case R.id.iv_search: {
			if (!CollectsTabActivity.isVisible) {
				CollectsTabActivity.isVisible = true;
			} else {
				CollectsTabActivity.isVisible = false;
			}
			// arg1 2 is the redraw request those handlers act on.
			Message msg1 = new Message();
			msg1.arg1 = 2;
			if (activity.currentTabId.equals("A")) {
				CollectGoodsActivity.refreshHandler.sendMessage(msg1);
			} else {
				CollectStoreActivity.refreshHandler.sendMessage(msg1);
			}

			break;
		}
		}
	}
}
