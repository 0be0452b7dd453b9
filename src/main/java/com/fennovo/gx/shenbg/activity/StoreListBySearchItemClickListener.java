/*
 * Opens GoodsListByStoreActivity for a tapped search result, passing shopID, shopName, sendPrice,
 * delCost and collect. Unlike the classify list, no business state is checked here.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.shenbg.entity.ShopInfo;

/** 项目单击事件 */
class StoreListBySearchItemClickListener implements AdapterView.OnItemClickListener {
	final StoreListBySearchActivity activity;
	/** 单击事件 -- 商店列表*/
	StoreListBySearchItemClickListener(StoreListBySearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent storeIntent = new Intent(activity, GoodsListByStoreActivity.class);
		// 传递参数
		Bundle bundle = new Bundle();
		// position minus one gives the storeData index, so position 1 reads index 0.
		bundle.putString("shopID", ((ShopInfo)activity.storeData.get(position-1)).getShopId());
		bundle.putString("shopName", ((ShopInfo)activity.storeData.get(position-1)).getShopName());
		bundle.putString("sendPrice", ((ShopInfo)activity.storeData.get(position-1)).getSendPrice());
		bundle.putString("delCost", ((ShopInfo)activity.storeData.get(position-1)).getDelCost());
		bundle.putInt("collect", ((ShopInfo)activity.storeData.get(position-1)).getCollect());
		storeIntent.putExtras(bundle);
		
		// 打开 -- 商店商品列表
		activity.startActivity(storeIntent);
	}
}
