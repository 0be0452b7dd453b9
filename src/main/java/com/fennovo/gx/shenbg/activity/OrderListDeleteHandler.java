/*
 * Applies DeleteOrderThread's result on the main thread, dismissing the loading dialog for codes 0
 * and 1.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fennovo.gx.view.LoadingDialog;

class OrderListDeleteHandler extends Handler{

	final OrderListActivity activity;
	OrderListDeleteHandler(OrderListActivity a){
		activity = a;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 0:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "操作失败，请重试~", Toast.LENGTH_SHORT)
			.show();
			break;
		case 1:
			// Only the first pending entry is removed from dataList, found by equals; then the
			// whole pending list is cleared.
			activity.dataList.remove(activity.deletingOrders.get(0));
			activity.deletingOrders.clear();
			activity.adapter.notifyDataSetChanged();
			LoadingDialog.dismiss();
			Toast.makeText(activity, "删除订单成功", Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}
	
}
