/*
 * Row holder for BaihuoAdapter that keeps the inflated row's cart image, so recycled views skip
 * findViewById.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.ImageView;

import com.fennovo.gx.view.BaseViewHolder;

class BaihuoViewHolder extends BaseViewHolder {
	final GoodsListByBaihuoActivity activity;
	ImageView imageView;
	BaihuoViewHolder(GoodsListByBaihuoActivity activity) {
		this.activity = activity;
	}
}
