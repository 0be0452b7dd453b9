/*
 * Records a row checkbox click in the adapter. The state goes into checkedStates under the row's
 * position, and the goods item is added to or removed from the activity's selectedItems, which the
 * delete button acts on.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;

import com.fennovo.gx.R;
import com.fennovo.gx.shenbg.entity.GoodsItem;

public class GoodsCheckListener implements View.OnClickListener {
	GoodsViewHolder holder;
	int position;
	final CollectGoodsAdapter adapter;

	public GoodsCheckListener(CollectGoodsAdapter adapter, int position,
			GoodsViewHolder holder) {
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
				adapter.activity.selectedItems.add((GoodsItem) adapter.items
						.get(position));
			} else {
				adapter.activity.selectedItems.remove(adapter.items
						.get(position));
			}
			break;
		}
	}
}
