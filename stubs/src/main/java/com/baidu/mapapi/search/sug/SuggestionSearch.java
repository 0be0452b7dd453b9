// Stand-in for the Baidu suggestion search: asks Android's Geocoder by name and answers the listener later on the main thread.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.SDKInitializer;

public class SuggestionSearch {
	private OnGetSuggestionResultListener listener;

	public static SuggestionSearch newInstance() { return new SuggestionSearch(); }

	public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) { this.listener = listener; }

	public void requestSuggestion(SuggestionSearchOption option) {
		SDKInitializer.lookUp(option.keyword, null, found -> {
			if (listener != null) listener.onGetSuggestionResult(new SuggestionResult(found));
		});
	}

	public void destroy() { listener = null; }
}
