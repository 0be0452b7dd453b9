/*
 * Caches the four TextViews of one recycled order row: name, price, amount and spec.
 */
package com.fennovo.gx.shenbg.adapter;

import android.widget.TextView;

class OrderItemHolder {
	final OrderItemAdapter owner;
	TextView goodsNameView;
	TextView priceView;
	TextView amountView;
	TextView specNameView;
	OrderItemHolder(OrderItemAdapter owner) {
		this.owner = owner;
	}

}
