/*
 * Fetches a page of store orders on a background thread through the activity's pageRequest. It
 * parses the response into activity.orders and posts arg1 0 to listHandler so the list is
 * refreshed on that handler's thread.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.ArrayList;

class OrderListLoadThread extends Thread
{
	
	String url = "";

	final OrderListActivity activity;

	public OrderListLoadThread(OrderListActivity orderListActivity, String s)
	{
		super();
		activity = orderListActivity;
		
		url = s;
	}

	public void run()
	{
		String s = activity.pageRequest.get(url);
		ResponseParser responseparser = new ResponseParser(s);
		// On the first load, dataList is replaced with a new empty list; later loads keep the
		// existing one.
		if (activity.firstLoad)
			activity.dataList = new ArrayList();
		
		activity.orders = responseparser.parseStoreOrders();
		Message message = new Message();
		message.arg1 = 0;
		activity.listHandler.sendMessage(message);
	}
}
