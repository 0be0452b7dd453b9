/*
 * Caches the name TextView of one recycled grid cell.
 */
package com.fennovo.gx.shenbg.adapter;

import android.widget.TextView;

class GoodsGridHolder {
	final GoodsGridAdapter owner;
	TextView nameView;
	GoodsGridHolder(GoodsGridAdapter owner) {
		this.owner = owner;
	}
}
