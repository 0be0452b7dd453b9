/*
 * Prepares the search screen's spec popup for one result row. It copies the store fields, goods
 * fields, price, spec list and image address from the GoodsDetail at its fixed position into
 * GoodsListBySearchActivity.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

import com.fennovo.gx.shenbg.entity.GoodsDetail;

/**
 * Copies the chosen result's fields into the activity and then opens the spec popup, which reads
 * them.
 */
class SearchResultCartClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;

    /**
     * Set at construction and used as the index into adapter.items on every click, so it must
     * match the row the listener is attached to.
     */
    private final int position;

    SearchResultCartClickListener(final SearchResultAdapter searchResultAdapter,int pos) {
        super();
        adapter = searchResultAdapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // storeId is the first value the cart insert writes.
        this.adapter.activity.storeId = ((GoodsDetail) adapter.items.get(position)).storeId();
        this.adapter.activity.storeName = ((GoodsDetail) adapter.items.get(position)).storeName();
        this.adapter.activity.deliveryCost = ((GoodsDetail) adapter.items.get(position)).deliveryCost();
        this.adapter.activity.sendPrice = ((GoodsDetail) adapter.items.get(position)).sendPrice();
        // firstSpecName starts as the item's own specName. firstSpecId is not set here, so it
        // keeps whatever value the activity already held.
        this.adapter.activity.firstSpecName = ((GoodsDetail) adapter.items.get(position)).specName();
        this.adapter.activity.specItems = ((GoodsDetail) adapter.items.get(position)).specs();
        // The image address is the fixed base followed by the item's imagePath as given.
        this.adapter.activity.imageUrl = "http://m.shop.example/app" + ((GoodsDetail) adapter.items.get(position)).imagePath();
        System.out.println("img_url = " + this.adapter.activity.imageUrl);
        this.adapter.activity.priceValue = ((GoodsDetail) adapter.items.get(position)).price();
        this.adapter.activity.goodsId = ((GoodsDetail) adapter.items.get(position)).goodsId();
        this.adapter.activity.goodsName = ((GoodsDetail) adapter.items.get(position)).goodsName();
        // Called last, so the popup sees every field already set.
        adapter.activity.showSpecPopup();
    }
}
