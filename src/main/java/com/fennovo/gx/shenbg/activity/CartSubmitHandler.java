/*
 * Reacts to the result of a store check before ordering, keyed on arg1. Case 0 opens
 * SubmitOrderActivity with the store and cart totals, and cases 1, 2 and 4 only show a toast. Case
 * 3 removes the missing store's goods from the local goodsList table and redraws the cart. Every
 * branch first dismisses the loading dialog.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fennovo.gx.view.LoadingDialog;

class CartSubmitHandler extends Handler {
	final TabShoppingCartActivity activity;

	CartSubmitHandler(TabShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.arg1) {
		case 0:
			LoadingDialog.dismiss();
			Intent intent = new Intent(activity, SubmitOrderActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("storeID", activity.storeId);
			bundle.putString("storeName", activity.storeName);
			bundle.putString("delCost", activity.delCost);
			bundle.putString("sendPrice", "0"); // the store check (case 4) has passed
			// price carries the float cart total as it stands when this message arrives.
			bundle.putFloat("price", activity.totalPrice);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;

		case 1:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "非常抱歉,该商店已打烊~", Toast.LENGTH_LONG).show();
			break;

		case 2:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "非常抱歉,该商店暂不营业~", Toast.LENGTH_LONG).show();
			break;

		case 3:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "非常抱歉,该商店已不存在~", Toast.LENGTH_LONG).show();
			// The delete runs before loadCartData, so the reloaded lists no longer hold this store
			// and the rebuilt adapter drops its group.
			activity.database
					.execSQL((new StringBuilder(
							"DELETE FROM goodsList WHERE storeID = "))
							.append(activity.storeId).toString());
			activity.loadCartData();
			activity.uiHandler.sendMessage(new Message()); // arg1 0: a new adapter on the new lists
			break;

		case 4:
			LoadingDialog.dismiss();
			Toast.makeText(activity, "商品总价未达到最低消费标准~", Toast.LENGTH_LONG).show();
			break;
		}
	}
}
