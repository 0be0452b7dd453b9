package com.fennovo.gx.shenbg.activity;

import android.view.View;

import com.fennovo.gx.shenbg.entity.GoodsItem;

import java.util.List;

class ItemClickListener implements View.OnClickListener {

	private final int position;
	final StoreGoodsAdapter host;

	ItemClickListener(StoreGoodsAdapter host, int position) {
		this.host = host;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		StoreGoodsAdapter stAdapter = host;
		GoodsListByStoreActivity activity = stAdapter.activity;
		List<GoodsItem> items = stAdapter.items;
		int sPosition = position;
		activity.goodsName = items.get(sPosition).getName();
		activity.detailUrl = "http://m.shop.example/app" + items.get(position).getDetailPath();
		activity.goodsId = items.get(position).getId();
		activity.priceValue = items.get(position).getPrice();
		activity.imageUrl = "http://m.shop.example/app" + items.get(position).getImageUrl();
		activity.specItems = items.get(position).getSpecs();
		activity.showSpecPopup();
	}
}
