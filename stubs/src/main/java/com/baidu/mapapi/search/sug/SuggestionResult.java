// Stand-in for the Baidu suggestion search: the names of the addresses Android's Geocoder found for a keyword.
package com.baidu.mapapi.search.sug;

import android.location.Address;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult extends SearchResult {
	private final List<SuggestionInfo> suggestions = new ArrayList<SuggestionInfo>();

	SuggestionResult(List<Address> found) {
		if (found.isEmpty()) error = ERRORNO.RESULT_NOT_FOUND;
		for (Address a : found) {
			SuggestionInfo info = new SuggestionInfo();
			// Only key is set, from the feature name; Baidu's class also returns city and
			// district.
			info.key = a.getFeatureName();
			suggestions.add(info);
		}
	}

	public List<SuggestionInfo> getAllSuggestions() { return suggestions; }

	public static class SuggestionInfo {
		public String key;
	}
}
