/*
 * Runs once city data is in the activity's cityGroups and cityChildren. For arg1 0 it builds the
 * adapter, shows every group expanded and closes the loading dialog; other arg1 values are
 * ignored.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Handler;
import android.os.Message;

import com.fennovo.gx.view.LoadingDialog;

class CityHandler extends Handler{

	final SelectCityActivity activity;

	CityHandler(SelectCityActivity selectcityactivity){
		super();
		activity = selectcityactivity;
	}

	@Override
	public void handleMessage(Message message)
	{
		switch (message.arg1)
		{
		case 0:
			activity.cityAdapter = new CityExpandableAdapter(activity, activity, activity.cityGroups, activity.cityChildren);
			activity.cityListView.setAdapter(activity.cityAdapter);
			activity.cityListView.setGroupIndicator(null);
			// This is read before any expandGroup call, so getCount equals the number of groups;
			// after expanding, it would also count child rows.
			activity.groupCount = activity.cityListView.getCount();
			for (int i = 0; i < activity.groupCount; i++)
				activity.cityListView.expandGroup(i);

			LoadingDialog.dismiss();
			break;
		}
	}
}
