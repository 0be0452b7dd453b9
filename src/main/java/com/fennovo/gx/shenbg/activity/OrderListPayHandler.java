/*
 * Routes the reply of the pay-now request by arg1: 0 shows a failure toast, 1 to 3 each start a
 * payment channel, 4 reports a cancelled order and 5 shows a toast. Each known code dismisses the
 * loading dialog first; other codes leave it showing.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fennovo.gx.view.LoadingDialog;

//用于处理立即支付按钮的网络请求返回
class OrderListPayHandler extends Handler{

		final OrderListActivity activity;
		OrderListPayHandler(OrderListActivity a){
			activity = a;
		}
		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 0: //操作失败
				LoadingDialog.dismiss();
				Toast.makeText(activity, "操作失败，请重试~",
						Toast.LENGTH_LONG).show();
				break;
			// Cases 1 to 3 read prepayId from the activity, and case 2 also reads paySubject and
			// payTotal, so those fields must hold this order's values before the message is sent.
			case 1: // 银联支付
				LoadingDialog.dismiss();
				com.unionpay.UPPayAssistEx.startPay(
						activity, null, null, activity.prepayId, "");
				break;
			case 2: //支付宝支付
				LoadingDialog.dismiss();
				activity.requestAlipayOrder(activity.prepayId,
						activity.paySubject, activity.payTotal);
				break;
			case 3: //微信支付
				LoadingDialog.dismiss();
				activity.submitWxPay();
				break;
			case 4: //订单已取消
				LoadingDialog.dismiss();
				Toast.makeText(activity, "Sorry,该订单已取消！",
						Toast.LENGTH_LONG).show();
				break;
			case 5:
				LoadingDialog.dismiss();
				Toast.makeText(
						activity,
						"",
						Toast.LENGTH_LONG).show();
				
				break;
			}
		}
	}
