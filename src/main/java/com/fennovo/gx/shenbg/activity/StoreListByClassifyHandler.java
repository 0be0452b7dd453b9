/*
 * Applies a loaded page of stores on the main thread for arg1 1. It appends storeList to
 * storeData, refreshes the list, turns off load-more when the page has fewer than 10 stores, and
 * ends a pending refresh.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.view.LoadingDialog;

/** 异步回调 */
class StoreListByClassifyHandler extends Handler {
	final StoreListByClassifyActivity activity;
	/** 异步回调--商店列表 */
	StoreListByClassifyHandler(StoreListByClassifyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message message) {
		switch (message.arg1) {
		case 1:
			activity.storeData.addAll(activity.storeList);// 在主线程追加，列表布局时数据不变
			activity.updateStoreList();
			
			// 如果小于10（一页的数据量）则表示数据已经全部加载完了
			if (activity.storeList.size() < 10) {
				activity.storeListView.disableLoadMore();
			}
			// 如果刷新，则提示刷新结束
			if (activity.refreshing) {
				LoadingDialog.dismiss();
				activity.refreshing = false;
			}
			break;
		}
		super.handleMessage(message);
	}
}
