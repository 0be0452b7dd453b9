/*
 * Routes taps on the lead screen. The city label opens SelectCityActivity for a result, the first
 * three buttons open ReadCityWebActivity with a page url and a title, and the fourth opens
 * Tab_HomeActivity. These buttons are clickable only after initViews or a city result has enabled
 * them.
 */
package com.fennovo.gx;

import android.content.Intent;
import android.view.View;

import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.activity.ReadCityWebActivity;
import com.fennovo.gx.shenbg.activity.SelectCityActivity;
import com.fennovo.gx.shenbg.activity.Tab_HomeActivity;

class NavClickListener implements View.OnClickListener {
final LeadPageActivity activity;

	NavClickListener(LeadPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		// The current city name is passed in. The picker's result comes back through
		// onActivityResult using cityRequestCode.
		case R.id.tv_city:
			intent = new Intent(activity,SelectCityActivity.class);
			intent.putExtra("city", AppData.substationName);
			activity.startActivityForResult(intent, activity.cityRequestCode);
			break;
		// ReadCityWebActivity reads the "url" and "txtTitle" extras to know which page to load and
		// what title to show.
		case R.id.iv_leads1:
			intent = new Intent(activity,ReadCityWebActivity.class);
			intent.putExtra("url", "http://m.portal.example/cityBird/cityBird/localNewsIndex/index.action");
			intent.putExtra("txtTitle", "读城");
			activity.startActivity(intent);
			break;
		case R.id.iv_leads2:
			intent = new Intent(activity,ReadCityWebActivity.class);
			intent.putExtra("url", "http://m.portal.example/cityBird/distribution/index/toIndex.action");
			intent.putExtra("txtTitle", "好东西"); 
			activity.startActivity(intent);
			break;
		case R.id.iv_leads3:
			intent = new Intent(activity,ReadCityWebActivity.class);
			intent.putExtra("url", "http://m.portal.example/cityBird/localLife/home/toHome.action ");
			intent.putExtra("txtTitle", "汇生活"); 
			activity.startActivity(intent);
			break;
		// Opens the native home screen directly, with no extras.
		case R.id.iv_leads4:	
			intent = new Intent(activity,Tab_HomeActivity.class);
			activity.startActivity(intent);	
			break;
		}
	}
}
