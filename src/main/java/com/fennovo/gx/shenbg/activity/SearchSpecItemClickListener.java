/*
 * Handles a tap on a spec in the search screen's popup. It highlights that row, records the spec's
 * id and name on GoodsListBySearchActivity, turns its price into a display string and asks
 * uiHandler to redraw the price.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.shenbg.adapter.SpecGoodsAdapter;
import com.fennovo.gx.shenbg.entity.SpecItem;

class SearchSpecItemClickListener implements AdapterView.OnItemClickListener {
	final GoodsListBySearchActivity activity;
	private final SpecGoodsAdapter adapter;
	SearchSpecItemClickListener(GoodsListBySearchActivity activity, SpecGoodsAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 设置选中的项
		adapter.setSelectedPosition(position);
		// Redraws the list so the new selection shows.
		adapter.notifyDataSetChanged();
		// 改变选中的规格ID、规格名和价格
		activity.firstSpecId = ((SpecItem) activity.specItems.get(position)).specId();
		activity.firstSpecName = ((SpecItem) activity.specItems.get(position)).specName();
		// The stored price is divided by 100 and kept as a float string; for example, "1250"
		// becomes "12.5".
		activity.priceValue = ((Float.valueOf(((SpecItem) activity.specItems.get(position)).price())) / 100) + "";
		Message msg = new Message();
		msg.arg1 = 3;
		// arg1 3 makes GoodsSearchHandler show the new price.
		activity.uiHandler.sendMessage(msg);
	}
}
