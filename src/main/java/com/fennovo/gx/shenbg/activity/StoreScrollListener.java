/*
 * Starts loading the next page of stores when scrolling stops with the last row visible and the
 * previous load has finished.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.AbsListView;

class StoreScrollListener implements AbsListView.OnScrollListener {
	final CollectStoreActivity activity;

	StoreScrollListener(CollectStoreActivity activity) {
		super();

		this.activity = activity;
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				if (activity.isLoadFinished) { // 判断上次加载是否结束
					// 加载更多数据
					activity.listView.startLoadMore();
					activity.currentPage++;
					activity.fetchStores();

					// Clearing isLoadFinished stops further idle scrolls from fetching again until
					// it becomes true once more.
					activity.isLoadFinished = false;
				}
			}
		}
	}
}
