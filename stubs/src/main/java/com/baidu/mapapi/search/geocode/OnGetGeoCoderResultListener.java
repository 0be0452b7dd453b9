// Stand-in for the Baidu geocoding search: the listener GeoCoder answers.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
	void onGetGeoCodeResult(GeoCodeResult result);
	void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
