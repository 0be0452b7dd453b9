/*
 * Pull-to-refresh and load-more callbacks for the search list, driving paging through
 * activity.page and activity.loadGoods.
 */
package com.fennovo.gx.shenbg.activity;

import com.fennovo.gx.view.RefreshListener;

class GoodsSearchRefreshListener implements RefreshListener {
	final GoodsListBySearchActivity activity;

	GoodsSearchRefreshListener(GoodsListBySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.resultList.clear();
		activity.page = 1; // 重置page
		// Makes GoodsSearchHandler build a new adapter for the cleared list.
		activity.rebuildAdapter = true;
		activity.loadGoods();
		activity.goodsListView.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		activity.page++; // 加一页
		activity.loadGoods();
	}
}
