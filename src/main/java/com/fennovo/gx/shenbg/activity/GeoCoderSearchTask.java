/*
 * Watches a text field and, on each change, asks the Baidu suggestion search for matches in the
 * current substation city. The constructor registers SuggestionResultListener on the same search
 * object, so results arrive there asynchronously.
 */
package com.fennovo.gx.shenbg.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.fennovo.gx.appdata.AppData;

/**
 * Asks for address suggestions as the keyword changes; SuggestionResultListener shows them.
 */
class GeoCoderSearchTask implements TextWatcher {

	final GeoCoderActivity activity;

	GeoCoderSearchTask(GeoCoderActivity activity) {
		this.activity = activity;
		// Registering in the constructor puts the result listener in place before the watcher can
		// fire.
		activity.mSuggestionSearch.setOnGetSuggestionResultListener(new SuggestionResultListener(this));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// An emptied field sends no request, so an empty keyword is never searched.
		if (s.length() == 0) {
			return;
		}
		// The city is the one GeoCoderItemClickListener geocodes in.
		activity.mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
				.keyword(s.toString()).city(AppData.substationName));
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
