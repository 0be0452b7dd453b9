/*
 * On pull-to-refresh it resets currentPage to 1 and sets firstLoad, so the next loadStores starts
 * storeData over; nothing happens while loadingMore is false.
 */
package com.fennovo.gx.shenbg.activity;

import com.fennovo.gx.view.RefreshListener;

/** 刷新事件 */
class StoreListBySearchRefreshListener implements RefreshListener {
	final StoreListBySearchActivity activity;
	/** 刷新事件 -- 商店列表*/
	StoreListBySearchRefreshListener(StoreListBySearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onRefresh() {
		// 判断是否允许刷新
		if (activity.loadingMore) {
			// 设置顶部刷新时间
			activity.storeListView.setRefreshTime(activity.refreshTime);		
			//第一次加载
			activity.firstLoad = true;
			// 重置页码
			activity.currentPage = 1;
			activity.loadStores();
		}
	}
	
	@Override
	public void onLoadMore() {}
}
