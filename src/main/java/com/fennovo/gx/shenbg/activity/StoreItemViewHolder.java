/*
 * Caches the views of one shop list row, so StoreListAdapter looks them up once when the row is
 * inflated and reuses them through the row's tag.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.view.BaseViewHolder;

class StoreItemViewHolder extends BaseViewHolder {
	ImageView shopImage;
	TextView shopName;
	TextView startTime;
	TextView endTime;
	TextView shopAddress;
	TextView shopPhone;
	TextView aboutText;
	final StoreListBySearchActivity activity;
	StoreItemViewHolder(StoreListBySearchActivity activity) {
		this.activity = activity;
	}
}
