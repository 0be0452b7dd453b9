/*
 * Shows a long toast naming the row position, for example "item 3", when a row's image in the
 * Baihuo list is tapped.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;
import android.widget.Toast;

class BaihuoImageClickListener implements View.OnClickListener {
    private final int position;
	final BaihuoAdapter adapter;
	BaihuoImageClickListener(BaihuoAdapter adapter, int position) {
		this.adapter = adapter;
        this.position = position;
	}

	@Override
	public void onClick(View paramView) {
		Toast.makeText(adapter.activity, "item " + position, Toast.LENGTH_LONG).show();
	}
}
