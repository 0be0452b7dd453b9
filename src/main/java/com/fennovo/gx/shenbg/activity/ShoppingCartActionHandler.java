/*
 * Handles the result of the order submission check on the handler's thread, chosen by arg1, and
 * each handled case first closes the loading dialog. Case 0 opens SubmitOrderActivity with the
 * activity's storeId, storeName, delCost and totalPrice. Cases 1, 2 and 4 only show a toast. Case
 * 3 also deletes that store's goods from goodsList, reloads cart data and has cartHandler rebuild
 * the list.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fennovo.gx.view.LoadingDialog;

/** 异步回调 -- 订单提交结果*/
class ShoppingCartActionHandler extends Handler {
	final ShoppingCartActivity activity;
	/** 异步回调 -- 订单提交验证结果*/
	ShoppingCartActionHandler(ShoppingCartActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message message) {
		switch(message.arg1) {
		// 订单提交验证
		case 0:
			LoadingDialog.dismiss();
			Intent intent = new Intent(activity, SubmitOrderActivity.class);
            Bundle bundle = new Bundle(); 
            
            // These are the same keys StorePayClickListener puts, plus a float price taken from
            // totalPrice.
            bundle.putString("storeID", activity.storeId);
            bundle.putString("storeName", activity.storeName);
            bundle.putString("delCost", activity.delCost);
            bundle.putString("sendPrice", "0"); // the store check (case 4) has passed
            bundle.putFloat("price", activity.totalPrice);

            intent.putExtras(bundle);
            activity.startActivity(intent);
			break;
		// 商家已打烊
		case 1:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "非常抱歉,该商店已打烊~", Toast.LENGTH_LONG).show();
			break;
		// 商家暂不营业
		case 2:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "非常抱歉,该商店暂不营业~", Toast.LENGTH_LONG).show();
			break;
		// 商家不存在
		case 3:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "非常抱歉,该商店已不存在~", Toast.LENGTH_LONG).show();
			
			// 删除购物车里面此商家的商品
			activity.cartDb.execSQL("DELETE FROM goodsList WHERE storeID = ?", new Object[]{activity.storeId});
			// 重新载入购物车数据
			activity.loadCartData();
			activity.cartHandler.sendMessage(new Message()); // arg1 0: a new adapter on the new lists
			break;
		case 4:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "商品总价未达到最低消费标准~", Toast.LENGTH_LONG).show();
			break;
		}
	}
}
