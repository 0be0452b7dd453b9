/*
 * Callbacks of the pull-to-refresh list. Only onRefresh must be implemented, and the others
 * default to doing nothing.
 */
package com.fennovo.gx.view;

/**
 * XListView的下拉刷新/加载更多回调
 */
public interface RefreshListener {
	void onRefresh();

	// OrderListPullRefreshListener implements only onRefresh and onRefreshCancelled.
	default void onLoadMore() {
	}

	default void onRefreshCancelled() {
	}
}
