/*
 * Opens store search results for a tapped hot-store label. The name of the HotLabel at the clicked
 * position in hotStores is sent to StoreListBySearchActivity as the "param" extra.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.shenbg.entity.HotLabel;

class HotStoreClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final TabSearchActivity activity;

	HotStoreClickListener(TabSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(activity, StoreListBySearchActivity.class);
		Bundle bundle = new Bundle();
		// position indexes hotStores directly, so that list must keep the same order as the rows
		// shown.
		bundle.putString("param",
				((HotLabel) activity.hotStores.get(position)).getName());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
