/*
 * An adapter that always reports zero rows, so any list using it stays empty and never asks
 * getView for a row.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Flash-sale rows. SeckillActivity loads no data and has no row layout, so the list is empty.
 */
class SeckillAdapter extends BaseAdapter {
	final SeckillActivity activity;
	Context context;

	SeckillAdapter(Context context, SeckillActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Returns the recycled view unchanged, which may be null.
		return convertView;
	}
}
