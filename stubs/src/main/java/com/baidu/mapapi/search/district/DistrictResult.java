// Stand-in for the Baidu district search result (filled only by b_2, which no job calls).
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DistrictResult extends SearchResult {
	public int cityCode;
	public String cityName;
	public LatLng centerPt;
	public List<List<LatLng>> polylines;

	void a(int cityCode) { this.cityCode = cityCode; }
	void a(String cityName) { this.cityName = cityName; }
	void a(LatLng centerPt) { this.centerPt = centerPt; }
	void a(List<List<LatLng>> polylines) { this.polylines = polylines; }
}
