// Stand-in for the Baidu geocoding search: the point of the first address Android's Geocoder found.
package com.baidu.mapapi.search.geocode;

import android.location.Address;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class GeoCodeResult extends SearchResult {
	private LatLng location;

	GeoCodeResult(List<Address> found) {
		if (found.isEmpty()) error = ERRORNO.RESULT_NOT_FOUND;
		else location = new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
	}

	public LatLng getLocation() { return location; }
}
