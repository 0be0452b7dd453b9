package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennovo.gx.shenbg.entity.HotLabel;

class StoreItemClickListener3 implements
		android.widget.AdapterView.OnItemClickListener {
	final TabSearchActivity activity;

	StoreItemClickListener3(TabSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		Intent intent = new Intent(activity, StoreListBySearchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("param",
				((HotLabel) activity.goodsResults.get(i)).getName());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
