/*
 * Back button of the order list; it finishes OrderListActivity and returns to the previous screen.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

//订单列表返回键
class OrderListBackClickListener implements View.OnClickListener{

	final OrderListActivity activity;
	OrderListBackClickListener(OrderListActivity a){
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
