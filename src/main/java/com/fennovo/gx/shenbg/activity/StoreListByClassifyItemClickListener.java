/*
 * Opens a store's goods list when a row in the classify store list is tapped, passing shopID,
 * shopName, sendPrice, delCost and collect in a bundle. A store whose business state is 1 only
 * gets a toast.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fennovo.gx.shenbg.entity.ShopInfo;

/** 项目单击事件 */
class StoreListByClassifyItemClickListener implements AdapterView.OnItemClickListener {
	final StoreListByClassifyActivity activity;
	/** 单击事件 -- 商店列表*/
	StoreListByClassifyItemClickListener(StoreListByClassifyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 商家已打烊
		if(((ShopInfo)activity.storeData.get(position-1)).getBusinessState() == 1) {			
			Toast.makeText(activity, "~该商家已打烊~", Toast.LENGTH_LONG).show();
		}
		else{
			Intent storeIntent = new Intent(activity, GoodsListByStoreActivity.class);
			// 传递参数
			Bundle bundle = new Bundle();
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
}
