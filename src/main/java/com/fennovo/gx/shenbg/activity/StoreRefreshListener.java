package com.fennovo.gx.shenbg.activity;

import com.fennovo.gx.shenbg.parser.DateUtil;
import com.fennovo.gx.view.RefreshListener;

class StoreRefreshListener implements RefreshListener {
	final CollectStoreActivity activity;
	/** Set instead of activity when this listens for GoodsListByStoreActivity. */
	final GoodsListByStoreActivity storeActivity;

	StoreRefreshListener(CollectStoreActivity activity) {
		super();

		this.activity = activity;
		this.storeActivity = null;
	}

	StoreRefreshListener(GoodsListByStoreActivity storeActivity) {
		this.activity = null;
		this.storeActivity = storeActivity;
	}

	public void onRefresh() {
		if (storeActivity != null) {
			refreshStoreGoods();
			return;
		}
		// Acts only while isRefreshing is set. Clearing it ignores repeat refresh events until
		// something sets it again.
		if (activity.isRefreshing) {
			// 控制顶部更新内容
			activity.listView.setRefreshTime(activity.refreshTime);

			// isFirstLoad makes the load thread start a new storeList, and paging restarts at page
			// 1.
			activity.isFirstLoad = true;
			activity.currentPage = 1;
			activity.fetchStores();

			activity.isRefreshing = false;
		}
	}

	/**
	 * Reloads page 1 of the store's goods at most once until canRefresh is set again.
	 */
	private void refreshStoreGoods() {
		if (storeActivity.canRefresh) {
			// Shows the previous refresh time before recording the new one.
			storeActivity.goodsListView.setRefreshTime(storeActivity.currentDate);
			storeActivity.currentDate = DateUtil.getCurrentTime();
			// firstLoad makes the loader replace the goods list instead of appending to it.
			storeActivity.firstLoad = true;
			storeActivity.currPage = 1;
			if (storeActivity.allGoodsMode) {
				storeActivity.buildGoodsListUrl();
			} else {
				storeActivity.buildCategoryGoodsUrl();
			}
			storeActivity.canRefresh = false;
		}
	}

	public void onLoadMore() {
	}
}
