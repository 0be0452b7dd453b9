/*
 * Handles the delete button of the collected goods list, calling deleteSelected only when at least
 * one item is selected; an empty selection does nothing.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

import com.fennovo.gx.R;

class GoodsDeleteListener implements View.OnClickListener {
	final CollectGoodsActivity activity;

	GoodsDeleteListener(CollectGoodsActivity activity) {
		super();

		this.activity = activity;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_delete: {
			if (activity.selectedItems.size() != 0) {
				activity.deleteSelected();
			}
			break;
		}
		}
	}
}
