/*
 * Pull-to-refresh and load-more callbacks for the goods list. Both show the loading dialog and
 * pick loadGoodsUrl or loadCategoryGoodsUrl by categoryMode.
 */
package com.fennovo.gx.shenbg.activity;

import com.fennovo.gx.shenbg.parser.DateUtil;
import com.fennovo.gx.view.LoadingDialog;
import com.fennovo.gx.view.RefreshListener;

class GoodsListRefreshListener implements RefreshListener
{

	final GoodsListActivity activity;

	GoodsListRefreshListener(GoodsListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh()
	{
		LoadingDialog.show(activity);

		//重置最近刷新时间  
        activity.goodsList.setRefreshTime(activity.refreshTimeText);  
        //记录最新更新时间  
        activity.refreshTimeText = DateUtil.getCurrentTime();
        
		// Data is cleared and page reset to 1 before the loader runs, so it fetches from the first
		// page.
		activity.goodsData.clear();
		activity.loading = true;
		activity.page = 1;
		if (!activity.categoryMode)
			activity.loadGoodsUrl();
		else
			activity.loadCategoryGoodsUrl();
		activity.goodsAdapter.notifyDataSetChanged();

		activity.goodsList.stopRefresh();
	}

	@Override
	public void onLoadMore()
	{
		LoadingDialog.show(activity);
		// Incremented before loading, e.g. page 1 becomes 2, so the loader asks for the next page.
		activity.page++;
		if (!activity.categoryMode)
			activity.loadGoodsUrl();
		else
			activity.loadCategoryGoodsUrl();
			
	}
}
