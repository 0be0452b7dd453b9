/*
 * Receives on the main thread the result code that CancelOrderThread puts in arg1 and shows one
 * alert for each code from 0 to 4. Every dialog's OK button reloads the order detail, so the
 * screen refreshes whether or not the cancel went through.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class OrderDetailsCancelHandler extends Handler {

	final OrderDetailsActivity activity;
	OrderDetailsCancelHandler(OrderDetailsActivity a){
		activity = a;
	}
	@Override
	public void handleMessage(Message msg) {
		AlertDialog.Builder builder;
		// Codes outside 0 to 4 match no case and show nothing.
		switch (msg.arg1) {
		case 0:
			builder = new AlertDialog.Builder(activity);
			builder.setTitle("");
			builder.setMessage("");
			builder.setPositiveButton("确定", new OrderCancelTipClickListener(this));
			builder.show();
			break;
		case 1:
			builder = new AlertDialog.Builder(activity);
			builder.setTitle("");
			builder.setMessage("订单取消成功");
			builder.setPositiveButton("确定", new OrderCancelSuccessClickListener(this));
			builder.show();
			break;

		// Codes 2, 3 and 4 refuse the cancel because the order has moved on. Each has its own
		// listener, but all three run the same reload.
		case 2:
			builder = new AlertDialog.Builder(activity);
			builder.setTitle("");
			builder.setMessage("订单已完成，无法取消");
			builder.setPositiveButton("确定", new OrderFinishedClickListener(this));
			builder.show();
			break;
		case 3:
			builder = new AlertDialog.Builder(activity);
			builder.setTitle("");
			builder.setMessage("订单商家已准备，无法取消~");
			builder.setPositiveButton("确定", new OrderPreparedClickListener(this));
			builder.show();
			break;
		case 4:
			builder = new AlertDialog.Builder(activity);
			builder.setTitle("");
			builder.setMessage("订单派送中，无法取消~");
			builder.setPositiveButton("确定", new OrderDeliveringClickListener(this));
			builder.show();
			break;
		}
		
	}

}
