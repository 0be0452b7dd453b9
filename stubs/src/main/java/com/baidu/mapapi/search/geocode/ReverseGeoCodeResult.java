// Stand-in for the Baidu geocoding search: the addresses Android's Geocoder found at a point, as places, the first one's parts as the address detail.
package com.baidu.mapapi.search.geocode;

import android.location.Address;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
	private final AddressComponent detail = new AddressComponent();
	private final List<PoiInfo> pois = new ArrayList<PoiInfo>();

	ReverseGeoCodeResult(List<Address> found) {
		if (found.isEmpty()) error = ERRORNO.RESULT_NOT_FOUND;
		else {
			detail.province = found.get(0).getAdminArea();
			detail.city = found.get(0).getLocality();
			detail.district = found.get(0).getSubLocality();
		}
		for (Address a : found) {
			PoiInfo poi = new PoiInfo();
			poi.name = a.getFeatureName();
			poi.address = a.getAddressLine(0);
			poi.location = new LatLng(a.getLatitude(), a.getLongitude());
			pois.add(poi);
		}
	}

	public AddressComponent getAddressDetail() { return detail; }
	public List<PoiInfo> getPoiList() { return pois; }

	public static class AddressComponent {
		public String province, city, district;
	}
}
