/*
 * Turns the order result code from BuyNowSubmitThread into UI actions on the main thread. Every
 * handled code first dismisses the loading dialog. Code 0 means the order went through. Codes 10,
 * 11 and 12 start UnionPay, Alipay or WeChat payment with the prepayId and payTotal set by the
 * thread. The remaining handled codes show a toast giving the reason the order was refused. Other
 * codes, such as 4, 6 or 13, do nothing.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fennovo.gx.view.LoadingDialog;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

/**
 * 根据下单的结果完成回调
 */
class BuyNowResultHandler extends Handler {
	final SubmitByBuyNowActivity activity;
	BuyNowResultHandler(SubmitByBuyNowActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 0:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "下单成功~", Toast.LENGTH_LONG)
					.show();
			// 将该商家的全部商品删除
			activity.database.execSQL(
					"DELETE FROM goodsList WHERE storeID = ?",
					new Object[] { activity.storeId });
			// The database is closed right after the delete, and nothing later in this handler
			// uses it.
			activity.database.close();
			Intent intent = new Intent(activity, OrderListActivity.class);
			// Request code 1 lets the activity react when the order list returns.
			activity.startActivityForResult(intent, 1);
			break;
		case 1:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "非常抱歉,该商店已打烊~", Toast.LENGTH_LONG)
					.show();
			break;
		case 2:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "非常抱歉,该商店暂不营业~", Toast.LENGTH_LONG)
					.show();
			break;
		case 3:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "非常抱歉,该商店已不存在~",
					Toast.LENGTH_LONG).show();
			break;
		case 5:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "下单失败，请重试~",
					Toast.LENGTH_LONG).show();
			break;
		case 7:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "下单失败，未达到最低消费标准~",
					Toast.LENGTH_LONG).show();
			break;
		case 8:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "下单失败，积分不足~",
					Toast.LENGTH_LONG).show();
			break;
		case 9:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "商品库存不足~",
					Toast.LENGTH_LONG).show();
			break;
		case 10:
			LoadingDialog.dismiss();
			// prepayId holds the tn value from the order reply, and unionPayMode is passed as the
			// mode argument.
			UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null,
					activity.prepayId, activity.unionPayMode);
			break;
		case 11:
			LoadingDialog.dismiss();
			// Alipay starts with the prepay id, the store name and the income total from the order
			// reply.
			activity.startAlipay(activity.prepayId,
					activity.storeName, activity.payTotal);
			break;
		case 12:
			LoadingDialog.dismiss();
			activity.startWxPay();
			break;
		case 15:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "应付金额为0,请选择货到付款",
					Toast.LENGTH_LONG).show();
			break;
		case 20:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "节假日，暂不支持下单哦~",
					Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}

}
