/*
 * Opens StoreListByClassifyActivity for the tapped category, passing its id and name as the
 * classifyID and classifyName extras.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ClassifyItemClickListener implements AdapterView.OnItemClickListener {
	final TabMainActivity activity;

	ClassifyItemClickListener(TabMainActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent storeList = new Intent(this.activity, StoreListByClassifyActivity.class);
		Bundle bundle = new Bundle();
		// The grid position indexes the activity's categories list directly. This relies on the
		// grid adapter showing that same list in the same order, as TabMainHandler binds it.
		bundle.putString("classifyID", this.activity.categories.get(position).getId());
		bundle.putString("classifyName", this.activity.categories.get(position).getName());
		storeList.putExtras(bundle);
		this.activity.startActivity(storeList);
	}
}
