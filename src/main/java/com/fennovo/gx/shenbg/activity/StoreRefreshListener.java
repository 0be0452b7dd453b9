package com.fennovo.gx.shenbg.activity;

import com.fennovo.gx.view.RefreshListener;

class StoreRefreshListener implements RefreshListener {
	final CollectStoreActivity activity;

	StoreRefreshListener(CollectStoreActivity activity) {
		super();

		this.activity = activity;
	}

	public void onRefresh() {
		// Acts only while isRefreshing is set. Clearing it ignores repeat refresh events until
		// something sets it again.
		if (activity.isRefreshing) {
			// 控制顶部更新内容
			activity.listView.setRefreshTime(activity.geoZoneId);

			// isFirstLoad makes the load thread start a new storeList, and paging restarts at page
			// 1.
			activity.isFirstLoad = true;
			activity.currentPage = 1;
			activity.fetchStores();

			activity.isRefreshing = false;
		}
	}

	public void onLoadMore() {
	}
}
