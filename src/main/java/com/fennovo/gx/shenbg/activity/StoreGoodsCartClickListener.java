/*
 * Prepares the store screen's spec popup for one goods row. It copies the row's name, id, price,
 * spec list, detail address and image address into GoodsListByStoreActivity, then opens the popup,
 * which reads them.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

import com.fennovo.gx.shenbg.entity.GoodsItem;

import java.util.List;

class StoreGoodsCartClickListener implements View.OnClickListener {

	private final int position;
	final StoreGoodsAdapter adapter;

	StoreGoodsCartClickListener(StoreGoodsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		GoodsListByStoreActivity activity = adapter.activity;
		List<GoodsItem> items = adapter.items;
		activity.goodsName = items.get(position).getName();
		activity.detailUrl = "http://m.shop.example/app" + items.get(position).getDetailPath();
		activity.goodsId = items.get(position).getId();
		activity.priceValue = items.get(position).getPrice();
		activity.imageUrl = "http://m.shop.example/app" + items.get(position).getImageUrl();
		activity.specItems = items.get(position).getSpecs();
		// Called last so the popup sees every field already set. firstSpecId and firstSpecName are
		// not changed here.
		activity.showSpecPopup();
	}
}
