/*
 * Caches one store row's views in the row's tag, so CollectStoreAdapter.getView need not look them
 * up again.
 */
package com.fennovo.gx.shenbg.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.view.BaseViewHolder;

class StoreViewHolder extends BaseViewHolder {
	final CollectStoreActivity activity;

	ImageView shopImage;
	ImageView collectIcon;
	ImageView closeIcon;
	TextView nameText;
	TextView startTimeText;
	TextView endTimeText;
	TextView addressText;
	TextView telText;
	TextView aboutText;
	CheckBox checkBox;

	/**
	 * Compared with the requested position in CollectStoreAdapter.getView to decide whether a
	 * recycled row is reused.
	 */
	int position;

	StoreViewHolder(CollectStoreActivity activity) {
		super();

		this.activity = activity;
	}
}
