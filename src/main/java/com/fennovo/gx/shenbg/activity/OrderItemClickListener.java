/*
 * Opens OrderDetailsActivity for a tapped order. It passes the order's id, state, time and store
 * name as string extras taken from the matching OrderListItem.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.shenbg.entity.OrderListItem;

class OrderItemClickListener implements AdapterView.OnItemClickListener{

	final OrderListActivity activity;
	OrderItemClickListener(OrderListActivity a){
		activity = a;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity,
				OrderDetailsActivity.class);
		// position - 1 maps a list position to a dataList index, so position 1 reads entry 0;
		// position 0 has no matching entry.
		Bundle bundle = new Bundle();
		// 加入订单基本信息
		bundle.putString("orderID",
				((OrderListItem) activity.dataList.get(position - 1)).getOrderId());
		bundle.putString("",
				((OrderListItem) activity.dataList.get(position - 1))
						.getOrderState());
		bundle.putString("orderTime",
				((OrderListItem) activity.dataList.get(position - 1)).getOrderTime());
		bundle.putString("storeName",
				((OrderListItem) activity.dataList.get(position - 1)).getStoreName());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
