/*
 * Receives address suggestions for the geocoder screen, stores them in the activity's
 * suggestionItems and binds a new SuggestionAdapter over them to suggestionList.
 */
package com.fennovo.gx.shenbg.activity;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.fennovo.gx.shenbg.adapter.SuggestionAdapter;

class SuggestionResultListener implements OnGetSuggestionResultListener
{

	final GeoCoderSearchTask task;

	SuggestionResultListener(GeoCoderSearchTask task)
	{
		this.task = task;
	}

	@Override
	public void onGetSuggestionResult(SuggestionResult res)
	{
		// A null result or suggestion list leaves the previous items and adapter untouched.
		if (res == null || res.getAllSuggestions() == null)
		{
			return;
		}
		task.activity.suggestionItems = res.getAllSuggestions();
		SuggestionAdapter suggestionAdapter = new SuggestionAdapter(
				task.activity, task.activity.suggestionItems);
		task.activity.suggestionList.setAdapter(suggestionAdapter);
		suggestionAdapter.notifyDataSetChanged();
	}
	
}
