/*
 * Opens GoodsListByStoreActivity for the store of one search result, passing its shop id, shop
 * name, delivery cost and send price as string extras.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fennovo.gx.shenbg.entity.GoodsDetail;

class ShopItemClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;

    private final int position;

    ShopItemClickListener(final SearchResultAdapter searchResultAdapter,int pos) {
        super();
        adapter = searchResultAdapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, GoodsListByStoreActivity.class);
        Bundle bundle = new Bundle();
        // The item is read at click time from the adapter's current list, so the captured position
        // must still index that list or get throws.
        bundle.putString("shopID", ((GoodsDetail) adapter.items.get(position)).storeId());
        bundle.putString("shopName", ((GoodsDetail) adapter.items.get(position)).storeName());
        bundle.putString("delCost", ((GoodsDetail) adapter.items.get(position)).deliveryCost());
        bundle.putString("sendPrice", ((GoodsDetail) adapter.items.get(position)).sendPrice());
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }
}
