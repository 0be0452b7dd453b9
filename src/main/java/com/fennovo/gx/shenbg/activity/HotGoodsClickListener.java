/*
 * Opens goods search results for a tapped hot-goods label. The name of the HotLabel at the clicked
 * position in the activity's hotGoods list is sent to GoodsListBySearchActivity as the "param"
 * extra.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.shenbg.entity.HotLabel;

class HotGoodsClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final TabSearchActivity activity;

	HotGoodsClickListener(TabSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		Intent intent = new Intent(activity, GoodsListBySearchActivity.class);
		Bundle bundle = new Bundle();
		// position indexes hotGoods directly, so that list must keep the same order as the rows
		// shown.
		bundle.putString("param",
				((HotLabel) activity.hotGoods.get(position)).getName());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
