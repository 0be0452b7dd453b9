/*
 * Loads one order's detail on a worker thread and stores the parsed orders and their cart items on
 * the activity. It then sends arg1 1 to loadHandler, which rebuilds the list on the main thread.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.entity.OrderDetail;
import com.fennovo.gx.shenbg.net.HttpApiClient;
import com.fennovo.gx.shenbg.parser.ResponseParser;

//提交订单详情请求线程
class FetchOrderDetailThread extends Thread{

	final OrderDetailsActivity activity;
	String orderId;
	
	public FetchOrderDetailThread(OrderDetailsActivity a, String id){
		activity = a;
		orderId = id;
	}

	@Override
	public void run(){
		HttpApiClient iclient = new HttpApiClient("https://m.shop.example/app/o2omarket/appurl/getOrderDetail.action");
		ResponseParser parser = new ResponseParser(iclient.postOrderDetail(orderId));
		activity.orderItems = parser.parseOrders();
		// Each pass overwrites cartItems, so only the last order's items remain; an empty list
		// leaves cartItems unchanged.
		for(int i = 0; i < activity.orderItems.size(); i++){
			activity.cartItems = ((OrderDetail) activity.orderItems.get(i)).getItems();
		}
		Message msg = new Message();
		// Always 1 whatever the parse returned, the only code the load handler acts on.
		msg.arg1 = 1;
		activity.loadHandler.sendMessage(msg);
	}
	
}
