/*
 * Handler for the search screen that dispatches on message arg1: 0 shows results, 3 updates the
 * price text and 4 the spec count.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.view.LoadingDialog;

class GoodsSearchHandler extends Handler {
	final GoodsListBySearchActivity activity;
	GoodsSearchHandler(GoodsListBySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.arg1) {
		case 0: // 搜索完毕，可以显示了
			// rebuildAdapter is set by a pull-to-refresh, so a fresh adapter replaces the old one;
			// later pages just notify and end the load-more state.
			if (activity.rebuildAdapter) {
				activity.resultAdapter = new SearchResultAdapter(activity, activity, activity.resultList);
				activity.goodsListView.setAdapter(activity.resultAdapter);
				activity.rebuildAdapter = false;
			} else {
				activity.resultAdapter.notifyDataSetChanged();
				activity.goodsListView.stopLoadMore();
			}
			// Fewer than 10 cached goods, for example 7, turns off load-more.
			if (activity.cachedGoods.size() < 10) {
				activity.goodsListView.disableLoadMore();// 不能再加载更多了
			}
			LoadingDialog.dismiss();
			break;
		case 3:// 更新价格
			activity.priceView.setText("￥" + activity.priceValue);
			break;
		case 4:
			// numberView shows specCount.
			activity.numberView.setText("" + activity.specCount);
			break;
		default:
			break;
		}
	}
}
