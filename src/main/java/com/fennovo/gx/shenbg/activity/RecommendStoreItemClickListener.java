/*
 * Opens a recommended store's goods list from the home screen unless the store is closed. When it
 * is open, the store's id, name, send price, delivery cost and collect value are sent to
 * GoodsListByStoreActivity as extras.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class RecommendStoreItemClickListener  implements AdapterView.OnItemClickListener{
	final TabMainActivity activity;
	
	RecommendStoreItemClickListener(TabMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only closeState 1 blocks the store and shows the closed toast. Any other value, 0
		// included, opens the store.
		if(this.activity.storeData.get(position).getCloseState() == 1) {
			Toast.makeText(this.activity, "~该商家已打烊~", Toast.LENGTH_LONG).show();
		} else {
			Intent goodsList = new Intent(this.activity, GoodsListByStoreActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("shopID", this.activity.storeData.get(position).getShopId());
			bundle.putString("shopName", this.activity.storeData.get(position).getShopName());
			bundle.putString("sendPrice", this.activity.storeData.get(position).getSendPrice());
			bundle.putString("delCost", this.activity.storeData.get(position).getDeliveryCost());
			bundle.putInt("collect", this.activity.storeData.get(position).getCollect());
			goodsList.putExtras(bundle);
			this.activity.startActivity(goodsList);
		}
	}

}
