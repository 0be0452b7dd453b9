/*
 * Reloads the order list from page 1 on pull-to-refresh, but only when the previous load has
 * finished.
 */
package com.fennovo.gx.shenbg.activity;

import com.fennovo.gx.shenbg.parser.DateUtil;
import com.fennovo.gx.view.RefreshListener;

class OrderListPullRefreshListener implements RefreshListener{

	final OrderListActivity activity;
	OrderListPullRefreshListener(OrderListActivity a){
		activity = a;
	}
	
	@Override
	public void onRefresh() {
		if (activity.loadFinished) {
			//设置下拉刷新的刷新时间
			activity.listView.setRefreshTime(activity.refreshTime);
			activity.refreshTime = DateUtil
					.getCurrentTime();// 设置新的记录刷新时间
			activity.firstLoad = true;
			activity.pageNo = 1;
			activity.loadOrders(); // 加载数据
		}
		// Cleared even when the refresh is skipped, so a later pull reloads only after
		// loadFinished is set back to true.
		activity.loadFinished = false;
	}

	@Override
	public void onRefreshCancelled() {
	}

}
