/*
 * Keeps the pager, tab labels and edit mode in step with the selected tab. "A" shows page 0 and
 * "B" shows page 1, and the current tab's label turns black while the other turns white.
 */
package com.fennovo.gx.shenbg.activity;

import android.graphics.Color;
import android.os.Message;
import android.widget.TabHost;

class CollectTabChangeListener implements TabHost.OnTabChangeListener {
	final CollectsTabActivity activity;

	CollectTabChangeListener(CollectsTabActivity activity) {
		super();

		this.activity = activity;
	}

	public void onTabChanged(String tabId) {
		if ("A".equals(tabId)) {
			activity.viewPager.setCurrentItem(0);
			activity.goodsTabLabel.setTextColor(Color.BLACK);
			activity.storeTabLabel.setTextColor(Color.WHITE);

			activity.currentTabId = "A";
			// Switching tabs always leaves edit mode, and the arg1 2 message tells that list's
			// handler to redraw with the flag off.
			CollectsTabActivity.isVisible = false;

			Message msg = new Message();
			msg.arg1 = 2;
			CollectGoodsActivity.refreshHandler.sendMessage(msg);
		}

		if ("B".equals(tabId)) {
			activity.viewPager.setCurrentItem(1);
			activity.goodsTabLabel.setTextColor(Color.WHITE);
			activity.storeTabLabel.setTextColor(Color.BLACK);

			activity.currentTabId = "B";
			CollectsTabActivity.isVisible = false;

			Message msg = new Message();
			msg.arg1 = 2;
			CollectStoreActivity.refreshHandler.sendMessage(msg);
		}
	}
}
