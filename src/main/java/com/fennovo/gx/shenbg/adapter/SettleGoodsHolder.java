/*
 * Caches the name, spec, price and count TextViews of one recycled settlement row.
 */
package com.fennovo.gx.shenbg.adapter;

import android.widget.TextView;

class SettleGoodsHolder {
	final SettleGoodsAdapter owner;
	TextView goodsNameView;
	TextView specView;
	TextView priceView;
	TextView countView;

	SettleGoodsHolder(SettleGoodsAdapter owner) {
		this.owner = owner;
	}

}
