/*
 * Handles the order detail screen's buttons. Back finishes the activity, and cancel asks for
 * confirmation before CancelOrderConfirmListener sends the request. Call shows the courier's
 * number in a confirm dialog, or a toast when the number is empty.
 */
package com.fennovo.gx.shenbg.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.fennovo.gx.R;

class OrderDetailsClickListener implements View.OnClickListener{

	final OrderDetailsActivity activity;
	OrderDetailsClickListener(OrderDetailsActivity a){
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.layout_back:
			activity.finish();
			break;
		case R.id.tv_cancel:// 取消按钮，提交取消订单请求
			// This builder variable is reused by the call branch because all switch cases share
			// one scope.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("是否要取消此订单？");
			builder.setPositiveButton("确定", new CancelOrderConfirmListener(this));
			builder.setNegativeButton("取消", new CancelOrderDeclineListener(this));
			builder.show();
			break;
		case R.id.tv_call:// 拨打配送员电话，如果配送员手机号为空，弹出Toast提示
			// deliveryMan must not be null here, since equals is called on it; an empty string
			// means there is no courier.
			if (!activity.deliveryMan.equals("")) {
				builder = new AlertDialog.Builder( activity);
				builder.setTitle("是否呼叫配送员");
				builder.setMessage(activity.deliveryMan);
				builder.setPositiveButton("确定", new CallCourierConfirmListener(this));
				builder.setNegativeButton("取消", new CallCourierDeclineListener(this));
				builder.show();
			} else {
				Toast.makeText(activity, "暂无配送员配送~",
						Toast.LENGTH_LONG).show();
			}
			break;
		}
	}

}
