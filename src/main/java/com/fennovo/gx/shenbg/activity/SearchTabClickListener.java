/*
 * Handles the search screen's tab and search buttons. A tap on the store or goods tab records the
 * choice in storeTabSelected and selectedTab, then sends arg1 0 to dataHandler so the tab colours
 * are redrawn. The search button passes the typed text to a result screen picked by that same
 * flag.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fennovo.gx.R;

class SearchTabClickListener implements android.view.View.OnClickListener {
	final TabSearchActivity activity;

	SearchTabClickListener(TabSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Message message = new Message();
		switch (v.getId()) {
		case R.id.tv_store:
			activity.storeTabSelected = true;
			message.arg1 = 0;
			activity.selectedTab = 0;
			activity.dataHandler.sendMessage(message);
			break;

		case R.id.tv_goods:
			activity.storeTabSelected = false;
			activity.selectedTab = 1;
			message.arg1 = 0;
			activity.dataHandler.sendMessage(message);
			break;

		case R.id.tv_search:
			// Empty input only shows a prompt toast and starts nothing. Text made of spaces is not
			// empty, so it is searched.
			if (activity.searchInput.getText().toString().equals("")) {
				Toast.makeText(activity, "请输入您要搜索的关键字", Toast.LENGTH_SHORT)
						.show();
			} else {
				if (activity.storeTabSelected) {
					Intent intent = new Intent(activity,
							StoreListBySearchActivity.class);
					Bundle bundle = new Bundle();
					// Store searches send flag 0 and goods searches send flag 1, each with the
					// typed text under "param".
					bundle.putInt("flag", 0);
					bundle.putString("param", activity.searchInput.getText()
							.toString());
					intent.putExtras(bundle);
					activity.startActivity(intent);
				} else {
					Intent intent = new Intent(activity,
							GoodsListBySearchActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("flag", 1);
					bundle.putString("param", activity.searchInput.getText()
							.toString());
					intent.putExtras(bundle);
					activity.startActivity(intent);
				}
			}
			break;
		}

	}
}
