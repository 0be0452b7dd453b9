/*
 * Opens a store's goods list when a banner is tapped. It reads that banner's entry from the
 * activity's bannerData list of maps, using the position the adapter bound to this listener.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class BannerClickListener implements View.OnClickListener {
	final BannerPagerAdapter adapter;
	private final int position;

	BannerClickListener(BannerPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		// isUrl is turned into text with "" + and then parsed, so text that is not an integer
		// throws NumberFormatException. Only type 1 acts; every other type does nothing.
		int type = Integer.valueOf("" + this.adapter.activity.bannerData.get(this.position).get("isUrl")).intValue();
		System.out.println("ads type = " + type);

		if (type == 1) {
			Intent goodsList = new Intent(this.adapter.activity, GoodsListByStoreActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("shopID", "" + this.adapter.activity.bannerData.get(this.position).get("storeId"));
			bundle.putString("shopName", "" + this.adapter.activity.bannerData.get(this.position).get("storeName"));
			bundle.putString("delCost", "" + this.adapter.activity.bannerData.get(this.position).get("deliveryMoney"));
			bundle.putString("sendPrice", "" + this.adapter.activity.bannerData.get(this.position).get("sendPrice"));
			// isCollect is parsed to an int the same way. The four string extras use "" +, so a
			// missing key is passed as the text "null".
			bundle.putInt("collect", Integer.valueOf("" + this.adapter.activity.bannerData.get(this.position).get("isCollect")));
			goodsList.putExtras(bundle);
			this.adapter.activity.startActivity(goodsList);
		}
	}
}
