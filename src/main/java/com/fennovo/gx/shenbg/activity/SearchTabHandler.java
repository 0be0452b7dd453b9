package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.shenbg.adapter.HotLabelAdapter;
import com.fennovo.gx.view.LoadingDialog2;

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
				activity.storeTab.setTextColor(-16777216);
				activity.goodsTab.setTextColor(-7829368);
			} else {
				activity.storeTab.setTextColor(-7829368);
				activity.goodsTab.setTextColor(-16777216);
			}
			break;

		case 1:
			activity.goodsAdapter = new HotLabelAdapter(activity,
					activity.hotGoods);
			activity.goodsGrid.setAdapter(activity.goodsAdapter);
			activity.storeAdapter = new HotLabelAdapter(activity,
					activity.hotStores);
			activity.storeGrid.setAdapter(activity.storeAdapter);
			LoadingDialog2.dismiss();
			break;
		}
	}
}
