/*
 * Rebuilds the cart list on the handler's thread for arg1 0: it closes the loading dialog, updates
 * the empty view, binds a new ShoppingCartAdapter over storeList and goodsMap, and expands every
 * group.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.view.LoadingDialog;

/** 刷新购物车 */
class ShoppingCartRefreshHandler extends Handler {
	final ShoppingCartActivity activity;
	/** 刷新购物车*/
	ShoppingCartRefreshHandler(ShoppingCartActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch(msg.arg1) {
		case 0:
			LoadingDialog.dismiss();
			activity.updateEmptyView();
			activity.cartAdapter = new ShoppingCartAdapter(activity, activity, activity.storeList, activity.goodsMap);
			activity.cartListView.setAdapter(activity.cartAdapter);
			// A null indicator hides the default expand arrow.
			activity.cartListView.setGroupIndicator(null);
			activity.groupCount = activity.cartListView.getCount(); // 列表条目数
			// 展开所有分组
			for (int i = 0; i < activity.groupCount; i++) {  
				activity.cartListView.expandGroup(i);
			}
			break;
		}
	}
}
