/*
 * Turns a tap on a city row into the picker's result. It looks up the Substation at group i, child
 * j of the activity's cityChildren, shows its name in a toast and stores the name in
 * AppData.substationName. It then returns the substation's id under the "cityID" extra with the
 * activity's resultCode and finishes.
 */
package com.fennovo.gx.shenbg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.shenbg.entity.Substation;

import java.util.List;

class CityChildClickListener implements ExpandableListView.OnChildClickListener
{

	final SelectCityActivity activity;

	CityChildClickListener(SelectCityActivity selectcityactivity)
	{
		super();
		activity = selectcityactivity;
	}

	public boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, long l)
	{
		Toast.makeText(activity.getApplicationContext(), (new StringBuilder()).append("您当前选择的城市：").append(((Substation)((List)activity.cityChildren.get(i)).get(j)).getName()).toString(), Toast.LENGTH_SHORT).show();
		// This is a static field, so the chosen name is readable anywhere in the app before the
		// caller reads the result intent.
		AppData.substationName = ((Substation)((List)activity.cityChildren.get(i)).get(j)).getName();
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("cityID", ((Substation)((List)activity.cityChildren.get(i)).get(j)).getId());
		intent.putExtras(bundle);
		// The result must be set before finish() so that it is delivered to the calling activity.
		activity.setResult(activity.resultCode, intent);
		activity.finish();
		return false;
	}

}
