/*
 * Opens GoodsListByStoreActivity for the tapped store, passing its id, name, minimum order,
 * delivery cost and the activity's deleteFlag as extras.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.shenbg.entity.ShopInfo;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
	final CollectStoreActivity activity;

	StoreItemClickListener(CollectStoreActivity activity) {
		super();

		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Intent it = new Intent(activity, GoodsListByStoreActivity.class);
		Bundle bundle = new Bundle();
		// List positions are one ahead of storeList indexes: tapping position 3 reads
		// storeList.get(2), so every extra comes from that same entry.
		bundle.putString("shopID", ((ShopInfo) activity.storeList
				.get(position - 1)).getShopId());
		bundle.putString("shopName", ((ShopInfo) activity.storeList
				.get(position - 1)).getShopName());
		bundle.putString("sendPrice", ((ShopInfo) activity.storeList
				.get(position - 1)).getSendPrice());
		bundle.putString("delCost", ((ShopInfo) activity.storeList
				.get(position - 1)).getDelCost());
		bundle.putInt("collect", activity.deleteFlag);
		it.putExtras(bundle);
		activity.startActivity(it);
	}
}
