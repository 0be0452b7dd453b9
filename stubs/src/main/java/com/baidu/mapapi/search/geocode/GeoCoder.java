// Stand-in for the Baidu geocoding search: asks Android's Geocoder and answers the listener later on the main thread.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.SDKInitializer;

public class GeoCoder {
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() { return new GeoCoder(); }

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) { this.listener = listener; }

	public void geocode(GeoCodeOption option) {
		SDKInitializer.lookUp(option.address, null, found -> {
			if (listener != null) listener.onGetGeoCodeResult(new GeoCodeResult(found));
		});
	}

	public void reverseGeoCode(ReverseGeoCodeOption option) {
		SDKInitializer.lookUp(null, option.location, found -> {
			if (listener != null) listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(found));
		});
	}

	public void destroy() { listener = null; }
}
