/*
 * Records a row checkbox click in the store adapter. The state goes into checkedStates under the
 * row's position, and the store is added to or removed from the activity's selectedItems, which
 * the delete button acts on.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.ShopInfo;

public class StoreCheckListener implements View.OnClickListener {
	StoreViewHolder holder;
	int position;
	final CollectStoreAdapter adapter;

	public StoreCheckListener(CollectStoreAdapter adapter, int position,
			StoreViewHolder holder) {
		super();

		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.checkBox:
			adapter.checkedStates.put(position, holder.checkBox.isChecked());
			if (holder.checkBox.isChecked()) {
				adapter.activity.selectedItems.add((ShopInfo) adapter.items
						.get(position));
			} else {
				adapter.activity.selectedItems.remove(adapter.items
						.get(position));
			}
			break;
		}
	}
}
