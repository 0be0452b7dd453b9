/*
 * Turns a tap on a suggestion row into a geocode request for that suggestion's key within the city
 * AppData.substationName.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.fennovo.gx.appdata.AppData;

/**
 * 子项点击监听器
 *
 */
class GeoCoderItemClickListener implements AdapterView.OnItemClickListener
{

	final GeoCoderActivity activity;

	GeoCoderItemClickListener(GeoCoderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// position indexes suggestionItems directly, so that list must be the one backing the
		// adapter; SuggestionResultListener sets both together.
		GeoCodeOption option = new GeoCodeOption()
				.city(AppData.substationName)
				.address(((SuggestionInfo) activity.suggestionItems.get(position)).key);
		activity.mSearch.geocode(option);
	}

}
