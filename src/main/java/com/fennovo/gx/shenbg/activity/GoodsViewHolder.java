/*
 * Caches one goods row's views in the row's tag, so CollectGoodsAdapter.getView looks them up once
 * per inflated row.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.view.BaseViewHolder;

class GoodsViewHolder extends BaseViewHolder {
	final CollectGoodsActivity activity;
	TextView salesText;
	TextView nameText;
	TextView priceText;
	CheckBox checkBox;
	ImageView cartIcon;
	ImageView imageView;

	GoodsViewHolder(CollectGoodsActivity activity) {
		super();

		this.activity = activity;
	}
}
