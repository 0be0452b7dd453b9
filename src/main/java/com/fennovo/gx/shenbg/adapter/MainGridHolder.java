/*
 * Caches the icon ImageView and name TextView of one recycled grid cell; it extends
 * BaseViewHolder.
 */
package com.fennovo.gx.shenbg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.gx.view.BaseViewHolder;

class MainGridHolder extends BaseViewHolder {
	final MainGridAdapter owner;
	ImageView iconView;
	TextView nameView;
	MainGridHolder(MainGridAdapter owner) {
		this.owner = owner;
	}
}
