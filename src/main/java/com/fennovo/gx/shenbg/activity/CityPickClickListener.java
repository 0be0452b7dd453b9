/*
 * Closes the area popup, restores the home background and opens SelectCityActivity for a result
 * under request code 2, distinct from the code 1 used by GeoCoderClickListener.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.view.View;

class CityPickClickListener implements View.OnClickListener {
	final TabMainActivity activity;

	CityPickClickListener(TabMainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.areaPopup.dismiss();
		this.activity.restoreHomeBackground();

		Intent selectArea = new Intent(this.activity, SelectCityActivity.class);
		this.activity.startActivityForResult(selectArea, 2);
	}
}
