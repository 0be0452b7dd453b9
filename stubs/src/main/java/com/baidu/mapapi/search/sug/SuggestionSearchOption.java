// Stand-in for the Baidu suggestion search: a keyword to complete (the city is not used).
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
	String keyword;

	public SuggestionSearchOption keyword(String keyword) { this.keyword = keyword; return this; }
	public SuggestionSearchOption city(String city) { return this; }
}
